/*
 * Holds the outcome of an operation as one of the RES_ codes plus an optional string payload, both
 * open as public fields.
 */
package com.brisato.lib.controller;

public class InputData {

	public static final int RES_ERROR = -1;
	public static final int RES_CLOSE = 0;
	public static final int RES_DONE = 1;

	public int resCode;// 操作结果
	public String content;// 回传的数据内容

	public InputData() {
		// do nothing
	}

	public int getResCode() {
		return resCode;
	}

	public void setResCode(int resCode) {
		this.resCode = resCode;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
