/*
 * Collects string names shared across the app: storage keys such as TOKEN, which HeaderInterceptor
 * reads from MMKV; request parameter names; and HEADER_TOKEN, the header that interceptor sets. It
 * holds only constants and has no state or methods, so changing a value changes the name that
 * every user of it sends or reads.
 */
package com.velvirex.redframe.constant;

/**
 * ORDER_TYPE and TYPE both hold "type", so they name the same parameter. These are compile-time
 * String constants that Java copies into each class using them, so a changed value needs those
 * classes recompiled too. Data saved under an old storage key is not found again after that key's
 * string changes.
 */
public class KeyConstant {
    /**
     * 是否同意了政策
     */
    public static final String IS_LOGIN = "isLogin";
    /**
     * 角色
     */
    public static final String ROLE = "role";
    /**
     * 角色 BUASINPESS 商家 EMPLOYEE 员工 TEAM 队长 PARTNER企业合伙人
     */
    public static final String ROLE_TYPE = "roleType";
    /**
     * 登录Token
     */
    public static final String TOKEN = "token";
    /**
     * 绑定关联关系编码
     */
    public static final String RELEVANCE_CODE = "userNum";
    /**
     * 参数页码
     */
    public static final String PAGE = "pageNum";
    /**
     * 参数每页条数
     */
    public static final  String PAGE_SIZE = "pageSize";
    /**
     * 二级页面 标题
     */
    public static final  String AREA = "area";
    /**
     *  参数 类型(订单类型：0真实 1刷单 2半真半假，充值类型 1 余额 2咪豆)
     */

    public static final String ORDER_TYPE = "type";
    /**
     * 类型
     */
    public static final String TYPE = "type";
    /**
     *  咪豆套餐ID
     */
    public static final String RECHARGE_GROUP_ID = "packageTemplateId";
    /**
     * 支付方式 1支付宝 2微信 3USDT
     */
    public static final String PAY_TYPE = "payWay";
    /**
     * 手机号
     */
    public static final String PHONE = "phoneNumber";
    /**
     * 咪豆充值开始时间
     */
    public static final    String START_TIME = "startTime";
    /**
     * 咪豆充值结束时间
     */
    public static final      String END_TIME = "endTime";
    /**
     * 关键字
     */
    public static final    String KEY_WORD = "keyWord";
    /**
     * 登录密码
     */
    public static final String LOGIN_PWD = "password";
    /**
     * 旧密码
     */
    public static final  String OLD_PWD = "beforePassword";
    /**
     * 登录账号
     */
    public static final    String LOGIN_NAME = "loginName";
    /**
     * 用户名
     */
    public static final      String USER_NAME = "userName";

    /**
     * 绑定、替换码
     */
    public static final      String INVITE_CODE = "invitationCode";
    /**
     * 扣款单号
     */
    public static final    String ORDER_ID = "orderNo";
    /**
     * 短信验证码
     */
    public static final      String SMSCODE = "smsCode";
    /**
     * 团队状态 NO -待激活 ACTIVATE-已激活 DIE-已死亡
     */
    public static final  String TASK_STATUS = "taskStatus";
    /**
     * 任务ID
     */
    public static final   String TASK_ID = "taskId";
    /**
     * 验证码头
     */
    public static final  String HEADER_TOKEN = "Authorization";
    /**
     * 用户ID
     */
    public static final  String USER_ID = "userId";

    /**
     * TEAM_ID has no description; its value is the name "teamId", and nothing here links it to
     * USER_ID.
     */
    public static final  String TEAM_ID = "teamId";
    /**
     * 头像
     */
    public static final  String AVATAR_URL = "avatar";
    /**
     *  性别
     */
    public static final  String SEX = "sex";
    /**
     *  用户昵称
     */
    public static final  String NICKNAME = "nickName";
    /**
     * 消息id
     */
    public static final  String NOTICE_ID = "noticeId";

}
