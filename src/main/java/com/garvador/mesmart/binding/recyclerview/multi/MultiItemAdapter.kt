/*
 * Keeps one ordered list of rows for a RecyclerView and maps each row's itemType to one of two row
 * configs. Callers run setup() once, then change the list through replaceItems, addItems or
 * insertItems; RecyclerView reads the count and types, inflates a data-binding row per type and
 * binds each item into it.
 */
package com.garvador.mesmart.binding.recyclerview.multi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garvador.mesmart.binding.recyclerview.ItemViewConfig
import com.garvador.mesmart.binding.recyclerview.ViewHolder

/**
 * Adapter of a list of title rows [R] and sub rows [T]: title items (itemType 1) inflate the title
 * layout, every other item the sub layout. setup() must run before the first bind or create.
 */
class MultiItemAdapter<R, T> : RecyclerView.Adapter<ViewHolder>() {

    private val items = ArrayList<MultiTypeItem>()
    private lateinit var titleView: ItemViewConfig
    private lateinit var subView: ItemViewConfig

    val hasItems: Boolean
        get() = items.isNotEmpty()

    fun setup(titleView: ItemViewConfig, subView: ItemViewConfig) {
        this.titleView = titleView
        this.subView = subView
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Only type 1 picks the title config, so a header row (type 0) and a sub row (type 2) both
        // inflate the sub layout.
        val config = if (TYPE_TITLE == viewType) titleView else subView
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), config.layoutId, parent, false)
        return ViewHolder(binding, viewType)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val config = if (TYPE_TITLE == items[position].itemType) titleView else subView
        holder.binding.setVariable(config.variableId, items[position])
        holder.binding.executePendingBindings()
    }

    /**
     * The casts are unchecked under erasure, so a row that isn't R or T fails where the result is
     * used, not here; the sub lookups also match header rows.
     */
    @Suppress("UNCHECKED_CAST")
    fun firstTitle() = items.firstOrNull { TYPE_TITLE == it.itemType } as R?

    @Suppress("UNCHECKED_CAST")
    fun lastTitle() = items.lastOrNull { TYPE_TITLE == it.itemType } as R?

    @Suppress("UNCHECKED_CAST")
    fun firstSub() = items.firstOrNull { TYPE_TITLE != it.itemType } as T?

    @Suppress("UNCHECKED_CAST")
    fun lastSub() = items.lastOrNull { TYPE_TITLE != it.itemType } as T?

    fun replaceItems(items: List<MultiTypeItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addItems(items: List<MultiTypeItem>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun insertItems(items: List<MultiTypeItem>, index: Int) {
        // Throws IndexOutOfBoundsException unless 0 <= index <= size. Inserting 2 rows at 1 into 3
        // rows reports positions 1 and 2 as new, and the old rows there move to 3 and 4.
        this.items.addAll(index, items)
        notifyItemRangeInserted(index, items.size)
    }

    companion object {
        const val TYPE_TITLE = 1
    }
}
