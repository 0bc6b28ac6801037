// Stand-in backend: partner centre, joining, withdrawal account, invitees and withdrawals.
package com.velvirex.redframe.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.velvirex.redframe.server.BackendServer.*;

final class PartnerRoutes {

    static void register(BackendServer s) {
        s.on("GET", "user/partner/{}", r -> partner(r.st, r.mine(r.var(0))));
        s.on("POST", "user/joinPartner", PartnerRoutes::join);
        s.on("POST", "user/replaceExtractAccount", PartnerRoutes::replaceAccount);
        s.on("POST", "user/inviteList/{}", r -> inviteList(r.st, r.mine(r.var(0))));
        s.on("POST", "user/applyExtract", PartnerRoutes::applyExtract);
    }

    private static String month(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -back);
        return String.format("%tY-%<tm", c);
    }

    private static Object partner(State st, JsonObject u) {
        JsonObject o = pick(u, "userId", "loginName", "extractAccount", "orPartner");
        o.addProperty("currentPrice", num(u, "invitationRebate"));
        int total = 0, thisMonth = 0, lastMonth = 0;
        for (JsonObject row : rows(st, u)) {
            total += num(row, "rebate");
            if (str(row, "inviteTime").startsWith(month(0))) thisMonth++;
            if (str(row, "inviteTime").startsWith(month(1))) lastMonth++;
        }
        o.addProperty("countPrice", total);
        o.addProperty("thisMonthExtract", thisMonth);
        o.addProperty("lastMonthExtract", lastMonth);
        o.addProperty("thisMonthLevel", str(u, "mothPartnerGrade"));
        o.addProperty("lastMonthLevel", str(u, "lastMonthPartnerGrade"));
        return o;
    }

    private static Object join(Req r) {
        JsonObject u = r.mine();
        if (u.has("orPartner") && u.get("orPartner").getAsBoolean()) throw new Fail(8001, "您已经是合伙人");
        String name = r.need("accountName", "请填写支付宝姓名"), account = r.need("extractAccount", "请填写支付宝账号");
        checkPhone(r, u);
        u.addProperty("orPartner", true);
        u.addProperty("accountName", name);
        u.addProperty("extractAccount", account);
        return 1;
    }

    /** The code must have been sent to the user's own phone. */
    private static void checkPhone(Req r, JsonObject u) {
        String phone = r.need("phoneNumber", "手机号不能为空");
        if (!phone.equals(str(u, "phoneNumber"))) throw new Fail(8002, "手机号与账号绑定的手机号不一致");
        AuthRoutes.useSmsCode(r, phone, r.p("smsCode"));
    }

    private static Object replaceAccount(Req r) {
        JsonObject u = r.mine();
        if (!str(u, "accountName").equals(r.p("beforeAccountName", "")) || !str(u, "extractAccount").equals(r.p("beforeExtractAccount", "")))
            throw new Fail(8003, "原账户信息不符");
        String name = r.need("afterAccountName", "请填写新的支付宝姓名"), account = r.need("afterExtractAccount", "请填写新的支付宝账号");
        checkPhone(r, u);
        u.addProperty("accountName", name);
        u.addProperty("extractAccount", account);
        return 1;
    }

    /** Direct invitees ("一级") and the invitees of those ("二级"). */
    private static List<JsonObject> rows(State st, JsonObject u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject inv : all(st.invites, "inviterId", str(u, "userId"))) {
            rows.add(row(st, inv, "一级"));
            for (JsonObject inv2 : all(st.invites, "inviterId", str(inv, "inviteeId"))) rows.add(row(st, inv2, "二级"));
        }
        return rows;
    }

    private static Object inviteList(State st, JsonObject u) {
        List<JsonObject> rows = rows(st, u);
        int rebate = 0, thisMonth = 0;
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            rebate += num(row, "rebate");
            if (str(row, "inviteTime").startsWith(month(0))) thisMonth++;
            list.add(pick(row, "inviteTime", "invitedAccount", "inviterLevel"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalInviteNum", rows.size());
        o.addProperty("totalRebateAmount", rebate);
        o.addProperty("monthInviteNum", thisMonth);
        o.add("dataList", list);
        return o;
    }

    private static JsonObject row(State st, JsonObject inv, String level) {
        JsonObject o = pick(inv, "inviteTime", "rebate");
        JsonObject invitee = find(st.users, "userId", str(inv, "inviteeId"));
        o.addProperty("invitedAccount", invitee == null ? "" : str(invitee, "loginName"));
        o.addProperty("inviterLevel", level);
        return o;
    }

    private static Object applyExtract(Req r) {
        JsonObject u = r.mine();
        BigDecimal yuan;
        try {
            yuan = new BigDecimal(r.p("price", "0").trim());
        } catch (NumberFormatException e) {
            throw new Fail(8004, "提现金额格式错误");
        }
        if (yuan.signum() <= 0) throw new Fail(8005, "提现金额必须大于0");
        if (yuan.scale() > 2) throw new Fail(8004, "提现金额格式错误");
        if (!u.has("orPartner") || !u.get("orPartner").getAsBoolean()) throw new Fail(8006, "您还不是合伙人,不能提现");
        if (empty(str(u, "extractAccount"))) throw new Fail(8007, "请先设置提现账户");
        long fen = yuan.movePointRight(2).longValue();
        if (fen > num(u, "invitationRebate")) throw new Fail(8008, "可提现金额不足");
        u.addProperty("invitationRebate", num(u, "invitationRebate") - fen);
        JsonObject e = new JsonObject();
        e.addProperty("id", nextId(r.st.extracts, "id"));
        e.addProperty("userId", num(u, "userId"));
        e.addProperty("price", fen);
        e.addProperty("accountName", str(u, "accountName"));
        e.addProperty("extractAccount", str(u, "extractAccount"));
        e.addProperty("status", 0);
        e.addProperty("createTime", now());
        r.st.extracts.add(e);
        return 1;
    }
}
