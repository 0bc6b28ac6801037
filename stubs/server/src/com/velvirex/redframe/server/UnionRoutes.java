// Stand-in backend: union (LM) tasks claimed from a province's order groups, their lists, detail, submit, cancel; problem (question) orders.
package com.velvirex.redframe.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.velvirex.redframe.server.BackendServer.*;

final class UnionRoutes {

    static final String[] ORDER_FIELDS = {"keywordQrcodeImg", "goodsVolume", "goodsPriceRange", "goodsArea", "orderId", "platform",
            "shopName", "unitPrice", "keyWordName", "orderRequire", "followRequire", "goodsImg", "teamToManagerRequire", "teamRequire",
            "status", "teamToManagerGoodsLink", "hasCollection", "hasCart", "hasCollectionCart"};
    static final String[] SUBMITTED = {"comparisonImgs", "buyerName", "buyerPhone", "payment", "orderNo", "buyerImgs", "remark"};
    static final String[] TASK_SUBMITTED = {"buyerNick", "buyerImgs", "cameraBuyerIdImg", "cameraPaymentImg", "cameraStreetImg",
            "aliPaymentImg", "lat", "lng", "address", "employeeRemark"};

    static void register(BackendServer s) {
        s.on("POST", "unionTask/getUnionGroupOrderNum", UnionRoutes::orderNum);
        s.on("GET", "unionTask/getAllocBuyerNickSwitch", r -> {
            r.me();
            return num(r.st.config, "allocBuyerNickSwitch");
        });
        s.on("POST", "unionTask/alloc", UnionRoutes::alloc);
        s.on("POST", "unionTask/list", r -> page(tasks(r, r.mine()), r));
        s.on("POST", "unionTask/getTaskCorpusTotal", UnionRoutes::total);
        s.on("GET", "unionTask/detail/{}", UnionRoutes::detail);
        s.on("POST", "unionTask/cancel", r -> TaskRoutes.cancelTask(r, r.st.unionTasks));
        s.on("POST", "unionOrder/cancel", r -> TaskRoutes.releaseOrder(r, r.st.unionTasks, r.st.unionOrders, SUBMITTED));
        s.on("POST", "unionTask/submitTask", UnionRoutes::submit);
        s.on("POST", "unionOrder/searchBuyerNick", UnionRoutes::buyerHistory);
        s.on("POST", "questionOrder/list", UnionRoutes::questionList);
        s.on("GET", "questionOrder/detail/{}", UnionRoutes::questionDetail);
        s.on("POST", "questionOrder/update", UnionRoutes::questionUpdate);
        s.on("GET", "questionOrder/getUnFinishNum/{}", r -> all(r.st.questionOrders, "userId", str(r.mine(r.var(0)), "userId"))
                .stream().filter(q -> is(q, "questionOrderStatus", 0)).count());
    }

    /** Ids of the order groups still free in the province, in seed order. */
    private static Set<String> freeGroups(State st, String province) {
        Set<String> groups = new LinkedHashSet<>();
        for (JsonObject o : all(st.unionOrders, "province", province)) if (!o.has("taskId")) groups.add(str(o, "groupId"));
        return groups;
    }

    private static String province(Req r, JsonObject u) {
        return r.p("province", str(u, "province"));
    }

    /** orderNum: the province's union orders; unFinishNum: those not yet claimed (ReciveLMTaskCenterActivity enables claiming while any remain). */
    private static Object orderNum(Req r) {
        JsonObject u = r.mine();
        List<JsonObject> orders = all(r.st.unionOrders, "province", province(r, u));
        JsonObject o = new JsonObject();
        o.addProperty("orderNum", orders.size());
        o.addProperty("unFinishNum", orders.stream().filter(x -> !x.has("taskId")).count());
        o.addProperty("nowTime", now());
        return o;
    }

    /** Binds the first free order group of the province to a new union task; the body is kept as allocInfo. */
    private static Object alloc(Req r) {
        if (r.json == null) throw new Fail(1001, "参数错误");
        JsonObject u = r.mine();
        if (num(u, "unionTeamId") == 0) throw new Fail(6001, "您还不是联盟成员");
        if (num(r.st.config, "allocBuyerNickSwitch") == 1 && empty(r.p("buyerNick"))) throw new Fail(6003, "请填写买家ID");
        String province = province(r, u);
        Set<String> groups = freeGroups(r.st, province);
        if (groups.isEmpty()) throw new Fail(6004, "当前地区暂无可领取的任务");
        String taskId = String.valueOf(nextId(r.st.unionTasks, "taskId"));
        JsonObject t = new JsonObject();
        t.addProperty("taskId", taskId);
        t.addProperty("userId", num(u, "userId"));
        t.addProperty("unionTeamId", num(u, "unionTeamId"));
        t.addProperty("province", province);
        t.addProperty("taskStatus", 2);
        t.addProperty("receiptTime", now());
        t.addProperty("completionTime", "");
        t.addProperty("buyerNick", r.p("buyerNick", ""));
        t.add("allocInfo", r.json.deepCopy());
        r.st.unionTasks.add(t);
        String group = groups.iterator().next();
        for (JsonObject o : all(r.st.unionOrders, "province", province))
            if (!o.has("taskId") && is(o, "groupId", group)) o.addProperty("taskId", taskId);
        return taskId;
    }

