package com.dradera.mobile.CKzgrs.response.insDetail;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：此处空格无敌，整个 ValuesRps 所有参数内的值都可能会有空格「 」，可能项非空但实际值为「性别 :」（值为空），需添加「 」忽略处理
 */
public class ValuesRps implements Serializable {
    /**
     * 这里就不填值写个参考了，所有例子地区可以会看得出地区又可能是省市区及其他多地区情况的「 」在 Key 和 Value 中的应用，
     * 多地区时「 」分割是正常的，但如果是 Key 是「Region」，值为「 : 上海市」这种，（注意后面少个省字）
     * 那其实是非实际值，实际上后面传了「收货地址」（注意 Address），应该filter掉！。等等，到底为什么传出「 」呢？
     */
    public String Content;
    /**
     * Key can be "Region", whose value may hold only spaces and a colon, as noted above.
     */
    public String Key;
    /**
     * 保险详情对象属性 key 对应的中文名
     */
    public String Name;
    /**
     * 保险详情对象属性值
     */
    public String Value;
}
