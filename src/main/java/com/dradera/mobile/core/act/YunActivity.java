/*
 * Base for the app's activities. onCreate sets the layout from getLayoutId, fills @ViewInject
 * fields, then calls initTitle and init, so subclasses find their views ready in both. It also
 * gathers extras for the next launch in one shared Bundle and pairs launches and finishes with
 * transition animations. It keeps one lazily created progress dialog together with its cancel
 * listener.
 */
package com.dradera.mobile.core.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dradera.mobile.core.R;
import com.dradera.mobile.core.annotation.ViewInject;
import com.dradera.mobile.core.utils.YLog;
import com.dradera.mobile.core.widget.DradeRaProgressDialog;

import java.lang.reflect.Field;

/**
 * Activity基类：加载布局、注入@ViewInject控件、初始化标题，再调用init()
 */
public abstract class YunActivity extends AppCompatActivity {

    /**
     * 界面切换动画：enterAnim 为进入界面的动画，exitAnim 为离开界面的动画
     */
    public enum ANIM_TYPE {
        /** 无动画 */
        NONE(0, 0),
        /** 新界面从右侧进入 */
        RIGHT_IN(R.anim.slide_in_right, R.anim.slide_out_left),
        /** 当前界面向右侧退出 */
        RIGHT_OUT(R.anim.slide_in_left, R.anim.slide_out_right),
        /** 当前界面向左侧退出，下一界面从右侧进入 */
        LEFT_OUT(R.anim.slide_in_right, R.anim.slide_out_left);

        /**
         * Passed straight to overridePendingTransition; 0 for NONE means no animation.
         */
        public final int enterAnim;
        public final int exitAnim;

        ANIM_TYPE(int enterAnim, int exitAnim) {
            this.enterAnim = enterAnim;
            this.exitAnim = exitAnim;
        }
    }

    /**
     * 加载框被返回键或关闭按钮取消时的回调
     */
    public interface OnBackPressedListener {
        void onBackPressedListener();
    }

    protected Context mContext;

    /**
     * Created by the first toShowProgressMsg and reused after that; null until then.
     */
    private DradeRaProgressDialog mProgressDialog;
    /**
     * Kept here so a dialog created later still gets the listener.
     */
    private OnBackPressedListener mOnBackPressedListener;
    /** Extras for the next startActivity(Class...). */
    private Bundle mExtras = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Must follow setContentView, since views are looked up in the decor view. Stopping at
        // YunActivity means only subclass fields are scanned.
        injectViews(this, YunActivity.class, getWindow().getDecorView());
        initTitle();
        // initTitle runs first, so init sees the title already set up.
        init();
    }

    protected abstract int getLayoutId();

    public void initTitle() {
    }

    public abstract void init();

    /**
     * 给target（到top为止的各层类）中带@ViewInject的字段赋值，控件在root中查找；类型不符或找不到的控件跳过
     */
    public static void injectViews(Object target, Class<?> top, View root) {
        // Walks from the runtime class up to, but not including, top, so fields declared in top or
        // above it are never filled.
        for (Class<?> cls = target.getClass(); cls != null && cls != top; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View view = root.findViewById(inject.value());
                // isInstance skips a view of another type instead of failing in set, e.g. a
                // TextView id on an ImageView field.
                if (view != null && field.getType().isInstance(view)) {
                    try {
                        field.setAccessible(true);
                        field.set(target, view);
                    } catch (Exception e) {
                        YLog.i(target, "inject " + field.getName() + " failed: " + e);
                    }
                }
            }
        }
    }

    public Activity getActivity() {
        return this;
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void putExtra(String key, String value) {
        mExtras.putString(key, value);
    }

    public void putExtra(String key, boolean value) {
        mExtras.putBoolean(key, value);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, ANIM_TYPE.RIGHT_IN);
    }

    /**
     * 带上putExtra的参数启动界面，之后清空参数
     */
    public void startActivity(Class<?> cls, ANIM_TYPE type) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(mExtras);
        // A new Bundle keeps these extras out of the next launch; putExtra with a key already
        // present overwrites it.
        mExtras = new Bundle();
        startActivity(intent);
        overridePendingTransition(type.enterAnim, type.exitAnim);
    }

    public void finish(ANIM_TYPE type) {
        finish();
        // overridePendingTransition must come right after finish or startActivity to apply.
        overridePendingTransition(type.enterAnim, type.exitAnim);
    }

    public void onBackPressed(ANIM_TYPE type) {
        // Finishes with the animation without calling super.onBackPressed.
        finish(type);
    }

    /**
     * 显示加载框
     */
    public void toShowProgressMsg(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new DradeRaProgressDialog(this);
        }
        // Re-applied on every show, so the latest listener is used.
        mProgressDialog.setOnBackPressedListener(mOnBackPressedListener);
        mProgressDialog.setMessage(msg);
        // While the dialog is showing, a second call only changes the message; nothing is shown
        // once the activity is finishing.
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void toCloseProgressMsg() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void setProgressDialogCancelable(boolean cancelable) {
        if (mProgressDialog != null) {
            // Has no effect before the first toShowProgressMsg, as the dialog does not exist yet;
            // the same holds for setProgressCloseVisible.
            mProgressDialog.setCancelable(cancelable);
        }
    }

    public void setProgressCloseVisible(boolean visible) {
        if (mProgressDialog != null) {
            mProgressDialog.setProgressCloseVisible(visible);
        }
    }

    public void setOnBackPressedListener(OnBackPressedListener listener) {
        mOnBackPressedListener = listener;
        if (mProgressDialog != null) {
            mProgressDialog.setOnBackPressedListener(listener);
        }
    }
}
