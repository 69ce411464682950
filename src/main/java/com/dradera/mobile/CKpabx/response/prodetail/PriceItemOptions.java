/*
 * Holds one option of a price item with its range kept as strings, and turns those strings into
 * numbers on demand. The parsing helpers return 0 whenever parsing throws, so a missing or
 * malformed bound reads as zero. The getMinTime and getMaxTime methods hand the parsed bounds to
 * DateUtil, and the addition suffix is joined to Value to form the option's key. splitOptions
 * expands a stepped range into one single-point option per step.
 */
package com.dradera.mobile.CKpabx.response.prodetail;

import android.text.TextUtils;

import com.dradera.mobile.CKpabx.utils.DateUtil;
import com.dradera.mobile.core.utils.ConstraintUtil;
import com.dradera.mobile.core.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PriceItemOptions implements Serializable {
    private static final long serialVersionUID = 1L;
    public String Value;
    public String Text;
    public String MaxV;
    public String MinV;
    public String MinVU;
    public String MaxVU;
    public String Inc;//increase 增加
    public String IncU;
    public ConstraintUtil.TYPE state;

    /**
     * 取得最小值或最大单位的int
     */
    public int getUV(String unit) {
        // Anything Integer.parseInt rejects, such as null or "2.5", leaves 0.
        int nunit = 0;
        try {
            nunit = Integer.parseInt(unit);
        } catch (Exception e) {
        }
        return nunit;
    }

    private int getValue(String v) {
        int nValue = 0;
        try {
            // Parsing as double and then casting truncates toward zero: "2.9" gives 2 and "-1.5"
            // gives -1, while failures give 0.
            double nv = Double.parseDouble(v);
            nValue = (int) nv;
        } catch (Exception e) {

        }
        return nValue;
    }

    public double getDValue(String v) {
        double nDValue = 0;
        try {
            nDValue = Double.parseDouble(v);
        } catch (Exception e) {

        }
        return nDValue;
    }

    public double getDMinValue() {
        return getDValue(MinV);
    }

    public double getDMaxValue() {
        return getDValue(MaxV);
    }

    /**
     * 最小值
     */
    public int getMinValue() {
        return getValue(MinV);
    }

    /**
     * 最大值
     */
    public int getMaxValue() {
        return getValue(MaxV);
    }

    /**
     * 最小单位
     */
    public int getMinVU() {
        return getValue(MinVU);
    }

    /**
     * 最大单位
     */
    public int getMaxVU() {
        return getValue(MaxVU);
    }

    /**
     * 根据options计算得到的 投保人可以购买 的 最小年龄
     */
    public long getMinTime() {
        // The Max pair feeds the minimum time; getMaxTime uses the Min pair instead.
        int option_max_vu = getMaxVU();
        int option_max_value = getMaxValue();
        return DateUtil.getInsurantMinAgeDate(option_max_value, option_max_vu);
    }

    public long getMinTime(String beginTime) {
        int option_max_vu = getMaxVU();
        int option_max_value = getMaxValue();
        // beginTime is converted by DateUtil.strToLong and passed as an extra argument to the same
        // DateUtil call.
        return DateUtil.getInsurantMinAgeDate(option_max_value, option_max_vu, DateUtil.strToLong(beginTime));
    }

    /**
     * 根据options计算得到的 投保人可以购买 的 最大年龄
     */
    public long getMaxTime() {
        int option_min_vu = getMinVU();
        int option_min_value = getMinValue();
        return DateUtil.getInsurantAgeDate(option_min_value, option_min_vu);
    }

    public long getMaxTime(String beginTime) {
        int option_min_vu = getMinVU();
        int option_min_value = getMinValue();
        return DateUtil.getInsurantAgeDate(option_min_value, option_min_vu, DateUtil.strToLong(beginTime));
    }

    private String addition;

    public String getAddition() {
        return addition;
    }

    /**
     * 当非附加的时候 比如住院日额 医疗津贴 所有的id依赖于此addition
     */
    public void addDefaultAddition() {
        // Sets a default only when no addition exists, so an earlier setAddition wins; MinV "3.5"
        // gives ":3".
        if (TextUtils.isEmpty(addition)) {
            addition = ":" + getMinValue();
        }
    }

    /**
     * 将选择的内容 加 在optionsid之后 “商品包id:价格包id:attr1:attr2”
     */
    public void setAddition(String addition) {
        // Does nothing for an empty argument or when Value already has a colon, leaving any
        // earlier addition, or null, in place.
        if (!TextUtils.isEmpty(addition) && !Value.contains(":")) {
            this.addition = ":" + addition;
        }
    }

    public String getValueWithAddition() {
        if (!TextUtils.isEmpty(addition)) {
            return Value + addition;
        }
        // Only the no-addition path passes Value through StringUtils.delDotZero.
        return StringUtils.delDotZero(Value);
    }

    /**
     * Returns null, not an empty list, unless the truncated MaxV is above the truncated MinV and
     * Inc is a positive number. MinV 1.2 with MaxV 1.8 gives null.
     */
    public List<PriceItemOptions> splitOptions() {
        if (getMaxValue() > getMinValue() && getDValue(Inc) > 0) {
            List<PriceItemOptions> list = new ArrayList<>();
            // Bounds are inclusive: MinV 1, MaxV 3 and Inc 0.5 give five options, at 1, 1.5, 2,
            // 2.5 and 3.
            for (double i = getDMinValue(); i <= getDMaxValue(); i += getDValue(Inc)) {
                PriceItemOptions temp = new PriceItemOptions();
                temp.Text = StringUtils.delDotZeroDouble(i) + IncU;
                temp.Value = Value;
                temp.MaxV = StringUtils.delDotZeroDouble(i);
                // Each child is a single point, with MinV equal to MaxV.
                temp.MinV = temp.MaxV;
                temp.MinVU = MinVU;
                temp.MaxVU = MaxVU;
                temp.Inc = Inc;// increase 增加
                temp.IncU = IncU;
                // When Value has no colon, the child's addition becomes a colon followed by its
                // step text, which getValueWithAddition appends to Value.
                temp.setAddition(temp.MaxV);
                list.add(temp);
            }
            return list;
        }
        return null;
    }
}
