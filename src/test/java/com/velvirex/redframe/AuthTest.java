/*
 * Robolectric tests of the sign-in flows, which drive real activities against AppTestCase's
 * backend replacement. Each test types into views and clicks, then uses waitUntil to idle the main
 * looper until a toast, a started activity or a finishing screen shows that the request has
 * returned. Checks are made both on the MMKV session keys and on the server's state records, such
 * as users, tokens and smsCodes. Robolectric does not launch the screens the app starts, so after
 * checking the class of the next screen the tests start it themselves.
 */
package com.velvirex.redframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hjq.widget.CountdownView;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.ui.BaseWebActivity;
import com.velvirex.redframe.ui.ForgetPwdActivity;
import com.velvirex.redframe.ui.LoginActivity;
import com.velvirex.redframe.ui.MainActivity;
import com.velvirex.redframe.ui.RegisterActivity;
import com.velvirex.redframe.ui.SplashActivity;
import com.velvirex.redframe.ui.UpdatePwdActivity;
import com.velvirex.redframe.ui.UserCenterActivity;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The auth jobs: start by token, log in, register, reset and change the password, log out and forced re-login. */
public class AuthTest extends AppTestCase {

    @Test
    public void launcherWithValidTokenLogsInByTokenAndOpensMain() {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("token", "token-user-2");
        SplashActivity splash = start(SplashActivity.class);
        // peekNextStartedActivity is used in the wait because it leaves the intent queued for
        // nextStarted, which consumes it.
        waitUntil("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
        assertTrue(mmkv.decodeBool("isLogin"));
        assertEquals(2, mmkv.decodeLong("userId"));
        assertEquals("EMPLOYEE", mmkv.decodeString("role"));
        // These expect seed user 2 to belong to a union team, whose name the token login stores as
        // teamName.
        assertTrue(mmkv.decodeBool("isLMRole"));
        assertEquals("广州市", mmkv.decodeString("city"));
        assertEquals("地推联盟一组", mmkv.decodeString("teamName"));
    }

    @Test
    public void logInSavesTheSessionAndOpensMain() {
        MMKV mmkv = MMKV.defaultMMKV();
        // left by an earlier LM account: a plain employee's login must clear it
        mmkv.encode("isLMRole", true);
        LoginActivity login = logIn("13800000001", "abc12345");
        waitUntil("the login to finish", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        assertTrue(mmkv.decodeBool("isLogin"));
        assertEquals(1, mmkv.decodeLong("userId"));
        assertEquals("EMPLOYEE", mmkv.decodeString("role"));
        // Proves that the login overwrote the true value seeded above.
        assertFalse(mmkv.decodeBool("isLMRole"));
        assertEquals("广东省", mmkv.decodeString("province"));
        assertEquals("深圳市", mmkv.decodeString("city"));
        // The saved token must be one that the server maps back to user 1.
        assertEquals(Long.valueOf(1), server.state.tokens.get(mmkv.decodeString("token")));
    }

    /**
     * Checks run locally before any request: a bad account and then a bad password each show a
     * toast, and no loading popup is left over the content.
     */
    @Test
    public void loginChecksRefusalsLinksAndDoubleBackExit() {
        LoginActivity login = logIn("abc", "abc12345");
        assertEquals("账号格式错误", lastToast());
        type(login, R.id.et_login_phone, "13800000001");
        type(login, R.id.et_login_password, "abc");
        click(login, R.id.btn_login_commit);
        assertEquals("密码格式错误", lastToast());
        assertFalse(loadingShown(login));

        type(login, R.id.et_login_password, "wrong999");
        click(login, R.id.btn_login_commit);
        waitUntil("the refusal", () -> "账号或密码错误".equals(lastToast()));
        assertFalse(loadingShown(login));
        assertFalse(login.isFinishing());
        // A refused login must leave no token behind; decodeString gives null for an absent key.
        assertNull(MMKV.defaultMMKV().decodeString("token"));

        // Each link starts its own screen; nextStarted consumes the intents one at a time, so the
        // order of the checks matches the order of the clicks.
        click(login, R.id.tv_login_forget);
        assertEquals(ForgetPwdActivity.class.getName(), nextStarted(login));
        click(login, R.id.tv_regist);
        assertEquals(RegisterActivity.class.getName(), nextStarted(login));

        // A second open activity shows that the double-back exit finishes more than the login
        // screen.
        RegisterActivity other = start(RegisterActivity.class);
        // Moves the clock far past time zero, so the first press is not taken as following an
        // earlier one.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        pressBack(login);
        assertEquals("再按一次退出应用程序", lastToast());
        // The test expects a press 2.5 seconds later to start over with a new toast; reset clears
        // the old toast, so the assertion sees only the new one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        ShadowToast.reset();
        pressBack(login);
        assertEquals("再按一次退出应用程序", lastToast());
        assertFalse(login.isFinishing());
        // An immediate third press completes a pair and exits, finishing both open activities.
        pressBack(login);
        assertTrue(login.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void registerCreatesAnAccountThatCanLogIn() {
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.edt_phone, "13900000009");
        click(reg, R.id.countdownview_code);
        waitUntil("the code sent", () -> "验证码发送成功".equals(lastToast()));
        CountdownView countdown = reg.findViewById(R.id.countdownview_code);
        assertEquals("60秒", countdown.getText().toString());
        assertFalse(countdown.isEnabled());
        // Idling the main looper for one second ticks the countdown down by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒", countdown.getText().toString());
        // The code is read from the server's smsCodes map, since no phone ever receives it.
        String code = server.state.smsCodes.get("13900000009");

        // Confirms the picker's first entries, which the next line expects to read as province
        // plus city.
        pickArea(reg);
        assertEquals("广东省广州市", ((TextView) reg.findViewById(R.id.tv_area)).getText().toString());
        fillRegister(reg, "newuser01", "pass1234", "pass1234", "新人小王", code);
        // The commit button must be enabled once every field is filled.
        assertTrue(reg.findViewById(R.id.btn_register_commit).isEnabled());
        click(reg, R.id.btn_register_commit);
        waitUntil("the register screen to close", reg::isFinishing);
        // The new account is found by loginName among the server's users, and its fields show what
        // the register request sent.
        JsonObject user = null;
        for (JsonObject u : server.state.users) {
            if ("newuser01".equals(u.get("loginName").getAsString())) {
                user = u;
            }
        }
        assertEquals("新人小王", user.get("userName").getAsString());
        assertEquals("13900000009", user.get("phoneNumber").getAsString());
        assertEquals("广州市", user.get("city").getAsString());

        // Logging in with the new credentials proves that the server stored a working account.
        LoginActivity login = logIn("newuser01", "pass1234");
        waitUntil("the login to finish", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login));
    }

    @Test
    public void registerChecksInOrderAndShowsServerRefusals() {
        RegisterActivity reg = start(RegisterActivity.class);
        CountdownView countdown = reg.findViewById(R.id.countdownview_code);
        String label = countdown.getText().toString();
        // A 10-digit phone is refused before any code request is sent: the countdown stays enabled
        // and keeps its label.
        type(reg, R.id.edt_phone, "1390000000");
        click(reg, R.id.countdownview_code);
        assertEquals("手机号码输入错误", lastToast());
        assertTrue(countdown.isEnabled());
        assertEquals(label, countdown.getText().toString());

        // Each row holds account, password, confirmation, nickname, code and the expected toast;
        // each row corrects the previous row's bad field, ending with all fields valid but no area
        // picked.
        String[][] cases = {
                {"ab", "pass1234", "pass1234", "新人小王", "123456", "账号输入错误"},
                {"newuser01", "pass1234", "pass1235", "新人小王", "123456", "两次密码输入不一致"},
                {"newuser01", "pa", "pa", "新人小王", "123456", "密码输入错误"},
                {"newuser01", "pass1234", "pass1234", "王", "123456", "昵称输入错误"},
                {"newuser01", "pass1234", "pass1234", "新人小王", "123456", "所在地区不能为空"},
        };
        type(reg, R.id.edt_phone, "13900000009");
        for (String[] c : cases) {
            fillRegister(reg, c[0], c[1], c[2], c[3], c[4]);
            click(reg, R.id.btn_register_commit);
            assertEquals(c[5], lastToast());
        }
        // With the area set, a 9-digit phone and then a 5-digit code are refused locally.
        pickArea(reg);
        type(reg, R.id.edt_phone, "139000000");
        click(reg, R.id.btn_register_commit);
        assertEquals("手机号码输入错误", lastToast());
        type(reg, R.id.edt_phone, "13900000009");
        type(reg, R.id.edt_sms_code, "12345");
        click(reg, R.id.btn_register_commit);
        assertEquals("验证码输入错误", lastToast());

        // A well-formed code that the server never issued, since no code was sent for this phone,
        // reaches the server and is refused there.
        type(reg, R.id.edt_sms_code, "123456");
        click(reg, R.id.btn_register_commit);
        waitUntil("the code refusal", () -> "验证码错误或已失效".equals(lastToast()));
        assertFalse(loadingShown(reg));
        assertFalse(reg.isFinishing());

        click(reg, R.id.tv_notice);
        // Read directly rather than through nextStarted because the url extra is needed.
        Intent web = shadowOf(reg).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.redframe.example/userNotice.html", web.getStringExtra("url"));
        click(reg, R.id.tv_login);
        assertEquals(LoginActivity.class.getName(), nextStarted(reg));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.edt_phone, "13800000003");
        click(forget, R.id.countdownView);
        waitUntil("the code sent", () -> "发送成功".equals(lastToast()));
        // The reset uses the code that the server stored when the countdown was clicked.
        type(forget, R.id.edt_sms_code, server.state.smsCodes.get("13800000003"));
        type(forget, R.id.edt_pwd, "newpass77");
        type(forget, R.id.edt_confirm_pwd, "newpass77");
        click(forget, R.id.btn_confirm);
        waitUntil("the reset", forget::isFinishing);
        assertEquals("重置密码成功", lastToast());
        // byId compares as strings, so the string "3" matches the numeric userId 3.
        assertEquals("newpass77", byId(server.state.users, "userId", "3").get("password").getAsString());
    }

    @Test
    public void forgetPasswordChecksAndRefusals() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        CountdownView countdown = forget.findViewById(R.id.countdownView);
        type(forget, R.id.edt_phone, "1380000000");
        click(forget, R.id.countdownView);
        assertEquals("手机号码输入错误", lastToast());
        assertTrue(countdown.isEnabled());
        // The last row passes every local check, so its refusal comes from the server, because the
        // code was never issued.
        String[][] cases = {
                {"1380000000", "123456", "newpass77", "newpass77", "手机号码输入错误"},
                {"13800000003", "12345", "newpass77", "newpass77", "验证码输入错误"},
                {"13800000003", "123456", "newpass77", "newpass78", "两次密码输入不一致"},
                {"13800000003", "123456", "new", "new", "密码输入错误"},
                {"13800000003", "123456", "newpass77", "newpass77", "验证码错误或已失效"},
        };
        for (String[] c : cases) {
            type(forget, R.id.edt_phone, c[0]);
            type(forget, R.id.edt_sms_code, c[1]);
            type(forget, R.id.edt_pwd, c[2]);
            type(forget, R.id.edt_confirm_pwd, c[3]);
            click(forget, R.id.btn_confirm);
            // waitUntil is used for every row because the last toast arrives only after a server
            // reply; the local toasts are already shown when the wait starts.
            waitUntil(c[4], () -> c[4].equals(lastToast()));
        }
        assertFalse(forget.isFinishing());
        // The seed record at index 2 must keep its original password after all the refusals.
        assertEquals("abc12345", server.state.users.get(2).get("password").getAsString());
    }

