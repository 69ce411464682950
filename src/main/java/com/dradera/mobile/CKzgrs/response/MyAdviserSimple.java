/*
 * Holds IsBind, ChartUrl, PhotoImg, Name, No and BindTime; the sample shows empty strings when
 * IsBind is false.
 */
package com.dradera.mobile.CKzgrs.response;

public class MyAdviserSimple {    /**
     * IsBind : false
     * Name :
     * No :
     * PhotoImg :
     * ChartUrl :
     */
    public boolean IsBind;
    public String ChartUrl;
    public String PhotoImg;
    public String Name;
    public String No;
    public String BindTime;
}
