/*
 * Binds the single text view of an InformationAdapter.VersionViewHolder by id and clears it on
 * reset; a layout without R.id.text fails at the lookup.
 */
package bradano.addmedica.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class InformationAdapter$VersionViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.adapters.InformationAdapter.VersionViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'tv'");
    target.tv = (TextView) view;
  }

  public static void reset(bradano.addmedica.adapters.InformationAdapter.VersionViewHolder target) {
    target.tv = null;
  }
}