    @Test
    public void passwordIsChangedFromTheUserCenter() {
        // loginAs returns the server's own user record, so me shows any later change the server
        // makes to it.
        JsonObject me = loginAs(1);
        UserCenterActivity center = start(UserCenterActivity.class);
        click(center, R.id.settingBar_update_pwd);
        assertEquals(UpdatePwdActivity.class.getName(), nextStarted(center));

        UpdatePwdActivity update = start(UpdatePwdActivity.class);
        fillUpdatePwd(update, "abc12345", "newpass88", "newpass88");
        click(update, R.id.btn_confirm);
        waitUntil("the change", update::isFinishing);
        assertEquals("修改密码成功", lastToast());
        assertEquals("newpass88", me.get("password").getAsString());
    }

    @Test
    public void changePasswordChecksAndWrongOldPassword() {
        JsonObject me = loginAs(1);
        UpdatePwdActivity update = start(UpdatePwdActivity.class);
        String[][] cases = {
                {"abc", "newpass88", "newpass88", "旧密码输入错误"},
                {"abc12345", "newpass88", "newpass89", "两次密码输入不一致"},
                {"abc12345", "new", "new", "新密码输入错误"},
        };
        for (String[] c : cases) {
            fillUpdatePwd(update, c[0], c[1], c[2]);
            click(update, R.id.btn_confirm);
            assertEquals(c[3], lastToast());
        }
        // An old password of the right format that does not match the server's passes the local
        // checks and is refused by the server.
        fillUpdatePwd(update, "abc99999", "newpass88", "newpass88");
        click(update, R.id.btn_confirm);
        waitUntil("the refusal", () -> "原密码错误".equals(lastToast()));
        assertFalse(loadingShown(update));
        assertFalse(update.isFinishing());
        assertEquals("abc12345", me.get("password").getAsString());
    }

