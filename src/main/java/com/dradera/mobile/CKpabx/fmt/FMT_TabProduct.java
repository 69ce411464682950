/*
 * Shows a paged, pull-to-refresh list of insurance plans from ProModuleApi.getProList, with a
 * filter fragment above it that shapes the query. initView sets up a shared ProListRequest with
 * default values, asks for the category list, binds each PlanItem row and starts a refresh.
 * requestNetData copies the base class's paging into that request, and netListener feeds the
 * parsed plans back into the base list. On a refresh, the listener also pushes filter or company
 * options into the filter fragment according to listType. The filter fragment's callback replaces
 * the request and re-runs the query, and a login broadcast, onResume and becoming visible each
 * call autoRefresh.
 */
package com.dradera.mobile.CKpabx.fmt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.google.gson.reflect.TypeToken;
import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.act.ACT_WebView;
import com.dradera.mobile.CKpabx.base.ConstantValue;
import com.dradera.mobile.CKpabx.base.DraderaYunBaseListFramgemt;
import com.dradera.mobile.CKpabx.net.ProModuleApi;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.dradera.mobile.CKpabx.net.base.ResponseBean;
import com.dradera.mobile.CKpabx.request.ProListRequest;
import com.dradera.mobile.CKpabx.response.FilterTypeBean;
import com.dradera.mobile.CKpabx.response.PlanItem;
import com.dradera.mobile.CKpabx.response.ProBaseInfo;
import com.dradera.mobile.CKpabx.response.ProListItem;
import com.dradera.mobile.CKpabx.response.ProProtectItem;
import com.dradera.mobile.CKpabx.utils.HttpUrlFindUtil;
import com.dradera.mobile.CKpabx.utils.HttpUrlProductUtil;
import com.dradera.mobile.CKpabx.widget.Custom_View;
import com.dradera.mobile.CKpabx.widget.DraderaTitleView;
import com.dradera.mobile.core.adapter.BaseAdapterHelper;
import com.dradera.mobile.core.adapter.QuickAdapter;
import com.dradera.mobile.core.annotation.ViewInject;
import com.dradera.mobile.core.pull.PullToRefreshListView;
import com.dradera.mobile.core.utils.GsonUtil;
import com.dradera.mobile.core.utils.StringUtils;

import java.util.List;

/**
 * 保险
 */
public class FMT_TabProduct extends DraderaYunBaseListFramgemt<PlanItem> implements View.OnClickListener {


    @ViewInject(R.id.product_title_view)
    DraderaTitleView product_title_view;

    @ViewInject(R.id.iv_to_top)
    ImageView iv_to_top;

    @Override
    public void initTitle() {
        setTitleView(product_title_view);
        addMiddleTextView(R.string.tab_produce, null);
        // The receiver registered here is removed in onDestroy, and each login-success broadcast
        // it receives calls autoRefresh so the list is reloaded.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, new IntentFilter(ConstantValue.ACTION_LOGIN_IS_SUCCESS));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
    }


    /**
     * Request object shared by requestNetData, getNetProList and the listType switches in both
     * listeners; the filter callback replaces it outright rather than editing it.
     */
    ProListRequest mProListRequest;


    QuickAdapter<PlanItem> mQuickAdapter;


