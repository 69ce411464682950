/*
 * Semi-transparent loading dialog with no title, a spinner, a message line and an optional close
 * icon. Each constructor builds the views through toInit, so setMessage and
 * setProgressCloseVisible work right after construction. Tapping the close icon goes through
 * onBackPressed. That runs the base back handling and can notify the listener given to
 * setOnBackPressedListener.
 */
package com.dradera.mobile.core.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradera.mobile.core.R;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.utils.YLog;

public class DradeRaProgressDialog extends BaseDialog {

    ProgressBar pbLoading;
    TextView tvMessage;
    ImageView iv_loading_close;

    YunActivity.OnBackPressedListener mListener;

    public DradeRaProgressDialog(Context context) {
        super(context, R.style.DradeRaProgressDialog);
        toInit();
    }

    protected DradeRaProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        toInit();
    }

    public DradeRaProgressDialog(Context context, int defStyle) {
        super(context, defStyle);
        toInit();
    }

    /**
     * 初始化
     */
    private void toInit() {

        // This must run before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dradera_progress_dialog);

        // These use the platform ids progress and message, so the layout must declare views with
        // them; otherwise the fields are null and setMessage throws.
        pbLoading = (ProgressBar) this.findViewById(android.R.id.progress);
        tvMessage = (TextView) this.findViewById(android.R.id.message);
        iv_loading_close = (ImageView) this.findViewById(R.id.iv_loading_close);

        // 点击关闭loading
        iv_loading_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Here this is the anonymous click listener, so the log tag comes from that class,
                // not from the dialog.
                YLog.i(this, "close click");
                onBackPressed();
            }
        });

        Window mWindow = this.getWindow();

        WindowManager.LayoutParams mParams = this.getWindow().getAttributes();
        // An alpha of 0.7 makes the whole dialog window 30% transparent, content included, not
        // just its background.
        mParams.alpha = 0.7f;
        mWindow.setAttributes(mParams);

        // Taps outside are ignored, so back and the close icon are the ways to leave.
        this.setCanceledOnTouchOutside(false);

    }

    /**
     * 设置消息
     */
    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setMessage(int resId) {
        tvMessage.setText(resId);
    }

    /**
     * 回退时若flag为真则通知监听
     */
    @Override
    public void onBackPressed() {
        // The dialog is cancelled first. The listener then fires only when the dialog is
        // cancelable.
        super.onBackPressed();
        if (mListener != null && cancelable) {
            mListener.onBackPressedListener();
        }
    }

    /**
     * 对外暴露监听的事件
     *
     * @param listener
     */
    public void setOnBackPressedListener(YunActivity.OnBackPressedListener listener) {
        this.mListener = listener;
    }

    /**
     * 控制loading圈中的关闭按钮的显示和消失
     *
     * @param isVisible
     */
    public void setProgressCloseVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden icon takes no space in the layout.
        if (isVisible) {
            iv_loading_close.setVisibility(View.VISIBLE);
        } else {
            iv_loading_close.setVisibility(View.GONE);
        }
    }

}
