/*
 * Shows one PainValue as a zone name and three progress bars that act as a 0 to 3 gauge. Each
 * constructor inflates feed_pain_layout into this view and injects the fields, so bind can be
 * called as soon as the view exists. bind fills bar n when the score is above n-1. Every bar gets
 * an inner drawable chosen by the same score, so one colour level covers the whole gauge.
 */
package bradano.addmedica.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import bradano.addmedica.R;
import bradano.addmedica.model.PainValue;

public class FeedPainView extends RelativeLayout {

    @InjectView(R.id.feed_pain_zone)
    TextView zoneName;
    @InjectView(R.id.feed_pain_score_1)
    LinearProgress progress1;
    @InjectView(R.id.feed_pain_score_2)
    LinearProgress progress2;
    @InjectView(R.id.feed_pain_score_3)
    LinearProgress progress3;

    public FeedPainView(Context context) {
        super(context);
        initViews();
    }

    public FeedPainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View view = inflate(getContext(), R.layout.feed_pain_layout, this);
        ButterKnife.inject(this, view);
    }

    public void bind(PainValue painValue) {
        zoneName.setText(painValue.zone.getReadableName());

        final int score = painValue.score;
        // For score 2, the first two bars fill (2>0, 2>1) and the third stays empty (2>2 is
        // false).
        updateProgress(progress1, painValue, score > 0);
        updateProgress(progress2, painValue, score > 1);
        updateProgress(progress3, painValue, score > 2);
    }

    private void updateProgress(LinearProgress progress, PainValue painValue, boolean active) {
        final int score = painValue.score;
        // A bar is either fully set at 100 or cleared at 0, never partly filled.
        progress.setProgress(active ? 100 : 0);
        // A score outside 1 to 3, such as 0, sets no inner shape, so the bar keeps the drawable it
        // already had, for example from an earlier bind.
        if (score == 1) {
            progress.setInnerShape(R.drawable.inner_progress_low);
        } else if (score == 2) {
            progress.setInnerShape(R.drawable.inner_progress_medium);
        } else if (score == 3) {
            progress.setInnerShape(R.drawable.inner_progress_high);
        }
    }
}
