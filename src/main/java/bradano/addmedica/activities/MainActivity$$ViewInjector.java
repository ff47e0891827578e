/*
 * Binds MainActivity's toolbar by id; findOptionalView leaves the field null when the layout lacks
 * it, and reset clears it.
 */
package bradano.addmedica.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import bradano.addmedica.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.toolbar);
    target.mToolbar = (Toolbar) view;
  }

  public static void reset(MainActivity target) {
    target.mToolbar = null;
  }
}
