/*
 * Collects the constants that senders and receivers must agree on exactly: broadcast action names,
 * intent extra and bundle keys, numeric status, filter and payment codes, fixed remote page
 * addresses, and the value used to reset the saved session. None of it holds logic; each value
 * matters only because other code matches it exactly. DraderaBaseActivity, for example, broadcasts
 * ACTION_LOGIN_IS_SUCCESS after a login and writes DEFAULT_SESSION whenever it drops the current
 * session.
 */
package com.dradera.mobile.CKpabx.base;

public class ConstantValue {

    /**
     * Action strings for broadcasts and intents. A receiver matches only the exact string, so a
     * sender and its filter must both use the same constant, never a copied literal. Some values
     * carry a package prefix and some are bare; only the full string value decides a match.
     */
    public interface IntentAction {
        public static final String ACTION_LEFT_MENU_OPEN = "action_left_menu_open";
        public static final String ACTION_SAVE_INSURE_SUCCESS = "com.dradera.mobile.ACTION_SAVE_INSURE_SUCCESS";
        public static final String ACTION_UPDATE_COLLECT_STATE = "com.dradera.mobile.ACTION_UPDATE_COLLECT_STATE";
        //更新用户信息
        public static final String ACTION_UPDATE_USER_INFO = "com.dradera.mobile.ACTION_UPDATE_USER_INFO";
        //更新用户信息成功
        public static final String ACTION_UPDATE_USER_INFO_SUCCESS = "com.dradera.mobile.ACTION_UPDATE_USER_INFO_SUCCESS";
        public static final String ACTION_CONTACT_ADD = "action_contact_add";
        public static final String ACTION_UPGRADE = "com.dradera.mobile.ACTION_UPGRADE";
    }

    public static final String YOU = "user0000001";

    /**
     * Sex codes are strings, "1" and "0", not ints. The matching display labels MAN and WOMAN sit
     * at the end of the class.
     */
    public static final String MAN_CODE = "1";
    public static final String WOMAN_CODE = "0";
    public static final int DEFAULT_VALUE = -1;
    //用户编号
    public static final String USERID = "userid";
    public static final int DEFAULT_USER_ID = -1;
    //search 类型
    public static final String TYPE = "type";
    public static final int NAME_SIZE = 5;
    public static String INSURENUM = "insureNum";
    /**
     * Product filter codes are neither contiguous nor in declaration order (1, 3, 2, 7, 10).
     * Compare against the constants themselves and never derive one from another or use them as
     * indexes.
     */
    public static final int PRO_FILTER_TYPE_ACCI = 1;
    public static final int PRO_FILTER_TYPE_HEALTH = 3;
    public static final int PRO_FILTER_TYPE_TRAVEL = 2;
    public static final int PRO_FILTER_TYPE_LIFE = 7;
    public static final int PRO_FILTER_TYPE_HOMEOWNER = 10;

    /**
     * The value starts and ends with a slash, so it fits between a storage root and a file name
     * without adding separators.
     */
    public static final String FILE_DIR = "/DraderaDownload/";
    public static final String SHARE_COMPANY_URL = "http://images.insurer.example/short/hzh5/icon/logo1140.png";
    public static final String REDIRECT_URL = "http://www.sina.com";
    /**
     * One comma-separated string with no spaces. Add or drop an entry by editing the list, keeping
     * commas as the only separators.
     */
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
    public static final String APPID = "1";
    public static final String LT_APPID = "101";
    public static final String QQ_KEY = "YOUR_QQ_APP_ID";
    public static final String WX_KEY = "YOUR_WX_APP_ID";
    public static final String SINA_KEY = "YOUR_SINA_APP_KEY";
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";

