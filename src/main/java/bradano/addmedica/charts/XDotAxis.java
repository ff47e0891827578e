package bradano.addmedica.charts;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * This XDotAxis is an altered class of XAxis to add the functionality of displaying Dots in the chart
 * with custom colors
 */
public class XDotAxis extends XAxis {

    /**
     * False by default, so no dots are drawn until setDrawDots(true) is called.
     */
    private boolean mDrawDots;
    private float mDotSize = Utils.convertDpToPixel(5f);
    private float mDotStrokeSize = Utils.convertDpToPixel(1f);
    private float mDotOffset = Utils.convertDpToPixel(5f);
    /**
     * Indexed like the x labels. Each inner list holds color resource ids, and a null entry skips
     * that label.
     */
    private List<List<Integer>> mDotColorList;


    public void setDrawDots(boolean enabled) {
        mDrawDots = enabled;
    }

    /**
     * Get the dot size in pixels.
     */
    public float getDotSize() {
        return mDotSize;
    }

    /**
     * Set the dot size in dp.
     */
    public void setDotSize(float dotSize) {
        // Setters take dp and getters return pixels. Passing a getter's value back into a setter
        // scales it twice.
        mDotSize = Utils.convertDpToPixel(dotSize);
    }

    /**
     * Get the dot stroke size in pixels.
     */
    public float getDotStrokeSize() {
        return mDotStrokeSize;
    }

    /**
     * Set the dot stroke size in dp.
     */
    public void setDotStrokeSize(float dotStrokeSize) {
        mDotStrokeSize = Utils.convertDpToPixel(dotStrokeSize);
    }

    /**
     * Get the dot offset in pixels.
     */
    public float getDotOffset() {
        return mDotOffset;
    }

    /**
     * Set the dot offset in dp.
     */
    public void setDotOffset(float dotOffset) {
        mDotOffset = Utils.convertDpToPixel(dotOffset);
    }

    public boolean isDrawDotsEnabled() {
        return mDrawDots;
    }

    public List<List<Integer>> getDotColorList() {
        return mDotColorList;
    }

    public void setDotColorList(List<List<Integer>> dotColorList) {
        mDotColorList = dotColorList;
    }
}
