/*
 * Robolectric tests for the partner features: the partner centre, joining as a partner, invite
 * history and its filter panel, withdrawing the rebate, and changing the payout account. Each test
 * logs in as a seeded user, and loginAs returns that user's server record. The test reads that
 * record afterwards to see what the server changed. Screens started for a result are started by
 * the test itself, and deliverResult passes their result back to the screen that asked. The two
 * fill helpers request an SMS code first, wait for it to be sent, then read the code from
 * server.state.smsCodes and complete the form.
 */
package com.velvirex.redframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvirex.redframe.bean.TeamListItemBean;
import com.velvirex.redframe.ui.AboutWeActivity;
import com.velvirex.redframe.ui.BaseWebActivity;
import com.velvirex.redframe.ui.InviteHistoryActivity;
import com.velvirex.redframe.ui.JoinPartnerActivity;
import com.velvirex.redframe.ui.PartnerInfoActivity;
import com.velvirex.redframe.ui.UpdateExtractAccountActivity;
import com.velvirex.redframe.ui.WitdrawActivity;
import com.velvirex.redframe.ui.fragment.FilterInviteHistoryFragment;
import com.zhouyou.http.model.HttpParams;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Toasts show the refusals from local checks at once. Server refusals arrive later, so the test
 * waits for them.
 */
public class PartnerTest extends AppTestCase {

