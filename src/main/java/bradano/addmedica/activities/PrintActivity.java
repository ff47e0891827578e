/*
 * Shows a print screen for a file passed in the launching intent. Tapping the print button asks
 * the package manager whether any print service is installed. If one is, it hands the file to the
 * system PrintManager through PrintAdapter on A4 landscape paper; if not, it opens the system
 * print settings. onCreate binds the toolbar and reads the file before any tap can reach onPrint.
 */
package bradano.addmedica.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.printservice.PrintService;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.io.File;
import java.util.List;

import bradano.addmedica.R;
import bradano.addmedica.print.PrintAdapter;
import bradano.addmedica.utils.Utils;

public class PrintActivity extends AppCompatActivity {

	//region Fields

	public static final String PRINT_FILE_KEY = "printFileKey";

	@InjectView(R.id.toolbar) Toolbar mToolbar;

	/**
	 * Stays null when the intent carries no extras, in which case print does nothing.
	 */
	private File file;

	//endregion

	//region Override Methods

	@Override protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setContentView( R.layout.activity_print );
		ButterKnife.inject( this );

		String title = getString( R.string.ExportPrintTitle );
		mToolbar.setTitle( Utils.getSpannableTitle( this, title ) );
		mToolbar.setNavigationIcon( R.drawable.cross_icon );
		setSupportActionBar( mToolbar );

		Bundle arguments = getIntent().getExtras();
		if ( arguments != null ) {
			// The extra under PRINT_FILE_KEY is cast to File; a missing key yields null.
			file = ( File ) arguments.getSerializable( PRINT_FILE_KEY );
		}
	}

	@Override public boolean onOptionsItemSelected( MenuItem item ) {

		boolean result;

		switch ( item.getItemId() ) {
			// The toolbar's cross navigation icon arrives as android.R.id.home, so it closes the
			// screen the same way Back does.
			case android.R.id.home:
				onBackPressed();
				result = true;
				break;
			default:
				result = super.onOptionsItemSelected( item );
				break;
		}

		return result;
	}

	//endregion

	//region Private Methods

	private boolean canPrint() {
		Intent intent = new Intent( PrintService.SERVICE_INTERFACE );
		// An empty list means no print service is installed, so onPrint falls back to the settings
		// screen.
		List< ResolveInfo > resolveInfoList = getPackageManager().queryIntentServices( intent, 0 );

		return resolveInfoList.size() > 0;
	}

	/**
	 * PrintManager and PrintAttributes exist from API 19, which this annotation declares.
	 */
	@TargetApi( Build.VERSION_CODES.KITKAT )
	private void print( File file ) {
		if ( file != null ) {
			PrintAttributes printAttributes = new PrintAttributes.Builder().setMediaSize(
					PrintAttributes.MediaSize.ISO_A4.asLandscape() ).build();

			PrintManager printManager = ( PrintManager ) getSystemService( PRINT_SERVICE );
			printManager.print( getString( R.string.app_name ), new PrintAdapter( file ), printAttributes );
		}
	}

	//endregion

	//region OnClick

	@OnClick( R.id.print_button ) void onPrint() {
		if ( canPrint() ) {
			print( file );
		} else {
			// Lets the user install or enable a print service before trying again.
			startActivity( new Intent( Settings.ACTION_PRINT_SETTINGS ) );
		}
	}

	//endregion
}
