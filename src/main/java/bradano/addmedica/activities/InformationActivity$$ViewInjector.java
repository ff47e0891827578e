/*
 * Binds InformationActivity's toolbar and pager from the layout by id; findRequiredView fails when
 * either view is absent, and reset nulls both fields.
 */
package bradano.addmedica.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import bradano.addmedica.R;
import bradano.addmedica.views.NonSwipeableViewPager;

public class InformationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InformationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    // The cast requires the R.id.pager view to be a NonSwipeableViewPager.
    target.mPager = (NonSwipeableViewPager) view;
  }

  public static void reset(InformationActivity target) {
    target.mToolbar = null;
    target.mPager = null;
  }
}
