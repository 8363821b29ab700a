/*
 * Binds CircleFriendAddActivity's layout views into its fields and sends taps on three views to
 * its handlers, using Butter Knife's lookup helpers. The constructor does everything in one pass:
 * it finds each required id in source and casts it to the field's type. For each clickable view,
 * it also keeps the view in a field here so that unbind can later clear its listener. unbind
 * clears only those three listeners and leaves the activity's view fields set.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qml.water.aoeig.R;

public class CircleFriendAddActivity_ViewBinding implements Unbinder {

    @UiThread
    public CircleFriendAddActivity_ViewBinding(final CircleFriendAddActivity target, View source) {
        // findRequiredViewAsType throws if R.id.rv_msg is absent from source or is not a
        // RecyclerView, and the quoted text names the field in that error.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'mRecycleView'", RecyclerView.class);

        // One lookup serves both the rlAddComic field and the addComic handler, so castView checks
        // the view already found instead of searching again.
        View view=Utils.findRequiredView(source, R.id.rl_add_comic, "field 'rlAddComic' and method 'addComic'");
        target.rlAddComic = Utils.castView(view, R.id.rl_add_comic, "field 'rlAddComic'", RelativeLayout.class);
        addComicView = view;
        // A DebouncingOnClickListener drops any tap that arrives before the main thread has run
        // the re-enable step posted by the previous debounced tap, so a burst of taps runs a
        // single handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addComic(v);
            }
        });

        target.tv_select_text = Utils.findRequiredViewAsType(source, R.id.tv_select_text, "field 'tv_select_text'", TextView.class);

        target.cons_shudan = Utils.findRequiredViewAsType(source, R.id.cons_shudan, "field 'cons_shudan'", ConstraintLayout.class);

        target.tv_top_tips = Utils.findRequiredViewAsType(source, R.id.tv_top_tips, "field 'tv_top_tips'", TextView.class);

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);

        target.iv_avatar_item = Utils.findRequiredViewAsType(source, R.id.iv_avatar_item, "field 'iv_avatar_item'", ImageView.class);

        target.tv_name_item = Utils.findRequiredViewAsType(source, R.id.tv_name_item, "field 'tv_name_item'", TextView.class);

        target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);

        view=Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit(v);
            }
        });

        // The back control has no field on the activity; it is looked up only to attach back, and
        // it is kept in backView for unbind.
        view=Utils.findRequiredView(source, R.id.iv_back_color, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back(v);
            }
        });
    }

    @Override
    public void unbind() {
        View view;
        // Each stored view is nulled before its listener is cleared, and the null check makes a
        // second unbind call do nothing.
        view=addComicView;
        if (view != null) {
            addComicView = null;
            view.setOnClickListener(null);
        }
        view=submitView;
        if (view != null) {
            submitView = null;
            view.setOnClickListener(null);
        }
        view=backView;
        if (view != null) {
            backView = null;
            view.setOnClickListener(null);
        }
    }

    public View addComicView;

    public View submitView;

    public View backView;
}
