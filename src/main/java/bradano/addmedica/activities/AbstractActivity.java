/*
 * Empty shared base on AppCompatActivity; ExportActivity extends it.
 */
package bradano.addmedica.activities;

import android.support.v7.app.AppCompatActivity;

public class AbstractActivity extends AppCompatActivity {
}
