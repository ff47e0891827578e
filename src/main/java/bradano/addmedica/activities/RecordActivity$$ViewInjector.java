/*
 * Binds RecordActivity's progress bar and pager from the source object on inject, and clears both
 * references on reset. Each view is looked up with findRequiredView, whose message names the field
 * it was meant for.
 */
package bradano.addmedica.activities;

import android.view.View;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class RecordActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final bradano.addmedica.activities.RecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pagerProgress, "field 'mPagerProgress'");
    target.mPagerProgress = (bradano.addmedica.views.LinearProgress) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (bradano.addmedica.views.NonSwipeableViewPager) view;
  }

  public static void reset(bradano.addmedica.activities.RecordActivity target) {
    target.mPagerProgress = null;
    target.mPager = null;
  }
}
