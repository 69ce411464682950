/*
 * Chooses between a first-run guide and a timed welcome screen, then moves on to the main tab
 * activity. init reads a first-launch flag from SpUtils and a boolean intent extra. If both are
 * false, it shows the welcome layout with an optional cached ad banner and fades it in over 2000
 * ms. When that fade ends, the main tab opens. Otherwise it fills a four-page ViewPager; the
 * button on the last page either marks the first launch as done and opens the main tab, or just
 * closes this screen.
 */
package com.dradera.mobile.CKzgrs.act;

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

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.base.ConstantValue;
import com.dradera.mobile.CKzgrs.base.DraderaBaseActivity;
import com.dradera.mobile.CKzgrs.bean.ADBannarBean;
import com.dradera.mobile.CKzgrs.utils.SpUtils;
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

/**
 * 开机动画
 */
public class ACT_Aplash extends DraderaBaseActivity implements View.OnClickListener{

	@ViewInject(R.id.vp)
	private ViewPager vp;
	@ViewInject(R.id.indicator)
	private CirclePageIndicator mIndicator;
	@ViewInject(R.id.llayout_welcome)
	private LinearLayout llayout_welcome;
	@ViewInject(R.id.flayout_splash)
	private FrameLayout flayout_splash;
	@ViewInject(R.id.iv_welcome_banner)
	private ImageView iv_welcome_banner;// 欢迎页banner图

	/**
	 * Pages for the guide pager; MyPageadapter reads them by position, so the list is filled
	 * before setAdapter is called.
	 */
	private List<View> views;
	private MyPageadapter mAdapter;

	/**
	 * Read from SpUtils in init; true sends the user to the guide instead of the welcome page.
	 */
	private boolean isFirstIn;
	/**
	 * Intent extra ConstantValue.INTENT_DATA, defaulting to false; when true the guide is shown
	 * even on a later launch.
	 */
	private boolean isFromAboutUsPage;
	/**
	 * Set only in inToWelcomePage and read by onKeyDown to block the back key.
	 */
	private boolean isInputWelcomePage;

	@Override
	protected int getLayoutId() {
		return R.layout.act_splash;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Copies the stored session into the static SESSION field of the core application.
		DraderaCoreApplication.SESSION = SpUtils.getInstance(mContext).getSession();
	}

