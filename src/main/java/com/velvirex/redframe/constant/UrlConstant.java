/*
 * Gathers the server locations the app talks to: a base API address, an image server base, three
 * absolute H5 page addresses and many relative endpoint paths. The relative paths have no leading
 * slash and BASE_URL ends with one, so plain concatenation of the two yields a single separator.
 * Many task and order paths have a counterpart under unionTask or unionOrder, such as task/detail
 * and unionTask/detail. When one flow's endpoint changes, check its counterpart.
 */
package com.velvirex.redframe.constant;

/**
 * Holds only constants, with no methods or state. The H5 entries are full addresses and are not
 * joined to BASE_URL. As compile-time String literals, the values are copied into each class that
 * uses them, so changing one means recompiling those classes and not just this one.
 */
public class UrlConstant {
    /**
     * 基础服务器地址
     */
    public static final String BASE_URL = "https://203.0.113.10:8081/api/";
    /**
     * 基础图对象  照片服务器
     */
    public static final String BASE_IMG_URL = "http://img.app-host.example/";
    /**
     * Holds only the scheme text, which is also the leading text of BASE_URL, BASE_IMG_URL and
     * every H5 constant; it is not an address itself.
     */
    public static final String BASE_IMG_KEYWORD = "http";
    /**
     * 用户注册流程
     */
    public static final String USER_REGIST_NOTICE_H5 = "http://www.app-host.example/userNotice.html";
    /**
     * 关联说明 H5
     */
    public static final String RELEVANCE_RULE_H5 = "http://www.app-host.example/rulesrules-cloud.html";
    /**
     * 合伙人说明 H5
     */
    public static final String PARTNER_RULE_H5 = "http://www.app-host.example/rulesrules-partner.html";

    /**
     * 用户注册
     */
    public static final String REGIST = "user/register";
    /**
     * Unlike every other endpoint path here, it ends with a slash, so text appended directly
     * becomes an extra path segment. Appending a value that starts with a slash would produce a
     * double slash.
     */
    public static final String PARTNER_INFO = "user/partner/";
    /**
     * 用户登录
     */
    public static final String LOGIN = "user/login";
    /**
     * 发送验证码
     */
    public static final String SEND_SMSCODE = "user/sendSmsCode";
    /**
     * 获取用户信息
     */
    public static final String USER_INFO = "user/info";
    /**
     * 提现
     */
    public static final String WITHDRAW = "user/applyExtract";
    /**
     * 找回密码
     */
    public static final String FORGET_PWD = "user/forgetPassword";
    /**
     * 修改密码
     */
    public static final String UPDATE_PWD = "user/resetPassword";
    /**
     * 更新用戶提現賬戶
     */
    public static final String UPDATE_EXTRACT_ACCOUNT = "user/replaceExtractAccount";
    /**
     * 充值
     */
    public static final String PAY = "user/recharge/prepay";

    /**
     * 充值提交凭证
     */
    public static final String COMMIT_RECHARGE = "user/rechargeAudit";

    /**
     * 充值订单记录
     */
    public static final String RECHARGE_HISTORY = "user/coinsConsumptionLog";
    /**
     * 邀请记录
     */
    public static final String INVITE_HISTORY = "user/inviteList";

    /**
     * 团队列表
     */
    public static final String TEAM_LIST = "user/teamList";
    /**
     * 绑定关联关系
     */
    public static final String ADD_RELEVANCE = "roleApplyRelation/add";

    /**
     * 关联申请列表
     */
    public static final String RELEVANCE_LIST = "roleApplyRelation/list";
    /**
     * 处理关联申请列表
     */
    public static final String DEAL_RELEVANCE = "roleApplyRelation/handle";
    /**
     * 解除关联关系列表
     */
    public static final String DELETE_RELEVANCE = "roleApplyRelation/remove";
    /**
     * 加入合伙人
     */
    public static final String JOIN_PARTNER_ = "user/joinPartner";
    /**
     * 用户Token登录
     */
    public static final String TOKEN_LOGIN = "user/loginToken";
    /**
     * 公告列表
     */
    public static final String NOTICE_LIST = "notice/getNotice";
    /**
     * 上传图片
     */
    public static final String UPLOAD_IMG = "common/upload";
    /**
     * 查询买手旺旺
     */
    public static final String QUERY_BUSINESS = "order/searchBuyerNick";
    /**
     * 取消订单
     */
    public static final String CANCEL_ORDER = "order/cancel";
    /**
     * 领取任务配置信息
     */
    public static final String RECIVE_TASK = "task/todo/alloc";
    /**
     * 领取真实任务
     */
    public static final String ALL_TASK_LIST = "realTimeTask/getRealTimeListAndGrabStatus";
    /**
     * 员工已领佣金 总计
     */
    public static final String TASK_TOTAL_MONEY = "task/getTaskCorpusTotal";
    /**
     * 员工已绑定的任务列表
     */
    public static final String BIND_TASK_LIST = "task/list";
    /**
     * 员工取消任务
     */
    public static final String CANCEL_TASK = "task/cancel";
    /**
     * 员工提交任务
     */
    public static final String COMMIT_TASK = "task/submitTask";
    /**
     * 任务详情
     */
    public static final String TASK_DETAIL = "task/detail";
    /**
     * 问题单列表
     */
    public static final String ISSURE_ORDER_LIST = "questionOrder/list";
    /**
     * 问题单取消状态
     */
    public static final String UPDATE_ISSURE_ORDER_STATUS = "questionOrder/update";
    /**
     * 问题单详情
     */
    public static final String ISSURE_ORDER_DETAIL = "questionOrder/detail";
    /**
     * 未取消问题单列表长度
     */
    public static final String ISSURE_ORDER_NUM = "questionOrder/getUnFinishNum";
    /**
     * 真实任务详情
     */
    public static final String LM_TASK_DETAIL = "unionTask/detail";

    /**
     * 真实任务已领任务数量
     */
    public static final String LM_RECIVE_TASK_INFO = "unionTask/getUnionGroupOrderNum";
    /**
     * 真实任务领取任务
     */
    public static final String RECIVE_LM_TASK = "unionTask/alloc";
    /**
     * 真实任务员工已绑定的任务列表
     */
    public static final String LM_BIND_TASK_LIST = "unionTask/list";
    /**
     * 真实任务员工已领佣金 总计
     */
    public static final String GET_LM_TASK_MONEY = "unionTask/getTaskCorpusTotal";
    /**
     * 真实任务员工已绑定的任务_查询买手旺旺
     */
    public static final String QUERY_LM_BUSINESS = "unionOrder/searchBuyerNick";
    /**
     * 真实任务员工已绑定的任务_获取买手旺旺分配开关
     */
    public static final String GET_IS_LIMIT_USER_WRITE = "unionTask/getAllocBuyerNickSwitch";
    /**
     * 真实任务员工取消任务
     */
    public static final String CANCEL_LM_ORDER = "unionOrder/cancel";
    /**
     * 真实任务队长提交任务
     */
    public static final String COMMIT_LM_TASK = "unionTask/submitTask";

    /**
     * 真实任务員工取消任务
     */
    public static final String CANCEL_LM_TASK = "unionTask/cancel";

    /**
     * 根据输入字符解析买手昵称 输入关键字
     */
    public static final String BUYER_NICKNAME = "order/analysisBuyerNick";
}
