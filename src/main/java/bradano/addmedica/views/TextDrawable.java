/*
 * Paints the shape's fill with ShapeDrawable's own paint, then draws the text over it with a
 * second paint whose size is recomputed from the bounds on each draw. A single Builder object
 * implements both builder interfaces, so beginConfig and endConfig hand back the same object under
 * the other type. The font set between them is held until a build method passes it to the private
 * constructor. Each build call creates a new drawable, so one builder can make several that share
 * the font.
 */
package bradano.addmedica.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;

import java.util.Arrays;

/**
 * A shape filled with one colour, with a short white text centred on it. Built through
 * builder(): optionally beginConfig().useFont(..).endConfig(), then one of the build methods.
 */
public class TextDrawable extends ShapeDrawable {

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Shape shape, String text, int color, Typeface font) {
        super(shape);
        this.text = text;
        // getPaint() is the fill paint inherited from ShapeDrawable, separate from textPaint,
        // which is used only for the text.
        getPaint().setColor(color);
        getPaint().setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(font);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        // Text height is half the shorter side; the baseline is moved so the glyphs sit centred.
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        // Ascent is negative and descent positive. With ascent -20 and descent 5, the sum is -15,
        // so the baseline sits 7.5 below the centre and the glyphs' middle lands on it. For bounds
        // of 100 by 60, the size set above is 30.
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    /**
     * No intrinsic size, so an ImageView stretches the drawable over its bounds.
     */
    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    public interface IConfigBuilder {
        IConfigBuilder useFont(Typeface font);

        IShapeBuilder endConfig();
    }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        TextDrawable buildRect(String text, int color);

        TextDrawable buildRoundRect(String text, int color, int radius);

        TextDrawable buildRound(String text, int color);
    }

    private static class Builder implements IConfigBuilder, IShapeBuilder {
        /**
         * Typeface.DEFAULT is used when useFont is never called.
         */
        private Typeface font = Typeface.DEFAULT;

        @Override
        public IConfigBuilder beginConfig() {
            // Returns the same object, so configuration and building share one font field.
            return this;
        }

        @Override
        public IConfigBuilder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        @Override
        public IShapeBuilder endConfig() {
            return this;
        }

        @Override
        public TextDrawable buildRect(String text, int color) {
            return new TextDrawable(new RectShape(), text, color, font);
        }

        @Override
        public TextDrawable buildRoundRect(String text, int color, int radius) {
            // RoundRectShape takes eight values, an x and a y radius for each of the four corners.
            // Filling all eight with the radius gives four equal circular corners, and the null
            // inner rectangle keeps the shape solid.
            float[] radii = new float[8];
            Arrays.fill(radii, radius);
            return new TextDrawable(new RoundRectShape(radii, null, null), text, color, font);
        }

        @Override
        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(new OvalShape(), text, color, font);
        }
    }
}
