/*
 * Abstract dialog that inflates the shared dialog_base layout, swaps a subclass-chosen layout into
 * its ViewStub and hands the inflated content to the subclass, all from the constructor. Callers
 * then chain setters that return the dialog. setRealTitle shows or hides the title row, and the
 * two listener setter families switch between a one-button footer and a two-button footer. Each
 * listener setter stores its own listener and clears the other one. The shared click handler
 * routes taps to the stored listener, or dismisses when none is set. Because getContentLayoutId
 * and createdView run during the super constructor, a subclass's own constructor body and field
 * initializers have not run yet when they are called.
 */
package com.dradera.mobile.CKzgrs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;

/**
 * 基于 dialog_base 布局的弹窗，内容区域由子类通过 ViewStub 提供
 */
public abstract class HzBaseDialog extends Dialog {

    private LinearLayout title_layout;
    private TextView tv_title;
    private Button bt_left, bt_right, bt_only_one;
    private LinearLayout btn_two_layout;
    private Context mContext;
    /**
     * After any listener setter runs, at most one of these two is non-null; while both are null,
     * every footer button just dismisses.
     */
    private OnButtonClickListener mOnButtonClickListener;
    private OnButtonClickListener2 mOnButtonClickListener2;

    public HzBaseDialog(Context context) {
        super(context, R.style.simpleDialog);
        init(context);
    }

    protected abstract void createdView(View content);

    protected abstract int getContentLayoutId();

    private void init(Context context) {
        mContext = context;
        View v = View.inflate(context, R.layout.dialog_base, null);
        setContentView(v);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        bt_left = (Button) v.findViewById(R.id.bt_left);
        bt_right = (Button) v.findViewById(R.id.bt_right);
        bt_only_one = (Button) v.findViewById(R.id.bt_only_one);
        btn_two_layout = (LinearLayout) v.findViewById(R.id.btn_two_layout);
        title_layout = (LinearLayout) v.findViewById(R.id.title_layout);
        // All three buttons share one handler, which tells them apart by view id.
        bt_left.setOnClickListener(mOnClickListener);
        bt_right.setOnClickListener(mOnClickListener);
        bt_only_one.setOnClickListener(mOnClickListener);

        ViewStub view_stub = (ViewStub) v.findViewById(R.id.view_stub);
        // Any exception from getContentLayoutId or setLayoutResource is swallowed, and the stub is
        // then inflated with whatever layout resource it already had.
        try {
            view_stub.setLayoutResource(getContentLayoutId());
        } catch (Exception e) {
        }
        // inflate replaces the stub in the hierarchy and returns the new root, which the subclass
        // uses to find its own views.
        View content = view_stub.inflate();
        createdView(content);

        // Only taps outside the dialog are blocked here; cancelable stays at the Dialog default.
        setCanceledOnTouchOutside(false);
    }

