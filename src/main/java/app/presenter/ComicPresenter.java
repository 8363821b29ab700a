/*
 * Holds the Comic read from the launching Intent's "comic" extra for the view to fetch; it is null
 * when the extra is absent.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;

import com.android.zhhr.data.entity.Comic;

import app.view.SimpleView;

public class ComicPresenter extends BasePresenter<SimpleView> {

	public Comic comic;

	public ComicPresenter(Activity activity, SimpleView view, Intent intent) {
		super(activity, view);
		comic = (Comic) intent.getSerializableExtra("comic");
	}

	public Comic getComic() {
		return comic;
	}

}
