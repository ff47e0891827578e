/*
 * Looks up the eight views of a FeedAdapter.RecordViewHolder row by resource id and stores each in
 * the matching field, cast to that field's type. reset sets all eight back to null.
 */
package bradano.addmedica.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import bradano.addmedica.R;
import bradano.addmedica.views.LinearProgress;

public class FeedAdapter$RecordViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.adapters.FeedAdapter.RecordViewHolder target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, so a layout lacking any of these ids fails here
    // instead of leaving a null field; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.card, "field 'cardView'");
    target.cardView = (CardView) view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_zones, "field 'layoutZones'");
    target.layoutZones = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_codes, "field 'layoutCodes'");
    target.layoutCodes = (LinearLayout) view;
    // Ids and field names differ here: fatigueLevelView fills fatigueDrawable, and painLevelView
    // fills painDrawable, both ImageViews.
    view = finder.findRequiredView(source, R.id.fatigueLevelView, "field 'fatigueDrawable'");
    target.fatigueDrawable = (ImageView) view;
    view = finder.findRequiredView(source, R.id.painLevelView, "field 'painDrawable'");
    target.painDrawable = (ImageView) view;
    view = finder.findRequiredView(source, R.id.fatigueProgress, "field 'fatigueProgress'");
    // The cast to LinearProgress requires the layout to declare that view class at these ids.
    target.fatigueProgress = (LinearProgress) view;
    view = finder.findRequiredView(source, R.id.painProgress, "field 'painProgress'");
    target.painProgress = (LinearProgress) view;
  }

  public static void reset(bradano.addmedica.adapters.FeedAdapter.RecordViewHolder target) {
    target.cardView = null;
    target.date = null;
    target.layoutZones = null;
    target.layoutCodes = null;
    target.fatigueDrawable = null;
    target.painDrawable = null;
    target.fatigueProgress = null;
    target.painProgress = null;
  }
}
