// Stand-in backend: team task slots, grabbing orders into tasks, task lists and totals, detail, submit, cancel, buyer history.
package com.velvirex.redframe.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.velvirex.redframe.server.BackendServer.*;

final class TaskRoutes {

    static final String[] ORDER_FIELDS = {"teamToManagerGoodsLink", "keywordQrcodeImg", "assembleWay", "regimentalCommander", "orderId",
            "platform", "goShopWay", "shopName", "followRequire", "unitPrice", "keyWordName", "orderRequire", "goodsImg",
            "teamToManagerRequire", "question", "mainVideo", "mainBrowse", "detailVideo", "detailBrowse", "evaluateBrowse"};
    static final String[] SUBMITTED = {"payment", "orderNo", "buyerImgs", "mainVideoAnswer", "mainBrowseAnswer", "detailVideoAnswer",
            "detailBrowseAnswer", "evaluateBrowseAnswer", "remark"};

    static void register(BackendServer s) {
        s.on("GET", "realTimeTask/getRealTimeListAndGrabStatus/{}", TaskRoutes::slots);
        s.on("POST", "task/todo/alloc/{}", TaskRoutes::alloc);
        s.on("POST", "task/list", r -> page(tasks(r, r.mine()), r));
        s.on("GET", "task/getTaskCorpusTotal", TaskRoutes::total);
        s.on("GET", "task/detail/{}", TaskRoutes::detail);
        s.on("POST", "task/cancel", r -> cancelTask(r, r.st.tasks));
        s.on("POST", "order/cancel", TaskRoutes::cancelOrder);
        s.on("POST", "task/submitTask", TaskRoutes::submit);
        s.on("POST", "order/searchBuyerNick", TaskRoutes::buyerHistory);
        s.on("POST", "order/analysisBuyerNick", TaskRoutes::analysisBuyerNick);
    }

    /** The team's slot ["HH:mm","HH:mm"] that holds the present time, or null. */
    static String[] currentSlot(JsonObject team) {
        String hm = now().substring(11, 16);
        if (team.has("slots")) for (JsonElement e : team.getAsJsonArray("slots")) {
            String[] s = e.getAsString().split("-");
            if (hm.compareTo(s[0]) >= 0 && hm.compareTo(s[1]) < 0) return s;
        }
        return null;
    }

