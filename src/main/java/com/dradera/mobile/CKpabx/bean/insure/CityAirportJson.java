/*
 * Groups airports under one city; isTitle starts false and marks an entry as a title.
 */
package com.dradera.mobile.CKpabx.bean.insure;

import java.io.Serializable;
import java.util.List;

public class CityAirportJson implements Serializable {
    public String City;
    public List<Airports> Airports;
    public boolean isTitle = false;
    public String FirstLetter;
    public boolean IsHot;

}
