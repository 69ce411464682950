/*
 * Dialog with a title, a message and left/right buttons that can switch into a busy state, showing
 * a spinning ProgressWheel while a login is retried. Instances come only from builder, which sets
 * the click listener and the message. Button taps call that listener with 0 for left and 1 for
 * right; the built-in listener just dismisses. reLogin(true) disables both buttons and swaps the
 * message for the spinner, and reLogin(false) restores them.
 */
package com.dradera.mobile.CKzgrs.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.widget.ProgressWheel;

public class LogoutDialog extends Dialog {

    private TextView tv_title;
    private TextView mMessage;
    private Button bt_left, bt_right;
    private ProgressWheel mProgressWheel;


    /**
     * Private, so builder is the only way to create one.
     */
    private LogoutDialog(Activity context) {
        super(context, R.style.simpleDialog);
        init(context);
        setCancelable(true);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Back key events with a repeat count of zero are reported as handled, which stops
                // them from reaching the dialog's default key handling.
                return keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0;
            }
        });
    }

    private void init(Context context) {
        View v = View.inflate(context, R.layout.dialog_logout, null);
        setContentView(v);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        // The message view uses the framework id android.R.id.message, not an app id.
        mMessage = (TextView) v.findViewById(android.R.id.message);
        bt_left = (Button) v.findViewById(R.id.bt_left);
        bt_right = (Button) v.findViewById(R.id.bt_right);
        bt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 means left; the right button reports 1.
                mListener.onClick(LogoutDialog.this, 0);
            }
        });
        bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClick(LogoutDialog.this, 1);
            }
        });
        mProgressWheel = (ProgressWheel) v.findViewById(R.id.progressBar);
    }

    /**
     * Sets the listener before the message; a null listener keeps the default dismiss behavior.
     */
    public static LogoutDialog builder(Activity context, String message, LogoutDialog.OnClickListener mListener) {
        LogoutDialog dialog = new LogoutDialog(context);
        dialog.setOnClickListener(mListener);
        dialog.setMessage(message);
        return dialog;
    }


    /**
     * Default listener: any tap dismisses the dialog. setOnClickListener replaces it only with a
     * non-null listener.
     */
    LogoutDialog.OnClickListener mListener = new OnClickListener() {
        @Override
        public void onClick(LogoutDialog dialog, int which) {
            dialog.dismiss();
        }
    };

    public void setOnClickListener(LogoutDialog.OnClickListener mListener) {
        if (mListener != null) {
            this.mListener = mListener;
        }
    }

    public void setMessage(String msg) {
        if (mMessage != null) {
            mMessage.setText(msg);
        }
    }

    /**
     * Both overrides write into the layout's own title view and do not call super, so the window
     * title is not set.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        if (tv_title != null) {
            tv_title.setText(resId);
        }
    }

    /**
     * true disables the buttons, hides the message and shows the spinner spinning; false undoes
     * each step, so calls can alternate.
     */
    public void reLogin(boolean start) {
        bt_left.setEnabled(!start);
        bt_right.setEnabled(!start);
        mProgressWheel.setVisibility(start ? View.VISIBLE : View.GONE);
        mMessage.setVisibility(start ? View.GONE : View.VISIBLE);
        if (start) {
            mProgressWheel.spin();
        } else {
            mProgressWheel.stopSpinning();
        }
    }

    public interface OnClickListener {

        public void onClick(LogoutDialog dialog, int which);

    }
}
