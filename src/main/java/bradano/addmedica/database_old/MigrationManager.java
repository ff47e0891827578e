/*
 * Copies users and records from the old DBFlow tables into the current User and Record tables,
 * translating old gender numbers, additional letter codes and integer pain zone ids.
 * prepareDbFiles must run before FlowManager is initialized so the old file gets the .db name that
 * DBFlow opens. doMigration then empties the new tables, copies users, and copies records last
 * because each record looks up its user by the old parent id. An unrecognized code or zone id
 * throws, leaving records saved before it in place.
 */
package bradano.addmedica.database_old;

import android.content.Context;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bradano.addmedica.helper.AdditionalHelper;
import bradano.addmedica.helper.UserHelper;
import bradano.addmedica.model.Additional;
import bradano.addmedica.model.Gender;
import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.PainZone;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.User;

public class MigrationManager {

    // ====================================================================================
    // #    Old pain zone ids
    // ====================================================================================

    public static final int PainZoneHead = 2131165285;
    /**
     * Old zone ids matched in getPainValuesForOldId; arms and legs each expand to a left and a
     * right zone.
     */
    public static final int PainZoneArms = 2131165284;
    public static final int PainZoneThorax = 2131165287;
    public static final int PainZoneAbdomen = 2131165283;
    public static final int PainZoneLegs = 2131165286;

    // ====================================================================================
    // #    Lifecycle
    // ====================================================================================

    /**
     * Clean DB and perform migration.
     */
    public static void doMigration() {
        // Emptying first means a rerun does not insert users whose kept ids already exist.
        cleanDatabase();
        migrateUsers();
        migrateRecords();
    }

    private static void cleanDatabase() {
        Delete.tables(User.class, Record.class);
    }

    private static void migrateUsers() {
        // Loads every old user into memory at once.
        List<OldUser> allOldUsers = SQLite.select().from(OldUser.class).queryList();

        for (OldUser oldUser : allOldUsers) {
            User user = createUserFromOldUser(oldUser);
            user.insert();
        }
    }

    private static User createUserFromOldUser(OldUser oldUser) {
        User user = new User();

        // Keeps the old id so OldRecord.parentId still points at this user after migration.
        user.id = oldUser.id;
        user.birthdate = oldUser.born_date;
        user.firstname = oldUser.firstname;
        user.surname = oldUser.surname;

        // Old code 1 means female and 2 male; any other value leaves gender unassigned.
        switch (oldUser.gender) {
            case 1:
                user.gender = Gender.FEMALE;
                break;
            case 2:
                user.gender = Gender.MALE;
                break;
        }

        return user;
    }

    private static void migrateRecords() {
        List<OldRecord> allOldRecords = SQLite.select().from(OldRecord.class).queryList();

        for (OldRecord oldRecord : allOldRecords) {
            migrateOldRecord(oldRecord);
        }
    }

    private static void migrateOldRecord(OldRecord oldRecord) {
        Record record = new Record();

        record.date = oldRecord.date;
        record.pain_level = oldRecord.pain_level;
        // The old fatigue level becomes the weariness level.
        record.weariness_level = oldRecord.fatigue_level;
        record.comment = oldRecord.comment;
        record.created_at = oldRecord.created_at;
        record.updated_at = oldRecord.updated_at;

        // Needs migrateUsers to have run, since the user is found by the old id.
        record.user = UserHelper.findUserById(oldRecord.parentId);

        // Fresh lists so the loops below can append even when the old columns are null.
        record.additionals = new ArrayList<>();
        record.painValues = new ArrayList<>();

        // Additionals
        if (oldRecord.additionals != null) {
            // Codes are comma separated; e.g. "p, ab" gives "P" and " AB", which getFromString
            // trims to P and AB, and empty pieces such as from a trailing comma are skipped.
            String[] oldAdditionals = oldRecord.additionals.split(",");
            for (String additionalId : oldAdditionals) {
                if (TextUtils.isEmpty(additionalId)) {
                    continue;
                }

                OldRecord.ADDITIONAL oldAdditional = OldRecord.ADDITIONAL.getFromString(additionalId.toUpperCase());
                if (oldAdditional != OldRecord.ADDITIONAL.I && oldAdditional != OldRecord.ADDITIONAL.U) {
                    record.additionals.add(getAdditionalForOldId(oldAdditional));
                }
            }
        }

        // Pain zones
        if (oldRecord.pain_zone != null) {
            // Each zone id may expand to one or two PainValues, e.g. the arms id adds LEFT_ARM and
            // RIGHT_ARM.
            String[] oldPainZones = oldRecord.pain_zone.split(",");
            for (int i = 0; i != oldPainZones.length; i++) {
                String oldZone = oldPainZones[i];

                if (TextUtils.isEmpty(oldZone)) {
                    continue;
                }

                int oldZoneId = Integer.parseInt(oldPainZones[i]);
                record.painValues.addAll(getPainValuesForOldId(oldZoneId));
            }
        }

        // Saved once, after both lists are filled.
        record.save();
    }


