package com.lc.ibps.cloud.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * 定时器工具类
 * （基于{@link java.util.concurrent.ScheduledThreadPoolExecutor } 实现）
 */
public class ScheduledUtil{

    /**
     * This constant is not used by the methods of this class.
     */
    public static final String DEFAULT_THREAD_GROUP_NAME = "ibps-thread";

    /**
     * 根据线程组名获取 {@code ThreadFactory} 实例
     *
     * @param groupName
     *            线程组名
     * @return
     */
    public static ThreadFactory getThreadFactory(String groupName) {
        // Every method in this class forwards unchanged to the core ScheduledUtil with the same
        // arguments, so behaviour, defaults and validation come from there.
        return com.lc.ibps.base.core.util.ScheduledUtil.getThreadFactory(groupName);
    }

    /**
     * 获取默认的 {@code ThreadFactory} 实例
     *
     * @return
     */
    public static ThreadFactory getThreadFactory() {
        return com.lc.ibps.base.core.util.ScheduledUtil.getThreadFactory();
    }

    /**
     * 创建 {@code ScheduledThreadPoolExecutor} 实例，按周期执行线程。
     *
     * @param corePoolSize
     *            线程池中核心线程数
     * @param threadFactory
     *            线程池中创建线程的工厂类
     * @param delay
     *            首次执行的延时时间
     * @param period
     *            两次开始执行最小间隔时间
     * @param unit
     *            the time unit of the initialDelay and period parameters
     * @param execution
     *            执行内容
     */
    public static void createAndRunningScheduledThreadPoolExecutor(int corePoolSize, ThreadFactory threadFactory, long delay, long period, TimeUnit unit, Function<Void, Void> execution) {
    	// Nothing is returned, so the caller gets no handle to cancel the task or shut the
    	// executor down.
    	com.lc.ibps.base.core.util.ScheduledUtil.createAndRunningScheduledThreadPoolExecutor(corePoolSize, threadFactory, delay, period, unit, execution);
    }

    /**
     * 创建 {@code ScheduledThreadPoolExecutor} 实例，按周期执行线程。
     *
     * @param corePoolSize
     *            线程池中核心线程数
     * @param groupName
     *            线程组名
     * @param delay
     *            首次执行的延时时间
     * @param period
     *            两次开始执行最小间隔时间
     * @param unit
     *            the time unit of the initialDelay and period parameters
     * @param execution
     *            执行内容
     */
    public static void createAndRunningScheduledThreadPoolExecutor(int corePoolSize, String groupName, long delay, long period, TimeUnit unit, Function<Void, Void> execution) {
    	com.lc.ibps.base.core.util.ScheduledUtil.createAndRunningScheduledThreadPoolExecutor(corePoolSize, groupName, delay, period, unit, execution);
    }

    /**
     * 创建 {@code ScheduledThreadPoolExecutor} 实例，按周期执行线程。
     *
     * @param corePoolSize
     *            线程池中核心线程数
     * @param delay
     *            首次执行的延时时间
     * @param period
     *            两次开始执行最小间隔时间
     * @param unit
     *            the time unit of the initialDelay and period parameters
     * @param execution
     *            执行内容
     */
    public static void createAndRunningScheduledThreadPoolExecutor(int corePoolSize, long delay, long period, TimeUnit unit, Function<Void, Void> execution) {
    	com.lc.ibps.base.core.util.ScheduledUtil.createAndRunningScheduledThreadPoolExecutor(corePoolSize, delay, period, unit, execution);
    }

    /**
     * This runs execution once after delay rather than periodically; as with the periodic
     * overloads, no executor handle is returned.
     */
    public static void createAndRunningOnceThreadPoolExecutor(int corePoolSize, ThreadFactory threadFactory, long delay, TimeUnit unit, Function<Void, Void> execution) {
    	com.lc.ibps.base.core.util.ScheduledUtil.createAndRunningOnceThreadPoolExecutor(corePoolSize, threadFactory, delay, unit, execution);
    }

    /**
     * Takes a group name instead of a factory, so thread naming is derived from that name.
     */
    public static void createAndRunningOnceThreadPoolExecutor(int corePoolSize, String groupName, long delay, TimeUnit unit, Function<Void, Void> execution) {
    	com.lc.ibps.base.core.util.ScheduledUtil.createAndRunningOnceThreadPoolExecutor(corePoolSize, groupName, delay, unit, execution);
    }

    /**
     * Uses the default thread factory, as returned by getThreadFactory() without arguments.
     */
    public static void createAndRunningOnceThreadPoolExecutor(int corePoolSize, long delay, TimeUnit unit, Function<Void, Void> execution) {
    	com.lc.ibps.base.core.util.ScheduledUtil.createAndRunningOnceThreadPoolExecutor(corePoolSize, delay, unit, execution);
    }
}
