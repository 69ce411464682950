/*
 * Displays a titled tab whose header offers four entries, each opening a page in ACT_WebView.
 * initTitle inflates the header into find_content and wires the entries to onClick. onClick picks
 * the page from the tapped view's id. Three entries use fixed addresses; the fourth asks
 * HttpUrlFindUtil.formatH5Path to build its address.
 */
package com.dradera.mobile.CKzgrs.fmt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dradera.mobile.CKzgrs.R;
import com.dradera.mobile.CKzgrs.act.ACT_WebView;
import com.dradera.mobile.CKzgrs.base.DraderaBaseFragment;
import com.dradera.mobile.CKzgrs.utils.HttpUrlFindUtil;
import com.dradera.mobile.CKzgrs.widget.DraderaTitleView;
import com.dradera.mobile.core.annotation.ViewInject;

public class FMT_TabFind extends DraderaBaseFragment implements View.OnClickListener{
    @ViewInject(R.id.find_title_view) DraderaTitleView find_title_view;
    @ViewInject(R.id.find_content) FrameLayout find_content;

    View HeadView;
    RelativeLayout rlayout_head_find_tab_evaluation; //保险需求评测
    RelativeLayout rlayout_head_find_tab_customization;  //专属定制
    RelativeLayout rlayout_head_find_tab_choiceness;         //干货精选
    RelativeLayout rlayout_head_find_tab_aboutus;     //关于我们

    @Override
    public void initTitle() {
        setTitleView(find_title_view);
        addMiddleTextView(R.string.tab_find, null);

        // With a non-null root, View.inflate attaches the header to find_content and returns that
        // root, so the lookups below search inside find_content.
        HeadView = View.inflate(getActivity(),R.layout.head_find_tab ,find_content);
         rlayout_head_find_tab_evaluation = (RelativeLayout) HeadView.findViewById(R.id.rlayout_head_find_tab_evaluation); //保险需求评测
        rlayout_head_find_tab_customization = (RelativeLayout) HeadView.findViewById(R.id.rlayout_head_find_tab_customization);  //专属定制
        rlayout_head_find_tab_choiceness = (RelativeLayout) HeadView.findViewById(R.id.rlayout_head_find_tab_choiceness);         //干货精选
        rlayout_head_find_tab_aboutus = (RelativeLayout) HeadView.findViewById(R.id.rlayout_head_find_tab_aboutus);     //关于我们

        rlayout_head_find_tab_evaluation.setOnClickListener(this);
        rlayout_head_find_tab_customization.setOnClickListener(this);
        rlayout_head_find_tab_choiceness.setOnClickListener(this);
        rlayout_head_find_tab_aboutus.setOnClickListener(this);
    }

    @Override
    public boolean isCopyParentTitle() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.fmt_tab_find;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlayout_head_find_tab_evaluation: //保险需求评测
                ACT_WebView.startHere(FMT_TabFind.this, null, "http://m.insure-app.example/baoxianxuqiupingce/",true );
                break;
            case R.id.rlayout_head_find_tab_customization:  //专属定制
                ACT_WebView.startHere(FMT_TabFind.this, null, "http://m.insure-app.example/AppointmentByMobile",true );
                break;
            case R.id.rlayout_head_find_tab_choiceness:    //干货精选
                 // The address depends on the activity and on the value 2 passed to
                 // HttpUrlFindUtil, so it is built when the tap happens, not stored as a fixed
                 // string.
                 String formatData =  HttpUrlFindUtil.formatH5Path(mActivity, 2);
                ACT_WebView.startHere(FMT_TabFind.this, null, formatData,true );
                break;
            case R.id.rlayout_head_find_tab_aboutus: //关于我们
                ACT_WebView.startHere(FMT_TabFind.this, null, "http://m.insure-app.example/LongTailApp/LTHome/About",true );
                break;
            default:
                break;
        }
    }
}
