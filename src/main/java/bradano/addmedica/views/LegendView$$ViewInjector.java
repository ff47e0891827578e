/*
 * Binds LegendView's six LegendItemView fields and its strip View to views found by id in source.
 * Each lookup goes through findRequiredView, which throws when the id is missing and names the
 * field in its message. The six item views are cast to LegendItemView, so a view of another type
 * under one of those ids throws ClassCastException. reset clears all seven references.
 */
package bradano.addmedica.views;

import android.view.View;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class LegendView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.views.LegendView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.legend_item_weariness, "field 'wearinessItemView'");
    target.wearinessItemView = (bradano.addmedica.views.LegendItemView) view;
    view = finder.findRequiredView(source, R.id.legend_item_pain, "field 'painItemView'");
    target.painItemView = (bradano.addmedica.views.LegendItemView) view;
    view = finder.findRequiredView(source, R.id.legend_item_rachis_score, "field 'rachisScoreItemView'");
    target.rachisScoreItemView = (bradano.addmedica.views.LegendItemView) view;
    view = finder.findRequiredView(source, R.id.legend_item_pain_score, "field 'painScoreItemView'");
    target.painScoreItemView = (bradano.addmedica.views.LegendItemView) view;
    view = finder.findRequiredView(source, R.id.legend_item_hospital, "field 'hospitalItemView'");
    target.hospitalItemView = (bradano.addmedica.views.LegendItemView) view;
    view = finder.findRequiredView(source, R.id.legend_item_event, "field 'eventItemView'");
    target.eventItemView = (bradano.addmedica.views.LegendItemView) view;
    // strip keeps the plain View type with no cast, so any kind of view under legend_strip is
    // accepted.
    view = finder.findRequiredView(source, R.id.legend_strip, "field 'strip'");
    target.strip = view;
  }

  public static void reset(bradano.addmedica.views.LegendView target) {
    target.wearinessItemView = null;
    target.painItemView = null;
    target.rachisScoreItemView = null;
    target.painScoreItemView = null;
    target.hospitalItemView = null;
    target.eventItemView = null;
    target.strip = null;
  }
}
