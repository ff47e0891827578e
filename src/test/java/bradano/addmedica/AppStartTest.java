package bradano.addmedica;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Date;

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
        FlowManager.destroy();
    }

    @Test
    public void startOpensTheDatabaseAndTheDailyAlarmRemindsOnlyWithoutTodaysRecord() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ApplicationController);
        assertSame(app, FlowManager.getContext());
        assertTrue(Preferences.isMigrationDone(app));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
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
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent());

        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        Record record = new Record();
        record.user = user;
        record.date = new Date();
        record.save();
        fire(alarms);
        assertEquals(0, notifications.size());
    }

    private void fire(ShadowAlarmManager alarms) {
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
