/*
 * Runs background tasks on one cached pool, which starts threads as needed and reuses idle ones.
 */
package com.zennora.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work.
 */
public final class ThreadPool {
    /**
     * Tasks run concurrently, with no order among them.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
