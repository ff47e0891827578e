package bradano.addmedica.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bradano.addmedica.utils.Preferences;

/**
 * Entry point: the tutorial on the first launch, the main screen afterwards.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, Preferences.isFirstLaunch(this) ? TutorialActivity.class : MainActivity.class));
        finish();
    }
}
