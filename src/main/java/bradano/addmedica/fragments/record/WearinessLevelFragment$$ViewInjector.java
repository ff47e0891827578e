/*
 * Runs the LevelFragment binding for a WearinessLevelFragment, then wires next_step to onNextStep
 * through a debouncing click listener. reset only delegates to the parent, because this class adds
 * no bound fields.
 */
package bradano.addmedica.fragments.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import bradano.addmedica.R;

public class WearinessLevelFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.fragments.record.WearinessLevelFragment target, Object source) {
    // Parent bindings go first, so inherited LevelFragment views exist before the click handler is
    // attached.
    LevelFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.next_step, "method 'onNextStep'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNextStep();
        }
      });
  }

  public static void reset(bradano.addmedica.fragments.record.WearinessLevelFragment target) {
    LevelFragment$$ViewInjector.reset(target);
  }
}
