/*
 * Binds FeedPainView's zone TextView and its three LinearProgress fields to views found by id in
 * source. findRequiredView throws when an id is missing, naming the quoted field in its message,
 * so inject either sets all four fields or stops. reset sets the same four fields back to null.
 */
package bradano.addmedica.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class FeedPainView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.views.FeedPainView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feed_pain_zone, "field 'zoneName'");
    target.zoneName = (TextView) view;
    view = finder.findRequiredView(source, R.id.feed_pain_score_1, "field 'progress1'");
    // The cast assumes the view under this id is a LinearProgress; any other type throws
    // ClassCastException here.
    target.progress1 = (bradano.addmedica.views.LinearProgress) view;
    view = finder.findRequiredView(source, R.id.feed_pain_score_2, "field 'progress2'");
    target.progress2 = (bradano.addmedica.views.LinearProgress) view;
    view = finder.findRequiredView(source, R.id.feed_pain_score_3, "field 'progress3'");
    target.progress3 = (bradano.addmedica.views.LinearProgress) view;
  }

  public static void reset(bradano.addmedica.views.FeedPainView target) {
    target.zoneName = null;
    target.progress1 = null;
    target.progress2 = null;
    target.progress3 = null;
  }
}
