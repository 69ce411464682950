/*
 * Receives the result of a Weibo share. On creation it builds the share API, registers the app and
 * hands the launching intent to the SDK, which reports back through onResponse. onResponse shows a
 * message chosen by the response code and then closes the activity.
 */
package com.dradera.mobile.CKzgrs.wbapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.core.utils.AndroidUtils;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class WBEntryActivity extends Activity implements IWeiboHandler.Response
{
	IWeiboShareAPI mWeiboShareAPI;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The content is an empty TextView, because the activity only receives the share result.
		setContentView(new TextView(getApplicationContext()));
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		mWeiboShareAPI.registerApp();
		// Passes this activity as the handler, so the SDK's reading of the intent ends in
		// onResponse.
		mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
	}

	@Override
	public void onResponse(BaseResponse baseResponse)
	{
		// Codes 0, 1 and 2 mean success, cancelled and failed; any other code shows the same error
		// text as 2.
		switch (baseResponse.errCode)
		{
		case 0: // success
			AndroidUtils.showMsg(this,getString(R.string.share_success));
			break;
		case 1: // cancelled
			AndroidUtils.showMsg(WBEntryActivity.this, getString(R.string.share_cancel));
			break;
		case 2: // failed
			AndroidUtils.showMsg(WBEntryActivity.this, getString(R.string.share_error));
			break;
		default:
			AndroidUtils.showMsg(WBEntryActivity.this,getString(R.string.share_error));
			break;
		}
		// Runs after every branch, so the empty screen never stays open.
		finish();
	}
}
