/*
 * One airport entry with its city, name, three-letter code, hot flag and first letter.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;

public class Airports implements Serializable {
	public int Id;
	public String City;            //城市（如：北京）
	public String AirportName;     //机场名称
	public String WordCode;        //三字码
	public String IsHot;    //是否热门
	public String FirstLetter;
}
