/*
 * Gathers app-wide constants in one holder: the permission scope and keys for the QQ, WX and SINA
 * integrations, intent extra names, local broadcast actions, H5 page URLs, and numeric codes for
 * product filters, policy states, payment channels and red packet states. Nothing here runs logic;
 * other classes only read these fields, and DraderaBaseActivity uses DEFAULT_SESSION and
 * ACTION_LOGIN_IS_SUCCESS when logging in and out. Most fields are compile-time constants, but
 * INSURENUM and the red packet states are plain static fields that any code can reassign.
 */
package com.dradera.mobile.CKzgrs.base;

/**
 * Because the final String and int fields are compile-time constants, Java copies their values
 * into every class that reads them, so changing one means rebuilding those callers as well.
 */
public class ConstantValue {
    /**
     * Comma-separated scope list with no spaces; the last piece has no trailing comma, so a new
     * scope added at the end needs a leading comma.
     */
    public static final String SCOPE = "email,direct_messages_read,direct_messages_write,"
            + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
            + "follow_app_official_microblog," + "invitation_write";
    public static final String REDIRECT_URL = "http://www.sina.com";
    public static final String QQ_KEY = "YOUR_QQ_APP_ID";
    public static final String WX_KEY = "YOUR_WX_APP_ID";
    public static final String SINA_KEY = "YOUR_SINA_APP_KEY";

    public static final String SHARE_COMPANY_URL = "http://images.insurer.example/short/hzh5/icon/logo1140.png";
    public static final String FLAG_BIND_MOBILE_SUCCESS = "flag_bind_mobile_success";

    public static final String FLAG_LOGIN = "flag_login";
    public static final String BIND_MOBILE = "isBindMobile";
    public static final String TYPE = "type";
    /**
     * Gender codes pair with the labels below: MAN_CODE "1" goes with MAN and WOMAN_CODE "0" with
     * WOMAN; they are strings, so compare them with equals, not as numbers.
     */
    public static final String MAN_CODE = "1";

    public static final String WOMAN_CODE = "0";
    public static final String MAN = "男";
    public static final String WOMAN = "女";
    public static final int NAME_SIZE = 5;

    /**
     * Written as the session before every login request and whenever the forced-logout broadcast
     * arrives in DraderaBaseActivity, so it marks a session with no logged-in user;
     * DEFAULT_USER_ID uses the same -1 as DEFAULT_VALUE below.
     */
    public static final String DEFAULT_SESSION = "12345";
    public static final int DEFAULT_USER_ID = -1;

    public static final String YOU = "YOUR_ACCOUNT_KEY";
    public static final String SECRET_KEY= "YOUR_SECRET_KEY";
    public static final String APPID = "1";
    public static final String LT_APPID = "101";

    public static final String ORDER_COUNSELOR = "http://m.insurer.example/AppointmentByMobile";

    public static final String GUARANTEE_TEST_URL = "http://m.insurer.example/appsso?type=1";

    /*下载目录*/
    public static final String FILE_DIR = "/DraderaDownload/";

    /**********************************
     * intent传值
     ********************************************************/
    public static final String INTENT_DATA = "intent_data";
    public static final String INTENT_DATA2 = "intent_data2";

    public static final String PERSON_POSITION = "person_position";

    /**
     * 给定默认值，在数据为空时判断用
     */
    public static final int DEFAULT_VALUE = -1;

    /******************************
     * 默认保单编号
     ***************************************/
    public static String INSURENUM = "insureNum";
    /**
     * Same text as H5_GZHZWXGZH further down.
     */
    public static final String FOCU_PUBLIC_NO = "http://m.insurer.example/about/weixin.html";

