/*
 * Receives the result of a Weibo share: onCreate builds the share API, registers the app with the
 * Weibo client and hands the launching intent to the SDK, which calls back onResponse. onResponse
 * shows a message for the result code and then finishes the activity.
 */
package com.dradera.mobile.CKpabx.wbapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.core.utils.AndroidUtils;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class WBEntryActivity extends Activity implements IWeiboHandler.Response {
	IWeiboShareAPI mWeiboShareAPI;

	/**
	 * @see {@link Activity#onCreate}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An empty TextView is the whole layout, so the activity shows nothing of its own before
		// it finishes.
		setContentView(new TextView(getApplicationContext()));

		// 创建微博分享接口实例
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this,
				"YOUR_WEIBO_APP_KEY");
		// 注册第三方应用到微博客户端中
		mWeiboShareAPI.registerApp();
		// 接收微博客户端返回的数据，成功时回调 {@link IWeiboHandler.Response#onResponse}
		mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
	}

	/**
	 * 微博客户端返回的数据。 第三方应用发送请求消息到微博客户端后，微博客户端返回请求的数据。
	 * 第三方应用可以根据响应消息内容，将返回的数据封装到{@link BaseResponse}中，进行处理。
	 * 
	 * @see {@link IWeiboShareAPI#handleWeiboResponse}
	 */
	@Override
	public void onResponse(BaseResponse baseResp) {
		// 0: 成功, 1: 取消, 2: 失败
		switch (baseResp.errCode) {
		case 0:
			AndroidUtils.showMsg(this, getString(R.string.share_success));
			break;
		case 1:
			AndroidUtils.showMsg(this, getString(R.string.share_cancel));
			break;
		case 2:
			AndroidUtils.showMsg(this, getString(R.string.share_error));
			break;
		// Any code other than 0 and 1 shows the same error message as code 2.
		default:
			AndroidUtils.showMsg(this, getString(R.string.share_error));
			break;
		}
		// finish runs after every branch, so the activity closes once the result message is shown.
		finish();
	}
}
