/*
 * Robolectric tests drive the task screens against the fake server state that `AppTestCase`
 * exposes: grabbing order slots in the receive centre, the user's task list with its today and
 * history tabs, filtering, and keyword search. Most tests log in with `loginAs`, change
 * `server.state` to set up a case, start an activity, and wait for its asynchronous loads before
 * checking rows or server records. The static helpers force the RecyclerView to bind rows so they
 * can be read, and follow the intents that screens start. Order matters because several steps
 * change server state that a later refresh reads.
 */
package com.velvirex.redframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.velvirex.redframe.ui.BindTaskListActivity;
import com.velvirex.redframe.ui.LMTaskWriteInfoActivity;
import com.velvirex.redframe.ui.ReciveTaskCenterActivity;
import com.velvirex.redframe.ui.SearchActivity;
import com.velvirex.redframe.ui.TaskDetailActivity;
import com.velvirex.redframe.ui.fragment.SearchResultActivity;

import org.angmarch.views.NiceSpinner;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Grabbing task slots, the user's task lists, filter and search. */
public class TaskTest extends AppTestCase {

    /** The RecyclerView laid out tall enough to bind every row. */
    static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Exact specs of 1080 by 20000 pixels make the list tall enough that every adapter
        // position gets a bound view holder; without this, rows off screen would have no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    static int dataSize(Activity activity) {
        // `getData()` counts only the adapter's data items, not header or footer views, so it can
        // differ from the positions that `row` takes.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getData().size();
    }

    static View row(Activity activity, int position) {
        // Positions are adapter positions and include any header row. In the receive centre one
        // data item is read at position 1, so a row sits before the slots there. The result is
        // null if that position has no bound holder.
        return laidOut(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The task ids the list shows, top to bottom. */
    static List<String> taskIds(Activity activity) {
        RecyclerView list = laidOut(activity);
        List<String> ids = new ArrayList<>();
        // Only attached children are visited, so this relies on `laidOut` having bound every row
        // first.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView id = list.getChildAt(i).findViewById(R.id.tv_id);
            // Rows without a `tv_id` view, such as a header or load-more footer, are skipped. The
            // "编号 :" label prefix is stripped so only the id is compared.
            if (id != null) ids.add(id.getText().toString().replace("编号 :", ""));
        }
        return ids;
    }

    static int ordersOf(List<JsonObject> orders, String taskId) {
        int n = 0;
        // Orders without a `taskId` property are not yet assigned to any task and are skipped.
        for (JsonObject o : orders) if (o.has("taskId") && o.get("taskId").getAsString().equals(taskId)) n++;
        return n;
    }

    private void take(String... orderIds) {
        // Assigning the listed orders to task "9999" takes them out of the free pool before the
        // next grab. The refusal and the reserve offer in `grabRulesReserveAndLmRow` depend on
        // this.
        for (String id : orderIds) for (JsonObject o : server.state.orders) if (o.get("orderId").getAsString().equals(id)) o.addProperty("taskId", "9999");
    }

    @Test
    public void grabTaskSlots() {
        loginAs(1);
        ReciveTaskCenterActivity center = start(ReciveTaskCenterActivity.class);
        waitUntil("the slots", () -> dataSize(center) == 1);
        // the row leaves the list while the dialog is open: confirming then grabs nothing
        row(center, 1).findViewById(R.id.tv_recive_task).performClick();
        JsonObject relation = server.state.relations.remove(0);
        center.onRefresh();
        waitUntil("the empty list", () -> dataSize(center) == 0);
        type(center, R.id.edt_count, "2");
        click(center, R.id.tv_confirm);
        assertNull(nextStarted(center));
        // Putting the relation back at index 0 restores the slot for the successful grab that
        // follows.
        server.state.relations.add(0, relation);
        center.onRefresh();
        waitUntil("the slots again", () -> dataSize(center) == 1);
        View slot = row(center, 1);
        assertEquals("红框一队", text(slot, R.id.tv_name));
        assertEquals("=3", text(slot, R.id.tv_order_count));
        assertEquals("待完成", text(slot, R.id.tv_status));
        slot.findViewById(R.id.tv_recive_task).performClick();
        waitUntil("the dialog", () -> center.findViewById(R.id.edt_count) != null);
        assertTrue(visibleTexts(center.getWindow().getDecorView()).contains("该时段系统单量:3"));
        type(center, R.id.edt_count, "2");
        click(center, R.id.tv_confirm);
        waitUntil("the grab", () -> "抢单成功".equals(lastToast()));
        assertEquals(BindTaskListActivity.class.getName(), nextStarted(center));
        // The new task is the last entry in `server.state.tasks`. It must belong to user 1 and
        // hold exactly the 2 orders asked for, out of the 3 the slot showed.
        JsonObject task = server.state.tasks.get(server.state.tasks.size() - 1);
        assertEquals(1, task.get("userId").getAsInt());
        assertEquals(2, ordersOf(server.state.orders, task.get("taskId").getAsString()));
    }

    @Test
    public void grabRulesReserveAndLmRow() {
        loginAs(1);
        ReciveTaskCenterActivity center = start(ReciveTaskCenterActivity.class);
        waitUntil("the slots", () -> dataSize(center) == 1);
        row(center, 1).findViewById(R.id.tv_recive_task).performClick();
        // Confirming with an empty count is refused locally with a toast. Asking for 4 against the
        // system volume of 3 is refused the same way, before any server call.
        click(center, R.id.tv_confirm);
        assertEquals("请输入接单数量", lastToast());
        type(center, R.id.edt_count, "4");
        click(center, R.id.tv_confirm);
        assertEquals("已超出系统订单量的上限", lastToast());
        // With two of the slot's three orders taken, a request for 2 passes the local check but
        // the server refuses it. That is why this step waits for the toast instead of reading it
        // at once.
        take("5101", "5102");
        type(center, R.id.edt_count, "2");
        click(center, R.id.tv_confirm);
        waitUntil("the refusal", () -> "订单数量不足".equals(lastToast()));
        assertNull(nextStarted(center));
        // the slot runs dry: the reserve pool is offered
        take("5103");
        center.onRefresh();
        // `row` lays the list out again on each poll, so the condition sees the row as rebound
        // after the refresh.
        waitUntil("the reserve row", () -> "储备任务".equals(text(row(center, 1), R.id.tv_time)));
        assertEquals("=2", text(row(center, 1), R.id.tv_order_count));
        row(center, 1).findViewById(R.id.tv_recive_task).performClick();
        type(center, R.id.edt_count, "2");
        click(center, R.id.tv_confirm);
        waitUntil("the grab", () -> "抢单成功".equals(lastToast()));
        center.onRefresh();
        // After all reserve orders are grabbed, the row shows "=0" and its grab button must be
        // disabled.
        waitUntil("the dry slot", () -> "=0".equals(text(row(center, 1), R.id.tv_order_count)));
        assertFalse(row(center, 1).findViewById(R.id.tv_recive_task).isEnabled());
        JsonObject task = server.state.tasks.get(server.state.tasks.size() - 1);
        for (JsonObject o : server.state.orders) {
            // Every reserve-pool order of team 1 must now carry the id of the task just created.
            if (o.get("pool").getAsString().equals("reserve") && o.get("teamId").getAsInt() == 1) {
                assertEquals(task.get("taskId").getAsString(), o.get("taskId").getAsString());
            }
        }
        // an LM member sees the LM row first; it opens the LM write-info screen
        loginAs(2);
        ReciveTaskCenterActivity lm = start(ReciveTaskCenterActivity.class);
        // For the LM member the list holds two data items. Position 1 is the LM row, which opens
        // the write-info screen instead of the count dialog.
        waitUntil("the LM row", () -> dataSize(lm) == 2);
        assertEquals("地推联盟", text(row(lm, 1), R.id.tv_name));
        row(lm, 1).findViewById(R.id.tv_recive_task).performClick();
        assertEquals(LMTaskWriteInfoActivity.class.getName(), nextStarted(lm));
    }

    /** count more done tasks of user 1, received yesterday an hour before task 1002. */
    private void addOldTasks(int count) {
        for (int i = 0; i < count; i++) {
            // Each copy is a deep copy of `tasks.get(1)`, task 1002, so later edits to one copy do
            // not reach the source. The ids run from 3000 upward, for example 3000 to 3009 for a
            // count of 10.
            JsonObject t = server.state.tasks.get(1).deepCopy();
            t.addProperty("taskId", String.valueOf(3000 + i));
            // Only the "10:00" part of the receipt time is replaced, which keeps the date and
            // moves the copy one hour earlier.
            t.addProperty("receiptTime", server.state.tasks.get(1).get("receiptTime").getAsString().replace("10:00", "09:00"));
            server.state.tasks.add(t);
        }
    }

    @Test
    public void myTasksTabsPagingAndTotals() {
        loginAs(1);
        addOldTasks(10);
        // Status 3 on task 3000 is the case that the "取消中" row check below expects.
        byId(server.state.tasks, "taskId", "3000").addProperty("taskStatus", 3);
        BindTaskListActivity tasks = start(BindTaskListActivity.class);
        waitUntil("today's tasks", () -> dataSize(tasks) == 1);
        assertEquals(Arrays.asList("1001"), taskIds(tasks));
        assertEquals("待完成", text(row(tasks, 0), R.id.tv_status));
        assertEquals("数量 :2", text(row(tasks, 0), R.id.tv_count));
        row(tasks, 0).performClick();
        // The row is opened with a result request, so this intent is kept and replayed later to
        // simulate coming back from the detail screen.
        ShadowActivity.IntentForResult detail = shadowOf(tasks).getNextStartedActivityForResult();
        assertEquals(TaskDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("1001", detail.intent.getStringExtra("taskId"));
        click(tasks, R.id.tv_calculate);
        waitUntil("the totals", () -> "8元".equals(text(tasks.getWindow().getDecorView(), R.id.tv_total_money)));
        ((TabLayout) tasks.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The history tab holds 11 tasks, 1002 plus 3000 to 3009, and the first page shows 10 of
        // them.
        waitUntil("the first history page", () -> dataSize(tasks) == 10);
        // a task being cancelled shows when it was received
        assertEquals("取消中", text(row(tasks, 1), R.id.tv_status));
        assertEquals(byId(server.state.tasks, "taskId", "3000").get("receiptTime").getAsString(), text(row(tasks, 1), R.id.tv_time));
        // binding the last row asks for page 2
        laidOut(tasks);
        waitUntil("the second history page", () -> dataSize(tasks) == 11);
        assertEquals("没有更多数据了", lastToast());
        assertEquals("1002", taskIds(tasks).get(0));
        assertEquals("已完成", text(row(tasks, 0), R.id.tv_status));
        click(tasks, R.id.tv_calculate);
        waitUntil("the history totals", () -> "19.9元".equals(text(tasks.getWindow().getDecorView(), R.id.tv_pay_money)));
        assertEquals("5元", text(tasks.getWindow().getDecorView(), R.id.tv_total_money));
        // coming back from a submitted task reloads the list
        addOldTasks(1);
        shadowOf(tasks).receiveResult(detail.intent, Activity.RESULT_OK, null);
        waitUntil("the refreshed list", () -> dataSize(tasks) == 10 && !taskIds(tasks).contains("3009"));
        laidOut(tasks);
        waitUntil("the refreshed second page", () -> dataSize(tasks) == 12);
        // back to today's tab while history rows show: a scroll before the answer binds no stale row
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        // The list is shrunk to 600 pixels so it can scroll. The scroll runs after the tab switch
        // but before today's answer arrives, so it must not bind a leftover history row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        ((TabLayout) tasks.findViewById(R.id.tablayout)).getTabAt(0).select();
        list.scrollBy(0, 400);
        waitUntil("today's tasks again", () -> dataSize(tasks) == 1);
    }

    /** Starts the screen the activity started last. */
    static Activity follow(Activity activity) throws Exception {
        // `getNextStartedActivity` takes the intent out of the shadow's queue, so each started
        // intent can be followed only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    static void pick(Activity activity, int spinnerId, int index) {
        click(activity, spinnerId);
        // The spinner shows its choices in an alert dialog; the item is picked from the newest
        // one, so the click must come first.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    @Test
    public void filterOpensMatchingTasksAndResetClears() throws Exception {
        loginAs(1);
        BindTaskListActivity tasks = start(BindTaskListActivity.class);
        waitUntil("today's tasks", () -> dataSize(tasks) == 1);
        click(tasks, R.id.iv_filter);
        NiceSpinner team = tasks.findViewById(R.id.spinner_team);
        // The team list loads asynchronously. The spinner is clicked again on each check until its
        // choice dialog appears, then item 0 is picked.
        waitUntil("the teams", () -> team.performClick() && ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("红框一队", team.getText().toString());
        // Index 3 of the status spinner is the "已完成" choice, which the next assertion checks.
        pick(tasks, R.id.spinner_status, 3);
        assertEquals("已完成", text(tasks.getWindow().getDecorView(), R.id.spinner_status));
        click(tasks, R.id.btn_filter_commit);
        // Committing the filter opens a new results activity instead of filtering in place. It
        // shows only 1002, with its own totals.
        Activity done = follow(tasks);
        waitUntil("the finished tasks", () -> dataSize(done) == 1);
        assertEquals(Arrays.asList("1002"), taskIds(done));
        click(done, R.id.tv_calculate);
        waitUntil("the totals", () -> "19.9元".equals(text(done.getWindow().getDecorView(), R.id.tv_pay_money)));
        assertEquals("5元", text(done.getWindow().getDecorView(), R.id.tv_total_money));
        // reset clears every choice and opens nothing
        click(tasks, R.id.btn_filter_clear);
        assertEquals("", team.getText().toString());
        assertEquals("", text(tasks.getWindow().getDecorView(), R.id.spinner_status));
        assertNull(nextStarted(tasks));
        // a start date alone: the picker offers today
        click(tasks, R.id.tv_start_date);
        // Confirming the picker without changing it keeps its default date. With only a start date
        // set, the results match today's task 1001.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertFalse(text(tasks.getWindow().getDecorView(), R.id.tv_start_date).isEmpty());
        click(tasks, R.id.btn_filter_commit);
        Activity today = follow(tasks);
        waitUntil("today's tasks", () -> dataSize(today) == 1);
        assertEquals(Arrays.asList("1001"), taskIds(today));
    }

    @Test
    public void searchByKeyword() throws Exception {
        loginAs(1);
        BindTaskListActivity tasks = start(BindTaskListActivity.class);
        click(tasks, R.id.tv_search);
        SearchActivity search = (SearchActivity) follow(tasks);
        // The title bar's right view runs the search. With an empty keyword it shows a toast and
        // opens nothing.
        bar(search).getRightView().performClick();
        assertEquals("请输入关键字", lastToast());
        type(search, R.id.edt_search, "家居");
        bar(search).getRightView().performClick();
        Activity found = follow(search);
        assertTrue(found instanceof SearchResultActivity);
        waitUntil("the found tasks", () -> dataSize(found) == 1);
        assertEquals(Arrays.asList("1001"), taskIds(found));
        // turning the phone keeps one list
        ActivityController<SearchResultActivity> turned = Robolectric.buildActivity(SearchResultActivity.class, found.getIntent()).setup();
        turned.recreate();
        // Idling the main looper runs the work posted during recreation before the child count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) turned.get().findViewById(R.id.fl_content)).getChildCount());
        // from the LM list the keyword searches LM tasks
        loginAs(2);
        // The `isLM` extra switches the search to LM tasks, so "果蔬" finds LM task 2001.
        SearchActivity lmSearch = start(SearchActivity.class, new Intent(search, SearchActivity.class).putExtra("isLM", true));
        type(lmSearch, R.id.edt_search, "果蔬");
        bar(lmSearch).getRightView().performClick();
        Activity lmFound = follow(lmSearch);
        waitUntil("the found LM tasks", () -> dataSize(lmFound) == 1);
        assertTrue(visibleTexts(laidOut(lmFound)).contains("2001"));
    }
}
