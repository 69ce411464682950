/*
 * Shows the member login form, prefilled with the account name saved in SpUtils, and sends the
 * name and password to login with mNetListener as the callback. Each failed response raises
 * mErrorCount, and from the third failure on the code layout is shown with a six-digit code that
 * onClick requires before it sends another request. swapYZM builds the code on a worker thread
 * that redraws tv_login_code twenty times and then re-enables the refresh button. The screen
 * closes on refresh() or on a login-success broadcast received after onResume.
 */
package com.dradera.mobile.CKzgrs.act;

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

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.base.ConstantValue;
import com.dradera.mobile.CKzgrs.base.DraderaBaseActivity;
import com.dradera.mobile.CKzgrs.net.base.NetListener;
import com.dradera.mobile.CKzgrs.net.base.ResponseBean;
import com.dradera.mobile.CKzgrs.utils.SpUtils;
import com.dradera.mobile.CKzgrs.widget.EditTextWithDel;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.annotation.ViewInject;
import com.nostra13.universalimageloader.utils.L;

import java.util.Random;

/**
 * 登录界面
 */
public class ACT_Login extends DraderaBaseActivity implements View.OnClickListener {
    @ViewInject(R.id.etwd_login_member)
    EditTextWithDel  etwd_login_member;
    @ViewInject(R.id.etwd_login_pw)
    EditTextWithDel  etwd_login_pw;
    @ViewInject(R.id.btn_login)
    Button           btn_login;
    @ViewInject(R.id.tv_forget_pw)
    TextView         tv_forget_pw;
    @ViewInject(R.id.tv_regist_now)
    TextView         tv_regist_now;
    @ViewInject(R.id.iv_refresh_code)
    ImageView        iv_refresh_code; // 刷新验证码
    @ViewInject(R.id.tv_login_code)
    TextView         tv_login_code;   // 验证码
    @ViewInject(R.id.etwd_code)
    EditTextWithDel  etwd_code;      // 填写验证码
    @ViewInject(R.id.llayout_login_code)
    LinearLayout     llayout_login_code;  // 验证码布局

    /**
     * Digits of the current code with no spaces, compared with etwd_code input; every getYzm call
     * overwrites it, so after a refresh it holds the last of the twenty values.
     */
    private String   mLoginCode;
    /**
     * Count of failed login responses on this screen instance; the shown code only increments it,
     * in showCodeLayout.
     */
    private int      mErrorCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public void init() {
        showBackBtn(ANIM_TYPE.RIGHT_OUT);
        addLeftTextView(R.string.title_member_login, null);
        iv_refresh_code.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_forget_pw.setOnClickListener(this);
        tv_regist_now.setOnClickListener(this);
        // Prefills the member field with the account name stored by SpUtils.
        String accountName = SpUtils.getInstance(getActivity()).getUserName();
        etwd_login_member.setContentText(accountName);
    }

    /**
     * 刷新验证码，带滚动动画
     */
    private void swapYZM() {
        // Runs on a separate thread because it sleeps between frames; views are changed only
        // through runOnUiThread.
        new Thread(new Runnable() {
            private String code = "";

            @Override
            public void run() {
                // Twenty frames at 50 ms each, about one second of rolling digits; since each
                // getYzm call replaces mLoginCode, the valid code is the one built when x is 19.
                for (int x = 0; x < 20; x++) {
                    code = getYzm();
                    runOnUiThread(new Runnable() { // 更新主界面
                        @Override
                        public void run() {
                            tv_login_code.setText(code);
                        }
                    });
                    SystemClock.sleep(50);
                    // The button comes back only after the last frame, so taps during the
                    // animation cannot start a second thread.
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

    /***
     * 获取验证码
     */
    private String getYzm() {
        // Cleared first because the digits are appended one by one below.
        mLoginCode = "";
        StringBuilder sb = new StringBuilder();
        Random rdm = new Random();
        // Six random digits, the first five followed by a space for display; for example
        // 4,0,7,1,9,2 shows as "4 0 7 1 9 2" while mLoginCode becomes "407192".
        for (int x = 0; x < 6; x++) {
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

    /***********************
     * 点击相关跳转
     *****************************************/

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh_code: // 刷新验证码
                // Disabled before the thread starts, so repeated taps cannot run overlapping
                // animations.
                iv_refresh_code.setEnabled(false);
                swapYZM();
                break;
            case R.id.btn_login: // 登录
                String name = etwd_login_member.getText();
                String pw = etwd_login_pw.getText();
                // The code check applies only while the code layout is on screen, which happens
                // after showCodeLayout has made it visible.
                if (llayout_login_code.isShown()) {
                    String code = etwd_code.getText();
                    // A null or mismatched entry shows an error on the field and leaves the
                    // switch, so no request is sent.
                    if (code == null || !code.equals(mLoginCode)) {
                        etwd_code.showErrorView(getString(R.string.code_is_error));
                        break;
                    }
                }
                // The request is skipped when either field returns null.
                if (name != null && pw != null) {
                    login(name, pw, mNetListener);
                }
                break;
            case R.id.tv_regist_now: // 去注册
                // Opens the registration page in ACT_WebView, using the link text as title and
                // marking the data as a URL.
                ACT_WebView.startHere(this, tv_regist_now.getText().toString(), "https://m.insurer.example/register/", true);
                break;
            case R.id.tv_forget_pw: // 忘记密码
                // Same as registration, for the password recovery page.
                ACT_WebView.startHere(this, tv_forget_pw.getText().toString(), "https://m.insurer.example/retrieve/", true);
                break;
        }
    }

    @Override
    protected boolean isShowLogoutDialog() {
        return false;
    }

    /***********************
     * setResult返回相关跳转
     *****************************************/

    @Override
    protected void refresh() {
        super.refresh();
        // Reports RESULT_OK to a caller that started this screen for a result, then closes it.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 登录失败达到三次，展示验证码
     */
    public void showCodeLayout() {
        mErrorCount++;
        // Shows the code only from the third failure: the count goes 1, 2, 3, and the layout
        // appears at 3.
        if (mErrorCount > 2) {
            llayout_login_code.setVisibility(View.VISIBLE);
            // One code at a time: refresh stays off until it is done.
            if (iv_refresh_code.isEnabled()) {
                iv_refresh_code.setEnabled(false);
                swapYZM();
            }
        }
    }

    /**************************** 登录请求 ********************************/

    /***
     * 登录请求
     */
    NetListener mNetListener = new NetListener() {
        @Override
        public void onPreExecute(String methodName) {
            toShowProgressMsg();
        }

        @Override
        public void onAsyncParse(ResponseBean bean) {
        }

        @Override
        public void onSuccess(ResponseBean bean) {
            showToast(bean.getMsg());
        }

        @Override
        public void onFailed(ResponseBean bean) {
            // Each failure shows the server message, then counts toward the code requirement
            // through showCodeLayout.
            showToast(bean.getMsg());
            showCodeLayout();
        }

        @Override
        public void onFinished(ResponseBean bean) {
            toCloseProgressMsg();
        }
    };

    /**
     * Starts this screen through YunActivity.startActivity, with no request code passed.
     */
    public static void startLoginActivityForResult(YunActivity activity) {
        activity.startActivity(ACT_Login.class);
    }

    /**
     * 登录信息广播接收
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any ACTION_LOGIN_IS_SUCCESS broadcast closes this screen.
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and removed only in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, new IntentFilter(ConstantValue.ACTION_LOGIN_IS_SUCCESS));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
    }
}
