/*
 * Builds the user-account requests and sends them: login and H5 session sync, registration,
 * password recovery and change, wallet and red packets, contacts, counselors, policies and family
 * members. A method either packs its arguments into a new HashMap keyed by strings and passes it
 * with a NetCommon path to requsetPostFromMap, or passes a path, sometimes with a request bean, to
 * requestPost; both are inherited from AbsApi. Nothing is returned, so callers get results only
 * through the NetListener they supply. The only state the methods share is one instance, created
 * the first time getInstance is called.
 */
package com.dradera.mobile.CKzgrs.net;

import android.content.Context;

import com.dradera.mobile.CKzgrs.net.base.AbsApi;
import com.dradera.mobile.CKzgrs.net.base.NetListener;
import com.dradera.mobile.CKzgrs.net.base.RequestBean;
import com.dradera.mobile.CKzgrs.request.AddContactRqs;
import com.dradera.mobile.CKzgrs.request.FeedBackRqs;
import com.dradera.mobile.CKzgrs.request.RedPackageRqs;

import java.util.HashMap;

/**
 * Apart from the singleton field, the class keeps no state of its own, so a method needs no
 * earlier call on this object before it runs.
 */
public class UserApi extends AbsApi {
    private UserApi(Context context) {
        super(context);
    }

    /**
     * This is null until the first getInstance call and nothing here resets it, so the instance
     * keeps the Context it was built with for as long as it lives.
     */
    private static UserApi instance;

    public static UserApi getInstance(Context context) {
        // Only the first caller's Context is used. If an activity calls first and a service calls
        // later, the service gets the instance built around the activity's Context, and its own
        // argument is ignored.
        if (instance == null)
            instance = new UserApi(context);
        return instance;
    }

    /**
     * 登录接口
     */
    public void startLogin(NetListener mNetListener, String name, String pw) {
        // 创建一个请求Map
        HashMap<String, Object> map = new HashMap<>();
        // 放入成员
        // 用户名,密码
        map.put("LoginName", name);
        // The password goes into the map exactly as given. This method does not trim, validate or
        // transform it.
        map.put("Password", pw);
        // 请求接口 参数2为路径
        requsetPostFromMap(mNetListener, NetCommon.LOGIN, map);
    }

    /**
     * 同步H5登陆
     */
    public void Sync_LogIn(NetListener mNetListener, String H5session) {
        // Each method builds a new map, so parameters from one call never leak into another, even
        // on the shared instance.
        HashMap<String, Object> map = new HashMap<>();
        map.put("H5Session", H5session);
        requsetPostFromMap(mNetListener, NetCommon.LOGIN_Sync, map);
    }

    /**
     * 注册：发送手机验证码
     */
    public void getAuthCode(NetListener mNetListener, String mobile) {
        HashMap<String, Object> map = new HashMap<>();
        // Only the mobile number is sent here. The step that checks the code is registerOne, which
        // takes it back as ValidateCode.
        map.put("Mobile", mobile);
        requsetPostFromMap(mNetListener, NetCommon.GETAUTHCODE, map);
    }

    /**
     * 注册：提交手机验证码
     */
    public void registerOne(NetListener mNetListener, String name, String mobile, String code) {
        HashMap<String, Object> map = new HashMap<>();
        // LoginName is sent again in registerTwo, because this class keeps no account state
        // between the two registration steps.
        map.put("LoginName", name);
        map.put("Mobile", mobile);
        map.put("ValidateCode", code);
        requsetPostFromMap(mNetListener, NetCommon.REGISTERONE, map);
    }

    /**
     * 注册：提交密码
     */
    public void registerTwo(NetListener mNetListener, String name, String pw, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LoginName", name);
        map.put("Password", pw);
        // The code argument is sent under CustomerCode, not under ValidateCode as in registerOne,
        // so the two steps use different keys for their code values.
        map.put("CustomerCode", code);
        requsetPostFromMap(mNetListener, NetCommon.REGISTERTWO, map);
    }

    /**
     * 找回密码：根据用户名获取用户信息
     */
    public void fpwGetUserInfo(NetListener mNetListener, String name) {
        HashMap<String, Object> map = new HashMap<>();
        // The key is lower-case loginName here but LoginName in startLogin and the registration
        // methods. Keys are passed on exactly as written, so changing the case changes what this
        // call sends.
        map.put("loginName", name);
        requsetPostFromMap(mNetListener, NetCommon.FINDPW_GETUSERINFO, map);
    }