	/**
	 * 往引导页ViewPager上填充页面
	 */
	private void mFillDate() {
		// 将要分页显示的View装入列表中
		views = new ArrayList<View>();
		// The first three pages inflate the same layout, whose root is cast to ImageView, and
		// differ only in their background drawable.
		ImageView introduce1= (ImageView) View.inflate(this,
				R.layout.introduce_1, null);
		introduce1.setBackgroundResource(R.drawable.guide_img_index1_nor);
		views.add(introduce1);

		ImageView introduce2= (ImageView) View.inflate(this,
				R.layout.introduce_1, null);
		introduce2.setBackgroundResource(R.drawable.guide_img_index2_nor);
		views.add(introduce2);

		ImageView introduce3 = (ImageView) View.inflate(this,
				R.layout.introduce_1, null);
		introduce3.setBackgroundResource(R.drawable.guide_img_index3_nor);
		views.add(introduce3);

		
		// Only the fourth page has a button; bt_ok routes to onClick in this activity.
		View introduce4 = View.inflate(this,
				R.layout.introduce_4, null);
		introduce4.findViewById(R.id.bt_ok).setOnClickListener(this);
		views.add(introduce4);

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
				// Only a real first launch clears the flag and goes on to the main tab; a guide
				// opened with the extra just closes.
				if(!isFromAboutUsPage){
					SpUtils.getInstance(mContext).setIsFirstLaunch(false);
					toMainTab();
				} else {
					finish(YunActivity.ANIM_TYPE.RIGHT_OUT);
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void init() {
		isFirstIn = SpUtils.getInstance(mContext).getIsFirstLaunch();
		isFromAboutUsPage = getIntent().getBooleanExtra(ConstantValue.INTENT_DATA, false);
		// The welcome page is used only when both flags are false; either flag being true shows
		// the guide.
		if(!isFirstIn && !isFromAboutUsPage){
			inToWelcomePage();
		}else{
			llayout_welcome.setVisibility(View.GONE);
			flayout_splash.setVisibility(View.VISIBLE);
			mFillDate();
		}
	}


	private void inToWelcomePage() {
		isInputWelcomePage=true;
		llayout_welcome.setVisibility(View.VISIBLE);
		flayout_splash.setVisibility(View.GONE);
		// The ad JSON is saved by the main tab after a successful download; a parse exception is
		// swallowed and leaves bean null.
		String welcomData = SpUtils.getInstance(mContext).getWelcomeADData();
		YLog.i(this, "intoWelcome=" + welcomData);
		if(!TextUtils.isEmpty(welcomData)){
			ADBannarBean bean = null;
			try{
				bean = GsonUtil.fromJson(welcomData, ADBannarBean.class);
			}catch(Exception ex){}

			if(bean!=null){
				iv_welcome_banner.setTag(bean);
				iv_welcome_banner.setOnClickListener(mBannarItemClick);
				// The banner is shown only if the image for localImageUri is already in the disk
				// cache; a null file falls through to the plain fade below.
				File file = HImageLoader.getInstance().getDiskCache().get(bean.localImageUri);
				if (file != null) {
					YLog.i(this, "intoWelcome=" + file.getAbsolutePath());
					HImageLoader.getInstance().loadImage(bean.localImageUri, new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String s, View view) {

						}

						@Override
						public void onLoadingFailed(String s, View view, FailReason failReason) {
							// Failure, completion and cancellation all start the same fade, so the
							// screen always moves on to the main tab.
							llayout_welcome.startAnimation(getAlphaInAnimation(2000));
						}

						@Override
						public void onLoadingComplete(String s, View view, Bitmap bitmap) {
							if (bitmap != null) {
								iv_welcome_banner.setImageBitmap(bitmap);
							}
							llayout_welcome.startAnimation(getAlphaInAnimation(2000));
						}

						@Override
						public void onLoadingCancelled(String s, View view) {
							llayout_welcome.startAnimation(getAlphaInAnimation(2000));
						}
					});
					// Returning here keeps the fade at the end of the method from starting before
					// the image callback does.
					return;
				}else{
					YLog.i(this, "image file is null");
				}
			}
		}
		llayout_welcome.startAnimation(getAlphaInAnimation(2000));
	}

	private Animation getAlphaInAnimation(int time){
		// Alpha goes from 0.1 to 1.0; with time 2000 the main tab opens 2 seconds after the fade
		// starts.
		Animation ani = new AlphaAnimation(0.1f, 1.0f);
		ani.setDuration(time);
		ani.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// On the welcome page, the end of this fade is the only place that calls
				// toMainTab.
				toMainTab();
			}
		});
		return ani;
	}

	public void toMainTab(){
		finish(YunActivity.ANIM_TYPE.LEFT_OUT);
		startActivity(ACT_DraderaMainTab.class, YunActivity.ANIM_TYPE.RIGHT_IN);
	}

	private class MyPageadapter extends PagerAdapter {

		@Override
		public int getCount() {

			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is its own view, so identity comparison matches them.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Views live in the list for the whole activity; destroyItem only detaches a page, and
			// instantiateItem reattaches the same instance.
			View pageView = views.get(position);
			container.removeView(pageView);

		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View pageView = views.get(position);
			container.addView(pageView);
			return pageView;
		}

	}

	private View.OnClickListener mBannarItemClick=new View.OnClickListener() {
		@Override
		public void onClick(View view) {
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the welcome page is showing, the back key is consumed, so the user cannot leave
		// before the fade ends.
		if(KeyEvent.KEYCODE_BACK == keyCode && isInputWelcomePage ) return true;
		return super.onKeyDown(keyCode, event);
	}
}
