/*
 * Checks three lifecycle effects on the launcher after startToLobby: an analytics session is
 * active, the back key in the lobby finishes the activity, and stopping and starting the activity
 * clear and restore the activity reference in GameHelper's private field.
 */
package com.cymetec.belrato.free;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.flurry.android.FlurryAgent;

import app.gamehelper.GameHelper;

/** Analytics start, the back key and Android's lifecycle on AndroidLauncher. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
    @Test
    public void analyticsStartsASession() {
        GameRun.startToLobby();
        assertTrue(FlurryAgent.isSessionActive());
    }

    @Test
    public void backKeyInTheLobbyExits() {
        AndroidLauncher launcher = GameRun.startToLobby();
        GameRun.backKey();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void stopAndStartReachGameHelper() throws Exception {
        AndroidLauncher launcher = GameRun.startToLobby();
        Field activity = GameHelper.class.getDeclaredField("activity");
        activity.setAccessible(true);
        // pause() comes before stop(), in Android's order. After the stop, GameHelper must no
        // longer hold the activity.
        GameRun.controller.pause().stop();
        assertNull(activity.get(launcher.gameHelper));
        GameRun.controller.start();
        // start() must put back the same launcher instance, not just any activity.
        assertSame(launcher, activity.get(launcher.gameHelper));
    }
}
