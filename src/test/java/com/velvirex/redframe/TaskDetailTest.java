/*
 * Tests the task detail screen against the fake server's tasks, orders, uploads, files and buyer
 * records. Its pager holds a requirements page, one page per order and a final submit page. The
 * helpers start the screen for a taskId, wait for pages, switch pages, and find an order's
 * fragment by its displayed order id or the submit fragment by type. Tests enter data through the
 * UI and then check server.state directly. Payments arrive in hundredths (19.9 becomes 1990),
 * cancelling an order detaches it from the task, and drafts typed on order pages and the submit
 * page come back when the task is reopened.
 */
package com.velvirex.redframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.velvirex.redframe.ui.ScanCodeActivity;
import com.velvirex.redframe.ui.TaskDetailActivity;
import com.velvirex.redframe.ui.fragment.CommitTaskFragment;
import com.velvirex.redframe.ui.fragment.TaskOrderDetailFragment;
import com.velvirex.redframe.utils.ACache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The task detail pages: requirements, orders, submit, buyer history, scan and cancel. */
public class TaskDetailTest extends AppTestCase {

    /**
     * Starts without waiting for pages, so a screen that fails to load can still be inspected.
     */
    static TaskDetailActivity launch(String taskId) {
        return start(TaskDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("taskId", taskId));
    }

    /**
     * Waits until the pager's adapter has pages, which means the task and its orders have loaded.
     */
    static TaskDetailActivity open(String taskId) {
        TaskDetailActivity detail = launch(taskId);
        waitUntil("the pages", () -> ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount() > 0);
        return detail;
    }

    /**
     * Switches pages in code, so the result does not depend on the tabs being clickable.
     */
    static void showPage(TaskDetailActivity detail, int index) {
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(index);
        waitUntil("page " + index, () -> true);
    }

