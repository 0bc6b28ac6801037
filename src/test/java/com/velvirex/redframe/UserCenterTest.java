/*
 * Robolectric tests cover the account screen and the screens it opens, against the fake server
 * state in `AppTestCase`. One test reads the user's details and copies codes to the clipboard.
 * Another edits nickname, sex, area and head image through sub-screens, handing each result back
 * with `deliverResult` and checking the server's user record. Others cover the nickname and sex
 * screens alone, the navigation rows and update check, and paged and empty recharge histories.
 * Each sub-screen is started from the intent its parent actually sent, so the extras under test
 * are the real ones.
 */
package com.velvirex.redframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.velvirex.redframe.ui.AboutWeActivity;
import com.velvirex.redframe.ui.OnlineServiceActivity;
import com.velvirex.redframe.ui.RechargeHistoryActivity;
import com.velvirex.redframe.ui.UpdateNickNameActivity;
import com.velvirex.redframe.ui.UpdateSexActivity;
import com.velvirex.redframe.ui.UserCenterActivity;
import com.velvirex.redframe.ui.UserInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

public class UserCenterTest extends AppTestCase {

    @Test
    public void accountShowsTheUserAndCopiesCodes() throws Exception {
        // `loginAs` returns the live user record, so the avatar set here is what the account
        // screen loads. The bytes from `png()` placed in `server.state.files` let that image load
        // complete.
        JsonObject user = loginAs(3);
        user.addProperty("avatar", "avatar/3.png");
        server.state.files.put("avatar/3.png", png());
        UserCenterActivity center = start(UserCenterActivity.class);
        waitUntil("the user's details", () -> text(center, R.id.tv_name).equals("王五"));
        assertEquals("13800000003", text(center, R.id.tv_phone));
        assertEquals("300", text(center, R.id.tv_balance));
        assertEquals("13800000003", text(center, R.id.tv_account));
        assertEquals("50元", text(center, R.id.tv_invite_rebate));
        assertEquals("银牌合伙人", text(center, R.id.tv_level));
        assertEquals("100003", text(center, R.id.tv_relevance_code));
        assertEquals("http://www.promo-app.example/appSpread/YQ0003", text(center, R.id.tv_url));
        assertEquals("wangwu@alipay.example", text(center, R.id.tv_extract_account));
        // The check-update row shows the version text "V1.0.0".
        assertTrue(visibleTexts(center.findViewById(R.id.settingBar_check_update)).contains("V1.0.0"));
        waitUntil("the head image from the server", () -> imageLoad(center.findViewById(R.id.iv_headImg)).isComplete());

        click(center, R.id.tv_copy_relevance);
        assertEquals("已复制", lastToast());
        // Both copy buttons write to the system clipboard, and `clipboard()` reads back the text
        // of the first clip item.
        assertEquals("100003", clipboard());
        click(center, R.id.tv_copy_url);
        assertEquals("http://www.promo-app.example/appSpread/YQ0003", clipboard());
    }

