// Stand-in backend: recharge packages, WeChat prepay orders (never paid here), offline payment audits, coin log.
package com.velvirex.redframe.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.velvirex.redframe.server.BackendServer.*;

final class RechargeRoutes {

    static void register(BackendServer s) {
        s.on("GET", "packageTemplate/{}/list", RechargeRoutes::packages);
        s.on("POST", "user/recharge/prepay", RechargeRoutes::prepay);
        s.on("POST", "user/rechargeAudit", RechargeRoutes::audit);
        s.on("POST", "user/coinsConsumptionLog", RechargeRoutes::coinLog);
    }

    private static Object packages(Req r) {
        r.me();
        JsonArray list = new JsonArray();
        for (JsonObject p : all(r.st.packages, "role", r.var(0))) list.add(pick(p, "id", "price", "baseCoin", "giveCoin"));
        return list;
    }

    /** Records an unpaid order and answers the WeChat pay request fields; nothing here marks it paid. */
    private static Object prepay(Req r) {
        JsonObject u = r.mine();
        JsonObject p = find(r.st.packages, "id", r.p("templateId", ""));
        if (p == null || !is(p, "role", str(u, "role"))) throw new Fail(9001, "充值套餐不存在");
        JsonObject o = new JsonObject();
        o.addProperty("orderId", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("userId", num(u, "userId"));
        o.addProperty("templateId", num(p, "id"));
        o.addProperty("channel", r.p("channel", ""));
        o.addProperty("price", num(p, "price"));
        o.addProperty("status", "UNPAID");
        o.addProperty("createTime", now());
        r.st.rechargeOrders.add(o);
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", str(r.st.config, "wxAppId"));
        pay.addProperty("partnerid", str(r.st.config, "wxPartnerId"));
        // In this stub the prepay id is made locally from the order id, whereas WeChat Pay issues
        // real prepay ids from its own order API.
        pay.addProperty("prepayid", "wx" + str(o, "orderId"));
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is the upper-case hex of String.hashCode over prepayid plus noncestr. WeChat
        // Pay instead signs these fields with the merchant's key, which this stub never uses.
        pay.addProperty("sign", Integer.toHexString((str(pay, "prepayid") + str(pay, "noncestr")).hashCode()).toUpperCase());
        return pay;
    }

    /** Keeps the payment for the back office's audit (status 0); the coins are not credited here. */
    private static Object audit(Req r) {
        JsonObject u = r.mine();
        String orderNo = r.need("orderNo", "请输入订单号");
        JsonObject p = find(r.st.packages, "id", r.p("packageTemplateId", ""));
        if (p == null) throw new Fail(9001, "充值套餐不存在");
        int payWay = r.intP("payWay", 0);
        if (payWay < 1 || payWay > 3) throw new Fail(9002, "支付方式错误");
        if (find(r.st.audits, "orderNo", orderNo) != null) throw new Fail(9003, "该订单号已提交过");
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId(r.st.audits, "id"));
        a.addProperty("userId", num(u, "userId"));
        a.addProperty("orderNo", orderNo);
        a.addProperty("payWay", payWay);
        a.addProperty("packageTemplateId", num(p, "id"));
        a.addProperty("status", 0);
        a.addProperty("createTime", now());
        r.st.audits.add(a);
        return 1;
    }

    private static Object coinLog(Req r) {
        JsonObject u = r.mine();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : all(r.st.coinLogs, "userId", str(u, "userId"))) rows.add(pick(l, "price", "baseCoin", "giveCoin", "createTime"));
        rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return page(rows, r);
    }
}
