/*
 * Binds TutorialActivity's page indicator, finish button and pager from the source object. Finish
 * button clicks are routed to onButtonClick through a debouncing listener that guards against
 * repeated rapid taps. reset nulls all three references.
 */
package bradano.addmedica.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import bradano.addmedica.R;

public class TutorialActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final bradano.addmedica.activities.TutorialActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (bradano.addmedica.views.pager.CirclePageIndicator) view;
    // The same view serves as the finishButton field and as the click target, so one lookup covers
    // both bindings.
    view = finder.findRequiredView(source, R.id.finishButton, "field 'finishButton' and method 'onButtonClick'");
    target.finishButton = (android.widget.Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = (android.support.v4.view.ViewPager) view;
  }

  public static void reset(bradano.addmedica.activities.TutorialActivity target) {
    target.mIndicator = null;
    target.finishButton = null;
    target.mPager = null;
  }
}
