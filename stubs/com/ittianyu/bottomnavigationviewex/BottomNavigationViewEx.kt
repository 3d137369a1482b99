/*
 * Stands in for BottomNavigationViewEx (com.ittianyu:bottomnavigationviewex, not served by any Maven
 * repository): a material BottomNavigationView with the label setters and the view pager link that
 * MainActivity calls.
 */
package com.ittianyu.bottomnavigationviewex

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavigationViewEx(context: Context, attrs: AttributeSet? = null) : BottomNavigationView(context, attrs) {

    /** Each item's (small, large) label: the large one shows while the item is selected. */
    private fun labels(): List<Pair<TextView, TextView>> {
        val menuView = getChildAt(0) as ViewGroup
        return (0 until menuView.childCount).map { menuView.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.navigation_bar_item_small_label_view) to
                it.findViewById<TextView>(R.id.navigation_bar_item_large_label_view)
        }
    }

    /** Without the animation a selected item's label keeps the unselected size. */
    fun enableAnimation(enable: Boolean) {
        // Passing true does nothing here, so large labels shrunk by an earlier false stay shrunk;
        // the library restores them.
        if (!enable) labels().forEach { (small, large) -> large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.textSize) }
    }

    /** Sets every label, selected or not, to the size in sp. */
    fun setTextSize(sp: Float) {
        labels().forEach { (small, large) ->
            small.textSize = sp
            large.textSize = sp
        }
    }

    /** Selecting an item shows the page of the same position, and turning a page selects its item. */
    fun setupWithViewPager(viewPager: ViewPager) {
        setOnItemSelectedListener { item ->
            viewPager.currentItem = (0 until menu.size()).first { menu.getItem(it) == item }
            true
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectedItemId = menu.getItem(position).itemId
            }
        })
    }
}
