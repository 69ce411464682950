/*
 * Wraps a WebView with a progress bar and a no-network placeholder, loads either a URL or raw
 * HTML, and exposes two JavaScript bridges, "basics" and "dradera". Through these bridges a page
 * can reach the hosting activity for calls, sharing, login and logout, titles, navigation and
 * policy downloads. loadData must run first: it configures the settings, records the content so
 * the placeholder can retry it, installs both bridges and sets the WebView and Chrome clients.
 * Navigation updates ReloadWebData and mPageHost, and getAppSession compares mPageHost with
 * mOwnHost before returning the stored session. Progress values pass through mLoadingHandler to
 * the bar, and bridge methods post their UI work to the activity.
 */
package com.dradera.mobile.CKzgrs.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.act.ACT_DraderaMainTab;
import com.dradera.mobile.CKzgrs.act.ACT_Login;
import com.dradera.mobile.CKzgrs.act.ACT_WebView;
import com.dradera.mobile.CKzgrs.base.ConstantValue;
import com.dradera.mobile.CKzgrs.base.DraderaBaseActivity;
import com.dradera.mobile.CKzgrs.bean.ShareInfo;
import com.dradera.mobile.CKzgrs.dialog.HzBaseDialog;
import com.dradera.mobile.CKzgrs.dialog.SimpleDialog;
import com.dradera.mobile.CKzgrs.net.UserApi;
import com.dradera.mobile.CKzgrs.net.base.NetListener;
import com.dradera.mobile.CKzgrs.net.base.RequestQueueManager;
import com.dradera.mobile.CKzgrs.net.base.ResponseBean;
import com.dradera.mobile.CKzgrs.response.LoginRps;
import com.dradera.mobile.CKzgrs.utils.BaseUtil;
import com.dradera.mobile.CKzgrs.utils.DateUtil;
import com.dradera.mobile.CKzgrs.utils.NetUtil;
import com.dradera.mobile.CKzgrs.utils.SpUtils;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.utils.AndroidUtils;
import com.dradera.mobile.core.utils.GsonUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the placeholder's image callback so that tapping the no-network image retries the
 * last loaded content.
 */
public class HWebView extends LinearLayout implements Custom_View.ImageViewCallBack {
    private Context mContext;
    /**
     * While true, canGoBack reports true and goBack runs the page's callBackClick() instead of
     * going back in history; the page sets it and every intercepted link clears it.
     */
    private boolean isCallBackFun;
    WebView mWebView;
    private WebSettings wstt;
    /**
     * Callback from the latest openFileChooser call; onActivityResult hands it the picked Uri, or
     * null.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Request code for the image picker; onActivityResult ignores any other code.
     */
    private final int FILECHOOSER_RESULTCODE = 1;
    ProgressBar mLoadingPb;
    /**
     * Set by initShareInfo and read when the share icon is tapped or through getShareInfo.
     */
    private ShareInfo mShareInfo;
    /**
     * Non-null while this view has a share icon in the title bar; it keeps the icon to one and
     * lets each intercepted link remove it.
     */
    private ImageView mShareImageView;
    /**
     * Created on the first initTitle call; later calls only change its text.
     */
    private TextView mTitleTextView;
    private OnCounselorStatusChange mOnCounselorStatusChange;
    /**
     * URL passed by the page to initLogin, kept so the host can read it through getReloadUrl after
     * the login screen returns.
     */
    private String mReloadUrl;
    /**
     * Must be set before bridge calls that post UI work to it, such as callShare, goBack,
     * historyGo, initShareInfo and the policy download.
     */
    private DraderaBaseActivity mDraderaActivity;

    /**
     * Shown in place of the WebView whenever checkNet finds no network.
     */
    private Custom_View layout_no_NetWork;
    /**
     * Last content loaded, either a URL or HTML; it stays null until the first loadData, and that
     * null is how loadData recognises the first page.
     */
    private String ReloadWebData;
    /** Whether ReloadWebData is a URL; loadData can also be given HTML. */
    private boolean isReloadUrl = true;
    /**
     * The host of the first page loaded here (for the sign-in link of R.string.h5_url, the host of
     * its returnUrl), and the host of the page shown now. The session goes to a page only while
     * they match.
     */
    private String mOwnHost;
    /**
     * Written on the UI thread in onPageStarted and read on the JavaBridge thread in
     * getAppSession, hence volatile.
     */
    private volatile String mPageHost;

