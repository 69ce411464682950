/*
 * Groups airports by city and first letter with hot and isTitle flags; isTitle defaults to false.
 */
package com.dradera.mobile.CKzgrs.bean.insure;

import java.io.Serializable;
import java.util.List;

public class CityAirportJson implements Serializable{

    public String FirstLetter;
    public String City;
    public List<Airports> Airports;
    public boolean IsHot;
    public boolean isTitle = false;
}
