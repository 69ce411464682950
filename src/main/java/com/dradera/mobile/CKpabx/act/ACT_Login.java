/*
 * Login screen that pre-fills the saved user name and sends the typed name and password through
 * the base class's login call, with mNetListener receiving the callbacks. After the third failed
 * attempt it shows a six-digit verification code, and the user must retype that code before any
 * further login is sent. A background thread builds the code by flashing 20 random codes 50 ms
 * apart; the last one stays in mLoginCode and the refresh button is enabled again. The screen
 * closes on refresh(), which sets RESULT_OK, or on a local ACTION_LOGIN_IS_SUCCESS broadcast. The
 * register and forgot-password links open ACT_WebView.
 */
package com.dradera.mobile.CKpabx.act;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.base.ConstantValue;
import com.dradera.mobile.CKpabx.base.DraderaBaseActivity;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.dradera.mobile.CKpabx.net.base.ResponseBean;
import com.dradera.mobile.CKpabx.utils.SpUtils;
import com.dradera.mobile.CKpabx.widget.EditTextWithDel;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.annotation.ViewInject;
import com.nostra13.universalimageloader.utils.L;

import java.util.Random;

/**
 * 登录页面
 */
public class ACT_Login extends DraderaBaseActivity implements View.OnClickListener {

    @ViewInject(R.id.etwd_login_member)
    EditTextWithDel etwd_login_member;
    @ViewInject(R.id.etwd_login_pw)
    EditTextWithDel etwd_login_pw;
    @ViewInject(R.id.etwd_code)
    EditTextWithDel etwd_code;
    @ViewInject(R.id.llayout_login_code)
    LinearLayout llayout_login_code;
    @ViewInject(R.id.tv_login_code)
    TextView tv_login_code;
    @ViewInject(R.id.iv_refresh_code)
    ImageView iv_refresh_code;
    @ViewInject(R.id.btn_login)
    Button btn_login;
    @ViewInject(R.id.tv_forget_pw)
    TextView tv_forget_pw;
    @ViewInject(R.id.tv_regist_now)
    TextView tv_regist_now;

    /**
     * Counts onFailed callbacks. It is only ever incremented, so once it passes 2, every later
     * failure keeps the code layout visible and may start a new code.
     */
    private int mErrorCount = 0;
    /**
     * Holds the digits of the last generated code without spaces, and is compared against the
     * typed code. It stays null until the first generation.
     */
    private String mLoginCode;

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected boolean isShowLogoutDialog() {
        return false;
    }

    @Override
    public void init() {
        showBackBtn(ANIM_TYPE.RIGHT_OUT);
        addLeftTextView(R.string.title_member_login, null);
        iv_refresh_code.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_forget_pw.setOnClickListener(this);
        tv_regist_now.setOnClickListener(this);
        etwd_login_member.setContentText(SpUtils.getInstance(getActivity()).getUserName());
    }

    /**
     * Runs 20 passes about 50 ms apart, so about one second in all. Each pass calls getYzm, which
     * overwrites mLoginCode, so only the code from the last pass is accepted.
     */
    private void swapYZM() {
        new Thread(new Runnable() {
            // Holds the display string of the latest pass, which each posted runnable reads when
            // it runs on the UI thread.
            private String code = "";

            @Override
            public void run() {
                for (int x = 0; x < 20; x++) {
                    code = getYzm();
                    // Views may only be touched on the main thread, so the text update is posted
                    // there.
                    ACT_Login.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_login_code.setText(code);
                        }
                    });
                    SystemClock.sleep(50);
                    // On the last pass the refresh button is re-enabled; onClick and
                    // showCodeLayout use its enabled state to avoid starting a second generator
                    // thread.
                    if (x == 19) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                iv_refresh_code.setEnabled(true);
                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * Builds six random digits 0-9 and returns them separated by spaces for display, for example
     * "4 0 7 1 9 3". mLoginCode gets the same digits without spaces, "407193".
     */
    private String getYzm() {
        // Resets the field so the digits of an earlier code are not appended to.
        mLoginCode = "";
        StringBuilder sb = new StringBuilder();
        Random rdm = new Random();
        for (int x = 0; x < 6; x++) {
            // Only the first five digits get a trailing space, so the display string does not end
            // with one.
            if (x < 5) {
                String s = rdm.nextInt(10) + "";
                sb.append(s + " ");
                mLoginCode += s;
            } else {
                String s = rdm.nextInt(10) + "";
                sb.append(s);
                mLoginCode += s;
            }
        }
        L.e("生成的验证码:" + sb.toString().replace(" ", ""));
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh_code:
                // Disabled before the thread starts so repeated taps cannot start overlapping
                // generators; swapYZM enables the button again when it finishes.
                iv_refresh_code.setEnabled(false);
                swapYZM();
                break;
            case R.id.btn_login:
                String name = etwd_login_member.getText();
                String pw = etwd_login_pw.getText();
                // The code is only checked once the code layout is on screen, which happens after
                // the third failure.
                if (llayout_login_code.isShown()) {
                    String code = etwd_code.getText();
                    // Compared with the spaceless mLoginCode, so the user types the digits without
                    // spaces. A mismatch shows an error and skips the login.
                    if (code == null || !code.equals(mLoginCode)) {
                        etwd_code.showErrorView(getString(R.string.code_is_error));
                        break;
                    }
                }
                if (name == null || pw == null) return;
                // The outcome comes back through mNetListener; a failure there may reveal the code
                // layout.
                login(name, pw, mNetListener);
                break;
            case R.id.tv_regist_now:
                // The link's own label becomes the page title, and the address is loaded as a URL.
                ACT_WebView.startHere(this, tv_regist_now.getText().toString(), "https://m.insurer.example/register/",true);
                break;
            case R.id.tv_forget_pw:
                ACT_WebView.startHere(this, tv_forget_pw.getText().toString(), "https://m.insurer.example/retrieve/",true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Lets a caller that started this screen for a result receive RESULT_OK before it closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows a progress message before the request and closes it in onFinished. Success and failure
     * both toast the server message; failure also calls showCodeLayout.
     */
    NetListener mNetListener = new NetListener() {
        @Override
        public void onAsyncParse(ResponseBean response) {
        }

        @Override
        public void onPreExecute(String methodName) {
            toShowProgressMsg();
        }

        @Override
        public void onFinished(ResponseBean response) {
            toCloseProgressMsg();
        }

        @Override
        public void onSuccess(ResponseBean response) {
            showToast(response.getMsg());
        }

        @Override
        public void onFailed(ResponseBean response) {
            showToast(response.getMsg());
            /**登录失败*/
            showCodeLayout();
        }
    };

    /**
     * Every failed login increments the count. From the third failure on, each further failure
     * also shows the layout and generates a fresh code, unless a code is still being generated.
     */
    public void showCodeLayout() {
        /**当第三次登录失败后，显示验证码布局*/
        if (++mErrorCount > 2) {
            llayout_login_code.setVisibility(View.VISIBLE);
            if (iv_refresh_code.isEnabled()) {
                iv_refresh_code.setEnabled(false);
                swapYZM();
            }
        }
    }

    public static void startLoginActivityForResult(YunActivity activity) {
        activity.startActivity(ACT_Login.class);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered with the app-local broadcast manager, so only broadcasts sent within this app
        // reach loginReceiver.
        IntentFilter filter = new IntentFilter(ConstantValue.ACTION_LOGIN_IS_SUCCESS);
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
    }

    /**
     * Closes the screen whenever a login-success broadcast arrives, whichever screen sent it.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
}