    /**
     * All three constructors go through init, so the child views exist whether the view is built
     * in code or inflated from XML.
     */
    public HWebView(Context context) {
        super(context);
        init(context);
    }

    public HWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The layout is inflated without a parent and then added at full size; the findViewById
        // calls that follow search that layout, so the ids must be defined in it.
        View view = LayoutInflater.from(context).inflate(R.layout.hwebview, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLoadingPb = (ProgressBar) findViewById(R.id.progressBar);
        mWebView = (WebView) findViewById(R.id.webView);
        layout_no_NetWork = (Custom_View) findViewById(R.id.layout_no_NetWork);
        layout_no_NetWork.setImageViewListener(this);
    }

    public void setDraderaActicity(DraderaBaseActivity mActivity) {
        this.mDraderaActivity = mActivity;
    }

    public String getReloadUrl() {
        return mReloadUrl;
    }

    /**
     * Retries after a no-network state: checkNet runs first and decides visibility, and content is
     * reloaded only if the WebView became visible and something was loaded before, as a URL or as
     * HTML according to isReloadUrl.
     */
    @Override
    public void onClickImageViewCallBack() {
        checkNet(mContext);
        if (mWebView != null && ReloadWebData != null && mWebView.getVisibility() == View.VISIBLE) {
            if (isReloadUrl) {
                mWebView.loadUrl(ReloadWebData);
            } else {
                mWebView.loadData(ReloadWebData, "text/html; charset=UTF-8", null);
            }
        }
    }

    /**
     * For a sign-in link whose returnUrl query parameter holds an encoded address on another host,
     * getQueryParameter decodes it and that other host is returned; without returnUrl the link's
     * own host is used. Opaque URIs are skipped because getQueryParameter throws on them.
     */
    private static String ownHost(String url) {
        Uri uri = Uri.parse(url);
        String returnUrl = uri.isHierarchical() ? uri.getQueryParameter("returnUrl") : null;
        return Uri.parse(returnUrl != null ? returnUrl : url).getHost();
    }

    /**
     * Visibility also acts as the flag that loadData and the retry read, so content is only loaded
     * while a network was found.
     */
    public void checkNet(Context context) {
        if (NetUtil.checkNet(context)) {
            mWebView.setVisibility(View.VISIBLE);
            layout_no_NetWork.setVisibility(View.GONE);
        } else {
            mWebView.setVisibility(View.GONE);
            layout_no_NetWork.setVisibility(View.VISIBLE);
            layout_no_NetWork.setImageVisible(true);
            layout_no_NetWork.setImageResource(R.drawable.prompt_img_wf_normal2x);
            layout_no_NetWork.setTextViewVisible(true);
            layout_no_NetWork.setTextViewText(R.string.noNetWork);
            layout_no_NetWork.setButtonVisible(false);
        }
    }

    /**
     * An icon only exists if mDraderaActivity was set when initShareInfo added it, so the title
     * view is reachable here.
     */
    public void removeShareIconView() {
        if (mShareImageView != null) {
            mDraderaActivity.getTitleView().removeRightImageView();
            mShareImageView = null;
        }
    }

