package bradano.addmedica.fragments.record;

import android.content.Context;

import bradano.addmedica.fragments.AbstractFragment;
import bradano.addmedica.utils.interfaces.IRecordActions;

/**
 * Base of the wizard's steps. The hosting activity must implement IRecordActions; each step
 * reads and writes the record through it.
 */
public abstract class RecordFragment extends AbstractFragment {

    protected IRecordActions listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (IRecordActions) context;
    }
}
