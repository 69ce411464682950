/*
 * Upgrade prompt dialog with a title, an HTML-formatted message, a left/right button pair, a
 * single button and a download progress area. Taps go to one IBtnListener: the left button and the
 * single button both call left, the right button calls rigth, and nothing happens when no listener
 * is set. forcedUpdate switches from the prompt to the progress view with only the single button,
 * setProgress then reports percent values, and setError swaps the progress area back for an error
 * message.
 */
package com.dradera.mobile.CKzgrs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.interfaces.IBtnListener;

public class UpgradeDialog extends Dialog {

    private TextView tv_title;
    private TextView tv_content;
    private Button bt_left, bt_right, bt_only_one;
    private ProgressBar progressBar;
    private TextView tv_percent;
    private LinearLayout progress_layout;
    private LinearLayout btn_two_layout;
    private View div, div2;
    private IBtnListener listener;

    public UpgradeDialog(Context context) {
        super(context, R.style.simpleDialog);
        init(context);
    }

    /**
     * Null or empty text leaves the current content unchanged; otherwise the text is parsed as
     * HTML, so tags like <br> become formatting.
     */
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tv_content.setText(Html.fromHtml(msg));
        }
    }

    private void init(Context context) {
        View v = View.inflate(context, R.layout.dialog_upgrade, null);
        setContentView(v);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_content = (TextView) v.findViewById(R.id.tv_content);
        div = v.findViewById(R.id.div);
        div2 = v.findViewById(R.id.div2);

        // Dialog.findViewById searches the content view set just above, so it finds the same
        // buttons that v.findViewById would.
        bt_left = (Button) findViewById(R.id.bt_left);
        bt_right = (Button) findViewById(R.id.bt_right);
        bt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.left();
            }
        });
        bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.rigth();
            }
        });

        progress_layout = (LinearLayout) v.findViewById(R.id.progress_layout);
        progressBar = (ProgressBar) v.findViewById(android.R.id.progress);
        // With max 100, the value passed to setProgress is a percent.
        progressBar.setMax(100);
        tv_percent = (TextView) v.findViewById(R.id.percent);

        btn_two_layout = (LinearLayout) v.findViewById(R.id.btn_two_layout);
        bt_only_one = (Button) v.findViewById(R.id.bt_only_one);
        // The single button reuses left, so the listener cannot tell it apart from the left
        // button.
        bt_only_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.left();
            }
        });

        setCanceledOnTouchOutside(false);
    }

    public void setIBtnListener(IBtnListener listener) {
        this.listener = listener;
    }


    private boolean isProgressing = false;

    /**
     * 强制升级
     */
    public void forcedUpdate() {
        isProgressing = true;
        // Hides the two-button row and the message, shows the progress area plus the single
        // button, then resets to 0%.
        btn_two_layout.setVisibility(View.GONE);
        tv_content.setVisibility(View.GONE);
        progress_layout.setVisibility(View.VISIBLE);
        bt_only_one.setVisibility(View.VISIBLE);
        setProgress(0);
    }

    /**
     * setProgress(42) puts the bar at 42 of 100 and the label at "42%". ProgressBar keeps the bar
     * within 0..100, but the label prints the raw number, so 150 shows "150%".
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        tv_percent.setText(progress + "%");
    }

    /**
     * 升级错误
     */
    public void setError(String error) {
        // The footer is left as it is, so after forcedUpdate the single button stays visible with
        // the error text. The error is set as plain text, not HTML.
        progress_layout.setVisibility(View.GONE);
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setText(error);
    }


    /**
     * Both overrides set only the layout's title view; super is not called, so the window title
     * stays unset.
     */
    @Override
    public void setTitle(CharSequence title) {
        tv_title.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        tv_title.setText(resId);
    }

}
