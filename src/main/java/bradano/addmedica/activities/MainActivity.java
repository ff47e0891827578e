/*
 * Main screen hosting the feed, with an optional toolbar hidden in landscape and a portrait-only
 * menu for information, share and print. Share and print go through ExportActivity's export only
 * when the user profile is complete; otherwise InformationActivity opens on its profile page
 * through FORCE_PROFILE. addRecord and editRecord open RecordActivity with a date in epoch
 * milliseconds, and editing also passes the record id.
 */
package bradano.addmedica.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import org.joda.time.DateTime;

import bradano.addmedica.R;
import bradano.addmedica.model.Record;
import bradano.addmedica.services.ExportService;
import bradano.addmedica.utils.Utils;
import bradano.addmedica.utils.interfaces.IFeedActivity;

/**
 * Activity that hosts the application main screen.
 */
public class MainActivity extends ExportActivity implements IFeedActivity {

    @InjectView(value = R.id.toolbar)
    @Optional
    Toolbar mToolbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Set up ButterKnife (injection)
        ButterKnife.inject(this);

        if (mToolbar != null) {
            // Set toolbar title
            String title = getString(R.string.feed_title);
            mToolbar.setTitle(Utils.getSpannableTitle(this, title));
            setSupportActionBar(mToolbar);
        }

        // Hide toolbar in landscape
        if (mToolbar != null && Utils.getScreenOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // No actions are inflated in landscape, where the toolbar is hidden.
        if (Utils.getScreenOrientation(this) == Configuration.ORIENTATION_PORTRAIT) {
            getMenuInflater().inflate(R.menu.menu_main, menu);

            // Hide print action if API < 19
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Printing needs API 19 (KitKat), so the item is hidden on older versions.
                menu.findItem(R.id.action_print)
                        .setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Starts true so each matched item counts as handled; only the default branch asks the
        // superclass.
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.action_infos:
                startActivity(new Intent(this, InformationActivity.class));
                break;
            case R.id.action_share:
                export(ExportService.ExportAction.SHARE);
                break;
            case R.id.action_print:
                export(ExportService.ExportAction.PRINT);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    protected void export(final ExportService.ExportAction exportAction) {
        if (canExport()) {
            super.export(exportAction);
        }
        else {
            // No complete user profile exists, one is required for export action.
            Intent profileIntent = new Intent(this, InformationActivity.class);
            // Makes InformationActivity open on its profile page instead of the main page.
            profileIntent.putExtra(InformationActivity.FORCE_PROFILE, true);
            startActivity(profileIntent);
        }
    }

    @Override
    public void addRecord(final DateTime date) {
        // Launch add record activity
        Intent intent = new Intent(this, RecordActivity.class);
        // The chosen date travels as epoch milliseconds under DATE_KEY.
        intent.putExtra(RecordActivity.DATE_KEY, date.getMillis());
        startActivity(intent);
    }

    @Override
    public void editRecord(final Record record) {
        Intent intent = new Intent(this, RecordActivity.class);
        // Edits pass the current time as DATE_KEY, along with the record id.
        intent.putExtra(RecordActivity.DATE_KEY, DateTime.now().getMillis());
        intent.putExtra(RecordActivity.RECORD_ID_KEY, record.id);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Close the activity if fewer than 2 fragments remain on stack
        if (getSupportFragmentManager().getBackStackEntryCount() < 2) {
            finish();
        }
        else {
            super.onBackPressed();
        }
    }
}
