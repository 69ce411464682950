/*
 * Shows HTML content or a web page in an HWebView, where the title-bar back button and the
 * hardware Back key step back through web history before leaving. Callers use startHere, which
 * stores the title, content and an is-URL flag as extras. When a user is logged in, the content is
 * first passed through HttpUrlUtil.formatH5Path with the stored session. init reads the same keys
 * back. onActivityResult forwards results to the view and reloads its reload URL, formatted again
 * with the session.
 */
package com.dradera.mobile.CKzgrs.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.base.ConstantValue;
import com.dradera.mobile.CKzgrs.base.DraderaBaseActivity;
import com.dradera.mobile.CKzgrs.utils.HttpUrlUtil;
import com.dradera.mobile.CKzgrs.utils.SpUtils;
import com.dradera.mobile.CKzgrs.widget.HWebView;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.annotation.ViewInject;
import com.dradera.mobile.core.fragment.YunFragment;

/**
 * 加载H5
 */
public class ACT_WebView extends DraderaBaseActivity {
    @ViewInject(R.id.dradera_web_view)
    HWebView                    dradera_web_view;
    @ViewInject(R.id.llayout_no_data)
    LinearLayout                llayout_no_data;
    @ViewInject(R.id.tv_alert)
    TextView                    tv_alert;
    /**
     * Extra keys shared by startHere, which writes them, and init, which reads them.
     */
    public static final String  INTENT_TITLE = "wb_title";
    public static final String  INTENT_IS_URL = "is_url";

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_webview;
    }

    @Override
    public void init() {
        String title = getIntent().getStringExtra(INTENT_TITLE);
        String data = getIntent().getStringExtra(ConstantValue.INTENT_DATA);
        // Without the extra, the data is loaded with isUrl false.
        boolean isUrl = getIntent().getBooleanExtra(INTENT_IS_URL, false);
        showBackBtn(ANIM_TYPE.RIGHT_OUT);
        // With an empty title, the child at index 1 of the left title area is removed when that
        // area has exactly two children.
        if (!TextUtils.isEmpty(title)) {
            ((DraderaBaseActivity)mContext).addLeftTextView(title, null);
        } else if(((DraderaBaseActivity)mContext).getTitleView().getLeftLayout().getChildCount()==2){
            ((DraderaBaseActivity)mContext).getTitleView().getLeftLayout().removeViewAt(1);
        }
        dradera_web_view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isBack = false;
                // Acting only on ACTION_DOWN avoids a second goBack on key release; returning
                // false when there is no history lets Back reach the activity.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && dradera_web_view.canGoBack()) {
                    dradera_web_view.goBack(); // goBack()表示返回WebView的上一页面
                    isBack = true;
                }
                return isBack;
            }
        });
        dradera_web_view.setDraderaActicity(this);
        dradera_web_view.loadData(data, isUrl);
    }

    @Override
    protected void onDestroy() {
        // Detaches child views and hides the view before destroy(), then clears the field; the
        // null check guards against an already cleared view.
        if(dradera_web_view!=null){
            dradera_web_view.removeAllViews();
            dradera_web_view.setVisibility(View.GONE);
            dradera_web_view.destroy();
            dradera_web_view = null;
        }
        super.onDestroy();
    }

    public static void startHere(YunActivity mActivity, String title, String data, boolean isUrl) {
        // The title key is always set, with "" standing in for a null or empty title.
        if (!TextUtils.isEmpty(title)) {
            mActivity.putExtra(INTENT_TITLE, title);
        } else {
            mActivity.putExtra(INTENT_TITLE, "");
        }
        mActivity.putExtra(INTENT_IS_URL, isUrl);
        // When no user is logged in, the data is passed unchanged; otherwise formatH5Path combines
        // it with the stored session.
        if (SpUtils.getInstance(mActivity).isNoLogin()) {
            mActivity.putExtra(ConstantValue.INTENT_DATA, data);
        } else {
            String formatData = HttpUrlUtil.formatH5Path(mActivity, SpUtils.getInstance(mActivity).getSession(), data);
            mActivity.putExtra(ConstantValue.INTENT_DATA, formatData);
        }
        mActivity.startActivity(ACT_WebView.class, ANIM_TYPE.RIGHT_IN);
    }

    /**
     * Same as the activity overload, but SpUtils and formatH5Path use the fragment's host
     * activity.
     */
    public static void startHere(YunFragment mFragment, String title, String data, boolean isUrl) {
        if (!TextUtils.isEmpty(title)) {
            mFragment.putExtra(INTENT_TITLE, title);
        } else {
            mFragment.putExtra(INTENT_TITLE, "");
        }
        mFragment.putExtra(INTENT_IS_URL, isUrl);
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
        // Matches the key listener: steps back through web history first and leaves the screen
        // only when there is none.
        if (dradera_web_view.canGoBack()) {
            dradera_web_view.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The web view receives every activity result first, and may set the reload URL checked
        // next.
        dradera_web_view.onActivityResult(requestCode, resultCode, data);
        // Whenever a reload URL is present, it is formatted again with the current session and
        // loaded as a URL.
        if (dradera_web_view.getReloadUrl() != null) {
            dradera_web_view.loadData(HttpUrlUtil.formatH5Path(getActivity(), SpUtils.getInstance(mContext).getSession(),dradera_web_view.getReloadUrl()), true);
        }
    }

    /**
     * 显示返回按钮，点击时执行onBackPressed
     */
    @Override
    public ImageView showBackBtn(ANIM_TYPE animType) {
        // Routes the title-bar back image through onBackPressed, so it steps back through web
        // history the same way as the hardware key.
        return addLeftImageView(R.drawable.ic_title_back, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