    public void loadData(String webData, boolean isUrl) {
        wstt = mWebView.getSettings();
        wstt.setSupportZoom(true);
        wstt.setJavaScriptEnabled(true);
        wstt.setDomStorageEnabled(true);
        wstt.setDatabaseEnabled(true);
        // Appends "dradera" to the current user-agent string, which lets pages tell they run
        // inside the app.
        wstt.setUserAgentString(wstt.getUserAgentString() + "dradera");
        //检测网络
        checkNet(mContext);
        // Only the first page sets the own host; a reload that a page asks for keeps it.
        if (ReloadWebData == null) {
            // For HTML content the own host is null.
            mOwnHost = mPageHost = isUrl ? ownHost(webData) : null;
        }
        // Remembered so the placeholder's retry can load it again.
        ReloadWebData = webData;
        isReloadUrl = isUrl;
        if (isUrl) {
            wstt.setUseWideViewPort(true);//支持viewport
            wstt.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
            // Without a network the load is skipped; the content then waits for the retry tap.
            if (mWebView.getVisibility() == View.VISIBLE)
                mWebView.loadUrl(webData);//加载网页用这个
        } else {
            wstt.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            if (mWebView.getVisibility() == View.VISIBLE)
                mWebView.loadData(webData, "text/html; charset=UTF-8", null);//加载html标签的用这个
        }

        // Exposes the two bridge objects to page scripts under the names "basics" and "dradera".
        mWebView.addJavascriptInterface(new BasicsWebviewAndJsMutual(), "basics");
        mWebView.addJavascriptInterface(new DraderaWebviewAndJsMutual(), "dradera");

        //页面跳转处理
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.v("##########", "########1=" + url);
                // Each intercepted link becomes the retry target and drops the previous page's
                // back-callback mode and share icon.
                isCallBackFun = false;

                checkNet(mContext);
                ReloadWebData = url;
                isReloadUrl = true;

                removeShareIconView();
                if (mWebView.getVisibility() == View.VISIBLE && url != null) {
                    // For example, "tel:123" yields "123", which is passed to AndroidUtils.call;
                    // returning true keeps the WebView from loading the tel link.
                    if (url.startsWith("tel:")) {
                        int index = url.indexOf("tel:");
                        AndroidUtils.call(mContext, url.substring(index + "tel:".length()));
                        return true;
                    } else {
                        // Other links are loaded here after the cache is cleared, and the method
                        // then returns false.
                        view.clearCache(true);
                        isCallBackFun = false;
                        view.loadUrl(url);
                    }
                }
                return false;
            } // end overrideurl

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs for every page start, including redirects and history moves, so
                // getAppSession judges the host of the page actually shown.
                mPageHost = Uri.parse(url).getHost();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100, message 100 is posted after a 100 ms delay; below 100 any pending
                // completion is dropped and the value is shown at once, so the bar stays up while
                // loading continues.
                if (newProgress >= 100) {
                    mLoadingHandler.sendEmptyMessageDelayed(100, 100);
                } else {
                    mLoadingHandler.removeMessages(100);
                    mLoadingHandler.sendEmptyMessage(newProgress);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            //文件选择回调（不同WebView版本的签名）
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                ((Activity) mContext).startActivityForResult(Intent.createChooser(i, "图片选择"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                ((Activity) mContext).startActivityForResult(Intent.createChooser(i, "图片选择"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                ((Activity) mContext).startActivityForResult(Intent.createChooser(i, "图片选择"), FILECHOOSER_RESULTCODE);
            }

        });
    }

    /**
     * The host must forward its activity result here. Null is delivered when nothing was picked,
     * so the page's chooser gets an answer either way.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == FILECHOOSER_RESULTCODE)
            if (mUploadMessage != null) {
                if (data != null && data.getData() != null) {
                    mUploadMessage.onReceiveValue(data.getData());
                } else {
                    mUploadMessage.onReceiveValue(null);
                }
            }
    }

    /**
     * Receives the status that the page reports through updateAdvisorStatus.
     */
    public void setCounselorStatusChangeListener(OnCounselorStatusChange mOnCounselorStatusChange) {
        this.mOnCounselorStatusChange = mOnCounselorStatusChange;
    }

    public ShareInfo getShareInfo() {
        return mShareInfo;
    }

    /**
     * Also true with no history while the page has claimed back handling.
     */
    public boolean canGoBack() {
        return mWebView != null && (mWebView.canGoBack() || isCallBackFun);
    }

    public void goBack() {
        if (mWebView != null) {
            if (isCallBackFun) {
                mWebView.loadUrl("javascript:callBackClick()");
            } else {
                mWebView.goBack();
            }
        }
    }

    public void destroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
    }


