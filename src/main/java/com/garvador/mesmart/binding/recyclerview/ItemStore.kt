package com.garvador.mesmart.binding.recyclerview

import android.view.View
import androidx.databinding.ObservableArrayList

open class ItemStore<T> {
    /**
     * 集合数据
     */
    val items = ObservableArrayList<T>()

    /**
     * 视图点击事件(View为触发点击事件的视图)
     */
    var viewClickListener: ((View) -> Unit)? = null
        private set

    /**
     * 条目点击事件(单个View点击)
     */
    var itemClickListener: ((View, List<T>, Int) -> Unit)? = null
        private set

    var bindListener: ((View, List<T>, Int) -> Unit)? = null
        private set

    /**
     * 长按事件(主要针对单个View长按)
     */
    var itemLongClickListener: ((View, List<T>, Int) -> Unit)? = null
        private set

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setOnItemClickListener(listener: (View, List<T>, Int) -> Unit) {
        itemClickListener = listener
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun setOnItemLongClickListener(listener: (View, List<T>, Int) -> Unit) {
        itemLongClickListener = listener
    }

    fun setOnItemClick(listener: (View, List<T>, Int) -> Unit) = setOnItemClickListener(listener)

    /**
     * Runs on every bind of a row, with the row's view, e.g. to wire its child views.
     */
    fun setOnItemBind(listener: (View, List<T>, Int) -> Unit) {
        bindListener = listener
    }

    // The members in the form the adapter and the view models call them.
    fun items() = items
    fun getList() = items
    fun bindListener() = bindListener
    fun clickListener() = itemClickListener
    fun longClickListener() = itemLongClickListener

}
