/*
 * Result passed to the NetListener callbacks. Msg, Data and State come from the server, or for
 * client-side failures BasicNetwork sets only Msg. State is a boxed Integer and can be null.
 * multiData and multiFileName hold a byte array and a file name alongside the string Data.
 */
package com.dradera.mobile.CKzgrs.net.base;

public class ResponseBean {
	private String Msg;
	private String Data;
	private Integer State;
	
	private String methodName;

	public String getMethodName() {
		return methodName;
	}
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
	private byte[] multiData;
	private String multiFileName;

	public byte[] getMultiData() {
		return multiData;
	}

	public void setMultiData(byte[] data) {
		this.multiData = data;
	}

	public String getMultiFileName() {
		return multiFileName;
	}

	public void setMultiFileName(String multiFileName) {
		this.multiFileName = multiFileName;
	}
}
