/*
 * Lays out a feed as one header row followed by one row per RecordItem, each showing a date.
 * Adapter position p maps to mItems[p - 1]. An item with a record shows a card with fatigue and
 * pain badges and progress bars, pain zones with a positive score, and round badges for
 * additionals; an item without a record shows the date and an add button. getItemViewType picks
 * the row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches
 * to bindRecord or bindEmpty. Clicks on the card or the add button go to the optional
 * OnItemClickListener with the row's RecordItem.
 */
package bradano.addmedica.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.devspark.robototextview.util.RobotoTypefaceManager;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import bradano.addmedica.R;
import bradano.addmedica.model.Additional;
import bradano.addmedica.model.PainValue;
import bradano.addmedica.model.Record;
import bradano.addmedica.utils.models.RecordItem;
import bradano.addmedica.views.FeedPainView;
import bradano.addmedica.views.LinearProgress;
import bradano.addmedica.views.TextDrawable;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; only their distinctness matters, and the header is always position 0.
     */
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_RECORD = 1;
    private static final int TYPE_HEADER = 0;
    /**
     * One extra row for the header, counted even when mItems is null.
     */
    private static final int MIN_COUNT = 1;
    /**
     * Short weekday, two-digit day and short month name in the device's default locale, fixed when
     * the class loads.
     */
    private static final SimpleDateFormat sDateFormatter = new SimpleDateFormat("EEE dd MMM", Locale.getDefault());

    private int mRecyclerHeaderRes;
    private int mItemRegisteredLayoutRes;
    private final Context mContext;
    private List<RecordItem> mItems;
    private int mItemEmptyLayoutRes;
    private Typeface mRobotoBold;

    private OnItemClickListener listener;

    public FeedAdapter(Context context, List<RecordItem> items, int recyclerItemLayoutRegistered, int recyclerItemLayoutEmpty) {
        mContext = context;
        mItems = items;
        mRecyclerHeaderRes = R.layout.recycler_header;
        mItemRegisteredLayoutRes = recyclerItemLayoutRegistered;
        mItemEmptyLayoutRes = recyclerItemLayoutEmpty;

        mRobotoBold = RobotoTypefaceManager.obtainTypeface(context, RobotoTypefaceManager.FontFamily.ROBOTO,
                RobotoTypefaceManager.TextWeight.BOLD, RobotoTypefaceManager.TextStyle.NORMAL);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(layoutInflater.inflate(mRecyclerHeaderRes, parent, false));
        } else if (TYPE_RECORD == viewType) {
            return new RecordViewHolder(layoutInflater.inflate(mItemRegisteredLayoutRes, parent, false));
        } else if (TYPE_EMPTY == viewType) {
            return new EmptyViewHolder(layoutInflater.inflate(mItemEmptyLayoutRes, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header type matches neither branch, so the header row is left exactly as inflated.
        int type = getItemViewType(position);
        if (TYPE_RECORD == type) {
            Timber.d("onBindViewHolder RECORD " + getItem(position));
            bindRecord((RecordViewHolder) holder, getItem(position));
        } else if (TYPE_EMPTY == type) {
            Timber.d("onBindViewHolder EMPTY  " + getItem(position));
            bindEmpty((EmptyViewHolder) holder, getItem(position));
        }
    }

    private void bindRecord(RecordViewHolder holder, final RecordItem item) {
        Record record = item.getRecord();

        holder.date.setText(sDateFormatter.format(item.getDate().toDate()));

        // One configured builder is reused for both level badges below.
        TextDrawable.IShapeBuilder builder = TextDrawable.builder()
                .beginConfig()
                .useFont(mRobotoBold)
                .endConfig();

        // Rounded-rectangle badges with corner radius 6 show the raw level numbers in the
        // weariness and pain pin colours.
        TextDrawable drawableFatigue = builder.buildRoundRect(String.valueOf(record.weariness_level), ContextCompat.getColor(mContext, R.color.pin_weariness), 6);
        TextDrawable drawablePain = builder.buildRoundRect(String.valueOf(record.pain_level), ContextCompat.getColor(mContext, R.color.pin_pain), 6);

        // Levels are multiplied by 10 for the progress bars, so a level of 7 sets progress 70.
        holder.fatigueProgress.setProgress(record.weariness_level * 10);
        holder.painProgress.setProgress(record.pain_level * 10);

        holder.fatigueDrawable.setImageDrawable(drawableFatigue);
        holder.painDrawable.setImageDrawable(drawablePain);

        // Holders are recycled, so the previous record's zone views must be removed first, or they
        // would remain beside this record's zones.
        holder.layoutZones.removeAllViews();

        List<PainValue> painValues = record.getPainValues();
        if (painValues != null) {
            for (PainValue painValue : painValues) {
                // Only zones with a positive score get a view; a score of 0 or below is left out.
                if (painValue.score > 0) {
                    FeedPainView feedPainView = new FeedPainView(mContext);
                    feedPainView.bind(painValue);
                    holder.layoutZones.addView(feedPainView);
                }
            }
        }

        // Cleared for the same recycling reason before this record's additional badges are added.
        holder.layoutCodes.removeAllViews();
        List<Additional> additionals = record.getAdditionals();
        if (additionals != null && !additionals.isEmpty()) {
            for (Additional additional : additionals) {
                final Additional.Value additionalValue = additional.valueName;
                TextDrawable additionalDrawable = TextDrawable.builder()
                        .beginConfig()
                        .useFont(mRobotoBold)
                        .endConfig()
                        .buildRound(mContext.getString(additionalValue.getShortName()), ContextCompat.getColor(mContext, additionalValue.getColor()));
                ImageView addIv = new ImageView(mContext);
                // Width and height come from integer resources and are passed to LayoutParams,
                // which reads them as raw pixels.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        mContext.getResources().getInteger(R.integer.feed_pin_width),
                        mContext.getResources().getInteger(R.integer.feed_pin_height));
                // 6 px of padding on each side separates neighbouring badges.
                addIv.setPadding(6, 0, 6, 0);
                addIv.setLayoutParams(params);
                addIv.setImageDrawable(additionalDrawable);
                addIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.layoutCodes.addView(addIv);
            }
        }

        // A new listener on each bind captures this row's item and replaces the one left from the
        // holder's earlier item; listener is read at click time, so setting it after binding still
        // takes effect.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecordClick(v, item);
                }
            }
        });
    }

    private void bindEmpty(EmptyViewHolder holder, final RecordItem item) {
        holder.date.setText(sDateFormatter.format(item.getDate().toDate()));

        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecordClick(v, item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The header row is added to the list size; e.g. 3 items give 4 rows, and a null list
        // gives only the header.
        return mItems != null ? mItems.size() + MIN_COUNT : MIN_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; after that, a missing item or one with no record is an empty
        // row, and all others are record rows.
        return position == 0 ? TYPE_HEADER :
                getItem(position) == null || getItem(position).getRecord() == null ?
                        TYPE_EMPTY :
                        TYPE_RECORD;
    }

    private RecordItem getItem(int position) {
        // Shifts past the header, so position 1 reads mItems[0]; an index at or past the end of
        // the list returns null, which getItemViewType treats as empty.
        final int i = position - 1;
        return i < mItems.size() ? mItems.get(i) : null;
    }

    /**
     * Replaces any earlier listener; null turns clicks off, since both click handlers check for
     * null.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class RecordViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.date)
        TextView date;
        @InjectView(R.id.card)
        CardView cardView;
        @InjectView(R.id.layout_zones)
        LinearLayout layoutZones;
        @InjectView(R.id.layout_codes)
        LinearLayout layoutCodes;
        @InjectView(R.id.fatigueLevelView)
        ImageView fatigueDrawable;
        @InjectView(R.id.painLevelView)
        ImageView painDrawable;
        @InjectView(R.id.fatigueProgress)
        LinearProgress fatigueProgress;
        @InjectView(R.id.painProgress)
        LinearProgress painProgress;

        RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.date)
        TextView date;
        @InjectView(R.id.addRecordForDate)
        Button add;

        EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Receives the clicked view, either the card or the add button, and the row's RecordItem,
     * whose record is null when the add button was clicked.
     */
    public interface OnItemClickListener {
        public void onRecordClick(View v, RecordItem item);
    }
}
