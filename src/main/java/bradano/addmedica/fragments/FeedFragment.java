package bradano.addmedica.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.joda.time.DateTime;

import java.util.List;

import bradano.addmedica.R;
import bradano.addmedica.adapters.FeedAdapter;
import bradano.addmedica.helper.RecordHelper;
import bradano.addmedica.helper.UserHelper;
import bradano.addmedica.utils.interfaces.IFeedActivity;
import bradano.addmedica.utils.models.RecordItem;

/**
 * The feed: one row per day from today back to the first record. The host must implement
 * IFeedActivity.
 */
public class FeedFragment extends AbstractFragment implements FeedAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecyclerView = new RecyclerView(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return mRecyclerView;
    }

    /**
     * Reloaded each time the screen comes back, so a record added or edited meanwhile shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        List<RecordItem> items = RecordHelper.getRecordItemsForUser(UserHelper.findCurrent());
        // No record yet gives no day at all: today is offered so a first record can be added.
        if (items.isEmpty()) {
            items.add(new RecordItem(DateTime.now(), null));
        }
        FeedAdapter adapter = new FeedAdapter(getActivity(), items, R.layout.item_feed_record, R.layout.item_feed_empty);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRecordClick(View v, RecordItem item) {
        IFeedActivity host = (IFeedActivity) getActivity();
        if (item.getRecord() != null) {
            host.editRecord(item.getRecord());
        } else {
            host.addRecord(item.getDate());
        }
    }
}
