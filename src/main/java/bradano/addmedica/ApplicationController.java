/*
 * Sets up process-wide services when the app starts: multidex in attachBaseContext, then in
 * onCreate crash reporting, Joda-Time, the database, Timber logging routed to Crashlytics, and a
 * daily repeating alarm. In initDatabase the database files are prepared before FlowManager is
 * initialised, and the old-data migration runs only while the stored flag is unset.
 */
package bradano.addmedica;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.raizlabs.android.dbflow.config.FlowManager;

import io.fabric.sdk.android.Fabric;

import java.util.Calendar;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

import bradano.addmedica.database_old.MigrationManager;
import bradano.addmedica.utils.AlarmReceiver;
import bradano.addmedica.utils.Preferences;

public class ApplicationController extends Application {

    public static final String TAG = ":AddMedica:ApplicationController";

    @Override
    public void onCreate() {
        super.onCreate();

        initCrashlytics();
        JodaTimeAndroid.init(this);
        initDatabase();

        // Every later Timber info or error call is forwarded to Crashlytics through this tree.
        Timber.plant(new CrashReportingTree());
        Timber.tag(TAG);

        initAlarmService();
    }

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        initMultidex(base);
    }

    protected void initMultidex(Context base) {
        MultiDex.install(base);
    }

    protected void initCrashlytics() {
        Fabric.with(this, new Crashlytics());
    }

    protected void initDatabase() {
        MigrationManager.prepareDbFiles(this);

        FlowManager.init(this);

        // Migrate old db data if needed
        if (!Preferences.isMigrationDone(this)) {
            MigrationManager.doMigration();
            // The flag is written only after doMigration returns, so a migration that throws is
            // tried again on the next start.
            Preferences.setMigrationDone(this, true);
        }

    }

    public static final int ALARM_REQUEST_CODE = 301274843;

    private void initAlarmService() {
        Calendar cal = Calendar.getInstance();
        // The first trigger fires ten seconds after start, then repeats every INTERVAL_DAY.
        cal.add(Calendar.SECOND, 10);

        Intent intent = new Intent(this, AlarmReceiver.class);
        // A fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent on each
        // start, so setRepeating replaces the earlier alarm rather than adding a second one.
        PendingIntent sender = PendingIntent.getBroadcast(this, ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, sender);
    }

    private static class CrashReportingTree extends Timber.HollowTree {

        @Override
        public void i(final String message, final Object... args) {
            // Only info and error calls reach Crashlytics; HollowTree leaves every other level as
            // a no-op.
            Crashlytics.log(String.format(message, args));
        }

        @Override
        public void i(final Throwable t, final String message, final Object... args) {
            i(message, args);
        }

        @Override
        public void e(final String message, final Object... args) {
            // Errors are logged as info messages with an ERROR: prefix.
            i("ERROR: " + message, args);
        }

        @Override
        public void e(final Throwable t, final String message, final Object... args) {
            // The message is logged first, then the throwable is sent as a non-fatal report.
            e(message, args);
            Crashlytics.logException(t);
        }
    }
}
