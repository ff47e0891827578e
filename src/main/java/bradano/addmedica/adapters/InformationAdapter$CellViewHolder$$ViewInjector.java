/*
 * Binds a CellViewHolder's text view and separator by id, and clears both on reset; sep stays a
 * plain View, so it is not cast.
 */
package bradano.addmedica.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class InformationAdapter$CellViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.adapters.InformationAdapter.CellViewHolder target, Object source) {
    View view;
    // R.id.text fills the field tv; if that view is missing, the lookup fails and reports this
    // field name.
    view = finder.findRequiredView(source, R.id.text, "field 'tv'");
    target.tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.sep, "field 'sep'");
    target.sep = view;
  }

  public static void reset(bradano.addmedica.adapters.InformationAdapter.CellViewHolder target) {
    target.tv = null;
    target.sep = null;
  }
}
