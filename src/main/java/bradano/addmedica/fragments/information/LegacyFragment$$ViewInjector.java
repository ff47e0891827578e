/*
 * Binds the required text TextView from source into LegacyFragment.text, failing with the field
 * description if it is missing; reset nulls it.
 */
package bradano.addmedica.fragments.information;

import android.view.View;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class LegacyFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.fragments.information.LegacyFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (android.widget.TextView) view;
  }

  public static void reset(bradano.addmedica.fragments.information.LegacyFragment target) {
    target.text = null;
  }
}
