package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 功能描述：计价项
 */
public class PriceItems implements Serializable {
    /**
     * Fixed at 42, unlike the 1 used by sibling classes; keep it so old serialized data stays
     * readable.
     */
    public static final long serialVersionUID = 42L;
    public String ctrlType;// 计价项控件类型
    public String interactionKey;// 计价项对应的key
    public String itemId;//item对应的值
    public List<PriceItemOptions> optis;// 每个计价项的可选项
    public String sText;
    public String text;//需要根据ctrType类型 进行选择Text或sText 显示 需要进行对应处理 例如 checkbox类型 需要忽略。Number类型 显示Text Select类型 显示Stext
    public long mNumWdigetValue;

}
