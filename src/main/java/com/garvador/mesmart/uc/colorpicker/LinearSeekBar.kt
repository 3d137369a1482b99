/*
 * A custom slider view that draws a rounded track split at a circular thumb and turns touches into
 * a position from 0.0 to 1.0, laid out horizontally or vertically. Sizes, colors and paints are
 * read once at construction. onSizeChanged then fixes trackLength, and updateThumbPosition
 * converts position into thumbPixelPosition, which onDraw uses to paint the track before the thumb
 * with fgPaint and the track after it with bgPaint. Touch handling moves thumbPixelPosition
 * directly, recomputes position, and reports it to the changed listener while moving and to the
 * selected listener on release or cancel. Position is also saved to and restored from a Bundle.
 */
package com.garvador.mesmart.uc.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.palmwifi.mesmart_app.R
import com.garvador.mesmart.R.styleable
import kotlin.math.roundToInt

class LinearSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    
    companion object {}
    
    private var thumbRadius = 0
    private var thumbShadowWidth = 0
    /**
     * Gap in pixels kept before and after the track, set to 1.5 times thumbRadius (a radius of 10
     * gives 15); the thumb center moves between thumbInset and thumbInset + trackLength.
     */
    private var thumbInset = 0
    private var thickness = 0
    /**
     * Usable track length in pixels. It starts as the width or height attribute, and onSizeChanged
     * replaces it with the view size minus both insets.
     */
    private var trackLength = 0
    /**
     * These hold the attribute sizes, not the laid-out size; height is also the cross-axis size
     * that onMeasure and onDraw use.
     */
    private var width = 0
    private var height = 0
    private var cornerRadius = 0
    /**
     * Thumb center along the track axis in view pixels, with thumbInset included.
     */
    private var thumbPixelPosition = 0
    private var tracking = false
    /**
     * True only from ACTION_DOWN until the first ACTION_MOVE, so the enlarged thumb in onDraw
     * appears only once the finger actually moves.
     */
    private var dragging = false
    private var thumbPressed = false
    private var positionChangedListener: PositionChangedListener? = null
    private var positionSelectedListener: PositionSelectedListener? = null
    private var thumbShadowColor = Color.WHITE
    private var thumbPaint = Paint()
    private var fgPaint = Paint()
    private var bgPaint = Paint()
    private val trackRect = RectF()
    private var horizontal = true
    /**
     * Fraction along the track; 0.0 is the start inset and 1.0 the far end.
     */
    private var position: Float = 0.5f
    
    init {
        initAttributes(attrs, defStyle)
    }
    
    /**
     * Initializes attributes from the XML layout file.
     */
    private fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        // The typed array is recycled at the end of this method, after every value has been read.
        val a = context.obtainStyledAttributes(attrs, styleable.LinearSeekBar, defStyle, 0)
        val res = context.resources
        
        // Indices into styleable.LinearSeekBar
        horizontal = a.getBoolean(4, true)
        // Each attribute falls back to a dimension or color resource when the layout does not set
        // it.
        thickness =
            a.getDimensionPixelSize(5, res.getDimensionPixelSize(R.dimen.lsb_thickness))
        width = a.getDimensionPixelSize(10, res.getDimensionPixelSize(R.dimen.lsb_width))
        height = a.getDimensionPixelSize(3, res.getDimensionPixelSize(R.dimen.lsb_height))
        cornerRadius =
            a.getDimensionPixelSize(1, res.getDimensionPixelSize(R.dimen.lsb_corner))
        thumbRadius = a.getDimensionPixelSize(
            7,
            res.getDimensionPixelSize(R.dimen.lsb_thumb_radius)
        )
        thumbShadowWidth = a.getDimensionPixelSize(
            9,
            res.getDimensionPixelSize(R.dimen.lsb_thumb_shadow_width)
        )
        thumbShadowColor =
            a.getColor(8, ContextCompat.getColor(context, R.color.lsb_thumb_shadow))
        trackLength = if (horizontal) width else height
        thumbInset = (thumbRadius * 1.5f).roundToInt()
        
        val fgColor = a.getColor(2, ContextCompat.getColor(context, R.color.lsb_fg))
        val bgColor = a.getColor(0, ContextCompat.getColor(context, R.color.lsb_bg))
        val thumbColor = a.getColor(6, ContextCompat.getColor(context, R.color.lsb_thumb))
        a.recycle()
        
        // A software layer is needed so that the shadow layer set on thumbPaint in onDraw is drawn
        // for a circle; older platform versions do not draw shadows on non-text shapes with
        // hardware acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        
        initFgPaint(fgColor)
        initBgPaint(bgColor)
        // This call must come after trackLength and thumbInset are set, because initThumbPaint
        // places the thumb from them.
        initThumbPaint(thumbColor)
    }
    
    private fun initBgPaint(@ColorInt bgColor: Int) {
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bgPaint.isAntiAlias = true
        bgPaint.color = bgColor
        bgPaint.style = Paint.Style.FILL
    }
    
    private fun initFgPaint(@ColorInt fgColor: Int) {
        fgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        fgPaint.isAntiAlias = true
        fgPaint.color = fgColor
        fgPaint.style = Paint.Style.FILL
    }
    
    private fun initThumbPaint(@ColorInt thumbColor: Int) {
        thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        thumbPaint.isAntiAlias = true
        thumbPaint.color = thumbColor
        thumbPaint.strokeCap = Paint.Cap.ROUND
        thumbPaint.style = Paint.Style.FILL
        // A provisional centered thumb until onSizeChanged recomputes it from position;
        // trackLength 200 and thumbInset 15 give 115.
        thumbPixelPosition = trackLength / 2 + thumbInset
    }
    
    private fun updateThumbPosition() {
        // With thumbInset 15, trackLength 300 and position 0.25, the center is 15 + 75 = 90; toInt
        // truncates any fraction.
        thumbPixelPosition = (thumbInset + trackLength * position).toInt()
    }
    
    /**
     * Returns the position of the thumb on the widget between `0.0` and `1.0`.
     *
     * @return the position
     */
    fun getPosition(): Float {
        return position
    }
    
    /**
     * Only the axis edges of trackRect are rewritten here. The cross-axis edges come from
     * onSizeChanged, so that method must have run before the first draw.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        
        val radius = cornerRadius.toFloat()
        
        val cx = if (horizontal) thumbPixelPosition else height / 2
        val cy = if (horizontal) height / 2 else thumbPixelPosition
        
        if (horizontal) {
            trackRect.left = thumbInset.toFloat()
            trackRect.right = cx.toFloat()
        } else {
            trackRect.top = thumbInset.toFloat()
            trackRect.bottom = cy.toFloat()
        }
        
        // 画左側的部分
        canvas.drawRoundRect(trackRect, radius, radius, fgPaint)
        
        if (horizontal) {
            trackRect.left = cx.toFloat()
            trackRect.right = (thumbInset + trackLength).toFloat()
        } else {
            trackRect.top = cy.toFloat()
            trackRect.bottom = (thumbInset + trackLength).toFloat()
        }
        
        // 画右側的部分
        canvas.drawRoundRect(trackRect, radius, radius, bgPaint)
        
        // The thumb grows by 20% while it is pressed and being moved.
        val rad = if (!dragging && thumbPressed) thumbRadius * 1.2f else thumbRadius.toFloat()
        
        // 画滑块
        thumbPaint.setShadowLayer(thumbShadowWidth.toFloat(), 0f, 0f, thumbShadowColor)
        // The shadow uses thumbShadowWidth as its blur radius with no offset, and it is cleared
        // right after so it applies only to this circle.
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), rad, thumbPaint)
        thumbPaint.clearShadowLayer()
        
        canvas.restore()
    }
    
    /**
     * Only the track axis follows the measure spec; the cross axis always gets the height
     * attribute. With EXACTLY 330 and inset 15, len is 300 and the view measures 330. AT_MOST caps
     * len at size minus both insets, and UNSPECIFIED keeps trackLength. trackLength itself is not
     * changed here.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var len = trackLength
        val value = if (horizontal) widthMeasureSpec else heightMeasureSpec
        val mode = MeasureSpec.getMode(value)
        val size = MeasureSpec.getSize(value)
        when (mode) {
            MeasureSpec.AT_MOST -> len = minOf(len, size - thumbInset * 2)
            MeasureSpec.EXACTLY -> len = size - thumbInset * 2
        }
        
        if (horizontal) {
            setMeasuredDimension(len + thumbInset * 2, height)
        } else {
            setMeasuredDimension(height, len + thumbInset * 2)
        }
    }
    
    /**
     * Expects the Bundle built by onSaveInstanceState, with the superclass state under "parent";
     * setPosition reapplies the saved fraction.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as Bundle
        super.onRestoreInstanceState(bundle.getParcelable("parent"))
        
        if (bundle.containsKey("position")) setPosition(bundle.getFloat("position"))
    }
    
    override fun onSaveInstanceState(): Parcelable {
        val parcelable = super.onSaveInstanceState()
        val bundle = Bundle()
        bundle.putParcelable("parent", parcelable)
        bundle.putFloat("position", position)
        return bundle
    }
    
    /**
     * The indexed assignment calls RectF.set(left, top, right, bottom). Horizontally, it centers a
     * band of thickness across the view: h 40 and thickness 8 give top 16 and bottom 24.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        
        if (horizontal) {
            trackLength = w - thumbInset * 2
            trackRect[thumbInset.toFloat(), ((h - thickness) / 2).toFloat(), (trackLength + thumbInset).toFloat()] =
                ((h + thickness) / 2).toFloat()
        } else {
            trackLength = h - thumbInset * 2
            trackRect[(w - thickness / 2).toFloat(), thumbInset.toFloat(), (w + thickness / 2).toFloat()] =
                (trackLength + thumbInset).toFloat()
        }
        // Required because trackLength has just changed, so the old pixel position no longer
        // matches position.
        updateThumbPosition()
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Stops any ancestor from taking over the gesture, so the slider keeps receiving moves.
        parent.requestDisallowInterceptTouchEvent(true)
        
        // The coordinate along the track axis, whichever orientation is used.
        val x = if (horizontal) event.x else event.y
        
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                tracking = true
                thumbPressed = true
                dragging = true
                // A press inside the track moves the thumb pixel at once. position and the
                // listeners are updated only by a later MOVE or UP.
                if (x >= thumbInset && x <= thumbInset + trackLength) {
                    thumbPixelPosition = x.roundToInt()
                    invalidate()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = false
                if (tracking) {
                    // Clamps to the ends. With inset 15 and length 300, x 400 gives pixel 315 and
                    // position 1.0, and x 165 gives (165 − 15) / 300 = 0.5.
                    if (x < thumbInset) {
                        thumbPixelPosition = thumbInset
                        position = 0.0f
                    } else if (x > thumbInset + trackLength) {
                        thumbPixelPosition = thumbInset + trackLength
                        position = 1.0f
                    } else {
                        thumbPixelPosition = x.roundToInt()
                        position = (x - thumbInset) / trackLength
                    }
                    // Fires on every move while tracking, so it can be called many times per
                    // gesture.
                    positionChangedListener?.onPositionChanged(position)
                }
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
                thumbPressed = false
                tracking = false
                // Same clamping as ACTION_MOVE, then the final value is reported once to the
                // selected listener.
                if (x < thumbInset) {
                    thumbPixelPosition = thumbInset
                    position = 0.0f
                } else if (x > thumbInset + trackLength) {
                    thumbPixelPosition = thumbInset + trackLength
                    position = 1.0f
                } else {
                    thumbPixelPosition = x.roundToInt()
                    position = (x - thumbInset) / trackLength
                }
                positionSelectedListener?.onPositionSelected(position)
                invalidate()
            }
            // Reports the last computed position unchanged and does not redraw.
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                thumbPressed = false
                positionSelectedListener?.onPositionSelected(position)
            }
        }
        
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }
    
    /**
     * Sets the FG color of the widget.
     *
     * @param color the color
     */
    fun setFgColor(@ColorInt color: Int) {
        fgPaint.color = color
        invalidate()
    }
    
    /**
     * Sets the position of the widget. The passed value must be between `0.0` and `1.0`.
     *
     * @param position the position
     */
    fun setPosition(position: Float) {
        // The value is not clamped, so the caller must keep it within 0.0 to 1.0; no listener is
        // notified.
        this.position = position
        updateThumbPosition()
        invalidate()
    }
    
    /**
     * Sets the listener that will receive continuous updates while the thumb position is changing.
     *
     * @param listener the listener
     */
    fun setPositionChangedListener(listener: PositionChangedListener) {
        positionChangedListener = listener
    }
    
    /**
     * Sets the listener that will receive a notification when final thumb position has been selected.
     *
     * @param listener the listener
     */
    fun setPositionSelectedListener(listener: PositionSelectedListener?) {
        positionSelectedListener = listener
    }
    
    
    /**
     * Called for each ACTION_MOVE during a drag.
     */
    interface PositionChangedListener {
        fun onPositionChanged(position: Float)
    }
    
    /**
     * Called once when the gesture ends, on ACTION_UP or ACTION_CANCEL.
     */
    interface PositionSelectedListener {
        
        fun onPositionSelected(position: Float)
    }
}
