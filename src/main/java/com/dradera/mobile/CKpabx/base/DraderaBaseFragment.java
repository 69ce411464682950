package com.dradera.mobile.CKpabx.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.widget.DraderaTitleView;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.fragment.YunFragment;
import com.dradera.mobile.core.utils.YLog;

/**
 * Title helpers reach the host through mActivity, which stays null unless the host is a
 * DraderaBaseActivity. In that case every helper below does nothing or returns null.
 */
public abstract class DraderaBaseFragment extends YunFragment {
	protected DraderaBaseActivity mActivity;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FragmentActivity fa = getActivity();
		if (fa instanceof DraderaBaseActivity) {
			mActivity = (DraderaBaseActivity) fa;
		}
		// When isCopyParentTitle() is true, the activity's current title bar is kept. Otherwise it
		// is cleared first, so initTitle() starts from an empty bar.
		if (!isCopyParentTitle()) {
			cleanTitleAllView();
			initTitle();
		}
	}

	protected void toShowProgressMsg() {
		super.toShowProgressMsg(getString(R.string.loading));
	}

	public DraderaBaseActivity getJumiActivity() {
		return mActivity;
	}

	public abstract boolean isCopyParentTitle();

	@Override
	public void onResume() {
		super.onResume();
	}

	public void cleanTitleAllView() {
		if (mActivity != null) {
			YLog.i(this, "清理Title成功");
			// Without an action bar nothing is reset, not even the title view's visibility.
			if (mActivity.getActionBar() != null) {
				mActivity.getActionBar()
						.setBackgroundDrawable(
								getResources().getDrawable(
										R.drawable.app_red));
				mActivity.getTitleView().setVisibility(View.VISIBLE);
				mActivity.cleanTitleAllView();
			}
		} else {
			YLog.i(this, "清理Title失败");
		}
	}

	/**
	 * Only valid after onActivityCreated with a DraderaBaseActivity host, since mActivity is read
	 * without a null check.
	 */
	public Intent getIntent() {
		return mActivity.getIntent();
	}

	/**
	 * Replaces the host's title view directly; ignored when there is no DraderaBaseActivity host.
	 */
	public void setTitleView(DraderaTitleView titleView) {
		if (mActivity != null) {
			mActivity.mTitleView = titleView;
		}
	}

	/**
	 * 回退键
	 */
	public ImageView showBackBtn(View.OnClickListener mListener) {
		if (mActivity != null) {
			// The back button is set up with the RIGHT_OUT animation type; a listener given here
			// replaces its click.
			ImageView iv = mActivity.showBackBtn(YunActivity.ANIM_TYPE.RIGHT_OUT);
			if (iv != null && mListener != null) {
				iv.setOnClickListener(mListener);
			}
			return iv;
		}
		return null;
	}

	/**
	 * 右边第一个文本
	 */
	public TextView addRightTextView(Object text, View.OnClickListener mListener) {
		if (mActivity != null) {
			return mActivity.addRightTextView(text, mListener);
		}
		return null;
	}

	/**
	 * title左边文本
	 */
	public TextView addLeftTextView(Object text, View.OnClickListener mListener) {
		if (mActivity != null) {
			return mActivity.addLeftTextView(text, mListener);
		}
		return null;
	}

	/**
	 * 右边第一个图标
	 */
	public ImageView addRightImageView(int id, View.OnClickListener mListener) {
		if (mActivity != null) {
			return mActivity.addRightImageView(id, mListener);
		}
		return null;
	}

	/**
	 * title左边图标
	 */
	public ImageView addLeftImageView(int id, View.OnClickListener mListener) {
		if (mActivity != null) {
			return mActivity.addLeftImageView(id, mListener);
		}
		return null;
	}

	/**
	 * title文本
	 */
	public TextView addMiddleTextView(Object text, View.OnClickListener mListener) {
		if (mActivity != null) {
			return mActivity.addMiddleTextView(text, mListener);
		}
		return null;
	}

	/**
	 * title让自定义view
	 */
	public void addMiddleView(View view) {
		if (mActivity != null) {
			mActivity.addMiddleView(view);
		}
	}

	/**
	 * 右边图标替换
	 */
	public ImageView replaceRightImageView(int index, int id,
			View.OnClickListener listener) {
		if (mActivity != null) {
			return mActivity.replaceRightImageView(index, id, listener);
		}
		return null;
	}

	public abstract void initTitle();
}
