package bradano.addmedica.activities;

import android.content.Intent;
import android.os.Bundle;

import bradano.addmedica.R;
import bradano.addmedica.utils.interfaces.IGenderParentActivity;

/**
 * Hosts GenderFragment (in activity_gender) on the first launch; once the user exists the main
 * screen opens.
 */
public class GenderActivity extends AbstractActivity implements IGenderParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
    }

    @Override
    public void close() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
