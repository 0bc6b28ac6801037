// Stand-in backend: SMS codes, register, login (password / token), passwords and the user's own info.
package com.velvirex.redframe.server;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

import static com.velvirex.redframe.server.BackendServer.*;

final class AuthRoutes {

    static void register(BackendServer s) {
        s.on("GET", "user/sendSmsCode/{}", AuthRoutes::sendSmsCode);
        s.on("POST", "user/register", AuthRoutes::registerUser);
        s.on("POST", "user/login", AuthRoutes::login);
        s.on("GET", "user/loginToken", r -> tokenBean(r.st, r.me(), r.token));
        s.on("POST", "user/forgetPassword", AuthRoutes::forgetPassword);
        s.on("POST", "user/resetPassword", AuthRoutes::resetPassword);
        s.on("GET", "user/info/{}", r -> userInfo(r.mine(r.var(0))));
        s.on("POST", "user/info", AuthRoutes::updateInfo);
    }

    private static Object sendSmsCode(Req r) {
        String phone = r.var(0);
        if (!phone.matches("1\\d{10}")) throw new Fail(2001, "手机号格式错误");
        String code = String.format("%06d", new Random().nextInt(1000000));
        r.st.smsCodes.put(phone, code);
        // No SMS is sent here; the code is only printed to standard output, whereas a real backend
        // would deliver it to the phone.
        System.out.println("[sms] " + phone + " -> " + code);
        return 1;
    }

    /** Checks and uses up the code last sent to phone. */
    static void useSmsCode(Req r, String phone, String code) {
        if (empty(code) || phone == null || !code.equals(r.st.smsCodes.get(phone))) throw new Fail(2002, "验证码错误或已失效");
        r.st.smsCodes.remove(phone);
    }

    private static Object registerUser(Req r) {
        String loginName = r.need("loginName", "账号不能为空"), password = r.need("password", "密码不能为空");
        String phone = r.need("phoneNumber", "手机号不能为空");
        if (find(r.st.users, "loginName", loginName) != null) throw new Fail(2003, "该账号已被注册");
        if (find(r.st.users, "phoneNumber", phone) != null) throw new Fail(2004, "该手机号已被注册");
        JsonObject team = null, inviter = null;
        if (!empty(r.p("userNum"))) {
            JsonObject owner = find(r.st.users, "userNum", r.p("userNum"));
            team = owner == null ? null : find(r.st.teams, "ownerId", str(owner, "userId"));
            if (team == null) throw new Fail(2005, "关联码不存在");
        }
        if (!empty(r.p("invitationCode"))) {
            inviter = find(r.st.users, "invitationCode", r.p("invitationCode"));
            if (inviter == null) throw new Fail(2006, "邀请码不存在");
        }
        useSmsCode(r, phone, r.p("smsCode"));
        long id = nextId(r.st.users, "userId");
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("loginName", loginName);
        u.addProperty("password", password);
        u.addProperty("userName", r.p("nickName", loginName));
        u.addProperty("phoneNumber", phone);
        u.addProperty("province", r.p("province", ""));
        u.addProperty("city", r.p("city", ""));
        u.addProperty("sex", r.p("sex", "2"));
        u.addProperty("role", "1".equals(r.p("roleType")) ? "EMPLOYEE" : r.p("roleType", "EMPLOYEE"));
        u.addProperty("avatar", "");
        u.addProperty("unionTeamId", 0);
        u.addProperty("currentPrice", 0);
        u.addProperty("invitationRebate", 0);
        u.addProperty("userNum", String.valueOf(100000 + id));
        u.addProperty("invitationCode", String.format("YQ%04d", id));
        u.addProperty("orPartner", false);
        u.addProperty("createTime", now());
        r.st.users.add(u);
        if (team != null) TeamRoutes.addRelation(r.st, id, num(team, "teamId"), id);
        if (inviter != null) {
            JsonObject inv = new JsonObject();
            inv.addProperty("inviterId", num(inviter, "userId"));
            inv.addProperty("inviteeId", id);
            inv.addProperty("inviteTime", now());
            inv.addProperty("rebate", 0);
            r.st.invites.add(inv);
        }
        return id;
    }

    private static Object login(Req r) {
        JsonObject u = find(r.st.users, "loginName", r.p("loginName", ""));
        if (u == null || !str(u, "password").equals(r.p("password"))) throw new Fail(2007, "账号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        r.st.tokens.put(token, u.get("userId").getAsLong());
        return tokenBean(r.st, u, token);
    }

    private static JsonObject tokenBean(State st, JsonObject u, String token) {
        JsonObject o = pick(u, "userId", "role", "unionTeamId", "province", "city");
        o.addProperty("token", token);
        JsonObject ut = find(st.unionTeams, "unionTeamId", num(u, "unionTeamId"));
        o.addProperty("unionTeamName", ut == null ? "" : str(ut, "unionTeamName"));
        return o;
    }

    private static Object forgetPassword(Req r) {
        String phone = r.need("phoneNumber", "手机号不能为空");
        JsonObject u = find(r.st.users, "phoneNumber", phone);
        if (u == null) throw new Fail(2008, "该手机号未注册");
        String password = r.need("password", "密码不能为空");
        useSmsCode(r, phone, r.p("smsCode"));
        u.addProperty("password", password);
        return 1;
    }

    private static Object resetPassword(Req r) {
        JsonObject u = r.mine();
        if (!str(u, "password").equals(r.p("beforePassword"))) throw new Fail(2009, "原密码错误");
        u.addProperty("password", r.need("password", "新密码不能为空"));
        return 1;
    }

    static JsonObject userInfo(JsonObject u) {
        JsonObject o = pick(u, "userId", "avatar", "invitationRebate", "currentPrice", "userName", "phoneNumber", "loginName",
                "mothPartnerGrade", "userNum", "extractAccount", "sex", "province", "city");
        o.addProperty("invitationUrl", "http://www.promo-app.example/appSpread/" + str(u, "invitationCode"));
        return o;
    }

    private static Object updateInfo(Req r) {
        JsonObject u = r.mine();
        u.addProperty("userName", r.need("userName", "昵称不能为空"));
        if (r.p("sex") != null) u.addProperty("sex", r.p("sex"));
        for (String k : new String[]{"province", "city", "avatar"}) if (!empty(r.p(k))) u.addProperty(k, r.p(k));
        return 1;
    }
}
