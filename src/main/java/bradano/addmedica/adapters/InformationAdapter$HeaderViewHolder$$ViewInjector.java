/*
 * Binds the top and bottom separator views of an InformationAdapter.HeaderViewHolder by id, as
 * plain Views without casts, and sets them to null on reset.
 */
package bradano.addmedica.adapters;

import android.view.View;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class InformationAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.adapters.InformationAdapter.HeaderViewHolder target, Object source) {
    View view;
    // Both lookups are required, so the header layout must contain sep_top and sep_bot.
    view = finder.findRequiredView(source, R.id.sep_top, "field 'sepTop'");
    target.sepTop = view;
    view = finder.findRequiredView(source, R.id.sep_bot, "field 'sepBot'");
    target.sepBot = view;
  }

  public static void reset(bradano.addmedica.adapters.InformationAdapter.HeaderViewHolder target) {
    target.sepTop = null;
    target.sepBot = null;
  }
}
