/*
 * Runs the app's start screen, which either shows a swipeable four-page guide or a timed welcome
 * page with an optional cached banner, then hands off to ACT_DraderaMainTab. init reads the
 * first-launch flag from SpUtils and the about-us intent extra and picks the branch. The guide
 * branch builds its pages in mFillDate and serves them through MyPageadapter, and its last page's
 * button leads to onClick. The welcome branch runs inToWelcomePage, whose fade animation calls
 * toMainTab when it ends, while onKeyDown reads the flag that branch sets.
 */
package com.dradera.mobile.CKpabx.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.base.ConstantValue;
import com.dradera.mobile.CKpabx.base.DraderaBaseActivity;
import com.dradera.mobile.CKpabx.bean.ADBannarBean;
import com.dradera.mobile.CKpabx.utils.SpUtils;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.annotation.ViewInject;
import com.dradera.mobile.core.app.DraderaCoreApplication;
import com.dradera.mobile.core.image.HImageLoader;
import com.dradera.mobile.core.utils.GsonUtil;
import com.dradera.mobile.core.utils.YLog;
import com.dradera.mobile.core.widget.indicator.CirclePageIndicator;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ACT_Aplash extends DraderaBaseActivity implements View.OnClickListener {

	@ViewInject(R.id.flayout_splash)
	private FrameLayout flayout_splash;
	@ViewInject(R.id.iv_welcome_banner)
	private ImageView iv_welcome_banner;

	private View.OnClickListener mBannarItemClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		}
	};


	@ViewInject(R.id.vp)
	private ViewPager vp;
	@ViewInject(R.id.indicator)
	private CirclePageIndicator mIndicator;
	@ViewInject(R.id.llayout_welcome)
	private LinearLayout llayout_welcome;

	/**
	 * Guide pages built once by mFillDate; the adapter attaches and detaches these same instances
	 * instead of creating new ones.
	 */
	private List<View> views;
	private MyPageadapter mAdapter;
	private boolean isFirstIn;
	/**
	 * Set only by inToWelcomePage; onKeyDown reads it to swallow back presses during the welcome
	 * fade.
	 */
	private boolean isInputWelcomePage;
	
	/**
	 * Comes from the ConstantValue.INTENT_DATA extra, default false; when true the guide is shown
	 * even after the first launch and the final button only closes this screen.
	 */
	private boolean isFromAboutUsPage; 

	@Override
	public void init() {
		isFirstIn = SpUtils.getInstance(mContext).getIsFirstLaunch();
 		isFromAboutUsPage = getIntent().getBooleanExtra(ConstantValue.INTENT_DATA, false);
		
		// Only a returning launch that did not come from the about-us page skips the guide; for
		// example isFirstIn false with no extra goes to the welcome page, while isFirstIn true or
		// the extra set shows the pager.
		if (!isFirstIn && !isFromAboutUsPage) {
			inToWelcomePage();
		} else {
			llayout_welcome.setVisibility(View.GONE);
			flayout_splash.setVisibility(View.VISIBLE);
			mFillDate();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.act_splash;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DraderaCoreApplication.SESSION = SpUtils.getInstance(mContext).getSession();
	}

	/**
	 * Builds three image pages from one layout with different backgrounds, plus a closing page
	 * whose bt_ok is the only view wired to onClick; the indicator is bound after the adapter so
	 * it can read the page count.
	 */
	private void mFillDate() {
		views = new ArrayList<View>();
		ImageView guide1 = (ImageView) View.inflate(this, R.layout.introduce_1, null);
		guide1.setBackgroundResource(R.drawable.guide_img_index1_nor);
		views.add(guide1);
		ImageView guide2 = (ImageView) View.inflate(this, R.layout.introduce_1, null);
		guide2.setBackgroundResource(R.drawable.guide_img_index2_nor);
		views.add(guide2);
		ImageView guide3 = (ImageView) View.inflate(this, R.layout.introduce_1, null);
		guide3.setBackgroundResource(R.drawable.guide_img_index3_nor);
		views.add(guide3);
		View introView = View.inflate(this, R.layout.introduce_4, null);
		introView.findViewById(R.id.bt_ok).setOnClickListener(this);
		views.add(introView);
		
		mAdapter = new MyPageadapter();
		vp.setAdapter(mAdapter);
		mIndicator.setViewPager(vp);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.bt_ok:
				// On a first launch the flag is cleared before leaving, so the next start takes
				// the welcome branch; opened from about-us, the activity just closes and the
				// stored flag is left as it is.
				if(!isFromAboutUsPage){
					SpUtils.getInstance(mContext).setIsFirstLaunch(false);
					toMainTab();
				}else{
					finish(YunActivity.ANIM_TYPE.RIGHT_OUT);
				}
				break;
			default:
				break;
		}
	}

	private class MyPageadapter extends PagerAdapter {
		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the cached view for the position rather than the passed object; this works
			// because instantiateItem returns exactly that instance.
			View myview = views.get(position);
			container.removeView(myview);
		}


		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View myview = views.get(position);
			container.addView(myview);
			return myview;
		}
	}

	/**
	 * Set first so that back is ignored for the whole welcome phase. The stored banner JSON is
	 * written by ACT_DraderaMainTab only after its image loaded, and localImageUri is the key into
	 * the disk cache.
	 */
	private void inToWelcomePage() {
		isInputWelcomePage = true;
		llayout_welcome.setVisibility(View.VISIBLE);
		flayout_splash.setVisibility(View.GONE);
		String welcomData = SpUtils.getInstance(mContext).getWelcomeADData();
		YLog.i(this, "intoWelcome=" + welcomData);
		if (!TextUtils.isEmpty(welcomData)) {
			ADBannarBean bean = null;
			try {
				bean = GsonUtil.fromJson(welcomData, ADBannarBean.class);
			} catch (Exception e) {

			}
			if (bean != null) {

				iv_welcome_banner.setTag(bean);
				iv_welcome_banner.setOnClickListener(mBannarItemClick);
				File file = HImageLoader.getInstance().getDiskCache().get(bean.localImageUri);
				if (file != null) {
					YLog.i(this, "intoWelcome=" + file.getAbsolutePath());
					HImageLoader.getInstance().loadImage(bean.localImageUri, new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							llayout_welcome.startAnimation(getAlphaInAnimation(2000));
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							if (loadedImage != null) {
								iv_welcome_banner.setImageBitmap(loadedImage);
							}
							llayout_welcome.startAnimation(getAlphaInAnimation(2000));
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							llayout_welcome.startAnimation(getAlphaInAnimation(2000));
						}
					});
					// Returns so the fade below is not started a second time; on this path it
					// starts from onLoadingComplete, or without the banner from onLoadingFailed or
					// onLoadingCancelled.
					return;
				} else {
					YLog.i(this, "image file is null");
				}
			}

		}
		// Reached when no banner JSON is stored, it fails to parse, or its image is not in the
		// disk cache; the page then fades in without a banner and still leads to the main tab.
		llayout_welcome.startAnimation(getAlphaInAnimation(2000));

	}

	/**
	 * Fades from 0.1 to full opacity over time milliseconds and calls toMainTab when it ends, so
	 * with 2000 the welcome page stays about two seconds.
	 */
	private Animation getAlphaInAnimation(int time) {
		Animation animation = new AlphaAnimation(0.1f, 1.0f);
		animation.setDuration(time);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				toMainTab();
			}
		});
		return animation;
	}

	/**
	 * Finishes this screen before starting the main tab, so back from the main tab does not return
	 * here.
	 */
	public void toMainTab() {
		finish(YunActivity.ANIM_TYPE.LEFT_OUT);
		startActivity(ACT_DraderaMainTab.class, YunActivity.ANIM_TYPE.RIGHT_IN);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for back only while the welcome page is active; otherwise it defers to the
		// superclass.
		return (KeyEvent.KEYCODE_BACK == keyCode && isInputWelcomePage) || super.onKeyDown(keyCode, event);

	}
}
