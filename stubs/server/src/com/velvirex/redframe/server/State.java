// Stand-in backend's in-memory state (loaded from /seed.json): records are Gson JsonObjects with the API's field names.
package com.velvirex.redframe.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class State {
    /** userId, loginName, password, userName, phoneNumber, province, city, sex, role, avatar, unionTeamId,
     *  currentPrice (coins), invitationRebate (fen), userNum, invitationCode, orPartner, accountName, extractAccount,
     *  mothPartnerGrade, lastMonthPartnerGrade, createTime */
    public List<JsonObject> users = new ArrayList<>();
    /** token -> userId */
    public Map<String, Long> tokens = new LinkedHashMap<>();
    /** phoneNumber -> the last code "sent" (removed when used) */
    public Map<String, String> smsCodes = new LinkedHashMap<>();
    /** teamId, teamName, avatar, ownerId, teamRequire, orLock, reserveFlag, slots ["HH:mm-HH:mm"] */
    public List<JsonObject> teams = new ArrayList<>();
    /** id, userId (member), teamId, applicantId, applyRelationStatus (0 pending, 1 related, 2 refused), createTime */
    public List<JsonObject> relations = new ArrayList<>();
    /** taskId, userId, teamId, taskStatus (2 open, 3 cancelling, 4 done), receiptTime, completionTime, buyerNick,
     *  buyerImgs, cameraImgs, lat, lng, employeeRemark, cancelRemark */
    public List<JsonObject> tasks = new ArrayList<>();
    /** orderId (String), teamId, pool ("realTime"/"reserve"), taskId (absent = in the pool), the order's display fields,
     *  and what the user submitted (payment, orderNo, buyerImgs, *Answer, remark) */
    public List<JsonObject> orders = new ArrayList<>();
    /** buyerNick, shopName, referTime: trades recorded by task/submitTask (order/searchBuyerNick) */
    public List<JsonObject> buyerRecords = new ArrayList<>();
    /** unionTeamId, unionTeamName, teamRequire */
    public List<JsonObject> unionTeams = new ArrayList<>();
    /** taskId, userId, unionTeamId, province, taskStatus, receiptTime, completionTime, buyerNick, images, lat, lng,
     *  address, employeeRemark, cancelRemark, allocInfo (the unionTask/alloc body) */
    public List<JsonObject> unionTasks = new ArrayList<>();
    /** orderId (int), groupId, province, taskId (absent = in the pool), display fields, commission, submitted fields */
    public List<JsonObject> unionOrders = new ArrayList<>();
    /** questionOrderId, userId, taskId (union), orderId (union order), questionOrderStatus, questionOrderRemark,
     *  questionOrderRole, createTime, updateTime */
    public List<JsonObject> questionOrders = new ArrayList<>();
    /** noticeId, noticeTitle, noticeContent, createTime */
    public List<JsonObject> notices = new ArrayList<>();
    /** recharge package templates: id, role, price (fen), baseCoin, giveCoin */
    public List<JsonObject> packages = new ArrayList<>();
    /** prepay orders: orderId, userId, templateId, channel, price, status ("UNPAID"), createTime */
    public List<JsonObject> rechargeOrders = new ArrayList<>();
    /** offline payments waiting for audit: id, userId, orderNo, payWay, packageTemplateId, status (0 waiting), createTime */
    public List<JsonObject> audits = new ArrayList<>();
    /** coin log rows: userId, price, baseCoin, giveCoin, createTime */
    public List<JsonObject> coinLogs = new ArrayList<>();
    /** inviterId, inviteeId, inviteTime, rebate (fen) */
    public List<JsonObject> invites = new ArrayList<>();
    /** withdrawals: id, userId, price (fen), accountName, extractAccount, status (0 applied), createTime */
    public List<JsonObject> extracts = new ArrayList<>();
    /** uploads: path, name, size, userId (the bytes are in files) */
    public List<JsonObject> uploads = new ArrayList<>();
    /** upload path -> bytes (also served by GET /path) */
    public Map<String, byte[]> files = new LinkedHashMap<>();
    /** allocBuyerNickSwitch (1 = the buyer nick must be given to claim a union task), wxAppId, wxPartnerId */
    public JsonObject config = new JsonObject();
}
