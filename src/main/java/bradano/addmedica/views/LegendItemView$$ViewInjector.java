/*
 * Sets LegendItemView's image, name and detail fields from views found by id in source.
 * findRequiredView throws when an id is absent and names the field in its message. reset puts the
 * three fields back to null.
 */
package bradano.addmedica.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class LegendItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.views.LegendItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.legend_item_drawable, "field 'drawableView'");
    target.drawableView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.legend_item_name, "field 'nameView'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.legend_item_detail, "field 'detailView'");
    target.detailView = (TextView) view;
  }

  public static void reset(bradano.addmedica.views.LegendItemView target) {
    target.drawableView = null;
    target.nameView = null;
    target.detailView = null;
  }
}
