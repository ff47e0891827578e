/*
 * Base for information screens. On attach it keeps the host activity as an OnInformationListener
 * and throws a ClassCastException naming the activity if it does not implement that interface. On
 * detach it drops the reference, so subclasses must null-check mListener.
 */
package bradano.addmedica.fragments.information;

import android.app.Activity;

import bradano.addmedica.fragments.AbstractFragment;
import bradano.addmedica.utils.interfaces.OnInformationListener;

public abstract class AbstractInformationFragment extends AbstractFragment {

    protected OnInformationListener mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnInformationListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnInformationListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
