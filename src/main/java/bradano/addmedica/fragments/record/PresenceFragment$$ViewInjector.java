/*
 * Attaches debounced click listeners: presence_yes calls onYes and presence_no calls onNo, each
 * listener capturing the fragment as target. Nothing is stored on the fragment, so reset only
 * delegates to RecordFragment's reset.
 */
package bradano.addmedica.fragments.record;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import bradano.addmedica.R;

/**
 * Wires the yes and no buttons; no field keeps them.
 */
public class PresenceFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.fragments.record.PresenceFragment target, Object source) {
    RecordFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.presence_yes, "method 'onYes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onYes();
        }
      });
    // view is reassigned only after the first listener is attached, and that listener refers to
    // target, not to view.
    view = finder.findRequiredView(source, R.id.presence_no, "method 'onNo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNo();
        }
      });
  }

  public static void reset(bradano.addmedica.fragments.record.PresenceFragment target) {
    RecordFragment$$ViewInjector.reset(target);
  }
}
