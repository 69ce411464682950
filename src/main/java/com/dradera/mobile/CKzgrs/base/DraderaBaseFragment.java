package com.dradera.mobile.CKzgrs.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.widget.DraderaTitleView;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.fragment.YunFragment;
import com.dradera.mobile.core.utils.YLog;

/**
 * FileName: DraderaBaseFragment.java
 * 
 * The Fragment that need to set the Title.
 * 
 */
public abstract class DraderaBaseFragment extends YunFragment {
	/**
	 * Set only in onActivityCreated and only when the host is a DraderaBaseActivity; otherwise it
	 * stays null, and every title helper below does nothing and returns null.
	 */
	protected DraderaBaseActivity mActivity;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		FragmentActivity mFragmentActivity = getActivity();
		if (mFragmentActivity instanceof DraderaBaseActivity) {
			mActivity = (DraderaBaseActivity) mFragmentActivity;
		}

		// When this returns true the title bar is left as the activity set it up, and initTitle is
		// never called.
		if (isCopyParentTitle()) {
			// Copy parent's title.
		} else {
			// The title is cleared first so that initTitle starts from an empty title bar.
			cleanTitleAllView();
			// Init Title.
			initTitle();
		}
	}

	/**
	 * User need to implement this method to initial the Title when the parent's Title is not copied.
	 * 
	 */
	public abstract void initTitle();

	/**
	 * Return <b>true</b> to keep the Parent's Title and not control it.
	 * 
	 * @return
	 */
	public abstract boolean isCopyParentTitle();

	/**
	 * Shows the progress message with the shared loading string.
	 */
	protected void toShowProgressMsg() {
		super.toShowProgressMsg(getString(R.string.loading));
	}

	/**
	 * 
	 * 返回当前的HzinsBaseActivity
	 * 
	 * @return
	 */
	public DraderaBaseActivity getJumiActivity() {
		return mActivity;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 清理TitleView全部控件
	 */
	public void cleanTitleAllView() {
		if (mActivity != null) {
			YLog.i(this, "清理Title成功");
			// The reset (red background, visible title view, cleared controls) only runs when the
			// activity has an action bar; otherwise only the success log is written.
			if (mActivity.getActionBar() != null) {
				mActivity.getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.app_red));
				mActivity.getTitleView().setVisibility(View.VISIBLE);
				mActivity.cleanTitleAllView();
			}
		} else {
			YLog.i(this, "清理Title失败");
		}
	}

	/**
	 * Requires onActivityCreated to have run with a DraderaBaseActivity host, since it reads the
	 * host's intent.
	 */
	public Intent getIntent() {
		return this.mActivity.getIntent();
	}

	/**
	 * 
	 * 设置TitleView
	 * 
	 * @param mTitleView
	 *            TitleView.
	 */
	public void setTitleView(DraderaTitleView mTitleView) {
		// Replaces the activity's title view reference; ignored when there is no host activity.
		if (mActivity != null)
			mActivity.mTitleView = mTitleView;
	}

	/**
	 * 
	 * 添加返回按钮
	 * 
	 * @param mListener
	 *            未使用
	 */
	public ImageView showBackBtn(View.OnClickListener mListener) {
		if (mActivity != null) {
			// Closes with the RIGHT_OUT animation, unless a listener given here replaces the click.
			ImageView iv = mActivity.showBackBtn(YunActivity.ANIM_TYPE.RIGHT_OUT);
			if (iv != null && mListener != null) {
				iv.setOnClickListener(mListener);
			}
			return iv;
		} else {
			return null;
		}
	}

	/**
	 * 
	 * 给Title添加文字控件，默认在Title的右侧
	 * 
	 * @param mRightLabel
	 * @param mListener
	 * @return 返回该控件
	 */
	public TextView addRightTextView(Object mRightLabel, View.OnClickListener mListener) {
		if (mActivity != null) {
			return mActivity.addRightTextView(mRightLabel, mListener);
		} else {
			return null;
		}
	}

	/**
	 * 
	 * 给Title添加文字控件，默认在Title的左侧。
	 * 
	 * @param mLeftLabel
	 * @param mListener
	 * @return 返回该控件
	 */
	public TextView addLeftTextView(Object mLeftLabel, View.OnClickListener mListener) {
		if (mActivity != null) {
			return mActivity.addLeftTextView(mLeftLabel, mListener);
		} else {
			return null;
		}
	}

	/**
	 * 
	 * 给TitleView添加ImageView控件，默认在Title的右侧
	 * 
	 * @param mRightImage
	 * @param mListener
	 * @return 返回该控件
	 */
	public ImageView addRightImageView(int mRightImage, View.OnClickListener mListener) {
		if (mActivity != null) {
			return mActivity.addRightImageView(mRightImage, mListener);
		} else {
			return null;
		}
	}

	/**
	 * 
	 * 给TitleView添加Image控件，默认在Title的左侧
	 * 
	 * @param mLeftImage
	 * @param mListener
	 * @return 返回该控件
	 */
	public ImageView addLeftImageView(int mLeftImage, View.OnClickListener mListener) {
		if (mActivity != null) {
			return mActivity.addLeftImageView(mLeftImage, mListener);
		} else {
			return null;
		}
	}

	/**
	 * 
	 * 添加一个TextView到middleContainer容器中。如果您想添加一个图标，请用addMiddleView(View)方法。
	 * 
	 * @param mMiddleLabel
	 * @param mListener
	 */
	public TextView addMiddleTextView(Object mMiddleLabel, View.OnClickListener mListener) {
		if (mActivity != null) {
			return mActivity.addMiddleTextView(mMiddleLabel, mListener);
		} else {
			return null;
		}
	}

	/**
	 * 
	 * 添加一个View到middleContainer容器中。
	 * 
	 * @param view
	 */
	public void addMiddleView(View view) {
		if (mActivity != null) {
			mActivity.addMiddleView(view);
		}
	}

	/**
	 * 
	 * 对处于右边的图片进行更新
	 * 
	 * @param index
	 *            右边图片的位置
	 * @param drawableId
	 * @param mListener
	 * @return
	 */
	public ImageView replaceRightImageView(int index, int drawableId, View.OnClickListener mListener) {
		if (mActivity != null) {
			return mActivity.replaceRightImageView(index, drawableId, mListener);
		} else {
			return null;
		}
	}

}
