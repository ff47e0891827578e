/*
 * Vertical legend listing fixed entries for weariness, pain, rachis score, pain score, hospital
 * and event, each with its own colour and swatch shape. All setup happens at construction:
 * orientation is set, legend_view is inflated, the child fields are injected, and then each
 * LegendItemView is bound once with a string and colour from resources. Nothing is rebound later,
 * so a change to the legend text or colours belongs in initViews. getStrip hands one child view to
 * callers.
 */
package bradano.addmedica.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import bradano.addmedica.R;

public class LegendView extends LinearLayout {

    @InjectView(R.id.legend_item_weariness)
    LegendItemView wearinessItemView;
    @InjectView(R.id.legend_item_pain)
    LegendItemView painItemView;
    @InjectView(R.id.legend_item_rachis_score)
    LegendItemView rachisScoreItemView;
    @InjectView(R.id.legend_item_pain_score)
    LegendItemView painScoreItemView;

    @InjectView(R.id.legend_item_hospital)
    LegendItemView hospitalItemView;
    @InjectView(R.id.legend_item_event)
    LegendItemView eventItemView;

    @InjectView(R.id.legend_strip)
    View strip;

    public LegendView(Context context) {
        super(context);
        initViews(context);
    }

    public LegendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public View getStrip() {
        return strip;
    }

    private void initViews(Context context) {

        // Set before inflating, so the inflated children stack vertically inside this
        // LinearLayout.
        setOrientation(VERTICAL);
        View view = inflate(context, R.layout.legend_view, this);
        ButterKnife.inject(this, view);

        // Binding must come after ButterKnife.inject, because the item fields are null until
        // inject sets them.
        wearinessItemView.bind(
                context.getString(R.string.LegendWeariness),
                ContextCompat.getColor(context, R.color.pin_weariness),
                LegendItemView.Shape.ROUNDSQUARE);

        painItemView.bind(
                context.getString(R.string.LegendPain),
                ContextCompat.getColor(context, R.color.pin_pain),
                LegendItemView.Shape.ROUNDSQUARE);

        rachisScoreItemView.bind(
                context.getString(R.string.LegendRachisScore),
                ContextCompat.getColor(context, R.color.pin_rachis_pain),
                LegendItemView.Shape.ROUNDSQUARE);

        // Only the pain score entry uses the four-argument bind, so it alone shows a detail line,
        // the axis text.
        painScoreItemView.bind(
                context.getString(R.string.LegendPainScore),
                context.getString(R.string.LegendPainScoreAxis),
                ContextCompat.getColor(context, R.color.pin_score_pain),
                LegendItemView.Shape.ROUNDSQUARE);

        // Hospital and event use ROUND swatches, while the four entries above use ROUNDSQUARE.
        hospitalItemView.bind(
                context.getString(R.string.LegendHospital),
                ContextCompat.getColor(context, R.color.pin_hospital),
                LegendItemView.Shape.ROUND);

        eventItemView.bind(
                context.getString(R.string.LegendEvent),
                ContextCompat.getColor(context, R.color.pin_event),
                LegendItemView.Shape.ROUND);
    }

}
