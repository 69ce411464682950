/*
 * A "my" tab fragment that shows one of two headers, logged-out or logged-in, and a grid of
 * account entries. initTitle builds the views, reads the stored login state and registers local
 * broadcast receivers for login and logout. Each change of state, and each resume, goes through
 * updateCurrentUI. When logged in, that method fetches the user's info and fills in the name,
 * level icon and growth bar. Clicks read the stored login state again at click time, so a
 * logged-out user is sent to the login screen or to public web pages.
 */
package com.dradera.mobile.CKpabx.fmt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.act.ACT_Login;
import com.dradera.mobile.CKpabx.act.ACT_WebView;
import com.dradera.mobile.CKpabx.base.ConstantValue;
import com.dradera.mobile.CKpabx.base.DraderaBaseFragment;
import com.dradera.mobile.CKpabx.net.UserApi;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.dradera.mobile.CKpabx.net.base.ResponseBean;
import com.dradera.mobile.CKpabx.response.UserInfoRps;
import com.dradera.mobile.CKpabx.utils.SpUtils;
import com.dradera.mobile.CKpabx.widget.HorizontalProgressBar;
import com.dradera.mobile.CKpabx.widget.DraderaTitleView;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.annotation.ViewInject;
import com.dradera.mobile.core.utils.GsonUtil;

public class FMT_TabMyInfo extends DraderaBaseFragment implements View.OnClickListener {

    @ViewInject(R.id.my_title_view)
    DraderaTitleView my_title_view;
    @ViewInject(R.id.my_content)
    FrameLayout my_content;

    /**
     * Cached login state, true meaning logged out; it is overwritten from SpUtils in initTitle and
     * in both receivers, and updateCurrentUI branches on it.
     */
    boolean flagIsNoLog = true;
    View HeadView;
    RelativeLayout noLogView;
    FrameLayout yesLogView;

    FrameLayout Root_contentView;

    LinearLayout ll_my_search_baodan, ll_my_report;
    LinearLayout rl_myBaodan, rl_myCollect, rl_myEvaluation,
            rl_myInsurer, rl_myPurse, rl_myCustomization;
    TextView tv_name, tv_progress;
    ImageView im_level;
    HorizontalProgressBar HP_level_bar;
    TextView tv_login;

    TextView tv_text2_registerNow;


    View ContentView;

    @Override
    public boolean isCopyParentTitle() {
        return false;
    }

