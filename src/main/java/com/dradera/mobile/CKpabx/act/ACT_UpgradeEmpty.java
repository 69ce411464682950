/*
 * Hosts the upgrade dialog in an otherwise empty activity, so that code holding only the
 * application context can show it. start puts the VersionDetail into an intent for ACTION_UPGRADE.
 * onCreate reads it back and passes it to AppUpdateUtils, and dismissing the dialog finishes the
 * activity.
 */
package com.dradera.mobile.CKpabx.act;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dradera.mobile.CKpabx.base.ConstantValue;
import com.dradera.mobile.CKpabx.base.DraderaApplication;
import com.dradera.mobile.CKpabx.dialog.UpgradeDialog;
import com.dradera.mobile.CKpabx.response.VersionDetail;
import com.dradera.mobile.CKpabx.utils.AppUpdateUtils;
import com.dradera.mobile.core.utils.YLog;

public class ACT_UpgradeEmpty extends Activity {
    private VersionDetail mDetail;
    UpgradeDialog mUpgradeDialog;

    /**
     * 启动升级提示界面
     */
    public static void start(VersionDetail info) {
        try {
            // The target is resolved by intent action rather than by class name.
            Intent intent = new Intent(ConstantValue.IntentAction.ACTION_UPGRADE);
            intent.putExtra(ConstantValue.INTENT_DATA, info);
            // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the application
            // Context instead of an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DraderaApplication.CONTEXT.startActivity(intent);
        } catch (Exception e) {
            // Any failure is only logged, so the caller gets no sign that the dialog did not open.
            YLog.d(ACT_UpgradeEmpty.class, e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDetail = (VersionDetail) getIntent().getSerializableExtra(ConstantValue.INTENT_DATA);
        if (mDetail == null) {
            finish();
        }
        // Finishing in onDismiss keeps the empty activity from staying on screen after the dialog
        // closes.
        new AppUpdateUtils(ACT_UpgradeEmpty.this, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                finish();
            }
        }).showUpgradeDialog(mDetail);
    }


}
