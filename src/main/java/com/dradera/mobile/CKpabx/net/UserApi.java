package com.dradera.mobile.CKpabx.net;

import android.content.Context;

import com.dradera.mobile.CKpabx.net.base.AbsApi;
import com.dradera.mobile.CKpabx.net.base.NetListener;
import com.dradera.mobile.CKpabx.net.base.RequestBean;
import com.dradera.mobile.CKpabx.request.AddContactRqs;
import com.dradera.mobile.CKpabx.request.FeedBackRqs;
import com.dradera.mobile.CKpabx.request.RedPackageRqs;

import java.util.HashMap;

/**
 * Each method maps one user-side action to one POST path. Methods with parameters pack them into a
 * HashMap whose keys are the server field names, then hand it to AbsApi. Methods without
 * parameters call requestPost with the path only. Typed request beans go through requestPost with
 * the bean.
 */
public class UserApi extends AbsApi {

    /**
     * This stays null until the first getInstance call.
     */
    private static UserApi instance;

    private UserApi(Context context) {
        super(context);
    }

    public static UserApi getInstance(Context context) {
        // Only the first call creates the instance, so the Context passed then is the one kept.
        // Later calls return the same object and ignore their Context argument.
        if (instance == null) {
            instance = new UserApi(context);

        }
        return instance;
    }

