/*
 * Stands in for LoopView (com.weigan.loopview, not served by any Maven repository): a wheel that
 * shows its items with the selected one in the middle between two divider lines. Dragging moves the
 * selection by whole rows (wrapping round unless setNotLoop was called) and reports the new index.
 */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the rows flat and, on release, jumps straight to the nearest whole row with no fling or
 * settling animation, unlike the library's curved, scrolling wheel. The number of rows moved is
 * the drag distance divided by height / visible count, rounded. With a height of 280 px and 7
 * visible rows, dragging up 50 px gives round(1.25) = 1, which selects the next item and calls the
 * listener at once. A drag of less than half a row reports nothing.
 */
public class LoopView extends View {
    private List<String> mItems = new ArrayList<>();
    private int mSelected;
    private int mVisibleCount = 7;
    private float mTextSize = 16f;
    private int mDividerColor = Color.LTGRAY;
    private boolean mLoop = true;
    private OnItemSelectedListener mListener;
    private float mDownY;
    private float mDragOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        mTextSize = size;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        mVisibleCount = count;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    public void setNotLoop() {
        mLoop = false;
    }

    public void setItems(List<String> items) {
        mItems = new ArrayList<>(items);
        invalidate();
    }

    /** Positions outside the items select the first one. */
    public void setInitPosition(int position) {
        mSelected = position < 0 || position >= mItems.size() ? 0 : position;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float rowHeight() {
        return (float) getHeight() / mVisibleCount;
    }

    /** The item index a row offset from the selection shows, or -1 past either end when not looping. */
    private int indexAt(int offset) {
        int index = mSelected + offset;
        if (mLoop) return Math.floorMod(index, mItems.size());
        return index < 0 || index >= mItems.size() ? -1 : index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItems.isEmpty()) return;
        float row = rowHeight();
        float centerTop = (getHeight() - row) / 2f;
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, mPaint);
        canvas.drawLine(0, centerTop + row, getWidth(), centerTop + row, mPaint);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSize, getResources().getDisplayMetrics()));
        int half = mVisibleCount / 2 + 1;
        for (int offset = -half; offset <= half; offset++) {
            int index = indexAt(offset);
            if (index < 0) continue;
            float top = centerTop + offset * row + mDragOffset;
            mPaint.setColor(offset == 0 && mDragOffset == 0f ? Color.DKGRAY : Color.GRAY);
            canvas.drawText(mItems.get(index), getWidth() / 2f, top + (row + mPaint.getTextSize()) / 2f - mPaint.descent() / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mDragOffset = event.getY() - mDownY;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int rows = Math.round(-(event.getY() - mDownY) / rowHeight());
                int target = mSelected + rows;
                mSelected = mLoop ? Math.floorMod(target, mItems.size()) : Math.max(0, Math.min(target, mItems.size() - 1));
                mDragOffset = 0f;
                invalidate();
                if (rows != 0 && mListener != null) mListener.onItemSelected(mSelected);
                break;
        }
        return true;
    }
}
