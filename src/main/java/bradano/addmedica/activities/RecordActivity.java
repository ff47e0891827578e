/*
 * Walks the user through a six-page wizard that fills in one Record. Each page fragment reads and
 * writes the record through the IRecordActions methods implemented here. A fragment calls nextStep
 * to move the pager, or to save and close on FINISH. The record comes from saved state, from an id
 * in the intent, or is created new, and the date falls back to now. The progress bar follows the
 * pager position, and Back walks the pages in reverse before leaving.
 */
package bradano.addmedica.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import bradano.addmedica.R;
import bradano.addmedica.fragments.record.AdditionalFragment;
import bradano.addmedica.fragments.record.AreaFragment;
import bradano.addmedica.fragments.record.CommentFragment;
import bradano.addmedica.fragments.record.PainLevelFragment;
import bradano.addmedica.fragments.record.PresenceFragment;
import bradano.addmedica.fragments.record.RecordFragment;
import bradano.addmedica.fragments.record.WearinessLevelFragment;
import bradano.addmedica.helper.RecordHelper;
import bradano.addmedica.helper.UserHelper;
import bradano.addmedica.model.Additional;
import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.Record;
import bradano.addmedica.model.User;
import bradano.addmedica.utils.interfaces.IRecordActions;
import bradano.addmedica.views.LinearProgress;
import bradano.addmedica.views.NonSwipeableViewPager;

public class RecordActivity extends AbstractActivity implements IRecordActions {

	//region Fields

	public static final String DATE_KEY = RecordActivity.class.getName() + "_DATE_KEY_";
	public static final String RECORD_ID_KEY = RecordActivity.class.getName() + "_RECORD_ID_KEY_";

	private static final String RECORD_DATE_KEY = "recordDate";
	private static final String RECORD_KEY = "record";

	/**
	 * Equals the number of cases in ScreenPagerAdapter.getItem and the number of STEP values
	 * before FINISH.
	 */
	private static final int NUM_PAGES = 6;

	@InjectView(R.id.pagerProgress) LinearProgress mPagerProgress;
	@InjectView(R.id.pager) NonSwipeableViewPager mPager;

	private Record record;
	private Date recordDate;

	/**
	 * Associated user
	 */
	private User user;

	//endregion

	//region Override Methods

	@Override protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setContentView( R.layout.activity_area );
		ButterKnife.inject( this );

		// Saved state wins over the intent, so a recreated activity keeps unsaved edits instead of
		// reloading the stored record.
		if ( savedInstanceState != null ) {
			record = savedInstanceState.getParcelable( RECORD_KEY );
			recordDate = new Date( savedInstanceState.getLong( RECORD_DATE_KEY ) );
		} else {
			Bundle arguments = getIntent().getExtras();
			if ( arguments != null ) {
				if ( arguments.containsKey( RECORD_ID_KEY ) ) {
					// If findById returns null, the check below creates a fresh record instead.
					record = RecordHelper.findById( arguments.getLong( RECORD_ID_KEY ) );
				}

				if ( arguments.containsKey( DATE_KEY ) ) {
					recordDate = new Date( arguments.getLong( DATE_KEY ) );
				}
			}
		}

		user = UserHelper.findCurrent();

		if ( record == null ) {
			record = new Record();
		}

		if ( recordDate == null ) {
			recordDate = new Date();
		}

		mPagerProgress.setMax( NUM_PAGES );
		// Progress is one-based: page 0 shows 1 of 6 and page 5 shows 6 of 6.
		mPagerProgress.setProgress( 1 );

		mPager.setAdapter( new ScreenPagerAdapter( getSupportFragmentManager() ) );

