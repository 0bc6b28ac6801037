/*
 * Drives the dashboard screen and the screens it opens against a local test server, asserting on
 * rendered views and on the Intents they start. Each test first changes the records in
 * `server.state`, then signs in, then opens the dashboard through `openMain`. `openMain` grants
 * permissions before the activity is created and waits for the first data load. Later changes to
 * `server.state` show up only after a reload, triggered by `pull` or by a lifecycle round trip.
 * `mMain` holds the latest dashboard controller so that a test can drive its lifecycle or destroy
 * it.
 */
package com.velvirex.redframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.hjq.base.helper.DoubleClickHelper;
import com.velvirex.redframe.ui.BaseWebActivity;
import com.velvirex.redframe.ui.BindLMTaskListActivity;
import com.velvirex.redframe.ui.BindTaskListActivity;
import com.velvirex.redframe.ui.IssureOrderListActivity;
import com.velvirex.redframe.ui.MainActivity;
import com.velvirex.redframe.ui.MoneyChargeActivity;
import com.velvirex.redframe.ui.NoticeListActivity;
import com.velvirex.redframe.ui.OnlineServiceActivity;
import com.velvirex.redframe.ui.PartnerInfoActivity;
import com.velvirex.redframe.ui.ReciveTaskCenterActivity;
import com.velvirex.redframe.ui.RelevanceCenterActivity;
import com.velvirex.redframe.ui.UserCenterActivity;
import com.velvirex.redframe.ui.fragment.SearchResultActivity;
import com.zhouyou.http.model.HttpParams;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

public class HomeTest extends AppTestCase {

    /**
     * Location at index 0 and the two storage permissions at 1 and 2. `permissionsAndBackKey`
     * relies on this order when it grants or denies them separately.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Set by each `openMain` call and used to replay pause/resume or to destroy the dashboard.
     * Dashboards built directly with `Robolectric.buildActivity` are not stored here.
     */
    private ActivityController<MainActivity> mMain;

