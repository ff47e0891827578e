/*
 * Settings menu screen. onCreateView builds a flat list of header, cell and version items in a
 * fixed order. onViewCreated then hands that list to an InformationAdapter in a vertical
 * RecyclerView and registers this fragment for item clicks. onItemClick turns the clicked adapter
 * position back into a host-listener call, so the switch's positions depend on the order in which
 * items are added here.
 */
package bradano.addmedica.fragments.information;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;

import bradano.addmedica.R;
import bradano.addmedica.adapters.InformationAdapter;
import bradano.addmedica.utils.Page;
import bradano.addmedica.utils.models.InformationItem;

public class InformationFragment extends AbstractInformationFragment implements InformationAdapter.OnItemClickListener {

    @InjectView(R.id.rvSettings)
    RecyclerView mRvSettings;
    private List<InformationItem> mItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_information, container, false);
        ButterKnife.inject(this, rootView);

        // A fresh list is built on each view creation. Headers and the version row pass -1 as
        // their string resource.
        mItems = new ArrayList<>();
        // Personnal
        mItems.add(new InformationItem(-1, InformationItem.TYPE.HEADER));
        mItems.add(new InformationItem(R.string.Profile, InformationItem.TYPE.CELL));
        //Misc
        mItems.add(new InformationItem(-1, InformationItem.TYPE.HEADER));
        mItems.add(new InformationItem(R.string.Tutorial, InformationItem.TYPE.CELL));
        mItems.add(new InformationItem(R.string.LegalMentions, InformationItem.TYPE.CELL));
        mItems.add(new InformationItem(R.string.AboutTitle, InformationItem.TYPE.CELL));
        // Data
        mItems.add(new InformationItem(-1, InformationItem.TYPE.HEADER));
        mItems.add(new InformationItem(R.string.ExportMyData, InformationItem.TYPE.CELL));

        // The Print cell is added only on API 19 (KitKat) and above. It sits after Export, at
        // position 8.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mItems.add(new InformationItem(R.string.Print, InformationItem.TYPE.CELL));
        }
        // Version
        mItems.add(new InformationItem(-1, InformationItem.TYPE.HEADER));
        mItems.add(new InformationItem(-1, InformationItem.TYPE.VERSION));

        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This relies on onCreateView having already set mItems and mRvSettings, which the
        // fragment lifecycle guarantees before onViewCreated.
        setupSettings();
    }

    private void setupSettings() {
        InformationAdapter informationAdapter = new InformationAdapter(getActivity(), mItems);
        informationAdapter.setOnItemClickListener(this);
        // A fixed size lets RecyclerView skip relayout of itself when adapter content changes. The
        // item list is not changed after setup.
        mRvSettings.setHasFixedSize(true);
        mRvSettings.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvSettings.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRvSettings.setAdapter(informationAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // mListener is null after onDetach, so clicks arriving then are ignored.
        if (mListener != null) {
            // Positions follow the list order: 0 header, 1 Profile, 2 header, 3 Tutorial, 4 Legal,
            // 5 About, 6 header, 7 Export, 8 Print. Header and version positions fall through to
            // default.
            switch (position) {
                case 1:
                    mListener.onInteraction(Page.PROFILE);
                    break;
                case 3:
                    mListener.onTutoClicked();
                    break;
                case 4:
                    mListener.onInteraction(Page.LEGACY);
                    break;
                case 5:
                    mListener.onInteraction(Page.ABOUT);
                    break;
                case 7:
                    mListener.onInteraction(Page.EXPORT);
                    break;
                case 8:
                    mListener.onInteraction(Page.PRINT);
                    break;

                default:
                    break;
            }
        }
    }
}
