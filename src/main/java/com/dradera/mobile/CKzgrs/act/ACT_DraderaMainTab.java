/*
 * Hosts four tab buttons, each shown as its own fragment. onClickFragment reuses a fragment found
 * by a tag made from the tab view's id; otherwise it creates one through FragmentFactory, hides
 * the current fragment and records the new id in curFragmentIndex. The starting tab comes from the
 * RL_MODULE intent extra, or else from curFragmentIndex, which survives recreation through the
 * saved state. init also requests the home advertisement and checks for a newer app version. The
 * ad image is preloaded to the disk cache, and its JSON is stored for the splash screen to read on
 * the next launch. The back key exits the app only when pressed twice within 2000 ms.
 */
package com.dradera.mobile.CKzgrs.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.gson.reflect.TypeToken;
import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.base.ConstantValue;
import com.dradera.mobile.CKzgrs.base.DraderaBaseActivity;
import com.dradera.mobile.CKzgrs.bean.ADBannarBean;
import com.dradera.mobile.CKzgrs.fmt.FMT_TabFind;
import com.dradera.mobile.CKzgrs.fmt.FMT_TabMyInfo;
import com.dradera.mobile.CKzgrs.fmt.FMT_TabProduct;
import com.dradera.mobile.CKzgrs.fmt.FMT_TabRecommended;
import com.dradera.mobile.CKzgrs.net.CommonApi;
import com.dradera.mobile.CKzgrs.net.ProModuleApi;
import com.dradera.mobile.CKzgrs.net.base.ADReqBean;
import com.dradera.mobile.CKzgrs.net.base.NetListener;
import com.dradera.mobile.CKzgrs.net.base.ResponseBean;
import com.dradera.mobile.CKzgrs.response.VersionDetail;
import com.dradera.mobile.CKzgrs.utils.AppUpdateUtils;
import com.dradera.mobile.CKzgrs.utils.SpUtils;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.annotation.ViewInject;
import com.dradera.mobile.core.image.HImageLoader;
import com.dradera.mobile.core.utils.GsonUtil;
import com.dradera.mobile.core.utils.YLog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ACT_DraderaMainTab extends DraderaBaseActivity implements View.OnClickListener {


	/**
	 * Intent extra key; values 0 to 3 select the recommended, product, find and my tabs.
	 */
	public static String RL_MODULE="rl_module";

	@ViewInject(R.id.rl_recommended_module)
	RelativeLayout rl_recommended_module;//推荐

	@ViewInject(R.id.rl_pro_module)
	RelativeLayout rl_pro_module;//产品

	@ViewInject(R.id.rl_my_module)
	RelativeLayout rl_my_module;//我的保单

	@ViewInject(R.id.rl_find_module)
	RelativeLayout rl_find_module;//发现

	@ViewInject(R.id.Flayout_container_body)
	RelativeLayout Flayout_container_body;

	private FragmentManager mFragmentManager;
	/**
	 * Holds the tab's view id rather than a position; the same id, as a string, is the fragment
	 * tag.
	 */
	private int curFragmentIndex = R.id.rl_recommended_module;

	/**
	 * Uptime of the last two back presses, oldest at index 0.
	 */
	private long[] clickTimes = new long[2];
	private ADBannarBean oldBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			curFragmentIndex = savedInstanceState.getInt("cur_fragment_index", 0);
		}
		if (mFragmentManager == null) {
			mFragmentManager = getSupportFragmentManager();
		}

		int module = -1;
		if(getIntent()!=null) {
			module = getIntent().getIntExtra(RL_MODULE,-1);
		}

        // The accepted range is 0 to 4, but enterViewModule maps only 0 to 3; 4 falls through to
        // the recommended tab.
        if(module>=0 && module<=4){
            enterViewModule(getIntent());
        }else{
            onClickFragment(curFragmentIndex);
            // onClickFragment does not touch button selection, so this path marks the tab itself;
            // the intent path goes through onClick, which does.
            findViewById(curFragmentIndex).setSelected(true);
        }
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_dradera_main_tab;
	}

	@Override
	public void init() {
		rl_recommended_module.setOnClickListener(this);
		rl_pro_module.setOnClickListener(this);
		rl_find_module.setOnClickListener(this);
		rl_my_module.setOnClickListener(this);

		// Both requests are sent after the click listeners are set.
		getADData();
		check_upgrade();
	}

	@Override
	public void onBackPressed() {
		finish(YunActivity.ANIM_TYPE.NONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// All four are cleared before the clicked view is selected, so one tab stays highlighted.
		rl_recommended_module.setSelected(false);
		rl_pro_module.setSelected(false);
		rl_find_module.setSelected(false);
		rl_my_module.setSelected(false);
		v.setSelected(true);
		switch (v.getId()) {
		default:
			onClickFragment(v.getId());
			break;
		}
	}



	public void enterViewModule(Intent intent){
		int module=intent.getIntExtra(ACT_DraderaMainTab.RL_MODULE,0);
		YLog.i(this, "enterViewModule=" + module);
		// Codes with no case below keep the recommended tab.
		View view= rl_recommended_module;
		switch(module){
		case 0:
			view= rl_recommended_module;
			break;
		case 1://产品
			view= rl_pro_module;
			break;
		case 2://发现
			view= rl_find_module;
			break;
		case 3://保单
			view= rl_my_module;
			break;
		}
		onClick(view);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here; exit decides whether the app closes.
		boolean flag = true;
		if (KeyEvent.KEYCODE_BACK == keyCode ) {// 判断退出
			exit();
		}else{
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	private void exit() {
		// Shifts the older press to index 0 and stores now at the end. Presses at 1000 and 2500
		// give 1000 >= 500, so the app exits; a second press at 3500 gives 1000 >= 1500, false, so
		// a toast is shown.
		System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
		clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
		if (clickTimes[0] >= (SystemClock.uptimeMillis() - 2000)) {
			finish();
			// Ends the process after finishing the activity.
			System.exit(0);
		} else {
			showToast("再按一次退出程序!");
		}
	}

	public void onClickFragment(int id){

		YLog.i(this, "onClickFragment id="+id+" curFragmentIndex="+curFragmentIndex);
		Fragment fragment=null;
		if (mFragmentManager == null) {
			mFragmentManager = getSupportFragmentManager();
		}
		FragmentTransaction transaction = mFragmentManager.beginTransaction();
		//  首先通过tag找看看有没有缓存的fragment对象
		fragment = getFragmentByTag(id);
		Fragment curFragment=getFragmentByTag(curFragmentIndex);
		if (fragment != null) {// 有缓存的fragment，直接从缓存里面去拿
			// Clicking the tab that is already shown commits no transaction.
			if(curFragmentIndex!=id){
				if(curFragment!=null) transaction.hide(curFragment);
				transaction.show(fragment);//显示fragment
				transaction.commitAllowingStateLoss();
			}
		} else {// 第一次使用，先创建
			if(curFragment!=null) transaction.hide(curFragment);
			// The factory returns null for any id that is not one of the four tab views.
			fragment = ACT_DraderaMainTab.FragmentFactory.getInstanceByIndex(id);
			transaction.add(R.id.Flayout_container_body, fragment, "" + id);
			transaction.commitAllowingStateLoss();
		}
		// Updated in both branches, including a re-click of the current tab.
		curFragmentIndex=id;
	}

	public Fragment getFragmentByTag(int id) {
		if (mFragmentManager == null) {
			mFragmentManager = getSupportFragmentManager();
		}
		return mFragmentManager.findFragmentByTag("" + id);
	}

	/**
	 * 缓存在Fragment意外销毁，保存destroy时的fragment的状态
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		YLog.i(this, "onSaveInstanceState=" + curFragmentIndex);
		// Saves the view id; onCreate and onRestoreInstanceState read it back under the same key.
		outState.putInt("cur_fragment_index", curFragmentIndex);
	}

	/**
	 * 缓存在还原时，加载最近一次fragment的id
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		curFragmentIndex = savedInstanceState.getInt("cur_fragment_index");
		YLog.i(this, "onRestoreInstanceState=" + curFragmentIndex);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On RESULT_OK, reads the "result" string from the returned intent's extras and shows it
		// as a toast.
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			String scanResult = bundle.getString("result");
			showToast(scanResult);
		}

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A reused instance switches tab here; with no RL_MODULE extra the default 0 selects the
		// recommended tab.
		enterViewModule(intent);
		String intent_flag = intent.getStringExtra(ConstantValue.INTENT_FLAG);
		// The login flag opens the login screen on top of the tabs after the tab switch.
		if(!TextUtils.isEmpty(intent_flag) && ConstantValue.FLAG_LOGIN.equals(intent_flag)){
			startActivity(ACT_Login.class, YunActivity.ANIM_TYPE.RIGHT_IN);
		}
	}


	/**
	 * 实例化Fragment
	 */
	public static class FragmentFactory {
		public static  Fragment getInstanceByIndex(int id) {
			Fragment fragment = null;
			switch (id) {
				case R.id.rl_recommended_module:
					fragment=new FMT_TabRecommended();
					break;
				case R.id.rl_pro_module:
					fragment=new FMT_TabProduct();
					break;
				case R.id.rl_find_module:
					fragment=new FMT_TabFind();
					break;
				case R.id.rl_my_module:
					fragment=new FMT_TabMyInfo();
					break;
			}
			return fragment;
		}
	}

	private void check_upgrade() {
		CommonApi mApi = new CommonApi(this);
		mApi.getLatestVersion(new NetListener() {

			@Override
			public void onSuccess(ResponseBean rb) {
				if(rb!=null) {
					// The response data is parsed as VersionDetail; AppUpdateUtils.isUpgate on its
					// VersionCode decides whether the upgrade screen starts.
					VersionDetail vd = GsonUtil.fromJson(rb.getData(), VersionDetail.class);
					if(vd!=null && AppUpdateUtils.isUpgate(vd.VersionCode))//有新版本
					{
						ACT_UpgradeEmpty.start(vd);
					}
				}
			}

			@Override
			public void onPreExecute(String methdName) {

			}

			@Override
			public void onFailed(ResponseBean rb) {

			}

			@Override
			public void onAsyncParse(ResponseBean rb) {

			}

			@Override
			public void onFinished(ResponseBean rb) {

			}
		});
	}

	public void getADData(){
		// The previously stored ad is kept to decide whether the new image must be downloaded; a
		// parse exception leaves it null.
		oldBean = null;
		String ad = SpUtils.getInstance(mContext).getWelcomeADData();
		try{
			oldBean = GsonUtil.fromJson(ad, ADBannarBean.class);
		}catch(Exception ex){}

		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		// The screen size in pixels goes into the ad request together with Position 0 and a null
		// ImgSize.
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();

		ADReqBean bean = new ADReqBean(mContext);
		bean.ImgSize = null;
		bean.Position = 0;
		bean.ScreenWidth = screenWidth;
		bean.ScreenHeight = screenHeight;
		ProModuleApi.getInstance(this).getHomeAdvertising(mNetListener, bean);
	}

	NetListener mNetListener = new NetListener() {
		ADBannarBean mADBannarBean;
		@Override
		public void onPreExecute(String arg0) {

		}

		@Override
		public void onSuccess(ResponseBean data) {
			mADBannarBean = GsonUtil.fromJson(data.getData(), new TypeToken<ADBannarBean>() {
			});
			if(mADBannarBean!=null){
				final ADBannarBean aDBean = mADBannarBean;
				boolean needLoadImage = false;
				// Download when there is no stored ad or no local image, or when the new Path is
				// non-empty and differs. For example, old Path "a" with a local image and new Path
				// "a" skips the download.
				if (oldBean == null || TextUtils.isEmpty(oldBean.localImageUri)) {
					needLoadImage = true;
				} else if (!TextUtils.isEmpty(aDBean.Path) && !aDBean.Path.equals(oldBean.Path)) {
					needLoadImage = true;
				}

				if(needLoadImage) {
					// Memory caching is off and disk caching is on, so the splash screen later
					// finds the file through the disk cache.
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.cacheInMemory(false).cacheOnDisk(true)
							.considerExifParams(true).build();

					HImageLoader.getInstance().loadImage(aDBean.Path, options, new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String s, View view) {

						}

						@Override
						public void onLoadingFailed(String s, View view, FailReason failReason) {

						}

						@Override
						public void onLoadingComplete(String s, View view, Bitmap bitmap) {
							if (bitmap != null) {
								YLog.i(this, "load image success");
								// The loaded uri becomes localImageUri, which is the key the
								// splash screen uses to look up the disk cache.
								aDBean.localImageUri = s;
								SpUtils.getInstance(mContext).setWelcomeADData(GsonUtil.toJson(aDBean));
							}
						}

						@Override
						public void onLoadingCancelled(String s, View view) {

						}
					});
				}
			}
		}

		@Override
		public void onFailed(ResponseBean arg0) {
			// A failed ad request stores null as the welcome ad data.
			SpUtils.getInstance(mContext).setWelcomeADData(null);
		}

		@Override
		public void onFinished(ResponseBean arg0) {

		}

		@Override
		public void onAsyncParse(ResponseBean data) {

		}
	};

}
