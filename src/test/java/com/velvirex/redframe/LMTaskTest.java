/*
 * Robolectric tests for the union-task flow. They cover the availability centre, claiming a task,
 * the user's task list with its filter and search, filling and submitting each order of a task,
 * saved drafts, read-only finished tasks, and cancelling orders and tasks. Each test logs in
 * first, may edit the JSON records in server.state, then starts a screen, drives its views and
 * waits for asynchronous work. Checks then cover both the views and the records the server
 * changed. Screens opened by another screen are not launched automatically, so a test starts them
 * itself from the intent the first screen recorded.
 */
package com.velvirex.redframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.lxj.matisse.Matisse;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.ui.BindLMTaskListActivity;
import com.velvirex.redframe.ui.LMTaskDetailActivity;
import com.velvirex.redframe.ui.LMTaskWriteInfoActivity;
import com.velvirex.redframe.ui.ReciveLMTaskCenterActivity;
import com.velvirex.redframe.ui.SearchActivity;
import com.velvirex.redframe.ui.fragment.SearchResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Record edits must happen before the screen is started or refreshed, because the screen shows
 * what the server holds when it loads.
 */
public class LMTaskTest extends AppTestCase {

    /** The phone's geocoder: every fix lies in one known street. */
    @Implements(Geocoder.class)
    public static class ShadowStreetGeocoder {
        /**
         * Reporting the geocoder as present lets any caller that checks isPresent go on to call
         * getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * The coordinates and the max argument are ignored, and the result is always one address.
         * Its four parts joined in order give "广东省广州市天河区体育西路", which the submit test expects on
         * the screen and in the stored task.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("广东省");
            a.setLocality("广州市");
            a.setSubLocality("天河区");
            a.setThoroughfare("体育西路");
            return Collections.singletonList(a);
        }
    }

    /**
     * Runs everything queued on the main looper, so posted click handlers, layout passes and
     * location callbacks finish before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Index of the task detail pager page: 0 is the requirements page, 1 to n are the orders and
     * the last one is submit, matching the indicator titles such as "要求 单1 单2 提交".
     */
    static int current(Activity a) {
        return ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem();
    }

    /**
     * Waits until the fragment for page 1 exists, so the order pages are built before a test taps
     * a title or reads a page.
     */
    static LMTaskDetailActivity openTask(Intent intent) {
        LMTaskDetailActivity a = start(LMTaskDetailActivity.class, intent);
        waitUntil("the task's pages", () -> pageFragment(a, 1) != null);
        return a;
    }

    /**
     * Builds the same intent the list screen would send, with the task ID under the "taskId"
     * extra.
     */
    static LMTaskDetailActivity openTask(String taskId) {
        return openTask(new Intent(RuntimeEnvironment.getApplication(), LMTaskDetailActivity.class).putExtra("taskId", taskId));
    }

