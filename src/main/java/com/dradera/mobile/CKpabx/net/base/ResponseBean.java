/*
 * Result handed to NetListener callbacks. It holds the server message, data string and state, plus
 * a method name and optional multipart bytes with a file name. For transport errors BasicNetwork
 * builds an empty one that has only a message.
 */
package com.dradera.mobile.CKpabx.net.base;

/**
 * 请求返回主体
 * 
 */
public class ResponseBean {

	private String Msg; // /状态描述
	private String Data; // //接口返回内容
	/**
	 * An Integer, so it stays null until it is set.
	 */
	private Integer State; // //接口返回状态

	public String getMethodName() {
		return methodName;
	}

	private String methodName;

	public String getMsg() {
		return Msg;
	}

	public String getData() {
		return Data;
	}

	public Integer getState() {
		return State;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public void setState(Integer state) {
		State = state;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public void setData(String data) {
		Data = data;
	}

	/** 存放多页处理的响应实体 */
	private byte[] multiData;
	private String multiFileName;

	public byte[] getMultiData() {
		return multiData;
	}

	public void setMultiData(byte[] multiData) {
		this.multiData = multiData;
	}

	public String getMultiFileName() {
		return multiFileName;
	}

	public void setMultiFileName(String multiFileName) {
		this.multiFileName = multiFileName;
	}
}
