/*
 * Presents a swipeable tutorial whose pages are built from parallel title, body and image resource
 * arrays. A circle indicator is bound to the pager, and the finish button becomes visible when the
 * last page is selected. Finishing opens GenderActivity when there is no current user, otherwise
 * MainActivity, and closes the tutorial.
 */
package bradano.addmedica.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import bradano.addmedica.R;
import bradano.addmedica.fragments.TutorialFragment;
import bradano.addmedica.helper.UserHelper;
import bradano.addmedica.views.pager.CirclePageIndicator;

public class TutorialActivity extends AbstractActivity {

	//region Fields

	@InjectView(R.id.pager) ViewPager mPager;
	@InjectView(R.id.indicator) CirclePageIndicator mIndicator;
	@InjectView(R.id.finishButton) Button finishButton;

	//endregion

	//region Override Methods

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		setContentView( R.layout.activity_tutorial );
		ButterKnife.inject( this );

		mPager.setAdapter( new TutorialAdapter( getSupportFragmentManager() ) );
		// Turns off the overscroll glow at the first and last pages.
		mPager.setOverScrollMode( View.OVER_SCROLL_NEVER );

		mIndicator.setViewPager( mPager );
		mIndicator.setSnap( true );
		mIndicator.setOnPageChangeListener( new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {}

			@Override public void onPageSelected( int position ) {
				// With five pages the button appears only at position 4 and hides again when the
				// user swipes back.
				finishButton.setVisibility( position == mPager.getAdapter().getCount() - 1
						? View.VISIBLE
						: View.GONE );
			}

			@Override public void onPageScrollStateChanged( int state ) {}
		} );
	}

	//endregion

	//region Private Classes

	class TutorialAdapter extends FragmentPagerAdapter {

		public TutorialAdapter( FragmentManager fm ) {
			super( fm );
		}

		/**
		 * TITLES, CONTENT and IMAGES are read together by position, so all three must keep the
		 * same length and order.
		 */
		protected final int[] TITLES = new int[] {
				R.string.TutorialStep1Title,
				R.string.TutorialStep2Title,
				R.string.TutorialStep3Title,
				R.string.TutorialStep4Title,
				R.string.TutorialStep5Title
		};

		protected final int[] CONTENT = new int[] {
				R.string.TutorialStep1Body,
				R.string.TutorialStep2Body,
				R.string.TutorialStep3Body,
				R.string.TutorialStep4Body,
				R.string.TutorialStep5Body
		};

		protected final int[] IMAGES = new int[] {
				R.drawable.tutorial_1,
				R.drawable.tutorial_2,
				R.drawable.tutorial_3,
				R.drawable.tutorial_4,
				R.drawable.tutorial_5
		};

		@Override public Fragment getItem( int position ) {
			return TutorialFragment.newInstance( TITLES[ position ], CONTENT[ position ], IMAGES[ position ] );
		}

		@Override public int getCount() {
			// CONTENT has five entries, giving five pages; adding a step means extending all three
			// arrays.
			return CONTENT.length;
		}
	}

	//endregion

	//region OnClick

	@OnClick( R.id.finishButton ) void onButtonClick() {
		// A null current user sends the user to GenderActivity; otherwise the user goes straight
		// to MainActivity.
		Intent intent = new Intent( this, UserHelper.findCurrent() == null ? GenderActivity.class : MainActivity.class );
		startActivity( intent );

		// Removes the tutorial from the back stack, so Back from the next screen does not return
		// to it.
		finish();
	}

	//endregion
}
