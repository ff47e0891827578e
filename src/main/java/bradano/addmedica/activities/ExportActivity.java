package bradano.addmedica.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import bradano.addmedica.R;
import bradano.addmedica.helper.UserHelper;
import bradano.addmedica.model.User;
import bradano.addmedica.services.ExportService;

/**
 * Activity that provides exporting functions to its childs.
 */
public abstract class ExportActivity extends AbstractActivity {
    /**
     * Matched in onRequestPermissionsResult to tell the export permission request apart from
     * others.
     */
    protected static final int REQUEST_CODE_EXPORT = 1;
    /**
     * Keeps the requested action so it can be replayed after the permission dialog.
     */
    private ExportService.ExportAction exportAction;

    /**
     * Indicates if a pdf file can be generated.
     *
     * @return True if User profile exists and firstname, surname and birthdate are not empty, false otherwise.
     */
    public boolean canExport() {
        // No user, a null birthdate, or an empty first name or surname all block export.
        User user = UserHelper.findCurrent();
        return user != null
                && user.birthdate != null
                && !TextUtils.isEmpty(user.firstname)
                && !TextUtils.isEmpty(user.surname);
    }

    /**
     * Will launch {@link ExportService} to create a pdf file with export data and share it.
     *
     * @param exportAction Chosen action to do with pdf file.
     */
    protected void export(ExportService.ExportAction exportAction) {
        // Stored before the permission check, since the permission callback reads it.
        this.exportAction = exportAction;
        // Generate pdf file if permission has been granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // Fill pdf file in a background service
            Intent exportIntent = new Intent(this, ExportService.class);
            exportIntent.putExtra(ExportService.EXPORT_ACTION_KEY, exportAction);
            startService(exportIntent);
        }
        else {
            // Permission to write external storage is missing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_EXPORT);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_CODE_EXPORT:
                // An empty grantResults, as when the request is interrupted, counts as a denial.
                // On grant, export() is called again through any subclass override, so the profile
                // check runs again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, do export work.
                    export(exportAction);
                }
                else {
                    // No permission to export. Show why.
                    new MaterialDialog.Builder(this)
                                    .title(R.string.ExportErrorPermission)
                                    .content(R.string.ExportErrorPermissionExplanation)
                                    .cancelable(true)
                                    .positiveText(android.R.string.ok)
                                    .show();
                }
                // Other request codes are ignored here.
                break;
        }
    }
}