    /****************************
     * H5 页面跳转
     **********************************************/
    public static final String H5_HELP = "http://m.insurer.example/help";
    public static final String H5_ABOUT = "http://m.insurer.example/LongTailApp/LTHome/About";
    public static final String H5_LOGIN = "http://m.insurer.example/LongTailApp/LTAccount/signin/";
    public static final String H5_USERINFO = "http://m.insurer.example/myinformation/";
    public static final String H5_POLICYLIST = "http://m.insurer.example/longtailApp/LTMySafe/PolicyList";
    public static final String H5_MYREPORT = "http://m.insurer.example/Evaluation/EvaluationList";
    public static final String H5_COLLECTLIST = "http://m.insurer.example/longtailApp/LTMySafe/FavoriteList";
    public static final String H5_CONTACTLIST = "http://m.insurer.example/myinformation/regularContact/list";
    public static final String H5_HZPURSE = "http://m.insurer.example/myaccount/";
    public static final String H5_REGISTERNOW = "http://m.insurer.example/register/";
    public static final String H5_FORGETPWD = "http://m.insurer.example/retrieve/";
    /**
     * The query carries literal plan-ID and product-ID tokens rather than values; H5_TOUBAO
     * carries the same two tokens with prodId first, and H5_PAYSUCCESS carries a literal bsid
     * token.
     */
    public static final String H5_PROJECTDETAIL = "http://m.insurer.example/LongTailApp/LTproduct/detail?planId=计划ID&prodId=产品ID";
    public static final String H5_TOUBAO = "http://m.insurer.example/longtailApp/LTProduct/Insure?prodId=产品ID&planId=计划ID ";
    public static final String H5_PAYSUCCESS = "http://m.insurer.example/LongTailApp/LTproduct/paySuccess?bsid=bsid";
    public static final String H5_BAOXIANXUQIUPINGCE = "http://m.insurer.example/baoxianxuqiupingce/";
    public static final String H5_GZHZWXGZH = "http://m.insurer.example/about/weixin.html";
    /*关于 - 公司介绍*/
    public static final String H5_HZ_INTRODUCE = "http://m.insurer.example/about/about-about.html";
    /*关于 - 服务条款*/
    public static final String H5_SERVER_CLAUSE = "http://m.insurer.example/Protocol";
    /*关于 - 联系我们*/
    public static final String H5_CONTACT_HZ = "http://m.insurer.example/about/contact.html";
    /*理赔服务*/
    public static final String H5_CLAIMS = "http://m.insurer.example/claims/";
    //保单查询
    public static final String H5_POLICYQUERY = "http://m.insurer.example/insure/policyquery/";

    public static final String INTENT_IS_URL = "is_url";

    // 网页title
    public static final String INTENT_TITLE = "intent_title";

    /*计划详情页参数*/
    public static final String PRO_ID = "pro_id";
    public static final String PLAN_ID = "plan_id";

    /*产品筛选类型*/
    public static final int PRO_FILTER_TYPE_ACCI = 1;

    /**
     * Filter codes are not consecutive (ACCI 1, TRAVEL 2, HEALTH 3, LIFE 7, HOMEOWNER 10), so they
     * can't serve as array indexes or a range.
     */
    public static final int PRO_FILTER_TYPE_TRAVEL = 2;

    public static final int PRO_FILTER_TYPE_HEALTH = 3;

    public static final int PRO_FILTER_TYPE_HOMEOWNER = 10;

    public static final int PRO_FILTER_TYPE_LIFE = 7;


    public static final String INTENT_EMAIL = "intent_email";
    public static final String INTENT_FLAG = "intent_flag";
    public static final String INTENT_CARD_NUMBER = "intent_card_number";

    /*------------新建联系人，修改联系人 数据-------------*/
    public static final int INPUT_CONTACT_ACTION_ADD = 1;//操作类型是新建联系人
    public static final int INPUT_CONTACT_ACTION_EDIT = 2;//操作类型是修改联系人
    /**
     * Extra name that goes with the ADD (1) and EDIT (2) codes above.
     */
    public static final String INPUT_CONTACT_ACTION = "input_contact_action";//操作类型


    /*------------红包状态-------------*/
    public static  int RED_PACKAGE_STATE_UNUSED = 0;
    /**
     * Like UNUSED above, these red packet states are not final: the values 0, 2, 4, 5, 6 skip 1
     * and 3, and any code may reassign them at runtime, after which every reader sees the new
     * number.
     */
    public static  int RED_PACKAGE_STATE_YESUSED = 2;
    public static  int RED_PACKAGE_STATE_PASTDUE = 4;
    public static  int RED_PACKAGE_STATE_LOCK= 5;
    public static  int RED_PACKAGE_STATE_DEPRECATED = 6;

    /**
     * Policy status codes form the contiguous range 1 to 4; there is no 0.
     */
    public static final int UN_PAY = 1;//待支付
    public static final int OK_PAY = 2;//已支付
    public static final int PROTECT = 3;//保障中
    public static final int INVALID = 4;//失效

