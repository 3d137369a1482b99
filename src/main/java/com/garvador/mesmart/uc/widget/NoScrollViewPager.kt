/*
 * A ViewPager whose swipe paging stays off until setScroll(true). While it is off, touches are not
 * intercepted from children, and the pager's own handling is skipped.
 */
package com.garvador.mesmart.uc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 不可滑动的ViewPager
 */
class NoScrollViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var scrollEnabled = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (scrollEnabled) super.onInterceptTouchEvent(ev) else false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // While disabled, returning true consumes the event without paging.
        return if (scrollEnabled) super.onTouchEvent(ev) else true
    }

    fun setScroll(scroll: Boolean) {
        scrollEnabled = scroll
    }

}
