/*
 * Turns product, insuring, payment and project calls into POSTs through the AbsApi helpers,
 * pairing each call with a NetCommon path and a NetListener that gets the outcome. Three forms
 * appear: requestPost with a request bean, requestPost with only a path, and requsetPostFromMap
 * with a HashMap of named parameters built fresh in each call. One instance is created lazily and
 * kept in a static field; getInstance builds it from the first Context it receives and returns
 * that same object after that. Map keys go out with exactly the spelling and case written in each
 * method, and these vary between endpoints.
 */
package com.dradera.mobile.CKzgrs.net;

import android.content.Context;

import com.dradera.mobile.CKzgrs.bean.insure.SaveInsure;
import com.dradera.mobile.CKzgrs.net.base.ADReqBean;
import com.dradera.mobile.CKzgrs.net.base.AbsApi;
import com.dradera.mobile.CKzgrs.net.base.NetListener;
import com.dradera.mobile.CKzgrs.request.ActiveRedPackageRqs;
import com.dradera.mobile.CKzgrs.request.ProListRequest;
import com.dradera.mobile.CKzgrs.request.SpecialSubjectListRqs;
import com.dradera.mobile.CKzgrs.request.SubmitPayRqs;
import com.dradera.mobile.core.utils.GsonUtil;

import java.util.HashMap;

/**
 * 产品模块
 */
public class ProModuleApi extends AbsApi {
    /**
     * Private, so instances come only from getInstance.
     */
    private ProModuleApi(Context context) {
        super(context);
    }

    /**
     * Null until the first getInstance call; after that it holds the object built from that call's
     * Context.
     */
    private static ProModuleApi instance;

    public static ProModuleApi getInstance(Context context) {
        // Only the first call reaches the constructor, so the context passed then is the one given
        // to AbsApi; later calls return the existing instance and do not use their context
        // argument.
        if (instance == null) {
            instance = new ProModuleApi(context);
        }
        return instance;
    }

    /**
     * 启动页广告图
     */
    public void getHomeAdvertising(NetListener mNetListener, ADReqBean bean) {
        // Bean form: the ADReqBean goes to requestPost whole instead of being copied into a map.
        requestPost(mNetListener, bean, NetCommon.STARTUPIMAGE);
    }

    /**
     * 首页专题活动
     */
    public void getAdvertisementList(NetListener mNetListener, SpecialSubjectListRqs bean) {
        requestPost(mNetListener, bean, NetCommon.GETADVERTISEMENTLIST);
    }

    /**
     * 查找保险服务
     */
    public void findProduct(NetListener mNetListener, int findProductType) {
        HashMap<String, Object> map = new HashMap<>();
        // The key starts with a capital F; for example findProduct(l, 2) posts {FindProductType=2}
        // to FINDPRODUCT.
        map.put("FindProductType", findProductType);
        requsetPostFromMap(mNetListener, NetCommon.FINDPRODUCT, map);
    }

    /**
     * 获取产品列表
     */
    public void getProList(NetListener mNetListener, ProListRequest bean) {
        requestPost(mNetListener, bean, NetCommon.GETPROLIST);
    }

    /**
     * 获取公司信息
     */
    public void getCompanyInfoById(NetListener mNetListener, int companyId) {
        HashMap<String, Object> map = new HashMap<>();
        // The key is lowerCamel companyId, while most product keys in this class are capitalized;
        // keep each key exactly as written.
        map.put("companyId", companyId);
        requsetPostFromMap(mNetListener, NetCommon.GETCOMPANYINFOBYID, map);
    }

    public void getCompanyInfo(NetListener mNetListener) {
        HashMap<String, Object> map = new HashMap<>();
        // Same endpoint as getCompanyInfoById, but companyId is put as a String here rather than
        // an int.
        map.put("companyId", "");
        requsetPostFromMap(mNetListener, NetCommon.GETCOMPANYINFOBYID, map);
    }

    /**
     * 获取分类信息
     */
    public void getCategoryList(NetListener mNetListener, Integer categoryId, Integer companyId) {
        HashMap<String, Object> map = new HashMap<>();
        // Integer rather than int, so either filter can be left out: a null argument leaves the
        // key out instead of sending null. For example, (null, 5) sends only {companyId=5}, and
        // (null, null) posts an empty map.
        if (categoryId != null)
            map.put("categoryId", categoryId);
        if (companyId != null)
            map.put("companyId", companyId);
        requsetPostFromMap(mNetListener, NetCommon.GETCATEGORYLIST, map);
    }

    /**
     * 获取产品详细信息
     */
    public void getProDetailInfo(NetListener mNetListener, int ProductId, int PlanId) {
        HashMap<String, Object> map = new HashMap<>();
        // Both ids are always put, with no range check.
        map.put("ProductId", ProductId);
        map.put("PlanId", PlanId);
        requsetPostFromMap(mNetListener, NetCommon.GETPRODETAILINFO, map);
    }