    //****************************************************支付渠道*******************************************************//
    public static final int PAY_WAY_BY_ALIPAY = 1;//"支付宝"支付
    /**
     * Payment channel codes are sparse (ALIPAY 1, SERIAL 8, WX 12), so compare against these names
     * instead of assuming a sequence.
     */
    public static final int PAY_WAY_BY_WX = 12;//"微信";
    public static final int PAY_WAY_BY_SERIAL = 8;//"FM"丰民支付,分期支付。




    /**
     * ZHONGHE_SCORE maps to the key synthesizeScore, so the constant name and the key differ.
     */
    public static final String SERVICE_SCORE = "serviceScore";
    public static final String RESPONSE_SCORE = "responseScore";
    public static final String PROFESSION_SCORE = "professionScore";
    public static final String ZHONGHE_SCORE = "synthesizeScore";

    /*****************************
     * 广播ACTION
     **************************************************/
    public static final String BRO_CLOSE_SLID = "bro_close_slid";

    // 页码
    public static final String PAGEINDEX = "pageIndex";

    // 页大小
    public static final String PAGESIZE = "pageSize";
    /*****
     *消息说明
     *****/
    //重新刷新联系人列表
    public static final String ACTION_CONTACT_REFRESH = "action_contact_refresh";
    //登陆成功
    public static final String ACTION_LOGIN_IS_SUCCESS = "action_login_is_success";
    //登出
    public static final String ACTION_LOGOUT = "action_logout";

    //预约服务页
    public static final String H5_APPOINTMENTBYMOBILE = "http://m.insurer.example/AppointmentByMobile";
    public static final String ADD_PERSON = "add_person";
    /**
     * Ends with an empty level= parameter, so a level value has to be appended before the URL is
     * used.
     */
    public static final String H5_PRIVILEGE = "http://m.insurer.example/Member/Privilege?level=";

    /**
     * Alias of H5_APPOINTMENTBYMOBILE, whose text also equals ORDER_COUNSELOR; editing that
     * constant changes this alias but not ORDER_COUNSELOR.
     */
    public static final String H5_CUSTOMIZATION = H5_APPOINTMENTBYMOBILE;

    /*咨询专员信息*/
    //咨询专员联系方式
    public static final String COUNSELOR_TEL = "counselorTel";

    //咨询专员名字
    public static final String COUNSELOR_NAME = "counselor_name";
    /**
     * Unlike the other counselor keys this one mixes case; key lookups are case-sensitive, so it
     * must be used exactly as written.
     */
    public static final String COUNSELOR_NO = "counselor_NO";
    //咨询专员服务天数
    public static final String COUNSELOR_SERVICE_DAYS = "serviceDays";
    //咨询专员服务想法
    public static final String COUNSELOR_SERVICE_IDEA = "serviceIdea";
    //咨询专员头像
    public static final String COUNSELOR_PHOTO = "photoImage";
    //咨询专员聊天页面
    public static final String COUNSELOR_CHAT_URL = "chatUrl";
    //是否显示专员
    public static final String SHOW_COUNSELOR_URL = "showCounselorUrl";
    public static final String COUNSELOR_BINDTIME = "bindTime";
    public static final String COUNSELOR_COMMENT = "comment";

    /**
     * Interface fields are implicitly public, static and final; the first five actions carry the
     * package prefix, while ACTION_CONTACT_ADD and ACTION_LEFT_MENU_OPEN do not.
     */
    public static interface IntentAction {
        /**
         * 个人资料更新成功通知
         */
        public final static String ACTION_UPDATE_USER_INFO_SUCCESS = "com.dradera.mobile.ACTION_UPDATE_USER_INFO_SUCCESS";
        /**
         * 子控件收藏状态改变通知
         */
        public final static String ACTION_UPDATE_COLLECT_STATE = "com.dradera.mobile.ACTION_UPDATE_COLLECT_STATE";
        /**
         * 个人资料界面数据更新通知
         */
        public final static String ACTION_UPDATE_USER_INFO = "com.dradera.mobile.ACTION_UPDATE_USER_INFO";
        /**
         * 保存保单成功通知
         */
        public final static String ACTION_SAVE_INSURE_SUCCESS = "com.dradera.mobile.ACTION_SAVE_INSURE_SUCCESS";
        /**
         * 升级通知
         */
        public final static String ACTION_UPGRADE = "com.dradera.mobile.ACTION_UPGRADE";

        /**
         * 添加联系人
         */
        public final static String ACTION_CONTACT_ADD = "action_contact_add";
        /**
         * 左滑动菜单弹出
         */
        public final static String ACTION_LEFT_MENU_OPEN = "action_left_menu_open";
    }
}
