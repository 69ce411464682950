/*
 * Base screen that gives activities a custom title bar, progress dialogs tied to cancellable
 * network requests, a login check on resume, and a shared reaction to forced logout. onCreate
 * records the screen in DraderaApplication's activity list and registers mLogoutRec for the
 * network layer's logout broadcast; onDestroy undoes both. When that broadcast arrives, the saved
 * session is reset and the visible screen offers a dialog. Its re-login path calls login, which
 * stores the new session, broadcasts ACTION_LOGIN_IS_SUCCESS and then calls the refresh hook.
 * Subclasses opt into the login check through Permission and PermissionLogin and forward results
 * to fragments by overriding getFragments.
 */
package com.dradera.mobile.CKpabx.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.act.ACT_DraderaMainTab;
import com.dradera.mobile.CKpabx.act.ACT_Login;
import com.dradera.mobile.CKpabx.dialog.LogoutDialog;
import com.dradera.mobile.CKpabx.interfaces.Permission;
import com.dradera.mobile.CKpabx.interfaces.PermissionLogin;
import com.dradera.mobile.CKpabx.net.UserApi;
import com.dradera.mobile.CKpabx.net.base.BasicNetwork;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.dradera.mobile.CKpabx.net.base.ResponseBean;
import com.dradera.mobile.CKpabx.response.LoginRps;
import com.dradera.mobile.CKpabx.utils.SpUtils;
import com.dradera.mobile.CKpabx.widget.DraderaTitleView;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.app.DraderaCoreApplication;
import com.dradera.mobile.core.utils.GsonUtil;

/**
 * BaseActivity
 */
public abstract class DraderaBaseActivity extends YunActivity {
    public static final int REQUEST_LOGIN_CODE = 999;
    /**
     * 标题
     */
    public DraderaTitleView mTitleView;
    /**
     * 用户登录后是否初始化数据
     */
    protected boolean isInitData = true;
    /**
     * 是否通过此页
     */
    protected boolean isPass;
    /**
     * 是否已跳转过登录页
     */
    private boolean isPermission;
    /**
     * 网络请求标识，返回时据此取消请求
     */
    protected String methodName = DraderaBaseActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Added before super.onCreate, so removeAllTaskStack can reach this screen from the start.
        // onDestroy removes it only after super.onDestroy.
        DraderaApplication.AddTastStack(this);
        super.onCreate(savedInstanceState);
        setOnBackPressedListener(new OnBackPressedListener() {

            @Override
            public void onBackPressedListener() {
                // Cancels every queued request tagged with methodName. The tag stays
                // DraderaBaseActivity's simple name until toShowNetProgressMsg sets another.
                DraderaCoreApplication.getRequestQueue().cancelAll(methodName);
            }
        });

