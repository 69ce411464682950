/*
 * Shows the featured tab as a paged, pull-to-refresh list of subject entries, and opens an entry's
 * link in a web view when its row is tapped. autoRefresh first checks the network and swaps
 * between the list and a no-network view, then hands off to the base refresh. The base list class
 * calls requestNetData, which sets the page index and asks ProModuleApi for the list. mNetListener
 * passes each page's rows and total to notifyDataSetChanged, and a login broadcast or showing the
 * tab again triggers a reload.
 */
package com.dradera.mobile.CKzgrs.fmt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.act.ACT_WebView;
import com.dradera.mobile.CKzgrs.base.ConstantValue;
import com.dradera.mobile.CKzgrs.base.DraderaYunBaseListFramgemt;
import com.dradera.mobile.CKzgrs.net.ProModuleApi;
import com.dradera.mobile.CKzgrs.net.base.NetListener;
import com.dradera.mobile.CKzgrs.net.base.ResponseBean;
import com.dradera.mobile.CKzgrs.request.SpecialSubjectListRqs;
import com.dradera.mobile.CKzgrs.response.ChoiceSubjectBean;
import com.dradera.mobile.CKzgrs.response.SpecialSubjectListBean;
import com.dradera.mobile.CKzgrs.utils.NetUtil;
import com.dradera.mobile.CKzgrs.widget.Custom_View;
import com.dradera.mobile.CKzgrs.widget.DraderaTitleView;
import com.dradera.mobile.core.adapter.BaseAdapterHelper;
import com.dradera.mobile.core.adapter.QuickAdapter;
import com.dradera.mobile.core.annotation.ViewInject;
import com.dradera.mobile.core.pull.PullToRefreshListView;
import com.dradera.mobile.core.utils.GsonUtil;

/**
 * 精选
 */
public class FMT_TabRecommended extends DraderaYunBaseListFramgemt<ChoiceSubjectBean> {
    public QuickAdapter<ChoiceSubjectBean> mAdapter = null;
    @ViewInject(R.id.recommended_title_view)
    DraderaTitleView recommended_title_view;
    /**
     * This is the same view that getPullListViewId names; checkNet hides or shows it directly.
     */
    @ViewInject(R.id.recommended_pull_listview)
    PullToRefreshListView recommended_pull_listview;
    @ViewInject(R.id.layout_no_NetWork)
    Custom_View layout_no_NetWork;

    SpecialSubjectListRqs mSpecialSubjectListRequest;

    @Override
    public void initTitle() {
        setTitleView(recommended_title_view);
        addMiddleTextView(R.string.tab_recommended, null);
        // Login broadcasts reload the list, and onDestroy unregisters this receiver, so the two
        // calls must stay paired.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, new IntentFilter(ConstantValue.ACTION_LOGIN_IS_SUCCESS));
    }

    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            autoRefresh();
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
    }

    @Override
    public void onResume() {
        // Unlike the product tab, resuming does not reload; reloads come from initView, unhiding
        // and login.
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

    NetListener mNetListener = new NetListener() {
        @Override
        public void onPreExecute(String methodName) {

        }

        @Override
        public void onSuccess(ResponseBean bean) {
            // A null result or a null DataList leaves the list unchanged, while onFinished still
            // ends the pull state.
            SpecialSubjectListBean mSpecialSubjectlist = GsonUtil.fromJson(bean.getData(), new TypeToken<SpecialSubjectListBean>() {
            });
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

        @Override
        public void onAsyncParse(ResponseBean bean) {

        }
    };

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
        mAdapter = new QuickAdapter<ChoiceSubjectBean>(mActivity, R.layout.item_choice_subject) {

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
                Object item = parent.getAdapter().getItem(position);
                if (item instanceof ChoiceSubjectBean) {
                    ChoiceSubjectBean cBean = (ChoiceSubjectBean) item;
                    // Entries with no LinkUrl do nothing on tap. AdType 1 opens the page under
                    // SpTitle, and any other type opens it without a title.
                    if (cBean.LinkUrl != null) {
                        String url = cBean.LinkUrl;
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

    public void checkNet(Context context) {
        // When offline the list is hidden and the no-network view shows its image and text but no
        // button. Back online, the list returns and that view goes away.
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
        // Only the page index is set here; the page size is left to the request object.
        mSpecialSubjectListRequest.PageIndex = mCurrentPage;
        ProModuleApi.getInstance(mActivity).getAdvertisementList(mNetListener, mSpecialSubjectListRequest);
    }

    /**
     * The no-data hooks are empty, so an empty result adds no extra view on this tab.
     */
    @Override
    public void showNoDataView() {

    }

    @Override
    public void hideNoDataView() {

    }

    @Override
    public void autoRefresh() {
        // Runs the network check before every auto refresh so the visible view matches
        // connectivity. The base refresh runs whatever the check found.
        checkNet(mContext);
        super.autoRefresh();
    }
}
