/*
 * The additionals step of the record wizard. On view creation it asks the host for the current
 * user's gender and the record's existing additionals. It then builds an AdditionalAdapter from
 * every additional for that gender, with the record's own ones preselected. Row taps arrive
 * through onItemClick and go to the adapter by position. Next copies the adapter's selection into
 * the record and moves on to the comment step.
 */
package bradano.addmedica.fragments.record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import bradano.addmedica.R;
import bradano.addmedica.activities.RecordActivity;
import bradano.addmedica.adapters.AdditionalAdapter;
import bradano.addmedica.helper.RecordHelper;
import bradano.addmedica.utils.interfaces.IAdditionalItemCLick;

/**
 * Additionals step: the user's additionals (by gender), those of the record checked; a row tap
 * toggles its check.
 */
public class AdditionalFragment extends RecordFragment implements IAdditionalItemCLick {

    @InjectView(R.id.additionals)
    RecyclerView recyclerView;

    private AdditionalAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_additional, container, false);
        ButterKnife.inject(this, rootView);

        // listener is set in onAttach, which runs before onCreateView, so it is already available
        // here.
        adapter = new AdditionalAdapter(getActivity(),
                RecordHelper.getAllAdditionals(listener.getCurrentUser().gender),
                listener.getRecord().getAdditionals(),
                R.layout.additional_item, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onItemClick(int position) {
        adapter.setStateAtPosition(position);
    }

    @OnClick(R.id.next_step)
    void onNextStep() {
        // The selection is written before nextStep, so later steps and the save see it.
        listener.setAdditionals(adapter.getSelectedAdditionals());
        listener.nextStep(RecordActivity.STEP.COMMENT);
    }
}
