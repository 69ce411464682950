package com.dradera.mobile.CKzgrs.response;

public class UserMoneyRps {
    /**
     * Only Balance is numeric; the other amounts and the count are text and need parsing.
     */
    public  double Balance; //余额账户本金
    public String FreezeGold; //冻结红包
    public String TotalGold;//总额
    public String UnusedRedEnvelopeCount; //未使用红包数量
    public String UsableGold; //可用金额
}
