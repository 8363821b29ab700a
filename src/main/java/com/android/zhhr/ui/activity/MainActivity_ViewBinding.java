/*
 * Binds the main screen's bottom tab bar and a few shared views to MainActivity. Each of the four
 * tabs (home, bookshelf, mine, guangchang) has three click targets: a button, a text label and a
 * row container. All three forward to that tab's to...Fragment method, so tapping any part of a
 * tab does the same thing. The buttons and labels are also written into the activity's fields. The
 * parent layout, read view, edit bar and night switch are only looked up and assigned. All twelve
 * clicked views are held in public fields.
 */
package com.android.zhhr.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.zhhr.ui.custom.FloatEditLayout;
import com.android.zhhr.ui.custom.SwitchNightRelativeLayout;
import com.qml.water.aoeig.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Button view for each tab, kept after its listener is attached.
     */
    public View homeButtonView;
    public View bookShelfButtonView;
    public View mineButtonView;
    public View guangchangButtonView;
    /**
     * Text label for each tab; its listener calls the same method as the tab's button.
     */
    public View homeTextView;
    public View guangchangTextView;
    public View bookShelfTextView;
    public View mineTextView;
    /**
     * Row container for each tab; these get a listener but no activity field.
     */
    public View homeLayout;
    public View bookShelfLayout;
    public View guangchangLayout;
    public View mineLayout;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // One local view variable is reused for every lookup; each step reassigns it before
        // casting and attaching a listener, so the steps do not depend on each other.
        View view = Utils.findRequiredView(source, R.id.btn_home, "field 'mHome' and method 'toHomeFragment'");
        target.mHome = Utils.castView(view, R.id.btn_home, "field 'mHome'", Button.class);
        homeButtonView = view;
        // A tap that arrives before the previous tap's re-enable step has run on the main thread
        // is ignored, so a quick double tap calls toHomeFragment only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.toHomeFragment(event);
            }
        });
        // The parent layout is bound between tab steps and receives no listener.
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_bookshelf, "field 'mBookShelf' and method 'toBookShelfFragment'");
        target.mBookShelf = Utils.castView(view, R.id.btn_bookshelf, "field 'mBookShelf'", Button.class);
        bookShelfButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.toBookShelfFragment(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mine, "field 'mMine' and method 'toMineFragment'");
        target.mMine = Utils.castView(view, R.id.btn_mine, "field 'mMine'", Button.class);
        mineButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.toMineFragment(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_guangchang, "field 'mGuangchang' and method 'toGuangchangFragment'");
        target.mGuangchang = Utils.castView(view, R.id.btn_guangchang, "field 'mGuangchang'", Button.class);
        guangchangButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.toGuangchangFragment(event);
            }
        });
        // The label repeats the button's target method, so a tab switch happens whether the icon
        // or the text is tapped.
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'mtvHome' and method 'toHomeFragment'");
        target.mtvHome = Utils.castView(view, R.id.tv_home, "field 'mtvHome'", TextView.class);
        homeTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.toHomeFragment(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_guangchang, "field 'mtvGuangchang' and method 'toGuangchangFragment'");
        target.mtvGuangchang = Utils.castView(view, R.id.tv_guangchang, "field 'mtvGuangchang'", TextView.class);
        guangchangTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.toGuangchangFragment(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bookshelf, "field 'mtvBookShelf' and method 'toBookShelfFragment'");
        target.mtvBookShelf = Utils.castView(view, R.id.tv_bookshelf, "field 'mtvBookShelf'", TextView.class);
        bookShelfTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.toBookShelfFragment(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine, "field 'mtvMine' and method 'toMineFragment'");
        target.mtvMine = Utils.castView(view, R.id.tv_mine, "field 'mtvMine'", TextView.class);
        mineTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.toMineFragment(event);
            }
        });
        // mViewRead is bound as a plain View with no cast; the edit bar and night switch must be
        // the custom layout classes, or binding throws.
        target.mViewRead = Utils.findRequiredView(source, R.id.view_read, "field 'mViewRead'");
        target.mEditBottom = Utils.findRequiredViewAsType(source, R.id.rl_edit_bottom, "field 'mEditBottom'", FloatEditLayout.class);
        target.mSwitchNight = Utils.findRequiredViewAsType(source, R.id.rl_switch_night, "field 'mSwitchNight'", SwitchNightRelativeLayout.class);
        // Containers are looked up only for their click listeners, so the description names just
        // the method.
        view = Utils.findRequiredView(source, R.id.rl_home, "method 'toHomeFragment'");
        homeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.toHomeFragment(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bookshelf, "method 'toBookShelfFragment'");
        bookShelfLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.toBookShelfFragment(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_guangchang, "method 'toGuangchangFragment'");
        guangchangLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.toGuangchangFragment(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine, "method 'toMineFragment'");
        mineLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View event) {
                target.toMineFragment(event);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
