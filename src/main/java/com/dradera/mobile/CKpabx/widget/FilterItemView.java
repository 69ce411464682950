/*
 * Collapsible single-choice filter row: a title, a summary showing the current option, and a
 * hidden list of options that a tap on the row shows or hides. setData fills the list through a
 * QuickAdapter and picks the first selection. Choosing a list item updates mSelectOpt and the
 * summary, refreshes the rows so the chosen one is highlighted, and collapses the list.
 * getFilterResult returns the current choice.
 */
package com.dradera.mobile.CKpabx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.response.ProFilterItemOpt;
import com.dradera.mobile.CKpabx.utils.ViewUtil;
import com.dradera.mobile.core.adapter.BaseAdapterHelper;
import com.dradera.mobile.core.adapter.QuickAdapter;

import java.util.List;

/**
 * 单项过滤
 * 
 */
public class FilterItemView extends LinearLayout implements View.OnClickListener {
    TextView tv_filter_item_name;// 左侧过滤名称
    TextView tv_filter_item_summary;// 备注

    LinearLayout llayout_filter_item;// 整个可点击，触发下拉的view
    LinearLayout llayout_filter_item_opt;// 下拉的可选项区域

    ListView list_view_filter_opt;// 可选项列表

    private QuickAdapter mQuickAdapter;

    /**
     * Shared by the adapter's convert and the item-click handler. It is null until setData runs,
     * so setData must come before the list draws any row.
     */
    private ProFilterItemOpt mSelectOpt;// 当前选中的选项

    public FilterItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public FilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.filter_item_view, this,
                true);
        tv_filter_item_name = (TextView) findViewById(R.id.tv_filter_item_name);
        tv_filter_item_summary = (TextView) findViewById(R.id.tv_filter_item_summary);
        llayout_filter_item = (LinearLayout) findViewById(R.id.llayout_filter_item);
        llayout_filter_item_opt = (LinearLayout) findViewById(R.id.llayout_filter_item_opt);
        list_view_filter_opt = (ListView) findViewById(R.id.list_view_filter_opt);
        llayout_filter_item.setOnClickListener(this);
        // 可选项适配器
        mQuickAdapter = new QuickAdapter<ProFilterItemOpt>(
                getContext(), R.layout.item_filter_check_gray) {

            @Override
            protected void convert(BaseAdapterHelper helper, ProFilterItemOpt item) {
                CheckFilterTextWithGray cText = helper.getView(R.id.cft_view);
                cText.setText(item.Name);
                // A row is highlighted when its Id equals that of the current selection, so
                // options that share an Id would all show as selected.
                if (item.Id == mSelectOpt.Id) {
                    cText.setSelected(true);
                } else {
                    cText.setSelected(false);
                }
            }

        };
    }

    public void setData(String title, ProFilterItemOpt curOpt,
            final List<ProFilterItemOpt> optList) {
        this.tv_filter_item_name.setText(title);
        // With no current option, the first entry of optList is chosen. An empty list makes get(0)
        // throw.
        mSelectOpt = curOpt == null ? optList.get(0) : curOpt;
        this.tv_filter_item_summary.setText(mSelectOpt.Name);
        // 过滤选择器
        this.list_view_filter_opt.setAdapter(mQuickAdapter);
        mQuickAdapter.set(optList);
        this.list_view_filter_opt
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        // position indexes optList directly; this holds because the adapter was
                        // filled with that same list.
                        mSelectOpt = optList.get(position);
                        tv_filter_item_summary.setText(mSelectOpt.Name);
                        // notifyDataSetChanged runs convert again for the visible rows, so the old
                        // row loses the selected state and the new row gains it.
                        mQuickAdapter.notifyDataSetChanged();
                        llayout_filter_item_opt.setVisibility(View.GONE);
                    }
                });
        // Called after the adapter holds the options, so the helper works from the full list.
        ViewUtil.setListViewHeightBasedOnChildren(list_view_filter_opt, 0);
    }

    @Override
    public void onClick(View v) {
        // isShown is also false when this view or one of its ancestors is hidden. In that case a
        // tap sets the options area VISIBLE.
        if (llayout_filter_item_opt.isShown()) {
            llayout_filter_item_opt.setVisibility(View.GONE);
        } else {
            llayout_filter_item_opt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取当前过滤项的选择结果，默认设置为第一个过滤选项
     */
    public ProFilterItemOpt getFilterResult() {
        return mSelectOpt;
    }
}
