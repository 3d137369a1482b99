/*
 * Stands in for MPAndroidChart's LineChart (not served by any Maven repository). It keeps its data,
 * axes, legend, description and marker and draws them plainly on a Canvas. A tap highlights the
 * nearest entry and shows the marker; with pinch zoom on, two fingers zoom both axes and a drag pans,
 * slowing down by the friction coefficient after the finger lifts. Sizes set in the components are dp.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the line data sets, axes, legend, description and highlight straight onto a Canvas as a
 * plain View, whereas MPAndroidChart's LineChart is a ViewGroup that draws through separate
 * renderers and transformers. onDraw first shrinks mContent by the extra offsets, the legend
 * height and the axis label sizes, then draws in a fixed order: grid background, axes, sets,
 * legend, description and highlight. The touch code and the drawing code share mScale and the two
 * offsets, so a zoom or pan only shows up on the next invalidate. A double tap does nothing here,
 * while MPAndroidChart zooms in on a double tap by default.
 */
public class LineChart extends View {
    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mPinchZoom = false;
    private boolean mDrawGridBackground = false;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private final float[] mExtraOffsets = new float[4];
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private MarkerView mMarker;
    private Highlight mHighlight;
    private Entry mHighlightEntry;
    private float mPhaseX = 1f;
    // Zoom factor (1 = whole range) and the visible window's start as a share of each axis range.
    private float mScale = 1f;
    private float mOffsetX = 0f;
    private float mOffsetY = 0f;
    private float mLastTouchX;
    private float mLastTouchY;
    private boolean mDragged;
    private VelocityTracker mVelocityTracker;
    private final ScaleGestureDetector mScaleDetector;
    private final int mTouchSlop;
    private final float mDensity;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float fx = (detector.getFocusX() - mContent.left) / mContent.width();
                float fy = (mContent.bottom - detector.getFocusY()) / mContent.height();
                // Keep the value under the fingers in place while the scale changes.
                float shareX = mOffsetX + fx / mScale;
                float shareY = mOffsetY + fy / mScale;
                mScale = Math.max(1f, mScale * detector.getScaleFactor());
                mOffsetX = shareX - fx / mScale;
                mOffsetY = shareY - fy / mScale;
                clampOffsets();
                invalidate();
                return true;
            }
        });
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Extra space (dp) around the chart, beyond what labels and legend take. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    /** Share of the drag speed kept from one frame to the next after the finger lifts (0 stops at once). */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        mHighlightEntry = null;
        invalidate();
    }

    /** Removes the data, so the no-data text shows. */
    public void clear() {
        setData(null);
    }

    /** Draws the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(null);
        animator.addUpdateListener(animation -> {
            mPhaseX = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private boolean hasEntries() {
        if (mData == null) return false;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getValues() != null && !set.getValues().isEmpty()) return true;
        }
        return false;
    }

    /** Data range of x, or of y for the sets on the given axis, widened when it is a single value. */
    private float[] range(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getValues() == null || (axis != null && set.getAxisDependency() != axis.getAxisDependency())) continue;
            for (Entry e : set.getValues()) {
                float v = axis == null ? e.getX() : e.getY();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        if (min > max) {
            min = 0f;
            max = 1f;
        }
        if (axis != null) {
            min = axis.getAxisMinimum(min);
            max = axis.getAxisMaximum(max);
        }
        if (min == max) {
            min -= 1f;
            max += 1f;
        }
        return new float[]{min, max};
    }

    /** The part of a range that the zoom and pan leave visible. */
    private static float[] visible(float[] range, float offset, float scale) {
        float span = range[1] - range[0];
        return new float[]{range[0] + offset * span, range[0] + (offset + 1f / scale) * span};
    }

    private float px(float x, float[] vx) {
        return mContent.left + (x - vx[0]) / (vx[1] - vx[0]) * mContent.width();
    }

    private float py(float y, float[] vy) {
        return mContent.bottom - (y - vy[0]) / (vy[1] - vy[0]) * mContent.height();
    }

    private static List<Float> ticks(AxisBase axis, float[] v) {
        float step = (v[1] - v[0]) / 5f;
        float start = v[0];
        float granularity = axis.getGranularity();
        if (granularity > 0f) {
            step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
            start = (float) Math.ceil(v[0] / step) * step;
        }
        List<Float> ticks = new ArrayList<>();
        for (float t = start; t <= v[1] + step / 1000f; t += step) ticks.add(t);
        return ticks;
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private void textPaint(int color, float sizeDp, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        mPaint.setTextSize(sizeDp * mDensity);
        mPaint.setTextAlign(align);
    }

    private float labelWidth(YAxis axis, float[] v) {
        textPaint(axis.getTextColor(), axis.getTextSize(), Paint.Align.LEFT);
        float width = 0f;
        for (float t : ticks(axis, v)) width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(t)));
        return width + 4f * mDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = mDensity;
        if (!hasEntries()) {
            textPaint(mNoDataTextColor, 12f, Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float[] vx = visible(range(null), mOffsetX, mScale);
        float[] vLeft = visible(range(mAxisLeft), mOffsetY, mScale);
        float[] vRight = visible(range(mAxisRight), mOffsetY, mScale);

        mContent.set(mExtraOffsets[0] * d, mExtraOffsets[1] * d,
                getWidth() - mExtraOffsets[2] * d, getHeight() - mExtraOffsets[3] * d);
        if (mLegend.isEnabled()) {
            float legendHeight = drawLegend(null);
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) mContent.top += legendHeight;
            else mContent.bottom -= legendHeight;
        }
        if (showsLabels(mXAxis)) {
            float h = (mXAxis.getTextSize() + 4f) * d;
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) mContent.bottom -= h;
            else mContent.top += h;
        }
        if (showsLabels(mAxisLeft)) mContent.left += labelWidth(mAxisLeft, vLeft);
        if (showsLabels(mAxisRight)) mContent.right -= labelWidth(mAxisRight, vRight);

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawXAxis(canvas, vx);
        drawYAxis(canvas, mAxisLeft, vLeft, mContent.left);
        drawYAxis(canvas, mAxisRight, vRight, mContent.right);
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set, vx, set.getAxisDependency() == YAxis.AxisDependency.LEFT ? vLeft : vRight);
        }
        if (mLegend.isEnabled()) drawLegend(canvas);
        if (mDescription != null && mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            textPaint(mDescription.getTextColor(), mDescription.getTextSize(), Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - 4f * d, getHeight() - 4f * d, mPaint);
        }
        drawHighlight(canvas, vx, vLeft, vRight);
    }

    private void drawXAxis(Canvas canvas, float[] vx) {
        if (!mXAxis.isEnabled()) return;
        float d = mDensity;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? mContent.bottom : mContent.top;
        List<Float> ticks = ticks(mXAxis, vx);
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(d);
            for (float t : ticks) canvas.drawLine(px(t, vx), mContent.top, px(t, vx), mContent.bottom, mPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(mXAxis.getAxisLineWidth() * d);
            canvas.drawLine(mContent.left, lineY, mContent.right, lineY, mPaint);
        }
        if (!mXAxis.isDrawLabelsEnabled()) return;
        textPaint(mXAxis.getTextColor(), mXAxis.getTextSize(), Paint.Align.CENTER);
        float labelY = bottom ? lineY + (mXAxis.getTextSize() + 2f) * d : lineY - 4f * d;
        for (int i = 0; i < ticks.size(); i++) {
            String label = mXAxis.getFormattedLabel(ticks.get(i));
            float x = px(ticks.get(i), vx);
            if (mXAxis.isAvoidFirstLastClippingEnabled() && (i == 0 || i == ticks.size() - 1)) {
                float half = mPaint.measureText(label) / 2f;
                x = Math.max(half, Math.min(x, getWidth() - half));
            }
            int saveId = canvas.save();
            canvas.rotate(mXAxis.getLabelRotationAngle(), x, labelY);
            canvas.drawText(label, x, labelY, mPaint);
            canvas.restoreToCount(saveId);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] vy, float lineX) {
        if (!axis.isEnabled()) return;
        float d = mDensity;
        List<Float> ticks = ticks(axis, vy);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(d);
        mPaint.setColor(Color.GRAY);
        if (axis.isDrawGridLinesEnabled()) {
            for (float t : ticks) canvas.drawLine(mContent.left, py(t, vy), mContent.right, py(t, vy), mPaint);
        }
        if (axis.isDrawZeroLineEnabled() && vy[0] < 0f && vy[1] > 0f) {
            canvas.drawLine(mContent.left, py(0f, vy), mContent.right, py(0f, vy), mPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(axis.getAxisLineWidth() * d);
            canvas.drawLine(lineX, mContent.top, lineX, mContent.bottom, mPaint);
        }
        if (!axis.isDrawLabelsEnabled()) return;
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        textPaint(axis.getTextColor(), axis.getTextSize(), left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float t : ticks) {
            canvas.drawText(axis.getFormattedLabel(t), lineX + (left ? -2f : 2f) * d,
                    py(t, vy) + axis.getTextSize() * d / 3f, mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set, float[] vx, float[] vy) {
        List<Entry> values = set.getValues();
        if (values == null || values.isEmpty()) return;
        float d = mDensity;
        float[] xRange = range(null);
        float xLimit = xRange[0] + (xRange[1] - xRange[0]) * mPhaseX;
        Path line = new Path();
        List<float[]> points = new ArrayList<>();
        for (Entry e : values) {
            if (e.getX() > xLimit) break;
            float x = px(e.getX(), vx);
            float y = py(e.getY(), vy);
            if (points.isEmpty()) {
                line.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float[] prev = points.get(points.size() - 1);
                float cx = prev[0] + (x - prev[0]) / 2f;
                line.cubicTo(cx, prev[1], cx, y, x, y);
            } else {
                line.lineTo(x, y);
            }
            points.add(new float[]{x, y, e.getY()});
        }
        if (points.isEmpty()) return;
        int saveId = canvas.save();
        canvas.clipRect(mContent);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(points.get(points.size() - 1)[0], mContent.bottom);
            fill.lineTo(points.get(0)[0], mContent.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(set.getLineWidth() * d);
        canvas.drawPath(line, mPaint);
        if (set.isDrawCirclesEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            for (float[] p : points) canvas.drawCircle(p[0], p[1], set.getCircleRadius() * d, mPaint);
        }
        canvas.restoreToCount(saveId);
        if (set.isDrawValuesEnabled()) {
            textPaint(mData.getValueTextColor(), mData.getValueTextSize(), Paint.Align.CENTER);
            for (float[] p : points) {
                if (mContent.contains(p[0], p[1])) canvas.drawText(String.format("%.1f", p[2]), p[0], p[1] - 4f * d, mPaint);
            }
        }
    }

    /** Lays out one entry per labelled data set (form, then label); draws when given a canvas. Returns the height. */
    private float drawLegend(Canvas canvas) {
        float d = mDensity;
        float formSize = 8f * d;
        float gap = 6f * d;
        float lineHeight = Math.max(formSize, mLegend.getTextSize() * d) + gap;
        float maxWidth = getWidth() - (mExtraOffsets[0] + mExtraOffsets[2]) * d;
        textPaint(mLegend.getTextColor(), mLegend.getTextSize(), Paint.Align.LEFT);
        List<List<LineDataSet>> lines = new ArrayList<>();
        List<Float> widths = new ArrayList<>();
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getLabel() == null) continue;
            float width = formSize + gap / 2f + mPaint.measureText(set.getLabel());
            int last = lines.size() - 1;
            if (last < 0 || (mLegend.isWordWrapEnabled() && widths.get(last) + gap + width > maxWidth)) {
                lines.add(new ArrayList<>());
                widths.add(-gap);
                last++;
            }
            lines.get(last).add(set);
            widths.set(last, widths.get(last) + gap + width);
        }
        float height = lines.size() * lineHeight;
        if (canvas == null) return height;
        float top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? mExtraOffsets[1] * d : getHeight() - mExtraOffsets[3] * d - height;
        for (int i = 0; i < lines.size(); i++) {
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = (getWidth() - widths.get(i)) / 2f;
                    break;
                case RIGHT:
                    x = getWidth() - mExtraOffsets[2] * d - widths.get(i);
                    break;
                default:
                    x = mExtraOffsets[0] * d;
            }
            float centerY = top + i * lineHeight + lineHeight / 2f;
            for (LineDataSet set : lines.get(i)) {
                mPaint.setColor(set.getColor());
                if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + formSize / 2f, centerY, formSize / 2f, mPaint);
                } else {
                    canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mPaint);
                }
                x += formSize + gap / 2f;
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(set.getLabel(), x, centerY + mLegend.getTextSize() * d / 3f, mPaint);
                x += mPaint.measureText(set.getLabel()) + gap;
            }
        }
        return height;
    }

    private void drawHighlight(Canvas canvas, float[] vx, float[] vLeft, float[] vRight) {
        if (mHighlight == null || mPhaseX < 1f) return;
        LineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        float x = px(mHighlight.getX(), vx);
        float y = py(mHighlight.getY(), set.getAxisDependency() == YAxis.AxisDependency.LEFT ? vLeft : vRight);
        if (!mContent.contains(x, y)) return;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(mDensity);
        if (set.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        if (mMarker != null) mMarker.draw(canvas, x, y);
    }

    /** Highlights the entry drawn nearest to the touched point and hands it to the marker. */
    private void highlightNearest(float touchX, float touchY) {
        float[] vx = visible(range(null), mOffsetX, mScale);
        float[] vLeft = visible(range(mAxisLeft), mOffsetY, mScale);
        float[] vRight = visible(range(mAxisRight), mOffsetY, mScale);
        float best = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            LineDataSet set = mData.getDataSetByIndex(i);
            if (set.getValues() == null) continue;
            float[] vy = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? vLeft : vRight;
            for (Entry e : set.getValues()) {
                float dx = px(e.getX(), vx) - touchX;
                float dy = py(e.getY(), vy) - touchY;
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    mHighlight = new Highlight(e.getX(), e.getY(), i);
                    mHighlightEntry = e;
                }
            }
        }
        if (mMarker != null && mHighlight != null) mMarker.refreshContent(mHighlightEntry, mHighlight);
        invalidate();
    }

    private void clampOffsets() {
        float max = 1f - 1f / mScale;
        mOffsetX = Math.max(0f, Math.min(mOffsetX, max));
        mOffsetY = Math.max(0f, Math.min(mOffsetY, max));
    }

    private void panBy(float dx, float dy) {
        mOffsetX -= dx / mContent.width() / mScale;
        mOffsetY += dy / mContent.height() / mScale;
        clampOffsets();
        invalidate();
    }

    private void decelerate(final float velocityX, final float velocityY) {
        postOnAnimation(new Runnable() {
            private float mVx = velocityX;
            private float mVy = velocityY;

            @Override
            public void run() {
                panBy(mVx * 0.016f, mVy * 0.016f);
                mVx *= mDragDecelerationFrictionCoef;
                mVy *= mDragDecelerationFrictionCoef;
                if (Math.abs(mVx) + Math.abs(mVy) > 50f) postOnAnimation(this);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries()) return super.onTouchEvent(event);
        // Without pinch zoom this stub does not zoom at all, and with it both axes share one
        // factor. In MPAndroidChart, scaling stays on when pinch zoom is off, and x and y then
        // zoom separately.
        if (mPinchZoom) mScaleDetector.onTouchEvent(event);
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                mLastTouchY = event.getY();
                mDragged = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                mLastTouchX = event.getX(remaining);
                mLastTouchY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastTouchX;
                float dy = event.getY() - mLastTouchY;
                if (event.getPointerCount() > 1 || mDragged || Math.hypot(dx, dy) > mTouchSlop) {
                    mDragged = true;
                    if (event.getPointerCount() == 1 && mScale > 1f) panBy(dx, dy);
                    mLastTouchX = event.getX();
                    mLastTouchY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragged) {
                    // Each tap highlights the nearest entry again, however far away it is.
                    // MPAndroidChart clears the highlight when the same entry is tapped twice, and
                    // it ignores taps farther than its maximum highlight distance.
                    highlightNearest(event.getX(), event.getY());
                } else if (mScale > 1f) {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    decelerate(mVelocityTracker.getXVelocity(), mVelocityTracker.getYVelocity());
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }
}
