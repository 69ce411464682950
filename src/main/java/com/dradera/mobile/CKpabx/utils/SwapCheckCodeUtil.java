/*
 * Shows a changing six-digit code in a TextView and checks user input against the last code drawn.
 * swapYZM starts a thread that draws 20 codes 50 ms apart. It posts each code to a Handler that
 * updates the view, and after the last code it posts a message that tells the listener the
 * swapping is over. checkYZM compares input against the shared StringBuilder, which holds the most
 * recent code.
 */
package com.dradera.mobile.CKpabx.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Random;

public class SwapCheckCodeUtil {
    private static final int CHECK_CODE_SIZE = 6;
    private static final int SWAP_CODE = 1;
    private static final int SWAP_CODE_OVER = 2;
    private static final int SWAP_MAX_COUNT = 20;
    private TextView tv_code;
    private StringBuilder sb;
    private Random random;
    private String yzm;
    private SwapcheckCodeListener mListener;
    /**
     * Built with the no-argument constructor, this Handler belongs to the looper of the thread
     * that creates this object. Create the object on the UI thread so that setText runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SWAP_CODE:
                    tv_code.setText(yzm);
                    break;
                case SWAP_CODE_OVER:
                    if (mListener != null) {
                        mListener.swapOver();
                    }
                    break;

                default:
                    break;
            }

        };
    };

    public SwapCheckCodeUtil(SwapcheckCodeListener listener, TextView tv_code) {
        this.mListener = listener;
        this.tv_code = tv_code;
    }

    public interface SwapcheckCodeListener {
        public void swapOver();
    }

    public void swapYZM() {
        new Thread(new Runnable() {

            @Override
            public void run() {

                for (int x = 0; x < SWAP_MAX_COUNT; x++) {
                    yzm = getYzm();
                    handler.sendEmptyMessage(SWAP_CODE);
                    SystemClock.sleep(50);
                    if (x == SWAP_MAX_COUNT - 1)
                        handler.sendEmptyMessage(SWAP_CODE_OVER);

                }
            }
        }).start();
    }

    public boolean checkYZM(String inputYZM) {
        if (sb == null || TextUtils.isEmpty(inputYZM))
            return false;
        // Spaces are removed before the comparison, so a stored "3 0 7 1 9 4 " matches the input
        // "307194".
        return inputYZM.equals(sb.toString().replaceAll(" ", ""));
    }

    /**
     * 为空时创建实例 每循环一次，随机抽取一个整数，连接到sb后面，最后返回由CHECK_CODE_SIZE个数字组成、以空格分隔的字符串
     */
    private String getYzm() {
        // The builder is cleared and reused, so the previous code is lost once a new one is drawn.
        if (sb == null) {
            sb = new StringBuilder();
        }
        sb.delete(0, sb.length());
        if (random == null) {
            random = new Random();
        }
        for (int x = 0; x < CHECK_CODE_SIZE; x++) {
            sb.append(random.nextInt(10) + " ");
        }
        return sb.toString();
    }
}