    /**
     * Intent extra keys. The sending and receiving screens must write and read under the same
     * constant; changing a value on one side only makes the other side's get call return null or
     * its default.
     */
    public static final String PLAN_ID = "plan_id";
    public static final String PRO_ID = "pro_id";
    public static final String INTENT_TITLE = "intent_title";
    public static final String INTENT_DATA = "intent_data";
    public static final String INTENT_FLAG = "intent_flag";
    public static final String INTENT_EMAIL = "intent_email";
    public static final String INTENT_CARD_NUMBER = "intent_card_number";
    public static final String INTENT_DATA2 = "intent_data2";
    public static final String INTENT_IS_URL = "is_url";
    public static final String FOCU_PUBLIC_NO = "http://m.insurer.example/about/weixin.html";
    public static final String FLAG_LOGIN = "flag_login";
    public static final String FLAG_BIND_MOBILE_SUCCESS = "flag_bind_mobile_success";

    /**
     * Local broadcast actions kept outside IntentAction. DraderaBaseActivity sends
     * ACTION_LOGIN_IS_SUCCESS after a successful login.
     */
    public static final String ACTION_LOGIN_IS_SUCCESS = "action_login_is_success";
    public static final String ACTION_LOGOUT = "action_logout";
    public static final String ACTION_CONTACT_REFRESH = "action_contact_refresh";
    /**
     * DraderaBaseActivity writes this into the saved session on a logout broadcast and before
     * every login request. It therefore marks "no live session" until a login reply stores a real
     * one.
     */
    public static final String DEFAULT_SESSION = "12345";

    public static final String ADD_PERSON = "add_person";
    public static final String PERSON_POSITION = "person_position";

    //是否绑定手机号
    public static final String BIND_MOBILE = "isBindMobile";
    //红包
    public static int RED_PACKAGE_STATE_UNUSED = 0;
    /**
     * Red package states have gaps: 0, 2, 4, 5 and 6 are named here, and 1 and 3 have no constant.
     */
    public static int RED_PACKAGE_STATE_YESUSED = 2;
    //状态码4：过期
    public static int RED_PACKAGE_STATE_PASTDUE = 4;
    // 状态码5：锁定
    public static int RED_PACKAGE_STATE_LOCK = 5;
    public static int RED_PACKAGE_STATE_DEPRECATED = 6;
    // 订单状态
    public static final int UN_PAY = 1;
    /**
     * Order states run 1 to 4 with no gaps, from UN_PAY first to INVALID last.
     */
    public static final int OK_PAY = 2;
    public static final int PROTECT = 3;
    public static final int INVALID = 4;
    //支付方式
    public static final int PAY_WAY_BY_ALIPAY = 1;
    /**
     * Payment codes are 1, 12 and 8, which is not a sequence, so always match them by constant.
     */
    public static final int PAY_WAY_BY_WX = 12;
    public static final int PAY_WAY_BY_SERIAL = 8; //串联

