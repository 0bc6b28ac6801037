// Stand-in backend: teams and relevance (team relations by code), notices, image upload.
package com.velvirex.redframe.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.velvirex.redframe.server.BackendServer.*;

final class TeamRoutes {

    static void register(BackendServer s) {
        s.on("GET", "user/teamList/{}", TeamRoutes::teamList);
        s.on("POST", "roleApplyRelation/list", TeamRoutes::list);
        s.on("POST", "roleApplyRelation/add", TeamRoutes::add);
        s.on("POST", "roleApplyRelation/remove", TeamRoutes::remove);
        s.on("POST", "roleApplyRelation/handle", TeamRoutes::handle);
        s.on("GET", "notice/getNotice", TeamRoutes::notices);
        s.on("GET", "notice/getNotice/{}", TeamRoutes::notice);
        s.on("POST", "common/upload", TeamRoutes::upload);
    }

    /** Teams the user owns or is related to (status 1). */
    static List<JsonObject> teamsOf(State st, JsonObject u) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject t : st.teams) {
            boolean related = is(t, "ownerId", str(u, "userId"));
            for (JsonObject rel : all(st.relations, "teamId", str(t, "teamId")))
                related |= is(rel, "userId", str(u, "userId")) && is(rel, "applyRelationStatus", 1);
            if (related) r.add(t);
        }
        return r;
    }

    private static Object teamList(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject t : teamsOf(r.st, r.mine(r.var(0)))) list.add(pick(t, "teamId", "teamName", "avatar"));
        return list;
    }

    static JsonObject addRelation(State st, long memberId, int teamId, long applicantId) {
        JsonObject rel = new JsonObject();
        rel.addProperty("id", nextId(st.relations, "id"));
        rel.addProperty("userId", memberId);
        rel.addProperty("teamId", teamId);
        rel.addProperty("applicantId", applicantId);
        rel.addProperty("applyRelationStatus", 0);
        rel.addProperty("createTime", now());
        st.relations.add(rel);
        return rel;
    }

    /** Relations where the user is the member or owns the team; a team owner sees the member's name. */
    private static Object list(Req r) {
        JsonObject u = r.mine();
        String me = str(u, "userId");
        JsonArray list = new JsonArray();
        for (JsonObject rel : r.st.relations) {
            JsonObject team = find(r.st.teams, "teamId", str(rel, "teamId"));
            boolean owner = team != null && is(team, "ownerId", me);
            if (!owner && !is(rel, "userId", me)) continue;
            JsonObject o = pick(rel, "id", "applyRelationStatus", "createTime");
            JsonObject member = find(r.st.users, "userId", str(rel, "userId"));
            o.addProperty("teamName", owner ? (member == null ? "" : str(member, "userName")) : team == null ? "" : str(team, "teamName"));
            o.addProperty("activeApplyApplicant", is(rel, "applicantId", me) ? 2 : 1);
            list.add(o);
        }
        return list;
    }

    /** userNum names a team owner (I join the team) or, when I own a team, a user I invite to it. */
    private static Object add(Req r) {
        JsonObject u = r.mine();
        String code = r.need("userNum", "请输入关联码");
        JsonObject target = find(r.st.users, "userNum", code);
        if (target == null) throw new Fail(3001, "关联码不存在");
        if (target == u) throw new Fail(3002, "不能关联自己");
        JsonObject theirTeam = find(r.st.teams, "ownerId", str(target, "userId")), myTeam = find(r.st.teams, "ownerId", str(u, "userId"));
        JsonObject team = theirTeam != null ? theirTeam : myTeam;
        if (team == null) throw new Fail(3003, "该关联码不属于任何团队");
        JsonObject member = theirTeam != null ? u : target;
        for (JsonObject rel : all(r.st.relations, "teamId", str(team, "teamId")))
            if (is(rel, "userId", str(member, "userId")) && !is(rel, "applyRelationStatus", 2)) throw new Fail(3004, "已关联或申请中,请勿重复添加");
        addRelation(r.st, member.get("userId").getAsLong(), num(team, "teamId"), u.get("userId").getAsLong());
        return 1;
    }

    private static JsonObject relationOf(Req r, JsonObject u) {
        JsonObject rel = find(r.st.relations, "id", r.p("id", ""));
        JsonObject team = rel == null ? null : find(r.st.teams, "teamId", str(rel, "teamId"));
        if (rel == null || !is(rel, "userId", str(u, "userId")) && !(team != null && is(team, "ownerId", str(u, "userId"))))
            throw new Fail(3005, "关联记录不存在");
        return rel;
    }

    private static Object remove(Req r) {
        r.st.relations.remove(relationOf(r, r.mine()));
        return 1;
    }

    private static Object handle(Req r) {
        JsonObject u = r.me();
        JsonObject rel = relationOf(r, u);
        int status = r.intP("status", 0);
        if (status != 1 && status != 2) throw new Fail(3006, "处理状态错误");
        if (!is(rel, "applyRelationStatus", 0)) throw new Fail(3007, "该申请已处理");
        if (is(rel, "applicantId", str(u, "userId"))) throw new Fail(3008, "不能处理自己发起的申请");
        rel.addProperty("applyRelationStatus", status);
        return 1;
    }

    private static Object notices(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : r.st.notices) rows.add(pick(n, "noticeId", "noticeTitle", "createTime"));
        rows.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
        return rows;
    }

    private static Object notice(Req r) {
        JsonObject n = find(r.st.notices, "noticeId", r.var(0));
        if (n == null) throw new Fail(3009, "公告不存在");
        return pick(n, "noticeId", "noticeTitle", "noticeContent", "createTime");
    }

    /** Stores the files of avatar0, avatar1, ... and answers their paths in that order. */
    private static Object upload(Req r) {
        JsonObject u = r.me();
        Map<Integer, String> keys = new TreeMap<>();
        for (String k : r.files.keySet()) if (k.matches("avatar\\d+")) keys.put(Integer.parseInt(k.substring(6)), k);
        if (keys.isEmpty()) throw new Fail(3010, "请选择要上传的图片");
        JsonArray list = new JsonArray();
        for (String k : keys.values()) {
            byte[] bytes = r.files.get(k);
            if (bytes.length == 0) throw new Fail(3011, "图片内容为空");
            String name = r.fileNames.get(k).replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "upload/" + today().replace("-", "") + "/" + (r.st.uploads.size() + 1) + "_" + name;
            JsonObject up = new JsonObject();
            up.addProperty("path", path);
            up.addProperty("name", r.fileNames.get(k));
            up.addProperty("size", bytes.length);
            up.addProperty("userId", num(u, "userId"));
            r.st.uploads.add(up);
            r.st.files.put(path, bytes);
            JsonObject o = new JsonObject();
            o.addProperty("path", path);
            list.add(o);
        }
        return list;
    }
}
