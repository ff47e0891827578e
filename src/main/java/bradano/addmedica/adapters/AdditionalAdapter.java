/*
 * Shows a selectable list of Additional entries, each row holding a round lettered badge, a
 * readable name and a check mark. The constructor builds a parallel list of selection flags, one
 * per item, set to true for items found in the selected list, and binding reads that flag to show
 * or hide the check. Row clicks go to the static listener with the row position.
 * setStateAtPosition flips one flag and redraws its row, and getSelectedAdditionals collects the
 * flagged items in list order.
 */
package bradano.addmedica.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.devspark.robototextview.util.RobotoTypefaceManager;

import java.util.ArrayList;
import java.util.List;

import bradano.addmedica.R;
import bradano.addmedica.model.Additional;
import bradano.addmedica.utils.interfaces.IAdditionalItemCLick;
import bradano.addmedica.views.TextDrawable;

public class AdditionalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so it is shared by every instance and replaced by each constructor call; the static
     * nested ItemViewHolder reads it from here.
     */
    private static IAdditionalItemCLick sListener;

    private int mRecyclerItemLayoutRes;
    private final Context mContext;
    private List<Additional> mItems;
    /**
     * Parallel to mItems: index i holds whether mItems[i] is selected. Its size is fixed at
     * construction, so mItems must keep the same length afterwards.
     */
    private List<Boolean> mItemsState;
    private Typeface mRobotoBold;


    public AdditionalAdapter(Context context, List<Additional> allAdditionals, List<Additional> selectedAdditionals, int recyclerItemLayoutRes, IAdditionalItemCLick additionalItemCLick) {
        mContext = context;
        mItems = allAdditionals;
        mRecyclerItemLayoutRes = recyclerItemLayoutRes;
        sListener = additionalItemCLick;

        mItemsState = new ArrayList<>();
        for (Additional additional : mItems) {
            // Membership uses List.contains, so it depends on Additional.equals; a null selection
            // list leaves every flag false.
            mItemsState.add(selectedAdditionals != null && selectedAdditionals.contains(additional));
        }

        mRobotoBold = RobotoTypefaceManager.obtainTypeface(context, RobotoTypefaceManager.FontFamily.ROBOTO,
                RobotoTypefaceManager.TextWeight.BOLD, RobotoTypefaceManager.TextStyle.NORMAL);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(mRecyclerItemLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        Additional item = mItems.get(position);

        final Additional.Value additionalValue = item.valueName;

        itemViewHolder.text.setText(mContext.getString(additionalValue.getReadableName()));

        // The badge shows the value's short name on a circle in the value's colour, drawn in bold
        // Roboto.
        TextDrawable additionalDrawable = TextDrawable.builder()
                .beginConfig()
                .useFont(mRobotoBold)
                .endConfig()
                .buildRound(mContext.getString(additionalValue.getShortName()), ContextCompat.getColor(mContext, additionalValue.getColor()));

        itemViewHolder.pin.setImageDrawable(additionalDrawable);

        // GONE removes the check from layout rather than just hiding it, so unselected rows
        // reserve no space for it.
        itemViewHolder.check.setVisibility(mItemsState.get(position) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.text)
        TextView text;
        @InjectView(R.id.pin)
        ImageView pin;
        @InjectView(R.id.check)
        ImageView check;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's current position, which is the same index used in
            // mItems and mItemsState.
            sListener.onItemClick(getLayoutPosition());
        }
    }

    /**
     * Walks the flags in index order, so selections come back in list order, not in the order they
     * were picked; e.g. flags [false, true, true] return items 1 and 2.
     */
    public List<Additional> getSelectedAdditionals() {
        List<Additional> selectedAdditionals = new ArrayList<>();
        for (int i = 0; i < mItemsState.size(); i++) {
            if (mItemsState.get(i)) {
                selectedAdditionals.add(mItems.get(i));
            }
        }
        return selectedAdditionals;
    }

    public void setStateAtPosition(int itemPosition) {
        // Toggles rather than sets, so two calls restore the old state; notifyItemChanged rebinds
        // only that row to show or hide its check.
        mItemsState.set(itemPosition, !mItemsState.get(itemPosition));
        notifyItemChanged(itemPosition);
    }
}
