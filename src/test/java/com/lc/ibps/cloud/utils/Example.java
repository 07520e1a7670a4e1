/*
 * Prints each ResultUtil result for fixed inputs, then starts one periodic task and one one-off
 * task. It waits until the periodic task has run three times and the one-off once. main returns
 * while the periodic pool is still scheduled; its threads are daemons, so the JVM can still exit.
 */
package com.lc.ibps.cloud.utils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.lc.ibps.base.core.exception.StateException;
import com.lc.ibps.cloud.entity.APIResult;

/**
 * README 示例：每个 ResultUtil 方法的结果，以及一个周期任务和一个一次性任务。
 */
public class Example {
	public static void main(String[] args) throws InterruptedException {
		print("setResult", ResultUtil.setResult(new APIResult<>(), 200, "ok", List.of("a", "b")));
		print("setWarnResult", ResultUtil.setWarnResult(new APIResult<>(), 300, "check input"));
		print("setDeepWarnResult", ResultUtil.setDeepWarnResult(new APIResult<>(), 300, "check input"));
		Exception e = new RuntimeException("request failed", new StateException(404, "user not found"));
		print("setExceptionResult", ResultUtil.setExceptionResult(new APIResult<>(), 500, "error", e));
		print("setDeepExceptionResult", ResultUtil.setDeepExceptionResult(new APIResult<>(), 500, "error", new RuntimeException(new IOException("disk full"))));
		// The property is set only after the first five calls, so the same e is printed once
		// without analysis and once with it. The tests expect the second print to show state 404
		// and cause "user not found".
		System.setProperty("com.lc.ibps.exception.state.analysis.enabled", "true");
		print("setExceptionResult, analysis on", ResultUtil.setExceptionResult(new APIResult<>(), 500, "error", e));

		CountDownLatch ticks = new CountDownLatch(3), once = new CountDownLatch(1);
		ScheduledUtil.createAndRunningScheduledThreadPoolExecutor(1, "ticker", 0, 100, TimeUnit.MILLISECONDS, v -> run(ticks, "periodic"));
		// The one-off task fires at 150 ms, between periodic ticks at 0, 100 and 200 ms, and runs
		// on a thread named ibps-thread-1.
		ScheduledUtil.createAndRunningOnceThreadPoolExecutor(1, 150, TimeUnit.MILLISECONDS, v -> run(once, "once"));
		ticks.await();
		once.await();
	}

	private static Void run(CountDownLatch latch, String task) {
		// The periodic task keeps firing after its latch reaches zero. This guard stops the extra
		// ticks from printing.
		if (latch.getCount() > 0) {
			System.out.println(task + " task on " + Thread.currentThread().getName());
			latch.countDown();
		}
		return null;
	}

	private static void print(String job, APIResult<?> result) {
		System.out.printf("%s: state %d, message %s, cause %s, data %s%n", job, result.getState(), result.getMessage(), result.getCause(), result.getData());
	}
}
