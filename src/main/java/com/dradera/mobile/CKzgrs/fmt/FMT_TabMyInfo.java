/*
 * Shows the account tab, with a logged-out header holding login and register links or a logged-in
 * header holding the user's name, level icon and growth progress, above a set of rows that open
 * pages. initTitle inflates both headers and the row panel, reads the stored login state from
 * SpUtils and applies it through updateCurrentUI. When logged in, updateCurrentUI requests user
 * info through UserApi and updataUserInfo fills the header from the parsed response. Local login
 * and logout broadcasts refresh the cached state, and clicks are routed by the stored state either
 * to ACT_Login or to ACT_WebView pages. The receivers registered in initTitle are removed in
 * onDestroy.
 */
package com.dradera.mobile.CKzgrs.fmt;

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

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.act.ACT_Login;
import com.dradera.mobile.CKzgrs.act.ACT_WebView;
import com.dradera.mobile.CKzgrs.base.ConstantValue;
import com.dradera.mobile.CKzgrs.base.DraderaBaseFragment;
import com.dradera.mobile.CKzgrs.net.UserApi;
import com.dradera.mobile.CKzgrs.net.base.NetListener;
import com.dradera.mobile.CKzgrs.net.base.ResponseBean;
import com.dradera.mobile.CKzgrs.response.UserInfoRps;
import com.dradera.mobile.CKzgrs.utils.SpUtils;
import com.dradera.mobile.CKzgrs.widget.HorizontalProgressBar;
import com.dradera.mobile.CKzgrs.widget.DraderaTitleView;
import com.dradera.mobile.core.act.YunActivity;
import com.dradera.mobile.core.annotation.ViewInject;
import com.dradera.mobile.core.utils.GsonUtil;

public class FMT_TabMyInfo extends DraderaBaseFragment implements View.OnClickListener {
    @ViewInject(R.id.my_title_view)
    DraderaTitleView my_title_view;

    @ViewInject(R.id.my_content)
    FrameLayout my_content;

    View HeadView;
    RelativeLayout noLogView;
    FrameLayout yesLogView;
    LinearLayout ll_my_search_baodan,ll_my_report;
    View ContentView;
    FrameLayout Root_contentView;
    LinearLayout rl_myBaodan, rl_myCollect, rl_myEvaluation, rl_myInsurer, rl_myPurse, rl_myCustomization;
    TextView tv_text2_registerNow,tv_login;
    /**
     * Cached login state, where true means logged out; it starts true until initTitle reads
     * SpUtils, both receivers refresh it, and onResume reuses it without rereading storage.
     */
    boolean flagIsNoLog = true;
    TextView tv_name;
    ImageView im_level;
    HorizontalProgressBar  HP_level_bar;
    TextView  tv_progress;