    @Test
    public void partnerCentreShowsTheFiguresAndOpensItsEntries() {
        // The returned record is the server's copy of user 3, so its changed fields are checked
        // directly.
        JsonObject user = loginAs(3);
        // Invitees of this month: 13800000001 (first level) and 13800000004 (its invitee); of last month: 13800000002.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        // Dates are set relative to today, so the month counts don't depend on when the test runs.
        // Invites 0 and 2 fall in this month, which gives 2; invite 1 falls last month, which
        // gives 1.
        server.state.invites.get(0).addProperty("inviteTime", month(new Date()) + "-01 10:00:00");
        server.state.invites.get(1).addProperty("inviteTime", month(last.getTime()) + "-01 10:00:00");
        server.state.invites.get(2).addProperty("inviteTime", month(new Date()) + "-01 11:00:00");
        PartnerInfoActivity centre = start(PartnerInfoActivity.class);
        waitUntil("the partner's figures", () -> text(centre, R.id.tv_account).equals("13800000003"));
        // The rebate is stored in hundredths: the 5000 that user 3 holds is shown as "50".
        assertEquals("50", text(centre, R.id.tv_money));
        assertEquals("wangwu@alipay.example", text(centre, R.id.tv_zfb));
        assertEquals("55", text(centre, R.id.tv_money_total));
        assertEquals("2", text(centre, R.id.tv_invite_count));
        assertEquals("1", text(centre, R.id.tv_last_invite_count));
        assertEquals("银牌合伙人", text(centre, R.id.tv_level));
        assertEquals("铜牌合伙人", text(centre, R.id.tv_last_level));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_join).getVisibility());

        // The right title opens the rules page in the web screen, with the page URL passed under
        // "url".
        clickRightTitle(centre);
        Intent rules = shadowOf(centre).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://www.partner-rules.example/rulesrules-partner.html", rules.getStringExtra("url"));
        click(centre, R.id.tv_invite);
        assertEquals(InviteHistoryActivity.class.getName(), nextStarted(centre));
        click(centre, R.id.tv_extract);
        assertEquals(WitdrawActivity.class.getName(), nextStarted(centre));
        click(centre, R.id.tv_change_account);
        Intent toChange = shadowOf(centre).getNextStartedActivity();
        // The captured intent is used to start the change screen, because it is not launched on
        // its own.
        UpdateExtractAccountActivity change = start(UpdateExtractAccountActivity.class, toChange);
        fillAccountChange(change, "王五", "wangwu@alipay.example", "王五", "ww@alipay.example");
        click(change, R.id.tv_confirm);
        waitUntil("the account changed", () -> change.isFinishing());
        // Passing the change screen's result back makes the centre show the new account.
        deliverResult(centre, toChange, change);
        assertEquals("ww@alipay.example", text(centre, R.id.tv_zfb));
        assertEquals("ww@alipay.example", user.get("extractAccount").getAsString());
    }

    @Test
    public void joiningFromThePartnerCentreMakesTheUserAPartner() {
        JsonObject user = loginAs(1);
        PartnerInfoActivity centre = start(PartnerInfoActivity.class);
        // User 1 is not a partner: the join button shows and the withdraw entry is refused with a
        // toast.
        waitUntil("the partner centre", () -> centre.findViewById(R.id.tv_join).isShown());
        click(centre, R.id.tv_extract);
        assertEquals("您还不是合伙人呢,加入我们吧", lastToast());
        click(centre, R.id.tv_join);
        Intent toJoin = shadowOf(centre).getNextStartedActivity();
        assertEquals(JoinPartnerActivity.class.getName(), toJoin.getComponent().getClassName());
        JoinPartnerActivity join = start(JoinPartnerActivity.class, toJoin);
        fillJoin(join, "张三", "zs@alipay.example");
        click(join, R.id.tv_confirm);
        waitUntil("joined", () -> "加入合伙人成功".equals(lastToast()));
        assertTrue(join.isFinishing());
        // A successful join makes the server set orPartner and store the name and account typed in
        // the form.
        assertTrue(user.get("orPartner").getAsBoolean());
        assertEquals("张三", user.get("accountName").getAsString());
        assertEquals("zs@alipay.example", user.get("extractAccount").getAsString());

        // Returning the join result makes the centre reload and show user 1 as a partner.
        deliverResult(centre, toJoin, join);
        waitUntil("the partner's figures", () -> text(centre, R.id.tv_account).equals("13800000001"));
        assertEquals("zs@alipay.example", text(centre, R.id.tv_zfb));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_join).getVisibility());
    }

    @Test
    public void joinChecksItsFieldsInOrderAndShowsTheServersRefusal() {
        JsonObject user = loginAs(1);
        JoinPartnerActivity join = start(JoinPartnerActivity.class);
        // "1380000000" has only ten digits. With fields still empty, confirm stays disabled.
        type(join, R.id.edt_phone, "1380000000");
        assertFalse(join.findViewById(R.id.tv_confirm).isEnabled());
        // The code button checks the phone before sending, so no code is recorded.
        click(join, R.id.countdownview_code);
        assertEquals("手机号码输入错误", lastToast());
        assertTrue(server.state.smsCodes.isEmpty());
        // Once all five fields hold text, confirm is enabled, even with a bad phone and mismatched
        // accounts.
        type(join, R.id.edt_sms_code, "12345");
        type(join, R.id.edt_zfb_name, "张三");
        type(join, R.id.edt_zfb_account, "zs@alipay.example");
        type(join, R.id.edt_zfb_account_confirm, "zs@alipay.exampl");
        assertTrue(join.findViewById(R.id.tv_confirm).isEnabled());
        // The checks then run in order: phone, code, matching accounts, then the server.
        click(join, R.id.tv_confirm);
        assertEquals("手机号码输入错误", lastToast());
        type(join, R.id.edt_phone, "13800000001");
        click(join, R.id.tv_confirm);
        assertEquals("验证码输入错误", lastToast());
        // The five-digit "12345" is refused locally, while "000000" passes the local check and
        // fails at the next step.
        type(join, R.id.edt_sms_code, "000000");
        click(join, R.id.tv_confirm);
        assertEquals("两次支付宝账号输入不一致", lastToast());
        type(join, R.id.edt_zfb_account_confirm, "zs@alipay.example");
        click(join, R.id.tv_confirm);
        // No code was sent to this phone.
        waitUntil("the server's refusal", () -> "验证码错误或已失效".equals(lastToast()));
        assertFalse(join.isFinishing());
        assertFalse(user.get("orPartner").getAsBoolean());
    }

    @Test
    public void inviteHistoryShowsTheTotalsAndTheInviteesOrTheEmptyView() {
        // User 3 has three invitees and 55 in total. 13800000004 was invited by 13800000001, so it
        // counts as second level. User 2 has no invitees and sees the empty view.
        loginAs(3);
        InviteHistoryActivity history = start(InviteHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitUntil("the invitees", () -> visibleTexts(list).contains("13800000004"));
        String shown = visibleTexts(list);
        assertTrue(shown, shown.contains("3\n") && shown.contains("55\n"));
        assertTrue(shown, shown.contains("13800000001\n一级") && shown.contains("13800000002\n一级") && shown.contains("13800000004\n二级"));

        loginAs(2);
        InviteHistoryActivity none = start(InviteHistoryActivity.class);
        waitUntil("the empty view", () -> visibleTexts(none.findViewById(R.id.recyclerView)).contains("暂无数据"));
    }

    @Test
    public void inviteFilterPanelReportsTheChosenDatesAndClears() {
        // The activity serves only as a host for the filter fragment, which is added directly into
        // its content view.
        AboutWeActivity host = start(AboutWeActivity.class);
        FilterInviteHistoryFragment filter = new FilterInviteHistoryFragment();
        List<HttpParams> reported = new ArrayList<>();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, filter).commitNow();
        // clearing before anyone listens only resets the panel
        click(host, R.id.btn_filter_clear);
        // Each report is copied, so the stored entries don't depend on any later change to the
        // object passed in.
        filter.setFilterCompleteListener(params -> reported.add(copy(params)));
        NiceSpinner level = filter.getView().findViewById(R.id.spinner_level);
        List<TeamListItemBean> teams = new ArrayList<>();
        teams.add(new Gson().fromJson("{\"teamId\": 1, \"teamName\": \"红框一队\"}", TeamListItemBean.class));
        // The level spinner gets one team. showLoadSirSuccess replaces the loading view with the
        // panel, so its views can be clicked.
        level.attachDataSource(teams);
        filter.showLoadSirSuccess();

        // Both date pickers open on today, so confirming them unchanged yields today's date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        click(host, R.id.tv_start_date);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(host, R.id.tv_end_date);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        level.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(today, ((TextView) filter.getView().findViewById(R.id.tv_start_date)).getText().toString());
        assertEquals("红框一队", level.getText().toString());

        click(host, R.id.btn_filter_commit);
        // Both bounds are sent as the chosen day with " 00:00:00" appended.
        assertEquals(today + " 00:00:00", reported.get(0).urlParamsMap.get("startTime"));
        assertEquals(today + " 00:00:00", reported.get(0).urlParamsMap.get("endTime"));

        click(host, R.id.btn_filter_clear);
        // Clearing with a listener set reports empty parameters and resets both dates and the
        // level spinner.
        assertTrue(reported.get(1).urlParamsMap.isEmpty());
        assertEquals("", ((TextView) filter.getView().findViewById(R.id.tv_start_date)).getText().toString());
        assertEquals("", ((TextView) filter.getView().findViewById(R.id.tv_end_date)).getText().toString());
        assertEquals(-1, level.getSelectedIndex());
        assertEquals("", level.getText().toString());
    }

    @Test
    public void withdrawLowersTheRebateAndTakesANewAccount() {
        // Withdrawing "12.5" records an extract of 1250, and the rebate drops from 5000 to 3750.
        JsonObject user = loginAs(3);
        WitdrawActivity withdraw = start(WitdrawActivity.class);
        waitUntil("the rebate", () -> text(withdraw, R.id.tv_money).equals("50"));
        assertEquals("wangwu@alipay.example", text(withdraw, R.id.tv_zfb_account));

        clickRightTitle(withdraw);
        Intent toChange = shadowOf(withdraw).getNextStartedActivity();
        UpdateExtractAccountActivity change = start(UpdateExtractAccountActivity.class, toChange);
        fillAccountChange(change, "王五", "wangwu@alipay.example", "王五", "ww@alipay.example");
        click(change, R.id.tv_confirm);
        waitUntil("the account changed", () -> change.isFinishing());
        deliverResult(withdraw, toChange, change);
        assertEquals("ww@alipay.example", text(withdraw, R.id.tv_zfb_account));

        type(withdraw, R.id.edt_money, "12.5");
        click(withdraw, R.id.btn_confirm);
        waitUntil("withdrawn", () -> "提现成功".equals(lastToast()));
        assertTrue(withdraw.isFinishing());
        assertEquals(3750, user.get("invitationRebate").getAsInt());
        assertEquals(1250, server.state.extracts.get(0).get("price").getAsInt());
        assertEquals("ww@alipay.example", server.state.extracts.get(0).get("extractAccount").getAsString());
    }

    @Test
    public void withdrawRefusesNoAmountAndMoreThanTheRebate() {
        JsonObject user = loginAs(3);
        WitdrawActivity withdraw = start(WitdrawActivity.class);
        waitUntil("the rebate", () -> text(withdraw, R.id.tv_money).equals("50"));
        click(withdraw, R.id.btn_confirm);
        assertEquals("提现金额必须大于0", lastToast());
        // a pasted text with two points is refused as a whole
        type(withdraw, R.id.edt_money, "1.2.3");
        // The field rejects the whole two-point entry and stays empty.
        assertEquals("", text(withdraw, R.id.edt_money));
        // "0.00" counts as zero and gets the same refusal as an empty amount.
        type(withdraw, R.id.edt_money, "0.00");
        click(withdraw, R.id.btn_confirm);
        assertEquals("提现金额必须大于0", lastToast());
        // 50.01 is just above the rebate of 50. The local checks pass and the server refuses, so
        // the rebate stays at 5000 and no extract is stored.
        type(withdraw, R.id.edt_money, "50.01");
        click(withdraw, R.id.btn_confirm);
        waitUntil("the server's refusal", () -> "可提现金额不足".equals(lastToast()));
        assertFalse(withdraw.isFinishing());
        assertEquals(5000, user.get("invitationRebate").getAsInt());
        assertTrue(server.state.extracts.isEmpty());
    }

    @Test
    public void accountChangeChecksItsFieldsInOrderAndTheOldAccount() {
        JsonObject user = loginAs(3);
        UpdateExtractAccountActivity change = start(UpdateExtractAccountActivity.class);
        fillAccountChange(change, "王五", "wangwu@alipay.example", "王五", "ww@alipay.example");
        type(change, R.id.edt_zfb_account_confirm, "ww@alipay.exampl");
        click(change, R.id.tv_confirm);
        assertEquals("两次支付宝账号输入不一致", lastToast());
        type(change, R.id.edt_zfb_account_confirm, "ww@alipay.example");
        type(change, R.id.edt_phone, "1380000000");
        click(change, R.id.tv_confirm);
        assertEquals("手机号码输入错误", lastToast());
        type(change, R.id.edt_phone, "13800000003");
        type(change, R.id.edt_sms_code, "12345");
        click(change, R.id.tv_confirm);
        assertEquals("验证码输入错误", lastToast());
        // The real code lets the request reach the server, which rejects the wrong old account.
        type(change, R.id.edt_sms_code, server.state.smsCodes.get("13800000003"));
        type(change, R.id.edt_zfb_account_old, "other@alipay.example");
        click(change, R.id.tv_confirm);
        waitUntil("the server's refusal", () -> "原账户信息不符".equals(lastToast()));
        assertFalse(change.isFinishing());
        assertEquals("wangwu@alipay.example", user.get("extractAccount").getAsString());
    }

    /**
     * Waiting for "发送成功" ensures smsCodes holds the code for this phone before it is read.
     */
    private void fillJoin(JoinPartnerActivity join, String name, String account) {
        type(join, R.id.edt_phone, "13800000001");
        click(join, R.id.countdownview_code);
        waitUntil("the code sent", () -> "发送成功".equals(lastToast()));
        type(join, R.id.edt_sms_code, server.state.smsCodes.get("13800000001"));
        type(join, R.id.edt_zfb_name, name);
        type(join, R.id.edt_zfb_account, account);
        type(join, R.id.edt_zfb_account_confirm, account);
    }

    /**
     * Uses user 3's phone and checks that confirm is enabled once every field is filled.
     */
    private void fillAccountChange(UpdateExtractAccountActivity change, String oldName, String oldAccount, String newName, String newAccount) {
        type(change, R.id.edt_phone, "13800000003");
        click(change, R.id.countdownview_code);
        waitUntil("the code sent", () -> "发送成功".equals(lastToast()));
        type(change, R.id.edt_sms_code, server.state.smsCodes.get("13800000003"));
        type(change, R.id.edt_zfb_name_old, oldName);
        type(change, R.id.edt_zfb_account_old, oldAccount);
        type(change, R.id.edt_zfb_name_new, newName);
        type(change, R.id.edt_zfb_account_new, newAccount);
        type(change, R.id.edt_zfb_account_confirm, newAccount);
        assertTrue(change.findViewById(R.id.tv_confirm).isEnabled());
    }

    /**
     * Gives the yyyy-MM prefix that inviteTime values are built on.
     */
    private static String month(Date date) {
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    /**
     * Only urlParamsMap is copied, into a LinkedHashMap that keeps the original key order.
     */
    private static HttpParams copy(HttpParams params) {
        HttpParams copy = new HttpParams();
        copy.urlParamsMap = new LinkedHashMap<>(params.urlParamsMap);
        return copy;
    }
}