    static List<JsonObject> pool(State st, JsonObject team, String pool) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : all(st.orders, "teamId", str(team, "teamId"))) if (!o.has("taskId") && is(o, "pool", pool)) r.add(o);
        return r;
    }

    private static Object slots(Req r) {
        JsonObject u = r.mine(r.var(0));
        JsonArray list = new JsonArray();
        for (JsonObject team : TeamRoutes.teamsOf(r.st, u)) {
            String[] slot = currentSlot(team);
            int reserve = pool(r.st, team, "reserve").size();
            JsonObject o = pick(team, "teamId", "teamName", "orLock");
            o.addProperty("startTimeNode", slot == null ? "" : slot[0]);
            o.addProperty("stopTimeNode", slot == null ? "" : slot[1]);
            o.addProperty("orderNum", slot == null ? 0 : pool(r.st, team, "realTime").size());
            o.addProperty("reserveFlag", is(team, "reserveFlag", true) && reserve > 0);
            o.addProperty("reserveOrderNum", reserve);
            boolean takenToday = false, open = false;
            for (JsonObject t : all(r.st.tasks, "userId", str(u, "userId")))
                if (is(t, "teamId", str(team, "teamId")) && str(t, "receiptTime").startsWith(today())) {
                    takenToday = true;
                    open |= is(t, "taskStatus", 2);
                }
            o.addProperty("taskStatus", takenToday && !open ? 2 : 1);
            list.add(o);
        }
        return list;
    }

    /** Takes taskCount orders of the team's real-time (in the current slot) or reserve pool into one new task. */
    private static Object alloc(Req r) {
        JsonObject u = r.mine();
        String type = r.var(0);
        if (!type.equals("realTime") && !type.equals("reserve")) throw new Fail(5001, "任务类型错误");
        JsonObject team = null;
        for (JsonObject t : TeamRoutes.teamsOf(r.st, u)) if (is(t, "teamId", r.p("teamId", ""))) team = t;
        if (team == null) throw new Fail(5002, "您未关联该团队");
        int count = r.intP("taskCount", 0);
        if (count <= 0) throw new Fail(5003, "领取数量必须大于0");
        if (type.equals("realTime")) {
            String[] slot = currentSlot(team);
            if (slot == null || r.p("startTime") != null && !slot[0].equals(r.p("startTime"))) throw new Fail(5004, "该时段已结束,请刷新后重试");
        }
        if (is(team, "orLock", 1))
            for (JsonObject t : all(r.st.tasks, "userId", str(u, "userId")))
                if (is(t, "teamId", str(team, "teamId")) && is(t, "taskStatus", 2)) throw new Fail(5005, "您还有未完成的任务,请先完成");
        List<JsonObject> pool = pool(r.st, team, type);
        if (count > pool.size()) throw new Fail(5006, "订单数量不足");
        String taskId = String.valueOf(nextId(r.st.tasks, "taskId"));
        JsonObject t = new JsonObject();
        t.addProperty("taskId", taskId);
        t.addProperty("userId", num(u, "userId"));
        t.addProperty("teamId", num(team, "teamId"));
        t.addProperty("taskStatus", 2);
        t.addProperty("receiptTime", now());
        t.addProperty("completionTime", "");
        r.st.tasks.add(t);
        for (JsonObject o : pool.subList(0, count)) o.addProperty("taskId", taskId);
        return Arrays.asList(taskId);
    }

    static List<JsonObject> ordersOf(List<JsonObject> orders, JsonObject task) {
        return all(orders, "taskId", str(task, "taskId"));
    }

    /** Whether a task passes the list filters: type (1 today, 2 before today, 3 all), taskStatus, startTime/endTime, keyWord. */
    static boolean matches(Req r, JsonObject t, List<JsonObject> orders, String... texts) {
        String time = str(t, "receiptTime"), type = r.p("type", "3");
        if (type.equals("1") && !time.startsWith(today()) || type.equals("2") && time.compareTo(today()) >= 0) return false;
        if (r.p("taskStatus") != null && !is(t, "taskStatus", r.p("taskStatus"))) return false;
        if (r.p("startTime") != null && time.compareTo(r.p("startTime")) < 0) return false;
        if (r.p("endTime") != null && time.compareTo(r.p("endTime")) > 0) return false;
        String kw = r.p("keyWord");
        if (empty(kw)) return true;
        List<String> hay = new ArrayList<>(Arrays.asList(texts));
        hay.add(str(t, "taskId"));
        hay.add(str(t, "buyerNick"));
        for (JsonObject o : orders) {
            hay.add(str(o, "orderId"));
            hay.add(str(o, "shopName"));
        }
        for (String h : hay) if (h.contains(kw.trim())) return true;
        return false;
    }

    /** The user's tasks passing the filters (and teamId), newest first, as list rows. */
    private static List<JsonObject> tasks(Req r, JsonObject u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : all(r.st.tasks, "userId", str(u, "userId"))) {
            JsonObject team = find(r.st.teams, "teamId", str(t, "teamId"));
            List<JsonObject> orders = ordersOf(r.st.orders, t);
            String teamName = team == null ? "" : str(team, "teamName");
            if (r.p("teamId") != null && !is(t, "teamId", r.p("teamId")) || !matches(r, t, orders, teamName)) continue;
            JsonObject o = pick(t, "taskId", "taskStatus", "receiptTime", "completionTime");
            o.addProperty("teamName", teamName);
            o.addProperty("orderNum", orders.size());
            o.addProperty("taskCorpus", sum(orders, "unitPrice"));
            rows.add(o);
        }
        rows.sort((a, b) -> str(b, "receiptTime").compareTo(str(a, "receiptTime")));
        return rows;
    }

    static int sum(List<JsonObject> list, String key) {
        int s = 0;
        for (JsonObject o : list) s += num(o, key);
        return s;
    }

    private static Object total(Req r) {
        JsonObject u = r.mine();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject row : tasks(r, u)) orders.addAll(all(r.st.orders, "taskId", str(row, "taskId")));
        JsonObject o = new JsonObject();
        o.addProperty("unitPriceTotal", sum(orders, "unitPrice"));
        o.addProperty("paymentTotal", sum(orders, "payment"));
        return o;
    }

    /** The user's own task by id, or a refusal. */
    static JsonObject ownTask(List<JsonObject> tasks, JsonObject u, String taskId) {
        JsonObject t = find(tasks, "taskId", taskId == null ? "" : taskId);
        if (t == null || !is(t, "userId", str(u, "userId"))) throw new Fail(5007, "任务不存在");
        return t;
    }

    private static Object detail(Req r) {
        JsonObject t = ownTask(r.st.tasks, r.me(), r.var(0));
        JsonObject team = find(r.st.teams, "teamId", str(t, "teamId"));
        JsonObject o = pick(t, "taskId", "taskStatus", "cameraImgs", "buyerNick", "buyerImgs", "lng", "lat", "employeeRemark");
        o.addProperty("teamRequire", team == null ? "" : str(team, "teamRequire"));
        JsonArray list = new JsonArray();
        List<JsonObject> orders = ordersOf(r.st.orders, t);
        for (JsonObject order : orders) {
            JsonObject vo = pick(order, ORDER_FIELDS);
            for (String k : SUBMITTED) if (order.has(k)) vo.add(k, order.get(k));
            list.add(vo);
        }
        o.addProperty("orderNum", orders.size());
        o.add("taskOrderRespVoList", list);
        return o;
    }

    private static JsonObject openTask(List<JsonObject> tasks, JsonObject u, String taskId) {
        JsonObject t = ownTask(tasks, u, taskId);
        if (!is(t, "taskStatus", 2)) throw new Fail(5008, "该任务当前状态不能操作");
        return t;
    }

    /** The task goes to 3 (取消中) with its orders kept for the back office. */
    static Object cancelTask(Req r, List<JsonObject> tasks) {
        JsonObject t = openTask(tasks, r.mine(), r.p("taskId"));
        t.addProperty("taskStatus", 3);
        t.addProperty("cancelRemark", r.p("cancelRemark", ""));
        return 1;
    }

    /** One order of an open task goes back to its pool; a task keeps at least one order. */
    static Object releaseOrder(Req r, List<JsonObject> tasks, List<JsonObject> orders, String[] submitted) {
        JsonObject u = r.mine();
        JsonObject order = find(orders, "orderId", r.p("orderId", ""));
        if (order == null || !order.has("taskId")) throw new Fail(5009, "订单不存在");
        JsonObject t = openTask(tasks, u, str(order, "taskId"));
        if (ordersOf(orders, t).size() < 2) throw new Fail(5010, "任务至少保留一个订单,请取消任务");
        order.remove("taskId");
        for (String k : submitted) order.remove(k);
        order.addProperty("cancelRemark", r.p("cancelRemark", ""));
        return 1;
    }

    private static Object cancelOrder(Req r) {
        return releaseOrder(r, r.st.tasks, r.st.orders, SUBMITTED);
    }

    /** Stores the submitted orders of a body {taskId, ..., taskOrderReqVoList}; every order must be the task's. */
    static JsonObject submitOrders(Req r, List<JsonObject> tasks, List<JsonObject> orders, String[] submitted) {
        if (r.json == null) throw new Fail(1001, "参数错误");
        JsonObject t = openTask(tasks, r.me(), r.p("taskId"));
        if (empty(r.p("buyerNick"))) throw new Fail(5011, "买家ID不能为空");
        List<JsonObject> mine = ordersOf(orders, t);
        JsonArray given = r.json.has("taskOrderReqVoList") ? r.json.getAsJsonArray("taskOrderReqVoList") : new JsonArray();
        if (given.size() != mine.size()) throw new Fail(5012, "提交的订单与任务不符");
        for (JsonElement e : given) {
            JsonObject g = e.getAsJsonObject(), order = find(mine, "orderId", str(g, "orderId"));
            if (order == null) throw new Fail(5012, "提交的订单与任务不符");
            for (String k : submitted) if (g.has(k)) order.add(k, g.get(k));
        }
        t.addProperty("taskStatus", 4);
        t.addProperty("completionTime", now());
        return t;
    }

    private static Object submit(Req r) {
        JsonObject t = submitOrders(r, r.st.tasks, r.st.orders, SUBMITTED);
        for (String k : new String[]{"buyerNick", "buyerImgs", "cameraImgs", "lng", "lat", "employeeRemark"})
            if (r.json.has(k)) t.add(k, r.json.get(k));
        for (JsonObject o : ordersOf(r.st.orders, t)) {
            JsonObject rec = new JsonObject();
            rec.addProperty("buyerNick", str(t, "buyerNick"));
            rec.addProperty("shopName", str(o, "shopName"));
            rec.addProperty("referTime", str(t, "completionTime"));
            r.st.buyerRecords.add(rec);
        }
        return 1;
    }

    private static Object buyerHistory(Req r) {
        r.me();
        String nick = r.need("buyerNick", "请输入买家ID");
        List<String> shops = Arrays.asList(r.p("shopNames", "").split(","));
        JsonArray list = new JsonArray();
        for (JsonObject rec : all(r.st.buyerRecords, "buyerNick", nick))
            if (shops.contains(str(rec, "shopName"))) list.add(pick(rec, "shopName", "referTime"));
        JsonObject o = new JsonObject();
        o.addProperty("orRecord", list.size());
        o.add("list", list);
        return o;
    }

    /** The buyer nick is the "nick" query parameter of the scanned link. */
    private static Object analysisBuyerNick(Req r) {
        r.me();
        String url = r.p("beforeUrl", "");
        int q = url.indexOf('?');
        if (q >= 0) for (String kv : url.substring(q + 1).split("&"))
            if (kv.startsWith("nick=") && kv.length() > 5) return decode(kv.substring(5));
        throw new Fail(5013, "无法识别该二维码");
    }
}
