/*
 * Connects the three views of an AdditionalAdapter.ItemViewHolder row to its fields by resource
 * id, and clears those fields again when the binding is reset.
 */
package bradano.addmedica.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class AdditionalAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.adapters.AdditionalAdapter.ItemViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name labels
    // that failure.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) view;
    view = finder.findRequiredView(source, R.id.pin, "field 'pin'");
    target.pin = (ImageView) view;
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = (ImageView) view;
  }

  public static void reset(bradano.addmedica.adapters.AdditionalAdapter.ItemViewHolder target) {
    target.text = null;
    target.pin = null;
    target.check = null;
  }
}
