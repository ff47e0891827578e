/*
 * Shows the static about text: onCreateView inflates fragment_about into the container without
 * attaching it, and the fragment adds no behaviour of its own.
 */
package bradano.addmedica.fragments.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bradano.addmedica.R;

/**
 * The about text.
 */
public class AboutFragment extends AbstractInformationFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }
}
