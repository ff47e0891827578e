package bradano.addmedica.fragments.record;

import butterknife.ButterKnife;

/**
 * RecordFragment binds no views; the subclasses' injectors call these first all the same.
 */
public class RecordFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final bradano.addmedica.fragments.record.RecordFragment target, Object source) {
  }

  public static void reset(bradano.addmedica.fragments.record.RecordFragment target) {
  }
}
