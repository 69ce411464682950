/*
 * Describes one selectable option of a price item, with its min, max and increment bounds kept as
 * strings. The numeric getters parse these strings and fall back to zero when parsing fails. The
 * time getters turn a bound and its unit code into a timestamp through DateUtil. The addition
 * string appends ":value" to Value for output, and splitOptions expands a range into one fixed
 * option per increment step.
 */
package com.dradera.mobile.CKzgrs.response.prodetail;

import android.text.TextUtils;

import com.dradera.mobile.CKzgrs.utils.DateUtil;
import com.dradera.mobile.core.utils.ConstraintUtil;
import com.dradera.mobile.core.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能描述：每个计价项的可选项（Checkbox，输入框的约束））
 */
public class PriceItemOptions implements Serializable {
    private static final long serialVersionUID = 1L;
    public String Text;//标题
    public String Value;// 计价项描述
    public String MinV;
    public String MinVU;
    public String MaxV;
    public String MaxVU;
    public String Inc;
    public String IncU;
    public ConstraintUtil.TYPE state;
    //增值服务
    private String addition;//选中滑动条的值

    /**
     * Uses Integer.parseInt, so "12.5", null or empty text throws inside and the method returns 0.
     */
    public int getUV(String v) {
        int value = 0;
        try {
            value = Integer.parseInt(v);
        } catch (Exception e) {
        }

        return value;
    }

    /**
     * Parses as a double, then truncates toward zero, so "12.9" gives 12 and "-1.5" gives -1; text
     * that cannot be parsed gives 0.
     */
    private int getValue(String v) {
        int value = 0;
        try {
            double vv = Double.parseDouble(v);
            value = (int) vv;
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * A missing or unparseable bound reads as 0.0 rather than failing.
     */
    public double getDValue(String v) {
        double dvalue = 0;
        try {
            dvalue = Double.parseDouble(v);
        } catch (Exception e) {
        }
        return dvalue;
    }

    public double getDMinValue() {
        return getDValue(MinV);
    }

    public double getDMaxValue() {
        return getDValue(MaxV);
    }

    public int getMinValue() {
        return getValue(MinV);
    }

    public int getMaxValue() {
        return getValue(MaxV);
    }

    public int getMinVU() {
        return getValue(MinVU);
    }

    public int getMaxVU() {
        return getValue(MaxVU);
    }

    /**
     * The minimum time is derived from the upper bound (MaxV with MaxVU); getMaxTime is the mirror
     * case and uses the lower bound.
     */
    public long getMinTime() {
        int maxUnit = getMaxVU();
        int maxValue = getMaxValue();
        return DateUtil.getInsurantMinAgeDate(maxValue, maxUnit);
    }

    /**
     * Same pairing, but measured from strDate after DateUtil.strToLong converts it.
     */
    public long getMinTime(String strDate) {
        int maxUnit = getMaxVU();
        int maxValue = getMaxValue();
        long startTime = DateUtil.strToLong(strDate);
        return DateUtil.getInsurantMinAgeDate(maxValue, maxUnit, startTime);
    }

    public long getMaxTime() {
        int minUnit = getMinVU();
        int minValue = getMinValue();
        return DateUtil.getInsurantAgeDate(minValue, minUnit);
    }

    public long getMaxTime(String strDate) {
        int minUnit = getMinVU();
        int minValue = getMinValue();
        long startTime = DateUtil.strToLong(strDate);
        return DateUtil.getInsurantAgeDate(minValue, minUnit, startTime);
    }

    public String getAddition() {
        return addition;
    }

    /**
     * Seeds addition from the truncated min, e.g. MinV "5.5" gives ":5"; an addition that is
     * already set is kept.
     */
    public void addDefaultAddition() {
        if (TextUtils.isEmpty(addition)) {
            addition = ":" + getMinValue();
        }
    }

    /**
     * Ignored when value is empty or Value already contains a colon, so a Value that carries its
     * own addition is never extended twice.
     */
    public void setAddition(String value) {
        if (!TextUtils.isEmpty(value) && !Value.contains(":")) {
            addition = ":" + value;
        }
    }

    /**
     * With Value "A" and addition ":20" this returns "A:20"; without an addition, Value goes
     * through StringUtils.delDotZero.
     */
    public String getValueWithAddition() {
        return !TextUtils.isEmpty(addition) ? Value + addition : StringUtils.delDotZero(Value);
    }

    /**
     * Returns null unless the truncated max exceeds the truncated min and Inc is a positive number.
     * MinV 10, MaxV 30 and Inc 10 yield options 10, 20 and 30, each with MinV equal to MaxV.
     */
    public List<PriceItemOptions> splitOptions() {
        List<PriceItemOptions> datas = null;
        if (getMaxValue() > getMinValue() && getDValue(Inc) > 0) {
            datas = new ArrayList<>();
            // Steps in doubles from MinV up to MaxV inclusive, so a range that Inc does not divide
            // stops below MaxV, e.g. 10 to 25 by 10 gives 10 and 20.
            for (double i = getDMinValue(); i <= getDMaxValue(); i += getDValue(Inc)) {
                PriceItemOptions o = new PriceItemOptions();
                o.Text = StringUtils.delDotZeroDouble(i) + IncU;
                o.Value = Value;
                // Each generated option is a single point, with MinV and MaxV both set to the step
                // value after delDotZeroDouble trims a trailing ".0".
                o.MaxV = StringUtils.delDotZeroDouble(i);
                o.MinV = o.MaxV;
                o.MinVU = MinVU;
                o.MaxVU = MaxVU;
                o.Inc = Inc;
                o.IncU = IncU;
                // Stores the step as the addition, so getValueWithAddition returns Value plus
                // ":step" unless Value already contains a colon.
                o.setAddition(o.MaxV);
                datas.add(o);
            }
        }
        return datas;
    }
}
