// Stands in for SwipeToLoadLayout of the SwipeToLoadLayout library (com.aspsine.swipetoloadlayout),
// which is not available to this build. A small stand-in written for this project: pull-to-refresh
// only, the content being the first child.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;

    private OnRefreshListener onRefreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private final int touchSlop;
    private final float refreshDistance;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The pull that triggers a refresh is fixed at 64dp here. The library takes it from its
        // refresh_trigger_offset attribute or the header's height, while this stub reads no
        // attributes of its own.
        refreshDistance = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!refreshEnabled || this.refreshing) {
                return;
            }
            this.refreshing = true;
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            this.refreshing = false;
        }
    }

    private boolean canPull() {
        return refreshEnabled && !refreshing && getChildCount() > 0;
    }

    /** Starts a drag once the finger has gone down past the slop while the content is at its top. */
    private boolean checkStartDrag(MotionEvent ev) {
        if (!dragging && canPull() && ev.getY() - downY > touchSlop
                && !ViewCompat.canScrollVertically(getChildAt(0), -1)) {
            dragging = true;
            downY += touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: keep the gesture so a pull can still start.
                downY = ev.getY();
                dragging = false;
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (checkStartDrag(ev)) {
                    // Only the first child moves, at half the finger's travel. The library moves
                    // the view with id swipe_target and also its refresh header, and this stub has
                    // no header at all.
                    getChildAt(0).setTranslationY(Math.max(0, ev.getY() - downY) * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    View content = getChildAt(0);
                    boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && content.getTranslationY() >= refreshDistance;
                    content.setTranslationY(0);
                    dragging = false;
                    if (release) {
                        setRefreshing(true);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
