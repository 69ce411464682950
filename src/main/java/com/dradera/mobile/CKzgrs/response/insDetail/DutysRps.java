package com.dradera.mobile.CKzgrs.response.insDetail;

/**
 * <p>
 * 功能描述：保障项目
 */
public class DutysRps {
    /**
     * This class does not implement Serializable, unlike the other insDetail response classes.
     */
    public String Content;
    /**
     * 保障项目id
     */
    public String Id;
    /**
     * 保障项目名称
     */
    public String Text;
    /**
     * 保障项目标题
     */
    public String Title;
    /**
     * ListCheck 、Page
     */
    public String Type;
    /**
     * 保障项目值
     */
    public int Value;
}
