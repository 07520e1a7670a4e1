/*
 * Checks how ResultUtil fills state, message, cause and data for plain, warning and exception
 * results. The analysis system property is switched on inside single tests and cleared after every
 * test. Tests that never set it therefore always see analysis off, whatever order JUnit runs them
 * in.
 */
package com.lc.ibps.cloud.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.util.List;

import com.lc.ibps.base.core.exception.StateException;
import com.lc.ibps.cloud.entity.APIResult;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ResultUtilTest {
	private static final String ANALYSIS = "com.lc.ibps.exception.state.analysis.enabled";

	@AfterEach
	void clearAnalysis() {
		System.clearProperty(ANALYSIS);
	}

	private static void assertResult(APIResult<?> result, int state, String message, String cause) {
		assertEquals(state, result.getState());
		assertEquals(message, result.getMessage());
		assertEquals(cause, result.getCause());
	}

	@Test
	void setResultFillsData() {
		APIResult<List<Integer>> result = ResultUtil.setResult(new APIResult<>(), 200, "ok", List.of(1, 2));
		assertResult(result, 200, "ok", null);
		assertEquals(List.of(1, 2), result.getData());
	}

	@Test
	void warnResultsHaveNoCause() {
		assertResult(ResultUtil.setWarnResult(new APIResult<>(), 300, "warn"), 300, "warn", null);
		assertResult(ResultUtil.setDeepWarnResult(new APIResult<>(), 300, "warn"), 300, "warn", null);
	}

	@Test
	void exceptionResultWithoutAnalysisKeepsState() {
		Exception e = new RuntimeException(new StateException(404, "missing"));
		// With analysis off, the passed 500 stays even though 404 sits in the chain.
		// e.getMessage() is the StateException's toString, because RuntimeException(Throwable)
		// takes cause.toString() as its message. The next call has a null message, so the cause
		// becomes the class name.
		assertResult(ResultUtil.setExceptionResult(new APIResult<>(), 500, "failed", e), 500, "failed", e.getMessage());
		assertResult(ResultUtil.setExceptionResult(new APIResult<>(), 500, "failed", new IllegalStateException()), 500, "failed",
				IllegalStateException.class.getName());
	}

	@Test
	void exceptionResultWithAnalysisTakesStateFromCauseChain() {
		System.setProperty(ANALYSIS, "true");
		Exception e = new RuntimeException("outer", new StateException(404, "missing"));
		// State 404 and cause "missing" come from the StateException, not from the outer "outer".
		// The message stays as passed.
		assertResult(ResultUtil.setExceptionResult(new APIResult<>(), 500, "failed", e), 404, "failed", "missing");
		// Without a StateException in the chain, the test expects the passed 500, not -500.
		assertResult(ResultUtil.setExceptionResult(new APIResult<>(), 500, "failed", new IOException("disk")), 500, "failed", "disk");
	}

	@Test
	void causeAlreadySetIsKept() {
		APIResult<Void> result = new APIResult<>();
		result.setCause("earlier");
		// A cause set before the call wins over the exception's message "disk".
		assertResult(ResultUtil.setExceptionResult(result, 500, "failed", new IOException("disk")), 500, "failed", "earlier");
	}

	@Test
	void deepExceptionResultTakesRootCause() {
		Exception e = new RuntimeException("outer", new IllegalStateException("middle", new IOException("root")));
		// The chain is outer → middle → root, so only the last message, "root", is expected.
		assertResult(ResultUtil.setDeepExceptionResult(new APIResult<>(), 500, "failed", e), 500, "failed", "root");
	}
}
