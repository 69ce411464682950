/*
 * Builds an insurance detail screen by inflating row and title layouts and appending them to a
 * caller-supplied LinearLayout, driven entirely by a UserInsDetailRps response. createView adds
 * sections in a fixed order: products, combination groups, delivery, invoice, gift and premium
 * settlement. Each optional section is skipped when its data is absent. getTitle makes section
 * headers and getItem makes name/value rows whose value is rendered as HTML. getDutys turns the
 * JSON text of a "保障项目" value into rows. No fields are kept, so calls share no state and the
 * on-screen order is simply the order of the addView calls.
 */
package com.dradera.mobile.CKzgrs.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.response.insDetail.DutysRps;
import com.dradera.mobile.CKzgrs.response.insDetail.ExpressRps;
import com.dradera.mobile.CKzgrs.response.insDetail.PolicyCombListRps;
import com.dradera.mobile.CKzgrs.response.insDetail.PolicyDetailsRps;
import com.dradera.mobile.CKzgrs.response.insDetail.PolicyListRps;
import com.dradera.mobile.CKzgrs.response.insDetail.PolicyModelRps;
import com.dradera.mobile.CKzgrs.response.insDetail.PolicyPayRps;
import com.dradera.mobile.CKzgrs.response.insDetail.UserInsDetailRps;
import com.dradera.mobile.CKzgrs.response.insDetail.ValuesRps;
import com.dradera.mobile.core.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsDetailUtil {
    /**
     * Appends to rootView without clearing it, so calling twice duplicates every section.
     * JSONException comes only from getDutys parsing a "保障项目" Content string. data.PolicyList must
     * be non-null in both branches, and non-empty when IsProject is false.
     */
    public static void createView(Context mContext, LinearLayout rootView,
            UserInsDetailRps data) throws JSONException {
        Resources resources = mContext.getResources();
        List<PolicyListRps> policyList = data.PolicyList;
        // 产品Start
        if (data.IsProject) {
            rootView.addView(getTitle(mContext, "包含产品"));
            for (PolicyListRps item : policyList) {
                View view_template_1 = View.inflate(mContext,
                        R.layout.dyna_ins_detail_template_1, null);
                View ll_template_1_title = view_template_1
                        .findViewById(R.id.ll_template_1_title);
                TextView tv_template_1_product_name = (TextView) view_template_1
                        .findViewById(R.id.tv_template_1_product_name);
                TextView tv_template_1_state = (TextView) view_template_1
                        .findViewById(R.id.tv_template_1_state);
                View ll_template_body_root = view_template_1
                        .findViewById(R.id.ll_template_1_body_root);
                LinearLayout ll_template_1_body_1 = (LinearLayout) view_template_1
                        .findViewById(R.id.ll_template_1_body_1);
                LinearLayout ll_template_1_body_2 = (LinearLayout) view_template_1
                        .findViewById(R.id.ll_template_1_body_2);

                // The card header shows ProductName and PlanName joined directly, with no
                // separator between them.
                PolicyModelRps policyModel = item.PolicyModel;
                tv_template_1_product_name.setText(policyModel.ProductName
                        + policyModel.PlanName);
                tv_template_1_state
                        .setText(BaseUtil.getInsState(policyModel.PolicyState));
                // Only PolicyState 3 is recoloured green. Every other state keeps whatever colour
                // the template layout gives the state text.
                if (3 == policyModel.PolicyState) {
                    tv_template_1_state.setTextColor(resources
                            .getColor(R.color.app_green));
                }

                // The header carries the body container as its default tag and the state TextView
                // under key -1. This lets the listener find both from the clicked view alone,
                // without capturing loop variables.
                ll_template_1_title.setTag(ll_template_body_root);
                ll_template_1_title.setTag(-1, tv_template_1_state);

                // The body's selected flag doubles as the expanded/collapsed state. The state
                // TextView's selected flag is flipped in step with it, so its appearance can
                // follow expansion.
                final View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View item = (View) v.getTag();
                        View arrow_view = (View) v.getTag(-1);
                        if (item.isSelected()) {
                            arrow_view.setSelected(false);
                            item.setSelected(false);
                            item.setVisibility(View.GONE);
                        } else {
                            arrow_view.setSelected(true);
                            item.setSelected(true);
                            item.setVisibility(View.VISIBLE);
                        }
                    }
                };

                ll_template_1_title.setOnClickListener(listener);
                // The card starts collapsed. This initial state must agree with the listener,
                // which reads isSelected() == false as "currently collapsed" and expands on the
                // first tap.
                tv_template_1_state.setSelected(false);
                ll_template_body_root.setSelected(false);
                ll_template_body_root.setVisibility(View.GONE);

                List<PolicyDetailsRps> policyDetails = item.PolicyDetails;
                // ========循环PolicyDetails开始====
                for (PolicyDetailsRps itemDetail : policyDetails) {
                    List<ValuesRps> values = itemDetail.Values;
                    // ========循环ValuesRps开始====
                    for (ValuesRps value : values) {
                        // A value named "保障项目" holds JSON in Content rather than a display string.
                        // Its duties go into body_2 as Title/Text rows, while every other value
                        // becomes a Name/Value row in body_1. For example, a policy with values
                        // "保险期间" and "保障项目" carrying two duties yields one row in body_1 and two
                        // rows in body_2.
                        if ("保障项目".equals(value.Name)) {
                            List<DutysRps> dutys = getDutys(value.Content);
                            for (DutysRps duty : dutys) {
                                ll_template_1_body_2.addView(getItem(mContext,
                                        duty.Title, duty.Text));
                            }
                        } else {
                            ll_template_1_body_1.addView(getItem(mContext,
                                    value.Name, value.Value));
                        }
                    }
                    // ========循环ValuesRps结束====
                }
                // ========循环PolicyDetails结束====
                rootView.addView(view_template_1);
            }
        } else {
            // Only index 0 is read, so any further policies are ignored in this mode. An empty
            // list throws IndexOutOfBoundsException here.
            PolicyListRps policyListRps = policyList.get(0);
            List<PolicyDetailsRps> policyDetails = policyListRps.PolicyDetails;
            // ========循环PolicyDetails开始====
            for (PolicyDetailsRps itemDetail : policyDetails) {
                List<ValuesRps> values = itemDetail.Values;
                // ========循环ValuesRps开始====
                for (ValuesRps value : values) {
                    // Every value gets its own header and its own container, even when several
                    // values share one PolicyDetails entry. In the non-duty branch the header and
                    // the row both show value.Name.
                    rootView.addView(getTitle(mContext, value.Name));
                    LinearLayout dutys_ll_text_conteiner = (LinearLayout) View.inflate(
                            mContext, R.layout.dyna_ins_detail_text_container, null);
                    if ("保障项目".equals(value.Name)) {
                        List<DutysRps> dutys = getDutys(value.Content);
                        for (DutysRps duty : dutys) {
                            dutys_ll_text_conteiner.addView(getItem(mContext,
                                    duty.Title, duty.Text));
                        }
                        rootView.addView(dutys_ll_text_conteiner);
                    } else {
                        dutys_ll_text_conteiner.addView(getItem(mContext,
                                value.Name, value.Value));
                        rootView.addView(dutys_ll_text_conteiner);
                    }
                }
                // ========循环ValuesRps结束====
            }
            // ========循环PolicyDetails结束====
        }

        // 产品End
        // 组合Start
        List<PolicyCombListRps> policyCombList = data.PolicyCombList != null ? data.PolicyCombList : new ArrayList<PolicyCombListRps>();
        // A null PolicyCombList is treated as an empty list, so no combination sections appear.
        // Each group's Values list must still be non-null.
        for (PolicyCombListRps comItem : policyCombList) {// 组合列表
            rootView.addView(getTitle(mContext, comItem.Name));
            List<ValuesRps> values = comItem.Values;
            LinearLayout ll_text_conteiner = (LinearLayout) View.inflate(mContext,
                    R.layout.dyna_ins_detail_text_container, null);
            for (ValuesRps value : values) {
                ll_text_conteiner.addView(getItem(mContext,
                        value.Name, value.Value));
            }
            rootView.addView(ll_text_conteiner);
        }
        // 组合End
        // 快递信息Start
        ExpressRps express = data.Express;
        // The delivery section appears only when Express is present. It always has exactly three
        // rows: receiver, address and phone.
        if (express != null) {
            rootView.addView(getTitle(mContext, "寄送保单信息"));
            LinearLayout ll_text_conteiner = (LinearLayout) View.inflate(mContext,
                    R.layout.dyna_ins_detail_text_container, null);
            ll_text_conteiner.addView(getItem(mContext, "姓名", express.Receiver));
            ll_text_conteiner.addView(getItem(mContext, "寄送地址", express.Address));
            ll_text_conteiner.addView(getItem(mContext, "电话号码", express.ReceivePhone));
            rootView.addView(ll_text_conteiner);
        }
        // 快递信息End
        // 发票Start
        if (data.IsShowInvoice) {
            rootView.addView(getTitle(mContext, "电子发票"));
            LinearLayout ll_text_conteiner = (LinearLayout) View.inflate(mContext,
                    R.layout.dyna_ins_detail_text_container, null);
            ll_text_conteiner.addView(getItem(mContext, "电子发票", data.IsNeedInvoice ? "需要"
                    : "不需要"));
            rootView.addView(ll_text_conteiner);
        }
        // 发票End
        // 赠品信息Start
        if (data.GiveGold > 0) {
            rootView.addView(getTitle(mContext, "赠品信息"));
            LinearLayout ll_text_conteiner = (LinearLayout) View.inflate(mContext,
                    R.layout.dyna_ins_detail_text_container, null);
            ll_text_conteiner.addView(getItem(mContext, "赠品", "金豆(" + data.GiveGold + ")"));
            rootView.addView(ll_text_conteiner);
        }
        // 赠品信息End
        // 保费结算Start
        PolicyPayRps policyPay = data.PolicyPay;
        // Gold is converted to currency by dividing by 10. For example, Gold 150 displays
        // formatDouble(15.0) as the deduction, followed by formatDouble(150) in parentheses. A
        // Gold or RedPacket of zero or less shows "未使用" instead of an amount. Balance and
        // TotalPremium are shown whatever their value.
        if (policyPay != null) {
            rootView.addView(getTitle(mContext, "保费结算信息"));
            LinearLayout ll_text_conteiner = (LinearLayout) View.inflate(mContext,
                    R.layout.dyna_ins_detail_text_container, null);
            ll_text_conteiner.addView(getItem(mContext, "保费总额", "￥"
                    + AndroidUtils.formatDouble(policyPay.TotalPremium)));
            ll_text_conteiner.addView(getItem(
                            mContext,
                            "金豆抵扣",
                            policyPay.Gold > 0.0 ? "-￥"
                                    + AndroidUtils.formatDouble(policyPay.Gold / 10.0) + "("
                                    + AndroidUtils.formatDouble(policyPay.Gold) + "金豆)"
                                    : "未使用"));
            ll_text_conteiner.addView(getItem(mContext, "红包抵扣",
                    policyPay.RedPacket > 0.0 ? "-￥"
                            + AndroidUtils.formatDouble(policyPay.RedPacket) : "未使用"));
            ll_text_conteiner.addView(getItem(mContext, "余额抵扣", "余额 ￥"
                    + AndroidUtils.formatDouble(policyPay.Balance)));
            // The red font tag takes effect only because getItem passes every value through
            // Html.fromHtml. A plain setText would show the tag literally.
            ll_text_conteiner.addView(getItem(mContext, "实付金额",
                    "<font color=#ff0000>￥" + AndroidUtils.formatDouble(policyPay.ActPayMoney)
                            + "</font>"));
            rootView.addView(ll_text_conteiner);
        }
        // 保费结算End
    }

    /**
     * Inflates a fresh row with no parent each time, so the caller decides where it is attached.
     * Because value goes through Html.fromHtml, any markup in server-supplied text is interpreted
     * rather than shown as-is. The name, by contrast, is set as plain text.
     */
    private static View getItem(Context mContext, String name, String value) {
        View item = View.inflate(mContext, R.layout.dyna_ins_detail_text, null);
        TextView tv_desc = (TextView) item.findViewById(R.id.tv_desc);
        TextView tv_content = (TextView) item.findViewById(R.id.tv_content);
        tv_desc.setText(name);
        tv_content.setText(Html.fromHtml(value));
        return item;
    }

    /**
     * Section header row. Unlike getItem, the name is set as plain text, so markup in it is shown
     * literally.
     */
    private static View getTitle(Context mContext, String name) {
        View title = View.inflate(mContext, R.layout.dyna_ins_detail_title, null);
        TextView text_title = (TextView) title.findViewById(R.id.tv_title);
        text_title.setText(name);
        return title;
    }

    /**
     * new JSONObject throws JSONException when content is not a JSON object, and createView lets
     * that propagate. Duties keep the array's order. Missing fields become "" through optString,
     * or 0 for Value through optInt. Of the parsed fields, createView uses only Title and Text.
     */
    private static List<DutysRps> getDutys(String content) throws JSONException {
        JSONObject object = new JSONObject(content);
        JSONArray jsonArray = object.optJSONArray("Dutys");
        List<DutysRps> dutys = new ArrayList<>();
        for (int x = 0; x < jsonArray.length(); x++) {
            DutysRps _duty = new DutysRps();
            JSONObject obj = jsonArray.optJSONObject(x);
            _duty.Id = obj.optString("Id");
            _duty.Title = obj.optString("Title");
            _duty.Content = obj.optString("Content");
            _duty.Text = obj.optString("Text");
            _duty.Type = obj.optString("Type");
            _duty.Value = obj.optInt("Value");
            dutys.add(_duty);
        }
        return dutys;
    }
}
