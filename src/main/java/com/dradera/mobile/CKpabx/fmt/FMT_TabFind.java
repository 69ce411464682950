/*
 * Builds the discovery tab: it sets its title, inflates a header of four entry rows into the
 * content frame, and opens each row's page in ACT_WebView. initTitle both creates the rows and
 * wires their click listener, so onClick can only fire after initTitle has run; onClick then maps
 * each row id to a page address.
 */
package com.dradera.mobile.CKpabx.fmt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dradera.mobile.CKpabx.R;
import com.dradera.mobile.CKpabx.act.ACT_WebView;
import com.dradera.mobile.CKpabx.base.DraderaBaseFragment;
import com.dradera.mobile.CKpabx.utils.HttpUrlFindUtil;
import com.dradera.mobile.CKpabx.widget.DraderaTitleView;
import com.dradera.mobile.core.annotation.ViewInject;

/**
 * 发现
 */
public class FMT_TabFind extends DraderaBaseFragment implements View.OnClickListener {

    /**
     * Because View.inflate is given find_content as its root, it attaches the header layout to
     * that frame and returns the frame itself, so the lookups below search inside it.
     */
    View HeadView;

    @ViewInject(R.id.find_title_view)
    DraderaTitleView find_title_view;

    @ViewInject(R.id.find_content)
    FrameLayout find_content;

    RelativeLayout rlayout_head_find_tab_evaluation;
    RelativeLayout rlayout_head_find_tab_customization;
    RelativeLayout rlayout_head_find_tab_choiceness;
    RelativeLayout rlayout_head_find_tab_aboutus;

    @Override
    public void initTitle() {
        setTitleView(find_title_view);
        addMiddleTextView(R.string.tab_find, null);


        HeadView = View.inflate(getActivity(), R.layout.head_find_tab, find_content);

        rlayout_head_find_tab_evaluation = (RelativeLayout) HeadView.findViewById(R.id.rlayout_head_find_tab_evaluation);
        rlayout_head_find_tab_customization = (RelativeLayout) HeadView.findViewById(R.id.rlayout_head_find_tab_customization);
        rlayout_head_find_tab_choiceness = (RelativeLayout) HeadView.findViewById(R.id.rlayout_head_find_tab_choiceness);
        rlayout_head_find_tab_aboutus = (RelativeLayout) HeadView.findViewById(R.id.rlayout_head_find_tab_aboutus);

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
        return R.layout.fmt_tab_find;
    }

    @Override
    public void onClick(View v) {
        // Three rows open fixed addresses. The choiceness row gets its address from
        // HttpUrlFindUtil.formatH5Path with mActivity and 2. Unknown ids do nothing.
        switch (v.getId()) {
            //保险评测
            case R.id.rlayout_head_find_tab_evaluation:
                ACT_WebView.startHere(this, null, "http://m.insure-shop.example/baoxianxuqiupingce/", true);

                break;
            //个性化定制
            case R.id.rlayout_head_find_tab_customization:
                ACT_WebView.startHere(this, null, "http://m.insure-shop.example/AppointmentByMobile", true);

                break;
            //超级精选
            case R.id.rlayout_head_find_tab_choiceness:


                String formatData = HttpUrlFindUtil.formatH5Path(mActivity, 2);


                ACT_WebView.startHere(this, null, formatData, true);


                break;
            //关于我们
            case R.id.rlayout_head_find_tab_aboutus:

                ACT_WebView.startHere(this, null, "http://m.insure-shop.example/LongTailApp/LTHome/About", true);

                break;
            default:
                break;
        }
    }
}