    @Override
    public void initView() {

        mProListRequest = new ProListRequest(mContext);

        // Default query: category 0, filterId mirrors catId, order "0_0", company 0 and listType
        // 2. With listType 2, the category reply shows the type filter, while a product reply
        // shows neither the two-part nor the company filter, because that switch handles only 1
        // and 4.
        mProListRequest.catId = 0;
        mProListRequest.order = "0_0";
        mProListRequest.filterId = mProListRequest.catId;
        mProListRequest.companyId = 0;
        mProListRequest.listType = 2;

        //获取类型
        getCategoryList();

        mQuickAdapter = new QuickAdapter<PlanItem>(mContext, R.layout.item_pro_list) {
            @Override
            protected void convert(BaseAdapterHelper helper, final PlanItem item) {

                helper.setText(R.id.tv_pro_list_title, item.ProdCompleteName);
                helper.setVisible(R.id.tv_pro_list_recommend_icon, item.IsRecommend);

                // Only styles 0, 1 and 2 are handled; any other value leaves the activity icon
                // untouched by this method.
                switch (item.ActivityStyle) {
                    case 0:
                        helper.setVisible(R.id.tv_pro_list_activity_icon, false);
                        break;
                    case 1:
                        helper.setVisible(R.id.tv_pro_list_activity_icon, true);
                        helper.setText(R.id.tv_pro_list_activity_icon, getString(R.string.activity_present));
                        break;
                    case 2:
                        helper.setVisible(R.id.tv_pro_list_activity_icon, true);
                        helper.setText(R.id.tv_pro_list_activity_icon, getString(R.string.activity_subtrack));
                        break;
                }

                helper.setImageUrl(R.id.iv_pro_list_company, item.CompanyImgUrl,R.drawable.ic_company_default,R.drawable.ic_company_default);
                //推荐语
                if (!TextUtils.isEmpty(item.RecommendedReason)) {
                    helper.setVisible(R.id.tv_pro_list_recommend, true);
                    helper.setText(R.id.tv_pro_list_recommend, Html.fromHtml(item.RecommendedReason));
                } else {
                    helper.setVisible(R.id.tv_pro_list_recommend, false);
                }

                // Both base-info lines are hidden first, so a row with fewer entries never keeps
                // stale text; the loop then shows at most two, switching id to the second line
                // after the first pass. With three entries, only entries 0 and 1 appear.
                helper.setVisible(R.id.tv_pro_list_base_info_1, false);
                helper.setVisible(R.id.tv_pro_list_base_info_2, false);
                if (item.BaseInfoList != null) {
                    int id = R.id.tv_pro_list_base_info_1;
                    for (int i = 0; i < item.BaseInfoList.size() && i < 2; i++) {
                        ProBaseInfo info = item.BaseInfoList.get(i);
                        helper.setVisible(id, true);
                        helper.setText(id, info.Name + "：" + info.Summary);
                        id = R.id.tv_pro_list_base_info_2;
                    }
                }

                //产品保障内容
                for (int id : protectedLayoutId) {
                    helper.setVisible(id, false);
                }

                if (item.ProtectItemList != null) {
                    for (int i = 0; i < item.ProtectItemList.size() && i < 5; i++) {
                        ProProtectItem info = item.ProtectItemList.get(i);
                        helper.setVisible(protectedLayoutId[i], true);
                        helper.setText(protectedNameId[i], info.Name);
                        helper.setText(protectedContentId[i], info.Value);
                    }
                }

                helper.setText(R.id.tv_pro_list_sales, Html.fromHtml(getString(R.string.pro_list_sales, item.SaleCount)));

                helper.setText(R.id.tv_pro_list_praise, Html.fromHtml(getString(R.string.pro_list_praise, Double.toString(item.PraisePrecent))));


                // The struck original price is shown only when it differs from Price and is above
                // zero. For example, Price 99 and OriginalPrice 128 shows it, while OriginalPrice
                // 0, or equal prices, hides the row.
                if (item.Price != item.OriginalPrice && !(item.OriginalPrice <= 0)) {
                    helper.setVisible(R.id.rlayout_pro_list_price_3, true);
                    helper.setText(R.id.tv_pro_list_price_3, getString(R.string.pro_list_price_3, StringUtils.formatDouble(item.OriginalPrice)));
                } else {
                    helper.setVisible(R.id.rlayout_pro_list_price_3, false);
                }

                // The formatted price is split at the decimal point: the integer part goes to
                // price_1 and the point with its fraction goes to price_2. For example, "99.00"
                // becomes "99" and ".00". An empty string leaves both fields as they were.
                String price = StringUtils.formatDouble(item.Price);
                if (!TextUtils.isEmpty(price)) {

                    int index = price.indexOf(".");
                    helper.setText(R.id.tv_pro_list_price_1, getString(R.string.pro_list_price_1, price.substring(0, index)));
                    helper.setText(R.id.tv_pro_list_price_2, getString(R.string.pro_list_price_2, price.substring(index)));
                }

            }
        };

        setAdapter(mQuickAdapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped PlanItem's product and plan ids are stored as extras, and the same
                // ids build the H5 address opened in ACT_WebView with no title.
                PlanItem item = (PlanItem) parent.getAdapter().getItem(position);

                putExtra(ConstantValue.PRO_ID, item.ProdId);
                putExtra(ConstantValue.PLAN_ID, item.PlanId);

                String formatData = HttpUrlProductUtil.formatH5Path(mActivity, item.PlanId, item.ProdId);
                ACT_WebView.startHere(FMT_TabProduct.this, null, formatData, true);
            }
        });

        iv_to_top.setOnClickListener(this);
        ((PullToRefreshListView)getPullListView()).setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button becomes visible once the first visible row index passes
                // 2; only onClick hides it again.
                if (firstVisibleItem>2){
                  iv_to_top.setVisibility(View.VISIBLE);
                }
            }
        });
        ((PullToRefreshListView)getPullListView()).isTabProduct(true);
        ((PullToRefreshListView)getPullListView()).getFindMoreLayout().setOnClickListener(this);
        // The first load is started here; onResume and onHiddenChanged start later ones.
        autoRefresh();
    }

    int[] protectedLayoutId = {R.id.llayout_pro_list_protected_1,
            R.id.llayout_pro_list_protected_2,
            R.id.llayout_pro_list_protected_3,
            R.id.llayout_pro_list_protected_4,
            R.id.llayout_pro_list_protected_5
    };

    int[] protectedNameId = {R.id.tv_pro_list_protected_name_1,
            R.id.tv_pro_list_protected_name_2,
            R.id.tv_pro_list_protected_name_3,
            R.id.tv_pro_list_protected_name_4,
            R.id.tv_pro_list_protected_name_5};

    int[] protectedContentId = {R.id.tv_pro_list_protected_content_1,
            R.id.tv_pro_list_protected_content_2,
            R.id.tv_pro_list_protected_content_3,
            R.id.tv_pro_list_protected_content_4,
            R.id.tv_pro_list_protected_content_5};


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isHidden() is read after super, so the list reloads each time the tab is shown again,
        // not when it is hidden.
        if(!isHidden()){
            autoRefresh();
        }
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        autoRefresh();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh also refetches categories, so the type filter is rebuilt alongside the
        // first page.
        super.onRefresh();
        getCategoryList();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The filter fragment is looked up from the activity's fragment manager and set up only
        // once, on the first onStart. Later starts skip this because the field is no longer null.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fmt_pro_list_filter == null) {
            fmt_pro_list_filter = (FMT_ProListFilter) fm.findFragmentById(R.id.fmt_pro_list_filter);
            fmt_pro_list_filter.setOnFilterEvent(new FMT_ProListFilter.OnFilterEvent() {
                @Override
                public void onFilterEvent(ProListRequest mListRequest, String mFilterName) {

                    // The filter hands back a full request that replaces the shared one. onRefresh
                    // then resets the list and reloads categories, and getNetProList(true) fetches
                    // with the progress dialog shown.
                    mProListRequest = mListRequest;
                    onRefresh();
                    getNetProList(true);
                }
            }, mProListRequest);

            fmt_pro_list_filter.showSortItem();
        }
    }

    @ViewInject(R.id.fmt_pro_list_filter)
    FMT_ProListFilter fmt_pro_list_filter;


    /**
     * Set on each getNetProList call: true only from the filter callback, false from
     * requestNetData. onPreExecute and onFinished both read it, so a dialog opened for a request
     * is also closed for it.
     */
    boolean isNeedShowLoading = false;
    public NetListener netListener = new NetListener() {
        @Override
        public void onPreExecute(String methodName) {
            if (isNeedShowLoading) {
                toShowProgressMsg();
            }
        }

        @Override
        public void onAsyncParse(ResponseBean bean) {
        }

        @Override
        public void onSuccess(ResponseBean bean) {

            // A null parse result changes nothing here, and onFinished still ends the pull state.
            ProListItem item = GsonUtil.fromJson(bean.getData(), ProListItem.class);

            if (item != null) {

                //刷新时 展示计划选项
                if (getStatusType() == STATUS_TYPE.FRESHING) {

                    //返回第一页
                    getListView().setSelection(0);

                    switch (mProListRequest.listType) {
                        case 1:
                            fmt_pro_list_filter.showFilterTwo(item.FilterList, item.CompanyList);
                            break;
                        case 4:
                            fmt_pro_list_filter.showFilterOneByCompany(item.CompanyList);
                            break;
                    }

                }

                if (item.PlanItemList != null) {
                    // Total is passed with the page so the base class can page further; a reply
                    // without PlanItemList adds nothing.
                    notifyDataSetChanged(item.PlanItemList, item.Total);
                }
            }

        }

        @Override
        public void onFailed(ResponseBean bean) {
            setPullFailed(bean);
        }

        @Override
        public void onFinished(ResponseBean bean) {
            if (isNeedShowLoading) {
                toCloseProgressMsg();
            }
            setPullOver();
        }
    };

    @Override
    public int getPullListViewId() {
        return R.id.product_pull_listview;
    }

    @Override
    public void requestNetData() {
        // Paging is written into the shared request on every call, so a request swapped in by the
        // filter picks up the current page and size before it is sent.
        mProListRequest.pageIndex = mCurrentPage;
        mProListRequest.pageSize = mRows;

        getNetProList(false);
    }

    private void getNetProList(boolean showLoading) {

        this.isNeedShowLoading = showLoading;

        ProModuleApi.getInstance(mContext).getProList(netListener, mProListRequest);
    }


    @ViewInject(R.id.layout_no_data)
    Custom_View layout_no_data;

    @Override
    public void showNoDataView() {
        layout_no_data.setVisibility(View.VISIBLE);
        layout_no_data.setImageVisible(true);
        layout_no_data.setTextViewVisible(true);
        layout_no_data.setButtonVisible(false);
        layout_no_data.setImageResource(R.drawable.prompt_img_aberrant_normal_no_prodetail2x);
        layout_no_data.setTextViewText(R.string.no_data_product);
    }

    @Override
    public void hideNoDataView() {
        layout_no_data.setVisibility(View.GONE);
        layout_no_data.setImageVisible(false);
        layout_no_data.setTextViewVisible(false);
        layout_no_data.setButtonVisible(false);
    }

    @Override
    public boolean isCopyParentTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_tab_product;
    }

    /**
     * 获取产品类型 以及 面板
     */
    public void getCategoryList() {
        // The result is handled by netGetCategoryListener, which fills the type filter.
        ProModuleApi.getInstance(mContext).getCategoryList(netGetCategoryListener, 0, 0);
    }

    /**
     * 获取分类回调
     */
    public NetListener netGetCategoryListener = new NetListener() {
        @Override
        public void onPreExecute(String methodName) {
        }

        @Override
        public void onAsyncParse(ResponseBean bean) {
        }

        @Override
        public void onSuccess(ResponseBean bean) {
            List<FilterTypeBean> mCategory = GsonUtil.fromJson(bean.getData(), new TypeToken<List<FilterTypeBean>>() {
            });

            // Only listType 1 or 2 shows the type filter; with the default of 2 set in initView,
            // this branch runs.
            switch (mProListRequest.listType) {
                case 1:
                case 2:
                    fmt_pro_list_filter.showFilterOneByType(mCategory);
                    break;
            }


        }

        @Override
        public void onFailed(ResponseBean bean) {

        }

        @Override
        public void onFinished(ResponseBean bean) {

        }
    };

    BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            autoRefresh();
        }
    };
    private int findProductType = 2;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_to_top:
                // The list scrolls to the top only when the adapter has rows; in that case the
                // button is hidden until onScroll shows it again.
                if (mQuickAdapter!=null && mQuickAdapter.getCount()>0){
                    getListView().setSelection(0);
                    iv_to_top.setVisibility(View.INVISIBLE);
                }
                break;              
            // A tap on the pull list's find-more layout opens the H5 page built by HttpUrlFindUtil
            // in ACT_WebView, with a fixed title.
            case R.id.lr_findMore:
                String formatData = HttpUrlFindUtil.formatH5Path(mActivity, 1);
                ACT_WebView.startHere(this, "更多精选保险", formatData, true);
                break;
        }
    }
}