    /**
     * 找回密码：发送短信验证码
     */
    public void fpwSendSMS(NetListener mNetListener, String userId) {
        HashMap<String, Object> map = new HashMap<>();
        // userId is a String in the recovery methods, while the contact methods take an int id.
        // The map stores whatever type the caller passes.
        map.put("userId", userId);
        requsetPostFromMap(mNetListener, NetCommon.FINDPW_SENDSMS, map);
    }

    /**
     * 找回密码：发送邮箱验证码
     */
    public void fpwSendEmail(NetListener mNetListener, String userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        requsetPostFromMap(mNetListener, NetCommon.FINDPW_SENDEMAIL, map);
    }


    /**
     * 找回密码：重新发送邮箱验证码
     */
    public void fpwSendReEmail(NetListener mNetListener, String rpId) {
        HashMap<String, Object> map = new HashMap<>();
        // The resend uses rpId instead of userId, so the caller must keep the value from an
        // earlier recovery response to call this.
        map.put("rpId", rpId);
        requsetPostFromMap(mNetListener, NetCommon.FINDPW_RESENDEMAIL, map);
    }

    /**
     * 找回密码：验证手机验证码
     */
    public void fpwCheckMobileCode(NetListener mNetListener, String userId, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("code", code);
        requsetPostFromMap(mNetListener, NetCommon.FINDPW_CHECKMOBILECODE, map);
    }

    /**
     * 找回密码：修改密码
     */
    public void fpwModifyPW(NetListener mNetListener, String userId, String password, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("code", code);
        // HashMap does not keep insertion order, so the order of these puts has no effect on how
        // the entries are iterated later.
        map.put("password", password);
        requsetPostFromMap(mNetListener, NetCommon.FINDPW_MODIFYPW, map);
    }

    /**
     * 我的钱包
     */
    public void getAllMoney(NetListener mNetListener) {
        // This overload takes no parameter map or bean, so these endpoints get no values supplied
        // by this class.
        requestPost(mNetListener, NetCommon.MONEY);
    }


