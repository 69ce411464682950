/*
 * Shows the product tab as a paged, pull-to-refresh list of plans, with a filter fragment above
 * it, and opens a plan's web page when its row is tapped. initView sets up the shared
 * mProListRequest with starting values, builds the row adapter and starts the first load. The base
 * list class then calls requestNetData, which copies the page and row count into that same request
 * and sends it through ProModuleApi. The reply comes back to netListener, which on a refresh
 * rebuilds the filter panels and hands the plan rows to notifyDataSetChanged. Filter choices swap
 * in a new request object and reload. isNeedShowLoading is shared by getNetProList and the
 * listener, so a progress dialog opened in onPreExecute is closed in onFinished.
 */
package com.dradera.mobile.CKzgrs.fmt;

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
import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.act.ACT_WebView;
import com.dradera.mobile.CKzgrs.base.ConstantValue;
import com.dradera.mobile.CKzgrs.base.DraderaYunBaseListFramgemt;
import com.dradera.mobile.CKzgrs.net.ProModuleApi;
import com.dradera.mobile.CKzgrs.net.base.NetListener;
import com.dradera.mobile.CKzgrs.net.base.ResponseBean;
import com.dradera.mobile.CKzgrs.request.ProListRequest;
import com.dradera.mobile.CKzgrs.response.FilterTypeBean;
import com.dradera.mobile.CKzgrs.response.PlanItem;
import com.dradera.mobile.CKzgrs.response.ProBaseInfo;
import com.dradera.mobile.CKzgrs.response.ProListItem;
import com.dradera.mobile.CKzgrs.response.ProProtectItem;
import com.dradera.mobile.CKzgrs.utils.HttpUrlFindUtil;
import com.dradera.mobile.CKzgrs.utils.HttpUrlProductUtil;
import com.dradera.mobile.CKzgrs.widget.Custom_View;
import com.dradera.mobile.CKzgrs.widget.DraderaTitleView;
import com.dradera.mobile.core.adapter.BaseAdapterHelper;
import com.dradera.mobile.core.adapter.QuickAdapter;
import com.dradera.mobile.core.annotation.ViewInject;
import com.dradera.mobile.core.pull.PullToRefreshListView;
import com.dradera.mobile.core.utils.GsonUtil;
import com.dradera.mobile.core.utils.StringUtils;

import java.util.List;

public class FMT_TabProduct extends DraderaYunBaseListFramgemt<PlanItem> implements View.OnClickListener {
    @ViewInject(R.id.product_title_view)
    DraderaTitleView product_title_view;
    @ViewInject(R.id.layout_no_data)
    Custom_View layout_no_data;
    @ViewInject(R.id.iv_to_top)
    ImageView iv_to_top;

    private int findProductType = 2;
    @ViewInject(R.id.fmt_pro_list_filter)
    FMT_ProListFilter fmt_pro_list_filter;

    /**
     * Holds the page, page size, sort, category, company and list type for every list fetch. The
     * filter fragment's callback replaces it with a whole new object, and both listeners read its
     * listType when their reply arrives.
     */
    ProListRequest mProListRequest;
    QuickAdapter<PlanItem> mQuickAdapter;
    /**
     * Set by getNetProList before each request and read by netListener. Only filter-driven loads
     * pass true, so pull and paging loads run without a progress dialog.
     */
    boolean isNeedShowLoading = false;
    /**
     * These three arrays run in parallel: index i in each refers to the same one of five
     * protection rows. convert reads them with one index, so they must keep the same length and
     * order, and that length of five is also the row cap.
     */
    int[] protectedLayoutId = {R.id.llayout_pro_list_protected_1, R.id.llayout_pro_list_protected_2, R.id.llayout_pro_list_protected_3, R.id.llayout_pro_list_protected_4, R.id.llayout_pro_list_protected_5, };
    int[] protectedNameId = {R.id.tv_pro_list_protected_name_1, R.id.tv_pro_list_protected_name_2, R.id.tv_pro_list_protected_name_3, R.id.tv_pro_list_protected_name_4, R.id.tv_pro_list_protected_name_5, };
    int[] protectedContentId = {R.id.tv_pro_list_protected_content_1, R.id.tv_pro_list_protected_content_2, R.id.tv_pro_list_protected_content_3,
            R.id.tv_pro_list_protected_content_4, R.id.tv_pro_list_protected_content_5, };

