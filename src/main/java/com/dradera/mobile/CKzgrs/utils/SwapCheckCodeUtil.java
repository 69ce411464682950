/*
 * Animates a six-digit code in a TextView by regenerating it 20 times, about 50 ms apart, on a
 * worker thread. Each new code is posted to a Handler that updates the view, and after the last
 * one the listener's swapOver is called. checkYZM compares user input against the final code with
 * its spaces removed.
 */
package com.dradera.mobile.CKzgrs.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Random;

public class SwapCheckCodeUtil {

    /**
     * Created without a Looper argument, so it binds to the constructing thread's looper; build
     * this object on a thread that has one, such as the UI thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SWAP_CODE:
                    tv_code.setText(yzm);
                    break;
                case SWAP_CODE_OVER:
                    if(mListener != null) mListener.swapOver();
                    break;
            }
        }
    };

    private static final int SWAP_MAX_COUNT = 20;
    private static final int CHECK_CODE_SIZE = 6;
    private static final int SWAP_CODE = 0x01;
    private static final int SWAP_CODE_OVER = 0x02;

    private StringBuilder sb;
    private Random random;
    private SwapcheckCodeListener mListener;
    private TextView tv_code;
    /**
     * volatile so the Handler's thread sees the latest code written by the worker.
     */
    private volatile String yzm;
    public SwapCheckCodeUtil(SwapcheckCodeListener mListener, TextView tv_code) {
        this.mListener = mListener;
        this.tv_code = tv_code;
    }


    /**
     * Each call starts a separate thread, and one full run takes about 20 × 50 ms, about one
     * second.
     */
    public void swapYZM(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int x = 0; x < SWAP_MAX_COUNT; x++) {
                    yzm = getYzm();
                    handler.sendEmptyMessage(SWAP_CODE);
                    SystemClock.sleep(50);

                    if(x == SWAP_MAX_COUNT - 1){
                        handler.sendEmptyMessage(SWAP_CODE_OVER);
                    }
                }
            }
        }).start();
    }

    public boolean checkYZM(String inputYZM){
        if(yzm != null && !TextUtils.isEmpty(inputYZM)){
            // The stored code has a space after each digit, e.g. "4 0 7 1 9 3 ", so stripping
            // spaces gives "407193" for comparison.
            return inputYZM.equals(yzm.replaceAll(" ", ""));
        } else {
            return false;
        }
    }

    /**
     * Synchronized because sb and random are shared across calls and threads.
     */
    private synchronized String getYzm(){
        if(sb == null){
            sb = new StringBuilder();
        }

        sb.delete(0, sb.length());
        if(random == null) {
            random = new Random();
        }

        for (int x = 0; x < CHECK_CODE_SIZE; x++) {
            sb.append(random.nextInt(10) + " ");
        }
        return sb.toString();
    }


    public interface SwapcheckCodeListener {
        void swapOver();
    }
}
