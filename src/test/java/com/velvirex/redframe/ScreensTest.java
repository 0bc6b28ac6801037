/*
 * Checks two screens that need no login. One is the test screen whose pager holds a requirements
 * page, middle pages and a submit page; its title bar's right view removes the current middle
 * page. The other is the product type picker, which pre-checks types named in its type extra,
 * toggles them, resets them and returns the choice. The helpers find a view by its exact text and
 * tap it, and they work out which pager page is on screen by comparing each page's left edge with
 * the pager's scroll.
 */
package com.velvirex.redframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.velvirex.redframe.ui.ProductTypeActivity;
import com.velvirex.redframe.ui.TestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class ScreensTest extends AppTestCase {

    /** The texts of the pager's page on screen once its scroll has run (a frame's draw scrolls it; draws don't run here). */
    private static String shownPage(ViewPager pager) {
        // Idles the looper for a second so pending page changes run; computeScroll then applies
        // the scroller's position to scrollX.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // A page counts as shown when its left edge equals scrollX; with pages laid out at 0,
            // w and 2w and a scrollX of w, the second child is returned.
            if (page.getLeft() == pager.getScrollX()) return visibleTexts(page);
        }
        throw new AssertionError("no page on screen");
    }

    /** Taps the view showing the text (the nearest one taking clicks, from the text up). */
    private static void tap(View parent, String text) {
        View view = find(parent, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given text,
     * or null; only a ViewGroup's children are searched.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A type counts as checked when the TextView showing its name is selected.
     */
    private static boolean checked(RecyclerView list, String name) {
        return find(list, name).isSelected();
    }

    @Test
    public void testScreenRemovesTheCurrentMiddlePage() {
        TestActivity screen = start(TestActivity.class);
        View indicator = screen.findViewById(R.id.magic_indicator);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        TitleBar titleBar = screen.findViewById(R.id.titlebar);
        assertEquals("要求\n单1\n单2\n提交\n", visibleTexts(indicator));
        assertEquals("第一个\n", shownPage(pager));

        // the first page can't be removed
        titleBar.getRightView().performClick();
        // The adapter still has all four pages, because the right view does nothing while the
        // first page is current.
        assertEquals(4, pager.getAdapter().getCount());

        // The first order tab turns the right action into 取消订单.
        tap(indicator, "单1");
        assertEquals("取消订单", titleBar.getRightView().getText().toString());
        assertEquals("第二个\n", shownPage(pager));
        titleBar.getRightView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("要求\n单2\n提交\n", visibleTexts(indicator));
        assertEquals(3, pager.getAdapter().getCount());
        // After the removal the pager stays at index 1, which now holds the page that was third.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("第三个\n", shownPage(pager));
        tap(indicator, "提交");
        assertEquals("第4个\n", shownPage(pager));
        assertEquals("取消任务", titleBar.getRightView().getText().toString());

        // removing the last middle page brings the submit page to its place, with its own title
        tap(indicator, "单2");
        titleBar.getRightView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("要求\n提交\n", visibleTexts(indicator));
        assertEquals("第4个\n", shownPage(pager));
        assertEquals("取消任务", titleBar.getRightView().getText().toString());
    }

    @Test
    public void productTypesPreCheckToggleResetAndConfirm() {
        // Names are comma-separated; 未知 matches no type, so only 服装 and 食品 start checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductTypeActivity.class).putExtra("type", "食品,服装,未知");
        ProductTypeActivity screen = start(ProductTypeActivity.class, intent);
        RecyclerView types = screen.findViewById(R.id.recyclerView_type);
        RecyclerView descs = screen.findViewById(R.id.recyclerView_desc);
        // Types sit in a three-column grid. The description list shows one line per checked type
        // in grid order, not extra order, which is why 服装's line precedes 食品's.
        assertEquals(3, ((GridLayoutManager) types.getLayoutManager()).getSpanCount());
        assertEquals("服装\n鞋包\n食品\n美妆\n家电\n数码\n", visibleTexts(types));
        assertEquals("男装、女装、童装\n零食、茶叶、粮油\n", visibleTexts(descs));
        assertTrue(checked(types, "服装") && checked(types, "食品") && !checked(types, "鞋包"));

        // Each tap toggles: 服装 goes off, 数码 comes on, and the descriptions follow.
        tap(types, "服装");
        tap(types, "数码");
        assertTrue(!checked(types, "服装") && checked(types, "数码"));
        assertEquals("零食、茶叶、粮油\n手机配件、耳机、充电宝\n", visibleTexts(descs));

        // Confirm finishes with RESULT_OK and returns names and ids comma-joined in grid order; 食品
        // and 数码 sit third and sixth in the grid, and their ids are 3 and 6.
        click(screen, R.id.tv_confirm);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("食品,数码", shadowOf(screen).getResultIntent().getStringExtra("type"));
        assertEquals("3,6", shadowOf(screen).getResultIntent().getStringExtra("typeID"));

        // A fresh screen with the same extra: reset unchecks every type, clears the descriptions,
        // and confirming then returns empty strings for both extras.
        ProductTypeActivity again = start(ProductTypeActivity.class, intent);
        click(again, R.id.tv_reset);
        RecyclerView list = again.findViewById(R.id.recyclerView_type);
        assertTrue(!checked(list, "服装") && !checked(list, "食品"));
        assertEquals("", visibleTexts(again.findViewById(R.id.recyclerView_desc)));
        click(again, R.id.tv_confirm);
        assertEquals("", shadowOf(again).getResultIntent().getStringExtra("type"));
        assertEquals("", shadowOf(again).getResultIntent().getStringExtra("typeID"));
    }
}
