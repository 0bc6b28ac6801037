package com.velvirex.redframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.velvirex.redframe.ui.LoginActivity;
import com.velvirex.redframe.ui.SplashActivity;

import org.junit.Test;

public class StartTest extends AppTestCase {

    @Test
    public void launcherWithoutTokenOpensLogin() {
        SplashActivity splash = start(SplashActivity.class);
        waitUntil("the login screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash));
    }
}
