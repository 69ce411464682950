/*
 * Serializable clause entry made of an int Id with text and title strings.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;

public class ProClauseBean implements Serializable {

    public int Id;
    public String Text;
    public String Title;

}
