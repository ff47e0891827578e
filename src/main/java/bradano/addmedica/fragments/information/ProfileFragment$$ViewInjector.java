/*
 * Wires ProfileFragment to its layout. inject stores the first-name and surname edit fields, the
 * birthday view, the note view and the gender toggle in the fragment's fields. It also attaches a
 * checked-change listener that forwards both the button and the new state to the fragment's
 * onCheckedChanged. reset nulls all five fields but leaves that listener on the toggle.
 */
package bradano.addmedica.fragments.information;

import android.view.View;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class ProfileFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.fragments.information.ProfileFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.firtname, "field 'mFirstname'");
    target.mFirstname = (bradano.addmedica.views.FloatingEditText) view;
    view = finder.findRequiredView(source, R.id.surname, "field 'mSurname'");
    target.mSurname = (bradano.addmedica.views.FloatingEditText) view;
    view = finder.findRequiredView(source, R.id.birthday, "field 'mBirthday'");
    target.mBirthday = (bradano.addmedica.views.FloatingTextView) view;
    view = finder.findRequiredView(source, R.id.note, "field 'mNote'");
    target.mNote = (android.widget.TextView) view;
    // The listener is attached at inject time, so any later setChecked call that changes the state
    // reaches the fragment's handler.
    view = finder.findRequiredView(source, R.id.genderToggle, "field 'mGenderToggle' and method 'onCheckedChanged'");
    target.mGenderToggle = (android.widget.ToggleButton) view;
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(
      new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          android.widget.CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);
        }
      });
  }

  /**
   * These five fields are the full set assigned in inject.
   */
  public static void reset(bradano.addmedica.fragments.information.ProfileFragment target) {
    target.mFirstname = null;
    target.mSurname = null;
    target.mBirthday = null;
    target.mNote = null;
    target.mGenderToggle = null;
  }
}
