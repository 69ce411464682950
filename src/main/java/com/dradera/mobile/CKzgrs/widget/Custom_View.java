/*
 * A default panel with an image, a text and a button, inflated from act_default_view. Callers set
 * the content and visibility of each part and can register callbacks that run when the image or
 * the button is tapped. Each callback stays null until it is registered, and a tap with no
 * callback does nothing but may log.
 */
package com.dradera.mobile.CKzgrs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKzgrs.R;

public class Custom_View extends LinearLayout{
	/**
	 * Tag for the log lines written on construction and on button taps.
	 */
	private static final String TAG = "Custom_View";
	private ImageView defaultImageView;
	private TextView defaultText;
	private Button defaultButton;
	
	public static interface ButtonCallBack{
		public void onClickButtonCallBack();
	}
	
	/**
	 * Set through setCurrentListener. While it is null, a button tap only writes a log line.
	 */
	private ButtonCallBack mButtonListener;
	//传值图片监听器
	public static interface ImageViewCallBack{
		public void onClickImageViewCallBack();
	}
	
	/**
	 * Set through setImageViewListener. While it is null, image taps are ignored.
	 */
	private ImageViewCallBack mImageViewListener;
	
	public Custom_View(Context context) {
		super(context);
		init(context);
	}
	
	public Custom_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public Custom_View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	/**
	 * Every constructor calls this. The two-argument inflate attaches the layout to this view, and
	 * that attachment must happen before the three findViewById lookups can find the image, text
	 * and button.
	 */
	public void init(Context context){
		Log.i(TAG, "construct");
		LayoutInflater layoutinflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutinflater.inflate(R.layout.act_default_view, this);
        defaultImageView=(ImageView) findViewById(R.id.MyImageView);//默认图片
        defaultText=(TextView) findViewById(R.id.MyTextView);//默认文字
        defaultButton=(Button) findViewById(R.id.MyButton);//默认按钮
        
        // The listener field is read at tap time, so a callback registered after construction
        // still takes effect.
        defaultImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mImageViewListener!=null){
					mImageViewListener.onClickImageViewCallBack();
				}
			}
		});
        
        defaultButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The id check only matches MyButton, since this listener is attached to that
				// button alone.
				switch (v.getId()) {
				case R.id.MyButton:
					if(mButtonListener==null){
						Log.i(TAG, "mButtonListener == null");
					}else{
						Log.i(TAG, "mButtonListener.onClickButtonCallBack()");
						mButtonListener.onClickButtonCallBack();
					}
					break;

				default:
					break;
				}
			}
		});
	}
	
	public void setCurrentListener(Custom_View.ButtonCallBack listener){
		mButtonListener=listener;
	}
	
	public void setImageViewListener(Custom_View.ImageViewCallBack listener){
		mImageViewListener = listener;
	}
	
	/**
	 * Returns the image view so the caller can adjust it further.
	 */
	public ImageView setImageResource(int ResId){
		defaultImageView.setImageResource(ResId);
		
		return defaultImageView;
	}
	
	/**
	 * Overload that takes a string resource id instead of text.
	 */
	public void setTextViewText(int ResId){
		defaultText.setText(ResId);
	}
	
	public void setTextViewText(CharSequence text){
		defaultText.setText(text);
	}
	
	public void setButtonText(int ResId){
		defaultButton.setText(ResId);
	}
	
	/**
	 * true makes the view VISIBLE and false makes it INVISIBLE, so a hidden image still keeps its
	 * space in the layout. The text and button setters below work the same way.
	 */
	public void setImageVisible(boolean mode){
		if(mode == true){
			defaultImageView.setVisibility(View.VISIBLE);
		}else if(mode == false){
			defaultImageView.setVisibility(View.INVISIBLE);
		}
	}
	
	public void setTextViewVisible(boolean mode){
		if(mode == true){
			defaultText.setVisibility(View.VISIBLE);
		}else if(mode == false){
			defaultText.setVisibility(View.INVISIBLE);
		}
	}
	
	public void setButtonVisible(boolean mode){
		if(mode==true){
			defaultButton.setVisibility(View.VISIBLE);
		}else if(mode==false){
			defaultButton.setVisibility(View.INVISIBLE);
		}
	}
	
}