    @Test
    public void logoutClearsTheCacheAndOpensLogin() {
        loginAs(1);
        UserCenterActivity center = start(UserCenterActivity.class);
        // Waiting for the name means the user info response has arrived, which the next line
        // expects to have filled EasyHttp's cache.
        waitUntil("the user's name", () -> "张三".equals(((TextView) center.findViewById(R.id.tv_name)).getText().toString()));
        assertFalse(EasyHttp.getCache().isEmpty());
        click(center, R.id.btn_logout);
        assertEquals(LoginActivity.class.getName(), nextStarted(center));
        assertTrue(EasyHttp.getCache().isEmpty());
    }

    @Test
    public void expiredTokenOpensLogin() {
        MMKV.defaultMMKV().encode("token", "token-gone");
        SplashActivity splash = start(SplashActivity.class);
        waitUntil("the next screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());

        JsonObject me = loginAs(1);
        // Drops user 1's token on the server so that the session loginAs saved is rejected; the
        // test relies on this being the token loginAs picked.
        server.state.tokens.remove("token-user-1");
        UpdatePwdActivity update = start(UpdatePwdActivity.class);
        fillUpdatePwd(update, "abc12345", "newpass88", "newpass88");
        click(update, R.id.btn_confirm);
        waitUntil("the login screen", () -> shadowOf(update).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(update));
        assertEquals("abc12345", me.get("password").getAsString());
        // The user center, whose name field is filled from a request, also sends the user to login
        // when that request is refused.
        UserCenterActivity center = start(UserCenterActivity.class);
        waitUntil("the login screen", () -> shadowOf(center).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(center));
    }

    /**
     * Starts a fresh login screen, fills both fields and clicks commit without waiting, so each
     * caller waits for the outcome it expects.
     */
    private static LoginActivity logIn(String account, String pwd) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_login_phone, account);
        type(login, R.id.et_login_password, pwd);
        click(login, R.id.btn_login_commit);
        return login;
    }

    /**
     * Leaves the phone field and the area untouched; callers set them separately.
     */
    private static void fillRegister(Activity reg, String account, String pwd, String confirm, String name, String code) {
        type(reg, R.id.edt_account, account);
        type(reg, R.id.edt_pwd, pwd);
        type(reg, R.id.edt_confirm_pwd, confirm);
        type(reg, R.id.edt_name, name);
        type(reg, R.id.edt_sms_code, code);
    }

    private static void fillUpdatePwd(Activity update, String old, String pwd, String confirm) {
        type(update, R.id.edt_old_pwd, old);
        type(update, R.id.edt_new_pwd, pwd);
        type(update, R.id.edt_confirm_pwd, confirm);
    }

    /** Opens the area picker (once the addresses are parsed) and confirms its first province and city. */
    private static void pickArea(Activity reg) {
        // Clicks again on each try because the picker opens only once its data is ready; earlier
        // clicks show nothing.
        waitUntil("the area picker", () -> {
            click(reg, R.id.tv_area);
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        });
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(root, "城市选择") != null);
        assertTrue(find(root, "确定").performClick());
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text; the first match in
     * child order wins, and null means there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Treats any BasePopupView among the content's children as the loading popup.
     */
    private static boolean loadingShown(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof BasePopupView) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends both the down and the up event, as a real key press does, so handlers that react to
     * either one see the press.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
