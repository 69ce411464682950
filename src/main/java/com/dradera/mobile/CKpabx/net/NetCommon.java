/*
 * Holds server endpoint paths as string constants that the API classes pass to AbsApi's request
 * methods: CommonApi uses GET_LATEST_VERSION, and ProModuleApi uses the product, project, insure
 * and payment paths. Every value except HEALTH_NOTIFY_URL is a relative controller/action path
 * with no host and no leading slash. The class has no state and no methods. Each constant is a
 * compile-time string, so Java inlines it into the classes that read it, and changing one means
 * rebuilding those classes too.
 */
package com.dradera.mobile.CKpabx.net;

public class NetCommon {

    //获取启动页广告
    public static final String STARTUPIMAGE = "Home/StartUpImage";
    //获取安心列表
    public static final String GETPROLIST = "LongTail/Product/GetProductList";
    //获取保障类别
    public static final String GETCATEGORYLIST = "LongTail/Product/GetCategoryList";
    //获取公司详细信息
    public static final String GETCOMPANYINFOBYID = "Company/GetCompanyInfoById";
    //获取专题列表
    public static final String GETADVERTISEMENTLIST = "home/SpecialSubjectList";


    //获取条款详情
    public static final String GETCLAUSEDETAIL = "ProductAssist/ClauseDetail";
    //获取条款列表
    public static final String GETCLAUSELIST = "ProductAssist/ClauseList";
    //获取资费/资费率
    public static final String GETCALCULATEPRICE = "Product/GetCalculatePrice";
    //验证注册的手机号码
    public static final String GETAUTHCODE = "Register/Step1";
    //注册
    public static final String REGISTERONE = "Register/Step2";
    //验证码
    public static final String REGISTERTWO = "Register/Step3";
    //优家小贴士
    public static final String GETHZINSTIPS = "ProductAssist/HzTips";
    //获取投保条件
    public static final String GETINSURECONDITION = "ProductAssist/InsureCondition";
    //获取职业详情
    public static final String GETJOBDETAIL = "ProductAssist/JobDetail";
    //获取产品详情
    public static final String GETPRODETAILINFO = "Product/GetProuductDetailInfo";
    //获取评论
    public static final String GETCOMMENTLIST = "ProductAssist/CommentList";
    //一句话找产品
    public static final String FINDPRODUCT = "Product/FindProduct";
    //注销登录
    public static final String LOGOUT = "Home/Logout";
    //登录接口
    public static final String LOGIN = "Home/Login";
    //登录接口
    public static final String LOGIN_Sync = "Home/SyncLoginFromH5";
    /**
     * Feedback path without a comment of its own; like the other relative entries it has no
     * leading slash, so new entries should keep that form.
     */
    public static final String FEEDBACK = "MyFeedback/AddFeedback";
    //检测版本更新
    public static final String GET_LATEST_VERSION = "Download/GetLatestVersion";
    /**
     * Start of the MySafe account paths; each constant points at its own action and none shares a
     * value with another.
     */
    public static final String USER_BANNER = "MySafe/GetMemberAdvertisement";
    /**
     * Profile detail read, alongside USER_BANNER above and the wallet and account reads below.
     */
    public static final String USER_INFO = "MySafe/GetMyDetail";
    public static final String MONEY = "MySafe/GetMyWallet";
    /**
     * GOLDEN maps to GetAccountInfo and MONEY to GetMyWallet; the constant names don't follow the
     * action names, so search by value when looking for an endpoint.
     */
    public static final String GOLDEN = "MySafe/GetAccountInfo";
    /**
     * Checks the password through the same MySafe controller that UPDATE_PWD uses to change it.
     */
    public static final String CHECK_INENTITY = "MySafe/CheckPassword";
    //修改用户头像
    public static final String UPLOAD_AVATAR = "MySafe/ModifyAvatar";
    //修改用户密码
    public static final String UPDATE_PWD = "MySafe/ModifyPassword";
    //绑定手机号码
    public static final String BIND_MOBILE = "MySafe/AuthMobile";
    /**
     * Three red-envelope reads: list, statistics and source. ACT_RED_PACKAGE below activates
     * through MySafe, but ProModuleApi activates through CHECKUSABLEANDACTIVATEREDENVELOPE on the
     * Pay controller.
     */
    public static final String RED_PACKAGE = "MySafe/GetMyRedEnvelopeList";
    public static final String RED_PACKAGE_COUNT = "MySafe/GetMyRedEnvelopeStat";
    public static final String RED_PACKAGE_SOURCE = "MySafe/GetRedEnvelopeSource";
    //激活红包
    public static final String ACT_RED_PACKAGE = "MySafe/ActivativeRedEnvelope";
    //发送短信
    public static final String SEND_NOTE = "MySafe/SendSms";
    //获取紧急个人联系人
    public static final String GET_CONTACT_LIST = "MyContacts/GetContactList";
    //获取紧急联系人详情
    public static final String GET_CONTACT_DETAIL = "MyContacts/GetContactById";
    //获取国家地址（全国）
    public static final String GET_PROVINCE = "MyContacts/GetAllArea";
    //获取保单证件列表
    public static final String GET_CARD_TYPE = "MyContacts/GetIdentityTypeList";
    //获取亲属关系列表
    public static final String GET_GUANXI = "MyContacts/GetRelationShipList";
    //添加紧急联系人
    public static final String ADD_CONTACT = "MyContacts/AddContact";
    /**
     * Update counterpart of ADD_CONTACT; both sit under MyContacts with DEL_CONTACT.
     */
    public static final String EDIT_CONTACT = "MyContacts/UpdateContact";
    //删除联系人
    public static final String DEL_CONTACT = "MyContacts/RemoveContact";

