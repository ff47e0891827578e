package bradano.addmedica.fragments.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import bradano.addmedica.R;
import bradano.addmedica.activities.RecordActivity;

/**
 * First step: in pain today? Yes goes to the body map; no sets the pain level to 0 and skips to
 * the fatigue step, as RecordActivity.onBackPressed expects.
 */
public class PresenceFragment extends RecordFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_presence, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @OnClick(R.id.presence_yes)
    void onYes() {
        listener.nextStep(RecordActivity.STEP.SELECTPAINZONE);
    }

    @OnClick(R.id.presence_no)
    void onNo() {
        listener.setPainLevel(0);
        listener.nextStep(RecordActivity.STEP.LEVELFATIGUE);
    }
}
