/*
 * Draws a row of outlined circles centred in the view, one per adapter page, and a filled circle
 * at position mCurrent along the same row. setViewPager registers the view as the pager's
 * listener, and each callback updates mCurrent before being passed on to the optional extra
 * listener. Without snap, mCurrent follows the scroll fraction, so the filled dot slides between
 * outlines. onPageSelected sets it to the whole index in both modes.
 */
package bradano.addmedica.views.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import bradano.addmedica.R;

/**
 * One dot per page of a ViewPager, the current page's dot filled. With snap the filled dot jumps
 * when a page is selected; without it, it follows the scroll.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private boolean mSnap;
    private float mCurrent;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 4 dp converted to pixels. Centres are spaced three radii apart, which
        // leaves a gap of one radius between neighbouring dots.
        mRadius = 4 * getResources().getDisplayMetrics().density;
        mPaint.setColor(ContextCompat.getColor(context, R.color.red_button));
        // The stroke is a third of the radius for the outlines. The same paint is switched to FILL
        // for the current dot in onDraw.
        mPaint.setStrokeWidth(mRadius / 3);
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        // Starting from the pager's current item makes the first draw correct before any callback
        // arrives.
        mCurrent = mViewPager.getCurrentItem();
        invalidate();
    }

    public void setSnap(boolean snap) {
        mSnap = snap;
    }

    /**
     * The listener gets every page change of the pager given to setViewPager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a pager or an adapter, count is 0 and nothing is drawn.
        int count = mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        float step = mRadius * 3;
        // x is the first centre, chosen so the span of centres, step * (count - 1), is centred in
        // the width. For example, width 300, step 30 and 5 pages give a span of 120, so x is 90
        // and the centres run from 90 to 210.
        float x = (getWidth() - step * (count - 1)) / 2;
        float y = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x + i * step, y, mRadius, mPaint);
        }
        if (count > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            // mCurrent can be fractional, so the filled dot may sit between two outlines.
            canvas.drawCircle(x + mCurrent * step, y, mRadius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!mSnap) {
            // For example, halfway from page 1 to page 2, an offset of 0.5 gives 1.5, and the dot
            // is drawn midway between those outlines.
            mCurrent = position + positionOffset;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Set in both modes; with snap, this is the only place the dot moves.
        mCurrent = position;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
