package com.dradera.mobile.CKzgrs.response.prodetail;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 功能描述：计价js返回属性对象
 */
public class CalculateInfo implements Serializable {
    /**
     * The fixed ID keeps older serialized instances readable as long as field changes stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    public int BuyQuota;//购买限额
    /**
     * 约束类型 0 选择组成项不符合当前限制 1 不可组合的计算选项,
     */
    public List<Constraint> Constraint;//约束类型 0 选择组成项不符合当前限制 1 不可组合的计算选项,
    public double GoldBeanRatio;//金豆回馈比
    public int Id;
    public boolean IsBirthdayCalculateAge;//表示是否使用生日来描述索引下标的年龄在执行计算时将自动转化为tage
    public double MemberPreferential;
    public String Name;//计划名字
    public String PriceFormat; // 1/年 or 1/次
    public List<List<PriceItemOptions>> PriceItemOptions;// 每个计价项的可选项的二维数组
    public List<PriceItems> PriceItems;// 计价项
    public List<PriceKeyValues> PriceKeyValues;// 计价项 interactionKey 对应的 value
    /**
     * This is a list of strings here, while ProductBaseInfo holds the same kind of data as one
     * JSON string.
     */
    public List<String> ProductDefaultPriceOption;//K-V json 对象 泰康复合 FixedCalculateParam 对象
    public List<ProtectItems> ProtectItems;
    public double ServiceCharge;//服务费
    public double SettlementPreferential;//结算优惠
    public int TemplateID;// 模板id
}
