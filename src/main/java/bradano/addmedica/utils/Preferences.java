/*
 * Wraps the app's default SharedPreferences with typed getters and setters for three keys. Every
 * setter writes with apply(), which updates the in-memory values at once and commits to disk
 * asynchronously, so a read right after a set already sees the new value.
 */
package bradano.addmedica.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Flags and values kept in the app's default shared preferences.
 */
public class Preferences {

    private static final String MIGRATION_DONE_KEY = "migrationDone";
    private static final String FIRST_LAUNCH_KEY = "firstLaunch";
    private static final String NOTE_KEY = "note";

    private static SharedPreferences get(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Defaults to false, so a fresh install reports the migration as not done.
     */
    public static boolean isMigrationDone(Context context) {
        return get(context).getBoolean(MIGRATION_DONE_KEY, false);
    }

    public static void setMigrationDone(Context context, boolean done) {
        get(context).edit().putBoolean(MIGRATION_DONE_KEY, done).apply();
    }

    /**
     * True until the first user has been created.
     */
    public static boolean isFirstLaunch(Context context) {
        // Defaults to true. With no key stored, as on a fresh install, this stays true until
        // setFirstLaunch(false) is written.
        return get(context).getBoolean(FIRST_LAUNCH_KEY, true);
    }

    public static void setFirstLaunch(Context context, boolean firstLaunch) {
        get(context).edit().putBoolean(FIRST_LAUNCH_KEY, firstLaunch).apply();
    }

    public static String getNote(Context context) {
        // Returns an empty string rather than null when no note has been saved.
        return get(context).getString(NOTE_KEY, "");
    }

    public static void setNote(Context context, String note) {
        get(context).edit().putString(NOTE_KEY, note).apply();
    }
}
