/*
 * Stores app settings in the "sp_config" preferences file through SpBaseUtil, as a singleton tied
 * to the application context. It holds the launch flag, session, login details, welcome ad data,
 * filter history, user id, guide flag and avatar.
 */
package com.dradera.mobile.CKzgrs.utils;

import android.content.Context;

import com.dradera.mobile.CKzgrs.base.ConstantValue;
import com.dradera.mobile.core.utils.AndroidUtils;
import com.dradera.mobile.core.utils.SpBaseUtil;

public class SpUtils extends SpBaseUtil {

    private static SpUtils instance = null;
    private SpUtils(Context context) {
        super(context);
    }

    public static SpUtils getInstance(final Context context) {

        Context appContext = context.getApplicationContext();
        // A new instance is made when none exists or when the cached one's mContext is not the
        // current application context.
        if (instance == null || instance.mContext != appContext) {
            instance = new SpUtils(context);
        }
        return instance;
    }

    @Override
    protected String getSpName() {
        return "sp_config";
    }

    public void setIsFirstLaunch(boolean isFirstLaunch) {
        // The version name is part of the key, so the flag falls back to its default true after
        // each app version change.
        String version = AndroidUtils.getCurrentAppVersionName(mContext);
        putBoolean("is_first_launch_" + version, isFirstLaunch);
    }

    public boolean getIsFirstLaunch() {
        String version = AndroidUtils.getCurrentAppVersionName(mContext);
        return getBoolean("is_first_launch_" + version, true);
    }

    public void setSession(String sessionId) {
        putString("dradera_session", sessionId);
    }

    public String getSession() {
        return getString("dradera_session", ConstantValue.DEFAULT_SESSION);
    }

    public boolean isNoLogin() {
        // The user counts as logged out when the stored session equals DEFAULT_SESSION, which is
        // also what is returned when no session is stored.
        return ConstantValue.DEFAULT_SESSION.equals(getSession());
    }

    public void setLoginInfo(String userName, String password) {
        // Both values go in one edit, and commit writes them synchronously.
        getEdit()
                .putString("userName", userName)
                .putString("password", password)
                .commit();
    }

    public String getUserName() {
        return getSp().getString("userName", null);
    }

    public String getPassword() {
        return getSp().getString("password", null);
    }

    public String getWelcomeADData() {
        return getString("welcome_ad_data", "");
    }

    public void setWelcomeADData(String data) {
        putString("welcome_ad_data", data);
    }

    public void setFilterHistory(int type, String history){
        // Each type gets its own key. Example: type 3 gives "filter_history=3".
        putString("filter_history=" + type, history);
    }
    public String getFilterHistory(int type){
        return  getString("filter_history=" + type, null);
    }

    public void setUserId(int userId) {
        putInt("user_id", userId);
    }

    public int getUserId() {
        return getInt("user_id", -1);
    }

    public void setGuaranteeGuide() {
        // The flag is per user. Before a user id is stored, getUserId returns -1 and the key is
        // "guide-1".
        putBoolean("guide" + getUserId(), true);
    }

    public boolean isGuaranteeGuide() {
        return getBoolean("guide" + getUserId(), false);
    }

    public void setUserAvatar(String avatar) {
        putString("user_avatar", avatar);
    }

    public String getUserAvatar() {
        return getString("user_avatar", null);
    }
}