    /** Logs the seed user in, grants the given permissions and opens the dashboard until its balances show. */
    private MainActivity openMain(long userId, String... granted) {
        // The session must exist before the activity is built, because `setup()` runs `onCreate`
        // and the first loads under this user.
        loginAs(userId);
        // Granting before `setup()` means the activity already holds these permissions when it
        // checks them at creation. A permission left out here is requested instead, which
        // `permissionsAndBackKey` uses.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        mMain = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mMain.get();
        // An empty rebate balance means the first load has not arrived yet, so every test starts
        // from a filled dashboard.
        waitUntil("the balances", () -> text(main, R.id.tv_back_balance).length() > 0);
        return main;
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts, so both INVISIBLE and GONE read as not shown. The id must exist in
        // the current layout, or `findViewById` returns null and this throws.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks the list row that shows the text. */
    private static void clickRow(RecyclerView list, String text) {
        // Only rows attached to the RecyclerView are searched, so the target row must already be
        // laid out on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                assertTrue(list.getChildAt(i).performClick());
                // Runs the work the click posted to the main thread, such as starting an activity
                // or showing a dialog, before the caller checks for it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The failure message lists everything the list shows, to make a missing or renamed row
        // easy to spot.
        throw new AssertionError("no row shows " + text + " in\n" + visibleTexts(list));
    }

    @Test
    public void anotherAccountOnTheSamePhoneSeesNoneOfTheFirstOnesFigures() {
        // Account 1 loads first, so its figures (red balance 120) may be kept on the device before
        // the second account signs in.
        openMain(1, PERMISSIONS);
        loginAs(5);
        // while the server has not answered yet, only what was kept for this account may show
        synchronized (server.state) {
            MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs the work the new dashboard posted at creation while the monitor is still held.
            shadowOf(Looper.getMainLooper()).idle();
            // 120 is account 1's red balance, as `dashboardShowsBalancesTeamsNoticesAndReloads`
            // shows, so it must not appear for account 5.
            assertFalse(text(second, R.id.tv_red_balance).equals("120"));
        }
    }

    private static ImageView head(RecyclerView teams) {
        // Assumes the team strip has at least one laid-out row.
        return teams.getChildAt(0).findViewById(R.id.iv_head);
    }

    /** Glide's load into the first team's head image has finished. */
    private static boolean headShown(RecyclerView teams) {
        // `imageLoad` returns the Glide request attached to the view, or null when no load has
        // been started on it.
        Request load = imageLoad(head(teams));
        return load != null && load.isComplete();
    }

    @Test
    public void teamThatDropsItsAvatarShowsTheDefaultHead() throws Exception {
        // Serves an image for team 1 so that its avatar loads a real picture and not the fallback.
        server.state.files.put("team/1.png", png());
        MainActivity main = openMain(1, PERMISSIONS);
        RecyclerView teams = main.findViewById(R.id.recyclerView);
        // The test needs exactly one team row, and its image load must be complete, so the
        // drawable read next is the loaded avatar.
        waitUntil("the team's avatar", () -> teams.getChildCount() == 1 && headShown(teams));
        // Kept by reference. The check below compares identity, so any new drawable counts as a
        // change.
        Drawable avatar = head(teams).getDrawable();
        // A blank avatar on the server record stands for a team that has dropped its picture.
        byId(server.state.teams, "teamId", "1").addProperty("avatar", "");
        pull(main.findViewById(R.id.swipeRefreshLayout));
        // A different drawable alone is not enough; the new load must also be complete, so the
        // default head has replaced the old avatar.
        waitUntil("the default head", () -> head(teams).getDrawable() != avatar && headShown(teams));
    }

    @Test
    public void dashboardShowsBalancesTeamsNoticesAndReloads() {
        // The rebate is stored in cents: 1234 is shown as 12.34元 on `tv_back_balance`.
        byId(server.state.users, "userId", "1").addProperty("invitationRebate", 1234);
        MainActivity main = openMain(1, PERMISSIONS);
        assertEquals("120", text(main, R.id.tv_red_balance));
        assertEquals("12.34元", text(main, R.id.tv_back_balance));
        // Team 1 appears at once. Team 2 stays hidden until its relation record gets
        // `applyRelationStatus` 1 further down.
        waitUntil("the team strip", () -> visibleTexts(main.findViewById(R.id.recyclerView)).contains("红框一队"));
        assertFalse(visibleTexts(main.findViewById(R.id.recyclerView)).contains("红框二队"));
        // Three notices in the ticker, newest-rule notice first.
        waitUntil("the notice ticker", () -> ((ViewGroup) main.findViewById(R.id.marqueeView)).getChildCount() == 3);
        assertEquals("合伙人返佣规则调整", ((TextView) ((ViewGroup) main.findViewById(R.id.marqueeView)).getChildAt(0)).getText().toString());
        // an employee without a union team sees neither LM entry
        assertFalse(shown(main, R.id.ly_order_lm));
        assertFalse(shown(main, R.id.ly_order_issure));

        // pull to refresh reloads and stops the spinner
        byId(server.state.users, "userId", "1").addProperty("currentPrice", 80);
        // Marking relation 2 with status 1 is what lets team 2 appear in the strip after the
        // reload.
        byId(server.state.relations, "id", "2").addProperty("applyRelationStatus", 1);
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipeRefreshLayout);
        pull(refresh);
        waitUntil("the refreshed balance", () -> text(main, R.id.tv_red_balance).equals("80"));
        waitUntil("the second team", () -> visibleTexts(main.findViewById(R.id.recyclerView)).contains("红框二队"));
        // The screen must turn the spinner off itself once the reload finishes, because `pull`
        // turned it on.
        assertFalse(refresh.isRefreshing());

        // coming back from another screen reloads as well
        byId(server.state.users, "userId", "1").addProperty("currentPrice", 55);
        // A full stop and restart of the dashboard stands in for returning from another screen.
        // The new price 55 must come from a fresh load in `onRestart`/`onResume`.
        mMain.pause().stop().restart().start().resume();
        waitUntil("the balance after returning", () -> text(main, R.id.tv_red_balance).equals("55"));
    }

