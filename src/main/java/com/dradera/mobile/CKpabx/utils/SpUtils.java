/*
 * Reads and writes the "sp_config" preference file through SpBaseUtil, with typed getters and
 * setters for launch, session, saved login, ad, filter history, user id, guide and avatar values.
 * One instance is shared and rebuilt when the application context changes. Several keys include a
 * version name, product type or user id, so each of those keeps its own value.
 */
package com.dradera.mobile.CKpabx.utils;

import android.content.Context;

import com.dradera.mobile.CKpabx.base.ConstantValue;
import com.dradera.mobile.core.utils.AndroidUtils;
import com.dradera.mobile.core.utils.SpBaseUtil;

/**
 * config 文件SP工具类
 */
public class SpUtils extends SpBaseUtil {

    private static SpUtils instance = null;

    private SpUtils(Context context) {
        super(context);
    }

    /**
     * The cached instance is replaced whenever its mContext is not the same object as the current
     * application context.
     */
    public static SpUtils getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.mContext != applicationContext) {
            instance = new SpUtils(context);
        }
        return instance;
    }

    @Override
    protected String getSpName() {
        return "sp_config";
    }

    /**
     * 是否是第一次启动，首次启动会进入引导页
     */
    public void setIsFirstLaunch(boolean isFirstLaunch) {
        // The key includes the app version name, so after an update the flag reads as its default,
        // true, until it is set again.
        String version = AndroidUtils.getCurrentAppVersionName(mContext);
        putBoolean("is_first_launch_" + version, isFirstLaunch);
    }

    public boolean getIsFirstLaunch() {
        String version = AndroidUtils.getCurrentAppVersionName(mContext);
        return getBoolean("is_first_launch_" + version, true);
    }

    /**
     * session操作：记住session
     */
    public void setSession(String session) {
        putString("dradera_session", session);
    }

    /**
     * session操作：获取session
     */
    public String getSession() {
        return getString("dradera_session", ConstantValue.DEFAULT_SESSION);
    }

    /**
     * session操作：是否是未登录的状态
     */
    public boolean isNoLogin() {
        // True when the stored session equals the default, which includes the case where none was
        // ever saved.
        return ConstantValue.DEFAULT_SESSION.equals(getSession());
    }

    /**
     * 记住用户名和密码
     */
    public void setLoginInfo(String name, String pwd) {
        // Both values are put in one edit and committed together.
        getEdit().putString("userName", name)
                .putString("password", pwd).commit();
    }

    public String getUserName() {
        return getSp().getString("userName", null);
    }

    public String getPassword() {
        return getSp().getString("password", null);
    }

    /**
     * Ad data
     */
    public String getWelcomeADData() {
        return getString("welcome_ad_data", "");
    }

    public void setWelcomeADData(String data) {
        putString("welcome_ad_data", data);
    }


    /**
     * 筛选历史保存
     */
    public void setFilterHistory(int findProductType, String history) {
        putString("filter_history=" + findProductType, history);
    }

    public String getFilterHistory(int findProductType) {
        return getString("filter_history=" + findProductType, null);
    }

    /**
     * 用户ID
     */
    public void setUserId(int id) {
        putInt("user_id", id);
    }

    public int getUserId() {
        return getInt("user_id", -1);
    }

    public void setGuaranteeGuide() {
        // The key includes the stored user id, so each user has a separate flag; with no stored
        // id, the key uses -1.
        putBoolean("guide" + getUserId(), true);
    }

    /**
     * 保单引导
     */
    public boolean isGuaranteeGuide() {
        return getBoolean("guide" + getUserId(), false);
    }

    public void setUserAvatar(String url) {
        putString("user_avatar", url);
    }

    // 头像
    public String getUserAvatar() {
        return getString("user_avatar", null);
    }
}
