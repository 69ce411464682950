/*
 * Builds an insurance policy detail screen by appending inflated title and name/value row views to
 * a caller-supplied LinearLayout from a UserInsDetailRps response. The public createView drives
 * everything, calling getTitle for section headers, getItem for rows and getDutys to parse duty
 * JSON embedded in a value's Content. Sections are appended in a fixed order: policies, combined
 * lists, express delivery, invoice, gifts and payment. No state is kept between calls, so each
 * call adds a fresh set of views on top of whatever rootView already holds.
 */
package com.dradera.mobile.CKpabx.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.response.insDetail.DutysRps;
import com.dradera.mobile.CKpabx.response.insDetail.ExpressRps;
import com.dradera.mobile.CKpabx.response.insDetail.PolicyCombListRps;
import com.dradera.mobile.CKpabx.response.insDetail.PolicyDetailsRps;
import com.dradera.mobile.CKpabx.response.insDetail.PolicyListRps;
import com.dradera.mobile.CKpabx.response.insDetail.PolicyModelRps;
import com.dradera.mobile.CKpabx.response.insDetail.PolicyPayRps;
import com.dradera.mobile.CKpabx.response.insDetail.UserInsDetailRps;
import com.dradera.mobile.CKpabx.response.insDetail.ValuesRps;
import com.dradera.mobile.core.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsDetailUtil {
	/**
	 * Throws JSONException when a duty Content string is not valid JSON. Nothing is cleared first,
	 * so calling twice on the same rootView duplicates every section.
	 */
	public static void createView(Context mContext, LinearLayout rootView, UserInsDetailRps data) throws JSONException {
		Resources resources = mContext.getResources();
		List<PolicyListRps> policyList = data.PolicyList;
		// Project data shows each policy as a collapsible card, while non-project data flattens
		// the first policy into title-plus-container sections.
		if (data.IsProject) {
			rootView.addView(getTitle(mContext, "包含产品"));
			for (PolicyListRps item : policyList) {
				View view_template_1 = View.inflate(mContext, R.layout.dyna_ins_detail_template_1, null);
				View ll_template_1_title = view_template_1.findViewById(R.id.ll_template_1_title);
				TextView tv_template_1_product_name = (TextView) view_template_1.findViewById(R.id.tv_template_1_product_name);
				TextView tv_template_1_state = (TextView) view_template_1.findViewById(R.id.tv_template_1_state);
				View ll_template_body_root = view_template_1.findViewById(R.id.ll_template_1_body_root);
				LinearLayout ll_template_1_body_1 = (LinearLayout) view_template_1.findViewById(R.id.ll_template_1_body_1);
				LinearLayout ll_template_1_body_2 = (LinearLayout) view_template_1.findViewById(R.id.ll_template_1_body_2);

				PolicyModelRps policyModel = item.PolicyModel;
				tv_template_1_product_name.setText(policyModel.ProductName + policyModel.PlanName);
				tv_template_1_state.setText(BaseUtil.getInsState(policyModel.PolicyState));
				// Only state 3 gets the green colour; every other state keeps the layout's default
				// text colour.
				if (3 == policyModel.PolicyState) {
					tv_template_1_state.setTextColor(resources.getColor(R.color.app_green));
				}

				// The title view carries both targets in its tags, so one listener class can serve
				// every card without capturing loop variables. The body root is the plain tag and
				// the state TextView, which doubles as the arrow indicator, is stored under key
				// -1.
				ll_template_1_title.setTag(ll_template_body_root);
				ll_template_1_title.setTag(-1, tv_template_1_state);
				ll_template_1_title.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						View item = (View) view.getTag();
						View arrow_view = (View) view.getTag(-1);
						// The body's selected flag is the source of truth for expanded or
						// collapsed. The arrow is set to the same value so the two never drift
						// apart.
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
				});

				// Starting both views unselected matches the GONE visibility set below, so the
				// first tap expands the card.
				tv_template_1_state.setSelected(false); // for arrowView
				ll_template_body_root.setSelected(false); // for real body view

				ll_template_body_root.setVisibility(View.GONE);
				List<PolicyDetailsRps> policyDetails = item.PolicyDetails;
				for (PolicyDetailsRps itemDetail : policyDetails) {
					List<ValuesRps> values = itemDetail.Values;
					for (ValuesRps value : values) {
						// Values named with this label hold a JSON duty list in Content and go to
						// the second body section as one row per duty. All other values go to the
						// first body section as a single name/value row.
						if ("保障项目".equals(value.Name)) {
							List<DutysRps> dutys = getDutys(value.Content);
							for (DutysRps duty : dutys) {
								ll_template_1_body_2.addView(getItem(mContext, duty.Title, duty.Text));
							}
						} else {
							ll_template_1_body_1.addView(getItem(mContext, value.Name, value.Value));
						}
					}
				}
				rootView.addView(view_template_1);
			}
		} else {
			// Only the first policy is used here, so non-project data must hold at least one
			// policy or get(0) throws.
			PolicyListRps policyListRps = policyList.get(0);
			List<PolicyDetailsRps> policyDetails = policyListRps.PolicyDetails;
			for (PolicyDetailsRps itemDetail : policyDetails) {
				List<ValuesRps> values = itemDetail.Values;
				for (ValuesRps value : values) {
					rootView.addView(getTitle(mContext, value.Name));
					// Each value gets its own container, even when it yields a single row.
					LinearLayout dutys_ll_text_conteiner = (LinearLayout) View.inflate(mContext, R.layout.dyna_ins_detail_text_container, null);
					if ("保障项目".equals(value.Name)) {
						List<DutysRps> dutys = getDutys(value.Content);
						for (DutysRps duty : dutys) {
							dutys_ll_text_conteiner.addView(getItem(mContext, duty.Title, duty.Text));
						}
						rootView.addView(dutys_ll_text_conteiner);
					} else {
						dutys_ll_text_conteiner.addView(getItem(mContext, value.Name, value.Value));
						rootView.addView(dutys_ll_text_conteiner);
					}
				}
			}
		}

		// A null combined list is treated as empty, so the section is simply skipped.
		List<PolicyCombListRps> policyCombList = data.PolicyCombList != null ? data.PolicyCombList : new ArrayList<PolicyCombListRps>();
		for (PolicyCombListRps comItem : policyCombList) {
			rootView.addView(getTitle(mContext, comItem.Name));
			List<ValuesRps> values = comItem.Values;
			LinearLayout ll_text_conteiner = (LinearLayout) View.inflate(mContext, R.layout.dyna_ins_detail_text_container, null);
			for (ValuesRps value : values) {
				ll_text_conteiner.addView(getItem(mContext, value.Name, value.Value));
			}
			rootView.addView(ll_text_conteiner);
		}

		ExpressRps express = data.Express;
		if (express != null) {
			rootView.addView(getTitle(mContext, "寄送保单信息"));
			LinearLayout ll_text_conteiner = (LinearLayout) View.inflate(mContext, R.layout.dyna_ins_detail_text_container, null);
			ll_text_conteiner.addView(getItem(mContext, "姓名", express.Receiver));
			ll_text_conteiner.addView(getItem(mContext, "寄送地址", express.Address));
			ll_text_conteiner.addView(getItem(mContext, "电话号码", express.ReceivePhone));
			rootView.addView(ll_text_conteiner);
		}

		if (data.IsShowInvoice) {
			rootView.addView(getTitle(mContext, "电子发票"));
			LinearLayout ll_text_conteiner = (LinearLayout) View.inflate(mContext, R.layout.dyna_ins_detail_text_container, null);
			ll_text_conteiner.addView(getItem(mContext, "电子发票", data.IsNeedInvoice ? "需要" : "不需要"));
			rootView.addView(ll_text_conteiner);
		}

		// The gift section appears only for a positive gold count; zero or negative hides it.
		if (data.GiveGold > 0) {
			rootView.addView(getTitle(mContext, "赠品信息"));
			LinearLayout ll_text_conteiner = (LinearLayout) View.inflate(mContext, R.layout.dyna_ins_detail_text_container, null);
			ll_text_conteiner.addView(getItem(mContext, "赠品", "金豆(" + data.GiveGold + ")"));
			rootView.addView(ll_text_conteiner);
		}

		PolicyPayRps policyPay = data.PolicyPay;
		if (policyPay != null) {
			rootView.addView(getTitle(mContext, "保费结算信息"));
			LinearLayout ll_text_conteiner = (LinearLayout) View.inflate(mContext, R.layout.dyna_ins_detail_text_container, null);
			ll_text_conteiner.addView(getItem(mContext, "保费总额", "￥" + AndroidUtils.formatDouble(policyPay.TotalPremium)));
			// Gold converts to currency at ten per unit. For example, 150 gold shows a deduction
			// of 150 / 10.0 = 15.0 before formatting, followed by the raw gold count in
			// parentheses.
			ll_text_conteiner.addView(getItem(mContext, "金豆抵扣", (policyPay.Gold > 0) ? ("-￥" + AndroidUtils.formatDouble(policyPay.Gold / 10.0) + "(" + AndroidUtils.formatDouble(policyPay.Gold) + "金豆)") : "未使用"));
			ll_text_conteiner.addView(getItem(mContext, "红包抵扣", (policyPay.RedPacket > 0) ? ("-￥" + AndroidUtils.formatDouble(policyPay.RedPacket) ) : "未使用"));
			ll_text_conteiner.addView(getItem(mContext, "余额抵扣", "余额 ￥" + AndroidUtils.formatDouble(policyPay.Balance)));
			// The font tag survives because getItem renders values through Html.fromHtml, which
			// shows the paid amount in red.
			ll_text_conteiner.addView(getItem(mContext, "实付金额", "<font color=#ff0000>￥"+ AndroidUtils.formatDouble(policyPay.ActPayMoney)+"</font>"));
			
			rootView.addView(ll_text_conteiner);
		}

	}

	/**
	 * Name is set as plain text, but value is parsed as HTML. Any value containing markup
	 * characters is therefore interpreted rather than shown literally.
	 */
	private static View getItem(Context mContext, String name, String value) {
		View item = View.inflate(mContext, R.layout.dyna_ins_detail_text, null);
		TextView tv_desc = (TextView) item.findViewById(R.id.tv_desc);
		TextView tv_content = (TextView) item.findViewById(R.id.tv_content);
		tv_desc.setText(name);
		tv_content.setText(Html.fromHtml(value));
		return item;
	}

	private static View getTitle(Context mContext, String name) {
		View title = View.inflate(mContext, R.layout.dyna_ins_detail_title, null);
		TextView text_title = (TextView) title.findViewById(R.id.tv_title);
		text_title.setText(name);
		return title;
	}

	/**
	 * Expects content to be a JSON object with a "Dutys" array; malformed JSON throws
	 * JSONException to the caller. Missing string fields become empty strings via optString, and a
	 * missing Value becomes 0 via optInt.
	 */
	private static List<DutysRps> getDutys(String content) throws JSONException {
		JSONObject jo = new JSONObject(content);
		JSONArray jsonArray = jo.optJSONArray("Dutys");
		List<DutysRps> dutys = new ArrayList<DutysRps>();
		for (int x = 0; x < jsonArray.length(); ++x) {
			DutysRps _duty = new DutysRps();
			// Each array element is assumed to be an object, because optJSONObject yields null for
			// any other element type.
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
