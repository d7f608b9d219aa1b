/*
 * Runs a ValueAnimator from 0 to target and writes each frame's value through MoneyFormatter, so a
 * view counting to 12345.6 passes through intermediate amounts and ends at "12,345.60".
 */
package com.veltatro.shoppingguide.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.TextView;

import com.veltatro.shoppingguide.util.format.MoneyFormatter;

/**
 * Counts a money value up from 0 in a TextView.
 */
public class NumAnimator {

    public static void animate(final TextView view, final float target, long durationMs) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setText(MoneyFormatter.format((Float) animation.getAnimatedValue()));
            }
        });
        // Writes the exact target at the end, also when the animation is cancelled, so the view
        // never stays on a partial value.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setText(MoneyFormatter.format(target));
            }
        });
        animator.start();
    }
}
