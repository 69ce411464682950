/*
 * A dialog anchored to the bottom of the screen at full screen width that shares a ShareInfo to QQ
 * friends, QQ Zone, Weibo, WeChat chat or WeChat Moments. A tap stores the chosen platform in
 * curPlatform and calls that platform's first-stage method, which builds the message into a field
 * (weiboMessage or msg). For Weibo and WeChat, a non-empty image URL starts an asynchronous load,
 * and setImageSuccess reads curPlatform to call the second-stage method with a shrunk bitmap or
 * null; with no URL the second stage runs at once. QQ shares hand the image URL straight to the
 * SDK and report success through tencentListener.
 */
package com.dradera.mobile.CKzgrs.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.base.ConstantValue;
import com.dradera.mobile.CKzgrs.bean.ShareInfo;
import com.dradera.mobile.CKzgrs.enums.SharePlatform;
import com.dradera.mobile.CKzgrs.utils.AccessTokenKeeper;
import com.dradera.mobile.CKzgrs.utils.BaseUtil;
import com.dradera.mobile.core.image.HImageLoader;
import com.dradera.mobile.core.utils.AndroidUtils;
import com.dradera.mobile.core.utils.YLog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * 分享弹框
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    private ShareInfo shareInfo;
    private Context context;
    private IWeiboShareAPI mWeiboShareAPI;
    private IWXAPI api;
    private Tencent mTencent;//QQ
    private WeiboMultiMessage weiboMessage;
    private WXMediaMessage msg;
    private SharePlatform curPlatform;

    public ShareDialog(Context context, ShareInfo info) {
        super(context, R.style.BaseFollowWeixinDialog);
        // With a null info, init is skipped: the dialog gets no content view or click listeners,
        // and context stays null.
        if (info != null) {
            this.shareInfo = info;
            init(context);
        }
    }

    private void init(Context context) {
        // The layout must be set before initDialogViews, because its findViewById calls look
        // inside this content view.
        View view = getLayoutInflater().inflate(R.layout.share_dialog, null);
        setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);// 底部弹框
        setCanceledOnTouchOutside(true);
        this.initDialogViews();
        Window win = getWindow();
        WindowManager m = win.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        // Widening the window to the display's pixel width makes the bottom sheet span the screen,
        // since a dialog window is narrower by default.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = dm.widthPixels;
        win.setAttributes(p);
        this.context = context;
    }

    public void initDialogViews() {
        findViewById(R.id.tv_share_qq).setOnClickListener(this);//qq好友
        findViewById(R.id.tv_share_zone).setOnClickListener(this);//qq空间
        findViewById(R.id.tv_share_sina).setOnClickListener(this);//新浪微博
        findViewById(R.id.tv_share_wx).setOnClickListener(this);//微信好友
        findViewById(R.id.tv_share_wx_friend).setOnClickListener(this);//微信朋友圈
        findViewById(R.id.iv_share_close).setOnClickListener(this);
        findViewById(R.id.btn_share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every tap closes the dialog, including the platform buttons; the share then goes on
        // through the SDKs without it.
        this.dismiss();
        switch (v.getId()) {
            case R.id.iv_share_close: // 关闭
            case R.id.btn_share_cancel: // 取消
                dismiss();
                break;
            case R.id.tv_share_wx: // 微信好友
                curPlatform = SharePlatform.WX_FRIEND;
                this.shareWX(false);
                break;
            case R.id.tv_share_wx_friend: // 朋友圈
                curPlatform = SharePlatform.WX_FRIEND_CIRCLE;
                this.shareWX(true);
                break;
            case R.id.tv_share_qq: // QQ好友
                curPlatform = SharePlatform.QQ_FRIEND;
                this.shareQQFriend();
                break;
            case R.id.tv_share_zone: // QQ空间
                curPlatform = SharePlatform.QQ_QZONE;
                this.shareQQZone();
                break;
            case R.id.tv_share_sina: // 微博
                curPlatform = SharePlatform.SINA;
                this.shareSina();
                break;
        }
    }

    private void getNetWorkImage(String url) {
        // RGB_565 uses two bytes per pixel instead of four, which keeps the decoded bitmap small
        // before it is shrunk into a thumbnail.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                .considerExifParams(true)// 考虑图片的EXIF信息
                .build();

        ImageLoadingListener loadingListener = new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            // Both a failed load and a null bitmap end in setImageSuccess(false), so the share is
            // still sent, just without an image.
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                setImageSuccess(false, null);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage != null) {
                    setImageSuccess(true, scaledBitmap(loadedImage));
                } else {
                    setImageSuccess(false, null);
                }
            }

            // A cancelled load calls nothing, so in that case no share request is sent.
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        };
        HImageLoader.getInstance().loadImage(url, options, loadingListener);
    }

    /**
     * 图片尺寸预先不允许大于150*150
     */
    private Bitmap scaledBitmap(Bitmap loadedImage) {
        // Tries square sizes of 150, 130, 110 and so on, 20 pixels smaller each time, until the
        // encoded bytes fall under 30,000. For example, if 150×150 encodes to 35,000 bytes and
        // 130×130 to 27,000, the 130×130 bitmap is returned. The source's aspect ratio is not
        // kept.
        int w = 150;
        Bitmap thumbBmp;
        while (true) {
            thumbBmp = Bitmap.createScaledBitmap(loadedImage, w, w, true);
            byte[] bytes = BaseUtil.bmpToByteArray(thumbBmp, true);
            if (bytes.length < 30 * 1000) {
                break;
            } else {
                w -= 20;
            }
        }
        return thumbBmp;
    }

    private void setImageSuccess(boolean success, Bitmap loadedImage) {
        // Only Weibo and WeChat reach this point, because the QQ methods never load an image. The
        // flag and the bitmap travel together, so a success always carries the shrunk bitmap.
        switch (curPlatform) {
            case SINA: // 新浪微博
                if (success) {
                    shareSina(loadedImage);
                } else {
                    shareSina(null);
                }
                break;
            case WX_FRIEND: // 微信好友
                if (success) {
                    shareWX(false, loadedImage);
                } else {
                    shareWX(false, null);
                }
                break;
            case WX_FRIEND_CIRCLE: // 朋友圈
                if (success) {
                    shareWX(true, loadedImage);
                } else {
                    shareWX(true, null);
                }
                break;
        }
    }

    // 分享新浪微博
    private void shareSina() {
        // The Weibo API is created and registered only once, then reused by later taps on the same
        // dialog.
        if (mWeiboShareAPI == null) {
            mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, "WEIBO_APP_KEY");
            mWeiboShareAPI.registerApp(); // 将应用注册到微博客户端
        }
        // 1. 初始化微博的分享消息
        weiboMessage = new WeiboMultiMessage();

        // 放入文字
        TextObject textObject = new TextObject();
        textObject.text = shareInfo.getContent() + " " + shareInfo.getClickLink();
        weiboMessage.textObject = textObject;

        // 放入图片
        if (TextUtils.isEmpty(shareInfo.getImageUrl())) {
            shareSina(null);
        } else {
            getNetWorkImage(shareInfo.getImageUrl());
        }
    }

    public void setWeiboShareAPI(IWeiboShareAPI mWeiboShareAPI) {
        this.mWeiboShareAPI = mWeiboShareAPI;
    }

    private void shareSina(Bitmap loadedImage) {
        if (loadedImage != null) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(loadedImage);
            weiboMessage.imageObject = imageObject;
        }
        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        boolean isInstalledWeibo = mWeiboShareAPI.isWeiboAppInstalled();
        if (isInstalledWeibo) {
            // The cast requires that the dialog was built with an Activity context.
            mWeiboShareAPI.sendRequest((Activity) context, request);
        } else {
            // When the Weibo client is absent, the request goes through the overload that takes
            // AuthInfo and a stored token, using an empty token if none is saved.
            AuthInfo authInfo = new AuthInfo(context, "WEIBO_APP_KEY", ConstantValue.REDIRECT_URL,
                    ConstantValue.SCOPE);
            Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(context);
            String token = "";
            if (accessToken != null) {
                token = accessToken.getToken();
            }
            mWeiboShareAPI.sendRequest((Activity) context, request, authInfo, token,
                    new WeiboAuthListener() {
                        @Override
                        public void onWeiboException(WeiboException e) {
                            YLog.i(this, e.getMessage());
                        }

                        @Override
                        public void onComplete(Bundle bundle) {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        }
    }

    /**
     * QQ空间分享
     */
    private void shareQQZone() {
        if (mTencent == null) {
            // APP_ID 替换为你在QQ互联应用申请的APP_ID
            mTencent = Tencent.createInstance("QQ_APP_ID", context.getApplicationContext());
        }
        final Bundle params = new Bundle();
        // The Qzone request takes its image URLs as a list, unlike the QQ friend share, which
        // takes a single string.
        params.putInt("req_type", 1);
        params.putString("title", shareInfo.getTitle());
        params.putString("targetUrl", shareInfo.getClickLink());
        params.putString("summary", shareInfo.getContent());
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(shareInfo.getImageUrl());
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone((Activity) context, params, tencentListener);
    }

    /**
     * QQ好友分享
     */
    private void shareQQFriend() {
        if (mTencent == null) {
            // APP_ID 替换为你在QQ互联应用申请的APP_ID
            mTencent = Tencent.createInstance("QQ_APP_ID", context.getApplicationContext());
        }
        final Bundle params = new Bundle();
        params.putString("title", shareInfo.getTitle());
        params.putString("targetUrl", shareInfo.getClickLink());
        params.putString("summary", shareInfo.getContent());
        params.putString("imageUrl", shareInfo.getImageUrl());
        mTencent.shareToQQ((Activity) context, params, tencentListener);
    }

    public Tencent getTencentApi() {
        return this.mTencent;
    }

    public void setTencentApi(Tencent mTencent) {
        this.mTencent = mTencent;
    }

    /**
     * Only onComplete gives feedback, a success toast; cancel and error are silent. Both QQ share
     * methods pass this same instance, which getTencentListener returns.
     */
    private IUiListener tencentListener = new IUiListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {//分享成功
            AndroidUtils.showMsg(context, context.getResources().getString(R.string.share_success));
        }

        @Override
        public void onError(UiError uiError) {
        }
    };

    public IUiListener getTencentListener() {
        return tencentListener;
    }

    // 分享微信好友 （isFriendCircle：朋友圈）
    private void shareWX(boolean isFriendCircle) {
        // Unlike the Weibo and QQ APIs, a new WeChat API is created and registered on every share.
        api = WXAPIFactory.createWXAPI(context, "WX_APP_ID", true);
        api.registerApp("WX_APP_ID");

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareInfo.getClickLink();
        msg = new WXMediaMessage(webpage);
        msg.title = shareInfo.getTitle();
        msg.description = shareInfo.getContent();

        String url = shareInfo.getImageUrl();
        if (TextUtils.isEmpty(url)) {
            // On the asynchronous path, isFriendCircle is not passed on; setImageSuccess recovers
            // it from curPlatform instead.
            shareWX(isFriendCircle, null);
        } else {
            getNetWorkImage(url);
        }
    }

    private void shareWX(boolean isFriendCircle, Bitmap loadedImage) {
        if (loadedImage != null) {
            // Without a bitmap, msg keeps no thumbData and the web page is shared without a
            // thumbnail.
            msg.thumbData = BaseUtil.bmpToByteArray(loadedImage, true);
        }
        YLog.d(this, "isFriendCircle-->" + isFriendCircle);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Moments uses the timeline scene, and friend chat uses the session scene.
        req.scene = isFriendCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

}
