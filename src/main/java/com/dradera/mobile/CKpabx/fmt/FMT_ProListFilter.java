/*
 * Drives a three-slot filter bar for a product list and writes the user's choices into a
 * ProListRequest that the host hands over in setOnFilterEvent. The host must call setOnFilterEvent
 * before any show* method, because each of them reads mRequest. The show* methods then fill the
 * adapters and lists that the popups draw from. Tapping a slot either closes the open popup or
 * opens one: a dropdown list for slots 1 and 2, or a right-side panel of FilterItemView rows for
 * slot 3. Each pick or confirm edits that same request in place and passes it back through
 * OnFilterEvent.onFilterEvent so the host can reload.
 */
package com.dradera.mobile.CKpabx.fmt;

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

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.base.DraderaBaseFragment;
import com.dradera.mobile.CKpabx.request.ProListRequest;
import com.dradera.mobile.CKpabx.response.FilterTypeBean;
import com.dradera.mobile.CKpabx.response.ProFilterItem;
import com.dradera.mobile.CKpabx.response.ProFilterItemOpt;
import com.dradera.mobile.CKpabx.widget.CheckFilterText;
import com.dradera.mobile.CKpabx.widget.FilterItemView;
import com.dradera.mobile.core.adapter.BaseAdapterHelper;
import com.dradera.mobile.core.adapter.QuickAdapter;
import com.dradera.mobile.core.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 产品列表 筛选器
 */
public class FMT_ProListFilter extends DraderaBaseFragment implements View.OnClickListener {
    /**
     * 排序字段名称
     */
    List<String> sortNameList;

    /**
     * 排序字段值
     */
    List<String> sortValueList;

    /**
     * Built by showSortItem. A row is checked when its name sits at the same index as
     * mRequest.order in sortValueList.
     */
    QuickAdapter<String> mSortAdapter;

    /**
     * Raw type because it holds either the FilterTypeBean adapter or the ProFilterItemOpt adapter,
     * whichever show method last got past its guard.
     */
    QuickAdapter mFilterOneAdapter;

    @ViewInject(R.id.llayout_pro_list_filter_1)
    LinearLayout llayout_pro_list_filter_1;

    @ViewInject(R.id.llayout_pro_list_filter_2)
    LinearLayout llayout_pro_list_filter_2;

    @ViewInject(R.id.llayout_pro_list_filter_3)
    LinearLayout llayout_pro_list_filter_3;

    @ViewInject(R.id.tv_pro_list_filter_1)
    TextView tv_pro_list_filter_1;

    @ViewInject(R.id.tv_pro_list_filter_2)
    TextView tv_pro_list_filter_2;

    @ViewInject(R.id.tv_pro_list_filter_3)
    TextView tv_pro_list_filter_3;

    /**
     * One reference shared by whichever popup was opened last. onClick checks it to toggle a popup
     * closed, and getFilterResult reads the advanced panel's rows from it.
     */
    PopupWindow popupWindow;

    /**
     * Set once by showFilterOneByType; while it is non-null that method returns early.
     * onClickEvent indexes it by list position for listType 1 and 2.
     */
    List<FilterTypeBean> mFilterTypeList;

    /**
     * One entry per advanced filter group, in the same order as the panel rows that follow the
     * optional company row.
     */
    List<ProFilterItem> mProFilterItem;
    List<ProFilterItemOpt> mFilterCompanyList;

    /**
     * One chosen option per panel row, with slot 0 belonging to the company row when a company
     * list exists. Filled with blank ProFilterItemOpt placeholders in showFilterTwo, overwritten
     * by getFilterResult, and set back to null when the category changes.
     */
    private List<ProFilterItemOpt> mCurFilterResult;
    /**
     * 筛选参数部分
     */
    ProListRequest mRequest;

