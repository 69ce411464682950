/*
 * Base for fragments. onCreateView inflates getLayoutId and fills the @ViewInject fields of
 * subclasses. Progress dialogs go through the host YunActivity. Extras gathered by putExtra are
 * sent with the next startActivity, launched through the host activity.
 */
package com.dradera.mobile.core.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dradera.mobile.core.act.YunActivity;


/**
 * Fragment基类：加载布局并注入@ViewInject控件
 */
public abstract class YunFragment extends Fragment {

    /** The host activity. */
    protected Context mContext;

    /** Extras for the next startActivity(Class, ANIM_TYPE). */
    private Bundle mExtras = new Bundle();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, so it is null before the fragment is attached.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity's inflater, so a <fragment> tag in the layout joins the activity's
        // FragmentManager, where the app looks it up.
        View root = LayoutInflater.from(getActivity()).inflate(getLayoutId(), container, false);
        // Stopping at YunFragment scans only subclass fields.
        YunActivity.injectViews(this, YunFragment.class, root);
        return root;
    }

    protected abstract int getLayoutId();

    /**
     * 加载框由宿主Activity显示
     */
    protected void toShowProgressMsg(String msg) {
        // A host that is not a YunActivity shows nothing.
        if (getActivity() instanceof YunActivity) {
            ((YunActivity) getActivity()).toShowProgressMsg(msg);
        }
    }

    public void toCloseProgressMsg() {
        if (getActivity() instanceof YunActivity) {
            ((YunActivity) getActivity()).toCloseProgressMsg();
        }
    }

    public void showToast(String msg) {
        // getActivity is null while detached, and then no toast is shown.
        if (getActivity() != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void putExtra(String key, String value) {
        mExtras.putString(key, value);
    }

    public void putExtra(String key, boolean value) {
        mExtras.putBoolean(key, value);
    }

    public void putExtra(String key, int value) {
        mExtras.putInt(key, value);
    }

    /**
     * 带上putExtra的参数启动界面，之后清空参数
     */
    public void startActivity(Class<?> cls, YunActivity.ANIM_TYPE type) {
        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, cls);
        intent.putExtras(mExtras);
        // A new Bundle keeps these extras out of the next launch.
        mExtras = new Bundle();
        // Started from the host activity, which also receives the transition below.
        activity.startActivity(intent);
        activity.overridePendingTransition(type.enterAnim, type.exitAnim);
    }

    /**
     * The fragments live in the main screen, which stays open after a login or logout, so this
     * closes nothing.
     */
    public void finish() {
    }
}
