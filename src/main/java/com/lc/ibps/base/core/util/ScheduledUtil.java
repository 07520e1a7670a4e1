/*
 * Builds ScheduledThreadPoolExecutors with named daemon threads and hands each one a single task,
 * run either at a fixed rate or once after a delay. The overloads that take a group name or no
 * name build the ThreadFactory through getThreadFactory, falling back to
 * DEFAULT_THREAD_GROUP_NAME, and then pass it to the ThreadFactory variant. No executor is
 * returned, so a periodic task cannot be cancelled by the caller. The task is called with null and
 * its result is ignored.
 */
package com.lc.ibps.base.core.util;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * 定时器工具类
 * （基于{@link java.util.concurrent.ScheduledThreadPoolExecutor } 实现）
 */
public class ScheduledUtil {

    public static final String DEFAULT_THREAD_GROUP_NAME = "ibps-thread";

    /**
     * 根据线程组名获取 {@code ThreadFactory} 实例，线程名为 groupName-序号，均为守护线程
     *
     * @param groupName
     *            线程组名
     * @return
     */
    public static ThreadFactory getThreadFactory(String groupName) {
        ThreadGroup group = new ThreadGroup(groupName);
        // Each factory has its own counter, so numbering starts at 1 per call. Two factories for
        // "ticker" both name their first thread ticker-1.
        AtomicInteger number = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(group, runnable, groupName + "-" + number.incrementAndGet());
            // 调用方拿不到线程池，非守护线程将使 JVM 无法退出
            thread.setDaemon(true);
            return thread;
        };
    }

    public static ThreadFactory getThreadFactory() {
        return getThreadFactory(DEFAULT_THREAD_GROUP_NAME);
    }

    public static void createAndRunningScheduledThreadPoolExecutor(int corePoolSize, ThreadFactory threadFactory, long delay, long period, TimeUnit unit, Function<Void, Void> execution) {
        // scheduleAtFixedRate throws IllegalArgumentException when period is 0 or less. If
        // execution throws, later runs are suppressed. This pool is never shut down.
        new ScheduledThreadPoolExecutor(corePoolSize, threadFactory).scheduleAtFixedRate(() -> execution.apply(null), delay, period, unit);
    }

    public static void createAndRunningScheduledThreadPoolExecutor(int corePoolSize, String groupName, long delay, long period, TimeUnit unit, Function<Void, Void> execution) {
        createAndRunningScheduledThreadPoolExecutor(corePoolSize, getThreadFactory(groupName), delay, period, unit, execution);
    }

    public static void createAndRunningScheduledThreadPoolExecutor(int corePoolSize, long delay, long period, TimeUnit unit, Function<Void, Void> execution) {
        createAndRunningScheduledThreadPoolExecutor(corePoolSize, getThreadFactory(), delay, period, unit, execution);
    }

    /**
     * 延时执行一次，之后线程池关闭
     */
    public static void createAndRunningOnceThreadPoolExecutor(int corePoolSize, ThreadFactory threadFactory, long delay, TimeUnit unit, Function<Void, Void> execution) {
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(corePoolSize, threadFactory);
        executor.schedule(() -> execution.apply(null), delay, unit);
        // Shutting down after scheduling still lets the already delayed task run, under the
        // executor's default policy. The threads end once it finishes, and no further task can be
        // added.
        executor.shutdown();
    }

    public static void createAndRunningOnceThreadPoolExecutor(int corePoolSize, String groupName, long delay, TimeUnit unit, Function<Void, Void> execution) {
        createAndRunningOnceThreadPoolExecutor(corePoolSize, getThreadFactory(groupName), delay, unit, execution);
    }

    public static void createAndRunningOnceThreadPoolExecutor(int corePoolSize, long delay, TimeUnit unit, Function<Void, Void> execution) {
        createAndRunningOnceThreadPoolExecutor(corePoolSize, getThreadFactory(), delay, unit, execution);
    }
}
