/*
 * Exercises the relation center against server.state.relations. It covers listing a user's team
 * relations with their status labels, the rules link in the title bar, adding a relation by code,
 * the team owner's accept and refuse dialog, and deleting by swiping a row left. Rows are read as
 * newline-joined text through visibleTexts. open waits until that text begins with an expected
 * first row, and that row may be the empty view's text. Tests seed, clear or inspect server state
 * directly between refreshes, which reaches cases such as a dialog left open over a list that has
 * since emptied.
 */
package com.velvirex.redframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.velvirex.redframe.ui.BaseWebActivity;
import com.velvirex.redframe.ui.MainActivity;
import com.velvirex.redframe.ui.RelevanceCenterActivity;

import org.junit.Test;

public class RelevanceTest extends AppTestCase {

    private static RecyclerView list(RelevanceCenterActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Reads texts under the swipe-refresh layout rather than the RecyclerView, so the empty view's
     * 暂无数据 is included when no rows exist.
     */
    private static String rows(RelevanceCenterActivity activity) {
        return visibleTexts(activity.findViewById(R.id.swipeRefreshLayout));
    }

    /**
     * Starts the relation center and polls until the first visible text is firstRow, meaning the
     * list or the empty view has loaded.
     */
    private static RelevanceCenterActivity open(String firstRow) {
        RelevanceCenterActivity activity = start(RelevanceCenterActivity.class);
        waitUntil("the list", () -> rows(activity).startsWith(firstRow));
        return activity;
    }

    /**
     * Linear search by id that returns null when no relation has it; the swipe test relies on that
     * null to show a deletion.
     */
    private static JsonObject relation(java.util.List<JsonObject> relations, long id) {
        for (JsonObject r : relations) {
            if (r.get("id").getAsLong() == id) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void listShowsRelationsRulesAndEmptyView() {
        loginAs(1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ly_relevance_center);
        assertEquals(RelevanceCenterActivity.class.getName(), nextStarted(main));
        RelevanceCenterActivity activity = open("红框一队");
        String rows = rows(activity);
        // User 1's first relation is already linked, so its action view is GONE; the second still
        // offers 处理.
        assertTrue(rows, rows.contains("红框一队\n") && rows.contains("已关联\n"));
        assertTrue(rows, rows.contains("红框二队\n") && rows.contains("处理\n"));
        assertEquals(View.GONE, list(activity).getChildAt(0).findViewById(R.id.tv_action).getVisibility());

        // The right title view opens BaseWebActivity with the rules page in the url extra.
        assertTrue(((TitleBar) activity.findViewById(R.id.titlebar)).getRightView().performClick());
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://www.redframe.example/rulesrules-cloud.html", rules.getStringExtra("url"));

        // User 3 has no relations, so the same screen shows only the empty view.
        loginAs(3);
        open("暂无数据");
    }

    @Test
    public void addByCodeAppliesToTheTeam() {
        loginAs(3);
        RelevanceCenterActivity activity = open("暂无数据");
        // tv_add opens a dialog holding edt_code. Confirming code 100004 appends a pending
        // relation (userId 3, teamId 1, status 0) as the last entry and closes the dialog, which
        // is why edt_code is then gone.
        click(activity, R.id.tv_add);
        type(activity, R.id.edt_code, "100004");
        click(activity, R.id.tv_confirm);
        waitUntil("the new row", () -> rows(activity).startsWith("红框一队"));
        assertEquals("添加成功", lastToast());
        assertTrue(rows(activity).contains("申请中"));
        assertTrue(activity.findViewById(R.id.edt_code) == null);
        JsonObject rel = server.state.relations.get(server.state.relations.size() - 1);
        assertEquals(3, rel.get("userId").getAsLong());
        assertEquals(1, rel.get("teamId").getAsInt());
        assertEquals(0, rel.get("applyRelationStatus").getAsInt());
    }

    @Test
    public void addByCodeRefusals() {
        loginAs(1);
        RelevanceCenterActivity activity = open("红框一队");
        // The count is kept to prove neither refusal adds a relation. The empty code is refused
        // before any request and the unknown code after the server answers; in both cases the
        // dialog stays open.
        int relations = server.state.relations.size();
        click(activity, R.id.tv_add);
        click(activity, R.id.tv_confirm);
        assertEquals("请输入关联码", lastToast());
        type(activity, R.id.edt_code, "999999");
        click(activity, R.id.tv_confirm);
        waitUntil("unknown code", () -> "关联码不存在".equals(lastToast()));
        assertEquals(relations, server.state.relations.size());
        assertTrue(activity.findViewById(R.id.edt_code) != null);
    }

    /**
     * Appends a pending application (status 0) from userId to team 1. The id also becomes the last
     * digit of createTime's day, which the row text then shows.
     */
    private void applies(long userId, long id) {
        JsonObject rel = new JsonObject();
        rel.addProperty("id", id);
        rel.addProperty("userId", userId);
        rel.addProperty("teamId", 1);
        rel.addProperty("applicantId", userId);
        rel.addProperty("applyRelationStatus", 0);
        rel.addProperty("createTime", "2024-01-0" + id + " 09:00:00");
        server.state.relations.add(rel);
    }

    /**
     * Taps the row's action view, idles so the dialog appears, then taps the dialog button with
     * the given id.
     */
    private static void deal(RelevanceCenterActivity activity, int row, int button) {
        assertTrue(list(activity).getChildAt(row).findViewById(R.id.tv_action).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, button);
    }

    @Test
    public void teamOwnerAcceptsOrRefusesRequests() {
        applies(3, 8);
        applies(5, 9);
        // User 4 owns team 1, so every application shows 处理 and 删除; the two seeded ones come last,
        // in the order they were added.
        loginAs(4);
        RelevanceCenterActivity activity = open("张三");
        assertTrue(rows(activity), rows(activity).endsWith("王五\n2024-01-08 09:00:00\n处理\n删除\n钱队长\n2024-01-09 09:00:00\n处理\n删除\n"));

        // Row 2 is the first seeded application (id 8); agreeing sets its status to 1 and the row
        // reads 已关联, while refusing row 3 (id 9) sets status 2 and shows 已拒绝.
        deal(activity, 2, R.id.tv_agree);
        waitUntil("agreed", () -> rows(activity).contains("王五\n2024-01-08 09:00:00\n已关联"));
        assertEquals("处理成功", lastToast());
        assertEquals(1, relation(server.state.relations, 8).get("applyRelationStatus").getAsInt());

        deal(activity, 3, R.id.tv_refuse);
        waitUntil("refused", () -> rows(activity).contains("钱队长\n2024-01-09 09:00:00\n已拒绝"));
        assertEquals(2, relation(server.state.relations, 9).get("applyRelationStatus").getAsInt());

        // a refresh comes back empty while the dialog is open: there is nothing left to agree to
        server.state.relations.clear();
        // Leaves exactly one pending application, so the next refresh shows a single row with an
        // action.
        applies(5, 7);
        activity.onRefresh();
        waitUntil("the one request", () -> rows(activity).startsWith("钱队长"));
        // Clears again and refreshes, then taps the row still on screen before the empty result
        // lands. The dialog is therefore open over data that is gone, and agreeing must send
        // nothing.
        server.state.relations.clear();
        activity.onRefresh();
        assertTrue(list(activity).getChildAt(0).findViewById(R.id.tv_action).performClick());
        waitUntil("the empty list", () -> rows(activity).contains("暂无数据"));
        click(activity, R.id.tv_agree);
        assertTrue(server.state.relations.isEmpty());
    }

    /**
     * Sends a fake left swipe: down 5px inside the right edge at half height, ten moves of 40px
     * each 10ms apart, then up 400px further left at 120ms.
     */
    private static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f, x = row.getWidth() - 5;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
    }

    @Test
    public void swipeRemovesARelation() {
        loginAs(1);
        RelevanceCenterActivity activity = open("红框一队");
        View row = list(activity).getChildAt(0);
        swipeLeft(row);
        // A positive scrollX means the row slid open to reveal btn_delete.
        assertTrue(row.getScrollX() > 0);
        assertTrue(row.findViewById(R.id.btn_delete).performClick());
        // Deleting relation 1 removes it on the server and from the list, leaving one row that
        // begins with 红框二队.
        waitUntil("the row gone", () -> rows(activity).startsWith("红框二队"));
        assertEquals("删除成功", lastToast());
        assertEquals(1, list(activity).getChildCount());
        assertTrue(relation(server.state.relations, 1) == null);
    }
}
