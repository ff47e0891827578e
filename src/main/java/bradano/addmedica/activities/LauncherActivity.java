package bradano.addmedica.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bradano.addmedica.helper.UserHelper;
import bradano.addmedica.utils.Preferences;

/**
 * Entry point: the tutorial on the first launch, the main screen afterwards.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user migrated from old data has never passed the gender screen that clears the flag.
        boolean firstLaunch = Preferences.isFirstLaunch(this) && UserHelper.findCurrent() == null;
        startActivity(new Intent(this, firstLaunch ? TutorialActivity.class : MainActivity.class));
        finish();
    }
}