    /**
     * 获取保费
     */
    public void getCalculatePrice(NetListener mNetListener, int planId, String key) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("planId", planId);
        // HashMap accepts null values, so a null key argument is put as null; how it is sent is up
        // to requsetPostFromMap.
        map.put("key", key);
        requsetPostFromMap(mNetListener, NetCommon.GETCALCULATEPRICE, map);
    }

    /**
     * 获取小贴士
     */
    public void getDraderaTips(NetListener mNetListener, int productId) {
        HashMap<String, Object> map = new HashMap<>();
        // The method name differs from the constant it posts to, GETHZINSTIPS; the project version
        // is getProjectHzTips further down.
        map.put("ProductId", productId);
        requsetPostFromMap(mNetListener, NetCommon.GETHZINSTIPS, map);
    }

    /**
     * 投保须知
     */
    public void getInsureCondition(NetListener mNetListener, int productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProductId", productId);
        requsetPostFromMap(mNetListener, NetCommon.GETINSURECONDITION, map);
    }

    /**
     * 计划条款列表
     */
    public void getClauseList(NetListener mNetListener, int productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProductId", productId);
        // Same single ProductId key as getInsureCondition and getJobDetail; only the path changes.
        requsetPostFromMap(mNetListener, NetCommon.GETCLAUSELIST, map);
    }

    /**
     * 职业类型
     */
    public void getJobDetail(NetListener mNetListener, int productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProductId", productId);
        requsetPostFromMap(mNetListener, NetCommon.GETJOBDETAIL, map);
    }

    /**
     * 产品条款详情
     */
    public void getClauseDetail(NetListener mNetListener, int ClauseId) {
        HashMap<String, Object> map = new HashMap<>();
        // The only method here that uses a ClauseId key.
        map.put("ClauseId", ClauseId);
        requsetPostFromMap(mNetListener, NetCommon.GETCLAUSEDETAIL, map);
    }

    /**
     * 收藏&取消
     */
    public void submitCollect(NetListener mNetListener, int PlanId) {
        HashMap<String, Object> map = new HashMap<>();
        // There is no on/off flag, so the same PlanId request is sent whether the plan is being
        // collected or uncollected.
        map.put("PlanId", PlanId);
        requsetPostFromMap(mNetListener, NetCommon.SUBMITCOLLECT, map);
    }

    /**
     * 用户是否收藏过此产品
     */
    public void checkCollect(NetListener mNetListener, int PlanId) {
        HashMap<String, Object> map = new HashMap<>();
        // Mirrors submitCollect: both send only PlanId, to CHECKCOLLECT and SUBMITCOLLECT.
        map.put("PlanId", PlanId);
        requsetPostFromMap(mNetListener, NetCommon.CHECKCOLLECT, map);
    }

    /**
     * 计划方案用户点评列表
     */
    public void getCommentList(NetListener mNetListener, int ProductId, int PageIndex, int PageSize) {
        HashMap<String, Object> map = new HashMap<>();
        // The paging keys are capitalized; for example (7, 1, 10) posts {ProductId=7, PageIndex=1,
        // PageSize=10}. Nothing here fixes whether PageIndex starts at 0 or 1.
        map.put("ProductId", ProductId);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        requsetPostFromMap(mNetListener, NetCommon.GETCOMMENTLIST, map);
    }

    /**
     * 添加健康告知答案
     */
    public void addNotifyAnswer(NetListener mNetListener, String NotifyStr) {
        HashMap<String, Object> map = new HashMap<>();
        // All answers travel as one string value; this method does no encoding of its own.
        map.put("NotifyStr", NotifyStr);
        requsetPostFromMap(mNetListener, NetCommon.ADDNOTIFYANSWER, map);
    }

    /**
     * 承保信息
     */
    public void getInsureDetail(NetListener mNetListener, int ProductId, int PlanId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProductId", ProductId);
        map.put("PlanId", PlanId);
        requsetPostFromMap(mNetListener, NetCommon.GETINSUREDETAIL, map);
    }

    /**
     * 投保
     */
    public void saveInsure(NetListener mNetListener, SaveInsure insureInfo) {
        HashMap<String, Object> map = new HashMap<>();
        // GsonUtil first turns SaveInsure into one JSON string, sent as the single insureInfo
        // value, rather than passing the bean to requestPost as submitPay does.
        map.put("insureInfo", GsonUtil.toJson(insureInfo));
        requsetPostFromMap(mNetListener, NetCommon.SAVEINSURE, map);
    }

    /**
     * 支付
     */
    public void payInsure(NetListener mNetListener, String insureNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("insureNum", insureNum);
        requsetPostFromMap(mNetListener, NetCommon.PAYINSURE, map);
    }

    /**
     * 获取用户可用红包列表
     */
    public void getRedEnvelopeList(NetListener mNetListener, String orderNum) {
        HashMap<String, Object> map = new HashMap<>();
        // The keys in the payment calls are lowerCamel (insureNum, orderNum, bsId), unlike the
        // capitalized product keys.
        map.put("orderNum", orderNum);
        requsetPostFromMap(mNetListener, NetCommon.GETREDENVELOPELIST, map);
    }

    /**
     * 激活红包并判断是否可用
     */
    public void checkUsableAndActivateRedEnvelope(NetListener mNetListener, ActiveRedPackageRqs req) {
        // Bean form, like submitPay: ActiveRedPackageRqs goes to requestPost as it is.
        requestPost(mNetListener, req, NetCommon.CHECKUSABLEANDACTIVATEREDENVELOPE);
    }

    /**
     * 提交支付
     */
    public void submitPay(NetListener mNetListener, SubmitPayRqs mSubmitPayRqs) {
        requestPost(mNetListener, mSubmitPayRqs, NetCommon.SUBMITPAY);
    }

    /**
     * 获取支付详情
     */
    public void getPaySuccessData(NetListener mNetListener, String bsId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bsId", bsId);
        requsetPostFromMap(mNetListener, NetCommon.GETPAYSUCCESSDATA, map);
    }

    /**
     * 获取项目类别
     */
    public void getProjectTypeList(NetListener mNetListener) {
        // No parameters: the two-argument requestPost, as in CommonApi.getLatestVersion.
        requestPost(mNetListener, NetCommon.GETPROJECTTYPELIST);
    }

    /**
     * 获取项目列表
     */
    public void getProjectList(NetListener mNetListener, int type) {
        HashMap<String, Object> map = new HashMap<>();
        // The key is a lowercase type, unlike the capitalized ProjectId used by the later project
        // calls.
        map.put("type", type);
        requsetPostFromMap(mNetListener, NetCommon.GETPROJECTLIST, map);
    }

    /**
     * 获取项目详情
     */
    public void getProjectDetail(NetListener mNetListener, int ProjectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProjectId", ProjectId);
        requsetPostFromMap(mNetListener, NetCommon.GETPROJECTDETAIL, map);
    }

    /**
     * 获取项目条款
     */
    public void getProjectClauseList(NetListener mNetListener, int ProjectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProjectId", ProjectId);
        requsetPostFromMap(mNetListener, NetCommon.GETPROJECTCLAUSELIST, map);
    }

    /**
     * 收藏
     */
    public void submitProjectCollect(NetListener mNetListener, int ProjectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProjectId", ProjectId);
        // Posts to FAVORITEOPERATE in the Project segment, not SUBMITCOLLECT, which submitCollect
        // uses for plans.
        requsetPostFromMap(mNetListener, NetCommon.FAVORITEOPERATE, map);
    }

    /**
     * 获取项目收藏状态
     */
    public void checkProjectCollect(NetListener mNetListener, int ProjectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProjectId", ProjectId);
        // CHECKISFAVORITE is the project counterpart of CHECKCOLLECT; the names alone don't show
        // which is which, so check the path value.
        requsetPostFromMap(mNetListener, NetCommon.CHECKISFAVORITE, map);
    }

    /**
     * 用户点评
     */
    public void getProjectCommentList(NetListener mNetListener, int ProjectId, int PageIndex, int PageSize) {
        HashMap<String, Object> map = new HashMap<>();
        // Same paging keys as getCommentList, but keyed by ProjectId; for example (3, 1, 20) posts
        // {ProjectId=3, PageIndex=1, PageSize=20}.
        map.put("ProjectId", ProjectId);
        map.put("PageIndex", PageIndex);
        map.put("PageSize", PageSize);
        requsetPostFromMap(mNetListener, NetCommon.GETPROJECTCOMMENT, map);
    }

    /**
     * 小贴士
     */
    public void getProjectHzTips(NetListener mNetListener, int ProjectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProjectId", ProjectId);
        // Project tips use GETPROJECTHZTIPS, separate from GETHZINSTIPS, which getDraderaTips uses
        // for products.
        requsetPostFromMap(mNetListener, NetCommon.GETPROJECTHZTIPS, map);
    }

    /**
     * 常见问题
     */
    public void getProjectCommonProblem(NetListener mNetListener, int ProjectId) {
        HashMap<String, Object> map = new HashMap<>();
        // Follows the same shape as the other single-key project calls: build a one-entry map,
        // then call requsetPostFromMap with the path.
        map.put("ProjectId", ProjectId);
        requsetPostFromMap(mNetListener, NetCommon.GETPROJECTCOMMONPROBLEM, map);
    }
}
