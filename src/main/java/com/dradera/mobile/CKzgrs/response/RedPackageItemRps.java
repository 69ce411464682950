/*
 * Describes one voucher record with prices, source, state, usage scope and ids. getPassTime trims
 * PassTime to the part before its first space when it is read.
 */
package com.dradera.mobile.CKzgrs.response;

import android.text.TextUtils;

public class RedPackageItemRps {
    public int Id;

    public String PassTime;
    public String InsureNum;
    public double Price;
    public double CostLessPrice;
    public int GiveSource; //代金券来源
    public String GiveSourceText;

    public int State;
    public String StateText;

    // 属性说明
    public String UseScopeStatement;
    public boolean IsShowProduct; //是否显示 使用范围
    /**
     * ProductRange is typed Object, so its shape is not fixed by this class.
     */
    public Object ProductRange;
    public String ProdIDs;
    public int RedEnvelopeStyleId; //红包模板样式类型
    public String ActivityCode;
    public String EnvelopeId;
    public String EnvelopePassId;

    public int RangeOfUse; //作用域

    // 只返回日期部分，去掉空格后的时间
    public String getPassTime() {
        if (!TextUtils.isEmpty(PassTime)) {
            if (PassTime.contains(" ")) {
                // The field itself is overwritten, so later reads and any serialization see only
                // the first token, e.g. "d t" becomes "d". A second call finds no space and
                // returns the value unchanged.
                PassTime = PassTime.split(" ")[0];
            }
        }
        return PassTime;
    }

}
