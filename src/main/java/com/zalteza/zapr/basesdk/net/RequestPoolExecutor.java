/*
 * Keeps one shared ScheduledThreadPoolExecutor, built once in the static initializer with two core
 * threads and a maximum of the processor count but no fewer than two. getExecutor returns it typed
 * as a plain Executor.
 */
package com.zalteza.zapr.basesdk.net;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class RequestPoolExecutor {

    private static ScheduledThreadPoolExecutor mExecutor;


    static {
        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

        mExecutor = new ScheduledThreadPoolExecutor(2);
        int maxPools = NUMBER_OF_CORES >= 2 ? NUMBER_OF_CORES : 2;

        mExecutor.setMaximumPoolSize(maxPools);
    }

    private RequestPoolExecutor() {
    }

    public static Executor getExecutor() {
        return mExecutor;
    }
}
