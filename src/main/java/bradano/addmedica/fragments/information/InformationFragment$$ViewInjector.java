/*
 * Binds the required rvSettings RecyclerView from source into InformationFragment.mRvSettings,
 * failing with the field description if it is absent; reset nulls that field.
 */
package bradano.addmedica.fragments.information;

import android.view.View;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class InformationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.fragments.information.InformationFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvSettings, "field 'mRvSettings'");
    target.mRvSettings = (android.support.v7.widget.RecyclerView) view;
  }

  public static void reset(bradano.addmedica.fragments.information.InformationFragment target) {
    target.mRvSettings = null;
  }
}
