/*
 * Drives the problem-order list and detail screens of a union (LM) account against the local test
 * server. Problem orders are added to or edited in `server.state.questionOrders`, and the tests
 * check paging, search, the three detail tabs, and saving. `open` starts a detail screen and waits
 * until its first tab has loaded. Saving a remark writes the remark, the role and status 0 to the
 * server record. Marking the order corrected writes status 1. The test then checks that the list,
 * the dashboard dot and a reopened detail all reflect the new status.
 */
package com.velvirex.redframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.velvirex.redframe.ui.IssureOrderDetailActivity;
import com.velvirex.redframe.ui.IssureOrderListActivity;
import com.velvirex.redframe.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class IssureOrderTest extends AppTestCase {

    /**
     * The first tab's time field fills only after the order loads, so callers can read any tab
     * once this returns.
     */
    static IssureOrderDetailActivity open(Intent intent) {
        IssureOrderDetailActivity a = start(IssureOrderDetailActivity.class, intent);
        waitUntil("the problem order", () -> text(page(a, 0), R.id.tv_time).length() > 0);
        return a;
    }

    static IssureOrderDetailActivity open(String questionOrderId) {
        // The `orderId` extra carries the problem order's own id, not the shop order number.
        return open(new Intent(RuntimeEnvironment.getApplication(), IssureOrderDetailActivity.class).putExtra("orderId", questionOrderId));
    }

    @Test
    public void listPagesSearchesAndShowsEmpty() {
        loginAs(2);
        // Adds 11 copies to the two seeded orders, making 13 in all. The first page holds 10, and
        // scrolling to row 9 loads the remaining 3.
        for (int k = 0; k < 11; k++) {
            JsonObject q = server.state.questionOrders.get(0).deepCopy();
            q.addProperty("questionOrderId", 10 + k);
            q.addProperty("orderId", 7101);
            // Gives each copy its own date, 2020-01-10 to 2020-01-20, so the copies can be told
            // apart.
            q.addProperty("createTime", "2020-01-" + (10 + k) + " 09:00:00");
            server.state.questionOrders.add(q);
        }
        IssureOrderListActivity a = start(IssureOrderListActivity.class);
        waitUntil("the first page", () -> list(a).getAdapter().getItemCount() == 10 && list(a).getChildCount() > 0);
        String first = visibleTexts(list(a).getChildAt(0));
        // The first row is a seeded order for shop order 7003 with an open problem.
        assertTrue(first, first.contains("联盟服饰店") && first.contains("问题待解决") && first.contains("7003") && first.contains("牛仔裤"));
        list(a).scrollToPosition(9);
        waitUntil("the next page", () -> list(a).getAdapter().getItemCount() == 13);

        // Searching by shop order number 7004 finds a single corrected order. The action button
        // then turns into a reset button.
        type(a, R.id.edt_search, "7004");
        click(a, R.id.tv_action);
        waitUntil("the match", () -> list(a).getAdapter().getItemCount() == 1 && visibleTexts(list(a)).contains("问题已纠正"));
        assertEquals("重置", text(a.getWindow().getDecorView(), R.id.tv_action));
        // Reset clears the field and reloads the first page of 10, and the button reads 搜索 again.
        click(a, R.id.tv_action);
        waitUntil("the reset", () -> list(a).getAdapter().getItemCount() == 10);
        assertEquals("", text(a.getWindow().getDecorView(), R.id.edt_search));
        assertEquals("搜索", text(a.getWindow().getDecorView(), R.id.tv_action));

        type(a, R.id.edt_search, "9999");
        click(a, R.id.tv_action);
        // A search with no match leaves only the empty view in the list.
        waitUntil("the empty view", () -> visibleTexts(list(a)).equals("暂无数据\n"));
    }

    @Test
    public void detailFillsTheThreeTabs() {
        loginAs(2);
        IssureOrderDetailActivity a = open("1");
        View info = page(a, 0);
        assertEquals("最后一次修改的角色：: 商家", text(info, R.id.tv_shop_name));
        // The action row is shown because this order is still open. A corrected order hides it, as
        // the last test checks.
        assertTrue(info.findViewById(R.id.ly_action).isShown());

        tapTitle(a, "订单");
        TitleBar bar = a.findViewById(R.id.titlebar);
        // The title follows the tab: the shop order number on the order tab, the commit id on the
        // commit tab.
        assertEquals("7003", bar.getTitleView().getText().toString());
        View order = page(a, 1);
        assertEquals("8元", text(order, R.id.tv_pay_money));
        assertEquals("25.9", text(order, R.id.edt_money));
        assertEquals("TB202400020001", text(order, R.id.edt_order_id));
        // The amount is shown for reading only.
        assertFalse(order.findViewById(R.id.edt_money).isEnabled());
        RecyclerView grid = order.findViewById(R.id.recyclerView_img);
        ViewGroup content = a.findViewById(android.R.id.content);
        // Tapping a picture adds one view on top of the content root, so the layer count grows by
        // one.
        int layers = content.getChildCount();
        grid.getChildAt(0).findViewById(R.id.iv_img).performClick();
        assertEquals(layers + 1, content.getChildCount());

        tapTitle(a, "提交");
        assertEquals("2002", bar.getTitleView().getText().toString());
        View commit = page(a, 2);
        assertEquals("2002", text(commit, R.id.edt_id));
        assertEquals("已完成", text(commit, R.id.edt_remark));
        // The business query button is hidden on the commit tab for this order.
        assertFalse(commit.findViewById(R.id.tv_query_business).isShown());
        assertEquals(1, ((RecyclerView) commit.findViewById(R.id.recyclerView_img)).getAdapter().getItemCount());

        // each page shows what it set up again when it comes back
        tapTitle(a, "问题备注");
        // Switching back must show the first tab's fields again, filled.
        assertEquals("最后一次修改的角色：: 商家", text(page(a, 0), R.id.tv_shop_name));
        assertTrue(text(page(a, 0), R.id.tv_time).length() > 0);
        tapTitle(a, "提交");
        assertEquals(1, ((RecyclerView) page(a, 2).findViewById(R.id.recyclerView_img)).getAdapter().getItemCount());
    }

    @Test
    public void saveRemarkThenMarkCorrected() {
        loginAs(2);
        // The flow starts from the dashboard, so the list Intent is the one it really builds. The
        // red dot shows because one problem order is open.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        View hint = mc.get().findViewById(R.id.view_red_hint);
        waitUntil("the red hint", hint::isShown);
        click(mc.get(), R.id.ly_order_issure);
        Intent toList = shadowOf(mc.get()).getNextStartedActivity();
        assertEquals(IssureOrderListActivity.class.getName(), toList.getComponent().getClassName());
        ActivityController<IssureOrderListActivity> lc = Robolectric.buildActivity(IssureOrderListActivity.class, toList).setup();
        IssureOrderListActivity l = lc.get();
        // User 2 has two problem orders.
        waitUntil("the list", () -> list(l).getChildCount() == 2);
        list(l).getChildAt(0).performClick();
        Intent detail = shadowOf(l).getNextStartedActivity();

        // a refused save shows the server's message and keeps the screen
        IssureOrderDetailActivity refused = open(detail);
        // Removing the record makes the server refuse the save. The same object is put back at
        // index 0 afterwards, so the later checks read the record the server updates.
        JsonObject q = server.state.questionOrders.remove(0);
        assertTrue(page(refused, 0).findViewById(R.id.tv_save).performClick());
        waitUntil("the refusal", () -> "问题订单不存在".equals(lastToast()));
        assertFalse(refused.isFinishing());
        server.state.questionOrders.add(0, q);

        // A fresh detail screen is opened with the same Intent after the refusal.
        IssureOrderDetailActivity a = open(detail);
        ((TextView) page(a, 0).findViewById(R.id.edt_remark)).setText("已联系商家");
        assertTrue(page(a, 0).findViewById(R.id.tv_save).performClick());
        waitUntil("the save", a::isFinishing);
        assertEquals("修改成功", lastToast());
        // Saving stores the remark and the editing role, and leaves the status at 0 (open).
        assertEquals("已联系商家", q.get("questionOrderRemark").getAsString());
        assertEquals(0, q.get("questionOrderStatus").getAsInt());
        assertEquals("员工", q.get("questionOrderRole").getAsString());

        IssureOrderDetailActivity b = open(detail);
        assertEquals("已联系商家", text(page(b, 0), R.id.edt_remark));
        // The correct action sets status 1 on the server record and closes the screen.
        assertTrue(page(b, 0).findViewById(R.id.tv_update).performClick());
        waitUntil("the correction", b::isFinishing);
        assertEquals(1, q.get("questionOrderStatus").getAsInt());

        // Returning to the list and to the dashboard reloads both. The row loses its open status
        // and the red dot becomes GONE.
        lc.pause().stop().restart().start().resume();
        waitUntil("the refreshed row", () -> !visibleTexts(list(l)).contains("问题待解决"));
        mc.pause().stop().restart().start().resume();
        waitUntil("the red hint gone", () -> hint.getVisibility() == View.GONE);

        // a corrected problem is locked
        IssureOrderDetailActivity c = open(detail);
        // Reopened after correction, the order no longer offers the save and correct actions.
        assertFalse(page(c, 0).findViewById(R.id.ly_action).isShown());
    }
}
