/*
 * Builds POST requests for the product, project, insure and payment calls and hands each to AbsApi
 * with a NetCommon path and the caller's NetListener. Each method builds its request in one of
 * three ways: a typed bean for requestPost, a fresh HashMap of named parameters for
 * requsetPostFromMap, or just the path when there is no body. getInstance creates one shared
 * instance lazily, so all callers share the Context given on the first call. No method returns
 * anything, so the listener passed in is the caller's only handle on the outcome.
 */
package com.dradera.mobile.CKpabx.net;

import android.content.Context;

import com.dradera.mobile.CKpabx.bean.insure.SaveInsure;
import com.dradera.mobile.CKpabx.net.base.ADReqBean;
import com.dradera.mobile.CKpabx.net.base.AbsApi;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.dradera.mobile.CKpabx.request.ActiveRedPackageRqs;
import com.dradera.mobile.CKpabx.request.ProListRequest;
import com.dradera.mobile.CKpabx.request.SpecialSubjectListRqs;
import com.dradera.mobile.CKpabx.request.SubmitPayRqs;
import com.dradera.mobile.core.utils.GsonUtil;

import java.util.HashMap;

public class ProModuleApi extends AbsApi {

    /**
     * Set once by getInstance and never cleared by this class.
     */
    private static ProModuleApi instance;

    /**
     * Private, so getInstance is the only way to create one.
     */
    private ProModuleApi(Context context) {
        super(context);
    }

    public static ProModuleApi getInstance(Context context) {
        // Only the first call builds the instance; later calls ignore their Context, so a second
        // screen's Context is never used.
        if (instance == null) {
            instance = new ProModuleApi(context);
        }
        return instance;
    }

    //获取启动页广告
    public void getHomeAdvertising(NetListener mNetListener, ADReqBean bean) {
        // Typed request beans go through requestPost as the whole body; the map-based methods
        // below use requsetPostFromMap instead.
        requestPost(mNetListener, bean, NetCommon.STARTUPIMAGE);
    }

    //获取专题列表
    public void getAdvertisementList(NetListener mNetListener, SpecialSubjectListRqs bean) {
        requestPost(mNetListener, bean, NetCommon.GETADVERTISEMENTLIST);
    }

    //获取一句话找产品
    public void findProduct(NetListener mNetListener, int findProductType) {
        // A new map on every call, so parallel requests never share parameter state.
        final HashMap<String, Object> map = new HashMap<>();
        // Key spelling and case vary by endpoint (companyId versus ProductId), so copy keys
        // exactly when adding a parameter.
        map.put("FindProductType", findProductType);
        requsetPostFromMap(mNetListener, NetCommon.FINDPRODUCT, map);
    }

    //获取产品列表
    public void getProList(NetListener mNetListener, ProListRequest bean) {
        requestPost(mNetListener, bean, NetCommon.GETPROLIST);
    }

