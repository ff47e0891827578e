/*
 * Binds PrintActivity's views from a source object: inject stores the toolbar in mToolbar and
 * wires the print button to onPrint, and reset clears the toolbar reference again.
 */
package bradano.addmedica.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import bradano.addmedica.R;

public class PrintActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final bradano.addmedica.activities.PrintActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (android.support.v7.widget.Toolbar) view;
    // The debouncing listener guards against rapid repeated taps, so one tap calls onPrint once
    // rather than starting several print jobs.
    view = finder.findRequiredView(source, R.id.print_button, "method 'onPrint'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onPrint();
        }
      });
  }

  public static void reset(bradano.addmedica.activities.PrintActivity target) {
    target.mToolbar = null;
  }
}
