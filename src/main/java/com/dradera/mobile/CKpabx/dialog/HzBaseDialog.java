/*
 * Provides an abstract dialog frame with an optional title row, a content area supplied by the
 * subclass, and either one button or a left/right pair. The constructor inflates the shared frame
 * and asks the subclass for its content layout. It inflates that layout into a ViewStub and hands
 * the result back through createdView. Callers then chain setters: the title setters show or hide
 * the title row, and each button setter picks one-button or two-button mode. A single click
 * handler routes every press to the listener stored for that mode, or dismisses the dialog.
 */
package com.dradera.mobile.CKpabx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;

public abstract class HzBaseDialog extends Dialog {

    private Context mContext;
    private LinearLayout title_layout;
    private TextView tv_title;
    private Button bt_left;
    private Button bt_right;
    private LinearLayout btn_two_layout;
    private Button bt_only_one;
    private OnButtonClickListener mOnButtonClickListener;
    private OnButtonClickListener2 mOnButtonClickListener2;

    public HzBaseDialog(Context context) {
        super(context, R.style.simpleDialog);
        init(context);
    }

    /**
     * Runs from the constructor, so getContentLayoutId and createdView execute inside the
     * superclass constructor, before any subclass field initializers. A subclass must return a
     * constant layout id, and fields assigned in createdView must have no initializer, or that
     * initializer would overwrite them once super() returns.
     */
    private void init(Context context) {
        mContext = context;
        View view = View.inflate(context, R.layout.dialog_base, null);
        setContentView(view);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        bt_left = (Button) view.findViewById(R.id.bt_left);
        bt_right = (Button) view.findViewById(R.id.bt_right);
        bt_only_one = (Button) view.findViewById(R.id.bt_only_one);
        btn_two_layout = (LinearLayout) view.findViewById(R.id.btn_two_layout);
        title_layout = (LinearLayout) view.findViewById(R.id.title_layout);
        bt_left.setOnClickListener(mOnClickListener);
        bt_right.setOnClickListener(mOnClickListener);
        bt_only_one.setOnClickListener(mOnClickListener);
        ViewStub stub = (ViewStub) view.findViewById(R.id.view_stub);
        // An exception from the subclass layout id is swallowed, so inflate() below uses whatever
        // layout the stub already carries in the frame layout.
        try {
            stub.setLayoutResource(getContentLayoutId());
        } catch (Exception e) {
        }
        View inflated = stub.inflate();
        createdView(inflated);
        setCanceledOnTouchOutside(false);
    }

    protected abstract int getContentLayoutId();

    protected abstract void createdView(View contentView);

    public HzBaseDialog setDisplayTitle(boolean isDisplayTitle) {
        title_layout.setVisibility(isDisplayTitle ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * The title row is shown only when the text has a non-whitespace character: null or "  " hides
     * it, while " Hi " shows it.
     */
    public HzBaseDialog setRealTitle(CharSequence title) {
        if (tv_title != null) tv_title.setText(title);
        setDisplayTitle(title != null && !TextUtils.isEmpty(title.toString().trim()));
        return this;
    }

    /**
     * Resolves the resource string a second time to apply the same blank check; tv_title receives
     * the resource id directly.
     */
    public HzBaseDialog setRealTitle(int title) {
        if (tv_title != null) tv_title.setText(title);
        String str = mContext.getString(title);
        setDisplayTitle(str != null && !TextUtils.isEmpty(str.trim()));
        return this;
    }

    /**
     * Shared by all three buttons. When a listener is set, the dialog is not dismissed
     * automatically, so the listener must call dismiss itself; with no listener, a click just
     * dismisses. Any id other than bt_only_one counts as a pair button, and any pair button that
     * is not bt_left is reported as RIGHT.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.bt_only_one) {
                if (mOnButtonClickListener != null) {
                    mOnButtonClickListener.onClick(HzBaseDialog.this);
                } else {
                    HzBaseDialog.this.dismiss();
                }
            } else {
                if (mOnButtonClickListener2 != null) {
                    mOnButtonClickListener2.onClick(HzBaseDialog.this, v.getId() == R.id.bt_left ? BtnType.LEFT : BtnType.RIGHT);
                } else {
                    HzBaseDialog.this.dismiss();
                }
            }
        }
    };

    public enum BtnType {LEFT, RIGHT}

    public interface OnButtonClickListener2 {
        void onClick(HzBaseDialog dialog, BtnType type);
    }

    public interface OnButtonClickListener {
        void onClick(HzBaseDialog dialog);
    }

    public HzBaseDialog setOnButtonClickListener(CharSequence text, OnButtonClickListener listener) {
        return setOnButtonClickListener(text, mContext.getResources().getColor(R.color.font_black), listener);
    }

    public HzBaseDialog setOnButtonClickListener(int text, OnButtonClickListener listener) {
        return setOnButtonClickListener(mContext.getString(text), mContext.getResources().getColor(R.color.font_black), listener);
    }

    public HzBaseDialog setOnButtonClickListener(int text, int textColor, OnButtonClickListener listener) {
        return setOnButtonClickListener(mContext.getString(text), textColor, listener);
    }

    /**
     * Switches to single-button mode and clears the two-button listener, so the last mode chosen
     * wins. Here textColor is a resolved color value, not a resource id; the text-only overloads
     * pass font_black.
     */
    public HzBaseDialog setOnButtonClickListener(CharSequence text, int textColor, OnButtonClickListener listener) {
        mOnButtonClickListener = listener;
        mOnButtonClickListener2 = null;
        bt_only_one.setText(text);
        bt_only_one.setTextColor(textColor);
        showBoth(false);
        return this;
    }

    public HzBaseDialog setOnButtonClickListener2(int text1, int text2, OnButtonClickListener2 listener) {
        return setOnButtonClickListener2(mContext.getString(text1), mContext.getString(text2), listener);
    }

    public HzBaseDialog setOnButtonClickListener2(int text1, int text1Color, int text2, int text2Color, OnButtonClickListener2 listener) {
        return setOnButtonClickListener2(mContext.getString(text1), text1Color, mContext.getString(text2), text2Color, listener);
    }

    /**
     * Defaults to app_red for the left button and font_black for the right.
     */
    public HzBaseDialog setOnButtonClickListener2(CharSequence text1, CharSequence text2, OnButtonClickListener2 listener) {
        Resources resources = mContext.getResources();
        return setOnButtonClickListener2(text1, resources.getColor(R.color.app_red), text2, resources.getColor(R.color.font_black), listener);
    }

    /**
     * Switches to two-button mode and clears the single-button listener; text1 goes to the left
     * button and text2 to the right.
     */
    public HzBaseDialog setOnButtonClickListener2(CharSequence text1, int text1Color, CharSequence text2, int text2Color, OnButtonClickListener2 listener) {
        mOnButtonClickListener = null;
        mOnButtonClickListener2 = listener;
        bt_left.setText(text1);
        bt_left.setTextColor(text1Color);
        bt_right.setText(text2);
        bt_right.setTextColor(text2Color);
        showBoth(true);
        return this;
    }

    private void showBoth(boolean show) {
        btn_two_layout.setVisibility(show ? View.VISIBLE : View.GONE);
        bt_only_one.setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
