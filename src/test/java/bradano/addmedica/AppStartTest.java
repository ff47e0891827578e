/*
 * Checks what the app does at start under Robolectric. The first test takes the application
 * Robolectric built, checks that DBFlow runs on it and that the migration flag is set, then fires
 * the daily alarm three times: with no user, with a user but no record for today, and with today's
 * record saved, expecting zero, one and zero notifications. The second test follows the launcher
 * to the tutorial and renders that screen into a PNG. The fire helper delivers the pending alarm
 * and drains the main looper before each count.
 */
package bradano.addmedica;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import bradano.addmedica.activities.LauncherActivity;
import bradano.addmedica.activities.TutorialActivity;

import bradano.addmedica.model.Gender;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.User;
import bradano.addmedica.utils.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        // DBFlow keeps its databases in static state that outlives each Robolectric application,
        // so it is shut down after every test and set up again by the next start.
        FlowManager.destroy();
    }

    @Test
    public void startOpensTheDatabaseAndTheDailyAlarmRemindsOnlyWithoutTodaysRecord() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ApplicationController);
        assertSame(app, FlowManager.getContext());
        // No old database exists here, yet start-up is still expected to leave the migration
        // marked done.
        assertTrue(Preferences.isMigrationDone(app));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The start schedules a repeating alarm with a one-day interval, and every fire below
        // reuses that same alarm.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().getIntervalMs());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        // No user yet: no reminder.
        fire(alarms);
        assertEquals(0, notifications.size());

        User user = new User();
        user.gender = Gender.FEMALE;
        user.insert();
        fire(alarms);
        assertEquals(1, notifications.size());
        Notification reminder = notifications.getAllNotifications().get(0);
        // Tapping the reminder opens the same component as the package's launch intent.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent());

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Notifications are cancelled first so the count below reflects only this firing; a record
        // dated now counts as today's and suppresses the reminder.
        Record record = new Record();
        record.user = user;
        record.date = new Date();
        record.save();
        fire(alarms);
        assertEquals(0, notifications.size());
    }

    /**
     * The start as a user sees it: the launcher opens the first screen, saved as target/start.png.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launcherOpensTheFirstScreen() throws IOException {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());

        View screen = Robolectric.buildActivity(TutorialActivity.class, next).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode makes this draw real pixels into a bitmap sized to the decor view
        // that setup laid out.
        screen.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream("target/start.png")) {
            // The path is relative to the working directory, so the target folder must already
            // exist; PNG ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private void fire(ShadowAlarmManager alarms) {
        // Firing only delivers the alarm's intent; idling the main looper runs the work it posts,
        // so notifications exist before the test counts them.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
