/*
 * Turns an exception into text for a result: the top exception's message, the root cause's
 * message, or the first StateException in the cause chain together with its state. Each path goes
 * through cause, so a null message always becomes the exception's class name.
 */
package com.lc.ibps.base.core.util;

import com.lc.ibps.base.core.exception.StateException;

import org.springframework.data.util.Pair;

/**
 * 异常分析工具类。
 *
 */
public class ExceptionUtil {
	/**
	 * 异常信息，无信息时为异常类名
	 * 
	 * @param e
	 * @return
	 */
	public static String analysisCause(Exception e) {
		return cause(e);
	}

	/**
	 * 根异常（getCause() 链的最后一个）的信息
	 * 
	 * @param e
	 * @return
	 */
	public static String analysisDeepCause(Exception e) {
		Throwable root = e;
		while (null != root.getCause()) {
			root = root.getCause();
		}
		return cause(root);
	}

	/**
	 * 在异常链中找第一个带状态的异常，返回其状态与信息；找不到时状态为 -500
	 * 
	 * @param e
	 * @return
	 */
	public static Pair<Integer, String> analysisCauseWithState(Exception e) {
		for (Throwable t = e; null != t; t = t.getCause()) {
			if (t instanceof StateException) {
				return Pair.of(((StateException) t).getState(), cause(t));
			}
		}
		// With no StateException in the chain, the outer exception's text is used, not the deepest
		// one's: RuntimeException("x", new IOException("y")) gives (-500, "x").
		return Pair.of(-500, cause(e));
	}

	private static String cause(Throwable t) {
		return null == t.getMessage() ? t.getClass().getName() : t.getMessage();
	}
}
