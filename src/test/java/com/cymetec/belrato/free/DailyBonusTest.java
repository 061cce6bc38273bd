/*
 * Tests the daily bonus that the lobby checks on start and on every resume. The stored "date" and
 * "bonusnumber" streak decide whether a new day has begun and which step pays. A payout is the
 * step's factor times 50 times the stored level. seed prepares prefs and the device clock before
 * startToLobby. resumeAt then moves the clock between a pause and a resume and returns how much
 * the balance changed, so each assertion reads one check's payout. The tests expect no bonus while
 * Settings.Global.AUTO_TIME is 0.
 */
package com.cymetec.belrato.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.provider.Settings;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.belrato.game.Layout;
import app.game.screen.LobbyScreen;
import app.ui.panel.ShopDialog;

import com.badlogic.gdx.Gdx;

/** The daily bonus: opening the lobby on a new day pays the streak's amount and shows the calendar. */
@RunWith(RobolectricTestRunner.class)
public class DailyBonusTest {
    /** Local time at that hour of that date. */
    private static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field first, so minutes, seconds and milliseconds are 0. The result
        // then depends only on the arguments and the default time zone. Months are 0-based
        // Calendar constants.
        c.clear();
        c.set(year, month, day, hour, 0);
        return c.getTimeInMillis();
    }

    /** Seeds a stored bonus (date, streak day), the human's level, and the device clock on network time. */
    private static void seed(long lastBonus, int streak, int level, long now) {
        // The balance is fixed at 100000 so expected totals follow directly from the payout
        // formula.
        GameRun.prefs().edit().putLong("date", lastBonus).putInt("bonusnumber", streak).putInt("level_5", level)
                .putLong("player_money_5", 100000).commit();
        // AUTO_TIME 1 marks the clock as network time; the last test shows that with 0 nothing is
        // paid.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        SystemClock.setCurrentTimeMillis(now);
    }

    /** Android pauses and resumes the app at the given time: the lobby checks the bonus again. */
    private static long resumeAt(long now) {
        long before = GameRun.prefs().getLong("player_money_5", 0);
        // Pausing first makes the resume behave like the app coming back to the foreground, which
        // triggers the lobby's check.
        GameRun.controller.pause();
        SystemClock.setCurrentTimeMillis(now);
        GameRun.controller.resume();
        // One frame lets the lobby run the check before the balance is read again.
        GameRun.frames(1);
        // The difference is the payout, or 0 when the bonus was not granted.
        return GameRun.prefs().getLong("player_money_5", 0) - before;
    }

    private static void tapOk() {
        // OK lies 7 layout units right of the dialog margin, and half a unit plus 30 px above its
        // base.
        GameRun.tap(ShopDialog.marginX + Layout.unitWidth * 7, ShopDialog.baseY + 30 + Layout.unitHeight / 2);
    }

    @Test
    public void openingTheLobbyOnTheNextDayPaysTheStreakAndShowsTheCalendar() {
        // Streak 2 stored one day earlier at the same hour becomes streak 3, factor 57, at level
        // 3: 57 * 50 * 3 = 8550. 100000 + 8550 = 108550, shown as 1,08,550.
        seed(at(2030, Calendar.MAY, 14, 10), 2, 3, at(2030, Calendar.MAY, 15, 10));

        GameRun.startToLobby();

        assertTrue(ShopDialog.isOpen);
        assertEquals(3, GameRun.prefs().getInt("bonusnumber", 0));
        assertEquals(100000 + 57 * 50 * 3, GameRun.prefs().getLong("player_money_5", 0));
        assertEquals("\u20b9 1,08,550", LobbyScreen.balanceLabel.getText().toString());
        // Compared in whole minutes because the frames run since the clock was set move the stored
        // time on by a few milliseconds.
        assertEquals("today is stored", at(2030, Calendar.MAY, 15, 10) / 60000, GameRun.prefs().getLong("date", 0) / 60000);

        // The calendar's OK button closes it and hands the touches back to the lobby.
        tapOk();
        assertFalse(ShopDialog.isOpen);
        // Closing must give the input processor back to the lobby's hud, or lobby taps would go
        // nowhere.
        assertSame(LobbyScreen.hudScreen, Gdx.input.getInputProcessor());
    }

    @Test
    public void streakAmountsByDayAndLevelAndOnceADay() {
        // The clock is one hour after the stored bonus on the same day, so nothing is paid. Level
        // 2 makes each payout factor * 100.
        seed(at(2030, Calendar.JANUARY, 27, 10), 0, 2, at(2030, Calendar.JANUARY, 27, 11));
        GameRun.startToLobby();
        assertFalse("same day: nothing", ShopDialog.isOpen);

        // Day after day the streak climbs to 7 and stays there; across a month's end it goes on.
        int[] factors = {15, 45, 57, 66, 75, 84, 90, 90};
        for (int i = 0; i < factors.length; i++) {
            // Each pass resumes at 10:00 on the following day. The i-th day pays factors[i] * 100:
            // the first 1500, the eighth 9000.
            assertEquals("day " + (i + 1), factors[i] * 50 * 2, resumeAt(at(2030, Calendar.JANUARY, 28 + i, 10)));
            // The stored streak stops at 7, while the eighth payout repeats the seventh factor,
            // 90.
            assertEquals(Math.min(i + 1, 7), GameRun.prefs().getInt("bonusnumber", 0));
        }
        // The last day of the loop was already paid, so a later hour that day pays 0.
        assertEquals("a second look the same day", 0, resumeAt(at(2030, Calendar.FEBRUARY, 4, 20)));
        // The bonus day begins at 06:00, not midnight: 05:00 the next morning still counts as the
        // paid day.
        assertEquals("before 06:00", 0, resumeAt(at(2030, Calendar.FEBRUARY, 5, 5)));
        // From 06:00 the capped step pays 90 * 100 = 9000.
        assertEquals("from 06:00 that day", 90 * 50 * 2, resumeAt(at(2030, Calendar.FEBRUARY, 5, 6)));

        // A missed day restarts the streak at day 1, also across a month's end (28 Feb, 2 Mar).
        assertEquals(15 * 50 * 2, resumeAt(at(2030, Calendar.FEBRUARY, 7, 10)));
        // Stored values are rewritten directly to place the last bonus at a month's end with
        // streak 4. The resume two calendar days later has skipped a day, so it pays step 1: 1500.
        GameRun.prefs().edit().putLong("date", at(2030, Calendar.FEBRUARY, 28, 10)).putInt("bonusnumber", 4).commit();
        assertEquals(15 * 50 * 2, resumeAt(at(2030, Calendar.MARCH, 2, 10)));
        GameRun.prefs().edit().putLong("date", at(2030, Calendar.MARCH, 30, 10)).putInt("bonusnumber", 4).commit();
        assertEquals(15 * 50 * 2, resumeAt(at(2030, Calendar.APRIL, 1, 10)));
        // The next consecutive day continues the streak to step 2: 45 * 100 = 4500.
        assertEquals(45 * 50 * 2, resumeAt(at(2030, Calendar.APRIL, 2, 10)));

        // With the device clock not on network time there is no bonus (midnighthappened is never set).
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.AUTO_TIME, 0);
        // A new day has begun, yet with AUTO_TIME 0 the payout is 0.
        assertEquals(0, resumeAt(at(2030, Calendar.APRIL, 3, 10)));
        // The calendar's OK button must still close it after these resumes.
        tapOk();
        assertFalse(ShopDialog.isOpen);
    }
}
