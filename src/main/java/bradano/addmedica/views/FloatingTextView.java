package bradano.addmedica.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose hint floats as a small label above the text once there is text.
 */
public class FloatingTextView extends TextView {

    private final Paint mLabelPaint;

    public FloatingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLabelPaint = labelPaint(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLabel(this, canvas, mLabelPaint);
    }

    /**
     * Label paint at three quarters of the text size in the hint colour; the top padding grows by
     * the label's height to make room for it.
     */
    static Paint labelPaint(TextView view) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(view.getTextSize() * 0.75f);
        paint.setColor(view.getCurrentHintTextColor());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + (int) paint.getTextSize(),
                view.getPaddingRight(), view.getPaddingBottom());
        return paint;
    }

    /**
     * While the view is empty the widget shows the hint itself, so the label is drawn only over text.
     */
    static void drawLabel(TextView view, Canvas canvas, Paint paint) {
        if (view.getHint() != null && view.length() > 0) {
            canvas.drawText(view.getHint().toString(), view.getScrollX() + view.getPaddingLeft(),
                    view.getScrollY() + view.getPaddingTop() - paint.descent(), paint);
        }
    }
}
