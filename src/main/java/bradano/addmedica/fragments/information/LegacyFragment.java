/*
 * Shows the legal-mentions text. It inflates the layout, binds the TextView once the view exists
 * and fills it by formatting the LegalMentionsBody resource.
 */
package bradano.addmedica.fragments.information;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import bradano.addmedica.R;

public class LegacyFragment extends AbstractInformationFragment {

    @InjectView(R.id.text)
    TextView text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_legacy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding happens here rather than in onCreateView, so the text field is null until this
        // runs.
        ButterKnife.inject(this, view);
        // LegalMentionsBody is used as a format string, with the Android reference string as its
        // single argument.
        text.setText(getString(R.string.LegalMentionsBody, getString(R.string.LegalMentionsReferenceAndroid)));
    }
}