    public HzBaseDialog setDisplayTitle(boolean isShow) {
        title_layout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * The title row is shown only when the text has a non-whitespace character, so null, "" or "
     * " hide it while " Hi " shows it.
     */
    public HzBaseDialog setRealTitle(CharSequence title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
        setDisplayTitle(title != null && !TextUtils.isEmpty(title.toString().trim()));
        return this;
    }

    public HzBaseDialog setRealTitle(int resId) {
        if (tv_title != null) {
            tv_title.setText(resId);
        }
        // The string is resolved again only to test it for blank text, because the TextView was
        // given the id directly.
        String title = mContext.getString(resId);
        setDisplayTitle(title != null && !TextUtils.isEmpty(title.trim()));
        return this;
    }


    /**
     * The single button calls the one-button listener, and the left or right button calls the
     * two-button listener with LEFT or RIGHT. A listener that is set is not followed by an
     * automatic dismiss, so it must call dismiss itself. With no listener set, the tap dismisses.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.bt_only_one) {
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onClick(HzBaseDialog.this);
                } else {
                    dismiss();
                }
            } else {
                if (mOnButtonClickListener2 != null) {
                    mOnButtonClickListener2.onClick(HzBaseDialog.this, v.getId() == R.id.bt_left ? BtnType.LEFT : BtnType.RIGHT);
                } else {
                    dismiss();
                }
            }
        }
    };


    /**设置一个按钮
     * @param text   按钮的文字
     * @param mOnButtonClickListener    点击监听事件
     */
    public HzBaseDialog setOnButtonClickListener(CharSequence text, OnButtonClickListener mOnButtonClickListener) {
        // Defaults the text color to font_black.
        return setOnButtonClickListener(text, mContext.getResources().getColor(R.color.font_black),
                mOnButtonClickListener);
    }

    public HzBaseDialog setOnButtonClickListener(int text, OnButtonClickListener mOnButtonClickListener) {
        return setOnButtonClickListener(mContext.getString(text), mContext.getResources().getColor
                (R.color.font_black), mOnButtonClickListener);
    }

    /**
     * color here is a resolved color value passed straight to setTextColor, not a resource id.
     */
    public HzBaseDialog setOnButtonClickListener(int text, int color, OnButtonClickListener mOnButtonClickListener) {
        return setOnButtonClickListener(mContext.getString(text), color,
                mOnButtonClickListener);
    }

    public HzBaseDialog setOnButtonClickListener(CharSequence text, int color, OnButtonClickListener
            mOnButtonClickListener) {
        // Entering one-button mode clears the two-button listener, so only the listener for the
        // visible footer is kept.
        this.mOnButtonClickListener = mOnButtonClickListener;
        this.mOnButtonClickListener2 = null;
        bt_only_one.setText(text);
        bt_only_one.setTextColor(color);
        showBoth(false);
        return this;
    }

    /**
     * 设置两个按钮
     */

    public HzBaseDialog setOnButtonClickListener2(int leftText, int rightText, OnButtonClickListener2
            mOnButtonClickListener2) {
        return setOnButtonClickListener2(mContext.getString(leftText), mContext.getString(rightText),
                mOnButtonClickListener2);
    }

    public HzBaseDialog setOnButtonClickListener2(int leftText, int leftTextColor, int rightText, int
            rightTextColor, OnButtonClickListener2
            mOnButtonClickListener2) {
        return setOnButtonClickListener2(mContext.getString(leftText), leftTextColor, mContext.getString(rightText),
                rightTextColor, mOnButtonClickListener2);
    }


    public HzBaseDialog setOnButtonClickListener2(CharSequence leftText, CharSequence rightText,
            OnButtonClickListener2 mOnButtonClickListener2) {
        final Resources res = mContext.getResources();
        // Two-button defaults: left text in app_red, right text in font_black.
        return setOnButtonClickListener2(leftText, res.getColor(R.color.app_red), rightText,
                res.getColor(R.color.font_black), mOnButtonClickListener2);
    }

    /**
     * Mirrors the one-button setter: it clears the other listener and shows the left/right pair
     * instead of the single button.
     */
    public HzBaseDialog setOnButtonClickListener2(CharSequence leftText, int leftTextColor, CharSequence 
            rightText,
            int rightTextColor, OnButtonClickListener2 mOnButtonClickListener2) {
        this.mOnButtonClickListener = null;
        this.mOnButtonClickListener2 = mOnButtonClickListener2;
        bt_left.setText(leftText);
        bt_left.setTextColor(leftTextColor);
        bt_right.setText(rightText);
        bt_right.setTextColor(rightTextColor);
        showBoth(true);
        return this;
    }

    /**
     * Exactly one footer is visible: true shows the left/right pair, false shows the single
     * button.
     */
    private void showBoth(boolean isTwo) {
        btn_two_layout.setVisibility(isTwo ? View.VISIBLE : View.GONE);
        bt_only_one.setVisibility(isTwo ? View.GONE : View.VISIBLE);
    }

    /**
     * Receives taps on the single footer button.
     */
    public interface OnButtonClickListener {
        /**
         * 单个按钮点击监听
         *
         * @param dialog
         */
        public void onClick(HzBaseDialog dialog);

    }

    /**
     * Receives taps on the left or right footer button, told apart by BtnType.
     */
    public interface OnButtonClickListener2 {
        /**
         * 监听
         *
         * @param dialog dialog HzBaseDialog
         * @param type   BtnType
         */
        public void onClick(HzBaseDialog dialog, BtnType type);
    }


    public enum BtnType {
        LEFT, RIGHT
    }

}