        // Every live screen registers this receiver, so each one resets the session when the
        // logout broadcast arrives, but only a visible one shows the dialog.
        DraderaApplication.registerLocalReceiver(mLogoutRec, new IntentFilter(BasicNetwork.XIAXIANG_BROADRECEIVE));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no logout broadcast reaches a screen that is
        // being torn down.
        DraderaApplication.unregisterLocalReceiver(mLogoutRec);
        super.onDestroy();
        DraderaApplication.removeTaskStack(this);
    }

    @Override
    public void initTitle() {
        try {
            // getSupportActionBar can return null when the theme has no action bar. The
            // NullPointerException is caught and mTitleView set to null, which makes every title
            // helper below return null without effect.
            ActionBar mActionBar = getSupportActionBar();
            mTitleView = new DraderaTitleView(mContext);
            mActionBar.setCustomView(mTitleView);
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            mActionBar.setDisplayShowCustomEnabled(true);
        } catch (NullPointerException e) {
            mTitleView = null;
        }
    }

    public void toShowProgressMsg() {
        String msg = getResources().getString(R.string.loading);
        toShowProgressMsg(msg);
        // A plain progress dialog cannot be dismissed by the user. toShowNetProgressMsg makes it
        // cancelable only when it has a request tag to cancel.
        setProgressDialogCancelable(false);
    }

    public void toShowNetProgressMsg(String methodName) {
        toShowProgressMsg();
        // With a non-empty tag, the dialog becomes cancelable and methodName is replaced, so a
        // back press cancels exactly those requests. For example, toShowNetProgressMsg("login")
        // followed by back cancels requests tagged "login". An empty or null tag keeps the dialog
        // non-cancelable and the previous tag in place.
        if (!TextUtils.isEmpty(methodName)) {
            setProgressDialogCancelable(true);
            this.methodName = methodName;
        }
    }

    @Override
    public void toCloseProgressMsg() {
        super.toCloseProgressMsg();
    }

    /**
     * 获取标题
     *
     * @return
     */
    public DraderaTitleView getTitleView() {
        return mTitleView;
    }

    /**
     * 清除标题所有控件
     */
    public void cleanTitleAllView() {
        if (mTitleView != null) {
            mTitleView.cleanAllView();
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 添加返回按钮
     */
    public ImageView showBackBtn(final ANIM_TYPE animType) {
        // Uses the padded left-icon variant, so it returns null when there is no title view. A
        // click closes the screen with the given animation.
        return addLeftImageView(R.drawable.ic_title_back, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭当前界面
                onBackPressed(animType);
            }
        });
    }

    /**
     * 增加右侧标题
     *
     * @param text
     */
    public TextView addRightTextView(Object text, View.OnClickListener mListener) {
        // All title helpers follow this shape: they return null when initTitle left no title view,
        // and attach the listener only when it is non-null.
        TextView tv = null;
        if (mTitleView != null) {
            tv = mTitleView.addRightTextView(text);
            if (mListener != null) {
                tv.setOnClickListener(mListener);
            }

        }
        return tv;
    }

    /**
     * 增加左侧标题
     *
     * @param text
     */
    public TextView addLeftTextView(Object text, View.OnClickListener mListener) {
        TextView tv = null;
        if (mTitleView != null) {
            tv = mTitleView.addLeftTextView(text);
            if (mListener != null) {
                tv.setOnClickListener(mListener);
            }

        }
        return tv;
    }

    /**
     * 增加右侧图标
     *
     * @param id
     */
    public ImageView addRightImageView(int id, View.OnClickListener mListener) {
        ImageView iv = null;
        if (mTitleView != null) {
            iv = mTitleView.addRightImageView(id);
            if (mListener != null) {
                iv.setOnClickListener(mListener);
            }
        }
        return iv;
    }

    /**
     * 改变右侧图标
     *
     * @param position
     * @param id
     */
    public ImageView replaceRightImageView(int position, int id, View.OnClickListener mListener) {
        ImageView iv = null;
        if (mTitleView != null) {
            // The position goes straight to DraderaTitleView, so its valid range is whatever that
            // view accepts.
            iv = mTitleView.replaceRightImageView(position, id);
            if (mListener != null) {
                iv.setOnClickListener(mListener);
            }
        }
        return iv;
    }

    /**
     * 增加左侧图标
     *
     * @param id
     */
    public ImageView addLeftImageView(int id, View.OnClickListener mListener) {
        ImageView iv = null;
        if (mTitleView != null) {
            iv = mTitleView.addLeftImageView(id);
            if (mListener != null) {
                iv.setOnClickListener(mListener);
            }
        }
        return iv;

    }

    /**
     * 增加左侧图标
     *
     * @param id
     * @param hasRightPadding
     */
    public ImageView addLeftImageView(int id, boolean hasRightPadding, View.OnClickListener mListener) {
        ImageView iv = null;
        if (mTitleView != null) {
            iv = mTitleView.addLeftImageView(id, hasRightPadding);
            if (mListener != null) {
                iv.setOnClickListener(mListener);
            }
        }
        return iv;
    }

    /**
     * 增加中间标题
     *
     * @param text
     */
    public TextView addMiddleTextView(Object text, View.OnClickListener mListener) {
        TextView tv = null;
        if (mTitleView != null) {
            tv = mTitleView.addMiddleTextView(text);
            if (mListener != null) {
                tv.setOnClickListener(mListener);
            }
        }
        return tv;
    }

    /**
     * 增加中间标题
     *
     * @param view
     */
    public void addMiddleView(View view) {
        if (mTitleView != null) {
            mTitleView.addMiddleView(view);
        }
    }

    /**
     * 返回中间层的layout文件
     *
     * @return
     */
    public LinearLayout getMiddleLayout() {
        // Reads mTitleView directly, so initTitle must have produced a title view first.
        return mTitleView.getMiddletLayout();
    }


    private boolean isVisible;

    @Override
    protected void onResume() {
        // Set here and cleared in onPause. mLogoutRec checks it so that only the screen in front
        // shows the logout dialog.
        isVisible = true;
        super.onResume();
        // Screens that are not Permission, or that set isInitData to false, pass at once. A
        // Permission screen that is not PermissionLogin keeps its previous isPass.
        if (!(this instanceof Permission) || !isInitData) {
            isPass = true;
        } else if (this instanceof PermissionLogin) {
            permissionLogin();
        }


    }

    @Override
    protected void onPause() {
        isVisible = false;
        super.onPause();
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * 登录校验
     */
    private void permissionLogin() {
        // Works in two steps. The first resume without a login opens the login page and sets
        // isPermission. If the user comes back still not logged in, the next resume finishes this
        // screen instead of opening login again. A logged-in user simply passes.
        if (SpUtils.getInstance(mContext).isNoLogin()) {
            if (isPermission) {
                finish();
            } else {
                isPermission = true;
                startActivity(ACT_Login.class, ANIM_TYPE.RIGHT_IN);
            }
        } else {
            isPass = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed and does nothing.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setTitleView(DraderaTitleView titleView) {
        this.mTitleView = titleView;
    }

    /**
     * 登出提示框
     */
    private LogoutDialog mLogoutDialog;
    private String mUserName;
    private String mPassword;

    /**
     * 登出广播接收者
     */
    BroadcastReceiver mLogoutRec = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The session is reset before the intent is checked, so it is cleared even for a null
            // intent or another action.
            SpUtils.getInstance(getActivity()).setSession(ConstantValue.DEFAULT_SESSION);

            if (intent == null) {
                return;
            }

            if (TextUtils.equals(BasicNetwork.XIAXIANG_BROADRECEIVE, intent.getAction())) {
                //当前界面是否可见
                if (isVisible() && isShowLogoutDialog()) {
                    // The message comes from the EXTRA_NAME_ERR_MSG extra. A hidden screen, or one
                    // whose isShowLogoutDialog returns false, only loses its session and shows
                    // nothing.
                    showLogoutDialog(intent.getStringExtra(BasicNetwork.EXTRA_NAME_ERR_MSG));
                }


            }
        }
    };

    /**
     * 控制是否显示登出提示框
     *
     * @return
     */
    protected boolean isShowLogoutDialog() {
        // Hook for subclasses. Returning false still lets the session be reset but suppresses the
        // dialog on that screen.
        return true;
    }

    public void showLogoutDialog(String msg) {
        // A new dialog is built only when none is showing, so repeated broadcasts do not stack
        // dialogs.
        if (mLogoutDialog == null || !mLogoutDialog.isShowing()) {
            mLogoutDialog = LogoutDialog.builder(this, msg, new LogoutDialog.OnClickListener() {
                @Override
                public void onClick(LogoutDialog dialog, int what) {
                    // Choice 1 opens ACT_DraderaMainTab with NEW_TASK and CLEAR_TASK, which drops
                    // every activity in the task. Any other choice puts the dialog into re-login
                    // state and logs in again with the saved credentials, passing no caller
                    // listener.
                    if (what == 1) {
                        //退出当前界面， 并跳到首页
                        Intent intent = new Intent(getActivity(), ACT_DraderaMainTab.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        //需要重新登录
                        dialog.reLogin(true);
                        //重新登录请求
                        login(SpUtils.getInstance(getActivity()).getUserName(),
                                SpUtils.getInstance(getActivity()).getPassword(), null);

                    }
                }
            });
            mLogoutDialog.show();
        }
    }

    /**
     * 自动登录
     */
    protected final void login(final String userName, final String password, final NetListener listener) {

        // Missing credentials end the call quietly: no request is sent and no listener method
        // runs.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            return;
        }
        // Kept in fields because onSuccess saves these values as the stored login info.
        this.mUserName = userName;
        this.mPassword = password;

        // The default session is written before the request is sent, so the old session is gone
        // even if the login fails.
        SpUtils.getInstance(getActivity()).setSession(ConstantValue.DEFAULT_SESSION);

        UserApi.getInstance(mContext).startLogin(new NetListener() {
            @Override
            public void onPreExecute(String methodName) {
                if (listener != null) {
                    listener.onPreExecute(methodName);
                }
            }

            @Override
            public void onSuccess(ResponseBean bean) {
                // Expects the reply data to parse into a LoginRps that has a UserInfo. Its session
                // and user id replace the stored ones.
                final LoginRps mLoginRps = GsonUtil.fromJson(bean.getData(), LoginRps.class);
                SpUtils.getInstance(getActivity())
                        .setLoginInfo(DraderaBaseActivity.this.mUserName, DraderaBaseActivity.this.mPassword);
                SpUtils.getInstance(getActivity()).setSession(mLoginRps.Session);
                SpUtils.getInstance(getActivity()).setUserId(mLoginRps.UserInfo.Id);

                // Lets other screens listening for ACTION_LOGIN_IS_SUCCESS know about the new
                // session. It is sent before the caller's onSuccess and before refresh.
                Intent intent = new Intent(ConstantValue.ACTION_LOGIN_IS_SUCCESS);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);


                if (mLogoutDialog != null && mLogoutDialog.isShowing()) {
                    mLogoutDialog.dismiss();
                }

                if (listener != null) {
                    listener.onSuccess(bean);
                }

                // Runs last, after storage, the broadcast, dialog dismissal and the caller's
                // onSuccess, so an overriding screen reloads with the new session in place.
                refresh();
            }

            @Override
            public void onFailed(ResponseBean bean) {
                // On failure, an open dialog shows the server message and leaves re-login state so
                // the user can try again. The session stays at the default value written before
                // the request.
                if (mLogoutDialog != null && mLogoutDialog.isShowing()) {
                    mLogoutDialog.setMessage(bean.getMsg());
                    mLogoutDialog.reLogin(false);
                }
                if (listener != null) {
                    listener.onFailed(bean);
                }
            }

            @Override
            public void onFinished(ResponseBean bean) {
                if (listener != null) {
                    listener.onFinished(bean);
                }
            }

            @Override
            public void onAsyncParse(ResponseBean bean) {
                if (listener != null) {
                    listener.onAsyncParse(bean);
                }
            }
        }, mUserName, mPassword);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment returned by getFragments receives the result. The default null forwards
        // nothing, and any returned array must hold no null entries.
        Fragment[] fragments = getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }

        }
    }

    /**
     * Empty hook called at the end of a successful login; override it to reload the screen's data.
     */
    protected void refresh() {

    }

    /**
     * Override to return the fragments that should receive onActivityResult.
     */
    protected Fragment[] getFragments() {
        return null;
    }
}
