package bradano.addmedica.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText whose hint floats as a small label above the text once there is text.
 */
public class FloatingEditText extends EditText {

    private final Paint mLabelPaint;

    public FloatingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLabelPaint = FloatingTextView.labelPaint(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        FloatingTextView.drawLabel(this, canvas, mLabelPaint);
    }
}