    public NetListener netListener = new NetListener() {

        @Override
        public void onPreExecute(String methodName) {
            if (isNeedShowLoading) {
                toShowProgressMsg();
            }
        }

        @Override
        public void onSuccess(ResponseBean bean) {
            ProListItem item = GsonUtil.fromJson(bean.getData(), ProListItem.class);
            if (item != null) {
                // Only a refresh scrolls to the top and rebuilds the filter panels; load-more
                // pages leave the filters as they are.
                if (getStatusType() == STATUS_TYPE.FRESHING) {
                    getListView().setSelection(0);
                    // With listType 1 the filter shows product filters beside companies, with 4
                    // only companies, and any other value leaves the filter panels unchanged.
                    switch (mProListRequest.listType) {
                        case 1:
                            // 左边产品:右边公司
                            fmt_pro_list_filter.showFilterTwo(item.FilterList, item.CompanyList);
                            break;
                        case 4:
                            // 左边公司
                            fmt_pro_list_filter.showFilterOneByCompany(item.CompanyList);
                            break;
                        default:
                            break;
                    }
                }
                // A null PlanItemList leaves the list untouched, but onFinished still ends the
                // pull state.
                if (item.PlanItemList != null)
                    notifyDataSetChanged(item.PlanItemList, item.Total);
            }
        }

        @Override
        public void onFailed(ResponseBean bean) {
            setPullFailed(bean);
        }

        @Override
        public void onFinished(ResponseBean bean) {
            // Closes the dialog only if onPreExecute opened it for this request, so the open and
            // close calls stay paired.
            if (isNeedShowLoading) {
                toCloseProgressMsg();
            }
            setPullOver();
        }

        @Override
        public void onAsyncParse(ResponseBean bean) {

        }
    };

    /**
     * Category replies feed the type filter only while listType is 1 or 2. Failures are ignored,
     * so the filter keeps whatever it last showed.
     */
    public NetListener netGetCategoryListener = new NetListener() {
        @Override
        public void onPreExecute(String methodName) {
        }

        @Override
        public void onSuccess(ResponseBean bean) {
            List<FilterTypeBean> mCategory = GsonUtil.fromJson(bean.getData(), new TypeToken<List<FilterTypeBean>>() {
            });
            switch (mProListRequest.listType) {
                case 1:
                case 2:
                    fmt_pro_list_filter.showFilterOneByType(mCategory);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(ResponseBean bean) {

        }

        @Override
        public void onFinished(ResponseBean bean) {

        }

        @Override
        public void onAsyncParse(ResponseBean bean) {

        }
    };

    @Override
    public void initTitle() {
        setTitleView(product_title_view);
        addMiddleTextView(R.string.tab_produce, null);
        // A successful login broadcast reloads the list. onDestroy unregisters this receiver, so
        // the two calls must stay paired.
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
    public void initView() {
        // These are the starting values before any filter is chosen. filterId mirrors catId, and
        // listType 2 makes the category reply fill the type filter.
        mProListRequest = new ProListRequest(mContext);
        mProListRequest.catId = 0;
        mProListRequest.order = "0_0";
        mProListRequest.filterId = mProListRequest.catId;
        mProListRequest.companyId = 0;
        mProListRequest.listType = 2;
        // Fetches the filter categories alongside the first page of plans.
        getCategoryList();
        mQuickAdapter = new QuickAdapter<PlanItem>(mContext, R.layout.item_pro_list) {

            @Override
            protected void convert(BaseAdapterHelper helper, PlanItem item) {
                helper.setText(R.id.tv_pro_list_title, item.ProdCompleteName);

                // 推荐标识
                helper.setVisible(R.id.tv_pro_list_recommend_icon, item.IsRecommend);

                // 活动标识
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
                    default:
                        break;
                }

                // 公司图标
                helper.setImageUrl(R.id.iv_pro_list_company, item.CompanyImgUrl, R.drawable.ic_company_default, R.drawable.ic_company_default);

                // 推荐理由
                if (!TextUtils.isEmpty(item.RecommendedReason)) {
                    helper.setVisible(R.id.tv_pro_list_recommend, true);
                    helper.setText(R.id.tv_pro_list_recommend, Html.fromHtml(item.RecommendedReason));
                } else
                    helper.setVisible(R.id.tv_pro_list_recommend, false);

                // 产品信息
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

                // 保险责任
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

                // 销售量、好评率
                helper.setText(R.id.tv_pro_list_sales, Html.fromHtml(getString(R.string.pro_list_sales, item.SaleCount)));
                // PraisePrecent is turned into text with Double.toString before formatting, so
                // 98.5 appears as "98.5".
                helper.setText(R.id.tv_pro_list_praise, Html.fromHtml(getString(R.string.pro_list_praise, Double.toString(item.PraisePrecent))));

                // 价格
                if (item.Price != item.OriginalPrice && !(item.OriginalPrice <= 0)) {
                    helper.setVisible(R.id.rlayout_pro_list_price_3, true);
                    helper.setText(R.id.tv_pro_list_price_3, getString(R.string.pro_list_price_3, StringUtils.formatDouble(item.OriginalPrice)));
                } else {
                    helper.setVisible(R.id.rlayout_pro_list_price_3, false);
                }
                String price = StringUtils.formatDouble(item.Price);
                if (!TextUtils.isEmpty(price)) {
                    // The formatted price is split at its first "." into a whole part and a part
                    // that keeps the dot. "128.00" puts "128" in price_1 and ".00" in price_2.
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
                // The row is read through the list view's own adapter at the clicked position. The
                // plan and product ids are stored as extras and also go into the H5 path that the
                // web view opens without a title.
                PlanItem item = (PlanItem) parent.getAdapter().getItem(position);
                putExtra(ConstantValue.PRO_ID, item.ProdId);
                putExtra(ConstantValue.PLAN_ID, item.PlanId);

                String formatData = HttpUrlProductUtil.formatH5Path(mActivity, item.PlanId, item.ProdId);
                ACT_WebView.startHere(FMT_TabProduct.this, null, formatData, true);
            }
        });
        iv_to_top.setOnClickListener(this);
        ((PullToRefreshListView) getPullListView()).setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The to-top button appears once the first visible row index passes 2. Scrolling
                // back up never hides it; only a tap on it in onClick does.
                if (firstVisibleItem > 2) {
                    iv_to_top.setVisibility(View.VISIBLE);
                }
            }
        });

