/*
 * Shows a full-width dialog at the bottom of the screen and sends a ShareInfo's title, content,
 * link and image to QQ, QQ Zone, Sina Weibo or WeChat. A click dismisses the dialog, records the
 * chosen platform in curPlatform and calls a no-argument share method. QQ targets pass the image
 * URL straight to the Tencent SDK. Weibo and WeChat first build their message into a field. When
 * the image URL is empty they send at once; otherwise they load the image asynchronously, and
 * setImageSuccess uses curPlatform to call the overload that attaches a thumbnail and sends. The
 * context must be an Activity, because every send casts it.
 */
package com.dradera.mobile.CKpabx.widget;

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

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.base.ConstantValue;
import com.dradera.mobile.CKpabx.bean.ShareInfo;
import com.dradera.mobile.CKpabx.enums.SharePlatform;
import com.dradera.mobile.CKpabx.utils.AccessTokenKeeper;
import com.dradera.mobile.CKpabx.utils.BaseUtil;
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

public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Set only at the end of init, so it stays null when the constructor received a null
     * ShareInfo; every share path reads it.
     */
    private Context context;
    private Tencent mTencent;
    private IWeiboShareAPI mWeiboShareAPI;
    private IWXAPI api;
    /**
     * Built by the no-argument shareSina and completed by shareSina(Bitmap), which may run later
     * from the image-loading callback.
     */
    private WeiboMultiMessage weiboMessage;
    /**
     * Built by shareWX(boolean) and sent by shareWX(boolean, Bitmap); the field carries the
     * message across the asynchronous image load.
     */
    private WXMediaMessage msg;
    private ShareInfo shareInfo;
    /**
     * Set in onClick before any image load starts; setImageSuccess reads it to route the loaded
     * thumbnail.
     */
    private SharePlatform curPlatform;

    /**
     * Shared by both QQ share calls; only a completed share gives feedback, a toast with the
     * share_success string, while errors and cancels are ignored.
     */
    private IUiListener tencentListener = new IUiListener() {

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onComplete(Object result) {
            AndroidUtils.showMsg(context, context.getResources().getString(R.string.share_success));
        }

        @Override
        public void onCancel() {
        }
    };

    public ShareDialog(Context context, ShareInfo shareInfo) {
        super(context, R.style.BaseFollowWeixinDialog);
        // With a null ShareInfo the dialog gets no content view, no listeners and no context, so
        // none of the share paths can run.
        if (shareInfo != null) {
            this.shareInfo = shareInfo;
            init(context);
        }
    }

    private void init(Context context) {
        View view = getLayoutInflater().inflate(R.layout.share_dialog, null);
        setContentView(view);
        // Anchors the dialog at the bottom edge; its width is stretched to the screen further
        // down.
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        initDialogViews();


        //set the width of dialog full of screen
        Window win = getWindow();
        WindowManager m = win.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Width is the default display's pixel width, e.g. 1080 on a screen 1080 pixels wide, so
        // the window spans the whole screen.
        p.width = dm.widthPixels;
        win.setAttributes(p);


        this.context = context;
    }

    /**
     * Routes every button in share_dialog to onClick; it must run after setContentView, since
     * findViewById searches the inflated layout.
     */
    public void initDialogViews() {
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_share_zone).setOnClickListener(this);
        findViewById(R.id.tv_share_sina).setOnClickListener(this);
        findViewById(R.id.tv_share_wx).setOnClickListener(this);
        findViewById(R.id.tv_share_wx_friend).setOnClickListener(this);
        findViewById(R.id.iv_share_close).setOnClickListener(this);
        findViewById(R.id.btn_share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses on every click, so choosing a share target also closes the dialog before the
        // share starts.
        dismiss();
        switch (v.getId()) {

            case R.id.iv_share_close:
            case R.id.btn_share_cancel:
                dismiss();
                break;
            case R.id.tv_share_wx://微信分享
                // The platform is set before the share call because the image-load callback may
                // need it to pick the send path.
                curPlatform = SharePlatform.WX_FRIEND;
                shareWX(false);
                break;
            case R.id.tv_share_wx_friend://微信分享
                curPlatform = SharePlatform.WX_FRIEND_CIRCLE;
                shareWX(true);
                break;
            case R.id.tv_share_qq://QQ分享
                curPlatform = SharePlatform.QQ_FRIEND;
                shareQQFriend();

                break;
            case R.id.tv_share_zone://QQ空间
                curPlatform = SharePlatform.QQ_QZONE;
                shareQQZone();

                break;
            case R.id.tv_share_sina://新浪微博分享
                curPlatform = SharePlatform.SINA;
                shareSina();
                break;
        }

    }

    /**
     * Loads through HImageLoader with memory and disk caching and RGB_565 decoding. A failure and
     * a null bitmap both lead to setImageSuccess(false, null), so the share still goes out as
     * text. Start and cancel trigger nothing.
     */
    private void getNetWorkImage(String imageUrl) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        HImageLoader.getInstance().loadImage(imageUrl, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                setImageSuccess(false, null);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bmp) {
                if (bmp != null) {
                    setImageSuccess(true, scaledBitmap(bmp));
                } else {
                    setImageSuccess(false, null);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * Shrinks the image to a square w by w thumbnail, starting at 150 and stepping down by 20,
     * until BaseUtil.bmpToByteArray yields fewer than 30000 bytes. For example, if 150 gives 41000
     * bytes and 130 gives 28000, the 130 by 130 thumbnail is returned. The aspect ratio is not
     * kept.
     */
    private Bitmap scaledBitmap(Bitmap bitmap) {
        int w = 150;
        byte[] bmpbytes;
        // shrink the thumbnail until it fits under the size limit
        while (true) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, w, w, true);
            bmpbytes = BaseUtil.bmpToByteArray(thumbBmp, true);
            if (bmpbytes.length < 30000) {
                return thumbBmp;
            }
            w -= 20;
        }

    }

    /**
     * Callback target of getNetWorkImage; passes null when loading failed so the platform still
     * shares text only. The QQ platforms never start an image load and so are not listed.
     */
    private void setImageSuccess(boolean isSuccess, Bitmap bmp) {
        switch (curPlatform) {
            case SINA:
                if (isSuccess) {
                    shareSina(bmp);
                } else {
                    shareSina(null);
                }
                break;
            case WX_FRIEND:
                if (isSuccess) {
                    shareWX(false, bmp);
                } else {
                    shareWX(false, null);
                }
                break;
            case WX_FRIEND_CIRCLE:
                if (isSuccess) {
                    shareWX(true, bmp);
                } else {
                    shareWX(true, null);
                }
                break;
        }
    }

    /**
     * Creates and registers the Weibo API on first use and reuses it afterwards; the text holds
     * the content and the click link joined by a space.
     */
    private void shareSina() {
        if (mWeiboShareAPI == null) {
            mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
            mWeiboShareAPI.registerApp();
        }

        weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = shareInfo.getContent() + " " + shareInfo.getClickLink();
        weiboMessage.textObject = textObject;
        // An empty or null URL skips loading and sends at once; otherwise sending waits for the
        // image callback.
        if (TextUtils.isEmpty(shareInfo.getImageUrl())) {
            shareSina(null);
        } else {
            getNetWorkImage(shareInfo.getImageUrl());
        }
    }

    /**
     * A non-null API set here stops shareSina from creating its own.
     */
    public void setWeiboShareAPI(IWeiboShareAPI mWeiboShareAPI) {
        this.mWeiboShareAPI = mWeiboShareAPI;
    }

    /**
     * Expects weiboMessage to have been built by shareSina(); attaches the image only when one was
     * loaded.
     */
    private void shareSina(Bitmap bitmap) {
        if (bitmap != null) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(bitmap);
            weiboMessage.imageObject = imageObject;
        }

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The transaction id is the current time in milliseconds as text.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        boolean isInstalledWeibo = mWeiboShareAPI.isWeiboAppInstalled();
        // With the Weibo app installed the request goes through it; otherwise the SDK gets auth
        // info and the stored access token, or an empty token when none is saved.
        if (isInstalledWeibo) {
            mWeiboShareAPI.sendRequest((Activity) context, request);
        } else {
            AuthInfo mAuthInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", ConstantValue.REDIRECT_URL, ConstantValue.SCOPE);
            Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(context);
            String token = "";
            if (accessToken != null) {
                token = accessToken.getToken();
            }
            mWeiboShareAPI.sendRequest((Activity) context, request, mAuthInfo, token, new WeiboAuthListener() {
                @Override
                public void onWeiboException(WeiboException exception) {
                    // Errors are only logged; completion and cancel do nothing.
                    YLog.i(this, exception.getMessage());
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

    private void shareQQZone() {

        if (mTencent == null) {
            // The Tencent instance is created once, with the application context, and reused by
            // both QQ shares.
            mTencent = Tencent.createInstance(ConstantValue.QQ_KEY, context.getApplicationContext());
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareInfo.getTitle());
        params.putString("targetUrl", shareInfo.getClickLink());
        params.putString("summary", shareInfo.getContent());
        // The single image URL goes into a one-element list, and it is added even when it is null
        // or empty.
        ArrayList<String> imageUrls = new ArrayList<String>();
        imageUrls.add(shareInfo.getImageUrl());
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone((Activity) context, params, tencentListener);
    }

    /**
     * Same setup as shareQQZone, but the image URL is passed as a plain string and no req_type is
     * set.
     */
    private void shareQQFriend() {

        if (mTencent == null) {
            mTencent = Tencent.createInstance(ConstantValue.QQ_KEY, context.getApplicationContext());
        }
        Bundle params = new Bundle();
        params.putString("title", shareInfo.getTitle());
        params.putString("targetUrl", shareInfo.getClickLink());
        params.putString("summary", shareInfo.getContent());
        params.putString("imageUrl", shareInfo.getImageUrl());
        mTencent.shareToQQ((Activity) context, params, tencentListener);
    }

    /**
     * Exposes the Tencent instance, which stays null until a QQ share runs or setTencentApi is
     * called.
     */
    public Tencent getTencentApi() {
        return mTencent;
    }

    public void setTencentApi(Tencent mTencent) {
        this.mTencent = mTencent;
    }

    public IUiListener getTencentListener() {
        return tencentListener;
    }

    /**
     * Creates and registers a new WeChat API on every call, then builds a webpage message from the
     * click link, title and content into msg.
     */
    private void shareWX(boolean isFriendCircle) {
        api = WXAPIFactory.createWXAPI(context, ConstantValue.WX_KEY, true);
        api.registerApp(ConstantValue.WX_KEY);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareInfo.getClickLink();
        msg = new WXMediaMessage(webpage);
        msg.title = shareInfo.getTitle();
        msg.description = shareInfo.getContent();


        String imageUrl = shareInfo.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            shareWX(isFriendCircle, null);
        } else {
            getNetWorkImage(imageUrl);
        }
    }

    /**
     * Needs msg and api from shareWX(boolean); a thumbnail, when present, is compressed into
     * thumbData.
     */
    private void shareWX(boolean isFriendCircle, Bitmap bitmap) {

        if (bitmap != null) {
            msg.thumbData = BaseUtil.bmpToByteArray(bitmap, true);
        }

        YLog.d(this, "isFriendCircle-->" + isFriendCircle);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Friend-circle shares go to the timeline scene, all others to a chat session.
        req.scene = isFriendCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
