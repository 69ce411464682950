/*
 * Serializable airport record; IsHot is a String here, unlike CityAirportJson's boolean.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import java.io.Serializable;

public class Airports implements Serializable {
    public int Id;
    public String FirstLetter; // 机场首字母
    public String AirportName; // 机场名称
    public String City; // 所在城市
    public String IsHot; // 是否热门城市
    public String WordCode; // AirportName的首字母
}
