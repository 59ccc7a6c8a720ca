package com.github.florent37.viewanimator;

/**
 * Stand-in for the ViewAnimator library's listeners: Stop is told when an animation ends.
 */
public interface AnimationListener {

    interface Stop {
        void onStop();
    }
}
