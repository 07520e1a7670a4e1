/*
 * Fills an APIResult with a state, a message and either a cause or data, and returns the same
 * instance so callers can return it directly. The exception setters log at error level.
 * setExceptionResult may replace the caller's state with one taken from the exception when the
 * analysis property is on. The warn variants pass a null exception, so they only set state and
 * message and log nothing.
 */
package com.lc.ibps.cloud.utils;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.ExceptionUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.cloud.entity.APIResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.util.Pair;

/**
 * 设置结果信息。
 *
 */
public class ResultUtil {
	private static Logger LOGGER = LoggerFactory.getLogger(ResultUtil.class);

	/**
	 * 设置异常返回值
	 * 
	 * @param result
	 * @param state
	 * @param message
	 * @param e
	 * @return
	 */
	public static <T> APIResult<T> setExceptionResult(APIResult<T> result, int state, String message, Exception e) {
		result.setState(state);
		result.setMessage(message);
		if (null != e) {
			// 异常详情
			boolean isOpen = AppUtil.getProperty("com.lc.ibps.exception.state.analysis.enabled", Boolean.class, false);
			if (isOpen) {
				// 自动拆包方式
				Pair<Integer, String> pair = ExceptionUtil.analysisCauseWithState(e);
				// A first value of -500 keeps the caller's state; any other, e.g. a pair (403,
				// text), replaces state 500 with 403 and sets the cause.
				if (-500 != pair.getFirst()) {
					result.setState(pair.getFirst());
					result.setCause(pair.getSecond());
				}
			}

			// Reached when analysis is off, returned -500 or gave a blank cause, so the plain
			// cause analysis is used instead.
			if (StringUtil.isBlank(result.getCause())) {
				result.setCause(ExceptionUtil.analysisCause(e));
			}
			// Logged after any override, so the log shows the final state.
			LOGGER.error(String.format("ERROR ==> state %s, message %s.", result.getState(), result.getMessage()), e);
		}
		return result;
	}

	/**
	 * Always keeps the caller's state, logs even without an exception, and takes the cause from
	 * the deep analysis.
	 */
	public static <T> APIResult<T> setDeepExceptionResult(APIResult<T> result, int state, String message, Exception e) {
		result.setState(state);
		result.setMessage(message);
		LOGGER.error("ERROR ==> state {}, message {}.", state, message);
		if (null != e) {
			result.setCause(ExceptionUtil.analysisDeepCause(e));
			LOGGER.error(e.getMessage(), e);
		}

		return result;
	}

	/**
	 * 一般用于提示、警告
	 * 
	 * @param result
	 * @param state
	 * @param message
	 * @return
	 */
	public static <T> APIResult<T> setWarnResult(APIResult<T> result, int state, String message) {
		return setExceptionResult(result, state, message, null);
	}

	/**
	 * 一般用于提示、警告
	 * 
	 * @param result
	 * @param state
	 * @param message
	 * @return
	 */
	public static <T> APIResult<T> setDeepWarnResult(APIResult<T> result, int state, String message) {
		return setExceptionResult(result, state, message, null);
	}

	/**
	 * 设置类结果
	 * 
	 * @param result
	 * @param state
	 * @param message
	 * @param data
	 * @return
	 */
	public static <T> APIResult<T> setResult(APIResult<T> result, int state, String message, T data) {
		result.setState(state);
		result.setMessage(message);
		result.setData(data);
		return result;
	}
}