    // ====================================================================================
    // #    Tools
    // ====================================================================================

    public static Additional getAdditionalForOldId(OldRecord.ADDITIONAL oldAdditional) {
        Additional additional;

        // Maps each old letter to its current Additional through AdditionalHelper.
        switch (oldAdditional) {
            case P:
                additional = AdditionalHelper.getAdditional(Additional.Value.PRIAPISM);
                break;
            case H:
                additional = AdditionalHelper.getAdditional(Additional.Value.HOSPITAL);
                break;
            case O:
                additional = AdditionalHelper.getAdditional(Additional.Value.OXYGEN);
                break;
            case T:
                additional = AdditionalHelper.getAdditional(Additional.Value.BLOOD_TRANSFER);
                break;
            case F:
                additional = AdditionalHelper.getAdditional(Additional.Value.FEVER);
                break;
            case R:
                additional = AdditionalHelper.getAdditional(Additional.Value.PERIOD);
                break;
            case A:
                additional = AdditionalHelper.getAdditional(Additional.Value.PAIN_KILLER);
                break;
            case AB:
                additional = AdditionalHelper.getAdditional(Additional.Value.ACTIVITY_STOP);
                break;
            // These two codes have no current counterpart; migrateOldRecord filters them out
            // before calling here.
            case I: // Not handled anymore
            case U:
                throw new IllegalStateException("Additional " + oldAdditional.name() + " not handled anymore");
            default:
                throw new RuntimeException("Error during migration additionals incorrect");
        }

        return additional;
    }

    public static List<PainValue> getPainValuesForOldId(int painZoneId) {
        List<PainValue> painValues = new ArrayList<>();

        // Case labels are the constants above; any other id throws and stops the migration.
        switch (painZoneId) {
            case MigrationManager.PainZoneHead:
                painValues.add(new PainValue(PainZone.HEAD));
                break;
            case MigrationManager.PainZoneArms:
                painValues.add(new PainValue(PainZone.LEFT_ARM));
                painValues.add(new PainValue(PainZone.RIGHT_ARM));
                break;
            case MigrationManager.PainZoneThorax:
                painValues.add(new PainValue(PainZone.THORAX));
                break;
            case MigrationManager.PainZoneAbdomen:
                painValues.add(new PainValue(PainZone.ABDOMEN));
                break;
            case MigrationManager.PainZoneLegs:
                painValues.add(new PainValue(PainZone.LEFT_LEG));
                painValues.add(new PainValue(PainZone.RIGHT_LEG));
                break;
            default:
                throw new RuntimeException("Error during migration painZone incorrect");
        }

        return painValues;
    }

    public static void prepareDbFiles(Context context) {
        // We cannot do it if DBFlow already open it
        boolean isFlowManagerInit = true;
        // Any exception from FlowManager.getContext() is taken to mean DBFlow is not yet
        // initialized.
        try {
            FlowManager.getContext();
        } catch (Exception e) {
            isFlowManagerInit = false;
        }

        if (isFlowManagerInit) {
            // Once DBFlow is initialized it may already have created the .db file, as the message
            // says, so renaming now would come too late.
            throw new IllegalStateException(
                    "Must be called before FlowManager.init(), you may want to delete the created [" + OldDatabase.NAME + ".db]");
        }

        File oldDatabase = context.getDatabasePath(OldDatabase.NAME);

        // Without an old file there is nothing to rename and the method just returns.
        if (!oldDatabase.exists()) {
            // No old database, exit
            return;
        }

        // E.g. addmedica_db becomes addmedica_db.db; an existing file of that name is left
        // untouched rather than overwritten.
        File newDatabase = new File(oldDatabase.getPath() + ".db");
        if (!newDatabase.exists()) {
            oldDatabase.renameTo(newDatabase);
        }
    }

}
