package com.android.zhhr.ui.activity.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * Frame of every screen: sets the layout, binds the screen's _ViewBinding (a screen without one
 * binds nothing), then builds the presenter from the starting intent and the views, in that order.
 * It is an RxAppCompatActivity because ComicRepository ties its requests to the host's lifecycle.
 */
public abstract class BaseActivity<P> extends RxAppCompatActivity {
    public P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        initPresenter(getIntent());
        initView();
    }

    public abstract int getLayout();

    public abstract void initPresenter(Intent intent);

    public abstract void initView();

    /**
     * Lets the page's own background show under the status bar, with light icons for a dark page
     * (true) or dark icons for a light one (false).
     */
    public void initStatusBar(boolean lightIcons) {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(lightIcons ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
