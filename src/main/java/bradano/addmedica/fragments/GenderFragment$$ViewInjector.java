/*
 * Wires GenderFragment to its layout. inject looks up the male and female image buttons, stores
 * them in the fragment's fields and attaches click listeners that forward to the fragment's
 * handlers. The next-step button gets a listener but is not kept in a field. reset only nulls the
 * two stored fields and leaves the listeners attached.
 */
package bradano.addmedica.fragments;

import android.view.View;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class GenderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.fragments.GenderFragment target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.male, "field 'mMale' and method 'onMaleClick'");
    target.mMale = (android.widget.ImageButton) view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive before it re-enables
    // itself, so a quick double tap calls the handler only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onMaleClick();
        }
      });
    view = finder.findRequiredView(source, R.id.female, "field 'mFemale' and method 'onFemaleClick'");
    target.mFemale = (android.widget.ImageButton) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onFemaleClick();
        }
      });
    view = finder.findRequiredView(source, R.id.next_step, "method 'onNextStep'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onNextStep();
        }
      });
  }

  /**
   * mMale and mFemale are the only fields injected, so they are the only ones cleared here.
   */
  public static void reset(bradano.addmedica.fragments.GenderFragment target) {
    target.mMale = null;
    target.mFemale = null;
  }
}
