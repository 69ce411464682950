/*
 * Base adapter for a list with one row layout that owns its items in a private copy. set replaces
 * the items and addAll appends; both notify the list. getView binds each row through convert.
 */
package com.dradera.mobile.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for one row layout: each row is bound by {@link #convert} through a recycled
 * {@link BaseAdapterHelper}. getCount is exactly the number of items.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected final int layoutResId;
    protected final List<T> data;

    public QuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    /**
     * The items are copied, so later changes to the given list are not seen.
     */
    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        // A null list starts the adapter empty.
        this.data = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as id, so ids change when set replaces the items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The helper reuses convertView when it came from this adapter, and otherwise inflates
        // layoutResId.
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutResId);
        convert(helper, getItem(position));
        return helper.getConvertView();
    }

    /**
     * 替换全部数据
     */
    public void set(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Notifies even for a null list, which leaves the adapter empty.
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addAll(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        // A null list adds nothing, yet the list is still notified.
        notifyDataSetChanged();
    }

    /**
     * Binds one item to its row.
     */
    protected abstract void convert(BaseAdapterHelper helper, T item);
}
