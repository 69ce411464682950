/*
 * Shows a logout prompt with a title, a message and two buttons. While a re-login runs, it can
 * swap the message for a spinning progress wheel. Instances come only from builder, which stores
 * the click listener and the message. Both buttons report to one listener with an index, and the
 * default listener just dismisses.
 */
package com.dradera.mobile.CKpabx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.widget.ProgressWheel;

public class LogoutDialog extends Dialog {
    private TextView tv_title;
    private TextView mMessage;
    private ProgressWheel mProgressWheel;
    private Button bt_left;
    private Button bt_right;

    /**
     * The dialog is cancelable, yet the key listener consumes every back-key event whose repeat
     * count is zero. That covers the down and up of a normal press, so such a press never reaches
     * the default back handling; only auto-repeated down events pass on.
     */
    private LogoutDialog(Activity context) {
        super(context, R.style.simpleDialog);
        init(context);
        setCancelable(true);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getRepeatCount() == 0) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_logout, null);
        setContentView(view);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        mMessage = (TextView) view.findViewById(android.R.id.message);
        bt_left = (Button) view.findViewById(R.id.bt_left);
        bt_right = (Button) view.findViewById(R.id.bt_right);
        // The listener is read at click time, so a listener set after construction, as builder
        // does, is the one called; left reports 0 and right reports 1.
        bt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(LogoutDialog.this, 0);
            }
        });
        bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(LogoutDialog.this, 1);
            }
        });
        mProgressWheel = (ProgressWheel) view.findViewById(R.id.progressBar);
    }

    public static LogoutDialog builder(Activity context, String message, OnClickListener listener) {
        LogoutDialog dialog = new LogoutDialog(context);
        dialog.setOnClickListener(listener);
        dialog.setMessage(message);
        return dialog;
    }

    public interface OnClickListener {
        void onClick(LogoutDialog dialog, int whichButton);
    }

    OnClickListener mListener = new OnClickListener() {
        @Override
        public void onClick(LogoutDialog dialog, int whichButton) {
            dialog.dismiss();
        }
    };

    /**
     * Null is ignored and the previous listener stays, which by default only dismisses.
     */
    public void setOnClickListener(OnClickListener listener) {
        if (listener != null) {
            mListener = listener;
        }
    }

    public void setMessage(String message) {
        if (mMessage != null) {
            mMessage.setText(message);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (tv_title != null) tv_title.setText(title);
    }

    @Override
    public void setTitle(int title) {
        if (tv_title != null) tv_title.setText(title);
    }

    /**
     * true disables both buttons, hides the message and spins the wheel; false re-enables the
     * buttons, shows the message and stops the wheel.
     */
    public void reLogin(boolean isStart) {
        bt_left.setEnabled(!isStart);
        bt_right.setEnabled(!isStart);
        mProgressWheel.setVisibility(isStart ? View.VISIBLE : View.GONE);
        mMessage.setVisibility(isStart ? View.GONE : View.VISIBLE);
        if (isStart) {
            mProgressWheel.spin();
        } else {
            mProgressWheel.stopSpinning();
        }
    }
}
