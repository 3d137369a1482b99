/*
 * A grid of eight fixed color dots inflated from a layout, where tapping a dot selects it and
 * reports its color and index. initView builds three parallel lists (the cards, their inner views
 * and the resolved colors) that share indices 0 to 7. selectedIndex points into all three, and -1
 * means nothing is selected. refreshSelection pushes the selection into card elevation and the
 * selected state of both view lists, and setSelectedColor reaches the same state from a color
 * value. onMeasure reapplies the configured margins to every card.
 */
package com.garvador.mesmart.uc.colorpicker

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.palmwifi.mesmart_app.R
import com.garvador.mesmart.R.styleable

class MultiDotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {
    private var colorChangedListener: ColorChangedListener? = null
    
    /**
     * The three lists are indexed in step: position i in each refers to the same dot.
     */
    private val dotViews = ArrayList<View>()
    
    private val dotCards = ArrayList<CardView>()
    
    private val dotColors = ArrayList<Int>()
    
    /**
     * Assigning this directly does not call refreshSelection, so the visuals do not change until
     * something else does.
     */
    var selectedIndex: Int = -1
    
    /**
     * These resource defaults are initialized before the init block runs, so initView can use them
     * as fallbacks for the attributes.
     */
    var dotHorizontalMargin: Int = resources.getDimensionPixelSize(R.dimen.dotHorizontalMargin)
    
    var dotVerticalMargin: Int = resources.getDimensionPixelSize(R.dimen.dotVerticalMargin)
    
    init {
        initView(attrs, defStyleAttr)
    }
    
    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        // Inflating with this view as root attaches the dot layout to the grid, which lets the
        // findViewById calls below find the cards.
        LayoutInflater.from(context).inflate(R.layout.widget_multi_dot, this)
        
        val a = context.obtainStyledAttributes(attrs, styleable.MultiDotView, defStyle, 0)
        // Indices into styleable.MultiDotView
        dotHorizontalMargin = a.getDimensionPixelSize(0, dotHorizontalMargin)
        dotVerticalMargin = a.getDimensionPixelSize(1, dotVerticalMargin)
        a.recycle()
        
        // The order here must match dotViews and dotColors, because the lists are paired by index.
        dotCards.addAll(
            arrayListOf(
                findViewById<MaterialCardView>(R.id.cvDot1),
                findViewById<MaterialCardView>(R.id.cvDot2),
                findViewById<MaterialCardView>(R.id.cvDo3),
                findViewById<MaterialCardView>(R.id.cvDot4),
                findViewById<MaterialCardView>(R.id.cvDot5),
                findViewById<MaterialCardView>(R.id.cvDot6),
                findViewById<MaterialCardView>(R.id.cvDot7),
                findViewById<MaterialCardView>(R.id.cvDot8)
            )
        )
        
        dotViews.addAll(
            arrayListOf(
                findViewById(R.id.view1),
                findViewById(R.id.view2),
                findViewById(R.id.view3),
                findViewById(R.id.view4),
                findViewById(R.id.view5),
                findViewById(R.id.view6),
                findViewById(R.id.view7),
                findViewById(R.id.view8)
            )
        )
        
        
        // Resource IDs are resolved to color ints once, so setSelectedColor and selectedColor work
        // with actual color values.
        dotColors.addAll(
            arrayListOf(
                R.color.colorDot1,
                R.color.colorDot2,
                R.color.colorDot3,
                R.color.colorDot4,
                R.color.colorDot5,
                R.color.colorDot6,
                R.color.colorDot7,
                R.color.colorDot8
            ).map { id -> ContextCompat.getColor(context, id) }.toList()
        )
        
        // Each listener captures its own i, so tapping card 3 selects index 3.
        for (i in 0..7) {
            dotCards[i].setOnClickListener { view: View ->
                onDotClicked(this, i, view)
            }
        }
    }
    
    /**
     * The selection is updated and redrawn before the listener is called, so dots.selectedColor
     * already returns the new dot's color.
     */
    private fun onDotClicked(dots: MultiDotView, index: Int, view: View) {
        dots.selectedIndex = index
        dots.refreshSelection()
        dots.colorChangedListener?.onColorChanged(dots.selectedColor, dots.selectedIndex)
    }
    
    private fun refreshSelection() {
        for (i in 0..7) {
            // Only the selected card is raised, and every other card gets zero elevation.
            dotCards[i].setCardElevation(if (selectedIndex == i) resources.getDimension(R.dimen.cardElevation) else 0.0f)
            dotCards[i].isSelected = selectedIndex == i
            dotViews[i].isSelected = selectedIndex == i
        }
    }
    
    /**
     * Returns white when nothing is selected.
     */
    val selectedColor: Int
        get() = if (selectedIndex == -1) Color.WHITE else dotColors[selectedIndex] ?: Color.WHITE
    
    /**
     * Writes the current margin properties into every card's layout params on each measure, so
     * changes to the public margins are applied on later passes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        
        for (i in 0..7) {
            val params = dotCards[i].layoutParams as GridLayout.LayoutParams
            params.setMargins(dotHorizontalMargin, dotVerticalMargin, dotHorizontalMargin, dotVerticalMargin)
            dotCards[i].layoutParams = params
        }
    }
    
    fun setColorChangedListener(listener: ColorChangedListener?) {
        colorChangedListener = listener
    }
    
    /**
     * Selects the dot with the given color.
     *
     * @param color the color
     */
    fun setSelectedColor(@ColorInt color: Int) {
        // indexOf returns -1 for a color that is not one of the eight, which clears every
        // selection. The listener is not notified.
        selectedIndex = dotColors.indexOf(color)
        refreshSelection()
    }
    
    /**
     * Receives the selected color and its index from 0 to 7.
     */
    interface ColorChangedListener {
        fun onColorChanged(color: Int, index: Int)
    }
}
