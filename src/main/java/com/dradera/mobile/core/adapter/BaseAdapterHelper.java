/*
 * Binds list rows. get returns the helper stored in a recycled row's tag or inflates a new row.
 * getView finds each child view once per row and caches it by id. The setters bind text,
 * visibility and images by id and return the helper, so calls chain.
 */
package com.dradera.mobile.core.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.mobile.core.image.HImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Holds one row view of a {@link QuickAdapter} and caches the views found in it. It is kept as the
 * row's tag, so a recycled row brings its helper back.
 */
public class BaseAdapterHelper {

    /**
     * Cache of child views by id. It stays valid for the row's lifetime, since the helper stays
     * with the row.
     */
    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;

    private BaseAdapterHelper(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot false applies the parent's layout params without adding the row; the list
        // adds it itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // On reuse layoutId is not checked, so a recycled row keeps the layout it was inflated
        // with.
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            return (BaseAdapterHelper) convertView.getTag();
        }
        return new BaseAdapterHelper(context, parent, layoutId);
    }

    View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A missing id stores null, and SparseArray.get returns null for it again, so it is
            // looked up on every call.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a view of another type fails with ClassCastException where the caller
        // assigns it.
        return (V) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * false hides the view with GONE, so it takes no space in the row.
     */
    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Loads the url with the image loader's default options.
     */
    public BaseAdapterHelper setImageUrl(int viewId, String imageUrl) {
        ImageView view = getView(viewId);
        HImageLoader.getInstance().displayImage(imageUrl, view);
        return this;
    }

    /**
     * defaultResId shows while loading and for an empty url; failResId when loading fails.
     */
    public BaseAdapterHelper setImageUrl(int viewId, String imageUrl, int defaultResId, int failResId) {
        ImageView view = getView(viewId);
        // New options are built on every call, with memory and disk caching on.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(failResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        HImageLoader.getInstance().displayImage(imageUrl, view, options);
        return this;
    }
}