    /** Union tasks ignore teamId (the list screens may send a normal team's id). */
    private static List<JsonObject> tasks(Req r, JsonObject u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : all(r.st.unionTasks, "userId", str(u, "userId"))) {
            List<JsonObject> orders = TaskRoutes.ordersOf(r.st.unionOrders, t);
            if (!TaskRoutes.matches(r, t, orders)) continue;
            JsonObject o = pick(t, "taskId", "taskStatus", "receiptTime", "completionTime");
            o.addProperty("orderNum", orders.size());
            o.addProperty("taskCorpus", TaskRoutes.sum(orders, "unitPrice"));
            rows.add(o);
        }
        rows.sort((a, b) -> str(b, "receiptTime").compareTo(str(a, "receiptTime")));
        return rows;
    }

    private static Object total(Req r) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject row : tasks(r, r.mine())) orders.addAll(all(r.st.unionOrders, "taskId", str(row, "taskId")));
        JsonObject o = new JsonObject();
        o.addProperty("unitPriceTotal", TaskRoutes.sum(orders, "unitPrice"));
        o.addProperty("paymentTotal", TaskRoutes.sum(orders, "payment"));
        o.addProperty("taskEmployeeCommissionPriceTotal", TaskRoutes.sum(orders, "commission"));
        return o;
    }

    private static JsonObject taskVo(State st, JsonObject t) {
        JsonObject o = pick(t, "taskId", "taskStatus", "buyerNick", "buyerImgs", "cameraBuyerIdImg", "cameraPaymentImg",
                "cameraStreetImg", "aliPaymentImg", "lng", "lat", "employeeRemark");
        JsonObject team = find(st.unionTeams, "unionTeamId", str(t, "unionTeamId"));
        o.addProperty("teamRequire", team == null ? "" : str(team, "teamRequire"));
        o.addProperty("orderNum", TaskRoutes.ordersOf(st.unionOrders, t).size());
        return o;
    }

    private static JsonObject orderVo(JsonObject order) {
        JsonObject vo = pick(order, ORDER_FIELDS);
        for (String k : SUBMITTED) if (order.has(k)) vo.add(k, order.get(k));
        return vo;
    }

    private static Object detail(Req r) {
        JsonObject t = TaskRoutes.ownTask(r.st.unionTasks, r.me(), r.var(0));
        JsonObject o = taskVo(r.st, t);
        JsonArray list = new JsonArray();
        for (JsonObject order : TaskRoutes.ordersOf(r.st.unionOrders, t)) list.add(orderVo(order));
        o.add("taskOrderRespVoList", list);
        return o;
    }

    private static Object submit(Req r) {
        JsonObject t = TaskRoutes.submitOrders(r, r.st.unionTasks, r.st.unionOrders, SUBMITTED);
        for (String k : TASK_SUBMITTED) if (r.json.has(k)) t.add(k, r.json.get(k));
        return 1;
    }

    /** A text about the buyer's finished union tasks, shown by the app as a toast. */
    private static Object buyerHistory(Req r) {
        r.me();
        String nick = r.need("buyerNick", "请输入买家ID");
        int n = 0;
        String last = "";
        for (JsonObject t : all(r.st.unionTasks, "buyerNick", nick))
            if (is(t, "taskStatus", 4)) {
                n++;
                if (str(t, "completionTime").compareTo(last) > 0) last = str(t, "completionTime");
            }
        return n == 0 ? "该买家暂无交易记录" : "该买家已有" + n + "条交易记录,最近一次: " + last;
    }

    private static Object questionList(Req r) {
        JsonObject u = r.mine();
        if (!is(u, "role", r.p("role"))) throw new Fail(1001, "参数错误");
        String kw = r.p("orderId", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : all(r.st.questionOrders, "userId", str(u, "userId"))) {
            if (!str(q, "orderId").contains(kw)) continue;
            JsonObject order = find(r.st.unionOrders, "orderId", str(q, "orderId"));
            JsonObject o = pick(q, "questionOrderId", "orderId", "questionOrderStatus", "createTime");
            o.addProperty("shopName", order == null ? "" : str(order, "shopName"));
            o.addProperty("goodsName", order == null ? "" : str(order, "goodsName"));
            rows.add(o);
        }
        rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return page(rows, r);
    }

    private static JsonObject ownQuestion(Req r, JsonObject u, String id) {
        JsonObject q = find(r.st.questionOrders, "questionOrderId", id == null ? "" : id);
        if (q == null || !is(q, "userId", str(u, "userId"))) throw new Fail(7001, "问题订单不存在");
        return q;
    }

    private static Object questionDetail(Req r) {
        JsonObject q = ownQuestion(r, r.me(), r.var(0));
        JsonObject o = pick(q, "questionOrderId", "questionOrderRole", "questionOrderRemark", "questionOrderStatus", "orderId", "updateTime");
        JsonObject t = find(r.st.unionTasks, "taskId", str(q, "taskId")), order = find(r.st.unionOrders, "orderId", str(q, "orderId"));
        if (t != null) o.add("unionTaskRespVo", taskVo(r.st, t));
        if (order != null) {
            JsonObject vo = orderVo(order);
            vo.addProperty("unionOrderId", str(order, "orderId"));
            o.add("unionTaskOrderRespVo", vo);
        }
        return o;
    }

    private static Object questionUpdate(Req r) {
        JsonObject u = r.mine();
        JsonObject q = ownQuestion(r, u, r.p("questionOrderId"));
        q.addProperty("questionOrderRemark", r.p("questionOrderRemark", ""));
        if (r.p("questionOrderStatus") != null) q.addProperty("questionOrderStatus", r.intP("questionOrderStatus", 0));
        q.addProperty("questionOrderRole", roleName(str(u, "role")));
        q.addProperty("updateTime", now());
        return 1;
    }

    /** Role names of KeyConstant's comment: BUASINPESS 商家, EMPLOYEE 员工, TEAM 队长, PARTNER 企业合伙人. */
    static String roleName(String role) {
        switch (role) {
            case "BUASINPESS": return "商家";
            case "TEAM": return "队长";
            case "PARTNER": return "企业合伙人";
            default: return "员工";
        }
    }
}