    /**
     * Evaluation report paths under MySafe: a report list, a per-contact status and a single
     * report's detail.
     */
    public static final String GETEVALUATIONRPTLIST = "MySafe/GetEvaluationRptList";
    public static final String GETCONTACTEVALUATIONSTATUS = "MySafe/GetContactEvaluationStatus";
    public static final String GETEVALUATIONRPTDETAIL = "MySafe/GetEvaluationRptDetail";

    /**
     * Policy paths under MyPolicy with a capital M, while GETPOLICYLISTBYCNAME and
     * GET_CUR_PERSON_INS_LIST write the controller as lowercase mypolicy; keep each spelling as it
     * stands.
     */
    public static final String USER_INS_ALL_COUNT = "MyPolicy/GetPolicyCount";
    /**
     * Despite the ORDER_ prefix, these four point at MyPolicy actions: GetAll, GetEffectivingPay,
     * GetOverOrCancelPay and SearchPolicy.
     */
    public static final String ORDER_ALL = "MyPolicy/GetAll";
    public static final String ORDER_SAFEGUARD = "MyPolicy/GetEffectivingPay";
    public static final String ORDER_PAST = "MyPolicy/GetOverOrCancelPay";
    public static final String ORDER_SERACH = "MyPolicy/SearchPolicy";
    /**
     * Single-policy detail under MyPolicy; not the same as GETINSUREDETAIL, which uses the Insure
     * controller and is what ProModuleApi.getInsureDetail calls.
     */
    public static final String USER_INS_DETAILS = "MyPolicy/GetInsureDetail";

