/*
 * Base activity that adds a custom title bar, progress dialogs, login gating and handling of
 * forced logout. onCreate puts the activity on the application's task stack, makes back press
 * cancel requests tagged with methodName, and registers mLogoutRec for the XIAXIANG_BROADRECEIVE
 * broadcast; onDestroy undoes both. When that broadcast arrives, the receiver resets the session
 * and the visible screen shows a LogoutDialog whose retry choice calls login with the saved
 * credentials. A successful login stores the new session and user id, sends
 * ACTION_LOGIN_IS_SUCCESS and then calls the refresh hook.
 */
package com.dradera.mobile.CKzgrs.base;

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

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.act.ACT_DraderaMainTab;
import com.dradera.mobile.CKzgrs.act.ACT_Login;
import com.dradera.mobile.CKzgrs.dialog.LogoutDialog;
import com.dradera.mobile.CKzgrs.interfaces.Permission;
import com.dradera.mobile.CKzgrs.interfaces.PermissionLogin;
import com.dradera.mobile.CKzgrs.net.UserApi;
import com.dradera.mobile.CKzgrs.net.base.BasicNetwork;
import com.dradera.mobile.CKzgrs.net.base.NetListener;
import com.dradera.mobile.CKzgrs.net.base.ResponseBean;
import com.dradera.mobile.CKzgrs.response.LoginRps;
import com.dradera.mobile.CKzgrs.utils.SpUtils;
import com.dradera.mobile.CKzgrs.widget.DraderaTitleView;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.app.DraderaCoreApplication;
import com.dradera.mobile.core.utils.GsonUtil;

/**
 * Activity基类. 负责封装Toolbar，增加登录状态判断。
 */
public abstract class DraderaBaseActivity extends YunActivity {
    public static final  int REQUEST_LOGIN_CODE = 999;
    /**
     * Only one logout dialog is kept; showLogoutDialog checks it before building another, and the
     * login callbacks dismiss it on success or put the error message into it on failure.
     */
    private LogoutDialog mLogoutDialog;
    /**
     * Credentials held between the login request and its success callback, which saves them
     * through SpUtils.
     */
    private String mUserName;
    private String mPassword;
    public DraderaTitleView mTitleView;
    /**
     * Set once permissionLogin has opened the login screen; if the user comes back still logged
     * out, the next resume finishes this activity instead of opening login again.
     */
    private boolean isPermission;
    /**
     * 当前界面是否初始化数据，用于后台切回前台，是否重新请求数据
     */
    protected boolean isInitData = true;
    /**true 为当前界面可以进入**/
    protected  boolean isPass;
    /**
     * True only between onResume and onPause; the logout receiver uses it so that only the
     * foreground screen shows the dialog.
     */
    private boolean isVisible;
    /** 返回时要取消的请求标识 **/
    protected String methodName = DraderaBaseActivity.class.getSimpleName();

    protected void onCreate(Bundle savedInstanceState) {
        //放入任务栈
        DraderaApplication.AddTastStack(this);
        super.onCreate(savedInstanceState);
        //返回时取消当前请求
        setOnBackPressedListener(new OnBackPressedListener() {
            @Override
            public void onBackPressedListener() {
                // Reads methodName at press time, so it cancels the tag last set by
                // toShowNetProgressMsg, or the class's simple name if none was set.
                DraderaCoreApplication.getRequestQueue().cancelAll(methodName);
            }
        });

        // Each instance registers its own receiver; the unregister in onDestroy is needed, or
        // LocalBroadcastManager keeps holding the receiver and through it the destroyed activity.
        DraderaApplication.registerLocalReceiver(mLogoutRec, new IntentFilter(BasicNetwork.XIAXIANG_BROADRECEIVE));
    }


    @Override
    protected void onDestroy() {
        DraderaApplication.unregisterLocalReceiver(mLogoutRec);
        super.onDestroy();
        DraderaApplication.removeTaskStack(this);
    }

    @Override
    public void initTitle() {
        // If getSupportActionBar returns null, setCustomView throws; the catch then clears
        // mTitleView, which was already assigned, so every title helper below sees null and
        // returns null or does nothing.
        try {
            ActionBar mActionBar = getSupportActionBar();
            mTitleView = new DraderaTitleView(mContext);
            mActionBar.setCustomView(mTitleView);
            mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            mActionBar.setDisplayShowCustomEnabled(true);
        }catch (NullPointerException e){
            mTitleView = null;
        }
    }

    /**
     * 弹出转圈提示
     */
    public void toShowProgressMsg() {
        String msg = getResources().getString(R.string.loading);
        // The dialog is made non-cancelable after it is shown; toShowNetProgressMsg relies on this
        // default and overrides it.
        toShowProgressMsg(msg);
        //默认通用的不可取消
        setProgressDialogCancelable(false);
    }