		mPager.setOnPageChangeListener( new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {}

			@Override
			public void onPageSelected( int position ) {
				mPagerProgress.setProgress( position + 1 );
			}

			@Override
			public void onPageScrollStateChanged( int state ) {}
		} );
	}

	//endregion

	//region Private Methods

	private void saveRecord() {
		final Date date = new Date();

		// An id of 0 marks a record not yet stored. Owner, date and created_at are therefore set
		// only on the first save, while every save refreshes updated_at.
		if ( record.id == 0 ) {
			record.user = user;
			record.date = recordDate;
			record.created_at = date;
		}

		record.updated_at = date;
		record.save();
	}

	//endregion

	//region RECORD ACTIONS

	@Override public boolean isInPain() {
		return record.pain_level > 0;
	}

	// Not getUser(): Context.getUser() returns the android.os.UserHandle on newer SDKs.
	@Override @NonNull public User getCurrentUser() {
		return user;
	}

	@Override @NonNull public Record getRecord() {
		return record;
	}

	/**
	 * Page indices equal STEP ordinals, so LEVELPAIN (2) selects the pain level page. FINISH has
	 * ordinal 6, one past the last page, and saves instead.
	 */
	@Override public void nextStep( STEP step ) {
		if ( step == STEP.FINISH ) {
			saveRecord();
			finish();
		} else {
			mPager.setCurrentItem( step.ordinal() );
		}
	}

	@Override public void setWearinessLevel( int wearinessLevel ) {
		record.weariness_level = wearinessLevel;
	}

	@Override public void setPainLevel( int painLevel ) {
		record.pain_level = painLevel;
		// A zero pain level discards any pain values chosen earlier, so they are not saved
		// alongside it.
		if ( painLevel == 0 ) {
			record.painValues = new ArrayList<>();
		}
	}

	@Override public void setAdditionals( List< Additional > additionals ) {
		record.additionals = additionals;
	}

	@Override public void setComment( String comment ) {
		record.comment = comment;
	}

	@Override public void setPainValues( List< PainValue > painValues ) {
		record.painValues = painValues;
	}

	//endregion

	//region OVERRIDE TO CONTROL BACK BEHAVIOR

	@Override public void onBackPressed() {
		if ( mPager.getCurrentItem() == 0 ) {
			super.onBackPressed();
		} else {
			int nextItem = mPager.getCurrentItem() - 1;
			// With pain level 0, Back from the weariness page (3) jumps to the presence page (0),
			// skipping the area and pain level pages (1 and 2).
			if ( mPager.getCurrentItem() == STEP.LEVELFATIGUE.ordinal() && record.pain_level == 0 ) {
				nextItem = STEP.PRESENCE_PAIN.ordinal();
			}

			mPager.setCurrentItem( nextItem );
		}
	}

	//endregion

	//region Save & Restore
	@Override protected void onSaveInstanceState( Bundle outState ) {
		super.onSaveInstanceState( outState );
		// The date is stored as milliseconds and rebuilt with new Date in onCreate.
		outState.putParcelable( RECORD_KEY, record );
		outState.putLong( RECORD_DATE_KEY, recordDate.getTime() );
	}

	//endregion

	//region Public classes

	public enum STEP {
		PRESENCE_PAIN, SELECTPAINZONE, LEVELPAIN, LEVELFATIGUE, ADDITIONALS, COMMENT, FINISH
	}

	//endregion

	//region Private Classes

	private class ScreenPagerAdapter extends FragmentPagerAdapter {
		public ScreenPagerAdapter( FragmentManager fm ) {
			super( fm );
		}

		/**
		 * A position outside 0 to 5 returns null; getCount keeps the pager within that range.
		 */
		@Override public Fragment getItem( int position ) {
			RecordFragment recordFragment = null;

			switch ( position ) {
				case 0:
					//presence of the pain
					recordFragment = new PresenceFragment();
					break;
				case 1:
					//Area
					recordFragment = new AreaFragment();
					break;
				case 2:
					//pain level
					recordFragment = new PainLevelFragment();
					break;
				case 3:
					//weariness level
					recordFragment = new WearinessLevelFragment();
					break;
				case 4:
					//additionals
					recordFragment = new AdditionalFragment();
					break;
				case 5:
					//comment
					recordFragment = new CommentFragment();
					break;
			}

			return recordFragment;
		}

		@Override public int getCount() {
			return NUM_PAGES;
		}
	}

	//endregion
}
