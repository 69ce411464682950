/*
 * Serializable protect item that holds its options; selected is an int here, whereas each
 * ProtectItemOption carries its own boolean selected.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import java.io.Serializable;
import java.util.List;

public class ProtectItems implements Serializable {
    private static final long serialVersionUID = 1L;
    public String text;
    public String sText;
    public String remark;
    public List<ProtectItemOption> option;
    public int selected;
    public int id;
    public int protectItemId;
    public boolean showInlist;
}
