package com.zennora.router.manager.listener;

/**
 * Told as a sliding panel moves: the colour (ARGB) that shades what lies under it, transparent when
 * closed and darkest when open.
 */
public interface SlidingUpListener {
    void onSlide(int alpha);
}