    @Test
    public void editProfileSavesEachChangeAndReturnsTheHeadImage() throws Exception {
        JsonObject user = loginAs(1);
        UserCenterActivity center = start(UserCenterActivity.class);
        waitUntil("the user's details", () -> text(center, R.id.tv_name).equals("张三"));
        // User 1's seed avatar path has no file in the server state, so the head image load fails
        // instead of completing.
        waitUntil("no head image: the seed avatar has no file", () -> imageLoad(center.findViewById(R.id.iv_headImg)).isFailed());
        click(center, R.id.settingBar_update_info);
        Intent toInfo = shadowOf(center).getNextStartedActivity();
        UserInfoActivity info = start(UserInfoActivity.class, toInfo);
        waitUntil("the profile", () -> text(info, R.id.tv_name).equals("张三"));
        assertEquals("保密", text(info, R.id.tv_sex));
        assertEquals("广东省深圳市", text(info, R.id.tv_area));

        click(info, R.id.ly_name);
        Intent toNick = shadowOf(info).getNextStartedActivity();
        UpdateNickNameActivity nick = start(UpdateNickNameActivity.class, toNick);
        type(nick, R.id.edit_nickname, "小张");
        clickRightTitle(nick);
        // The nickname screen's result is handed back to the profile by hand. The save is
        // asynchronous, so the step waits for the "修改成功" toast and then checks both the screen and
        // the server record.
        deliverResult(info, toNick, nick);
        waitUntil("the nickname saved", () -> "修改成功".equals(lastToast()));
        assertEquals("小张", text(info, R.id.tv_name));
        assertEquals("小张", user.get("userName").getAsString());

        click(info, R.id.ly_sex);
        Intent toSex = shadowOf(info).getNextStartedActivity();
        // The sex screen receives the current value as the "sex" extra. Choosing woman is stored
        // on the server as "1".
        assertEquals("保密", toSex.getStringExtra("sex"));
        UpdateSexActivity sex = start(UpdateSexActivity.class, toSex);
        sex.findViewById(R.id.radioBtn_woman).performClick();
        deliverResult(info, toSex, sex);
        waitUntil("the sex saved", () -> text(info, R.id.tv_sex).equals("女"));
        assertEquals("1", user.get("sex").getAsString());

        // The area row is clicked again on each check until a dialog is showing, because the
        // picker may not be ready on the first click.
        waitUntil("the area picker", () -> {
            info.findViewById(R.id.ly_area).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirming the picker unchanged saves "广东省广州市", stored as separate province and city
        // fields.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil("the area saved", () -> text(info, R.id.tv_area).equals("广东省广州市"));
        assertEquals("广东省", user.get("province").getAsString());
        assertEquals("广州市", user.get("city").getAsString());

        click(info, R.id.ly_head);
        Intent toGallery = shadowOf(info).getNextStartedActivityForResult().intent;
        File picked = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(png());
        }
        // The gallery answer is a file URI in the cache dir. Uploading it must set the user's
        // avatar to a path starting with "upload/" that exists in `server.state.files`.
        shadowOf(info).receiveResult(toGallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil("the new avatar shown", () -> imageLoad(info.findViewById(R.id.iv_head)).isComplete());
        String avatar = user.get("avatar").getAsString();
        assertTrue(avatar, server.state.files.containsKey(avatar) && avatar.startsWith("upload/"));

        ((TitleBar) info.findViewById(R.id.titlebar)).getChildAt(0).performClick(); // the left title: back
        // Going back returns the new avatar path as the "headUrl" extra. Delivering it to the
        // account screen makes that screen load the new head image.
        assertEquals(avatar, shadowOf(info).getResultIntent().getStringExtra("headUrl"));
        deliverResult(center, toInfo, info);
        waitUntil("the new head image", () -> imageLoad(center.findViewById(R.id.iv_headImg)).isComplete());
    }

    @Test
    public void nicknameAndSexScreensReturnWhatThePersonChose() {
        loginAs(1);
        UserInfoActivity info = start(UserInfoActivity.class);
        waitUntil("the profile", () -> text(info, R.id.tv_name).equals("张三"));
        // The nickname screen returns any text; the profile refuses one its rule does not allow.
        click(info, R.id.ly_name);
        Intent toNick = shadowOf(info).getNextStartedActivity();
        UpdateNickNameActivity nick = start(UpdateNickNameActivity.class, toNick);
        type(nick, R.id.edit_nickname, "a");
        clickRightTitle(nick);
        // The nickname screen returns "a" with RESULT_OK without checking it. The profile then
        // refuses it with a toast and leaves user 1's stored name unchanged.
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
        assertEquals("a", shadowOf(nick).getResultIntent().getStringExtra("nickName"));
        deliverResult(info, toNick, nick);
        assertEquals("昵称输入错误", lastToast());
        assertEquals("张三", server.state.users.get(0).get("userName").getAsString());

        // The sex screen shows the given choice checked and returns the one picked.
        Intent man = new Intent(RuntimeEnvironment.getApplication(), UpdateSexActivity.class).putExtra("sex", "男");
        UpdateSexActivity sex = start(UpdateSexActivity.class, man);
        assertTrue(((android.widget.RadioButton) sex.findViewById(R.id.radioBtn_man)).isChecked());
        // The sex screen stays open while the given choice is only shown checked. It finishes as
        // soon as another choice is clicked and returns "保密".
        assertTrue(!sex.isFinishing());
        sex.findViewById(R.id.radioBtn_secrecy).performClick();
        assertTrue(sex.isFinishing());
        assertEquals("保密", shadowOf(sex).getResultIntent().getStringExtra("sex"));
    }

    @Test
    public void rowsOpenTheirScreensAndTheUpdateCheckFindsNone() {
        loginAs(1);
        UserCenterActivity center = start(UserCenterActivity.class);
        click(center, R.id.settingBar_about_redframe);
        assertEquals(AboutWeActivity.class.getName(), nextStarted(center));
        click(center, R.id.settingBar_online_service);
        assertEquals(OnlineServiceActivity.class.getName(), nextStarted(center));
        click(center, R.id.settingBar_recharge_history);
        assertEquals(RechargeHistoryActivity.class.getName(), nextStarted(center));
        click(center, R.id.settingBar_check_update);
        // The update check ends with a toast saying the app is already up to date.
        assertEquals("当前已是最新版本", lastToast());

        AboutWeActivity about = start(AboutWeActivity.class);
        assertTrue(visibleTexts(about.findViewById(R.id.titlebar)).contains("关于我们"));
    }

    @Test
    public void rechargeHistoryPagesThroughTheLogAndShowsTheBalance() {
        loginAs(1);
        for (int i = 0; i < 23; i++) {
            JsonObject log = new JsonObject();
            log.addProperty("userId", 1);
            log.addProperty("price", 2000);
            log.addProperty("baseCoin", 20);
            log.addProperty("giveCoin", 5);
            // `%02d` pads the day, so the 23 entries are dated 2020-01-01 to 2020-01-23.
            log.addProperty("createTime", String.format("2020-01-%02d 10:00:00", i + 1));
            server.state.coinLogs.add(log);
        }
        RechargeHistoryActivity history = start(RechargeHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // The wait requires both the full item count and the end-of-data toast, so the screen must
        // have paged all the way through the log.
        waitUntil("the whole log", () -> list.getAdapter().getItemCount() == 25 && "没有更多数据了".equals(lastToast()));
        assertEquals("账户: 13800000001", text(history, R.id.tv_account));
        assertEquals("账户余额: 1.2", text(history, R.id.tv_balance));
        String first = visibleTexts(list.getChildAt(0));
        // `visibleTexts` joins a row's texts with newlines. The first row must show the 10元 amount
        // followed by 10 red-packet coins.
        assertTrue(first, first.contains("10元\n红包币: \n10\n"));
    }

    @Test
    public void emptyRechargeHistoryShowsTheEmptyView() {
        loginAs(3);
        RechargeHistoryActivity history = start(RechargeHistoryActivity.class);
        // User 3 has no recharge log, so the list shows its "暂无数据" empty view.
        waitUntil("the empty view", () -> visibleTexts(history.findViewById(R.id.recyclerView)).contains("暂无数据"));
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

}
