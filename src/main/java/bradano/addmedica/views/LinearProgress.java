package bradano.addmedica.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import bradano.addmedica.R;

/**
 * Horizontal bar: the inner shape is drawn from the left edge over progress / max of the width.
 * The track behind it is the view's background.
 */
public class LinearProgress extends View {

    private int max = 100;
    private int progress;
    private Drawable innerShape;

    public LinearProgress(Context context) {
        this(context, null);
    }

    public LinearProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        innerShape = ContextCompat.getDrawable(context, R.drawable.inner_progress);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setInnerShape(@DrawableRes int shape) {
        innerShape = ContextCompat.getDrawable(getContext(), shape);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Progress outside 0..max is clamped, so the bar never overflows the view.
        int filled = max > 0 ? Math.max(0, Math.min(progress, max)) : 0;
        innerShape.setBounds(0, 0, getWidth() * filled / Math.max(max, 1), getHeight());
        innerShape.draw(canvas);
    }
}
