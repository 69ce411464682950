/*
 * Shows the app upgrade dialog inside an Activity that has no layout of its own, so it can be
 * opened from code that holds no Activity. start packs a VersionDetail into an intent and launches
 * it through the application context. onCreate then hands that detail to AppUpdateUtils, and the
 * activity finishes when the dialog is dismissed.
 */
package com.dradera.mobile.CKzgrs.act;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dradera.mobile.CKzgrs.base.ConstantValue;
import com.dradera.mobile.CKzgrs.base.DraderaApplication;
import com.dradera.mobile.CKzgrs.dialog.UpgradeDialog;
import com.dradera.mobile.CKzgrs.response.VersionDetail;
import com.dradera.mobile.CKzgrs.utils.AppUpdateUtils;
import com.dradera.mobile.core.utils.YLog;

/**
 * 版本升级弹窗
 */
public class ACT_UpgradeEmpty extends Activity {
    private VersionDetail mDetail;
    UpgradeDialog         mUpgradeDialog;

    /***
     * activity跳转
     */
    public static void start(VersionDetail info) {
        try {
            Intent intent = new Intent(ConstantValue.IntentAction.ACTION_UPGRADE);
            intent.putExtra(ConstantValue.INTENT_DATA, info);
            // NEW_TASK is required by Android when starting an activity from a non-Activity
            // context such as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DraderaApplication.CONTEXT.startActivity(intent);
        } catch (Exception e) {
            // Launch failures are only logged, and the caller gets no signal.
            YLog.d(ACT_UpgradeEmpty.class, e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDetail = (VersionDetail) getIntent().getSerializableExtra(ConstantValue.INTENT_DATA);
        // A missing or non-VersionDetail extra leads to finish().
        if (mDetail == null) {
            finish();
        }
        // Dismissing the dialog closes this activity, so it does not stay on screen after the
        // dialog.
        new AppUpdateUtils(this, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ACT_UpgradeEmpty.this.finish();
            }
        }).showUpgradeDialog(mDetail);
    }
}