        ((PullToRefreshListView) getPullListView()).isTabProduct(true);
        ((PullToRefreshListView) getPullListView()).getFindMoreLayout().setOnClickListener(this);
        autoRefresh();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reads isHidden() rather than the parameter, and reloads each time the tab becomes
        // visible again.
        if (!isHidden()) {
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
        // Reloads on every resume, so the list also refreshes after returning from a web page.
        autoRefresh();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh also fetches the filter categories again.
        getCategoryList();
    }


    @Override
    public void onStart() {
        super.onStart();

        FragmentManager fm = getActivity().getSupportFragmentManager();
        // The filter fragment is looked up in the activity's fragment manager only when injection
        // left the field null, so the callback is attached once. The callback relies on
        // mProListRequest already being set by initView. Each filter choice replaces the request,
        // runs onRefresh (which also refetches categories) and then a list load with a progress
        // dialog.
        if (fmt_pro_list_filter == null) {
            fmt_pro_list_filter = (FMT_ProListFilter) fm.findFragmentById(R.id.fmt_pro_list_filter);
            fmt_pro_list_filter.setOnFilterEvent(new FMT_ProListFilter.OnFilterEvent() {
                @Override
                public void onFilterEvent(ProListRequest mListRequest, String mFilterName) {
                    FMT_TabProduct.this.mProListRequest = mListRequest;
                    onRefresh();
                    getNetProList(true);
                }
            }, mProListRequest);
            fmt_pro_list_filter.showSortItem();
        }
    }

    @Override
    public int getPullListViewId() {
        return R.id.product_pull_listview;
    }

    @Override
    public boolean isCopyParentTitle() {
        return false;
    }

    @Override
    public void requestNetData() {
        // mCurrentPage and mRows come from the base list class and are copied into the shared
        // request just before each fetch.
        mProListRequest.pageIndex = mCurrentPage;
        mProListRequest.pageSize = mRows;
        getNetProList(false);
    }

    private void getNetProList(boolean showLoading) {
        isNeedShowLoading = showLoading;

        ProModuleApi.getInstance(mContext).getProList(netListener, mProListRequest);
    }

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
        // All the no-data parts are reset to hidden so that they do not linger once rows arrive.
        layout_no_data.setVisibility(View.GONE);
        layout_no_data.setImageVisible(false);
        layout_no_data.setTextViewVisible(false);
        layout_no_data.setButtonVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_tab_product;
    }


    public void getCategoryList() {
        // The reply goes to netGetCategoryListener, which fills the filter according to listType.
        ProModuleApi.getInstance(mContext).getCategoryList(netGetCategoryListener, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_to_top:
                // Jumps to the top only when the list has rows, then hides the button again.
                if (mQuickAdapter != null && mQuickAdapter.getCount() > 0) {
                    getListView().setSelection(0);
                    iv_to_top.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.lr_findMore: {
                // Opens the find-more web page built by HttpUrlFindUtil, with a fixed title.
                String formatData = HttpUrlFindUtil.formatH5Path(mActivity, 1);
                ACT_WebView.startHere(this, "更多精选保险", formatData, true);
                break;
            }
            default:
                break;
        }
    }
}