    @Override
    public void initTitle() {

        setTitleView(my_title_view);
        addMiddleTextView(R.string.tab_my, null);

        // Because a root is passed, the layout is attached to my_content and that root is
        // returned, so HeadView is my_content itself and the lookups below search its whole
        // subtree.
        HeadView = View.inflate(getActivity(), R.layout.head_my_tab, my_content);
        //未登录视图
        noLogView = (RelativeLayout) HeadView.findViewById(R.id.rl_head_my_noLogin);
        //登录视图
        yesLogView = (FrameLayout) HeadView.findViewById(R.id.rl_head_my_yesLogin);
        // Must be found before the second inflate, which attaches the content layout inside this
        // container.
        Root_contentView = (FrameLayout) HeadView.findViewById(R.id.root_head_content);

        tv_name = (TextView) yesLogView.findViewById(R.id.tv_name);
        im_level = (ImageView) yesLogView.findViewById(R.id.im_level);
        HP_level_bar = (HorizontalProgressBar) yesLogView.findViewById(R.id.HP_level_bar);
        tv_progress = (TextView) yesLogView.findViewById(R.id.tv_progress);


        // The logged-in header is clickable as a whole; onClick handles it only in the logged-in
        // branch, so a tap on it while logged out does nothing.
        yesLogView.setOnClickListener(this);


        ll_my_search_baodan = (LinearLayout) HeadView.findViewById(R.id.ll_my_search_baodan);
        ll_my_report = (LinearLayout) HeadView.findViewById(R.id.ll_my_report);


        ll_my_search_baodan.setOnClickListener(this);
        ll_my_report.setOnClickListener(this);

        tv_login = (TextView) HeadView.findViewById(R.id.tv_login);
        tv_text2_registerNow = (TextView) HeadView.findViewById(R.id.tv_text2_registerNow);
        tv_login.setOnClickListener(this);
        tv_text2_registerNow.setOnClickListener(this);


        // As above, ContentView is Root_contentView, since the content layout is attached to it.
        ContentView = View.inflate(getActivity(), R.layout.content_my_tab, Root_contentView);

        rl_myBaodan = (LinearLayout) ContentView.findViewById(R.id.ll_myBaodan);
        rl_myCollect = (LinearLayout) ContentView.findViewById(R.id.ll_myCollect);
        rl_myEvaluation = (LinearLayout) ContentView.findViewById(R.id.ll_myEvaluation);
        rl_myInsurer = (LinearLayout) ContentView.findViewById(R.id.ll_myInsurer);
        rl_myPurse = (LinearLayout) ContentView.findViewById(R.id.ll_myPurse);
        rl_myCustomization = (LinearLayout) ContentView.findViewById(R.id.ll_myCustomization);


        rl_myBaodan.setOnClickListener(this);
        rl_myCollect.setOnClickListener(this);
        rl_myEvaluation.setOnClickListener(this);
        rl_myInsurer.setOnClickListener(this);
        rl_myPurse.setOnClickListener(this);
        rl_myCustomization.setOnClickListener(this);


        // Read the stored state before the first update; the field's default of true would
        // otherwise show the logged-out header.
        flagIsNoLog = SpUtils.getInstance(mContext).isNoLogin();
        updateCurrentUI(flagIsNoLog);

        //注册登录成功广播
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(loginReceiver, new IntentFilter(ConstantValue.ACTION_LOGIN_IS_SUCCESS));
        //注册退出登录成功广播
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(logoutReceiver, new IntentFilter(ConstantValue.ACTION_LOGOUT));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_tab_my;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reruns with the cached state, so while logged in the user info is fetched again on every
        // resume.
        updateCurrentUI(flagIsNoLog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(logoutReceiver);
    }

    @Override
    public void onClick(View v) {

        // Reads the stored state rather than the cached field, so the choice of branch reflects
        // the latest login even if no broadcast has arrived yet.
        if (SpUtils.getInstance(getActivity()).isNoLogin()) {
            switch (v.getId()) {
                // Personal entries need a session, so five of them open the login screen with a
                // right-in animation.
                case R.id.ll_myBaodan:
                    startActivity(ACT_Login.class, YunActivity.ANIM_TYPE.RIGHT_IN);
                    break;
                case R.id.ll_myCollect:
                    startActivity(ACT_Login.class, YunActivity.ANIM_TYPE.RIGHT_IN);
                    break;
                case R.id.ll_myEvaluation:
                    startActivity(ACT_Login.class, YunActivity.ANIM_TYPE.RIGHT_IN);
                    break;
                case R.id.ll_myInsurer:
                    startActivity(ACT_Login.class, YunActivity.ANIM_TYPE.RIGHT_IN);
                    break;
                case R.id.ll_myPurse:
                    startActivity(ACT_Login.class, YunActivity.ANIM_TYPE.RIGHT_IN);
                    break;
                // Booking, registration, policy query and claims open web pages without a login.
                case R.id.ll_myCustomization:
                    ACT_WebView.startHere(this, null, "https://m.insureshop.example/AppointmentByMobile", true);
                    break;
                case R.id.tv_login:
                    startActivity(ACT_Login.class, YunActivity.ANIM_TYPE.RIGHT_IN);
                    break;
                case R.id.tv_text2_registerNow:
                    // The register page is titled with the label's own text; the other web pages
                    // pass a null title.
                    ACT_WebView.startHere(this, tv_text2_registerNow.getText().toString(), "https://m.insureshop.example/register/", true);
                    break;

                case R.id.ll_my_search_baodan:
                    ACT_WebView.startHere(this, null, "https://m.insureshop.example/insure/policyquery/", true);
                    break;
                case R.id.ll_my_report:
                    ACT_WebView.startHere(this, null, "https://m.insureshop.example/claims/", true);
                    break;

            }

        } else {
            switch (v.getId()) {
                case R.id.ll_myBaodan:
                    ACT_WebView.startHere(this, null, "https://m.insureshop.example/longtailApp/LTMySafe/PolicyList", true);
                    break;
                case R.id.ll_myCollect:
                    ACT_WebView.startHere(this, null, "https://m.insureshop.example/longtailApp/LTMySafe/FavoriteList", true);
                    break;
                case R.id.ll_myEvaluation:
                    ACT_WebView.startHere(this, null, "https://m.insureshop.example/Evaluation/EvaluationList", true);
                    break;
                case R.id.ll_myInsurer:
                    ACT_WebView.startHere(this, null, "https://m.insureshop.example/myinformation/regularContact/list", true);
                    break;
                case R.id.ll_myPurse:
                    ACT_WebView.startHere(this, null, "https://m.insureshop.example/myaccount/", true);
                    break;
                case R.id.ll_myCustomization:
                    ACT_WebView.startHere(this, null, "https://m.insureshop.example/AppointmentByMobile", true);
                    break;
                // Only reachable while logged in, since the logged-out header has no click target
                // with this id.
                case R.id.rl_head_my_yesLogin:
                    ACT_WebView.startHere(this, null, "https://m.insureshop.example/myinformation/", true);
                    break;

                case R.id.ll_my_search_baodan:
                    ACT_WebView.startHere(this, null, "https://m.insureshop.example/insure/policyquery/", true);
                    break;
                case R.id.ll_my_report:
                    ACT_WebView.startHere(this, null, "https://m.insureshop.example/claims/", true);
                    break;
            }

        }

    }

    /**
     * On login, the old name, level and progress are cleared first, so a previous user's data is
     * not shown while the new info loads.
     */
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            flagIsNoLog = SpUtils.getInstance(mContext).isNoLogin();
            tv_name.setText(null);
            im_level.setVisibility(View.INVISIBLE);
            tv_progress.setText(null);
            HP_level_bar.setVisibility(View.INVISIBLE);

            updateCurrentUI(flagIsNoLog);
            // finish() is inherited and runs after the UI update in both receivers.
            finish();
        }
    };

    BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            flagIsNoLog = SpUtils.getInstance(mContext).isNoLogin();
            updateCurrentUI(flagIsNoLog);
            finish();
        }
    };

    /**
     * The branch uses the field flagIsNoLog, not the isNoLogin argument; every caller in this
     * class passes that same field.
     */
    public void updateCurrentUI(boolean isNoLogin) {
        if (!flagIsNoLog) {
            noLogView.setVisibility(View.INVISIBLE);
            yesLogView.setVisibility(View.VISIBLE);
            // The logged-in header becomes visible before the request returns, showing empty text
            // until onSuccess fills it.
            getUserInfo();


        } else {//未登录
            noLogView.setVisibility(View.VISIBLE);
            yesLogView.setVisibility(View.INVISIBLE);
            // Hides the growth bar as well, since onSuccess makes it visible again after a fetch.
            HP_level_bar.setVisibility(View.INVISIBLE);

        }
    }


    /**
     * Levels 1 to 5 each map to their own icon; any other value makes the icon visible but keeps
     * whatever image it already had.
     */
    public void setIm_level(int Level) {
        im_level.setVisibility(View.VISIBLE);
        switch (Level) {
            case 1:
                im_level.setImageResource(R.drawable.user_icon_level_1_normal2x);
                break;
            case 2:
                im_level.setImageResource(R.drawable.user_icon_level_2_normal2x);
                break;
            case 3:
                im_level.setImageResource(R.drawable.user_icon_level_3_normal2x);
                break;
            case 4:
                im_level.setImageResource(R.drawable.user_icon_level_4_normal2x);
                break;
            case 5:
                im_level.setImageResource(R.drawable.user_icon_level_5_normal2x);
                break;

        }

    }


    private void getUserInfo() {
        UserApi.getInstance(getActivity()).getUserInfo(new NetListener() {
            @Override
            public void onPreExecute(String methodName) {

            }

            @Override
            public void onSuccess(ResponseBean bean) {
                // Clears the old values before parsing; if parsing yields null, they stay cleared
                // and hidden.
                tv_name.setText(null);
                im_level.setVisibility(View.INVISIBLE);
                tv_progress.setText(null);
                HP_level_bar.setVisibility(View.INVISIBLE);
                UserInfoRps userInfoRps = GsonUtil.fromJson(bean.getData(), UserInfoRps.class);
                if (userInfoRps != null) {
                    updataUserInfo(userInfoRps);
                }
            }

            @Override
            public void onFailed(ResponseBean bean) {

            }

            @Override
            public void onFinished(ResponseBean bean) {

            }

            @Override
            public void onAsyncParse(ResponseBean bean) {

            }
        });

    }

    public void updataUserInfo(UserInfoRps userInfoRps) {
        tv_name.setVisibility(View.VISIBLE);
        tv_name.setText(userInfoRps.LoginName);
        setIm_level(userInfoRps.Level);
        //计算当前等级的成长值百分比
        int progress = userInfoRps.Growth * 100 / userInfoRps.LevelMaxGrowth;
        HP_level_bar.setVisibility(View.VISIBLE);
        HP_level_bar.setProgress(progress);
        tv_progress.setVisibility(View.VISIBLE);
        // Shows the raw counts, for example 150/600, next to the percentage bar.
        tv_progress.setText(userInfoRps.Growth + "/" + userInfoRps.LevelMaxGrowth);


    }


}
