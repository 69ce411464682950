/*
 * Provides the filter bar above a product list, with a sort header, a first filter header
 * (category or insurance company) and a right-side filter panel, each opening a popup. The host
 * calls setOnFilterEvent first, since every later method reads or writes mRequest. It then calls
 * showSortItem, showFilterOneByType or showFilterOneByCompany, and showFilterTwo to build the
 * adapters and the result slots that the popups use. Picks made in a popup are written into the
 * shared ProListRequest and passed back through OnFilterEvent, so the host can reload the list.
 */
package com.dradera.mobile.CKzgrs.fmt;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.base.DraderaBaseFragment;
import com.dradera.mobile.CKzgrs.request.ProListRequest;
import com.dradera.mobile.CKzgrs.response.FilterTypeBean;
import com.dradera.mobile.CKzgrs.response.ProFilterItem;
import com.dradera.mobile.CKzgrs.response.ProFilterItemOpt;
import com.dradera.mobile.CKzgrs.widget.CheckFilterText;
import com.dradera.mobile.CKzgrs.widget.FilterItemView;
import com.dradera.mobile.core.adapter.BaseAdapterHelper;
import com.dradera.mobile.core.adapter.QuickAdapter;
import com.dradera.mobile.core.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FMT_ProListFilter extends DraderaBaseFragment implements View.OnClickListener{
    @ViewInject(R.id.llayout_pro_list_filter_1) LinearLayout llayout_pro_list_filter_1; //商品列表过滤
    @ViewInject(R.id.llayout_pro_list_filter_2) LinearLayout llayout_pro_list_filter_2; // 过滤条件1
    @ViewInject(R.id.llayout_pro_list_filter_3) LinearLayout llayout_pro_list_filter_3; // 右侧筛选

    @ViewInject(R.id.tv_pro_list_filter_1) TextView tv_pro_list_filter_1;
    @ViewInject(R.id.tv_pro_list_filter_2) TextView tv_pro_list_filter_2;
    @ViewInject(R.id.tv_pro_list_filter_3) TextView tv_pro_list_filter_3;

    /**
     * Receives the updated request after each pick; onClickEvent does nothing while this or
     * mRequest is null.
     */
    OnFilterEvent mOnFilterEvent;
    /**
     * Shared with the host and changed in place; the same object is passed back in every callback.
     */
    ProListRequest mRequest;

    /**
     * Only the most recently opened popup is held, whichever of the three kinds it is.
     */
    PopupWindow popupWindow;
    QuickAdapter<String> mSortAdapter; // 排序使用
    /**
     * Holds either the category adapter or the company adapter, whichever was built last.
     */
    QuickAdapter mFilterOneAdapter;

    List<String> sortNameList; // 排序文字
    List<String> sortValueList;// 排序值

    List<FilterTypeBean> mFilterTypeList; // 筛选条件1 分类
    List<ProFilterItemOpt> mFilterCompanyList;// 筛选条件1 保险公司
    List<ProFilterItem> mProFilterItem; // 筛选条件2
    /**
     * One slot per right-panel row, with the company row first when there is one; each
     * FilterItemView shows its slot and getFilterResult overwrites it.
     */
    private List<ProFilterItemOpt> mCurFilterResult;// 筛选结果

    public interface OnFilterEvent {
        public void onFilterEvent(ProListRequest request, String toolbarTitle);
    }

    /**
     * Must run before any show method, because they dereference mRequest without a null check.
     */
    public void setOnFilterEvent(OnFilterEvent mOnFilterEvent, ProListRequest mRequest){
        this.mOnFilterEvent = mOnFilterEvent;
        this.mRequest = mRequest;
    }

    @Override
    public boolean isCopyParentTitle() {
        return true;
    }

    @Override
    public void initTitle() {}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        llayout_pro_list_filter_1.setOnClickListener(this);
        llayout_pro_list_filter_2.setOnClickListener(this);
        llayout_pro_list_filter_3.setOnClickListener(this);

        // The two arrays are parallel by index: sortNameList.get(i) is the label for order value
        // sortValueList.get(i).
        sortNameList = Arrays.asList(getResources().getStringArray(R.array.pro_list_sort_name));
        sortValueList = Arrays.asList(getResources().getStringArray(R.array.pro_list_sort_value));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_pro_list_filter;
    }

    /**
     * Resets the order to the first option and builds the adapter that marks the row matching the
     * current order.
     */
    public void showSortItem() {
        llayout_pro_list_filter_1.setClickable(true);
        tv_pro_list_filter_1.setText(sortNameList.get(0));
        mRequest.order = sortValueList.get(0);

        mSortAdapter = new QuickAdapter<String>(mContext, R.layout.item_filter_check, sortNameList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                CheckFilterText cText = helper.getView(R.id.cft_view);
                cText.setText(item);
                // The selected row is worked out from mRequest.order on each bind, so a later
                // change of order shows up without rebuilding the adapter. An order not in the
                // value list falls back to the first option.
                int index = sortValueList.indexOf(mRequest.order);
                if (index < 0) {
                    index = 0;
                }
                if(item.equals(sortNameList.get(index))) {
                    cText.setSelected(true);
                } else {
                    cText.setSelected(false);
                }
            }
        };
    }

    /**
     * 显示过滤1
     * @param name
     */
    private void showFilterOne(String name) {
        llayout_pro_list_filter_2.setVisibility(View.VISIBLE);
        llayout_pro_list_filter_2.setClickable(true);
        tv_pro_list_filter_2.setText(name);
    }

    /**
     * Takes only the first non-empty list, because later calls are ignored once mFilterTypeList is
     * set. The header shows a default label unless an entry's Id matches the request's filterId.
     */
    public void showFilterOneByType(List<FilterTypeBean> mFilterList) {
        if(mFilterTypeList == null && mFilterList != null && mFilterList.size() > 0) {
            mFilterTypeList = mFilterList;
            showFilterOne("保险分类");
            for(FilterTypeBean opt : mFilterList) {
                if(opt.Id == mRequest.filterId) {
                    showFilterOne(opt.Name);
                    break;
                }
            }
            mFilterOneAdapter = new QuickAdapter<FilterTypeBean>(mContext, R.layout.item_filter_check, mFilterList) {
                @Override
                protected void convert(BaseAdapterHelper helper, FilterTypeBean item) {
                    CheckFilterText cText = helper.getView(R.id.cft_view);
                    // Entries with a non-zero Parent are indented with spaces so that they appear
                    // as children of their parent category.
                    if(item.Parent != 0) {
                        cText.setText("        " + item.Name);
                    } else {
                        cText.setText(item.Name);
                    }
                    if(item.Id == mRequest.filterId) {
                        cText.setSelected(true);
                    }else {
                        cText.setSelected(false);
                    }
                }
            };
        }
    }

    /**
     * Like showFilterOneByType, this only acts on the first non-empty list; a row is marked when
     * its Id equals mRequest.companyId.
     */
    public void showFilterOneByCompany(List<ProFilterItemOpt> mFilterList) {
        if(mFilterCompanyList == null && mFilterList != null && mFilterList.size() > 0) {
            mFilterCompanyList = mFilterList;
            showFilterOne("保险公司");
            mFilterOneAdapter = new QuickAdapter<ProFilterItemOpt>(mContext, R.layout.item_filter_check, mFilterList) {
                @Override
                protected void convert(BaseAdapterHelper helper, ProFilterItemOpt item) {
                    CheckFilterText cText = helper.getView(R.id.cft_view);
                    cText.setText(item.Name);
                    if(item.Id == mRequest.companyId) {
                        cText.setSelected(true);
                    }else {
                        cText.setSelected(false);
                    }
                }
            };
        }
    }

    /**
     * 显示过滤2
     * @param mFilterItem
     * @param mCompanyList
     */
    public void showFilterTwo(List<ProFilterItem> mFilterItem,  List<ProFilterItemOpt> mCompanyList) {
        // The slot count is the number of filter items plus one when a non-empty company list is
        // present. For example, 3 items and some companies give 4 slots. Slots are only created
        // while mCurFilterResult is null, so earlier picks survive later calls.
        llayout_pro_list_filter_3.setVisibility(View.VISIBLE);
        llayout_pro_list_filter_3.setClickable(true);

        this.mProFilterItem = mFilterItem;
        // An empty company list has no company row, so it is held as none.
        this.mFilterCompanyList = mCompanyList != null && mCompanyList.size() > 0 ? mCompanyList : null;

        int count = 0;
        if(mProFilterItem != null) {
            count = mProFilterItem.size();
        }
        if(mFilterCompanyList != null) {
            count ++;
        }

        if(mCurFilterResult == null) {
            mCurFilterResult = new ArrayList<>(count);
            for(int i=0;i<count;i++) {
                mCurFilterResult.add(new ProFilterItemOpt());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The three headers are cleared first so that only the tapped one is highlighted. A tap on
        // any header while a popup is showing only closes that popup.
        llayout_pro_list_filter_1.setSelected(false);
        llayout_pro_list_filter_2.setSelected(false);
        llayout_pro_list_filter_3.setSelected(false);
        switch (v.getId()) {
            case R.id.llayout_pro_list_filter_1: // 排序
                llayout_pro_list_filter_1.setSelected(true);
                if(popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showSortPop(mSortAdapter, v);
                }
                break;

            case R.id.llayout_pro_list_filter_2: // 筛选条件1
                llayout_pro_list_filter_2.setSelected(true);
                if(popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showSortPop(mFilterOneAdapter, v);
                }
                break;

            case R.id.llayout_pro_list_filter_3: // 右侧筛选
                llayout_pro_list_filter_3.setSelected(true);
                if(popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showFilterPop(v);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds a full-screen popup below the fragment's root view. A tap on the dimmed background
     * closes it; a row tap is routed to onClickEvent with the header that opened it.
     */
    public void showSortPop(final QuickAdapter mAdapter, final View parentView) {
        final View contentV = LayoutInflater.from(mContext).inflate(R.layout.filter_pop, null);
        ListView listView = (ListView)contentV.findViewById(R.id.listview);
        listView.setAdapter(mAdapter);
        contentV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // parentView tells onClickEvent which list the position belongs to.
                onClickEvent(parentView, position);
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(contentV, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the header's highlight however the popup was closed.
                parentView.setSelected(false);
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_translucence)));
        popupWindow.showAsDropDown(getView());
    }

    /**
     * Applies a pick from the sort or first-filter popup to mRequest and notifies the host. The
     * title argument is only non-null for listType 1 category picks.
     */
    public void onClickEvent(View view, int position) {
        if(mOnFilterEvent != null && mRequest != null) {
            switch (view.getId()) {
                case R.id.llayout_pro_list_filter_1:
                    tv_pro_list_filter_1.setText(sortNameList.get(position));
                    mRequest.order = sortValueList.get(position);
                    mOnFilterEvent.onFilterEvent(mRequest, null);
                    break;

                case R.id.llayout_pro_list_filter_2:
                    String name = null;
                    // For listType 1 a new category also clears company, filter-item string and
                    // right-panel results, because those choices belong to the old category.
                    // listType 2 only changes the category.
                    if(mRequest.listType == 1 || mRequest.listType == 2) {
                        if(mRequest.listType == 1) {
                            name = mFilterTypeList.get(position).Name;
                            mRequest.companyId = null;
                            mRequest.filterItem = null;
                            mCurFilterResult = null;
                        }
                        mRequest.filterId = mFilterTypeList.get(position).Id;
                        // catId is kept equal to filterId.
                        mRequest.catId = mRequest.filterId;
                        tv_pro_list_filter_2.setText(mFilterTypeList.get(position).Name);
                    } else if(mRequest.listType == 4) {
                        mRequest.companyId = mFilterCompanyList.get(position).Id;
                        tv_pro_list_filter_2.setText(mFilterCompanyList.get(position).Name);
                    }
                    mOnFilterEvent.onFilterEvent(mRequest, name);
                    break;

                default:

                    break;
            }
        }
    }

    /**
     * The panel is as wide as R.dimen.filter_width and as tall as the screen minus the status bar.
     * It is placed at the top right, just below the status bar.
     */
    public void showFilterPop(final View parentView) {
        View contentV = createFilterView();

        int screenH = getResources().getDisplayMetrics().heightPixels;
        int statusBarHeight = getStatusBarHeight();

        popupWindow = new PopupWindow(contentV,
                getResources().getDimensionPixelSize(R.dimen.filter_width),
                screenH - statusBarHeight, true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreWindowAlpha();
                parentView.setSelected(false);
            }
        });

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the whole activity while the panel is open; the dismiss listener restores full
        // opacity.
        params.alpha = 0.7f;
        getActivity().getWindow().setAttributes(params);

        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_translucence)));
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(parentView, Gravity.TOP|Gravity.RIGHT, 0 , getStatusBarHeight());
    }

    /**
     * Rebuilds mRequest.filterItem from the panel rows, which appear in the same order as the
     * result slots. With a company row, child 0 sets companyId and the item rows start at 1. For
     * item serials 3 and 5 with chosen ids 12 and 7, the string becomes "3_12_5_7". A chosen Id of
     * 0 adds nothing, and if every id is 0 the string stays null.
     */
    public void getFilterResult() {
        mRequest.filterItem = null;
        LinearLayout llayout_filter_content = (LinearLayout)popupWindow.getContentView().findViewById(R.id.llayout_filter_content);
        int count = llayout_filter_content.getChildCount();
        int index = 0;
        if(mFilterCompanyList != null)  {
            FilterItemView item = (FilterItemView)llayout_filter_content.getChildAt(index);
            mCurFilterResult.set(index, item.getFilterResult());
            mRequest.companyId = item.getFilterResult().Id;
            index ++;
        }
        for(int i=index; i<count;i++) {
            FilterItemView item = (FilterItemView)llayout_filter_content.getChildAt(i);
            ProFilterItemOpt opt = item.getFilterResult();
            mCurFilterResult.set(i, opt);
            if(opt.Id != 0) {
                if(mRequest.filterItem != null){
                    mRequest.filterItem += "_";
                } else {
                    mRequest.filterItem = "";
                }
                // i - index maps the child position back to its ProFilterItem, skipping the
                // company row.
                mRequest.filterItem += mProFilterItem.get(i-index).Serial + "_" + opt.Id;
            }
        }
    }

    public View.OnClickListener mFilterOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_filter_close: // 关闭筛选
                    popupWindow.dismiss();
                    break;

                case R.id.btn_filter_sure: // 确定
                    // The popup is dismissed first, but its content view is still held, so
                    // getFilterResult can still read the rows.
                    popupWindow.dismiss();
                    getFilterResult();
                    mOnFilterEvent.onFilterEvent(mRequest, null);
                    break;

                default:

                    break;
            }
        }
    };

    /**
     * Builds one FilterItemView per row, each bound to its result slot, so showFilterTwo must have
     * created mCurFilterResult before this runs.
     */
    private View createFilterView() {
        View contentV = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_right, null);
        contentV.findViewById(R.id.iv_filter_close).setOnClickListener(mFilterOnClick);
        contentV.findViewById(R.id.btn_filter_sure).setOnClickListener(mFilterOnClick);
        LinearLayout llayout_filter_content = (LinearLayout)contentV.findViewById(R.id.llayout_filter_content);

        if(mFilterCompanyList != null && mFilterCompanyList.size() > 0) {
            FilterItemView companyFilterView = new FilterItemView(mContext);
            companyFilterView.setData(getString(R.string.insurance_company), mCurFilterResult.get(0), mFilterCompanyList);
            llayout_filter_content.addView(companyFilterView);
        }

        if(mProFilterItem != null && mProFilterItem.size() > 0) {
            // 结果列表中的首项留给保险公司（若有）
            int i = mFilterCompanyList != null ? 1 : 0;
            for(ProFilterItem item : mProFilterItem) {
                FilterItemView itemView = new FilterItemView(mContext);
                itemView.setData(item.Name, mCurFilterResult.get(i), item.ItemList);
                llayout_filter_content.addView(itemView);
                i++;
            }
        }
        return contentV;
    }

    private void restoreWindowAlpha(){
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 1.0f;
        getActivity().getWindow().setAttributes(params);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Reads the platform's status bar height dimension; if the system has no such resource,
        // the height is 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen","android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
