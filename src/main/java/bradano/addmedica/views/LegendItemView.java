/*
 * Shows one legend entry: a coloured swatch, a name and an optional detail line. Both constructors
 * inflate legend_item_view into this layout and inject the three child views before anything can
 * be bound. Both bind overloads pass their arguments to bindViews, with the three-argument form
 * passing a null detail. bindViews sets the texts, hides the detail when none is given, and draws
 * the swatch with TextDrawable in the requested Shape.
 */
package bradano.addmedica.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import bradano.addmedica.R;

public class LegendItemView extends RelativeLayout {

    public enum Shape {
        SQUARE, ROUNDSQUARE, ROUND
    }

    @InjectView(R.id.legend_item_drawable)
    ImageView drawableView;
    @InjectView(R.id.legend_item_name)
    TextView nameView;
    @InjectView(R.id.legend_item_detail)
    TextView detailView;

    public LegendItemView(Context context) {
        super(context);
        initViews(context);
    }

    public LegendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void bind(String name, int color, Shape shape) {
        bindViews(name, null, color, shape);
    }

    /**
     * Use this overload when a second line of text should appear under the name.
     */
    public void bind(String name, String detail, int color, Shape shape) {
        bindViews(name, detail, color, shape);
    }

    private void initViews(Context context) {
        View view = inflate(context, R.layout.legend_item_view, this);
        ButterKnife.inject(this, view);
    }

    private void bindViews(String name, @Nullable String detail, int color, Shape shape) {
        nameView.setText(name);
        detailView.setText(detail);
        // GONE, not INVISIBLE, so a missing detail takes no room. An empty but non-null string
        // counts as present and stays visible.
        detailView.setVisibility(detail != null ? VISIBLE : GONE);


        // Each Shape maps to one TextDrawable builder call. The text is empty, so only the colour
        // fills the shape; ROUNDSQUARE adds a corner radius of 5.
        switch (shape) {
            case SQUARE:
                drawableView.setImageDrawable(TextDrawable.builder().buildRect("", color));
                break;

            case ROUNDSQUARE:
                drawableView.setImageDrawable(TextDrawable.builder().buildRoundRect("", color, 5));
                break;

            case ROUND:
                drawableView.setImageDrawable(TextDrawable.builder().buildRound("", color));
                break;
        }
    }
}
