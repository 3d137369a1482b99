/*
 * Shows every item of a list with one data-binding layout, reading the items and the click,
 * long-click and bind callbacks from an ItemStore. setup must run before the RecyclerView creates
 * or binds any holder, because the layout config and layout-manager helper it supplies are only
 * set there. On each bind the item root's height is first raised to a width-derived minimum, then
 * the item is set on the binding and the store's callbacks are attached. Every mutation method
 * changes the store's list directly and then calls notifyDataSetChanged, so the whole list is
 * rebound each time.
 */
package com.garvador.mesmart.binding.recyclerview.sgl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garvador.component.ext.bindListChanged
import com.garvador.component.ext.ifBothNotNull
import com.garvador.component.utils.DisplayUtils
import com.garvador.mesmart.binding.recyclerview.ItemStore
import com.garvador.mesmart.binding.recyclerview.ItemViewConfig
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.ViewHolder

open class SglItemAdapter<T> : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Single owner of the item list: getItemCount, binding and every mutation method read or
     * change itemStore.items().
     */
    val itemStore = ItemStore<T>()

    // The item store under the names the view models reach it by.
    val itemHelper get() = itemStore
    fun events() = itemStore
    fun listeners() = itemStore
    fun delegate() = itemStore
    fun binder() = itemStore
    fun getData() = itemStore
    /**
     * Both lateinit fields are set only in setup, so creating or binding a holder before setup
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var subView: ItemViewConfig
    private lateinit var layoutManagerHelper: LayoutManagerHelper


    override fun getItemCount(): Int {
        return itemStore.items().size
    }

    open fun setup(subView: ItemViewConfig, layoutManagerHelper: LayoutManagerHelper) {
        this.subView = subView
        this.layoutManagerHelper = layoutManagerHelper
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val layoutParams = binding.root.layoutParams

        adjustLayoutParams(layoutParams)

        // executePendingBindings applies the new item at once, so the view is measured with this
        // item's values rather than with those of the holder's previous item.
        binding.setVariable(subView.variableId(), itemStore.items()[position])
        binding.executePendingBindings()

        bindItemListeners(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, subView.layoutRes(), parent, false)
        return ViewHolder(binding, viewType)
    }

    /**
     * The listeners read adapterPosition when they fire, not when they are attached, so a recycled
     * or moved holder reports its current position. bindListener is invoked on every bind with the
     * root, the whole list and that position.
     */
    private fun bindItemListeners(holder: ViewHolder) {
        holder.binding.root.setOnClickListener { view ->
            handleItemClick(holder, view)
        }
        holder.binding.root.setOnLongClickListener { view ->
            handleItemLongClick(holder, view)
        }
        itemStore.bindListener()?.invoke(holder.binding.root, itemStore.items(), holder.adapterPosition)
    }

    private fun handleItemClick(holder: ViewHolder, view: View) {
        itemStore.clickListener()?.invoke(holder.binding.root, itemStore.items(), holder.adapterPosition)
    }

    private fun handleItemLongClick(holder: ViewHolder, view: View): Boolean {
        itemStore.longClickListener()?.invoke(holder.binding.root, itemStore.items(), holder.adapterPosition)
        // The long press is consumed only when a long-click listener handled it, so the normal click
        // does not also fire on release.
        return itemStore.longClickListener() != null
    }

    //子布局的高度只能大于占位高度，不能小于
    private fun adjustLayoutParams(oldLayoutParams: ViewGroup.LayoutParams) {
        // Example: screen width 1080, spacing 10, spanCount 2 gives width 1080 - 10*3 = 1050, then
        // 1050 / 2 = 525 per column, and with ratio 1.5 autoHeight is 350. The height is only ever
        // raised, so a taller layout keeps its own height, and negative size constants such as
        // WRAP_CONTENT are replaced by any positive autoHeight.
        val spanRatio = layoutManagerHelper.spanRatio()
        ifBothNotNull(spanRatio, layoutManagerHelper.itemDecoration()) { ratio, decoration ->
            val width = DisplayUtils.instance.getScreenWidth() - decoration.spacing() * (decoration.spanCount() + 1)
            val autoHeight = (width / decoration.spanCount() / ratio).toInt()
            if (autoHeight > oldLayoutParams.height) {
                oldLayoutParams.height = autoHeight
            }
        }
    }


    open fun addItem(data: T) {
        itemStore.items().add(data)
        notifyDataSetChanged()
    }


    open fun addItems(data: List<T>) {
        itemStore.items().addAll(data)
        notifyDataSetChanged()

    }


    open fun clearItems() {
        itemStore.items().clear()
        notifyDataSetChanged()
    }


    open fun isEmpty(): Boolean {
        return itemStore.items().isEmpty()
    }




    /**
     * Only forwards list-change callbacks to listener. It does not call any notify method itself.
     */
    open fun observeDataChanges(listener: (ObservableList<T>) -> Unit) {
        itemStore.items().bindListChanged() {
            listener(it)
        }
    }

    open fun removeAt(position: Int) {
        itemStore.items().removeAt(position)
        notifyDataSetChanged()
    }


    /**
     * Removes the first equal element. If nothing matches, the list is unchanged but the adapter
     * is still notified.
     */
    open fun removeItem(data: T) {
        itemStore.items().remove(data)
        notifyDataSetChanged()
    }


    /**
     * Removing and then inserting at the same index keeps the size and the other positions
     * unchanged. An out-of-range position fails in removeAt before anything is added.
     */
    open fun replaceItem(data: T, position: Int) {
        itemStore.items().removeAt(position)
        itemStore.items().add(position, data)
        notifyDataSetChanged()
    }


    /**
     * Both changes are made first and then reported once, so the view never sees the cleared state
     * on its own.
     */
    open fun setItems(data: List<T>) {
        itemStore.items().clear()
        itemStore.items().addAll(data)
        notifyDataSetChanged()
    }

    open fun replaceItems(data: List<T>) = setItems(data)
}
