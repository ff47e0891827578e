/*
 * Runs the parent RecordFragment injector, then stores the comment EditText in commentEdit and
 * attaches a debounced click listener on next_step that calls onFinish. reset clears commentEdit
 * after the parent's reset. The same id leads to onNextStep in AdditionalFragment, because each
 * layout holds its own next_step view.
 */
package bradano.addmedica.fragments.record;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import bradano.addmedica.R;

/**
 * Binds the comment field and wires the finish button.
 */
public class CommentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.fragments.record.CommentFragment target, Object source) {
    RecordFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.comment, "field 'commentEdit'");
    target.commentEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.next_step, "method 'onFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFinish();
        }
      });
  }

  public static void reset(bradano.addmedica.fragments.record.CommentFragment target) {
    RecordFragment$$ViewInjector.reset(target);
    target.commentEdit = null;
  }
}
