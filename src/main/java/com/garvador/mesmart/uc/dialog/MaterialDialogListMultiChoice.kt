/*
 * Shows a titled list of checkable rows with cancel and confirm buttons inside a MaterialDialog,
 * using this layout as the custom view. setItems must run before confirm can report anything: it
 * stores the listener and creates the MultiChoiceAdapter, which owns the selection. Tapping a row
 * toggles its index and refreshes only the rows whose checked state changed. Confirm closes the
 * dialog and then passes the selected indices and their strings to the listener, while cancel only
 * closes it.
 */
package com.garvador.mesmart.uc.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.palmwifi.mesmart_app.R
import com.garvador.mesmart.R as MesmartR

class MaterialDialogListMultiChoice(context: Context) : LinearLayout(context) {
    private var dialog: MaterialDialog? = null
    /**
     * Kept here so the confirm button can read the selection; it stays null until setItems runs.
     */
    private var adapter: MultiChoiceAdapter? = null
    private var selectionListener: ((dialogList: MaterialDialogListMultiChoice, selection: IntArray, items: List<String>) -> Unit)? = null

    init {
        LayoutInflater.from(context).apply {
            inflate(R.layout.material_dialog_list_multichoice, this@MaterialDialogListMultiChoice, true)
        }
        findViewById<AppCompatButton>(MesmartR.id.btnCancel).setOnClickListener {
            dismiss()
        }
        findViewById<AppCompatButton>(MesmartR.id.btnConfirm).setOnClickListener {
            // The dialog closes before the listener runs; if setItems was never called, adapter is
            // null and no listener fires.
            dismiss()
            adapter?.apply {
                selectionListener?.invoke(this@MaterialDialogListMultiChoice, getSelectedIndices(), getSelectedItems())
            }
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun setItems(
        @ArrayRes itemsRes: Int,
        initialSelection: IntArray,
        selectionListener: ((dialogList: MaterialDialogListMultiChoice, selection: IntArray, items: List<String>) -> Unit)?
    ): MaterialDialogListMultiChoice {
        this.selectionListener = selectionListener

        val recyclerView = findViewById<RecyclerView>(MesmartR.id.recyclerView)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, the name adapter refers to the RecyclerView's property, so also stores
            // the same instance in the outer field as well.
            adapter = MultiChoiceAdapter(context, resources.getStringArray(itemsRes).toMutableList(), initialSelection).also { this@MaterialDialogListMultiChoice.adapter = it }
        }
        return this
    }

    fun show() {
        dialog = MaterialDialog(context).customView(view = this, noVerticalPadding = true).apply {
            show()
        }
    }

    fun setTitle(@StringRes titleRes: Int): MaterialDialogListMultiChoice {
        findViewById<TextView>(MesmartR.id.tvTitle).apply {
            text = this@MaterialDialogListMultiChoice.context.getString(titleRes)
        }
        return this
    }

    inner class MultiChoiceAdapter(
        private val context: Context,
        val items: MutableList<String>,
        initialSelection: IntArray
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Indices are kept in the order they were toggled on, and the initialSelection array is
         * held by reference without being copied.
         */
        private var selectedIndices: IntArray = initialSelection

        private fun toggleSelection(index: Int) {
            // Example: with selection [0, 2], tapping row 1 gives [0, 2, 1] and tapping row 2
            // gives [0].
            val items = selectedIndices.toMutableList()
            if (items.contains(index)) {
                items.remove(index)
            } else {
                items.add(index)
            }
            setSelectedIndices(items.toIntArray())
        }

        fun getSelectedIndices(): IntArray = selectedIndices

        /**
         * Strings come back in selectedIndices order, so [2, 0] yields item 2 then item 0; an
         * index at or above items.size throws IndexOutOfBoundsException.
         */
        fun getSelectedItems(): List<String> {
            val list = mutableListOf<String>()
            selectedIndices.forEach {
                list.add(items[it])
            }
            return list
        }

        override fun getItemCount(): Int {
            return items.size
        }

        //更新选中的索引，并刷新选中状态发生变化的条目
        fun setSelectedIndices(value: IntArray) {
            // A snapshot of the old selection is needed to compare against after the field is
            // replaced.
            val prevus = selectedIndices.toTypedArray()
            selectedIndices = value
            // Example: old [0, 2] and new [0, 2, 1] notify only row 1, because rows 0 and 2 are in
            // both arrays.
            prevus.forEach {
                if (!selectedIndices.contains(it)) {
                    notifyItemChanged(it)
                }
            }
            selectedIndices.forEach {
                if (!prevus.contains(it)) {
                    notifyItemChanged(it)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as MultiChoiceViewHolder
            vh.checkBox.apply {
                // The checked state is taken from selectedIndices rather than kept in the recycled
                // checkbox, so a reused row always shows its own state.
                isChecked = selectedIndices.contains(position)
            }
            vh.titleView.apply {
                text = items[position]
            }
            vh.contentView.apply {
                setOnClickListener {
                    // Toggles the position captured when the row was bound.
                    toggleSelection(position)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The row layout must contain the three ids that MultiChoiceViewHolder looks up with
            // !!.
            return MultiChoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_material_dialog_list_multichoice, parent, false))
        }
    }
}
