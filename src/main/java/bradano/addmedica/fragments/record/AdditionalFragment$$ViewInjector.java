/*
 * After the parent injector runs, inject stores the additionals view in recyclerView and attaches
 * a debounced click listener on next_step that calls onNextStep. reset runs the parent's reset and
 * clears the field, so the fragment no longer holds the old view.
 */
package bradano.addmedica.fragments.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import bradano.addmedica.R;

/**
 * Binds the additionals list and wires the next-step button.
 */
public class AdditionalFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.fragments.record.AdditionalFragment target, Object source) {
    RecordFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.additionals, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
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

  public static void reset(bradano.addmedica.fragments.record.AdditionalFragment target) {
    RecordFragment$$ViewInjector.reset(target);
    target.recyclerView = null;
  }
}