    @Override
    public boolean isCopyParentTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fmt_tab_my;
    }

    @Override
    public void initTitle() {
        setTitleView(my_title_view);
        addMiddleTextView(R.string.tab_my, null);
        // View.inflate with a non-null root attaches the layout and returns that root, so HeadView
        // is my_content itself and the lookups below search the whole content frame.
        HeadView = View.inflate(getActivity(), R.layout.head_my_tab, my_content);
        noLogView = (RelativeLayout) HeadView.findViewById(R.id.rl_head_my_noLogin);
        yesLogView = (FrameLayout)HeadView.findViewById(R.id.rl_head_my_yesLogin);
        Root_contentView = (FrameLayout)HeadView.findViewById(R.id.root_head_content);
        // The name, level icon and progress widgets are looked up under yesLogView, so hiding that
        // header hides them too.
        tv_name = (TextView)yesLogView.findViewById(R.id.tv_name);
        im_level = (ImageView)yesLogView.findViewById(R.id.im_level);
        HP_level_bar = (HorizontalProgressBar)yesLogView.findViewById(R.id.HP_level_bar);
        tv_progress = (TextView)yesLogView.findViewById(R.id.tv_progress);
        yesLogView.setOnClickListener(this);

        ll_my_search_baodan = (LinearLayout)HeadView.findViewById(R.id.ll_my_search_baodan);
        ll_my_report = (LinearLayout)HeadView.findViewById(R.id.ll_my_report);
        ll_my_search_baodan.setOnClickListener(this);
        ll_my_report.setOnClickListener(this);

        tv_login = (TextView)HeadView.findViewById(R.id.tv_login);
        tv_text2_registerNow = (TextView)HeadView.findViewById(R.id.tv_text2_registerNow);
        tv_login.setOnClickListener(this);
        tv_text2_registerNow.setOnClickListener(this);

        // As above, ContentView is Root_contentView after inflation, so Root_contentView must
        // already be found before this call.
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

        // This must come after every view is bound, because updateCurrentUI touches both headers
        // and the bar, and when logged in starts a request whose callback writes the header
        // widgets.
        flagIsNoLog = SpUtils.getInstance(mContext).isNoLogin();
        updateCurrentUI(flagIsNoLog);
        //注册广播接受者
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginReceiver, new IntentFilter(ConstantValue.ACTION_LOGIN_IS_SUCCESS));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(logoutReceiver, new IntentFilter(ConstantValue.ACTION_LOGOUT));
    }
    BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The previous user's name, level and progress are cleared first, so the header stays
            // blank until the new user-info response fills it.
            flagIsNoLog = SpUtils.getInstance(mContext).isNoLogin();
            tv_name.setText(null);
            im_level.setVisibility(View.INVISIBLE);
            tv_progress.setText(null);
            HP_level_bar.setVisibility(View.INVISIBLE);
            updateCurrentUI(flagIsNoLog);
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
    @Override
    public void onResume() {
        super.onResume();
        // Because updateCurrentUI fetches user info when logged in, each resume while logged in
        // sends a fresh request; the flag itself is kept current only by the broadcasts.
        updateCurrentUI(flagIsNoLog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消广播注册
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(logoutReceiver);
    }

    @Override
    public void onClick(View v) {

        // The login state is read from SpUtils on every click rather than taken from flagIsNoLog,
        // so routing follows the stored state even if the cached flag lags behind.
        boolean noLog = SpUtils.getInstance(getActivity()).isNoLogin();
        //未登录
        if (noLog) {
            switch (v.getId()) {
                //现在登录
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
                case R.id.ll_myCustomization:
                    ACT_WebView.startHere(this, null, "https://m.portal.example/AppointmentByMobile", true);
                    break;
                case R.id.tv_login:
                    startActivity(ACT_Login.class, YunActivity.ANIM_TYPE.RIGHT_IN);
                    break;
                case R.id.tv_text2_registerNow:
                    // Only the register link passes a second argument, its own displayed text;
                    // every other call here passes null.
                    ACT_WebView.startHere(this, tv_text2_registerNow.getText().toString(), "https://m.portal.example/register/", true);
                    break;
                case R.id.ll_my_search_baodan:
                    ACT_WebView.startHere(this, null, "https://m.portal.example/insure/policyquery/", true);
                    break;
                case R.id.ll_my_report:
                    ACT_WebView.startHere(this, null, "https://m.portal.example/claims/", true);
                    break;

            }
            //已登录
        } else {
            // While logged in, each row opens its own web page, and the logged-in header opens the
            // profile page.
            switch (v.getId()) {
                case R.id.ll_myBaodan:
                    ACT_WebView.startHere(this,null,"https://m.portal.example/longtailApp/LTMySafe/PolicyList", true);
                    break;
                case R.id.ll_myCollect:
                    ACT_WebView.startHere(this,null,"https://m.portal.example/longtailApp/LTMySafe/FavoriteList", true);
                    break;
                case R.id.ll_myEvaluation:
                    ACT_WebView.startHere(this,null,"https://m.portal.example/Evaluation/EvaluationList", true);
                    break;
                case R.id.ll_myInsurer:
                    ACT_WebView.startHere(this,null,"https://m.portal.example/myinformation/regularContact/list", true);
                    break;
                case R.id.ll_myPurse:
                    ACT_WebView.startHere(this,null,"https://m.portal.example/myaccount/", true);
                    break;
                case R.id.ll_myCustomization:
                    ACT_WebView.startHere(this,null,"https://m.portal.example/AppointmentByMobile", true);
                    break;
                // This header case exists only in the logged-in branch; when logged out the header
                // is INVISIBLE, and invisible views receive no touches.
                case R.id.rl_head_my_yesLogin:
                    ACT_WebView.startHere(this,null,"https://m.portal.example/myinformation/",true);
                    break;
                case R.id.ll_my_search_baodan:
                    ACT_WebView.startHere(this, null, "https://m.portal.example/insure/policyquery/", true);
                    break;
                case R.id.ll_my_report:
                    ACT_WebView.startHere(this, null, "https://m.portal.example/claims/", true);
                    break;
                default:

            }
        }
    }

    public void updateCurrentUI(boolean isNoLogin) {
        // The branch reads the field flagIsNoLog; every caller in this class passes that same
        // field.
        if (!flagIsNoLog) {
            noLogView.setVisibility(View.INVISIBLE);
            yesLogView.setVisibility(View.VISIBLE);
            // Each refresh while logged in starts a network request, so the header is refilled
            // asynchronously after this method returns.
            getUserInfo();
        } else {
            noLogView.setVisibility(View.VISIBLE);
            yesLogView.setVisibility(View.INVISIBLE);
            // Only the bar is hidden explicitly here; the name, icon and progress text sit inside
            // yesLogView and disappear with it.
            HP_level_bar.setVisibility(View.INVISIBLE);
        }
    }
    public void setIm_level(int Level)
    {
        im_level.setVisibility(View.VISIBLE);
      // Levels 1 to 5 each pick an icon; any other value matches no case, leaving the icon visible
      // with whatever image it already held.
      switch (Level)
      {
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
            public void onAsyncParse(ResponseBean bean) {

            }

            @Override
            public void onSuccess(ResponseBean bean) {
                // The header is reset before parsing, so if GsonUtil yields null the header stays
                // blank instead of showing an earlier user's data; the failure callbacks below
                // leave the header untouched.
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
        });
    }

    public void updataUserInfo(UserInfoRps userInfoRps) {
        tv_name.setVisibility(View.VISIBLE);
        tv_name.setText(userInfoRps.LoginName);
        setIm_level(userInfoRps.Level);

        // Multiplying before dividing keeps an integer percentage, truncated toward zero: Growth
        // 45 and LevelMaxGrowth 200 give 4500 / 200 = 22, while dividing first would give 0.
        int progress = userInfoRps.Growth* 100 /userInfoRps.LevelMaxGrowth ;
        HP_level_bar.setVisibility(View.VISIBLE);
        HP_level_bar.setProgress(progress);
        tv_progress.setVisibility(View.VISIBLE);
        // The raw counts are shown beside the bar, for example "45/200" for the values above.
        tv_progress.setText(userInfoRps.Growth + "/" + userInfoRps.LevelMaxGrowth);
    }
}
