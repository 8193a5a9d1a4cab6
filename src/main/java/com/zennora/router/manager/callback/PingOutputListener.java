package com.zennora.router.manager.callback;

/**
 * Receives each output of a running task.
 */
public interface PingOutputListener<T> {
    void onResult(T output);
}
