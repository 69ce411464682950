/*
 * Hosts the four bottom tabs of the app in one container, refreshes the cached welcome banner, and
 * checks for a newer app version. Each tab's view id serves three roles: selection target, key
 * passed to FragmentFactory, and fragment tag as a decimal string. onClickFragment hides the
 * current fragment and shows or adds the chosen one, keeping curFragmentIndex in step, and that
 * index survives recreation through the saved-state bundle. getADData snapshots the stored banner
 * into oldBean before the request, and mNetListener compares the response with it to decide
 * whether to download and store a new image.
 */
package com.dradera.mobile.CKpabx.act;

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
import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.base.ConstantValue;
import com.dradera.mobile.CKpabx.base.DraderaBaseActivity;
import com.dradera.mobile.CKpabx.bean.ADBannarBean;
import com.dradera.mobile.CKpabx.fmt.FMT_TabFind;
import com.dradera.mobile.CKpabx.fmt.FMT_TabMyInfo;
import com.dradera.mobile.CKpabx.fmt.FMT_TabProduct;
import com.dradera.mobile.CKpabx.fmt.FMT_TabRecommended;
import com.dradera.mobile.CKpabx.net.CommonApi;
import com.dradera.mobile.CKpabx.net.ProModuleApi;
import com.dradera.mobile.CKpabx.net.base.ADReqBean;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.dradera.mobile.CKpabx.net.base.ResponseBean;
import com.dradera.mobile.CKpabx.response.VersionDetail;
import com.dradera.mobile.CKpabx.utils.AppUpdateUtils;
import com.dradera.mobile.CKpabx.utils.SpUtils;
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
	 * Intent extra key; 0 to 3 select the recommended, product, find and my tabs in
	 * enterViewModule.
	 */
	public static String RL_MODULE = "rl_module";

	@ViewInject(R.id.rl_recommended_module)
	RelativeLayout rl_recommended_module;

	@ViewInject(R.id.rl_pro_module)
	RelativeLayout rl_pro_module;

	@ViewInject(R.id.rl_find_module)
	RelativeLayout rl_find_module;

	@ViewInject(R.id.rl_my_module)
	RelativeLayout rl_my_module;

	@ViewInject(R.id.Flayout_container_body)
	RelativeLayout Flayout_container_body;

	private FragmentManager mFragmentManager;

	/**
	 * Holds the view id of the selected tab, which is also the tag of its fragment.
	 */
	private int curFragmentIndex = R.id.rl_recommended_module;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// After recreation this restores the selected tab id saved by onSaveInstanceState.
		if (savedInstanceState != null) {
			curFragmentIndex = savedInstanceState.getInt("cur_fragment_index",
					0);
		}

		if (mFragmentManager == null) {
			mFragmentManager = getSupportFragmentManager();
		}
		int module = -1;
		if (getIntent() != null) {
			module = getIntent().getIntExtra(RL_MODULE, -1);
		}
		// An extra in 0..4 routes through enterViewModule; 4 has no case there, so it falls back
		// to the recommended tab, as does a missing extra via the else branch.
		if (module >= 0 && module <= 4) {

			enterViewModule(getIntent());
		} else {
			onClickFragment(curFragmentIndex);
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
		// Starts the banner refresh and the version check; both results arrive later through their
		// listeners.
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

		// Clears every tab's selected state first so exactly the clicked tab appears selected,
		// then uses its id to pick the fragment.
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

	public void enterViewModule(Intent intent) {
		int module = intent.getIntExtra(RL_MODULE, 0);

		YLog.i(this, "enterViewModule=" + module);
		View view = rl_recommended_module;
		// For example module 2 selects rl_find_module; any value outside 0..3 keeps the initial
		// rl_recommended_module.
		switch (module) {
			case 0:
				view = rl_recommended_module;
				break;
			case 1:
				view = rl_pro_module;
				break;
			case 2:
				view = rl_find_module;
				break;
			case 3:
				view = rl_my_module;
				break;
			default:
				break;
		}
		onClick(view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			exit();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Sliding window of the last two back-press uptimes; index 0 holds the earlier press.
	 */
	private long[] exitClickTimes = new long[2];
	private ADBannarBean oldBean;

	private void exit() {

		System.arraycopy(exitClickTimes, 1, exitClickTimes, 0, exitClickTimes.length - 1);
		exitClickTimes[exitClickTimes.length - 1] = SystemClock.uptimeMillis();
		// After shifting, index 0 is the previous press; presses at 10000 and 11500 ms give 10000
		// >= 9500, so the process exits, while a gap over 2000 ms shows the toast instead.
		if (exitClickTimes[0] >= SystemClock.uptimeMillis() - 2000) {
			finish();
			System.exit(0);
		} else {
			showToast("再按一次退出程序!");
		}
	}

	/**
	 * Fragments are created lazily and then only hidden and shown, so each tab keeps its state
	 * once built.
	 */
	public void onClickFragment(int id) {
		YLog.i(this, "onClickFragment id=" + id + " curFragmentIndex="
				+ curFragmentIndex);
		if (mFragmentManager == null) {
			mFragmentManager = getSupportFragmentManager();
		}
		FragmentTransaction transaction = mFragmentManager.beginTransaction();

		Fragment fragment = getFragmentByTag(id);
		Fragment curFragment = getFragmentByTag(curFragmentIndex);
		if (fragment != null) {
			// Reselecting the current tab commits nothing.
			if (curFragmentIndex != id) {
				if (curFragment != null) {
					transaction.hide(curFragment);
				}

				transaction.show(fragment);
				transaction.commitAllowingStateLoss();
			}
		} else {

			if (curFragment != null) {
				transaction.hide(curFragment);
			}

			// First visit to a tab: the previous fragment is hidden and a new one is added under
			// the tab id as tag. On the first call, id equals curFragmentIndex, so curFragment is
			// null and only the add happens.
			fragment = FragmentFactory.getInstanceByIndex(id);
			transaction.add(R.id.Flayout_container_body, fragment, id + "");
			transaction.commitAllowingStateLoss();
		}
		curFragmentIndex = id;

	}

	public Fragment getFragmentByTag(int id) {
		if (mFragmentManager == null) {
			mFragmentManager = getSupportFragmentManager();
		}

		return mFragmentManager.findFragmentByTag(id + "");
	}

	/**
	 * Maps a tab view id to a new fragment; an id outside the four tabs yields null.
	 */
	public static class FragmentFactory {
		public static Fragment getInstanceByIndex(int id) {
			Fragment fragment = null;
			switch (id) {
				case R.id.rl_recommended_module:
					fragment = new FMT_TabRecommended();
					break;
				case R.id.rl_pro_module:
					fragment = new FMT_TabProduct();
					break;
				case R.id.rl_find_module:
					fragment = new FMT_TabFind();
					break;
				case R.id.rl_my_module:
					fragment = new FMT_TabMyInfo();
					break;
				default:
					break;
			}

			return fragment;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		YLog.i(this, "onSaveInstanceState=" + curFragmentIndex);
		outState.putInt("cur_fragment_index", curFragmentIndex);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Overwrites the value already read in onCreate, so it matters only for code that runs
		// after restoration.
		curFragmentIndex = savedInstanceState.getInt("cur_fragment_index");
		YLog.i(this, "onRestoreInstanceState=" + curFragmentIndex);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			// Any RESULT_OK reply is treated as carrying a "result" string, which is shown as a
			// toast.
			String scanResult = data.getExtras().getString("result");
			showToast(scanResult);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The tab switch happens first; an extra equal to FLAG_LOGIN then also opens the login
		// screen on top.
		enterViewModule(intent);
		String intent_flag = intent.getStringExtra(ConstantValue.INTENT_FLAG);
		if (!TextUtils.isEmpty(intent_flag)) {

			if (ConstantValue.FLAG_LOGIN.equals(intent_flag)) {

				startActivity(ACT_Login.class, YunActivity.ANIM_TYPE.RIGHT_IN);
			}
		}
	}

	private void check_upgrade() {

		new CommonApi(this).getLatestVersion(new NetListener() {

			@Override
			public void onPreExecute(String methodName) {

			}

			@Override
			public void onSuccess(ResponseBean bean) {

				if (bean == null) {
					return;
				}
				VersionDetail detail = GsonUtil
						.fromJson(bean.getData(), VersionDetail.class);

				if (detail == null) {
					return;
				}

				// AppUpdateUtils decides from the server version code; only then is the upgrade
				// screen started with the details.
				if (AppUpdateUtils.isUpgate(detail.VersionCode)) {

					ACT_UpgradeEmpty.start(detail);
				}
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
		});
	}


	/**
	 * oldBean is reset and reparsed from storage each call so mNetListener compares against the
	 * current stored banner; a parse failure leaves it null, which forces a download.
	 */
	public void getADData() {
		oldBean = null;
		String ad = SpUtils.getInstance(mContext).getWelcomeADData();
		try {
			oldBean = GsonUtil.fromJson(ad, ADBannarBean.class);
		} catch (Exception e) {

		}

		WindowManager windowManager = getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		@SuppressWarnings("deprecation")
		int screenWidth = display.getWidth();
		@SuppressWarnings("deprecation")
		int screenHeight = display.getHeight();

		ADReqBean bean = new ADReqBean(mContext);
		// Position 0 with the screen size in pixels; ImgSize is sent as null.
		bean.ImgSize = null;
		bean.Position = 0;
		bean.ScreenWidth = screenWidth;
		bean.ScreenHeight = screenHeight;

		ProModuleApi.getInstance(this).getHomeAdvertising(mNetListener, bean);
	}

	/**
	 * Handles the home advertising response and stores a banner for ACT_Aplash only after its
	 * image is on disk.
	 */
	NetListener mNetListener = new NetListener() {
		ADBannarBean mADBannarBean;

		@Override
		public void onPreExecute(String methodName) {

		}

		@Override
		public void onSuccess(ResponseBean bean) {
			mADBannarBean = GsonUtil.fromJson(bean.getData(),
					new TypeToken<ADBannarBean>() {
					});
			if (mADBannarBean != null) {
				final ADBannarBean aDBean = mADBannarBean;
				// Only download the image when nothing is cached yet or the image path has changed
				if (oldBean == null || TextUtils.isEmpty(oldBean.localImageUri)
						|| (!TextUtils.isEmpty(aDBean.Path) && !aDBean.Path.equals(oldBean.Path))) {
					DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(false)
							.cacheOnDisk(true).considerExifParams(true).build();
					HImageLoader.getInstance().loadImage(aDBean.Path, options, new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							if (loadedImage != null) {
								YLog.i(this, "load image success");
								// The loaded URI becomes the disk-cache key that ACT_Aplash looks
								// up; cacheOnDisk(true) above is what lets that lookup find the
								// file.
								aDBean.localImageUri = imageUri;
								SpUtils.getInstance(mContext)
									.setWelcomeADData(GsonUtil.toJson(aDBean));
							}
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {

						}
					});
				}
			}
		}

		@Override
		public void onFailed(ResponseBean bean) {
			// A failed request clears the stored banner, so the next start fades in without one.
			SpUtils.getInstance(mContext).setWelcomeADData(null);
		}

		@Override
		public void onFinished(ResponseBean bean) {

		}

		@Override
		public void onAsyncParse(ResponseBean bean) {

		}

	};

}
