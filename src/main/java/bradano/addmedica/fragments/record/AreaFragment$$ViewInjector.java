/*
 * Binds an AreaFragment's two body mask images, its abdomen switch and a debounced click on
 * next_step that calls onNextStep. The RecordFragment binding runs first so inherited fields are
 * set too, and reset clears the same fields in the same parent-first order.
 */
package bradano.addmedica.fragments.record;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import bradano.addmedica.R;

public class AreaFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.fragments.record.AreaFragment target, Object source) {
    RecordFragment$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView needs each id to exist in the inflated layout; the quoted string names the
    // field or method it is bound for.
    view = finder.findRequiredView(source, R.id.body_mask_face, "field 'bodyFaceImage'");
    target.bodyFaceImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.body_mask_profile, "field 'bodyProfileImage'");
    target.bodyProfileImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.abdomen_switch, "field 'abdomenSwitch'");
    target.abdomenSwitch = (SwitchCompat) view;
    view = finder.findRequiredView(source, R.id.next_step, "method 'onNextStep'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run onNextStep
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNextStep();
        }
      });
  }

  public static void reset(bradano.addmedica.fragments.record.AreaFragment target) {
    RecordFragment$$ViewInjector.reset(target);
    target.bodyFaceImage = null;
    target.bodyProfileImage = null;
    target.abdomenSwitch = null;
  }
}