    //获取公司详细信息
    public void getCompanyInfoById(NetListener mNetListener, int companyId) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("companyId", companyId);
        requsetPostFromMap(mNetListener, NetCommon.GETCOMPANYINFOBYID, map);
    }

    //获取公司详细信息
    public void getCompanyInfo(NetListener mNetListener) {
        final HashMap<String, Object> map = new HashMap<>();
        // Same endpoint as getCompanyInfoById, but companyId is sent as an empty String instead of
        // an int.
        map.put("companyId", "");
        requsetPostFromMap(mNetListener, NetCommon.GETCOMPANYINFOBYID, map);
    }

    //获取保障类别
    public void getCategoryList(NetListener mNetListener, Integer categoryId, Integer companyId) {
        final HashMap<String, Object> map = new HashMap<>();
        // Null ids are left out of the map rather than sent as null: categoryId 3 with a null
        // companyId gives {categoryId=3}, and two nulls give an empty map.
        if (categoryId != null)
            map.put("categoryId", categoryId);
        if (companyId != null)
            map.put("companyId", companyId);
        requsetPostFromMap(mNetListener, NetCommon.GETCATEGORYLIST, map);
    }

    //获取产品详细信息
    public void getProDetailInfo(NetListener mNetListener, int ProductId, int PlanId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        // Sends both ids every time; getInsureDetail sends the same ProductId/PlanId pair to a
        // different endpoint.
        map.put("ProductId", ProductId);
        map.put("PlanId", PlanId);
        requsetPostFromMap(mNetListener, NetCommon.GETPRODETAILINFO, map);
    }

    //获取资费率
    public void getCalculatePrice(NetListener mNetListener, int planId, String key) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("planId", planId);
        // key is passed through as given, including null, which HashMap accepts as a value.
        map.put("key", key);
        requsetPostFromMap(mNetListener, NetCommon.GETCALCULATEPRICE, map);
    }

    //获取优家小贴士
    public void getDraderaTips(NetListener mNetListener, int productId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ProductId", productId);
        requsetPostFromMap(mNetListener, NetCommon.GETHZINSTIPS, map);
    }

    //获取投保条件
    public void getInsureCondition(NetListener mNetListener, int productId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ProductId", productId);
        requsetPostFromMap(mNetListener, NetCommon.GETINSURECONDITION, map);
    }

    //获取条款列表
    public void getClauseList(NetListener mNetListener, int productId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ProductId", productId);
        requsetPostFromMap(mNetListener, NetCommon.GETCLAUSELIST, map);
    }

    //获取职业详情
    public void getJobDetail(NetListener mNetListener, int productId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ProductId", productId);
        requsetPostFromMap(mNetListener, NetCommon.GETJOBDETAIL, map);
    }

    //获取条款详情
    public void getClauseDetail(NetListener mNetListener, int ClauseId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ClauseId", ClauseId);
        requsetPostFromMap(mNetListener, NetCommon.GETCLAUSEDETAIL, map);
    }

    //产品收藏
    public void submitCollect(NetListener mNetListener, int PlanId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("PlanId", PlanId);
        // Product favourites are keyed by PlanId on the productAssist path, while
        // submitProjectCollect keys by ProjectId on the Project path.
        requsetPostFromMap(mNetListener, NetCommon.SUBMITCOLLECT, map);
    }

    //查询产品收藏
    public void checkCollect(NetListener mNetListener, int PlanId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("PlanId", PlanId);
        // Query counterpart of submitCollect, using the same PlanId key.
        requsetPostFromMap(mNetListener, NetCommon.CHECKCOLLECT, map);
    }

    //用户评论查询
    public void getCommentList(NetListener mNetListener, int ProductId, int PageIndex,
                               int PageSize) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ProductId", ProductId);
        // Paging values are forwarded untouched; this code enforces no bounds or starting index.
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        requsetPostFromMap(mNetListener, NetCommon.GETCOMMENTLIST, map);
    }

    //好评反馈
    public void addNotifyAnswer(NetListener mNetListener, String NotifyStr) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("NotifyStr", NotifyStr);
        requsetPostFromMap(mNetListener, NetCommon.ADDNOTIFYANSWER, map);
    }

    //获取保单详情
    public void getInsureDetail(NetListener mNetListener, int ProductId, int PlanId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ProductId", ProductId);
        map.put("PlanId", PlanId);
        requsetPostFromMap(mNetListener, NetCommon.GETINSUREDETAIL, map);
    }

    //保存投保信息
    public void saveInsure(NetListener mNetListener, SaveInsure insureInfo) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        // The whole SaveInsure object is first turned into JSON with GsonUtil, so the map holds
        // one insureInfo entry carrying that JSON instead of one entry per field.
        map.put("insureInfo", GsonUtil.toJson(insureInfo));

        requsetPostFromMap(mNetListener, NetCommon.SAVEINSURE, map);
    }

    //获取支付方式
    public void payInsure(NetListener mNetListener, String insureNum) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("insureNum", insureNum);
        requsetPostFromMap(mNetListener, NetCommon.PAYINSURE, map);
    }

    //查询可用红包
    public void getRedEnvelopeList(NetListener mNetListener, String orderNum) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("orderNum", orderNum);
        // The identifier key differs by endpoint: orderNum here, insureNum in payInsure and bsId
        // in getPaySuccessData.
        requsetPostFromMap(mNetListener, NetCommon.GETREDENVELOPELIST, map);
    }

    //红包激活
    public void checkUsableAndActivateRedEnvelope(NetListener mNetListener, ActiveRedPackageRqs req) {

        // Activates through the Pay controller path rather than MySafe's ACT_RED_PACKAGE, with the
        // bean as the whole body.
        requestPost(mNetListener, req, NetCommon.CHECKUSABLEANDACTIVATEREDENVELOPE);
    }

    //提交支付
    public void submitPay(NetListener mNetListener, SubmitPayRqs mSubmitPayRqs) {

        requestPost(mNetListener, mSubmitPayRqs, NetCommon.SUBMITPAY);
    }

    //支付成功返回
    public void getPaySuccessData(NetListener mNetListener, String bsId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("bsId", bsId);
        requsetPostFromMap(mNetListener, NetCommon.GETPAYSUCCESSDATA, map);
    }
    //获取安心专题所有类列表
    public void getProjectTypeList(NetListener mNetListener) {
        // No body at all, only the listener and the path, the same form CommonApi uses for the
        // version check.
        requestPost(mNetListener, NetCommon.GETPROJECTTYPELIST);
    }
    //获取安心专题列表
    public void getProjectList(NetListener mNetListener, int type) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        // type goes through as the caller's int, with no range check here.
        map.put("type", type);
        requsetPostFromMap(mNetListener, NetCommon.GETPROJECTLIST, map);
    }
    //获取安心专题详情
    public void getProjectDetail(NetListener mNetListener, int ProjectId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ProjectId", ProjectId);
        requsetPostFromMap(mNetListener, NetCommon.GETPROJECTDETAIL, map);
    }
    // 查询专题保障内容
    public void getProjectClauseList(NetListener mNetListener, int ProjectId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ProjectId", ProjectId);
        requsetPostFromMap(mNetListener, NetCommon.GETPROJECTCLAUSELIST, map);
    }
    // 专题收藏
    public void submitProjectCollect(NetListener mNetListener, int ProjectId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ProjectId", ProjectId);
        // Posts to FAVORITEOPERATE on the Project controller, the project counterpart of
        // SUBMITCOLLECT.
        requsetPostFromMap(mNetListener, NetCommon.FAVORITEOPERATE, map);
    }
    // 专题收藏查询
    public void checkProjectCollect(NetListener mNetListener, int ProjectId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ProjectId", ProjectId);
        requsetPostFromMap(mNetListener, NetCommon.CHECKISFAVORITE, map);
    }
    // 获取专题评论列表
    public void getProjectCommentList(NetListener mNetListener, int ProjectId,int PageIndex,int PageSize) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        // Same three-key paging map as getCommentList, with ProjectId in place of ProductId.
        map.put("ProjectId", ProjectId);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        requsetPostFromMap(mNetListener, NetCommon.GETPROJECTCOMMENT, map);
    }
    // 获取专题小帖士
    public void getProjectHzTips(NetListener mNetListener, int ProjectId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ProjectId", ProjectId);
        // Project tips use their own endpoint, separate from GETHZINSTIPS, which getDraderaTips
        // uses for products.
        requsetPostFromMap(mNetListener, NetCommon.GETPROJECTHZTIPS, map);
    }
    // 获取专题常见问题
    public void getProjectCommonProblem(NetListener mNetListener, int ProjectId) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("ProjectId", ProjectId);
        // Like the other project readers above, sends only the ProjectId key.
        requsetPostFromMap(mNetListener, NetCommon.GETPROJECTCOMMONPROBLEM, map);
    }

}
