/*
 * Renders a list of InformationItem entries as section headers, text cells and a version line,
 * using each item's TYPE ordinal as its view type. onCreateViewHolder inflates the layout for that
 * type and onBindViewHolder fills it. Every row, whatever its type, reports clicks with its
 * position to the optional listener. Separators are shown or hidden from a row's neighbours, so
 * cells within a run are divided but section edges are not.
 */
package bradano.addmedica.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import java.util.List;

import bradano.addmedica.R;
import bradano.addmedica.utils.Utils;
import bradano.addmedica.utils.models.InformationItem;

public class InformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String VERSION_PREFIX = "-= v";
    private static final String VERSION_SUFFIX = " =-";

    private Context context;
    private OnItemClickListener listener;

    private List<InformationItem> mItems;

    public InformationAdapter(Context context, List<InformationItem> items) {
        this.context = context;
        mItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Any type other than HEADER and CELL gets the version layout, so any further TYPE value
        // would also end up here.
        if (viewType == InformationItem.TYPE.HEADER.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.header_information, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == InformationItem.TYPE.CELL.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.item_information, parent, false);
            holder = new CellViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.version_information, parent, false);
            holder = new VersionViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type codes are TYPE ordinals, and the comparisons in onCreateViewHolder and
        // onBindViewHolder use ordinals too, so both sides follow the enum's declaration order.
        return mItems.get(position).type.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == InformationItem.TYPE.HEADER.ordinal()) {
            bindHeader((HeaderViewHolder) holder, position);
        } else if (type == InformationItem.TYPE.CELL.ordinal()) {
            bindCell((CellViewHolder) holder, position);
        } else {
            bindVersion((VersionViewHolder) holder);
        }
        // The listener is attached on every bind and captures the bound position; listener itself
        // is read at click time, so it may be set later.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    private void bindHeader(HeaderViewHolder holder, int position) {
        // The top separator is hidden only for a header at the first row.
        holder.sepTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The bottom separator is hidden for a header at the second-to-last row; e.g. with 10
        // items, a header at position 8 loses its bottom line.
        holder.sepBot.setVisibility(position == mItems.size() - 2 ? View.GONE : View.VISIBLE);
    }

    private void bindCell(CellViewHolder holder, int position) {
        InformationItem item = mItems.get(position);
        holder.tv.setText(item.textRes);
        // A cell shows its separator only when another row follows and that row is not a header;
        // e.g. for cell, cell, header, only the first cell gets a line, and a cell in the last row
        // never does.
        holder.sep.setVisibility((position < mItems.size() - 1 && mItems.get(position + 1).type != InformationItem.TYPE.HEADER) ? View.VISIBLE : View.GONE);
    }

    private void bindVersion(VersionViewHolder holder) {
        // Wraps the application version as -= v<version> =-.
        holder.tv.setText(String.format("%s%s%s", VERSION_PREFIX, Utils.getApplicationVersion(context), VERSION_SUFFIX));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.sep_top)
        View sepTop;
        @InjectView(R.id.sep_bot)
        View sepBot;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public static class CellViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.text)
        TextView tv;
        @InjectView(R.id.sep)
        View sep;

        public CellViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public static class VersionViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.text)
        TextView tv;

        public VersionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * position is the adapter position captured when the row was last bound.
         */
        public void onItemClick(View v, int position);
    }
}