    /**
     * 弹出转圈提示
     */
    public void toShowNetProgressMsg(String methodName) {
        toShowProgressMsg();
        // Order matters: the call above forces non-cancelable, and only a non-empty name turns
        // cancel back on and becomes the back-press tag. Example: "getList" gives a cancelable
        // dialog and methodName "getList"; null or "" leaves it non-cancelable and keeps the
        // previous tag.
        if (!TextUtils.isEmpty(methodName)) {
            //网络请求可取消
            setProgressDialogCancelable(true);
            this.methodName = methodName;
        }
    }

    @Override
    public void toCloseProgressMsg() {
        super.toCloseProgressMsg();
    }

    public DraderaTitleView getTitleView() {
        return mTitleView;
    }

    public void cleanTitleAllView() {
        if(mTitleView != null) {
            mTitleView.cleanAllView();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public ImageView showBackBtn(final ANIM_TYPE animType){
        return addLeftImageView(R.drawable.ic_title_back,true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBackPressed(animType) is inherited from YunActivity; the no-argument
                // onBackPressed override here only calls super.
                onBackPressed(animType);
            }
        });
    }

    /**
     * 添加右边TextView
     *
     * @param id 资源ID
     * @param mListener 事件
     * @return add的 TextView
     */
    public TextView addRightTextView(Object id, View.OnClickListener mListener) {
        // The title helpers share one pattern: with no title view they return null and ignore the
        // listener; otherwise DraderaTitleView supplies the view and the listener is attached only
        // when non-null, so callers must null-check the result.
        TextView tv = null;
        if (mTitleView != null) {
            tv = mTitleView.addRightTextView(id);
            if (mListener != null) {
                tv.setOnClickListener(mListener);
            }
        }
        return tv;
    }

    /**
     * 添加左边TextView
     *
     * @param object 资源ID
     * @param mListener 事件
     * @return add的 TextView
     */
    public TextView addLeftTextView(Object object, View.OnClickListener mListener) {
        TextView tv = null;
        if (mTitleView != null) {
            tv = mTitleView.addLeftTextView(object);
            if (mListener != null) {
                tv.setOnClickListener(mListener);
            }
        }
        return tv;
    }

    /**
     * 添加右边ImageView
     *
     * @param id 资源ID
     * @param mListener 事件
     * @return add的 ImageView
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
     * 替换右边指定的ImageView
     * @param position
     * @param id 资源ID
     * @param mListener 事件
     * @return add的 ImageView
     */
    public ImageView replaceRightImageView( int position,int id, View.OnClickListener mListener) {
        ImageView iv = null;
        if (mTitleView != null) {
            // The position selects which right-side image DraderaTitleView replaces; how it
            // handles a position out of range is up to that class.
            iv = mTitleView.replaceRightImageView( position,id);
            if (mListener != null) {
                iv.setOnClickListener(mListener);
            }
        }
        return iv;
    }

    /**
     * 添加左边ImageView
     *
     * @param id 资源ID
     * @param mListener 事件
     * @return add的 ImageView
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
     * 添加左边ImageView
     *
     * @param id 资源ID
     * @param mListener 事件
     * @return add的 ImageView
     */
    public ImageView addLeftImageView(int id, boolean hasRightPadding, View.OnClickListener mListener) {
        ImageView iv = null;
        if (mTitleView != null) {
            // Like the two-argument version, but also passes hasRightPadding through; showBackBtn
            // calls it with true.
            iv = mTitleView.addLeftImageView(id,hasRightPadding);
            if (mListener != null) {
                iv.setOnClickListener(mListener);
            }
        }
        return iv;
    }

    /**
     * 添加中间TextView
     *
     * @param object 资源ID
     * @param mListener 事件
     * @return add的 TextView
     */
    public TextView addMiddleTextView(Object object, View.OnClickListener mListener) {
        TextView tv = null;
        if (mTitleView != null) {
            tv = mTitleView.addMiddleTextView(object);
            if (mListener != null) {
                tv.setOnClickListener(mListener);
            }
        }
        return tv;
    }
    /**
     * 在中间区域添加View控件
     *
     * @param view
     */
    public void addMiddleView(View view) {
        if(mTitleView != null) {
            mTitleView.addMiddleView(view);
        }
    }
    /**获取中间线性布局，用于换图片**/
    public LinearLayout getMiddleLayout() {
        // Unlike the other helpers this has no null check, so it needs initTitle to have created
        // the title view.
        return mTitleView.getMiddletLayout();
    }

