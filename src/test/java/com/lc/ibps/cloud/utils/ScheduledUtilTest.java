/*
 * Runs real executors with short delays and waits on latches with a 10-second limit, so a task
 * that never fires fails an assert instead of hanging. The tests never shut down a pool, and its
 * daemon threads do not keep the JVM alive.
 */
package com.lc.ibps.cloud.utils;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ScheduledUtilTest {

    @Test
    void periodicTaskRunsRepeatedly() throws InterruptedException {
        CountDownLatch runs = new CountDownLatch(3);
        ScheduledUtil.createAndRunningScheduledThreadPoolExecutor(1, 0, 10, TimeUnit.MILLISECONDS, v -> {
            runs.countDown();
            return null;
        });
        assertTrue(runs.await(10, TimeUnit.SECONDS));
    }

    @Test
    void onceTaskRunsOnNamedThreads() throws InterruptedException {
        // An array lets the lambdas store names. countDown happens-before await returns, so reads
        // after await see the writes.
        String[] names = new String[2];
        CountDownLatch runs = new CountDownLatch(2);
        ScheduledUtil.createAndRunningOnceThreadPoolExecutor(1, "once-group", 10, TimeUnit.MILLISECONDS, v -> {
            names[0] = Thread.currentThread().getName();
            runs.countDown();
            return null;
        });
        ScheduledUtil.createAndRunningOnceThreadPoolExecutor(1, 10, TimeUnit.MILLISECONDS, v -> {
            names[1] = Thread.currentThread().getName();
            runs.countDown();
            return null;
        });
        assertTrue(runs.await(10, TimeUnit.SECONDS));
        assertTrue(names[0].startsWith("once-group-"), names[0]);
        // With no group name given, threads are named after DEFAULT_THREAD_GROUP_NAME.
        assertTrue(names[1].startsWith(ScheduledUtil.DEFAULT_THREAD_GROUP_NAME + "-"), names[1]);
    }

    @Test
    void periodOfZeroIsRefused() {
        // The pool is built, but scheduling with period 0 throws before any task runs.
        assertThrows(IllegalArgumentException.class, () -> ScheduledUtil.createAndRunningScheduledThreadPoolExecutor(1, "zero", 0, 0, TimeUnit.MILLISECONDS, v -> null));
    }
}
