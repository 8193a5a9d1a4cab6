/*
 * One-method callback with no arguments, invoked through onDone.
 */
package com.zennora.router.manager.activity.callback;

public interface DoneListener {
    void onDone();
}
