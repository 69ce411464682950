/*
 * Compound view holding an image, a text and a button inflated from one layout, with setters for
 * their content and visibility. Clicks on the image and the button are forwarded to optional
 * callback interfaces, set through setImageViewListener and setCurrentListener. The listener
 * fields are read at click time, not when the click handlers are attached, so callbacks can be set
 * or replaced at any point after construction. Clicks that arrive while no callback is set are
 * only logged.
 */
package com.dradera.mobile.CKpabx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;

public class Custom_View extends LinearLayout {

    private static final String TAG = "Custom_View";

    private ImageView defaultImageView;
    private TextView defaultText;
    private Button defaultButton;

    private ImageViewCallBack mImageViewListener;
    private ButtonCallBack mButtonListener;

    public interface ImageViewCallBack {
        public void onClickImageViewCallBack();
    }

    public interface ButtonCallBack {
        public void onClickButtonCallBack();
    }

    public Custom_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Custom_View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public Custom_View(Context context) {
        super(context);
        init(context);
    }
    /********************************************************************
     * 初始化
     * *******************************************************************
     */
    public void init(Context context){
        Log.i(TAG, "construct");
        // The inflate call below attaches the layout to this view, so the findViewById lookups
        // that follow search the freshly inflated children.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.act_default_view, this);
        defaultImageView = (ImageView) findViewById(R.id.MyImageView);
        defaultText = (TextView) findViewById(R.id.MyTextView);
        defaultButton = (Button) findViewById(R.id.MyButton);
        defaultImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A missing listener is not an error here: the click is logged and otherwise
                // ignored.
                if (mImageViewListener != null) {
                    Log.i(TAG, "mImageViewListener.onClickImageViewCallBack()");
                    mImageViewListener.onClickImageViewCallBack();
                } else {
                    Log.i(TAG, "mImageViewListener == null");
                }
            }
        });

        defaultButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View buttonView) {
                // This handler is attached only to defaultButton, so the id always matches
                // MyButton and the default branch is never taken.
                switch (buttonView.getId()) {
                    case R.id.MyButton:
                        if (mButtonListener == null) {
                            Log.i(TAG, "mButtonListener == null");

                        } else {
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

    /**
     * Sets the button's callback; passing null makes later button clicks log only.
     */
    public void setCurrentListener(ButtonCallBack mButtonListener) {
        this.mButtonListener = mButtonListener;
    }

    public void setImageViewListener(ImageViewCallBack listener) {
        this.mImageViewListener = listener;
    }

    /**
     * Returns the ImageView so the caller can keep adjusting it after the resource is set.
     */
    public ImageView setImageResource(int resId) {
        defaultImageView.setImageResource(resId);
        return defaultImageView;
    }

    public void setTextViewText(int resid) {
        defaultText.setText(resid);
    }

    public void setTextViewText(CharSequence text) {
        defaultText.setText(text);
    }

    public void setButtonText(int resid) {
        defaultButton.setText(resid);
    }

    /**
     * Hiding uses INVISIBLE, not GONE, so the view keeps its space and the other children do not
     * shift.
     */
    public void setImageVisible(boolean isShow){
        if (isShow) {
            defaultImageView.setVisibility(View.VISIBLE);
        }else if(!isShow){
            defaultImageView.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Same rule as setImageVisible: hidden text still takes up its space in the layout.
     */
    public void setTextViewVisible(boolean isShow){
        if (isShow) {
            defaultText.setVisibility(View.VISIBLE);
        }else if(!isShow){
            defaultText.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * The button also stays in the layout when hidden, because INVISIBLE is used.
     */
    public void setButtonVisible(boolean isShow){
        if (isShow) {
            defaultButton.setVisibility(View.VISIBLE);
        }else if(!isShow){
            defaultButton.setVisibility(View.INVISIBLE);
        }
    }

}