    /**
     * Writes a 40×30 PNG into the app's cache directory and returns its path. Reusing a name
     * overwrites the earlier file.
     */
    static String image(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** Answers the gallery or camera that the screen opened last with one image. */
    void pick(Activity a, String key, String name) throws Exception {
        ShadowActivity s = shadowOf(a);
        Intent data = new Intent();
        // Gallery results carry a list of paths under the selection key, while the camera key
        // takes one plain path string.
        if (key.equals(Matisse.EXTRA_RESULT_SELECTION_PATH)) {
            data.putStringArrayListExtra(key, new ArrayList<>(Collections.singletonList(image(name))));
        } else {
            data.putExtra(key, image(name));
        }
        // Both counts are taken before the reply, so the wait can tell a new "上传成功" toast from an
        // earlier one, and the upload list must grow by exactly one.
        int uploads = server.state.uploads.size(), toasts = ShadowToast.shownToastCount();
        // The reply goes to the request the screen started last, so the tap that opened the picker
        // must come just before this call.
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        waitUntil("the upload", () -> ShadowToast.shownToastCount() > toasts && "上传成功".equals(lastToast()));
        assertEquals(uploads + 1, server.state.uploads.size());
    }

    /**
     * Taps the last cell of the image grid, which opens the picker, then answers with one image.
     * The wait expects exactly two cells afterwards: the picked image plus that last cell. So it
     * is meant for a grid that starts with one cell, and is called once per grid.
     */
    void pickInto(LMTaskDetailActivity a, int page, int grid, String name) throws Exception {
        RecyclerView r = page(a, page).findViewById(grid);
        r.getChildAt(r.getChildCount() - 1).findViewById(R.id.iv_img).performClick();
        idle();
        pick(a, Matisse.EXTRA_RESULT_SELECTION_PATH, name);
        waitUntil("the grid", () -> r.getChildCount() == 2);
    }

    @Test
    public void availabilityOpensTheClaim() {
        // User 2 sees seven open orders for its group and a time stamp in the form yyyy-MM-dd
        // HH:mm:ss.
        loginAs(2);
        ReciveLMTaskCenterActivity a = start(ReciveLMTaskCenterActivity.class);
        waitUntil("the counts", () -> text(a.getWindow().getDecorView(), R.id.tv_status).length() > 0);
        assertEquals("地推联盟一组", text(a.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("7", text(a.getWindow().getDecorView(), R.id.tv_order_count));
        assertEquals("待完成", text(a.getWindow().getDecorView(), R.id.tv_status));
        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        click(a, R.id.tv_recive_task);
        assertEquals(LMTaskWriteInfoActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void availabilityCapsTheCountAndLocksWhenNothingRemains() {
        loginAs(2);
        // The seven orders counted in the test above plus these 44 copies give 51, above 50, so
        // the count shows as ">50" rather than the number. The new IDs run from 8000 to 8043.
        for (int k = 0; k < 44; k++) {
            JsonObject o = server.state.unionOrders.get(4).deepCopy();
            o.addProperty("orderId", 8000 + k);
            server.state.unionOrders.add(o);
        }
        ReciveLMTaskCenterActivity a = start(ReciveLMTaskCenterActivity.class);
        View v = a.getWindow().getDecorView();
        waitUntil("the counts", () -> text(v, R.id.tv_status).length() > 0);
        assertEquals(">50", text(v, R.id.tv_order_count));
        assertTrue(v.findViewById(R.id.tv_recive_task).isEnabled());

        // Tying every order to task 2001 leaves none unclaimed. After a refresh the status reads
        // "已完成" and the claim button is disabled.
        for (JsonObject o : server.state.unionOrders) {
            o.addProperty("taskId", "2001");
        }
        a.onRefresh();
        waitUntil("the refreshed status", () -> text(v, R.id.tv_status).equals("已完成"));
        assertFalse(v.findViewById(R.id.tv_recive_task).isEnabled());
    }

    @Test
    public void claimBindsAnOrderGroupAndOpensMyTasks() {
        // A successful claim creates task 2003 for user 2 with the typed buyer nick, binds orders
        // 7101 and 7102 to it, finishes this screen and opens the task list.
        loginAs(2);
        LMTaskWriteInfoActivity a = start(LMTaskWriteInfoActivity.class);
        waitUntil("the buyer ID field", () -> a.findViewById(R.id.edt_id).isShown());
        type(a, R.id.edt_id, "buyer_x");
        click(a, R.id.btn_commit);
        waitUntil("the claim", a::isFinishing);
        assertEquals("领取成功", lastToast());
        assertEquals(BindLMTaskListActivity.class.getName(), nextStarted(a));
        JsonObject t = byId(server.state.unionTasks, "taskId", "2003");
        assertEquals(2, t.get("userId").getAsInt());
        assertEquals("buyer_x", t.get("buyerNick").getAsString());
        assertEquals("2003", byId(server.state.unionOrders, "orderId", 7101).get("taskId").getAsString());
        assertEquals("2003", byId(server.state.unionOrders, "orderId", 7102).get("taskId").getAsString());
    }

    @Test
    public void claimRefusalsAndSwitch() {
        loginAs(2);
        LMTaskWriteInfoActivity a = start(LMTaskWriteInfoActivity.class);
        waitUntil("the buyer ID field", () -> a.findViewById(R.id.edt_id).isShown());
        // An empty buyer ID is refused at once, with no server call, so no wait is needed before
        // reading the toast.
        click(a, R.id.btn_commit);
        assertEquals("请填写买家ID", lastToast());

        // With every order already bound, the server refuses the claim. The screen stays open and
        // the task count stays at two.
        for (JsonObject o : server.state.unionOrders) {
            o.addProperty("taskId", "2001");
        }
        type(a, R.id.edt_id, "buyer_x");
        click(a, R.id.btn_commit);
        waitUntil("the refusal", () -> "当前地区暂无可领取的任务".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertEquals(2, server.state.unionTasks.size());

        // switch off: no buyer ID is asked for
        byId(server.state.unionOrders, "orderId", 7103).remove("taskId");
        // Order 7103 is freed first, so a claim can succeed. With allocBuyerNickSwitch set to 0
        // the ID field is GONE and the new task stores an empty buyerNick.
        server.state.config.addProperty("allocBuyerNickSwitch", 0);
        LMTaskWriteInfoActivity b = start(LMTaskWriteInfoActivity.class);
        waitUntil("the switch", () -> b.findViewById(R.id.edt_id).getVisibility() == View.GONE);
        click(b, R.id.btn_commit);
        waitUntil("the claim", b::isFinishing);
        assertEquals(BindLMTaskListActivity.class.getName(), nextStarted(b));
        assertEquals("", byId(server.state.unionTasks, "taskId", "2003").get("buyerNick").getAsString());
    }

    @Test
    public void myTasksTabsPagesAndTotals() {
        loginAs(2);
        // Eleven copies of the second task get IDs "3010" to "3020", since "30" + (10 + k) runs
        // from k = 0 to 10. They get receipt dates from 2020-01-10 to 2020-01-20, so they fall
        // into the history tab, not today's.
        for (int k = 0; k < 11; k++) {
            JsonObject t = server.state.unionTasks.get(1).deepCopy();
            t.addProperty("taskId", "30" + (10 + k));
            t.addProperty("receiptTime", "2020-01-" + (10 + k) + " 09:00:00");
            server.state.unionTasks.add(t);
        }
        // Status 3 is shown as "取消中", and such a row shows its receipt time in place of other
        // dates.
        byId(server.state.unionTasks, "taskId", "3020").addProperty("taskStatus", 3);
        BindLMTaskListActivity a = start(BindLMTaskListActivity.class);
        waitUntil("today's tasks", () -> visibleTexts(list(a)).contains("编号 :2001"));
        assertEquals(1, list(a).getAdapter().getItemCount());
        String row = visibleTexts(list(a));
        assertTrue(row, row.contains("编号 :2001") && row.contains("数量 :2") && row.contains("待完成") && row.contains("10"));
        click(a, R.id.tv_calculate);
        // Task 2001 gives a total of 10元 with nothing paid yet.
        waitUntil("the totals", () -> text(a.getWindow().getDecorView(), R.id.tv_total_money).equals("10元"));
        assertEquals("0元", text(a.getWindow().getDecorView(), R.id.tv_pay_money));

        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The history holds task 2002 plus the 11 copies, which is 12 tasks. The first page loads
        // 10, and scrolling to the tenth row loads the last 2. Because that page is short, the
        // "没有更多数据了" toast appears.
        waitUntil("the history's first page", () -> list(a).getAdapter().getItemCount() == 10);
        assertTrue(visibleTexts(list(a)).contains("编号 :2002"));
        // a task being cancelled shows when it was received
        View cancelling = list(a).getChildAt(1);
        assertEquals("取消中", text(cancelling, R.id.tv_status));
        assertEquals("2020-01-20 09:00:00", text(cancelling, R.id.tv_time));
        list(a).scrollToPosition(9);
        waitUntil("the next page", () -> list(a).getAdapter().getItemCount() == 12);
        assertEquals("没有更多数据了", lastToast());

        // Scrolling back and idling lays out row 0 again before it is clicked.
        list(a).scrollToPosition(0);
        idle();
        list(a).getChildAt(0).performClick();
        assertEquals(LMTaskDetailActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void filterAndSearchOpenMatchingTasks() {
        loginAs(2);
        BindLMTaskListActivity a = start(BindLMTaskListActivity.class);
        waitUntil("the list", () -> visibleTexts(list(a)).contains("编号 :2001"));
        click(a, R.id.iv_filter);
        // The filter panel is a fragment in the drawer. Its team row stays hidden for user 2.
        View filter = a.getSupportFragmentManager().findFragmentById(R.id.drawer_content).getView();
        assertFalse(filter.findViewById(R.id.ly_team).isShown());
        tap(filter, R.id.spinner_status);
        // Picks the fourth status entry, then starts the result screen from the intent the filter
        // recorded.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 3, 3);
        tap(filter, R.id.btn_filter_commit);
        SearchResultActivity r = start(SearchResultActivity.class, shadowOf(a).getNextStartedActivity());
        waitUntil("the finished tasks", () -> visibleTexts(list(r)).contains("编号 :2002"));
        assertEquals(1, list(r).getAdapter().getItemCount());
        click(r, R.id.tv_calculate);
        // Only finished task 2002 matches: 11元 in total and 25.9元 paid, the same amount its first
        // order shows in the read-only test.
        waitUntil("the totals", () -> text(r.getWindow().getDecorView(), R.id.tv_total_money).equals("11元"));
        assertEquals("25.9元", text(r.getWindow().getDecorView(), R.id.tv_pay_money));

        click(a, R.id.tv_search);
        SearchActivity s = start(SearchActivity.class, shadowOf(a).getNextStartedActivity());
        type(s, R.id.edt_search, "2001");
        ((TitleBar) s.findViewById(R.id.titlebar)).getRightView().performClick();
        SearchResultActivity r2 = start(SearchResultActivity.class, shadowOf(s).getNextStartedActivity());
        waitUntil("the match", () -> visibleTexts(list(r2)).contains("编号 :2001"));
        assertEquals(1, list(r2).getAdapter().getItemCount());
        list(r2).getChildAt(0).performClick();
        assertEquals(LMTaskDetailActivity.class.getName(), nextStarted(r2));
    }

    /**
     * The street geocoder shadow applies only to this test.
     */
    @Config(shadows = ShadowStreetGeocoder.class)
    @Test
    public void fillEachOrderQueryTheBuyerAndSubmit() throws Exception {
        loginAs(2);
        // Granting camera, storage and location up front keeps permission prompts from blocking
        // photos and the location fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        LMTaskDetailActivity a = openTask("2001");
        // The indicator lists the requirements page, one tab per order and a submit tab.
        assertEquals("要求\n单1\n单2\n提交\n", visibleTexts(a.findViewById(R.id.magic_indicator)));
        assertTrue(visibleTexts(page(a, 0)).contains("到店拍照"));

        tapTitle(a, "单1");
        View p1 = page(a, 1);
        assertEquals("7001", text(p1, R.id.tv_order_id));
        assertEquals("联*服饰店", text(p1, R.id.tv_store_name));
        assertEquals("6元", text(p1, R.id.tv_pay_money));
        // Amounts are stored in hundredths: "65.5" becomes payment 6550 on order 7001, and later
        // "19.99" becomes 1999.
        fill(p1, R.id.edt_money, "65.5");
        fill(p1, R.id.edt_order_id, "TB1");
        pickInto(a, 1, R.id.recyclerView_img, "detail1.png");
        pickInto(a, 1, R.id.recyclerView_img_bihuo, "compare1.png");
        tap(p1, R.id.tv_commit);
        // Committing order 1 moves the pager to order 2 and disables order 1's inputs.
        assertEquals(2, current(a));
        assertFalse(p1.findViewById(R.id.edt_money).isEnabled());

        View p2 = page(a, 2);
        // Order 2 has no order-number row; it asks for the buyer's name and phone instead.
        assertEquals(View.GONE, p2.findViewById(R.id.ly_order_number).getVisibility());
        fill(p2, R.id.edt_money, "19.99");
        fill(p2, R.id.edt_name, "王小明");
        fill(p2, R.id.edt_phone, "13900000000");
        pickInto(a, 2, R.id.recyclerView_img, "detail2.png");
        tap(p2, R.id.tv_commit);
        assertEquals(3, current(a));

        View p3 = page(a, 3);
        // Once the simulated GPS fix is delivered and the looper idles, the screen geocodes it and
        // shows the joined address.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1);
        fix.setLongitude(113.3);
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        assertEquals("广东省广州市天河区体育西路", text(p3, R.id.tv_address));
        fill(p3, R.id.edt_id, "pdd_buyer01");
        tap(p3, R.id.tv_query_business);
        // Querying the buyer ID reports how many trade records that buyer already has.
        waitUntil("the buyer's record", () -> lastToast().startsWith("该买家已有1条交易记录"));
        // The four photo slots line up by index with their delete icons. Each is filled by a
        // camera capture, after which its delete icon shows.
        int[] slots = {R.id.iv_buy_id, R.id.iv_zhuankuan, R.id.iv_jiejing, R.id.iv_zfb};
        int[] deletes = {R.id.iv_buy_id_delete, R.id.iv_zhuankuan_delete, R.id.iv_jiejing_delete, R.id.iv_zfb_delete};
        for (int k = 0; k < 4; k++) {
            tap(p3, slots[k]);
            pick(a, Matisse.EXTRA_RESULT_CAPTURE_PATH, "camera" + k + ".png");
            assertTrue(p3.findViewById(deletes[k]).isShown());
        }
        // the street photo taken by mistake is removed again and not sent
        tap(p3, R.id.iv_jiejing_delete);
        // After the delete, only three photos are sent: the task stores no cameraStreetImg key.
        assertFalse(p3.findViewById(R.id.iv_jiejing_delete).isShown());
        fill(p3, R.id.edt_remark, "都已完成");
        tap(p3, R.id.btn_commit);
        // A successful submit finishes the screen with RESULT_OK, which the list screen uses to
        // reload.
        waitUntil("the submit", a::isFinishing);
        assertEquals("提交成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        JsonObject t = byId(server.state.unionTasks, "taskId", "2001");
        // Status 4 is what a submitted task holds. The address and latitude come from the shadow
        // geocoder and the simulated fix.
        assertEquals(4, t.get("taskStatus").getAsInt());
        assertEquals("pdd_buyer01", t.get("buyerNick").getAsString());
        assertEquals("都已完成", t.get("employeeRemark").getAsString());
        assertEquals("广东省广州市天河区体育西路", t.get("address").getAsString());
        assertEquals(23.1, t.get("lat").getAsDouble(), 1e-9);
        for (String k : new String[]{"cameraBuyerIdImg", "cameraPaymentImg", "aliPaymentImg"}) {
            assertTrue(k, server.state.files.containsKey(t.get(k).getAsString()));
        }
        assertFalse(t.has("cameraStreetImg"));
        JsonObject o1 = byId(server.state.unionOrders, "orderId", 7001), o2 = byId(server.state.unionOrders, "orderId", 7002);
        assertEquals(6550, o1.get("payment").getAsInt());
        assertEquals("TB1", o1.get("orderNo").getAsString());
        // Image fields hold comma-separated file keys. The first key of each must be a file the
        // server received.
        assertTrue(server.state.files.containsKey(o1.get("buyerImgs").getAsString().split(",")[0]));
        assertTrue(server.state.files.containsKey(o1.get("comparisonImgs").getAsString().split(",")[0]));
        assertEquals(1999, o2.get("payment").getAsInt());
        assertEquals("王小明", o2.get("buyerName").getAsString());
        assertEquals("13900000000", o2.get("buyerPhone").getAsString());
    }

    @Test
    public void ordersUnlockStepByStepAndTheFormsAreChecked() throws Exception {
        loginAs(2);
        LMTaskDetailActivity a = openTask("2001");
        tapTitle(a, "单1");
        View p1 = page(a, 1);
        tap(p1, R.id.tv_commit);
        // Checks on an order page run in order: amount, then detail images, then the page's own
        // fields.
        assertEquals("未填写支付金额", lastToast());
        tapTitle(a, "单2");
        // The tab for order 2 stays locked until order 1 is committed, so the pager remains on
        // page 1.
        assertEquals("订单1未提交", lastToast());
        assertEquals(1, current(a));
        // "0" passes the page check and the next refusal is about images. The submit page later
        // refuses with "订单1未填写实际支付金额", so zero is only caught there.
        fill(p1, R.id.edt_money, "0");
        tap(p1, R.id.tv_commit);
        assertEquals("未选择详情页面图片", lastToast());
        pickInto(a, 1, R.id.recyclerView_img, "detail1.png");
        tap(p1, R.id.tv_commit);

        View p2 = page(a, 2);
        fill(p2, R.id.edt_money, "3");
        tap(p2, R.id.tv_commit);
        assertEquals("未填写买家姓名", lastToast());
        fill(p2, R.id.edt_name, "王小明");
        tap(p2, R.id.tv_commit);
        assertEquals("未填写买家电话", lastToast());
        // The submit tab is locked while order 2 is uncommitted.
        tapTitle(a, "提交");
        assertEquals("订单2未提交", lastToast());
        fill(p2, R.id.edt_phone, "13900000000");
        pickInto(a, 2, R.id.recyclerView_img, "detail2.png");
        tap(p2, R.id.tv_commit);
        assertEquals(3, current(a));

        View p3 = page(a, 3);
        tap(p3, R.id.btn_commit);
        assertEquals("请填写买家ID", lastToast());
        fill(p3, R.id.edt_id, "buyer_x");
        tap(p3, R.id.btn_commit);
        assertEquals("订单1未填写实际支付金额", lastToast());
        // Every refusal came before the submit request, so the stored status of task 2001 stays 2.
        assertEquals(2, server.state.unionTasks.get(0).get("taskStatus").getAsInt());
    }

    @Test
    public void draftIsKeptUnderTheTaskId() {
        loginAs(2);
        LMTaskDetailActivity a = openTask("2001");
        tapTitle(a, "单1");
        fill(page(a, 1), R.id.edt_money, "6.5");
        fill(page(a, 1), R.id.edt_order_id, "TB9");
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertTrue(MMKV.defaultMMKV().decodeString("2001").contains("TB9"));

        // leaving again without opening 单1 keeps its draft
        openTask("2001").onBackPressed();
        // Opening the task again restores the saved amount and order number into order 1's page.
        LMTaskDetailActivity b = openTask("2001");
        tapTitle(b, "单1");
        assertEquals("6.5", text(page(b, 1), R.id.edt_money));
        assertEquals("TB9", text(page(b, 1), R.id.edt_order_id));
    }

    @Test
    public void finishedTaskIsReadOnly() {
        // Task 2002 is finished. The cancel action in the title bar is hidden, the submit tab
        // opens directly, and every field shows stored values with editing and commit buttons
        // disabled or hidden.
        loginAs(2);
        LMTaskDetailActivity a = openTask("2002");
        assertEquals(View.INVISIBLE, ((TitleBar) a.findViewById(R.id.titlebar)).getRightView().getVisibility());
        tapTitle(a, "提交");
        assertEquals(3, current(a));
        View p3 = page(a, 3);
        assertEquals("pdd_buyer01", text(p3, R.id.edt_id));
        assertFalse(p3.findViewById(R.id.edt_id).isEnabled());
        assertEquals(View.GONE, p3.findViewById(R.id.btn_commit).getVisibility());
        tapTitle(a, "单1");
        View p1 = page(a, 1);
        assertEquals("25.9", text(p1, R.id.edt_money));
        assertEquals("TB202400020001", text(p1, R.id.edt_order_id));
        assertFalse(p1.findViewById(R.id.edt_money).isEnabled());
        assertEquals(View.INVISIBLE, p1.findViewById(R.id.tv_commit).getVisibility());
    }

    @Test
    public void cancelAnOrderThenTheTask() {
        loginAs(2);
        // A third order, 7009, copied from 7002, lets two orders be cancelled one by one before
        // only one is left.
        JsonObject third = byId(server.state.unionOrders, "orderId", 7002).deepCopy();
        third.addProperty("orderId", 7009);
        server.state.unionOrders.add(third);
        BindLMTaskListActivity list = start(BindLMTaskListActivity.class);
        waitUntil("the list", () -> visibleTexts(list(list)).contains("编号 :2001"));
        list(list).getChildAt(0).performClick();
        // The list opens the detail for a result. The intent is kept so the detail's result can be
        // handed back at the end.
        Intent asked = shadowOf(list).getNextStartedActivityForResult().intent;
        LMTaskDetailActivity a = openTask(asked);
        TitleBar bar = a.findViewById(R.id.titlebar);

        tapTitle(a, "单1");
        // On an order page the title bar's right view reads "取消订单" and cancels that one order.
        assertEquals("取消订单", bar.getRightView().getText().toString());
        bar.getRightView().performClick();
        View d = popup(a);
        fill(d, R.id.edt_remark, "缺货");
        tap(d, R.id.tv_confirm);
        waitUntil("the order cancelled", () -> !d.isShown());
        // The cancelled order's tab goes away and the rest are renumbered. The order loses its
        // taskId and keeps the typed remark.
        assertEquals("要求\n单2\n单3\n提交\n", visibleTexts(a.findViewById(R.id.magic_indicator)));
        JsonObject o = byId(server.state.unionOrders, "orderId", 7001);
        assertFalse(o.has("taskId"));
        assertEquals("缺货", o.get("cancelRemark").getAsString());

        // the next order's page cancels its own order
        assertEquals(1, current(a));
        // The title shows the order ID of the page now shown, here 7002 on page 1.
        assertEquals("7002", bar.getTitleView().getText().toString());
        bar.getRightView().performClick();
        View d1 = popup(a);
        tap(d1, R.id.tv_confirm);
        waitUntil("the second order cancelled", () -> !d1.isShown());
        assertFalse(byId(server.state.unionOrders, "orderId", 7002).has("taskId"));
        assertEquals("要求\n单3\n提交\n", visibleTexts(a.findViewById(R.id.magic_indicator)));

        // with one order left its page cancels the whole task
        assertEquals(1, current(a));
        bar.getRightView().performClick();
        View d2 = popup(a);
        // When only one order remains, its cancel dialog turns into "取消任务" and cancels the whole
        // task.
        assertEquals("取消任务", text(d2, R.id.tv_title));
        tap(d2, R.id.tv_confirm);
        waitUntil("the task cancelled", a::isFinishing);
        // Status 3 is the same value the list shows as "取消中".
        assertEquals(3, byId(server.state.unionTasks, "taskId", "2001").get("taskStatus").getAsInt());

        // Handing the result code back to the list makes it reload and show the task as
        // cancelling.
        shadowOf(list).receiveResult(asked, shadowOf(a).getResultCode(), null);
        waitUntil("the list refreshed", () -> visibleTexts(list(list)).contains("取消中"));
    }
}