    /** Pull to refresh: the spinner shows and the layout tells its listener (its drag animation doesn't run here). */
    private static void pull(SwipeRefreshLayout refresh) {
        try {
            // The swipe gesture cannot be simulated here, so the private listener field of the
            // support SwipeRefreshLayout is read directly. If the library renames the field, this
            // fails with an AssertionError.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // The spinner is turned on before the callback so that a test can check the screen
            // turns it off again.
            refresh.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Native graphics mode is needed so that `centrePixel` reads real drawn pixels for the dot
     * colour check. Without it the colour assertions have nothing drawn to read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lmRoleShowsItsEntriesAndRedDotsFromTheServerCounts() {
        // User 2 holds the union (LM) role, unlike user 1, so both LM entries must be visible.
        MainActivity main = openMain(2, PERMISSIONS);
        assertTrue(shown(main, R.id.ly_order_lm));
        assertTrue(shown(main, R.id.ly_order_issure));
        click(main, R.id.ly_order_lm);
        // `nextStarted` takes the next started activity off the shadow's queue, so each click is
        // checked against its own start.
        assertEquals(BindLMTaskListActivity.class.getName(), nextStarted(main));
        click(main, R.id.ly_order_issure);
        assertEquals(IssureOrderListActivity.class.getName(), nextStarted(main));
        // one open problem order, two free order groups in 广东省
        waitUntil("the problem-order dot", () -> shown(main, R.id.view_red_hint));
        waitUntil("the free-order dot", () -> shown(main, R.id.view_red_hint_revice));
        for (int id : new int[]{R.id.view_red_hint, R.id.view_red_hint_revice}) {
            // The dot must actually be drawn red: the red channel above 200 and the green channel
            // below 100. The hex value of the pixel is the failure message.
            int dot = centrePixel(main.findViewById(id));
            assertTrue(Integer.toHexString(dot), Color.red(dot) > 200 && Color.green(dot) < 100);
        }

        // problem order handled, no union orders left in the province: both dots go on the next load
        byId(server.state.questionOrders, "questionOrderId", "1").addProperty("questionOrderStatus", 1);
        server.state.unionOrders.clear();
        pull(main.findViewById(R.id.swipeRefreshLayout));
        waitUntil("both dots hidden", () -> !shown(main, R.id.view_red_hint) && !shown(main, R.id.view_red_hint_revice));
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = openMain(1, PERMISSIONS);
        // Paired by index with `screens`: the entry at `ids[i]` must start `screens[i]`. Both
        // arrays hold eight entries and must stay the same length.
        int[] ids = {R.id.ly_order_center, R.id.ly_notice, R.id.ly_relevance_center, R.id.ly_recharge_center,
                R.id.tv_usercenter, R.id.ly_partner_center, R.id.fl_recive_order, R.id.tv_online_service};
        Class<?>[] screens = {BindTaskListActivity.class, NoticeListActivity.class, RelevanceCenterActivity.class,
                MoneyChargeActivity.class, UserCenterActivity.class, PartnerInfoActivity.class,
                ReciveTaskCenterActivity.class, OnlineServiceActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            assertEquals(screens[i].getName(), nextStarted(main));
        }
        ((TextView) ((ViewGroup) main.findViewById(R.id.titlebar)).getChildAt(0)).performClick();
        assertEquals(UserCenterActivity.class.getName(), nextStarted(main));

        // The ticker fills only after the notices load, so the test waits for at least one item
        // before tapping it.
        waitUntil("the notice ticker", () -> ((ViewGroup) main.findViewById(R.id.marqueeView)).getChildCount() > 0);
        ((ViewGroup) main.findViewById(R.id.marqueeView)).getChildAt(0).performClick();
        assertEquals(NoticeListActivity.class.getName(), nextStarted(main));

        // Both unfinished entries only show the same toast. The final `assertNull` confirms that
        // neither started an activity, since every earlier start was already taken off the queue.
        click(main, R.id.ly_talk);
        assertEquals("完善中,敬请期待", lastToast());
        click(main, R.id.tv_apply_center);
        assertEquals("完善中,敬请期待", lastToast());
        assertNull(nextStarted(main));
    }

    @Test
    public void bannerPagesOpenTheRulesPagesAndOnlineService() {
        MainActivity main = openMain(1, PERMISSIONS);
        // The banner's pager is its first child. It holds three pages.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Pages 0 and 1 open the web screen with these `url` extras. Page 2 opens online service
        // with no `url` extra, hence null.
        String[] urls = {"http://www.promo-app.example/rulesrules-partner.html", "http://www.promo-app.example/rulesrules-cloud.html", null};
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            View shownPage = null;
            // The pager keeps neighbouring pages attached, so child index does not match page
            // index. The page on screen is the child whose left edge equals the current scroll
            // offset.
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (child.getLeft() - pager.getScrollX() == 0) shownPage = child;
            }
            assertTrue(shownPage.performClick());
            // The raw Intent is read here because the test also checks its `url` extra.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(page < 2 ? BaseWebActivity.class.getName() : OnlineServiceActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(urls[page], next.getStringExtra("url"));
        }
    }

    @Test
    public void scrollingPast60PxShowsTheTitle() {
        MainActivity main = openMain(1, PERMISSIONS);
        NestedScrollView scroll = main.findViewById(R.id.scrollView);
        // The title appears only above 60 px: at 61 it shows "极致地推".
        scroll.scrollTo(0, 61);
        assertEquals("极致地推", text(main, R.id.tv_title));
        // Scrolling back to exactly 60 must clear it again. This pins the comparison as strictly
        // greater than 60.
        scroll.scrollTo(0, 60);
        assertEquals("", text(main, R.id.tv_title));
    }

