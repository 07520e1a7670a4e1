package com.lc.ibps.base.core.util;

import org.springframework.core.env.Environment;
import org.springframework.core.env.StandardEnvironment;

/**
 * 应用配置工具类（JVM 系统属性，其次环境变量）。
 *
 */
public class AppUtil {
	/**
	 * System properties are looked up before environment variables; the lookup happens on each
	 * call, so runtime setProperty is seen.
	 */
	private static final Environment ENVIRONMENT = new StandardEnvironment();

	/**
	 * 取配置值并转换为指定类型，不存在时返回默认值
	 * 
	 * @param key
	 * @param type
	 * @param defaultValue
	 * @return
	 */
	public static <T> T getProperty(String key, Class<T> type, T defaultValue) {
		// Returns defaultValue when the key is absent.
		return ENVIRONMENT.getProperty(key, type, defaultValue);
	}
}
