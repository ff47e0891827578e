/*
 * Base class for the app's support-library fragments; its onViewCreated override only forwards to
 * the parent Fragment.
 */
package bradano.addmedica.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class AbstractFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