    /**
     * 金币账户详情
     */
    public void getAllGolden(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GOLDEN);
    }

    /**
     * 获得红包来源列表
     */
    public void getRedPackageSource(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.RED_PACKAGE_SOURCE);
    }

    /**
     * 获取用户红包列表
     */
    public void getRedPackage(NetListener mNetListener, RedPackageRqs bean) {
        // The body comes from the fields of the RedPackageRqs bean, so paging or filter changes
        // belong in that class, not here.
        requestPost(mNetListener, bean, NetCommon.RED_PACKAGE);
    }

    /**
     * 获得用户红包统计
     */
    public void getRedPackageCount(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.RED_PACKAGE_COUNT);
    }

    /**
     * 会员广告轮播图
     */
    public void getUserBannerImage(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.USER_BANNER);
    }

    /**
     * 获取个人信息
     */
    public void getUserInfo(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.USER_INFO);
    }

    /**
     * 激活 - 红包
     */
    public void activityRedPackage(NetListener mNetListener, String code, String pwd) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("password", pwd);
        // Both the red packet code and its password go in the same map. HashMap accepts null
        // values, so a null argument is stored and passed on instead of being rejected here.
        requsetPostFromMap(mNetListener, NetCommon.ACT_RED_PACKAGE, map);
    }


    /**
     * 我的收藏列表
     */
    public void getCollectData(NetListener mNetListener, int page, int size) {
        HashMap<String, Object> map = new HashMap<>();
        // The int arguments are autoboxed, so page 1 and size 20 become Integer 1 and Integer 20
        // in the map. No bounds are checked, so zero or negative values pass through unchanged.
        map.put("pageIndex", page);
        map.put("pageSize", size);
        requsetPostFromMap(mNetListener, NetCommon.COLLECT, map);
    }

    /**
     * 用户的联系人列表
     */
    public void getContactList(NetListener mNetListener, int page, int size) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", page);
        map.put("pageSize", size);
        requsetPostFromMap(mNetListener, NetCommon.GET_CONTACT_LIST, map);
    }

    /**
     * 联系人详情
     */
    public void getContactDetail(NetListener mNetListener, int id) {
        HashMap<String, Object> map = new HashMap<>();
        // The id is stored as an Integer, unlike the String userId keys in the password recovery
        // methods.
        map.put("id", id);
        requsetPostFromMap(mNetListener, NetCommon.GET_CONTACT_DETAIL, map);
    }


    /**
     * 删除联系人
     */
    public void delContact(NetListener mNetListener, int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        requsetPostFromMap(mNetListener, NetCommon.DEL_CONTACT, map);
    }

    /**
     * 获取省市
     */
    public void getProvince(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GET_PROVINCE);
    }

    /**
     * 获取证件类型
     */
    public void getContactCardType(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GET_CARD_TYPE);
    }

    /**
     * 获取关系
     */
    public void getContactGuanxi(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GET_GUANXI);
    }

    /**
     * 新建联系人 and 修改联系人
     */
    public void AddContacts(NetListener mNetListener, AddContactRqs contact, String method) {
        // The path comes from the caller, not from a NetCommon constant, so the call site decides
        // between creating and modifying a contact. Here that choice only changes which path goes
        // to requestPost.
        requestPost(mNetListener, contact, method);
    }

    /**
     * 提交意见反馈
     */
    public void commitFeedBack(NetListener mNetListener, FeedBackRqs data) {
        // The feedback fields travel inside the FeedBackRqs bean. This method adds nothing to
        // them.
        requestPost(mNetListener, data, NetCommon.FEEDBACK);
    }

    /**
     * 修改密码
     */
    public void updatePwd(NetListener mNetListener, String oldPassword, String newPassword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        // The old and new passwords go in one request, so this call does not depend on an earlier
        // checkIdentity call.
        requsetPostFromMap(mNetListener, NetCommon.UPDATE_PWD, map);
    }

    /**
     * 验证原密码
     */
    public void checkIdentity(NetListener mNetListener, String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("password", password);
        requsetPostFromMap(mNetListener, NetCommon.CHECK_INENTITY, map);
    }

    /**
     * 发送短信
     */
    public void SendNote(NetListener mNetListener, String mobile) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // The key is lower-case mobile here, while getAuthCode uses Mobile. Each method passes its
        // own spelling unchanged.
        requsetPostFromMap(mNetListener, NetCommon.SEND_NOTE, map);
    }

    /**
     * 绑定手机号码
     */
    public void bindMobile(NetListener mNetListener, String mobile, String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        requsetPostFromMap(mNetListener, NetCommon.BIND_MOBILE, map);
    }

    /**
     * 获取顾问
     */
    public void getCounselors(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GET_COUNSELOR);
    }

    /**
     * 绑定顾问
     */
    public void bindCounselor(NetListener mNetListener, String number) {
        HashMap<String, Object> map = new HashMap<>();
        // The counselor number is always sent under adviserNo, the same key used by
        // evaluateCounselor, getCommentList and getServiceRecords.
        map.put("adviserNo", number);
        requsetPostFromMap(mNetListener, NetCommon.BIND_COUNSELOR, map);
    }

    /**
     * 顾问评价
     */
    public void evaluateCounselor(NetListener mNetListener, String number, float professionalScore, float serviceScore, float responseScore, String comment) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("adviserNo", number);
        // Each score is autoboxed to a Float, so 4.5f is stored as Float 4.5. The keys differ from
        // the parameter names: serviceScore goes under serviceAttitudeScore and responseScore
        // under responseSpeedScore.
        map.put("professionalScore", professionalScore);
        map.put("serviceAttitudeScore", serviceScore);
        map.put("responseSpeedScore", responseScore);
        map.put("comment", comment);
        requsetPostFromMap(mNetListener, NetCommon.COUNSELOR_SCORE, map);
    }

    /**
     * 获取顾问评价列表
     */
    public void getCommentList(NetListener mNetListener, String number, int pageIndex, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("adviserNo", number);
        // Paging values are autoboxed like those in getCollectData, and the adviser number goes
        // alongside them in the same map.
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        requsetPostFromMap(mNetListener, NetCommon.COUNSELOR_COMMENT_LIST, map);
    }

    /**
     * 获取顾问服务记录列表
     */
    public void getServiceRecords(NetListener mNetListener, String number) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("adviserNo", number);
        requsetPostFromMap(mNetListener, NetCommon.COUNSELOR_SERVICE_RECORDS, map);
    }

    /**
     * 上传头像
     */
    public void upLoadAvatar(NetListener mNetListener, RequestBean data) {
        // The parameter is typed as the base RequestBean, so any subclass can be passed, and its
        // fields form the upload body.
        requestPost(mNetListener, data, NetCommon.UPLOAD_AVATAR);
    }

    /**
     * 获取当前用户的联系人信息列表
     */
    public void getPersonList(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GET_PERSON_LIST);
    }

    /**
     * 获取当前联系人的保单信息列表
     */
    public void getCurPersonInsList(NetListener mNetListener, int CardTypeId, String CardNumber) {
        HashMap<String, Object> map = new HashMap<>();
        // CardTypeId is stored as an Integer and CardNumber as a String, under keys capitalized
        // like the parameter names.
        map.put("CardTypeId", CardTypeId);
        map.put("CardNumber", CardNumber);
        // This is the only call in the class that uses the four-argument overload. The fixed
        // string at the end is passed to AbsApi unchanged.
        requsetPostFromMap(mNetListener, NetCommon.GET_CUR_PERSON_INS_LIST, map, "hz1404825");
    }

    /**
     * 获取联系人保险评测报告详情
     */
    public void getEvaluationRptDetail(NetListener mNetListener, String evaName, String rptIndentity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("evaName", evaName);
        // The key is spelled rptIndentity exactly as written, so a caller reading the response
        // elsewhere must use the same spelling.
        map.put("rptIndentity", rptIndentity);
        requsetPostFromMap(mNetListener, NetCommon.GETEVALUATIONRPTDETAIL, map);
    }

    /**
     * 根据姓名获取联系人保险评测状态
     */
    public void getContactEvaluationStatus(NetListener mNetListener, String evaName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("evaName", evaName);
        requsetPostFromMap(mNetListener, NetCommon.GETCONTACTEVALUATIONSTATUS, map);
    }

    /**
     * 安全指南列表
     */
    public void getSecurityGuideList(NetListener mNetListener, int userType) {
        HashMap<String, Object> map = new HashMap<>();
        // userType is sent as an Integer with no range check. Any int the caller passes reaches
        // the request unchanged.
        map.put("userType", userType);
        requsetPostFromMap(mNetListener, NetCommon.GETSECURITYGUIDELIST, map);
    }

    /**
     * 保单删除
     */
    public void deleteInsure(NetListener mNetListener, String insureNum, int policyType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("insureNum", insureNum);
        // insureNum is a String and policyType an Integer, and both are sent together so the
        // policy type goes with its number.
        map.put("policyType", policyType);
        requsetPostFromMap(mNetListener, NetCommon.DELETEINSURE, map);
    }

    /**
     * 下载保单电子版
     */
    public void downPolicyFile(NetListener mNetListener, String insureNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("insureNum", insureNum);
        requsetPostFromMap(mNetListener, NetCommon.DOWNPOLICYFILE, map);
    }

    /**
     * 获取当前顾问信息
     */
    public void getMyAdviserSimple(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GETMYADVISERSIMPLE);
    }

    /**
     * 获取关系列表
     */
    public void getRelationshipList(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GETRELATIONSHIPLIST);
    }

    /**
     * 获取亲友动态
     * Id	int	被关注的亲友Id
     */
    public void getFamilyMemberList(NetListener mNetListener, int Id) {
        HashMap<String, Object> map = new HashMap<>();
        // The key is a capitalized Id, unlike the lower-case id used by getContactDetail and
        // delContact.
        map.put("Id", Id);
        requsetPostFromMap(mNetListener, NetCommon.GETFAMILYMEMBERLIST, map);
    }

    /**
     * 开启亲友助手
     * CName	string	联系人姓名
     */
    public void enableFamilyAssistant(NetListener mNetListener, String CName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CName", CName);
        requsetPostFromMap(mNetListener, NetCommon.ENABLEFAMILYASSISTANT, map);
    }

    /**
     * 通过姓名获取保单信息列表
     * CName	string	联系人姓名
     */
    public void getPolicyListByCName(NetListener mNetListener, String CName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CName", CName);
        requsetPostFromMap(mNetListener, NetCommon.GETPOLICYLISTBYCNAME, map);
    }

    /**
     * 添加亲友动态
     * CName	string	联系人姓名
     * Relationship	int	亲友与用户关系
     * RelationshipText	string	亲友与用户关系文本
     */
    public void addFamilyMember(NetListener mNetListener, String CName, int Relationship, String RelationshipText) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CName", CName);
        // Both the numeric Relationship and its text are sent, so the caller must keep the two
        // consistent. Nothing here derives one from the other.
        map.put("Relationship", Relationship);
        map.put("RelationshipText", RelationshipText);
        requsetPostFromMap(mNetListener, NetCommon.ADDFAMILYMEMBER, map);
    }
}