    //我的收藏
    public static final String COLLECT = "MyFavorite/GetMyFavoriteList";
    //删除保单
    public static final String DELETEINSURE = "MyPolicy/DeleteInsure";
    //验证修改密码（验证手机验证码）
    public static final String FINDPW_CHECKMOBILECODE = "Retrieve/CheckMobileCode";
    //验证修改密码（获取用户信息）
    public static final String FINDPW_GETUSERINFO = "Retrieve/GetUserInfo";
    //验证修改密码（通过邮箱修改密码）
    public static final String FINDPW_SENDEMAIL = "Retrieve/SendEmail";
    //验证修改密码（实时重发邮件）
    public static final String FINDPW_RESENDEMAIL = "Retrieve/ReSendEmail";
    //验证修改密码（发送短信）
    public static final String FINDPW_SENDSMS = "Retrieve/SendSMS";
    //验证修改密码（通过手机修改密码）
    public static final String FINDPW_MODIFYPW = "Retrieve/ModifyPasswordByMobile";
    //好评反馈
    public static final String ADDNOTIFYANSWER = "Product/AddNotifyAnswer";
    //获取保单
    public static final String GETPOLICYLISTBYCNAME = "mypolicy/GetPolicyListByCName";
    //收藏操作
    public static final String FAVORITEOPERATE = "Project/FavoriteOperate";
    //提交支付(保单支付提交)
    public static final String PAYINSURE = "pay/PayInsure";
    //获取专题类型列表
    public static final String GETPROJECTTYPELIST = "project/GetProjectTypeList";
    //新版保险投保
    //保单明细页面
    public static final String GETINSUREDETAIL = "Insure/GetInsureDetail";
    // 保存投保信息
    public static final String SAVEINSURE = "Insure/SaveInsure";
    // 获取支付成功页面的相关数据
    public static final String GETPAYSUCCESSDATA = "Pay/GetPaySuccessData";
    // 获取安心专题列表
    public static final String GETPROJECTLIST = "project/GetProjectList";
    // 获取专题详情
    public static final String GETPROJECTDETAIL = "Project/GetProjectDetail";
    // 查询专题保障内容
    public static final String GETPROJECTCLAUSELIST = "Project/GetProjectClauseList";
    // 产品收藏
    public static final String SUBMITCOLLECT = "productAssist/FavoriteOperate";
    // 产品收藏查询
    public static final String CHECKCOLLECT = "productAssist/CheckIsFavorite";
    // 专题收藏查询
    public static final String CHECKISFAVORITE = "Project/CheckIsFavorite";
    // 专题用户评论
    public static final String GETPROJECTCOMMENT = "Project/GetProjectComment";
    // 专题小帖士
    public static final String GETPROJECTHZTIPS = "Project/HzTips";
    // 专题常见问题
    public static final String GETPROJECTCOMMONPROBLEM = "Project/GetProjectCommonProblem";
    // 获取家人列表
    public static final String GETFAMILYMEMBERLIST = "Security/GetFamilyMemberList";
    // 获取亲属关系列表
    public static final String GETRELATIONSHIPLIST = "Security/GetRelationshipList";
    // 添加家人
    public static final String ADDFAMILYMEMBER = "Security/AddFamilyMember";
    // 开启家人
    public static final String ENABLEFAMILYASSISTANT = "Security/EnableFamilyAssistant";
    // 获取安全守护各个保助列表
    public static final String GETSECURITYGUIDELIST = "Security/GetSecurityGuideList";
    //检查并激活红包
    public static final String CHECKUSABLEANDACTIVATEREDENVELOPE = "Pay/CheckUsableAndActivateRedEnvelope";
    //查询可用红包
    public static final String GETREDENVELOPELIST = "Pay/GetRedEnvelopeList";
   //提交支付
    public static final String SUBMITPAY = "Pay/SubmitPay";

    //获取顾问
    public static final String GET_COUNSELOR = "Adviser/GetMyAdviser";
    //绑定顾问
    public static final String BIND_COUNSELOR = "Adviser/BindAdviser";
    //顾问评分
    public static final String COUNSELOR_SCORE = "Adviser/Grade";
    //顾问评论列表
    public static final String COUNSELOR_COMMENT_LIST = "Adviser/GetCommentList";
    //顾问服务记录
    public static final String COUNSELOR_SERVICE_RECORDS = "Adviser/GetServiceRecords";
    //获取顾问简单信息
    public static final String GETMYADVISERSIMPLE = "Adviser/GetMyAdviserSimple";


    //根据证件号获取保单列表
    public static final String GET_CUR_PERSON_INS_LIST = "mypolicy/GetPolicyListByCardNum";
    //获取安全守护人员列表
    public static final String GET_PERSON_LIST = "Security/GetSecurityPersonList";

    /**
     * The only absolute URL here, and it ends with an empty productId parameter, so the caller
     * appends the id directly; appending 42 gives a URL ending in productId=42.
     */
    public static final String HEALTH_NOTIFY_URL = "http://api.example/Notify/?productId=";

    //下载文件
    public static final String DOWNPOLICYFILE = "PolicyDown/DownFile";




}
