/*
 * Holds the server endpoint paths that the API wrappers pass to the AbsApi request helpers, as
 * public static final String constants grouped by feature: registration and login, account safety,
 * policies, products and insuring, payment and red envelopes, projects, contacts, family
 * protection, advisers and evaluation reports. Most values are relative controller/action paths
 * with no leading slash. HEALTH_NOTIFY_URL differs: it is a full address ending in an empty
 * productId= parameter. Some pairs share a comment but have different paths, such as UPDATE_PWD
 * and FINDPW_MODIFYPW, or CHECKCOLLECT and CHECKISFAVORITE, so pick a constant by its value, not
 * its comment. Java inlines these compile-time constants, so changing a value means recompiling
 * every class that reads it.
 */
package com.dradera.mobile.CKzgrs.net;

/**
 * 网络请求地址url
 */

public class NetCommon {
    /**
     * 获取验证码
     */
    public static final String GETAUTHCODE = "Register/Step1";
    /**
     * 注册第一步，提交验证码
     */
    public static final String REGISTERONE = "Register/Step2";
    /**
     * 注册第二步，设置密码
     */
    public static final String REGISTERTWO = "Register/Step3";
    /**
     * 登录
     */
    public static final String LOGIN = "Home/Login";
    /**
     * 退出登录
     */
    public static final String LOGOUT = "Home/Logout";
    /**
     * 从H5同步登录信息
     */
    public static final String LOGIN_Sync = "Home/SyncLoginFromH5";

    /**
     * 获取最新版本信息
     */
    public static final String GET_LATEST_VERSION = "Download/GetLatestVersion";
    /**
     * 资金安全
     */
    public static final String GOLDEN = "MySafe/GetAccountInfo";
    /**
     * 我的保单-全部
     */
    public static final String ORDER_ALL = "MyPolicy/GetAll";
    /**
     * 我的保单总数
     */
    public static final String USER_INS_ALL_COUNT = "MyPolicy/GetPolicyCount";
    /**
     * 我的保单-搜索
     */
    public static final String ORDER_SERACH = "MyPolicy/SearchPolicy";
    /**
     * 保障中：effectiving
     */
    public static final String ORDER_SAFEGUARD = "MyPolicy/GetEffectivingPay";
    /**
     * 已到期：past
     */
    public static final String ORDER_PAST = "MyPolicy/GetOverOrCancelPay";
    /**
     * 获取用户投保人详情
     */
    public static final String USER_INFO = "MySafe/GetMyDetail";
    /**
     * 获取红包统计
     */
    public static final String RED_PACKAGE_COUNT = "MySafe/GetMyRedEnvelopeStat";
    /**
     * 获取我的红包
     */
    public static final String RED_PACKAGE = "MySafe/GetMyRedEnvelopeList";
    /**
     * 我的收藏列表
     */
    public static final String COLLECT = "MyFavorite/GetMyFavoriteList";

    /**
     * 发送短信的接口
     */
    public static final String SEND_NOTE = "MySafe/SendSms";
    /**
     * 绑定手机
     */
    public static final String BIND_MOBILE = "MySafe/AuthMobile";
    /**
     * 修改密码
     */
    public static final String UPDATE_PWD = "MySafe/ModifyPassword";
    /**
     * 获取用户信息
     */
    public static final String FINDPW_GETUSERINFO = "Retrieve/GetUserInfo";
    /**
     * 发送短信找回密码短信验证码
     */
    public static final String FINDPW_SENDSMS = "Retrieve/SendSMS";
    /**
     * 发送找回密码邮件
     */
    public static final String FINDPW_SENDEMAIL = "Retrieve/SendEmail";
    /**
     * 重新发送找回密码邮件
     */
    public static final String FINDPW_RESENDEMAIL = "Retrieve/ReSendEmail";
    /**
     * 校验短信验证码
     */
    public static final String FINDPW_CHECKMOBILECODE = "Retrieve/CheckMobileCode";
    /**
     * 修改密码
     */
    public static final String FINDPW_MODIFYPW = "Retrieve/ModifyPasswordByMobile";
    /**
     * 反馈意见
     */
    public static final String FEEDBACK = "MyFeedback/AddFeedback";


