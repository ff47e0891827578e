/*
 * Checks that an old app's database found at start is copied into the current one and then
 * removed. The helper builds that old database by hand with two users and one record, clears the
 * migration flag and runs the application's onCreate again. The first test reads the users, the
 * record, its pain zones and its additionals back through DBFlow; the second checks that later
 * launcher starts go to the main screen.
 */
package bradano.addmedica.database_old;

import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import bradano.addmedica.ApplicationController;
import bradano.addmedica.activities.LauncherActivity;
import bradano.addmedica.activities.MainActivity;
import bradano.addmedica.helper.UserHelper;
import bradano.addmedica.model.Additional;
import bradano.addmedica.model.Gender;
import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.PainZone;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.User;
import bradano.addmedica.utils.Preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    @Test
    public void oldDatabaseFoundAtFirstStartIsMigrated() {
        Application app = RuntimeEnvironment.getApplication();
        startOnOldDatabase(app);

        assertTrue(Preferences.isMigrationDone(app));
        // The old database file is deleted once its data has moved.
        assertFalse(app.getDatabasePath(OldDatabase.NAME).exists());

        // User ids are kept, so migrated records still point at the right user.
        User ana = UserHelper.findUserById(7L);
        // First name and surname are joined into the formatted name.
        assertEquals("Ana Bell", ana.getFormattedName());
        assertEquals(Gender.FEMALE, ana.gender);
        assertEquals(315532800000L, ana.birthdate.getTime());
        // User 9, stored with a NULL birth date, still migrates with its gender.
        assertEquals(Gender.MALE, UserHelper.findUserById(9L).gender);

        List<Record> records = SQLite.select().from(Record.class).queryList();
        assertEquals(1, records.size());
        Record record = records.get(0);
        assertEquals(7L, record.user.id);
        // PAIN_LEVEL becomes pain_level and FATIGUE_LEVEL becomes weariness_level.
        assertEquals(6, record.pain_level);
        assertEquals(4, record.weariness_level);
        assertEquals("bad day", record.comment);
        // DATE and UPDATED_AT carry over unchanged as milliseconds.
        assertEquals(1500000000000L, record.date.getTime());
        assertEquals(1500000100000L, record.updated_at.getTime());

        List<PainZone> zones = new ArrayList<>();
        for (PainValue painValue : record.getPainValues()) {
            zones.add(painValue.zone);
        }
        assertEquals(new HashSet<>(Arrays.asList(PainZone.LEFT_ARM, PainZone.RIGHT_ARM, PainZone.HEAD, PainZone.LEFT_LEG, PainZone.RIGHT_LEG)),
                new HashSet<>(zones));
        // Arms and legs each give a left and a right zone and the head gives one, five in all; the
        // empty item adds none, and the size check shows no zone is duplicated.
        assertEquals(5, zones.size());

        List<Additional.Value> additionals = new ArrayList<>();
        for (Additional additional : record.getAdditionals()) {
            additionals.add(additional.valueName);
        }
        // The stored list yields exactly these three values, in this order.
        assertEquals(Arrays.asList(Additional.Value.PRIAPISM, Additional.Value.HOSPITAL, Additional.Value.ACTIVITY_STOP), additionals);
    }

    @Test
    public void laterStartsAfterAMigrationOpenTheMainScreen() {
        startOnOldDatabase(RuntimeEnvironment.getApplication());
        // Two starts, so the result holds on a start after the one that just ran the migration.
        for (int start = 0; start < 2; start++) {
            Intent next = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** Back to a first start on a device that has the old app's database. */
    private static void startOnOldDatabase(Application app) {
        // DBFlow is shut down so the second onCreate sets it up again, and the flag is cleared so
        // that start treats the device as new.
        FlowManager.destroy();
        app.deleteDatabase(OldDatabase.NAME + ".db");
        Preferences.setMigrationDone(app, false);

        // Tables are created by hand in the old layout, and the inserts below fill their columns
        // in declaration order.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(OldDatabase.NAME), null);
        old.execSQL("CREATE TABLE USER (_id INTEGER PRIMARY KEY, BORN_DATE INTEGER, FIRSTNAME TEXT, SURNAME TEXT, GENDER INTEGER)");
        old.execSQL("CREATE TABLE RECORD (_id INTEGER PRIMARY KEY, ADDITIONALS TEXT, COMMENT TEXT, UPDATED_AT INTEGER, CREATED_AT INTEGER, DATE INTEGER, FATIGUE_LEVEL INTEGER, PAIN_LEVEL INTEGER, PAIN_ZONE TEXT, PARENT_ID INTEGER)");
        old.execSQL("INSERT INTO USER VALUES (7, 315532800000, 'Ana', 'Bell', 1)");
        old.execSQL("INSERT INTO USER VALUES (9, NULL, 'Bo', 'Cole', 2)");
        // The pain zone text joins MigrationManager's constants with commas and leaves one empty
        // item between head and legs; the last value ties the record to user 7.
        old.execSQL("INSERT INTO RECORD VALUES (3, 'P,,I,h, u,AB', 'bad day', 1500000100000, 1500000000000, 1500000000000, 4, 6, '"
                + MigrationManager.PainZoneArms + "," + MigrationManager.PainZoneHead + ",," + MigrationManager.PainZoneLegs + "', 7)");
        // The handle is closed before the start opens the same file to migrate it.
        old.close();

        ((ApplicationController) app).onCreate();
    }
}
