/*
 * Stand-in for the skeleton-screen library (com.ethanhua:skeleton, Skeleton.bind(view)), which the
 * app uses under this renamed package and which no registry here serves.
 */
package binder;

import android.view.View;

import screen.LoadingScreen;

public class LoadingBinder {
    /** Starts a skeleton for the view; set it up with layout/angle/duration/color, then show(). */
    public static LoadingScreen bind(View view) {
        return new LoadingScreen(view);
    }
}
