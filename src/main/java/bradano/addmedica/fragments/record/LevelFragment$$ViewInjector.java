/*
 * After the base RecordFragment injector, inject looks up level_title, level_image and level_seek
 * and stores them in titleView, levelImage and levelSeek. All three are required, so a layout
 * lacking one fails here. reset nulls the three fields. No listener is wired here: LevelFragment
 * registers itself on the seek bar in onResume.
 */
package bradano.addmedica.fragments.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import bradano.addmedica.R;

/**
 * Binds the level step's title, image and seek bar. The subclasses' injectors call this first.
 */
public class LevelFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.fragments.record.LevelFragment target, Object source) {
    RecordFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.level_title, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.level_image, "field 'levelImage'");
    target.levelImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.level_seek, "field 'levelSeek'");
    target.levelSeek = (SeekBar) view;
  }

  public static void reset(bradano.addmedica.fragments.record.LevelFragment target) {
    RecordFragment$$ViewInjector.reset(target);
    target.titleView = null;
    target.levelImage = null;
    target.levelSeek = null;
  }
}