    /** The view of the order page showing the order id. */
    static View order(TaskDetailActivity detail, String orderId) {
        // Order pages are told apart only by the order id text they show; the first matching
        // TaskOrderDetailFragment is returned.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskOrderDetailFragment && orderId.equals(text(f.getView(), R.id.tv_order_id))) return f.getView();
        }
        throw new AssertionError("no page for order " + orderId);
    }

    static CommitTaskFragment commit(TaskDetailActivity detail) {
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) if (f instanceof CommitTaskFragment) return (CommitTaskFragment) f;
        throw new AssertionError("no submit page");
    }

    /**
     * Reads the first clip item's text; it throws if nothing has been copied, which fails the
     * calling test.
     */
    static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void detailPagesAndCopy() {
        loginAs(1);
        TaskDetailActivity detail = open("1001");
        String tabs = visibleTexts(detail.findViewById(R.id.magic_indicator));
        // Task 1001 has two orders, so there are four tabs and the submit page is index 3.
        assertEquals("要求\n单1\n单2\n提交\n", tabs);
        assertTrue(visibleTexts(detail.findViewById(R.id.viewPager)).contains("进店浏览主图和详情页后下单"));
        // On an order page the title shows the order id and the right action cancels the order;
        // tapping the title copies the id and shows 已复制.
        showPage(detail, 1);
        assertEquals("5001", bar(detail).getTitleView().getText().toString());
        assertEquals("取消订单", bar(detail).getRightView().getText().toString());
        bar(detail).getTitleView().performClick();
        assertEquals("5001", clip());
        assertEquals("已复制", lastToast());
        View first = order(detail, "5001");
        assertEquals("红框旗舰店", text(first, R.id.tv_store_name));
        assertEquals("5元", text(first, R.id.tv_pay_money));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ly_requestion).getVisibility());
        // Tapping the keyword copies it too.
        tap(first, R.id.tv_keyword);
        assertEquals("夏季连衣裙", clip());
        showPage(detail, 2);
        assertEquals("自己开团", text(order(detail, "5002"), R.id.tv_buy_method));
        showPage(detail, 3);
        // On the submit page the title shows the task id and the action cancels the whole task.
        assertEquals("1001", bar(detail).getTitleView().getText().toString());
        assertEquals("取消任务", bar(detail).getRightView().getText().toString());
    }

    @Test
    public void buyerHistory() {
        loginAs(1);
        TaskDetailActivity detail = open("1001");
        showPage(detail, 3);
        View submit = commit(detail).getView();
        // An unknown buyer id only brings a toast.
        fill(submit, R.id.edt_id, "nobody");
        tap(submit, R.id.tv_query_business);
        waitUntil("no records", () -> "没有交易记录".equals(lastToast()));
        fill(submit, R.id.edt_id, "tb_buyer01");
        tap(submit, R.id.tv_query_business);
        waitUntil("the records", () -> visibleTexts(popup(detail)).contains("红框旗舰店"));
        // The popup shows the record's day as the first ten characters of referTime with dashes
        // turned into slashes.
        String day = server.state.buyerRecords.get(0).get("referTime").getAsString().substring(0, 10).replace('-', '/');
        assertTrue(visibleTexts(popup(detail)).contains(day));
    }

    @Test
    public void scanFillsBuyerId() {
        loginAs(1);
        // Camera permission is granted first so that tapping scan starts ScanCodeActivity for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TaskDetailActivity detail = open("1001");
        showPage(detail, 3);
        View submit = commit(detail).getView();
        tap(submit, R.id.tv_scan);
        ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ScanCodeActivity.class.getName(), request.intent.getComponent().getClassName());
        // The scan screen takes a typed code and confirms through its title's right view. Its
        // result is handed back to the detail screen by hand, because Robolectric does not deliver
        // results between activities; buyer77 from the nick parameter then appears in edt_id.
        ScanCodeActivity scan = start(ScanCodeActivity.class, request.intent);
        type(scan, R.id.edt_code, "https://shop.example/u?nick=buyer77");
        bar(scan).getRightView().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        waitUntil("the buyer id", () -> "buyer77".equals(text(submit, R.id.edt_id)));
        // a code the server can't read closes the loading dialog again
        tap(submit, R.id.tv_scan);
        request = shadowOf(detail).getNextStartedActivityForResult();
        // This URL has no nick parameter.
        shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("result", "https://shop.example/u"));
        View loading = popup(detail);
        assertTrue(loading instanceof BasePopupView);
        waitUntil("the loading dialog closed", () -> loading.getParent() == null);
    }

    @Test
    public void cancelOrdersThenTask() {
        loginAs(1);
        // Attaches order 5101 so the task has a third order, and caches a draft under the task id
        // so the test can check that cancelling removes it.
        byId(server.state.orders, "orderId", "5101").addProperty("taskId", "1001");
        ACache.get(RuntimeEnvironment.getApplication()).put("1001", "{\"buyerNick\":\"buyer66\"}");
        TaskDetailActivity detail = open("1001");
        showPage(detail, 1);
        bar(detail).getRightView().performClick();
        waitUntil("the dialog", () -> true);
        fill(popup(detail), R.id.edt_remark, "缺货");
        tap(popup(detail), R.id.tv_confirm);
        // Cancelling order 5001 drops its tab, clears its taskId and stores the remark.
        waitUntil("the order page removed", () -> visibleTexts(detail.findViewById(R.id.magic_indicator)).equals("要求\n单2\n单3\n提交\n"));
        JsonObject released = byId(server.state.orders, "orderId", "5001");
        assertFalse(released.has("taskId"));
        assertEquals("缺货", released.get("cancelRemark").getAsString());
        // the page now in first place is the next order's, and cancels that one
        assertEquals("5002", bar(detail).getTitleView().getText().toString());
        assertEquals("取消订单", bar(detail).getRightView().getText().toString());
        bar(detail).getRightView().performClick();
        tap(popup(detail), R.id.tv_confirm);
        waitUntil("the second order page removed", () -> visibleTexts(detail.findViewById(R.id.magic_indicator)).equals("要求\n单3\n提交\n"));
        assertFalse(byId(server.state.orders, "orderId", "5002").has("taskId"));
        // With one order left, index 2 is now the submit page.
        showPage(detail, 2);
        assertEquals("取消任务", bar(detail).getRightView().getText().toString());
        bar(detail).getRightView().performClick();
        waitUntil("the dialog", () -> true);
        assertTrue(visibleTexts(popup(detail)).contains("取消任务"));
        fill(popup(detail), R.id.edt_remark, "不做了");
        tap(popup(detail), R.id.tv_confirm);
        // Cancelling the task finishes the screen with RESULT_OK, sets taskStatus 3 with the
        // remark, and removes the cached draft.
        waitUntil("the task cancelled", detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        JsonObject task = byId(server.state.tasks, "taskId", "1001");
        assertEquals(3, task.get("taskStatus").getAsInt());
        assertEquals("不做了", task.get("cancelRemark").getAsString());
        assertNull(ACache.get(RuntimeEnvironment.getApplication()).getAsString("1001"));
    }

    /** A small JPEG the picker hands back. */
    static File photo() throws Exception {
        // Writes the same cache file on each call; submitTask renames the first copy away before
        // making a second.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Measures and lays out the grid at 900x900 so its children exist; it is redone on every call
     * because the adapter's item count may have changed.
     */
    static RecyclerView grid(View page) {
        RecyclerView grid = page.findViewById(R.id.recyclerView_img);
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 900, 900);
        return grid;
    }

    /** Under the start command's graphics mode: the add-photo tile shows, and the picked photo is compressed and sent. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fillOrderUploadsPhotoAndKeepsDraft() throws Exception {
        loginAs(1);
        TaskDetailActivity detail = open("1001");
        showPage(detail, 1);
        View first = order(detail, "5001");
        fill(first, R.id.edt_money, "12.5");
        fill(first, R.id.edt_order_id, "TB777");
        fill(first, R.id.edt_vedio, "红色");
        // A fresh order page holds only the add-photo tile.
        assertEquals(1, grid(first).getAdapter().getItemCount());
        ImageView tile = grid(first).getChildAt(0).findViewById(R.id.iv_img);
        waitUntil("the add-photo tile", () -> tile.getDrawable() != null);
        // The centre pixel's luminance must differ clearly from 0xFFEEEEEE, showing that the
        // tile's image was really drawn; this needs native graphics.
        assertTrue(Math.abs(Color.luminance(centrePixel(tile)) - Color.luminance(0xFFEEEEEE)) > 0.2f);
        // a picked file that is no image can't be compressed: the user is told and nothing is sent
        File note = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        Files.write(note.toPath(), "x".getBytes());
        tile.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(note)));
        waitUntil("the failure shown", () -> lastToast() != null);
        assertTrue(server.state.uploads.isEmpty());
        tile.performClick();
        pick = shadowOf(detail).getNextStartedActivityForResult();
        // A real JPEG is uploaded: one upload entry, a non-empty stored file, and a grid holding
        // the photo beside the add tile.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        waitUntil("the upload", () -> "上传成功".equals(lastToast()));
        assertEquals(1, server.state.uploads.size());
        String path = server.state.uploads.get(0).get("path").getAsString();
        assertTrue(server.state.files.get(path).length > 0);
        assertEquals(2, grid(first).getAdapter().getItemCount());
        showPage(detail, 3);
        fill(commit(detail).getView(), R.id.edt_id, "buyer66");
        // Back finishes the screen while the typed order fields, the photo and the buyer id are
        // kept as a draft.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // the draft comes back when the task is opened again
        TaskDetailActivity again = open("1001");
        showPage(again, 1);
        View restored = order(again, "5001");
        assertEquals("12.5", text(restored, R.id.edt_money));
        assertEquals("TB777", text(restored, R.id.edt_order_id));
        assertEquals("红色", text(restored, R.id.edt_vedio));
        assertEquals(2, grid(restored).getAdapter().getItemCount());
        showPage(again, 3);
        assertEquals("buyer66", text(commit(again).getView(), R.id.edt_id));
    }

    @Test
    public void draftOfOrderPagesNotOpenedIsSubmitted() {
        loginAs(1);
        TaskDetailActivity detail = open("1001");
        showPage(detail, 1);
        fill(order(detail, "5001"), R.id.edt_money, "32.5");
        showPage(detail, 2);
        fill(order(detail, "5002"), R.id.edt_money, "11");
        detail.onBackPressed();
        TaskDetailActivity again = open("1001");
        showPage(again, 3);
        fill(commit(again).getView(), R.id.edt_id, "buyer88");
        tap(commit(again).getView(), R.id.btn_commit);
        waitUntil("the submit", () -> "提交成功".equals(lastToast()));
        assertEquals(3250, byId(server.state.orders, "orderId", "5001").get("payment").getAsInt());
        assertEquals(1100, byId(server.state.orders, "orderId", "5002").get("payment").getAsInt());
    }

    @Test
    public void submitTask() throws Exception {
        loginAs(1);
        Application app = RuntimeEnvironment.getApplication();
        // The granted location permissions and the simulated network fix are the source of the
        // task's lat, checked as 22.54 below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(22.54);
        here.setLongitude(113.95);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TaskDetailActivity detail = open("1001");
        showPage(detail, 3);
        View submit = commit(detail).getView();
        // a buyer screenshot from the gallery, a proof photo from the camera
        grid(submit).getChildAt(0).findViewById(R.id.iv_img).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        waitUntil("the screenshot", () -> server.state.uploads.size() == 1 && grid(submit).getAdapter().getItemCount() == 2);
        RecyclerView camera = submit.findViewById(R.id.recyclerView_camera);
        camera.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        camera.layout(0, 0, 900, 900);
        camera.getChildAt(0).findViewById(R.id.iv_img).performClick();
        waitUntil("the camera", () -> true);
        ShadowActivity.IntentForResult capture = shadowOf(detail).getNextStartedActivityForResult();
        // the camera app writes the photo where it was asked to
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Moves a fresh JPEG into the cache dir under the last path segment of EXTRA_OUTPUT; this
        // relies on the app pointing the camera at a file in that directory.
        assertTrue(photo().renameTo(new File(app.getCacheDir(), output.getLastPathSegment())));
        shadowOf(detail).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        waitUntil("the proof photo", () -> server.state.uploads.size() == 2 && camera.getAdapter().getItemCount() == 2);
        // Validation comes in this order: buyer id first, then every order missing a payment
        // amount, listed by position (1,2).
        tap(submit, R.id.btn_commit);
        assertEquals("请填写买家ID", lastToast());
        fill(submit, R.id.edt_id, "buyer88");
        fill(submit, R.id.edt_remark, "已完成");
        tap(submit, R.id.btn_commit);
        assertEquals("订单1,2未填写实际支付金额", lastToast());
        showPage(detail, 1);
        fill(order(detail, "5001"), R.id.edt_money, "19.9");
        fill(order(detail, "5001"), R.id.edt_order_id, "TB1");
        fill(order(detail, "5001"), R.id.edt_vedio, "红色");
        showPage(detail, 3);
        tap(submit, R.id.btn_commit);
        // Once order 1 is filled, only order 2 is reported.
        assertEquals("订单2未填写实际支付金额", lastToast());
        showPage(detail, 2);
        fill(order(detail, "5002"), R.id.edt_money, "3");
        showPage(detail, 3);
        tap(submit, R.id.btn_commit);
        waitUntil("the submit", () -> "提交成功".equals(lastToast()));
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        JsonObject task = byId(server.state.tasks, "taskId", "1001");
        // A submit sets taskStatus 4 and stores the buyer nick, remark, latitude and one
        // comma-joined path list per image kind. It saves each order's payment in hundredths (19.9
        // gives 1990, 3 gives 300) and adds a buyer record for buyer88.
        assertEquals(4, task.get("taskStatus").getAsInt());
        assertEquals("buyer88", task.get("buyerNick").getAsString());
        assertEquals("已完成", task.get("employeeRemark").getAsString());
        assertEquals(22.54, task.get("lat").getAsDouble(), 1e-9);
        // read back as the app splits them
        assertArrayEquals(new String[]{server.state.uploads.get(0).get("path").getAsString()}, task.get("buyerImgs").getAsString().split(","));
        assertArrayEquals(new String[]{server.state.uploads.get(1).get("path").getAsString()}, task.get("cameraImgs").getAsString().split(","));
        JsonObject first = byId(server.state.orders, "orderId", "5001");
        assertEquals(1990, first.get("payment").getAsInt());
        assertEquals("TB1", first.get("orderNo").getAsString());
        assertEquals("红色", first.get("mainVideoAnswer").getAsString());
        assertEquals(300, byId(server.state.orders, "orderId", "5002").get("payment").getAsInt());
        assertEquals("buyer88", server.state.buyerRecords.get(server.state.buyerRecords.size() - 1).get("buyerNick").getAsString());
    }

    @Test
    public void doneTaskIsReadOnlyAndRefusalsShow() {
        loginAs(1);
        // Gives order 5003 a detail-browse question and answer so the read-only page shows the
        // answer field.
        JsonObject answered = byId(server.state.orders, "orderId", "5003");
        answered.addProperty("question", 1);
        answered.addProperty("detailBrowse", "详情页第一句话是什么?");
        answered.addProperty("detailBrowseAnswer", "全场包邮");
        // Task 1002 is done and has one order, so its submit page is index 2; fields show the
        // stored values but are disabled, and both the commit button and the scan link are hidden.
        TaskDetailActivity done = open("1002");
        showPage(done, 1);
        View order = order(done, "5003");
        assertEquals("全场包邮", text(order, R.id.edt_detail_browse));
        assertEquals("19.9", text(order, R.id.edt_money));
        assertEquals("TB202400010001", text(order, R.id.edt_order_id));
        assertFalse(order.findViewById(R.id.edt_money).isEnabled());
        showPage(done, 2);
        View submit = commit(done).getView();
        assertEquals("tb_buyer01", text(submit, R.id.edt_id));
        assertFalse(submit.findViewById(R.id.edt_id).isEnabled());
        assertEquals(View.GONE, submit.findViewById(R.id.btn_commit).getVisibility());
        assertEquals(View.GONE, submit.findViewById(R.id.tv_scan).getVisibility());
        // someone else's task
        TaskDetailActivity other = launch("1003");
        // launch is used here because open would wait for pages that never load; the screen shows
        // the retry error text instead.
        waitUntil("the error page", () -> visibleTexts(other.getWindow().getDecorView()).contains("加载失败，点击重试"));
    }
}
