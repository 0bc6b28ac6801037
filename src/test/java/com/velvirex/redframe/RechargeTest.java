/*
 * Drives the recharge flow with Robolectric against the fake backend in server.state. It covers
 * the package list as user 1 and as user 4, picking a package and going on to online pay or to
 * offline confirmation, and a WeChat attempt that leaves an unpaid order. It also covers the
 * offline confirmation that records an audit entry, or refuses an empty or repeated order number.
 * Each test logs in with loginAs and starts the screen under test directly; the move to the next
 * screen is only checked as a started Intent. The balance stays 120 in every case, so neither path
 * credits coins here.
 */
package com.velvirex.redframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.velvirex.redframe.ui.ConfirmRechargeActivity;
import com.velvirex.redframe.ui.MainActivity;
import com.velvirex.redframe.ui.MoneyChargeActivity;
import com.velvirex.redframe.ui.PayTypeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RechargeTest extends AppTestCase {

    /**
     * Returns the package RecyclerView; its child count is what the tests poll, because rows exist
     * as children only once the packages have loaded and been laid out.
     */
    private static RecyclerView packages(MoneyChargeActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void pickPackageGoesOnToPayOrOffline() {
        loginAs(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ly_recharge_center);
        assertEquals(MoneyChargeActivity.class.getName(), nextStarted(main));
        MoneyChargeActivity activity = start(MoneyChargeActivity.class);
        // User 1 gets exactly three packages, and the 1000元 package that user 4 sees in the next
        // test must not be among them.
        waitUntil("the packages", () -> packages(activity).getChildCount() == 3);
        String texts = visibleTexts(packages(activity));
        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString());
        // visibleTexts joins the texts with newlines, so this matches one card's gift, price and
        // coin lines in that order.
        assertTrue(texts, texts.contains("送50币\n300元\n350币"));
        assertTrue(texts, !texts.contains("1000元"));

        // Clicks the second row; after the main looper idles, only that row's content is selected,
        // which shows that selection moves and is not added.
        assertTrue(packages(activity).getChildAt(1).findViewById(R.id.ly_content).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(packages(activity).getChildAt(1).findViewById(R.id.ly_content).isSelected());
        assertTrue(!packages(activity).getChildAt(0).findViewById(R.id.ly_content).isSelected());

        // Commit hands the selected package to PayTypeActivity as JSON in the json extra; the
        // second row carries id 2.
        click(activity, R.id.btn_commit);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("json"), pay.getStringExtra("json").contains("\"id\":2"));

        // The offline link passes the same package as packageTemplateId with payWay 1, the same
        // extras that confirm() builds below.
        click(activity, R.id.tv_offline);
        Intent offline = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmRechargeActivity.class.getName(), offline.getComponent().getClassName());
        assertEquals(2, offline.getIntExtra("packageTemplateId", -1));
        assertEquals(1, offline.getIntExtra("payWay", -1));
    }

    @Test
    public void nothingChosenStaysAndOtherRolesGetTheirOwnPackages() {
        loginAs(4);
        MoneyChargeActivity activity = start(MoneyChargeActivity.class);
        // User 4's role sees a single package; with none selected, commit only shows a toast and
        // starts nothing.
        waitUntil("the packages", () -> packages(activity).getChildCount() == 1);
        assertTrue(visibleTexts(packages(activity)).contains("1000元"));
        click(activity, R.id.btn_commit);
        assertEquals("请选择充值套餐", lastToast());
        assertNull(nextStarted(activity));
    }

    @Test
    public void weChatPayRecordsAnUnpaidOrderAndFailsWithoutWeChat() {
        // The user object is kept to show that the balance is unchanged after the failed payment.
        JsonObject user = loginAs(1);
        // Skips the package list by giving PayTypeActivity the json extra that a commit would
        // send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayTypeActivity.class)
                .putExtra("json", "{\"id\":1,\"price\":10000,\"baseCoin\":100,\"giveCoin\":10}");
        PayTypeActivity activity = start(PayTypeActivity.class, intent);
        click(activity, R.id.radioBtn_wechat);
        waitUntil("the pay outcome", () -> lastToast() != null);
        assertEquals("支付失败", lastToast());
        // The server stores exactly one order for template 1 on channel "2" with status UNPAID,
        // even though the payment itself fails.
        assertEquals(1, server.state.rechargeOrders.size());
        JsonObject order = server.state.rechargeOrders.get(0);
        assertEquals(1, order.get("templateId").getAsInt());
        assertEquals("2", order.get("channel").getAsString());
        assertEquals("UNPAID", order.get("status").getAsString());
        assertEquals(120, user.get("currentPrice").getAsInt());
    }

    /**
     * Starts the offline confirmation screen with the extras the offline link sends, for the given
     * template and payWay 1.
     */
    private static ConfirmRechargeActivity confirm(int templateId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmRechargeActivity.class)
                .putExtra("packageTemplateId", templateId).putExtra("payWay", 1);
        return start(ConfirmRechargeActivity.class, intent);
    }

    /**
     * Submits through the title bar's right view, then idles the main looper so the click handler
     * and any toast have run before the caller checks.
     */
    private static void submit(ConfirmRechargeActivity activity) {
        assertTrue(((TitleBar) activity.findViewById(R.id.titlebar)).getRightView().performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offlinePaymentIsRecordedForAudit() {
        JsonObject user = loginAs(1);
        ConfirmRechargeActivity activity = confirm(2);
        type(activity, R.id.edit_id, "ZFB20240001");
        submit(activity);
        waitUntil("the answer", () -> lastToast() != null);
        assertEquals("充值成功", lastToast());
        // Success goes back to MainActivity and stores one audit with the typed order number,
        // template 2, payWay 1 and status 0; currentPrice stays 120, so nothing is credited at
        // this point.
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertEquals(1, server.state.audits.size());
        JsonObject audit = server.state.audits.get(0);
        assertEquals("ZFB20240001", audit.get("orderNo").getAsString());
        assertEquals(2, audit.get("packageTemplateId").getAsInt());
        assertEquals(1, audit.get("payWay").getAsInt());
        assertEquals(0, audit.get("status").getAsInt());
        assertEquals(120, user.get("currentPrice").getAsInt());
    }

    @Test
    public void offlinePaymentRules() {
        loginAs(1);
        ConfirmRechargeActivity activity = confirm(2);
        // An empty order number is refused before any request is sent, so the toast is checked
        // without waiting.
        submit(activity);
        assertEquals("请输入订单编号", lastToast());

        // Seeds an audit with order number ZFB1 so the server sees a repeat; afterwards no screen
        // starts and the audit list still holds only the seeded entry.
        JsonObject old = new JsonObject();
        old.addProperty("orderNo", "ZFB1");
        server.state.audits.add(old);
        type(activity, R.id.edit_id, "ZFB1");
        submit(activity);
        waitUntil("the refusal", () -> "该订单号已提交过".equals(lastToast()));
        assertNull(nextStarted(activity));
        assertEquals(1, server.state.audits.size());
    }
}
