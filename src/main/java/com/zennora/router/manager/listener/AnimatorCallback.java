package com.zennora.router.manager.listener;

import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener whose callbacks do nothing; callers override the ones they need.
 */
public class AnimatorCallback extends AnimatorListenerAdapter {
}