    /**
     * 产品保障指标
     */
    public final static String ZHONGHE_SCORE = "synthesizeScore";
    public final static String SERVICE_SCORE = "serviceScore";
    public final static String PROFESSION_SCORE = "professionScore";
    public final static String RESPONSE_SCORE = "responseScore";
    /**
     * Fixed remote page addresses. H5_PRIVILEGE ends in "level=", so a level value has to be
     * appended. H5_CUSTOMIZATION, H5_APPOINTMENTBYMOBILE and ORDER_COUNSELOR hold the same
     * address, as do FOCU_PUBLIC_NO and H5_GZHZWXGZH; they are separate strings, so changing one
     * leaves the others untouched.
     */
    public static final String H5_MYREPORT = "http://m.insurer.example/Evaluation/EvaluationList";
    public static final String H5_COLLECTLIST = "http://m.insurer.example/longtailApp/LTMySafe/FavoriteList";
    public static final String H5_PRIVILEGE = "http://m.insurer.example/Member/Privilege?level=";
    public static final String H5_BAOXIANXUQIUPINGCE = "http://m.insurer.example/baoxianxuqiupingce/";
    public static final String GUARANTEE_TEST_URL = "http://m.insurer.example/appsso?type=1";
    public static final String H5_LOGIN = "http://m.insurer.example/LongTailApp/LTAccount/signin/";
    public static final String H5_CUSTOMIZATION = "http://m.insurer.example/AppointmentByMobile";
    public static final String H5_APPOINTMENTBYMOBILE = "http://m.insurer.example/AppointmentByMobile";
    public static final String H5_CONTACTLIST = "http://m.insurer.example/myinformation/regularContact/list";
    public static final String H5_PAYSUCCESS = "http://m.insurer.example/LongTailApp/LTproduct/paySuccess?bsid=bsid";
    public static final String H5_POLICYLIST = "http://m.insurer.example/longtailApp/LTMySafe/PolicyList";
    public static final String H5_POLICYQUERY = "http://m.insurer.example/insure/policyquery/";
    public static final String H5_SERVER_CLAUSE = "http://m.insurer.example/Protocol";
    public static final String H5_GZHZWXGZH = "http://m.insurer.example/about/weixin.html";
    public static final String H5_HELP = "http://m.insurer.example/help";
    public static final String H5_HZ_INTRODUCE = "http://m.insurer.example/about/about-about.html";
    public static final String H5_CONTACT_HZ = "http://m.insurer.example/about/contact.html";
    public static final String H5_ABOUT = "http://m.insurer.example/LongTailApp/LTHome/About";
    public static final String H5_USERINFO = "http://m.insurer.example/myinformation/";
    public static final String H5_FORGETPWD = "http://m.insurer.example/retrieve/";
    public static final String H5_REGISTERNOW = "http://m.insurer.example/register/";
    public static final String H5_HZPURSE = "http://m.insurer.example/myaccount/";
    public static final String H5_CLAIMS = "http://m.insurer.example/claims/";
    public static final String H5_TOUBAO = "http://m.insurer.example/longtailApp/LTProduct/Insure?prodId=产品ID&planId=计划ID ";
    public static final String H5_PROJECTDETAIL = "http://m.insurer.example/LongTailApp/LTproduct/detail?planId=计划ID&prodId=产品ID";
    //预约顾问
    public final static String ORDER_COUNSELOR = "http://m.insurer.example/AppointmentByMobile";

    /**
     * 顾问信息
     */
    //是否显示顾问信息布局
    public final static String SHOW_COUNSELOR_URL = "showCounselorUrl";
    //顾问姓名
    public final static String COUNSELOR_NAME = "counselor_name";
    //顾问工号
    public final static String COUNSELOR_NO = "counselor_NO";
    //顾问电话
    public final static String COUNSELOR_TEL = "counselorTel";
    //顾问图片
    public final static String COUNSELOR_PHOTO = "photoImage";
    //顾问在线沟通
    public final static String COUNSELOR_CHAT_URL = "chatUrl";

    /**
     * 顾问评论
     */
    public final static String COUNSELOR_BINDTIME = "bindTime";
    /**
     * Keys for the counselor comment fields, used alongside the counselor info keys above.
     */
    public final static String COUNSELOR_COMMENT = "comment";
    public final static String COUNSELOR_SERVICE_DAYS = "serviceDays";

    public final static String COUNSELOR_SERVICE_IDEA = "serviceIdea";

    /**
     * Mode codes for the contact input screen, 1 to add and 2 to edit, passed under the
     * INPUT_CONTACT_ACTION key.
     */
    public static final int INPUT_CONTACT_ACTION_ADD = 1;
    public static final int INPUT_CONTACT_ACTION_EDIT = 2;
    public static final String INPUT_CONTACT_ACTION = "input_contact_action";

    /**
     * Paging parameter names. The values are exact field names, so their case must be kept.
     */
    public static final String PAGESIZE = "pageSize";
    public static final String PAGEINDEX = "pageIndex";

    public static final String BRO_CLOSE_SLID = "bro_close_slid";
    /**
     * Display label paired with WOMAN_CODE; MAN below pairs with MAN_CODE.
     */
    public static final String WOMAN = "女";

    public static final String MAN = "男";


}
