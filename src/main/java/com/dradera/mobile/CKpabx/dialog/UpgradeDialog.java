/*
 * Drives an app-upgrade prompt that starts with a title, a message and two buttons, and can switch
 * to a progress view for a forced update. The left, right and single buttons forward clicks to an
 * IBtnListener, and the single button shares the left callback. After forcedUpdate, callers push
 * percentages through setProgress and can replace the progress view with error text through
 * setError.
 */
package com.dradera.mobile.CKpabx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.interfaces.IBtnListener;

public class UpgradeDialog extends Dialog {

    private TextView tv_title;
    private TextView tv_content;
    private View div;
    private Button bt_left;
    private Button bt_right;
    private View div2;
    private LinearLayout progress_layout;
    private ProgressBar progressBar;
    private TextView tv_percent;
    private LinearLayout btn_two_layout;
    private Button bt_only_one;

    public UpgradeDialog(Context context) {
        super(context, R.style.simpleDialog);
        init(context);
    }

    /**
     * Null or empty messages are ignored and the current text stays; other messages are parsed as
     * HTML.
     */
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tv_content.setText(Html.fromHtml(msg));
        }
    }

    private IBtnListener listener;

    private void init(Context context) {
        View view = View.inflate(context, R.layout.dialog_upgrade, null);
        setContentView(view);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        div = view.findViewById(R.id.div);
        div2 = view.findViewById(R.id.div2);
        // These two are looked up through the dialog window rather than the inflated view, which
        // finds them only because setContentView has already run above.
        bt_left = (Button) findViewById(R.id.bt_left);
        bt_right = (Button) findViewById(R.id.bt_right);
        bt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.left();
                }
            }
        });
        bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.rigth();
                }
            }
        });
        progress_layout = (LinearLayout) view.findViewById(R.id.progress_layout);
        progressBar = (ProgressBar) view.findViewById(android.R.id.progress);
        progressBar.setMax(100);
        tv_percent = (TextView) view.findViewById(R.id.percent);
        btn_two_layout = (LinearLayout) view.findViewById(R.id.btn_two_layout);
        bt_only_one = (Button) view.findViewById(R.id.bt_only_one);
        bt_only_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.left();
                }
            }
        });
        setCanceledOnTouchOutside(false);
    }

    public void setIBtnListener(IBtnListener btnListener) {
        this.listener = btnListener;
    }

    /**
     * Hides the two-button row and the message, shows the progress block with the single button,
     * and resets progress to 0.
     */
    public void forcedUpdate() {
        isProgressing = true;
        btn_two_layout.setVisibility(View.GONE);
        tv_content.setVisibility(View.GONE);

        progress_layout.setVisibility(View.VISIBLE);
        bt_only_one.setVisibility(View.VISIBLE);
        setProgress(0);
    }

    /**
     * The bar's maximum is fixed at 100, so the value is a percentage; for example, 42 fills 42 of
     * 100 and shows "42%".
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        tv_percent.setText(progress + "%");
    }

    /**
     * Leaves the buttons untouched, so after forcedUpdate the single button stays visible next to
     * the error text.
     */
    public void setError(String error) {
        progress_layout.setVisibility(View.GONE);

        tv_content.setVisibility(View.VISIBLE);
        tv_content.setText(error);
    }

    /**
     * Overridden so the title goes to the layout's title view instead of the window title.
     */
    @Override
    public void setTitle(CharSequence title) {
        tv_title.setText(title);
    }

    @Override
    public void setTitle(int title) {
        tv_title.setText(title);
    }

    private boolean isProgressing = false;
}
