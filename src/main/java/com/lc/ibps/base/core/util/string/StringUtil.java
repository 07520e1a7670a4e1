package com.lc.ibps.base.core.util.string;

/**
 * 字符串工具类。
 *
 */
public class StringUtil {
	/**
	 * 是否为 null、空串或只含空白
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isBlank(String str) {
		// String.isBlank counts only Character.isWhitespace characters as blank.
		return null == str || str.isBlank();
	}
}