    /**
     * 登录
     *
     * @param mNetListener
     * @param name
     * @param pw
     */
    public void startLogin(NetListener mNetListener, String name, String pw) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("LoginName", name);
        map.put("Password", pw);
        requsetPostFromMap(mNetListener, NetCommon.LOGIN, map);
    }

    /**
     * 同步客户 - 通过密集推广会注册登录后
     *
     * @param mNetListener
     * @param H5session
     */
    public void Sync_LogIn(NetListener mNetListener, String H5session) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("H5Session", H5session);
        requsetPostFromMap(mNetListener, NetCommon.LOGIN_Sync, map);
    }

    /**
     * 注册第一步
     *
     * @param mNetListener
     * @param mobile
     */
    public void getAuthCode(NetListener mNetListener, String mobile) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("Mobile", mobile);
        requsetPostFromMap(mNetListener, NetCommon.GETAUTHCODE, map);
    }

    /**
     * 注册第二步
     *
     * @param mNetListener
     * @param code         验证码
     * @param name         用户名或手机号
     * @param mobile       手机号
     */
    public void registerOne(NetListener mNetListener, String name, String mobile,
            String code) {
        // The arguments are (name, mobile, code), which is not the javadoc order. The code entered
        // by the user is sent as "ValidateCode", next to the mobile number given in
        // Register/Step1.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("LoginName", name);
        map.put("Mobile", mobile);
        map.put("ValidateCode", code);
        requsetPostFromMap(mNetListener, NetCommon.REGISTERONE, map);
    }

    /**
     * 注册第三步
     *
     * @param mNetListener
     * @param name         注册时填的用户名
     * @param pw
     * @param code         推荐人
     */
    public void registerTwo(NetListener mNetListener, String name, String pw, String code) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("LoginName", name);
        map.put("Password", pw);
        // The referrer code is sent under the key "CustomerCode", not under a referrer-named key.
        map.put("CustomerCode", code);
        requsetPostFromMap(mNetListener, NetCommon.REGISTERTWO, map);
    }

    /**
     * 忘记密码第一步 - 根据手机号或用户（注册时所填的）名查询用户信息
     *
     * @param mNetListener
     * @param name
     */
    public void fpwGetUserInfo(NetListener mNetListener, String name) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // This key is lower camel case ("loginName"), while Home/Login and the Register steps send
        // "LoginName". Keys go out exactly as typed, so copy each one from its own endpoint rather
        // than sharing constants.
        map.put("loginName", name);
        requsetPostFromMap(mNetListener, NetCommon.FINDPW_GETUSERINFO, map);
    }

    /**
     * 忘记密码第二步 - 根据GetUserInfo方法返回的参数发送手机验证码
     *
     * @param mNetListener
     * @param userId       用户ID
     */
    public void fpwSendSMS(NetListener mNetListener, String userId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Must be the user ID returned by Retrieve/GetUserInfo, not the login name typed by the
        // user.
        map.put("userId", userId);
        requsetPostFromMap(mNetListener, NetCommon.FINDPW_SENDSMS, map);
    }

    /**
     * 忘记密码第三步 - 根据GetUserInfo方法返回的参数发送邮件
     *
     * @param mNetListener
     * @param userId       用户ID
     */
    public void fpwSendEmail(NetListener mNetListener, String userId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        requsetPostFromMap(mNetListener, NetCommon.FINDPW_SENDEMAIL, map);
    }

    /**
     * 忘记密码第四步 - 重新发送密码重置邮件
     * @param mNetListener
     * @param rpId - 找回跟踪Id。SendEmail返回的参数
     */
    public void fpwSendReEmail(NetListener mNetListener, String rpId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // rpId must be the tracking ID returned by Retrieve/SendEmail. A resend without a prior
        // SendEmail has no ID to send.
        map.put("rpId", rpId);
        requsetPostFromMap(mNetListener, NetCommon.FINDPW_RESENDEMAIL, map);
    }

    /**
     * 忘记密码第五步 - 验证手机验证码
     * @param mNetListener
     * @param userId  - 用户ID。GetUserInfo返回的参数
     * @param code  - 手机验证码
     */
    public void fpwCheckMobileCode(NetListener mNetListener, String userId, String code) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The userId here is the one from Retrieve/GetUserInfo, and the same value is sent again
        // with the code in Retrieve/ModifyPasswordByMobile.
        map.put("userId", userId);
        map.put("code", code);
        requsetPostFromMap(mNetListener, NetCommon.FINDPW_CHECKMOBILECODE, map);
    }

    /**
     * 忘记密码第六步 - 重置用户密码（手机）
     * @param mNetListener
     * @param userId - 用户ID。GetUserInfo返回的参数
     * @param code - 手机验证码
     * @param password - 新密码
     */
    public void fpwModifyPW(NetListener mNetListener, String userId, String password, String code) {
        // The parameters arrive as (userId, password, code), which is not the order of the javadoc
        // tags. Callers must pass the new password before the SMS code, because both are Strings
        // and a swap still compiles.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        map.put("code", code);
        map.put("password", password);
        requsetPostFromMap(mNetListener, NetCommon.FINDPW_MODIFYPW, map);
    }

    /**
     * 查询用户账户及钱包余额
     *
     * @param mNetListener
     */
    public void getAllMoney(NetListener mNetListener) {
        // This endpoint takes no body fields, so the request identifies the user only through
        // whatever AbsApi attaches.
        requestPost(mNetListener, NetCommon.MONEY);
    }

    /**
     * 查询账户金币数
     *
     * @param mNetListener
     */
    public void getAllGolden(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GOLDEN);
    }

    /**
     * 查询红包获得渠道
     * @param mNetListener
     */
    public void getRedPackageSource(NetListener mNetListener){
        requestPost(mNetListener, NetCommon.RED_PACKAGE_SOURCE);
    }

    /**
     * 查询我的红包
     *
     * @param mNetListener
     * @param bean       分页信息 status:1 已使用，status:0 未使用
     */
    public void getRedPackage(NetListener mNetListener , RedPackageRqs bean){
        // Paging and the used/unused status filter travel inside the bean, not as separate map
        // entries.
        requestPost(mNetListener, bean, NetCommon.RED_PACKAGE);
    }

    /**
     * 查询我的红包个数
     * @param mNetListener
     */
    public void getRedPackageCount(NetListener mNetListener){
        requestPost(mNetListener, NetCommon.RED_PACKAGE_COUNT);
    }

    /**
     * 获取安全管家轮播图
     * @param mNetListener
     */
    public void getUserBannerImage(NetListener mNetListener){
        requestPost(mNetListener, NetCommon.USER_BANNER);
    }

    /**
     * 获取用户基本信息
     *
     * @param mNetListener
     */
    public void getUserInfo(NetListener mNetListener){
        requestPost(mNetListener, NetCommon.USER_INFO);
    }
    /**
     * 执行激活红包
     * @param mNetListener
     * @param code
     * @param pwd
     */
    public void activityRedPackage(NetListener mNetListener, String code, String pwd) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("code", code);
        map.put("password", pwd);
        requsetPostFromMap(mNetListener, NetCommon.ACT_RED_PACKAGE, map);
    }

    /**
     * 获取我的收藏列表
     *
     * @param mNetListener
     * @param page         第几页
     * @param size         每页的条数
     */
    public void getCollectData(NetListener mNetListener, int page, int size) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Both ints are boxed into the map as Integer. No range check happens here, so a page
        // index of zero or a negative size is sent unchanged.
        map.put("pageIndex", page);
        map.put("pageSize", size);
        requsetPostFromMap(mNetListener, NetCommon.COLLECT, map);
    }

    /**
     * 获取联系人列表
     *
     * @param mNetListener
     * @param page         第几页
     * @param size         每页的条数
     */
    public void getContactList(NetListener mNetListener, int page, int size) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pageIndex", page);
        map.put("pageSize", size);
        requsetPostFromMap(mNetListener, NetCommon.GET_CONTACT_LIST, map);
    }

    /**
     * 获取联系人详情
     *
     * @param mNetListener
     * @param id           联系人id
     */
    public void getContactDetail(NetListener mNetListener, int id) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The id is sent as a number, while adviser numbers and user IDs elsewhere in this class
        // are sent as Strings.
        map.put("id", id);
        requsetPostFromMap(mNetListener, NetCommon.GET_CONTACT_DETAIL, map);
    }

    /**
     * 删除
     *
     * @param mNetListener
     * @param id           联系人ID
     */
    public void delContact(NetListener mNetListener, int id) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        requsetPostFromMap(mNetListener, NetCommon.DEL_CONTACT, map);
    }

    /**
     * 获得联系人所在的省市
     *
     * @param mNetListener
     */
    public void getProvince(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GET_PROVINCE);
    }

    /**
     * 获得联系人证件类型
     *
     * @param mNetListener
     */
    public void getContactCardType(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GET_CARD_TYPE);
    }

    /**
     * 获取联系人关系数据列表
     *
     * @param mNetListener
     */
    public void getContactGuanxi(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GET_GUANXI);
    }

    /**
     * 添加联系人 - 修改联系人
     *
     * @param mNetListener
     */
    public void AddContacts(NetListener mNetListener, AddContactRqs contact,String method) {
        // The endpoint path comes from the caller. The same method therefore serves both adding
        // and editing a contact, depending on which path is passed with the AddContactRqs body.
        requestPost(mNetListener, contact,method);
    }

    /**
     * 新增意见反馈
     *
     * @param mNetListener
     * @param data         提交的参数
     */
    public void commitFeedBack(NetListener mNetListener, FeedBackRqs data) {
        requestPost(mNetListener, data, NetCommon.FEEDBACK);
    }

    /**
     * 修改密码
     *
     * @param mNetListener
     * @param oldPassword  旧密码
     * @param newPassword  新密码
     */
    public void updatePwd(NetListener mNetListener, String oldPassword, String newPassword) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        requsetPostFromMap(mNetListener, NetCommon.UPDATE_PWD, map);
    }

    /**
     * 校验用户密码
     *
     * @param mNetListener
     * @param password     密码
     */
    public void checkIdentity(NetListener mNetListener, String password) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("password", password);
        requsetPostFromMap(mNetListener, NetCommon.CHECK_INENTITY, map);
    }

    /**
     * 发送验证码
     *
     * @param mNetListener
     */
    public void SendNote(NetListener mNetListener, String mobile){
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The key "mobile" is lower case here, while Register/Step1 sends "Mobile".
        map.put("mobile", mobile);
        requsetPostFromMap(mNetListener, NetCommon.SEND_NOTE, map);
    }

    /**
     * 绑定手机
     *
     * @param mNetListener
     * @param mobile       手机号
     * @param code         验证码
     */
    public void bindMobile(NetListener mNetListener, String mobile, String code) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The mobile number should be the one that received the code from MySafe/SendSms, since
        // both are sent together here.
        map.put("mobile", mobile);
        map.put("code", code);
        requsetPostFromMap(mNetListener, NetCommon.BIND_MOBILE, map);
    }

    /**
     * 获得当前用户的顾问列表
     *
     * @param mNetListener
     */
    public void getCounselors(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GET_COUNSELOR);
    }

    /**
     * 绑定顾问
     *
     * @param mNetListener
     * @param number       绑定的顾问编号
     */
    public void bindCounselor(NetListener mNetListener, String number) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("adviserNo", number);
        requsetPostFromMap(mNetListener, NetCommon.BIND_COUNSELOR, map);
    }

    /**
     * 评价顾问
     *
     * @param mNetListener
     * @param number              顾问编号
     * @param professionalScore   专业评分
     * @param serviceScore        服务评分
     * @param responseScore       响应评分
     * @param comment             评论
     */
    public void evaluateCounselor(NetListener mNetListener, String number
            , float professionalScore, float serviceScore, float responseScore, String comment) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("adviserNo", number);
        // The three scores are boxed as Float. The local names differ from the keys: serviceScore
        // is sent as "serviceAttitudeScore" and responseScore as "responseSpeedScore".
        map.put("professionalScore", professionalScore);
        map.put("serviceAttitudeScore", serviceScore);
        map.put("responseSpeedScore", responseScore);
        // A null comment is still put into the map, since HashMap accepts null values.
        map.put("comment", comment);
        requsetPostFromMap(mNetListener, NetCommon.COUNSELOR_SCORE, map);
    }

    /**
     * 获取顾问当前的服务评价
     *
     * @param mNetListener
     * @param number       顾问编号
     * @param pageIndex    评论页号
     * @param pageSize     每页的评论条数
     */
    public void getCommentList(NetListener mNetListener, String number, int pageIndex, int pageSize) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("adviserNo", number);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        requsetPostFromMap(mNetListener, NetCommon.COUNSELOR_COMMENT_LIST, map);
    }

    /**
     * 获取顾问服务进展记录
     *
     * @param mNetListener
     * @param number       顾问编号
     */
    public void getServiceRecords(NetListener mNetListener, String number) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("adviserNo", number);
        requsetPostFromMap(mNetListener, NetCommon.COUNSELOR_SERVICE_RECORDS, map);
    }

    /**
     * 上传用户头像
     *
     * @param mNetListener
     * @param data         用户头像数据
     */
    public void upLoadAvatar(NetListener mNetListener, RequestBean data) {
        // The avatar data goes out as a RequestBean body rather than a map.
        requestPost(mNetListener, data, NetCommon.UPLOAD_AVATAR);
    }

    /**
     * 获取保险保障信息列表
     *
     * @param mNetListener
     */
    public void getPersonList(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GET_PERSON_LIST);
    }

    /**
     * 根据证件类型及证件号码获取保单信息
     *
     * @param mNetListener
     * @param CardTypeId   证件类型
     * @param CardNumber   证件号
     */
    public void getCurPersonInsList(NetListener mNetListener, int CardTypeId, String CardNumber){
        HashMap<String, Object> map = new HashMap<String, Object>();
        // CardTypeId is sent as an int, and the card number is sent as a String.
        map.put("CardTypeId", CardTypeId);
        map.put("CardNumber", CardNumber);
        // This is the only request here that passes a fourth argument to requsetPostFromMap. Keep
        // the value exactly as written when editing the keys or the path.
        requsetPostFromMap(mNetListener, NetCommon.GET_CUR_PERSON_INS_LIST, map, "user0000000");
    }


    /**
     * 获取联系人安全评估报告
     *
     * @param mNetListener
     * @param evaName      被评估的联系人名称
     * @param rptIndentity 报告唯一标识
     */
    public void getEvaluationRptDetail(NetListener mNetListener, String evaName, String rptIndentity) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("evaName", evaName);
        map.put("rptIndentity", rptIndentity);
        requsetPostFromMap(mNetListener, NetCommon.GETEVALUATIONRPTDETAIL, map);
    }

    /**
     * 获取指定联系人评估状态
     *
     * @param mNetListener
     * @param evaName      被评估的联系人名称
     */
    public void getContactEvaluationStatus(NetListener mNetListener, String evaName){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("evaName", evaName);
        requsetPostFromMap(mNetListener, NetCommon.GETCONTACTEVALUATIONSTATUS, map);
    }

    /**
     * 获取保你安全小贴士列表
     *
     * @param mNetListener
     * @param userType     用户类型：0-首页特权小贴士插屏 1-首页常见保险问题 3-常见保险问题 2-领取特权引导页
     */
    public void getSecurityGuideList(NetListener mNetListener, int userType){
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Only the values 0 to 3 listed above have a stated meaning. Other ints are passed through
        // unchecked.
        map.put("userType", userType);
        requsetPostFromMap(mNetListener, NetCommon.GETSECURITYGUIDELIST, map);
    }

    /**
     * 删除保单
     *
     * @param mNetListener
     * @param insureNum
     * @param policyType
     */
    public void deleteInsure(NetListener mNetListener, String insureNum, int policyType){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("insureNum", insureNum);
        // Both keys are needed to identify the policy to delete; the number alone is not what is
        // sent.
        map.put("policyType", policyType);
        requsetPostFromMap(mNetListener, NetCommon.DELETEINSURE, map);
    }

    /**
     * 下载保单文件
     *
     * @param mNetListener
     * @param insureNum - 保单号
     */
    public void downPolicyFile(NetListener mNetListener, String insureNum){
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("insureNum", insureNum);
        requsetPostFromMap(mNetListener, NetCommon.DOWNPOLICYFILE, map);
    }

    /**
     * 获得当前用户的顾问列表
     *
     * @param mNetListener
     */
    public void getMyAdviserSimple(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GETMYADVISERSIMPLE);
    }

    /**
     * 获取亲友圈成员关系列表
     *
     * @param mNetListener
     */
    public void getRelationshipList(NetListener mNetListener) {
        requestPost(mNetListener, NetCommon.GETRELATIONSHIPLIST);
    }

    /**
     * 获取亲友圈成员列表
     *
     * @param mNetListener
     * @param Id
     */
    public void getFamilyMemberList(NetListener mNetListener, int Id) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The key is "Id" with a capital I, unlike the "id" sent by the contact endpoints.
        map.put("Id", Id);
        requsetPostFromMap(mNetListener, NetCommon.GETFAMILYMEMBERLIST, map);
    }


    /**
     * 开启亲友圈
     *
     * @param mNetListener
     * @param CName
     */
    public void enableFamilyAssistant(NetListener mNetListener, String CName) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // CName is the only field sent, so the circle is enabled by name alone.
        map.put("CName", CName);
        requsetPostFromMap(mNetListener, NetCommon.ENABLEFAMILYASSISTANT, map);
    }

    /**
     * 按姓名获取保单列表
     *
     * @param mNetListener
     * @param CName        姓名
     */
    public void getPolicyListByCName(NetListener mNetListener, String CName) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // This looks up policies by name only. Two people with the same name are not told apart by
        // this request.
        map.put("CName", CName);
        requsetPostFromMap(mNetListener, NetCommon.GETPOLICYLISTBYCNAME, map);
    }

    /**
     * 增加亲友圈成员
     *
     * @param mNetListener
     * @param CName        姓名
     * @param RelationshipText 关系
     */
    public void addFamilyMember(NetListener mNetListener, String CName,int Relationship, String RelationshipText) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The relationship goes out twice, as the int "Relationship" and the text
        // "RelationshipText". Keep the two consistent when building the call.
        map.put("CName", CName);
        map.put("Relationship", Relationship);
        map.put("RelationshipText", RelationshipText);
        requsetPostFromMap(mNetListener, NetCommon.ADDFAMILYMEMBER, map);
    }



}
