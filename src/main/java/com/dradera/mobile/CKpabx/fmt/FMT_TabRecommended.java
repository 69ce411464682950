/*
 * Shows a paged, pull-to-refresh list of advertisement subjects from
 * ProModuleApi.getAdvertisementList, and each row opens its link in ACT_WebView. initView builds
 * the request and adapter and calls autoRefresh, which swaps the list for a no-network placeholder
 * when there is no connection, then lets the base class load. requestNetData sets the page index
 * on the shared request, and mNetListener hands parsed subjects back to the base list. A login
 * broadcast and becoming visible again both call autoRefresh.
 */
package com.dradera.mobile.CKpabx.fmt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.act.ACT_WebView;
import com.dradera.mobile.CKpabx.base.ConstantValue;
import com.dradera.mobile.CKpabx.base.DraderaYunBaseListFramgemt;
import com.dradera.mobile.CKpabx.net.ProModuleApi;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.dradera.mobile.CKpabx.net.base.ResponseBean;
import com.dradera.mobile.CKpabx.request.SpecialSubjectListRqs;
import com.dradera.mobile.CKpabx.response.ChoiceSubjectBean;
import com.dradera.mobile.CKpabx.response.SpecialSubjectListBean;
import com.dradera.mobile.CKpabx.utils.NetUtil;
import com.dradera.mobile.CKpabx.widget.Custom_View;
import com.dradera.mobile.CKpabx.widget.DraderaTitleView;
import com.dradera.mobile.core.adapter.BaseAdapterHelper;
import com.dradera.mobile.core.adapter.QuickAdapter;
import com.dradera.mobile.core.annotation.ViewInject;
import com.dradera.mobile.core.pull.PullToRefreshListView;
import com.dradera.mobile.core.utils.GsonUtil;

/**
 * 推荐
 */
public class FMT_TabRecommended extends DraderaYunBaseListFramgemt<ChoiceSubjectBean> {
    public QuickAdapter<ChoiceSubjectBean> mAdapter = null;
    @ViewInject(R.id.recommended_title_view)
    DraderaTitleView recommended_title_view;
    SpecialSubjectListRqs mSpecialSubjectListRequest;

    @Override
    public void initTitle() {
        setTitleView(recommended_title_view);
        addMiddleTextView(R.string.tab_recommended, null);
        // This registration is undone in onDestroy; while registered, each login-success broadcast
        // calls autoRefresh.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, new IntentFilter(ConstantValue.ACTION_LOGIN_IS_SUCCESS));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
    }

    @ViewInject(R.id.layout_no_NetWork)
    Custom_View layout_no_NetWork;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            autoRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean isCopyParentTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_tab_recommended;
    }

    @Override
    public void initView() {
        mSpecialSubjectListRequest = new SpecialSubjectListRqs(mContext);
        // Each row shows title, description, image and a "newest" marker taken straight from
        // ChoiceSubjectBean.
        mAdapter = new QuickAdapter<ChoiceSubjectBean>(mActivity,
                R.layout.item_choice_subject) {
            @Override
            protected void convert(BaseAdapterHelper helper, ChoiceSubjectBean item) {
                helper.setText(R.id.tv_title, item.AdName);
                helper.setText(R.id.tv_summary, item.Description);
                helper.setVisible(R.id.tv_newest, item.IsNew);
                helper.setImageUrl(R.id.iv_image, item.ImgUrl);

            }
        };
        setAdapter(mAdapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Items that are not ChoiceSubjectBean, or whose LinkUrl is null, do nothing.
                // AdType 1 opens the link with SpTitle as its title; any other type opens it
                // untitled.
                Object item = parent.getAdapter().getItem(position);
                if (item instanceof ChoiceSubjectBean) {
                    ChoiceSubjectBean cBean = (ChoiceSubjectBean) item;
                    if (cBean.LinkUrl != null) {
                        String url = cBean.LinkUrl;
                        // 类型为1时带上标题
                        if (cBean.AdType == 1) {
                            ACT_WebView.startHere(FMT_TabRecommended.this, cBean.SpTitle, url, true);
                        } else {
                            ACT_WebView.startHere(FMT_TabRecommended.this, null, url, true);
                        }
                    }
                }
            }
        });

        ((PullToRefreshListView) getPullListView()).isTabProduct(false);
        autoRefresh();
    }

    @Override
    public void autoRefresh() {
        // The network check runs before the base refresh. Without a connection, the list is hidden
        // and the placeholder is shown, but super.autoRefresh is still called.
        checkNet(mContext);
        super.autoRefresh();
    }

    BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            autoRefresh();
        }
    };

    @ViewInject(R.id.recommended_pull_listview)
    PullToRefreshListView recommended_pull_listview;

    /**
     * Toggles between the list and the no-network placeholder. When offline, the placeholder is
     * given its image and text with the button hidden; when online, only visibility changes.
     */
    public void checkNet(Context context) {
        if (NetUtil.checkNet(context)) {
            recommended_pull_listview.setVisibility(View.VISIBLE);
            layout_no_NetWork.setVisibility(View.GONE);
        } else {
            recommended_pull_listview.setVisibility(View.GONE);
            layout_no_NetWork.setVisibility(View.VISIBLE);
            layout_no_NetWork.setImageVisible(true);
            layout_no_NetWork.setImageResource(R.drawable.prompt_img_wf_normal2x);
            layout_no_NetWork.setTextViewVisible(true);
            layout_no_NetWork.setTextViewText(R.string.noNetWork);
            layout_no_NetWork.setButtonVisible(false);
        }
    }

    /**
     * Left empty, so the base class's no-data callbacks show nothing on this tab.
     */
    @Override
    public void showNoDataView() {
    }

    @Override
    public void hideNoDataView() {

    }


    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    @Override
    public int getPullListViewId() {
        return R.id.recommended_pull_listview;
    }

    @Override
    public void requestNetData() {
        // Only PageIndex is set from the base paging, and the page size stays whatever the request
        // already holds.
        mSpecialSubjectListRequest.PageIndex = mCurrentPage;
        ProModuleApi.getInstance(mActivity).getAdvertisementList(mNetListener, mSpecialSubjectListRequest);
    }

    NetListener mNetListener = new NetListener() {
        @Override
        public void onPreExecute(String methodName) {
        }

        @Override
        public void onAsyncParse(ResponseBean bean) {
        }

        @Override
        public void onSuccess(ResponseBean bean) {

            SpecialSubjectListBean mSpecialSubjectlist = GsonUtil.fromJson(bean.getData(), new TypeToken<SpecialSubjectListBean>() {
            });

            // A null parse result or missing DataList leaves the list unchanged; onFinished still
            // ends the pull state.
            if (mSpecialSubjectlist != null && mSpecialSubjectlist.DataList != null) {
                notifyDataSetChanged(mSpecialSubjectlist.DataList, mSpecialSubjectlist.Total);
            }
        }

        @Override
        public void onFailed(ResponseBean bean) {
            setPullFailed(bean);
        }

        @Override
        public void onFinished(ResponseBean bean) {
            setPullOver();
        }
    };
}