    /************************************保单信息详情**************************************/
    /**
     * 投保人信息-个人信息（我自己）
     */
    public static final String USER_INS_DETAILS = "MyPolicy/GetInsureDetail";
    /**
     * 我名下所有保障的保单信息
     */
    public static final String GET_CUR_PERSON_INS_LIST = "mypolicy/GetPolicyListByCardNum";
    /**
     * 启动页广告图
     */
    public static final String STARTUPIMAGE = "Home/StartUpImage";
    /**
     * 设置头像
     */
    public static final String UPLOAD_AVATAR = "MySafe/ModifyAvatar";
    /**
     * 资金安全，获取我的存管金和鼓励金总额
     */
    public static final String MONEY = "MySafe/GetMyWallet";
    /**
     * 用户中心个人头像滚动广告位
     */
    public static final String USER_BANNER = "MySafe/GetMemberAdvertisement";
    /**
     * 专题
     */
    public static final String GETADVERTISEMENTLIST = "home/SpecialSubjectList";
    /**
     * 查找保险服务
     */
    public static final String FINDPRODUCT = "Product/FindProduct";
    /**
     * 获取产品列表
     */
    public static final String GETPROLIST = "LongTail/Product/GetProductList";
    /**
     * 获取公司信息
     */
    public static final String GETCOMPANYINFOBYID = "Company/GetCompanyInfoById";
    /**
     * 获取分类信息
     */
    public static final String GETCATEGORYLIST = "LongTail/Product/GetCategoryList";
    /**
     * 获取产品详细信息
     */
    public static final String GETPRODETAILINFO = "Product/GetProuductDetailInfo";
    /**
     * 获取保费
     */
    public static final String GETCALCULATEPRICE = "Product/GetCalculatePrice";
    /**
     * 获取小贴士
     */
    public static final String GETHZINSTIPS = "ProductAssist/HzTips";
    /**
     * 投保须知
     */
    public static final String GETINSURECONDITION = "ProductAssist/InsureCondition";
    /**
     * 产品条款列表
     */
    public static final String GETCLAUSELIST = "ProductAssist/ClauseList";
    /**
     * 职业类型
     */
    public static final String GETJOBDETAIL = "ProductAssist/JobDetail";
    /**
     * 产品条款详情
     */
    public static final String GETCLAUSEDETAIL = "ProductAssist/ClauseDetail";
    /**
     * 收藏&取消
     */
    public static final String SUBMITCOLLECT = "productAssist/FavoriteOperate";
    /**
     * 用户是否收藏过此产品
     */
    public static final String CHECKCOLLECT = "productAssist/CheckIsFavorite";
    /**
     * 计划方案用户点评列表
     */
    public static final String GETCOMMENTLIST = "ProductAssist/CommentList";
    /**
     * 承保信息（投保时）
     */
    public static final String GETINSUREDETAIL = "Insure/GetInsureDetail";
    /**
     * 投保
     */
    public static final String SAVEINSURE = "Insure/SaveInsure";
    /**
     * 添加健康告知答案
     */
    public static final String ADDNOTIFYANSWER = "Product/AddNotifyAnswer";
    /**
     * 支付
     */
    public static final String PAYINSURE = "pay/PayInsure";
    /**
     * 获取用户可用红包列表
     */
    public static final String GETREDENVELOPELIST = "Pay/GetRedEnvelopeList";
    /**
     * 激活红包
     */
    public static final String ACT_RED_PACKAGE = "MySafe/ActivativeRedEnvelope";
    /**
     * 判断是否可用并激活红包
     */
    public static final String CHECKUSABLEANDACTIVATEREDENVELOPE = "Pay/CheckUsableAndActivateRedEnvelope";
    /**
     * 提交支付
     */
    public static final String SUBMITPAY = "Pay/SubmitPay";
    /**
     * 获取支付详情
     */
    public static final String GETPAYSUCCESSDATA = "Pay/GetPaySuccessData";

    /**
     * 获取项目类别
     */
    public static final String GETPROJECTTYPELIST = "project/GetProjectTypeList";
    /**
     * 获取项目列表
     */
    public static final String GETPROJECTLIST = "project/GetProjectList";
    /**
     * 获取项目详情
     */
    public static final String GETPROJECTDETAIL = "Project/GetProjectDetail";
    /**
     * 获取项目条款
     */
    public static final String GETPROJECTCLAUSELIST = "Project/GetProjectClauseList";
    /**
     * 获取项目收藏状态
     */
    public static final String CHECKISFAVORITE = "Project/CheckIsFavorite";
    /**
     * 项目收藏
     */
    public static final String FAVORITEOPERATE = "Project/FavoriteOperate";
    /**
     * 用户点评
     */
    public static final String GETPROJECTCOMMENT = "Project/GetProjectComment";
    /**
     * 小贴士
     */
    public static final String GETPROJECTHZTIPS = "Project/HzTips";
    /**
     * 常见问题
     */
    public static final String GETPROJECTCOMMONPROBLEM = "Project/GetProjectCommonProblem";