    @Test
    public void aTeamOpensItsTasks() {
        // a task of team 2 must stay out of team 1's list
        JsonObject other = byId(server.state.tasks, "taskId", "1003").deepCopy();
        other.addProperty("taskId", "1009");
        other.addProperty("userId", 1);
        other.addProperty("teamId", 2);
        server.state.tasks.add(other);
        MainActivity main = openMain(1, PERMISSIONS);
        RecyclerView teams = main.findViewById(R.id.recyclerView);
        waitUntil("the team strip", () -> visibleTexts(teams).contains("红框一队"));
        clickRow(teams, "红框一队");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        // The team filter travels as a serialized HttpParams under the `json` extra, with `teamId`
        // "1".
        assertEquals("1", ((HttpParams) intent.getSerializableExtra("json")).urlParamsMap.get("teamId"));

        // The same Intent is used to start the result screen, so the filter it carries is exactly
        // what the dashboard built.
        SearchResultActivity result = start(SearchResultActivity.class, intent);
        waitUntil("the team's tasks", () -> visibleTexts(result.findViewById(R.id.recyclerView)).contains("编号 :1002"));
        String rows = visibleTexts(result.findViewById(R.id.recyclerView));
        assertTrue(rows, rows.contains("编号 :1001"));
        assertFalse(rows, rows.contains("编号 :1009"));
    }

    @Test
    public void noticesListAndShowTheTappedNotice() {
        loginAs(1);
        NoticeListActivity notices = start(NoticeListActivity.class);
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        waitUntil("the notices", () -> visibleTexts(list).contains("新手接单指引"));
        String rows = visibleTexts(list);
        // The rule-change notice must come before the upgrade notice in the list.
        assertTrue(rows, rows.indexOf("合伙人返佣规则调整") < rows.indexOf("系统升级通知"));
        // The creation time is expected in the row exactly as the server record holds it.
        assertTrue(rows, rows.contains(byId(server.state.notices, "noticeId", "1").get("createTime").getAsString()));

        clickRow(list, "系统升级通知");
        // Tapping a notice opens a dialog, not a new screen.
        waitUntil("the notice's detail", () -> ShadowDialog.getLatestDialog() != null);
        String detail = visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(detail, detail.contains("系统升级通知"));
        assertTrue(detail, detail.contains("本周六凌晨0点至2点系统升级，期间暂停接单。"));
    }

    @Test
    public void shareGoesToWechatAndCopiesTheLink() {
        MainActivity main = openMain(1, PERMISSIONS);
        String link = "http://www.promo-app.example/appSpread/1ede4fe95d8b";
        // The share dialog must be opened again before each action, because choosing one closes
        // it.
        click(main, R.id.tv_popularize);
        click(main, R.id.tv_url);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", lastToast());
        // Once the link is copied, the dialog is gone and its `tv_url` can no longer be found.
        assertNull("the dialog closes", main.findViewById(R.id.tv_url));

        // no WeChat installed: nothing is sent
        click(main, R.id.tv_popularize);
        click(main, R.id.tv_wechat);
        // WeChat is not installed in the test environment, so the share action starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void rulesPageAndOnlineService() {
        String url = "http://www.redframe.example/userNotice.html";
        BaseWebActivity web = start(BaseWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class).putExtra("url", url));
        // The WebView is added in code as the first child of `ly_content`.
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.ly_content)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // No page is actually fetched, so the title callback is fired by hand. The title bar must
        // show the title it receives.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "用户须知");
        assertTrue(visibleTexts(web.findViewById(R.id.titlebar)).contains("用户须知"));

        OnlineServiceActivity service = start(OnlineServiceActivity.class);
        assertTrue(visibleTexts(service.getWindow().getDecorView()).contains("在线客服"));
    }

    @Test
    public void permissionsAndBackKey() throws Exception {
        // storage denied: a toast, the app stays
        MainActivity main = openMain(1, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Two results, one for each storage permission requested.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("拒绝了权限", lastToast());
        assertFalse(main.isFinishing());

        // back twice leaves the app
        Field last = DoubleClickHelper.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0); // other tests' presses survive in this static
        // The first press is consumed (returns true) and only warns with a toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出应用程序", lastToast());
        assertFalse(main.isFinishing());
        // A second press soon after the first finishes the dashboard.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // Destroys the first dashboard before the next scenario builds a new one.
        mMain.destroy();

        // coarse location denied: every activity closes
        Activity below = start(NoticeListActivity.class);
        // Storage is granted and location denied, so the request holds location first, as checked
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS[1], PERMISSIONS[2]);
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        request = shadowOf(second).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        // A single denied result for location must finish the dashboard and the screen opened
        // before it.
        second.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
        assertTrue(below.isFinishing());
    }
}