    /**
     * The page's integer status maps to these values: 0 gives OFFlINE and any other value gives
     * ONLINE.
     */
    public interface OnCounselorStatusChange {
        static enum STATUS {
            ONLINE, OFFlINE
        }

        ;

        void undateStatus(STATUS status);
    }

    /**
     * msg.what carries the progress: 0 to 99 shows the bar at that value, 100 shows it full and
     * schedules -1 after 100 ms, and -1 hides it. A finished load therefore hides the bar about
     * 200 ms after progress reaches 100.
     */
    Handler mLoadingHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == -1) {
                mLoadingPb.setVisibility(View.GONE);
            } else {
                if (msg.what == 100) {
                    mLoadingHandler.sendEmptyMessageDelayed(-1, 100);
                }
                if (mLoadingPb != null) {
                    mLoadingPb.setVisibility(View.VISIBLE);
                    mLoadingPb.setProgress(msg.what);
                }
            }
        }
    };
    /**
     * 基础工具页js
     */
    final class BasicsWebviewAndJsMutual {

        /**
         * 调用拨打电话
         *
         * @param phoneNumber 电话号码
         */
        @JavascriptInterface
        public void callPhone(String phoneNumber) {
            AndroidUtils.call(mContext, phoneNumber);
        }

        /**
         * 获取版本号
         */
        @JavascriptInterface
        public int getAppVersion() {
            return AndroidUtils.getCurrentAppVersionCode(mContext);
        }

        /**
         * 关闭页面，当前为空实现
         */
        @JavascriptInterface
        public void JSClose() {

        }

    }

    /**
     * 主工具页js
     */
    final class DraderaWebviewAndJsMutual {

        /**
         * 跳转产品详情，当前为空实现
         *
         * @param proId
         * @param planId
         */
        @JavascriptInterface
        public void callProDetail(int proId, int planId) {

        }

        /**
         * 页面跳转到在线客服
         *
         * @param url
         */
        @JavascriptInterface
        public void gotoOnlineServicePage(String url) {
            // Opens a new ACT_WebView titled for online service and closes the current activity
            // with the right-out animation; nothing happens unless the context is a YunActivity.
            if (mContext instanceof YunActivity) {
                ACT_WebView.startHere((YunActivity) mContext, "在线客服", url, true);
                ((YunActivity) mContext).finish(YunActivity.ANIM_TYPE.RIGHT_OUT);
            }
        }

        /**
         * 调用分享页面
         *
         * @param url
         * @param title
         * @param summary
         * @param pic
         */
        @JavascriptInterface
        public void callShare(String url, String title, String summary, String pic) {
            // Builds a one-off ShareInfo and shows the dialog on the UI thread; unlike
            // initShareInfo it leaves mShareInfo unchanged.
            final ShareInfo shareInfo = new ShareInfo();
            shareInfo.setTitle(title);
            shareInfo.setContent(summary);
            shareInfo.setImageUrl(pic);
            shareInfo.setClickLink(url);
            AndroidUtils.runOnUiThreadSafety(mDraderaActivity, new Runnable() {
                @Override
                public void run() {
                    mShareDialog = new ShareDialog(mContext, shareInfo);
                    mShareDialog.show();
                }
            });
        }

        /**
         * 用H5的Session同步登录
         */
        @JavascriptInterface
        public void callLogin(String H5Session) {
            // Sends the page's session to Sync_LogIn. On success the returned LoginRps session is
            // stored and ACTION_LOGIN_IS_SUCCESS is broadcast locally; a failure is silent.
            if (mContext instanceof DraderaBaseActivity) {
                UserApi.getInstance(mContext).Sync_LogIn(new NetListener() {
                    @Override
                    public void onPreExecute(String methodName) {

                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        LoginRps mLoginRps = GsonUtil.fromJson(bean.getData(),
                                LoginRps.class);
                        SpUtils.getInstance(mContext).setSession(mLoginRps.Session);
                        Intent intent = new Intent(ConstantValue.ACTION_LOGIN_IS_SUCCESS);
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    }

                    @Override
                    public void onFailed(ResponseBean bean) {

                    }

                    @Override
                    public void onFinished(ResponseBean bean) {

                    }

                    @Override
                    public void onAsyncParse(ResponseBean bean) {

                    }
                }, H5Session);
            }
        }

        /**
         * 调用退出
         */
        @JavascriptInterface
        public void initLogout() {
            // Resets the stored session to DEFAULT_SESSION and broadcasts ACTION_LOGOUT locally.
            if (mContext instanceof DraderaBaseActivity) {
                SpUtils.getInstance(mContext).setSession(ConstantValue.DEFAULT_SESSION);
                Intent intent = new Intent(ConstantValue.ACTION_LOGOUT);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        }

        /**
         * 更新顾问在线状态
         *
         * @param status
         */
        @JavascriptInterface
        public void updateAdvisorStatus(int status) {
            if (mOnCounselorStatusChange != null) {
                OnCounselorStatusChange.STATUS counselorStatus = status == 0 ? OnCounselorStatusChange.STATUS.OFFlINE : OnCounselorStatusChange.STATUS.ONLINE;
                mOnCounselorStatusChange.undateStatus(counselorStatus);
            }
        }

        /**
         * 初始化分享
         *
         * @param url
         * @param title
         * @param summary
         * @param pic
         */
        @JavascriptInterface
        public void initShareInfo(String url, String title, String summary, String pic) {
            // Always replaces mShareInfo, but the icon is added only once. Its click handler reads
            // mShareInfo at tap time, so later calls change what is shared without adding another
            // icon.
            mShareInfo = new ShareInfo();
            mShareInfo.setTitle(title);
            mShareInfo.setContent(summary);
            mShareInfo.setImageUrl(pic);
            mShareInfo.setClickLink(url);
            if (mShareImageView == null) {
                if (mDraderaActivity != null) {
                    AndroidUtils.runOnUiThreadSafety(mDraderaActivity, new Runnable() {
                        @Override
                        public void run() {
                            mShareImageView = mDraderaActivity.addRightImageView(R.drawable.ic_share, new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    mShareDialog = new ShareDialog(mContext, mShareInfo);
                                    mShareDialog.show();
                                }
                            });
                        }
                    });
                }
            }
        }

        /**
         * 用外部浏览器打开链接
         *
         * @param url
         */
        @JavascriptInterface
        public void callThirdIE(String url) {
            // Hands the URL to the system with ACTION_VIEW, so another app, usually a browser,
            // opens it.
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            mContext.startActivity(intent);
        }

        /**
         * 跳转评价列表，当前为空实现
         */
        @JavascriptInterface
        public void callEvaluationList() {

        }

        /**
         * 调取登陆页
         *
         * @param url
         */
        @JavascriptInterface
        public void initLogin(String url) {
            // Stores the URL and opens ACT_Login with REQUEST_LOGIN_CODE; the host activity
            // receives the result and can read the URL back through getReloadUrl.
            if (mContext instanceof YunActivity) {
                mReloadUrl = url;
                Intent intent = new Intent(mContext, ACT_Login.class);
                ((YunActivity) mContext).startActivityForResult(intent, DraderaBaseActivity.REQUEST_LOGIN_CODE);
            }
        }

        /**
         * 获取APP版本信息(json)
         */
        @JavascriptInterface
        public String getAppInfo() throws JSONException {
            // The page receives a JSON string with the version name, app name, a fixed appType of
            // "2", the app id and the market id.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("version", AndroidUtils.getCurrentAppVersionName(mContext));
            jsonObject.put("appName", mContext.getString(R.string.app_name));
            jsonObject.put("appType", "2");
            jsonObject.put("appId", BaseUtil.getAppId(mContext));
            jsonObject.put("appMarketId", BaseUtil.getAppMarket(mContext));

            return jsonObject.toString();
        }

        /**
         * 获取用户Session
         */
        @JavascriptInterface
        public String getAppSession() {
            // For example, if the first page's host is A and the page has moved to host B, the
            // hosts differ and DEFAULT_SESSION is returned; after going back to A the stored
            // session is returned again.
            if (!TextUtils.equals(mPageHost, mOwnHost)) {
                return ConstantValue.DEFAULT_SESSION;
            }
            return SpUtils.getInstance(
                    HWebView.this.getContext()).getSession();
        }

        /**
         * 获取用户头像
         */
        @JavascriptInterface
        public String getUserAvatar() {
            return SpUtils.getInstance(mContext).getUserAvatar();
        }

        /**
         * 打开新页面
         *
         * @param url
         */
        @JavascriptInterface
        public void openNewWindow(String url) {
            // Same as gotoOnlineServicePage but without a title.
            if (mContext instanceof YunActivity) {
                ACT_WebView.startHere((YunActivity) mContext, null, url, true);
                ((YunActivity) mContext).finish(YunActivity.ANIM_TYPE.RIGHT_OUT);
            }
        }

        /**
         * 设置标题
         *
         * @param title
         */
        @JavascriptInterface
        public void initTitle(final String title) {
            // The first call removes the left title child at index 1, if the layout has more than
            // one child, and adds a new text view; later calls only update that view's text.
            if (mContext instanceof DraderaBaseActivity) {
                AndroidUtils.runOnUiThreadSafety((DraderaBaseActivity) mContext, new Runnable() {

                    @Override
                    public void run() {
                        if (mTitleTextView == null) {
                            int count = ((DraderaBaseActivity) mContext).getTitleView().getLeftLayout().getChildCount();
                            Log.v("################", count + "");
                            if (count > 1) {
                                ((DraderaBaseActivity) mContext).getTitleView().getLeftLayout().removeViewAt(1);
                            }
                            mTitleTextView = ((DraderaBaseActivity) mContext).addLeftTextView(title, null);
                        } else {
                            mTitleTextView.setText(title);
                        }
                    }
                });
            }
        }

        /**
         * 切换到我的安全页
         */
        @JavascriptInterface
        public void callMySafe() {
            // Opens the main tab activity with RL_MODULE set to 3.
            if (mContext instanceof DraderaBaseActivity) {
                Intent intent = new Intent(mContext, ACT_DraderaMainTab.class);
                intent.putExtra(ACT_DraderaMainTab.RL_MODULE, 3);
                mContext.startActivity(intent);
            }
        }

        /**
         * 判断是否回调点击触发的事件
         *
         * @param isCallBack
         */
        @JavascriptInterface
        public void isCallBackFun(boolean isCallBack) {
            isCallBackFun = isCallBack;
        }

        /**
         * Carries the flag from the bridge thread into the posted Runnable; goBack and historyGo
         * share it.
         */
        boolean isTmpCallBack = false;

        /**
         * 后退页时使用，判断是否回调点击触发的事件
         *
         * @param isCallBackFun
         */
        @JavascriptInterface
        public void goBack(boolean isCallBackFun) {
            // The flag is applied only if there is history to go back to; otherwise nothing
            // changes.
            isTmpCallBack = isCallBackFun;
            AndroidUtils.runOnUiThreadSafety(mDraderaActivity, new Runnable() {

                @Override
                public void run() {
                    if (mWebView.canGoBack()) {
                        HWebView.this.isCallBackFun = isTmpCallBack;
                        mWebView.goBack();
                    }
                }
            });
        }

        int tmpSteps = 0;

        /**
         * 往前后退页时使用，判断是否回调点击触发的事件
         *
         * @param steps ;
         */
        @JavascriptInterface
        public void historyGo(int steps, boolean isCallBackFun) {
            // For example, steps -2 goes back two entries, but only when canGoBackOrForward(-2)
            // allows it; the flag is applied only in that case.
            isTmpCallBack = isCallBackFun;
            tmpSteps = steps;
            AndroidUtils.runOnUiThreadSafety(mDraderaActivity, new Runnable() {

                @Override
                public void run() {
                    if (mWebView.canGoBackOrForward(tmpSteps)) {
                        HWebView.this.isCallBackFun = isTmpCallBack;
                        mWebView.goBackOrForward(tmpSteps);
                    }
                }
            });
        }

        /**
         * 下载保险单
         *
         * @param insureNum 保险单号
         */
        @JavascriptInterface
        public void downFilePolicy(String insureNum) {
            downPolicyFile(insureNum);
        }
    }

    /**
     * Built anew for each completed download.
     */
    SimpleDialog mDownloadDialog;
    ShareDialog mShareDialog = null;

    /**
     * 下载保险单
     */
    private void downPolicyFile(String insureNum) {
        // onAsyncParse writes the downloaded bytes to a file, onSuccess offers to open it, and
        // onFinished closes the progress dialog; a back press during the download cancels the
        // request.
        UserApi.getInstance(mContext).downPolicyFile(new NetListener() {
            // Cleared in onPreExecute, set in onAsyncParse, and read by onSuccess and the dialog's
            // button handler.
            File file = null;

            @Override
            public void onPreExecute(final String methodName) {
                // Called on the JavaBridge thread: the dialog belongs on the UI thread, where onFinished closes it.
                AndroidUtils.runOnUiThreadSafety(mDraderaActivity, new Runnable() {
                    @Override
                    public void run() {
                        mDraderaActivity.toShowProgressMsg("在为您下载保单，请稍后（可以取消下载）");
                        mDraderaActivity.setProgressCloseVisible(true);
                        mDraderaActivity.setProgressDialogCancelable(true);
                        mDraderaActivity.setOnBackPressedListener(new YunActivity.OnBackPressedListener() {
                            @Override
                            public void onBackPressedListener() {
                                // Cancels the request by the method name that the network layer
                                // passed to onPreExecute.
                                RequestQueueManager.cancelRequest(methodName);
                            }
                        });
                    }
                });
                file = null;
            }

            @Override
            public void onSuccess(ResponseBean bean) {

                // Both checks are needed: the response must carry file data and onAsyncParse must
                // have written the file.
                if (bean.getMultiData() != null && file != null) {
                    String content = "您的保单下载完成，保存地址为：" + file.getAbsolutePath() + "\n您可以：";
                    mDownloadDialog = SimpleDialog.builder(mContext, content,
                            "立即查看保单", "留在当前页面",
                            new HzBaseDialog.OnButtonClickListener2() {
                                @Override
                                public void onClick(HzBaseDialog dialog, HzBaseDialog.BtnType type) {
                                    if (type == HzBaseDialog.BtnType.LEFT) {
                                        // The LEFT button opens the saved PDF; both buttons close
                                        // the dialog.
                                        AndroidUtils.openLocalPdf(mContext, file.getAbsolutePath());
                                    }
                                    mDownloadDialog.dismiss();
                                }
                            });
                    mDownloadDialog.setCancelable(false);
                    mDownloadDialog.setMessage(content);
                    if (!mDownloadDialog.isShowing()) {
                        mDownloadDialog.show();
                    }
                }
            }

            @Override
            public void onFailed(ResponseBean bean) {
                mDraderaActivity.showToast(bean.getMsg());
            }

            @Override
            public void onFinished(ResponseBean bean) {
                // Also resets the close button and cancelable state so that later progress dialogs
                // start from the defaults.
                mDraderaActivity.toCloseProgressMsg();
                mDraderaActivity.setProgressCloseVisible(false);
                mDraderaActivity.setProgressDialogCancelable(false);
            }

            @Override
            public void onAsyncParse(ResponseBean bean) {
                if (bean.getMultiData() != null) {
                    String fileName = null;
                    try {
                        if (bean.getMultiFileName() != null) {
                            // The server's name is URL-decoded, so "a%20b.pdf" becomes "a b.pdf";
                            // without one, "dradera_mobile" plus a timestamp and ".pdf" is used.
                            fileName = URLDecoder.decode(bean.getMultiFileName(), "utf-8");
                        } else {
                            fileName = "dradera_mobile" + DateUtil.long2yMdHms(System.currentTimeMillis())
                                    + ".pdf";
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    file = AndroidUtils.byte2File(bean.getMultiData(), ConstantValue.FILE_DIR, fileName);
                }
            }
        }, insureNum);
    }
}
