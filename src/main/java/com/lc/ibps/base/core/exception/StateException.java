/*
 * Unchecked exception carrying an integer state, which ExceptionUtil looks for when walking a
 * cause chain.
 */
package com.lc.ibps.base.core.exception;

/**
 * 带状态码的异常。
 *
 */
public class StateException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final int state;

	public StateException(int state, String message) {
		super(message);
		this.state = state;
	}

	public int getState() {
		return state;
	}
}
