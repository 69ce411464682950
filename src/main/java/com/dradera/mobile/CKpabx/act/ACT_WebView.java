/*
 * Shows a page or HTML content in an HWebView, in a screen where both the hardware back key and
 * the title-bar back button step back through web history before leaving. Callers use one of the
 * two startHere methods, which put the title, the isUrl flag and the data into extras. When a user
 * is logged in, the data is first passed through HttpUrlUtil.formatH5Path with the session. init
 * reads these extras, sets the title and loads the data. onActivityResult forwards results to the
 * web view and reloads its reload URL when it has one.
 */
package com.dradera.mobile.CKpabx.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.base.ConstantValue;
import com.dradera.mobile.CKpabx.base.DraderaBaseActivity;
import com.dradera.mobile.CKpabx.utils.HttpUrlUtil;
import com.dradera.mobile.CKpabx.utils.SpUtils;
import com.dradera.mobile.CKpabx.widget.HWebView;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.annotation.ViewInject;
import com.dradera.mobile.core.fragment.YunFragment;
import com.dradera.mobile.core.utils.YLog;

/**
 * 用于加载网页的统一界面，处理网页回退
 */
public class ACT_WebView extends DraderaBaseActivity {
    @ViewInject(R.id.dradera_web_view)
    HWebView dradera_web_view;
    @ViewInject(R.id.llayout_no_data)
    LinearLayout llayout_no_data;
    @ViewInject(R.id.tv_alert)
    TextView tv_alert;

    /**
     * Extra keys that the startHere methods write and init reads.
     */
    public static final String INTENT_TITLE = "wb_title";
    public static final String INTENT_IS_URL = "is_url";


    @Override
    protected int getLayoutId() {
        return R.layout.fmt_webview;
    }

    @Override
    public void init() {
        String title = getIntent().getStringExtra(INTENT_TITLE);
        String data = getIntent().getStringExtra(ConstantValue.INTENT_DATA);
        YLog.d(this, data);
        // Defaults to false, so the data is passed to loadData with isUrl false unless the caller
        // set the flag.
        boolean isUrl = getIntent().getBooleanExtra(INTENT_IS_URL, false);
        showBackBtn(ANIM_TYPE.RIGHT_OUT);
        if (!TextUtils.isEmpty(title)) {
            ((DraderaBaseActivity) mContext).addLeftTextView(title, null);
        } else {
            // With no title, a second child of the title bar's left layout is removed, leaving
            // only its first child.
            if (((DraderaBaseActivity) mContext).getTitleView().getLeftLayout().getChildCount() == 2) {
                ((DraderaBaseActivity) mContext).getTitleView().getLeftLayout().removeViewAt(1);
            }
        }
        dradera_web_view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to ACTION_DOWN, so one press, which sends both down and up, goes
                // back one page.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    if ((keyCode == KeyEvent.KEYCODE_BACK) && dradera_web_view.canGoBack()) {
                        dradera_web_view.goBack();
                        // Returning true consumes the key so the activity's own back handling does
                        // not also run; false lets it through.
                        return true;
                    }
                }
                return false;
            }

        });
        dradera_web_view.setDraderaActicity(this);
        dradera_web_view.loadData(data, isUrl);

    }

    @Override
    protected void onDestroy() {
        // The web view's views are cleared and it is destroyed before super.onDestroy. Nulling the
        // field makes a repeated call skip this block.
        if (dradera_web_view != null) {
            dradera_web_view.removeAllViews();
            dradera_web_view.setVisibility(View.GONE);
            dradera_web_view.destroy();
            dradera_web_view = null;
        }
        super.onDestroy();
    }

    /**
     * 跳转该页面
     */
    public static void startHere(YunActivity mActivity, String title, String data, boolean isUrl) {
        // The title extra is always written, as an empty string when none is given, which init
        // treats as no title.
        if (!TextUtils.isEmpty(title)) {
            mActivity.putExtra(INTENT_TITLE, title);
        } else {
            mActivity.putExtra(INTENT_TITLE, "");
        }
        mActivity.putExtra(INTENT_IS_URL, isUrl);
        // Without a login the data is passed on unchanged; otherwise it is first formatted with
        // the stored session.
        if (SpUtils.getInstance(mActivity).isNoLogin()) {
            mActivity.putExtra(ConstantValue.INTENT_DATA, data);
        } else {
            String formatData = HttpUrlUtil.formatH5Path(mActivity, SpUtils.getInstance(mActivity).getSession(), data);
            mActivity.putExtra(ConstantValue.INTENT_DATA, formatData);
        }

        mActivity.startActivity(ACT_WebView.class, ANIM_TYPE.RIGHT_IN);
    }

    /**
     * 跳转该页面
     */
    public static void startHere(YunFragment mFragment, String title, String data, boolean isUrl) {
        if (!TextUtils.isEmpty(title)) {
            mFragment.putExtra(INTENT_TITLE, title);
        } else {
            mFragment.putExtra(INTENT_TITLE, "");
        }
        mFragment.putExtra(INTENT_IS_URL, isUrl);
        // Same as the activity version, but reads preferences and the session through the
        // fragment's host activity.
        if (SpUtils.getInstance(mFragment.getActivity()).isNoLogin()) {
            mFragment.putExtra(ConstantValue.INTENT_DATA, data);
        } else {
            String formatData = HttpUrlUtil.formatH5Path(mFragment.getActivity(), SpUtils.getInstance(mFragment.getActivity()).getSession(), data);
            mFragment.putExtra(ConstantValue.INTENT_DATA, formatData);
        }
        mFragment.startActivity(ACT_WebView.class, ANIM_TYPE.RIGHT_IN);
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same rule: go back in web history first, and only leave
        // the screen when there is none.
        if (dradera_web_view.canGoBack()) {
            dradera_web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The web view handles the result first. If it then reports a reload URL, that URL is
        // formatted with the current session and loaded as a URL.
        dradera_web_view.onActivityResult(requestCode, resultCode, data);
        if (dradera_web_view.getReloadUrl() != null) {
            dradera_web_view.loadData(HttpUrlUtil.formatH5Path(getActivity(), SpUtils.getInstance(mContext).getSession(), dradera_web_view.getReloadUrl()), true);
        }
    }

    @Override
    public ImageView showBackBtn(ANIM_TYPE animType) {
        // Replaces the base back button with one that calls onBackPressed, so a tap also steps
        // back through web history first.
        return addLeftImageView(R.drawable.ic_title_back, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
