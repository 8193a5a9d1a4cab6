package com.zennora.router.manager.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.zennora.router.manager.listener.SlidingUpListener;

/**
 * A panel (the first child) that shows its top PEEK_DP when closed (its first row, so that the
 * header above stays in sight on a small screen) and slides up to open when dragged; a release
 * settles it open or closed, whichever is nearer. The listener gets the shade colour for each
 * position, from transparent to MAX_SHADE black. Touches outside the panel pass through to the
 * views below.
 */
public class SlidingUpPanelLayout extends FrameLayout {
    private static final int PEEK_DP = 100;
    private static final int MAX_SHADE = 0x99;

    private SlidingUpListener listener;
    private final int touchSlop;
    private float downY;
    private float downTranslation;
    private boolean dragging;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlidingUpListener(SlidingUpListener listener) {
        this.listener = listener;
    }

    private View panel() {
        return getChildAt(0);
    }

    private float closedOffset() {
        float peek = PEEK_DP * getResources().getDisplayMetrics().density;
        return Math.max(0, panel().getHeight() - peek);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && getChildCount() > 0) {
            moveTo(closedOffset());
        }
    }

    private void moveTo(float translation) {
        panel().setTranslationY(translation);
        if (listener != null) {
            float closed = closedOffset();
            float open = closed == 0 ? 1 : 1 - translation / closed;
            listener.onSlide(Math.round(MAX_SHADE * open) << 24);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getRawY();
            downTranslation = getChildCount() > 0 ? panel().getTranslationY() : 0;
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = Math.abs(event.getRawY() - downY) > touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) {
            return false;
        }
        float closed = closedOffset();
        float translation = Math.max(0, Math.min(closed, downTranslation + event.getRawY() - downY));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Rect bounds = new Rect();
                panel().getHitRect(bounds);
                if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                    return false;
                }
                downY = event.getRawY();
                downTranslation = panel().getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(translation);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(translation < closed / 2 ? 0 : closed);
                return true;
            default:
                return false;
        }
    }
}
