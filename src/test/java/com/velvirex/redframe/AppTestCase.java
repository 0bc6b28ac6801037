package com.velvirex.redframe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.tencent.mmkv.MMKV;
import com.velvirex.redframe.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Runs each test against a fresh backend replacement on the port that the Application's base URL setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start(URI.create(System.getProperty("redframe.base.url")).getPort());
        // The image hosts the code names are reached through the backend replacement, which serves uploaded files by path.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** FileProvider keeps each authority's roots in a static cache, while each test's application has new directories. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the main looper until the condition holds, letting Rx io threads answer meanwhile. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for: " + what, condition.getAsBoolean());
    }

    /** Saves the session of a seed user as LoginPresenter does. */
    protected JsonObject loginAs(long userId) {
        JsonObject user = null;
        for (JsonObject u : server.state.users) {
            if (u.get("userId").getAsLong() == userId) {
                user = u;
            }
        }
        String token = null;
        for (java.util.Map.Entry<String, Long> e : server.state.tokens.entrySet()) {
            if (e.getValue() == userId) {
                token = e.getKey();
            }
        }
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.encode("isLogin", true);
        mmkv.encode("token", token);
        mmkv.encode("userId", userId);
        mmkv.encode("role", user.get("role").getAsString());
        mmkv.encode("isLMRole", user.has("unionTeamId") && user.get("unionTeamId").getAsInt() != 0);
        mmkv.encode("province", user.get("province").getAsString());
        mmkv.encode("city", user.get("city").getAsString());
        for (JsonObject t : server.state.unionTeams) {
            if (t.get("unionTeamId").equals(user.get("unionTeamId"))) {
                mmkv.encode("teamName", t.get("unionTeamName").getAsString());
            }
        }
        return user;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The class name of the activity that the given one started last, or null. */
    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    /** The colour that the view draws at its centre: a real picture under NATIVE graphics. */
    protected static int centrePixel(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Glide's load into the image view: complete once the picture is shown, failed if the host had none. */
    protected static Request imageLoad(ImageView view) {
        return new DrawableImageViewTarget(view).getRequest();
    }

    /** A small PNG, as an image host serves it. */
    protected static byte[] png() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every shown TextView below the view, one a line. */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Hands the result the callee finished with to the caller that started it with request (onActivityResult). */
    protected static void deliverResult(Activity caller, Intent request, Activity callee) {
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the first view below root that shows the text (e.g. a dialog's button). */
    protected static void clickText(View root, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no view shows " + label, found.size() > 0);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickRightTitle(Activity activity) {
        ((TitleBar) activity.findViewById(R.id.titlebar)).getRightView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(View root, int id) {
        assertTrue(root.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void fill(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    protected static TitleBar bar(Activity activity) {
        return activity.findViewById(R.id.titlebar);
    }

    /** The ViewPager page i of the screen's pager. */
    protected static Fragment pageFragment(FragmentActivity activity, int i) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
    }

    protected static View page(FragmentActivity activity, int i) {
        return pageFragment(activity, i).getView();
    }

    protected static void tapTitle(Activity activity, String title) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.findViewById(R.id.magic_indicator).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The popup shown last over the screen. */
    protected static ViewGroup popup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    /** The server record whose key holds the value, or null. */
    protected static JsonObject byId(java.util.List<JsonObject> rows, String key, Object value) {
        for (JsonObject o : rows) {
            if (o.get(key).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }
}
