/*
 * Connects the add button and date text of a FeedAdapter.EmptyViewHolder to their views by id, and
 * sets both fields to null on reset.
 */
package bradano.addmedica.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class FeedAdapter$EmptyViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.adapters.FeedAdapter.EmptyViewHolder target, Object source) {
    View view;
    // The id addRecordForDate fills the field add; the quoted name is the one reported if that
    // view is missing.
    view = finder.findRequiredView(source, R.id.addRecordForDate, "field 'add'");
    target.add = (Button) view;
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = (TextView) view;
  }

  public static void reset(bradano.addmedica.adapters.FeedAdapter.EmptyViewHolder target) {
    target.add = null;
    target.date = null;
  }
}