    /**
     * 事件 回调
     * @param onFilterEvent
     * @param request
     */
    public void setOnFilterEvent(OnFilterEvent onFilterEvent,ProListRequest request) {
        // The request is kept by reference, and every filter change edits that same object before
        // handing it back.
        this.mOnFilterEvent = onFilterEvent;
        this.mRequest = request;
    }

    public interface OnFilterEvent {
        /**
         * 筛选事件
         * @param request
         * @param toolbarTitle   如果改变了"保险分类"  设置该参数,并设置mRequest. 否则设置为null
         */
        public void onFilterEvent(ProListRequest request,String toolbarTitle);
    }

    /**
     * Null until setOnFilterEvent runs; onClickEvent ignores list picks while it or mRequest is
     * null.
     */
    OnFilterEvent mOnFilterEvent;

    @Override
    public void initTitle() {

    }

    @Override
    public boolean isCopyParentTitle() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        llayout_pro_list_filter_1.setOnClickListener(this);
        llayout_pro_list_filter_2.setOnClickListener(this);
        llayout_pro_list_filter_3.setOnClickListener(this);

        // The two arrays are parallel: the name at index i is shown and the value at index i is
        // sent. showSortItem and onClickEvent both rely on them having the same order and length.
        sortNameList = Arrays.asList(getResources().getStringArray(R.array.pro_list_sort_name));
        sortValueList = Arrays.asList(getResources().getStringArray(R.array.pro_list_sort_value));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_pro_list_filter;
    }


    /**
     * 默认第一个选中
     */
    public void showSortItem() {
        // Resets the slot to the first sort option, so any earlier order in mRequest is
        // overwritten.
        llayout_pro_list_filter_1.setClickable(true);
        tv_pro_list_filter_1.setText(sortNameList.get(0));
        mRequest.order = sortValueList.get(0);

        //设置属性时 把数据源也设置,方便对比
        mSortAdapter = new QuickAdapter<String>(mContext, R.layout.item_filter_check, sortNameList) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                CheckFilterText cText = helper.getView(R.id.cft_view);
                cText.setText(item);

                // For example, if mRequest.order equals the third value, only the row with the
                // third name is checked. An order not in the list falls back to checking the first
                // row.
                int index = sortValueList.indexOf(mRequest.order);
                if(index < 0) {
                    index = 0;
                }
                if (item.equals(sortNameList.get(index))) {
                    cText.setSelected(true);
                } else {
                    cText.setSelected(false);
                }
            }
        };
    }


    /**
     * 设置第一个保险分类筛选项
     * @param name
     */
    private void showFilterOne(final String name) {
        // Shows slot 2 with the given label; the caller is responsible for filling
        // mFilterOneAdapter.
        llayout_pro_list_filter_2.setVisibility(View.VISIBLE);
        llayout_pro_list_filter_2.setClickable(true);
        tv_pro_list_filter_2.setText(name);
    }
    /**
     * 设置 筛选项1
     */
    public void showFilterOneByType(List<FilterTypeBean> mFilterList) {
        // Only the first non-empty list is accepted. Later calls leave the label, the adapter and
        // mFilterTypeList unchanged.
        if(mFilterTypeList != null || mFilterList == null
                || mFilterList.size() < 1) {
            return;
        }

        mFilterTypeList = mFilterList;

        // Generic label first, then replaced by the name of the type whose Id matches
        // mRequest.filterId, if one matches.
        showFilterOne("保险分类");

        for(FilterTypeBean opt : mFilterTypeList) {
            if(opt.Id == mRequest.filterId) {
                showFilterOne(opt.Name);
                break;
            }
        }

        //设置属性时 把数据源也设置,方便对比
        mFilterOneAdapter = new QuickAdapter<FilterTypeBean>(mContext, R.layout.item_filter_check, mFilterList) {
            @Override
            protected void convert(BaseAdapterHelper helper, FilterTypeBean item) {
                CheckFilterText cText = helper.getView(R.id.cft_view);

                // Entries with a non-zero Parent are indented with spaces so sub-categories read
                // as nested under their parent.
                if(item.Parent != 0) {
                    cText.setText("        " +item.Name);
                }else {
                    cText.setText(item.Name);
                }

                if (item.Id == mRequest.filterId) {
                    cText.setSelected(true);
                } else {
                    cText.setSelected(false);
                }
            }
        };
    }

    /**
     * 设置 保险公司筛选项
     */
    public void showFilterOneByCompany(List<ProFilterItemOpt> mFilterList) {
        // Same one-shot guard as showFilterOneByType. Note that showFilterTwo also sets
        // mFilterCompanyList, so it can pre-empt this method.
        if(mFilterCompanyList != null || mFilterList == null
                || mFilterList.size() < 1) {
            return;
        }

        mFilterCompanyList = mFilterList;

        showFilterOne("保险公司");


        //设置属性时 把数据源也设置,方便对比
        mFilterOneAdapter = new QuickAdapter<ProFilterItemOpt>(mContext, R.layout.item_filter_check, mFilterList) {
            @Override
            protected void convert(BaseAdapterHelper helper, ProFilterItemOpt item) {
                CheckFilterText cText = helper.getView(R.id.cft_view);
                cText.setText(item.Name);
                if (item.Id == mRequest.companyId) {
                    cText.setSelected(true);
                } else {
                    cText.setSelected(false);
                }
            }
        };
    }

    /**
     * 设置 筛选项2
     *
     * @param mFilterItem
     */
    public void showFilterTwo(List<ProFilterItem> mFilterItem,List<ProFilterItemOpt> mCompanyList) {
        // Shows slot 3 and records the groups and companies that createFilterView turns into panel
        // rows.
        llayout_pro_list_filter_3.setVisibility(View.VISIBLE);
        llayout_pro_list_filter_3.setClickable(true);

        this.mProFilterItem = mFilterItem;
        // Once this sets a non-null company list, showFilterOneByCompany returns early on later
        // calls. An empty list has no company row, so it is held as none.
        this.mFilterCompanyList = mCompanyList != null && mCompanyList.size() > 0 ? mCompanyList : null;

        // Slot count is the number of groups plus one for a company row. For example, 3 groups
        // plus a company list gives 4 slots.
        int count = 0;
        if (mProFilterItem != null) {
            count = mProFilterItem.size();
        }
        if(mFilterCompanyList != null) {
            count ++;
        }

        // Allocated only when null, so earlier picks survive repeated calls. After a category
        // change clears it, the next call rebuilds it with blank placeholders.
        if (mCurFilterResult == null) {
            mCurFilterResult = new ArrayList<ProFilterItemOpt>(count);
            for (int i = 0; i < count; i++) {
                mCurFilterResult.add(new ProFilterItemOpt());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clears every slot's highlight first, so only the tapped slot ends up selected.
        llayout_pro_list_filter_1.setSelected(false);
        llayout_pro_list_filter_2.setSelected(false);
        llayout_pro_list_filter_3.setSelected(false);
        switch (v.getId()) {
            case R.id.llayout_pro_list_filter_1://排序
                llayout_pro_list_filter_1.setSelected(true);

                //该弹窗已显示时,进行关闭
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                }

                showSortPop(mSortAdapter, v);
                break;
            case R.id.llayout_pro_list_filter_2://保险公司分类/保险分类
                llayout_pro_list_filter_2.setSelected(true);
                //该弹窗已显示时,进行关闭
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                }
                showSortPop(mFilterOneAdapter, v);
                break;
            case R.id.llayout_pro_list_filter_3://保险公司/价格

                llayout_pro_list_filter_3.setSelected(true);

                //该弹窗已显示时,进行关闭
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                }

                showFilterPop(v);

                break;
        }
    }

    /**
     * 显示排序/筛选 列表窗口
     * @param mAdapter
     * @param parentView
     */
    public void showSortPop(QuickAdapter mAdapter, final View parentView) {
        // A new full-screen list popup is inflated on every open. Tapping its background outside
        // the list dismisses it.
        View contentV = LayoutInflater.from(mContext).inflate(R.layout.filter_pop, null);
        ListView listView = (ListView) contentV.findViewById(R.id.listview);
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

                // The tapped slot's view id tells onClickEvent which list the position belongs to.
                onClickEvent(parentView, position);

                popupWindow.dismiss();
            }
        });

        // Full-width, full-height and focusable; it is shown as a dropdown anchored to this
        // fragment's root view.
        popupWindow = new PopupWindow(contentV, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                //设置为未选择
                parentView.setSelected(false);
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_translucence)));//设置灰色,点击外面事件
        popupWindow.showAsDropDown(getView());
    }

    /**
     * 显示排序/筛选 选项点击事件
     * @param view
     * @param position
     */
    public void onClickEvent(View view, int position) {
        // Applies a pick from a dropdown list to mRequest and notifies the host. Slot 3 is handled
        // separately by mFilterOnClick.
        if(mOnFilterEvent == null || mRequest == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.llayout_pro_list_filter_1:
                // The same position indexes both parallel sort lists.
                tv_pro_list_filter_1.setText(sortNameList.get(position));

                mRequest.order = sortValueList.get(position);
                mOnFilterEvent.onFilterEvent(mRequest, null);
                break;
            case R.id.llayout_pro_list_filter_2:

                String name = null;
                // listType 1 and 2 both pick from mFilterTypeList. Type 1 also clears the company,
                // the filter parameters and the cached panel picks, and passes the new name as the
                // toolbar title. Type 4 picks a company instead. Any other type changes nothing
                // but still fires the callback with a null title.
                if(mRequest.listType==1 || mRequest.listType==2) {
                    if(mRequest.listType==1) {
                        name = mFilterTypeList.get(position).Name;

                        //保险公司筛选项置回"不限"
                        mRequest.companyId = null;
                        //筛选参数置回
                        mRequest.filterItem = null;
                        mCurFilterResult = null;
                    }

                    mRequest.filterId = mFilterTypeList.get(position).Id;
                    // catId is kept equal to the chosen filterId.
                    mRequest.catId = mRequest.filterId;

                    tv_pro_list_filter_2.setText(mFilterTypeList.get(position).Name);
                }else if (mRequest.listType==4) {
                    mRequest.companyId = mFilterCompanyList.get(position).Id;

                    tv_pro_list_filter_2.setText(mFilterCompanyList.get(position).Name);
                }

                mOnFilterEvent.onFilterEvent(mRequest, name);
                break;
        }
    }


    /**
     * 显示高级筛选 列表窗口
     *
     * @param parenView
     */
    public void showFilterPop(final View parenView) {

        View contentV = createFilterView();

        // Panel height is the screen height minus the status bar, and it is placed at the
        // top-right, offset by the status bar. For example, a 1920 px screen with a 72 px bar
        // gives a 1848 px panel starting at y = 72.
        int screenH = getResources().getDisplayMetrics().heightPixels;
        int statusBarHeight = getStatusBarHeight();
        popupWindow = new PopupWindow(contentV, getResources().getDimensionPixelSize(R.dimen.filter_width), screenH - statusBarHeight, true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                restoreWindowAlpha();
                //设置为未选择
                parenView.setSelected(false);
            }
        });

        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        // Dims the whole activity window while the panel is open; the dismiss listener sets it
        // back to full opacity through restoreWindowAlpha.
        params.alpha = 0.7f;
        getActivity().getWindow().setAttributes(params);

        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.app_translucence)));//设置灰色,点击外面事件
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(parenView, Gravity.RIGHT | Gravity.TOP, 0, getStatusBarHeight());
    }

    /**
     * 将筛选项内容 转换为 请求参数
     */
    public void getFilterResult() {
        // Rebuilds filterItem from scratch from the rows of popupWindow's content view, so
        // popupWindow must still refer to the advanced panel when this runs.
        mRequest.filterItem = null;

        View view = popupWindow.getContentView();

        LinearLayout llayout_filter_content = (LinearLayout) view.findViewById(R.id.llayout_filter_content);
        int count = llayout_filter_content.getChildCount();
        int index = 0;
        // The first row is the company row: its pick goes to companyId, and the group loop starts
        // at row 1.
        if(mFilterCompanyList != null) {
            FilterItemView item = (FilterItemView) llayout_filter_content.getChildAt(index);
            mCurFilterResult.set(index, item.getFilterResult());
            mRequest.companyId = item.getFilterResult().Id;
            index = 1;
        }
        for (int i = index; i < count; i++) {
            FilterItemView item = (FilterItemView) llayout_filter_content.getChildAt(i);
            ProFilterItemOpt opt = item.getFilterResult();
            mCurFilterResult.set(i, opt);
            // An option Id of 0 counts as no choice and is skipped. Picks are joined as Serial_Id
            // pairs with "_", and i - index maps a row to its group. For example, Serial 3 with
            // pick 12 and Serial 5 with pick 7 give "3_12_5_7".
            if (0 != opt.Id) {

                if (mRequest.filterItem != null) {
                    mRequest.filterItem += "_";
                }else {
                    mRequest.filterItem = "";
                }

                mRequest.filterItem += mProFilterItem.get(i-index).Serial + "_" + opt.Id;
            }
        }
    }

    /**
     * 创建高级筛选 内容视图
     *
     * @return
     */
    private View createFilterView() {
        // Builds the panel fresh on each open. Both the close icon and the confirm button go to
        // mFilterOnClick.
        View contentV = LayoutInflater.from(mContext).inflate(R.layout.pop_filter_right, null);
        contentV.findViewById(R.id.iv_filter_close).setOnClickListener(mFilterOnClick);
        contentV.findViewById(R.id.btn_filter_sure).setOnClickListener(mFilterOnClick);

        LinearLayout llayout_filter_content = (LinearLayout)contentV.findViewById(R.id.llayout_filter_content);

        //保险公司
        if(mFilterCompanyList != null && mFilterCompanyList.size()>0) {
            FilterItemView companyFilterView = new FilterItemView(mContext);
            // The company row is seeded with slot 0, so reopening the panel shows the earlier
            // pick.
            companyFilterView.setData(getString(R.string.insurance_company), mCurFilterResult.get(0), mFilterCompanyList);
            llayout_filter_content.addView(companyFilterView);
        }

        //高级筛选其他项
        if(mProFilterItem!=null&&mProFilterItem.size()>0) {
            // 有保险公司项时，结果列表第0位属于保险公司
            int i = mFilterCompanyList != null ? 1 : 0;
            for(ProFilterItem item : mProFilterItem) {
                FilterItemView itemView = new FilterItemView(mContext);
                // Each group row is seeded with its own slot, so rows and mCurFilterResult indices
                // stay aligned.
                itemView.setData(item.Name,mCurFilterResult.get(i),item.ItemList);
                llayout_filter_content.addView(itemView);
                i++;
            }
        }

        return contentV;
    }

    /**
     * 高级筛选 按钮点击事件
     */
    public View.OnClickListener mFilterOnClick = new View.OnClickListener() {
        // Close only dismisses. Confirm dismisses, collects the picks into mRequest and notifies
        // the host.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_filter_close:
                    popupWindow.dismiss();
                    break;
                case R.id.btn_filter_sure:
                    popupWindow.dismiss();
                    getFilterResult();
                    mOnFilterEvent.onFilterEvent(mRequest, null);
                    break;
            }
        }
    };

    /**
     * Undoes the 0.7 dimming set in showFilterPop.
     */
    private void restoreWindowAlpha() {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 1.0f;
        getActivity().getWindow().setAttributes(params);
    }

    /**
     * @return 状态栏高度，px
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. If the lookup yields 0 (not
        // found), it returns 0 px, so the panel then fills the full screen height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