    /**
     * 添加联系人
     */
    public static final String ADD_CONTACT = "MyContacts/AddContact";
    /**
     * 修改联系人
     */
    public static final String EDIT_CONTACT = "MyContacts/UpdateContact";
    /**
     * 删除联系人
     */
    public static final String DEL_CONTACT = "MyContacts/RemoveContact";
    /**
     * 联系人列表
     */
    public static final String GET_CONTACT_LIST = "MyContacts/GetContactList";
    /**
     * 联系人详情
     */
    public static final String GET_CONTACT_DETAIL = "MyContacts/GetContactById";
    /**
     * 获取省份列表
     */
    public static final String GET_PROVINCE = "MyContacts/GetAllArea";
    /**
     * 证件类型
     */
    public static final String GET_CARD_TYPE = "MyContacts/GetIdentityTypeList";
    /**
     * 被保人和投保人关系
     */
    public static final String GET_GUANXI = "MyContacts/GetRelationShipList";
    /**
     * 获取联系人列表(接口购买)
     */
    public static final String GET_PERSON_LIST = "Security/GetSecurityPersonList";
    /**
     * 密码校验(接口继续购买)
     */
    public static final String CHECK_INENTITY = "MySafe/CheckPassword";

    /**
     * 启用家庭保障
     */
    public static final String ENABLEFAMILYASSISTANT = "Security/EnableFamilyAssistant";
    /**
     * 获取已有家庭成员列表
     */
    public static final String GETFAMILYMEMBERLIST = "Security/GetFamilyMemberList";
    /**
     * 获取家庭与投保人的关系列表，用于新增家庭成员
     */
    public static final String GETRELATIONSHIPLIST = "Security/GetRelationshipList";
    /**
     * 新增家庭成员
     */
    public static final String ADDFAMILYMEMBER = "Security/AddFamilyMember";
    /**
     * 安全指南（家庭保障首页底部）
     */
    public static final String GETSECURITYGUIDELIST = "Security/GetSecurityGuideList";
    /**
     * 健康告知地址
     */
    public static final String HEALTH_NOTIFY_URL = "http://api.m.insure.example/Notify/?productId=";

    /**
     * 根据姓名获取保单列表
     */
    public static final String GETPOLICYLISTBYCNAME = "mypolicy/GetPolicyListByCName";
    /**
     * 家庭保障电子保单PDF下载选项
     */
    public static final String DOWNPOLICYFILE = "PolicyDown/DownFile";
    /**
     * 删除保单
     */
    public static final String DELETEINSURE = "MyPolicy/DeleteInsure";

    /**
     * Sits under the MySafe segment next to RED_PACKAGE_COUNT, RED_PACKAGE and ACT_RED_PACKAGE,
     * but other red envelope paths use the Pay segment (GETREDENVELOPELIST,
     * CHECKUSABLEANDACTIVATEREDENVELOPE), so check the segment before reusing one for a related
     * call.
     */
    public static final String RED_PACKAGE_SOURCE = "MySafe/GetRedEnvelopeSource";

    /**
     * Starts a group of paths that all sit under the Adviser segment; the constant names say
     * COUNSELOR while the paths say Adviser, so search for both words when tracing a call.
     */
    public static final String BIND_COUNSELOR = "Adviser/BindAdviser";
    /**
     * A separate action from GETMYADVISERSIMPLE below, GetMyAdviser versus GetMyAdviserSimple, not
     * an alias of it.
     */
    public static final String GET_COUNSELOR = "Adviser/GetMyAdviser";
    /**
     * Kept apart from GETCOMMENTLIST and GETPROJECTCOMMENT, which belong to the ProductAssist and
     * Project segments; the wrappers in this package hand such constants straight to the AbsApi
     * request methods, so each must match its action exactly.
     */
    public static final String COUNSELOR_COMMENT_LIST = "Adviser/GetCommentList";
    /**
     * The action name is plural, GetServiceRecords, and has to be kept exactly as written.
     */
    public static final String COUNSELOR_SERVICE_RECORDS = "Adviser/GetServiceRecords";
    /**
     * The action is Grade even though the constant says SCORE, so search by Grade.
     */
    public static final String COUNSELOR_SCORE = "Adviser/Grade";
    /**
     * Uses the all-caps style without underscores, like the product constants, not the COUNSELOR_
     * prefix of its neighbours, yet it belongs to the same Adviser segment.
     */
    public static final String GETMYADVISERSIMPLE = "Adviser/GetMyAdviserSimple";

    /**
     * First of three MySafe paths that use the Evaluation wording; this one's action names a
     * contact evaluation status, while the next two form a list and detail pair.
     */
    public static final String GETCONTACTEVALUATIONSTATUS = "MySafe/GetContactEvaluationStatus";
    /**
     * Paired with GETEVALUATIONRPTDETAIL; both keep Rpt and the action casing exactly as written.
     */
    public static final String GETEVALUATIONRPTLIST = "MySafe/GetEvaluationRptList";
    /**
     * Detail counterpart of GETEVALUATIONRPTLIST under the same MySafe segment.
     */
    public static final String GETEVALUATIONRPTDETAIL = "MySafe/GetEvaluationRptDetail";
}