    @Override
    protected void onResume() {
        isVisible = true;
        super.onResume();
        // Screens that don't implement Permission, or that set isInitData to false, pass straight
        // through; a Permission screen that isn't a PermissionLogin leaves isPass as it was.
        if(!(this instanceof Permission) || !isInitData){
            isPass = true;
            return;
        }
        if(this instanceof PermissionLogin){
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

    private void permissionLogin() {
        // Example: a logged-out user opens a PermissionLogin screen; the first resume opens
        // ACT_Login and sets isPermission; if they return still logged out, the second resume
        // finishes this screen. A logged-in user just gets isPass set to true.
        if(SpUtils.getInstance(mContext).isNoLogin()){
            if(isPermission) {
                finish();
            } else {
                isPermission = true;
                startActivity(ACT_Login.class, ANIM_TYPE.RIGHT_IN);
            }
        }else{
            isPass = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed so it has no effect here; all other keys go to the parent.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setTitleView(DraderaTitleView titleView){
        this.mTitleView = titleView;
    }

    /**
     * 子类若不需要使用登录超时弹窗，可以重写此方法，默认为true
     * @return 是否显示登录超时弹窗
     */
    protected boolean isShowLogoutDialog() {
        return true;
    }

    /**
     * 显示重新登录对话框
     * @param msg 提示信息
     */
    public void showLogoutDialog(String msg) {
        // A new dialog is built only when none is on screen, so repeated logout broadcasts don't
        // stack dialogs.
        if (mLogoutDialog == null || !mLogoutDialog.isShowing()) {
            mLogoutDialog = LogoutDialog.builder(this, msg, new LogoutDialog.OnClickListener() {
                @Override
                public void onClick(LogoutDialog dialog, int what) {
                    // A what of 1 restarts at ACT_DraderaMainTab with a cleared task, dropping the
                    // whole back stack; any other value retries login with the stored user name
                    // and password and no extra listener.
                    if (what == 1) {
                        //跳转到首页
                        Intent intent = new Intent(getActivity(), ACT_DraderaMainTab.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        dialog.reLogin(true);
                        login(SpUtils.getInstance(getActivity()).getUserName(), SpUtils.getInstance(getActivity()).getPassword(), null);
                    }
                }

            });
            mLogoutDialog.show();
        }
    }

    /**
     * 登录，登录后需判断是否登录成功
     * @param userName 用户名
     * @param password 密码
     * @param listener 回调
     */
    protected final void login(String userName, String password, final NetListener listener) {
        // With an empty user name or password nothing is sent and no listener callback fires, so a
        // caller waiting on the listener gets no answer.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            mUserName = userName;
            mPassword = password;
            // The session is reset to DEFAULT_SESSION before the request goes out, and stays that
            // way if the login fails.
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
                    // Credentials are saved only after the server accepts them, followed by the
                    // new session and user id; the broadcast, the dialog dismissal, the caller's
                    // listener and refresh then follow in that order.
                    LoginRps mLoginRps = GsonUtil.fromJson(bean.getData(), LoginRps.class);
                    SpUtils.getInstance(getActivity()).setLoginInfo(mUserName, mPassword);
                    SpUtils.getInstance(getActivity()).setSession(mLoginRps.Session);
                    SpUtils.getInstance(getActivity()).setUserId(mLoginRps.UserInfo.Id);
                    Intent intent = new Intent(ConstantValue.ACTION_LOGIN_IS_SUCCESS);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    if (mLogoutDialog != null && mLogoutDialog.isShowing()) {
                        mLogoutDialog.dismiss();
                    }
                    if(listener != null) {
                        listener.onSuccess(bean);
                    }
                    refresh();
                }

                @Override
                public void onFailed(ResponseBean bean) {
                    // On failure the dialog, if showing, gets the server message and
                    // reLogin(false); the caller's listener is told either way.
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

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the fragments from getFragments, which returns null here, so nothing is
        // forwarded unless a subclass overrides it; a null entry in the returned array would
        // throw.
        Fragment[] fragments = getFragments();
        if(fragments!=null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    protected Fragment[] getFragments() {
        return null;
    }

    /**
     * Hook called at the end of a successful login; empty by default.
     */
    protected void refresh(){

    }

    BroadcastReceiver mLogoutRec = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The session is reset for any intent this receiver gets, before the action is
            // checked. Every live instance is registered, so each one resets it, but only the
            // visible one, when isShowLogoutDialog allows, shows the dialog with the
            // EXTRA_NAME_ERR_MSG text.
            SpUtils.getInstance(getActivity()).setSession(ConstantValue.DEFAULT_SESSION);
            if (intent != null && TextUtils.equals(BasicNetwork.XIAXIANG_BROADRECEIVE, intent.getAction())) {
                if (isVisible() && isShowLogoutDialog()) {
                    showLogoutDialog(intent.getStringExtra(BasicNetwork.EXTRA_NAME_ERR_MSG));
                }
            }
        }
    };

}
