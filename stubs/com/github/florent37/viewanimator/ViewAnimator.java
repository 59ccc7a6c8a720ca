package com.github.florent37.viewanimator;

import android.view.View;

/**
 * Stand-in for the ViewAnimator library (not served by the registries here): the entry point that
 * starts an animation of one view.
 */
public final class ViewAnimator {

    public static AnimationBuilder animate(View view) {
        return new AnimationBuilder(view);
    }
}
