// Stand-in for the QQ SDK's Tencent: no QQ client here. shareToQQ and shareToQzone keep each share in
// SHARES (target, params) for a run to read; nothing answers the listener, as no share happens.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tencent {
    public static final String TARGET_QQ = "qq";
    public static final String TARGET_QZONE = "qzone";

    /** Every share handed to a Tencent, oldest first. */
    public static final List<Share> SHARES = new CopyOnWriteArrayList<Share>();

    private Tencent() {
    }

    /**
     * The app id and context are ignored here, while the real SDK needs them to reach the QQ
     * client.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        SHARES.add(new Share(TARGET_QQ, params));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        SHARES.add(new Share(TARGET_QZONE, params));
    }

    /** One share: TARGET_QQ or TARGET_QZONE, and the params the app put. */
    public static final class Share {
        public final String target;
        public final Bundle params;

        Share(String target, Bundle params) {
            this.target = target;
            this.params = params;
        }
    }
}
