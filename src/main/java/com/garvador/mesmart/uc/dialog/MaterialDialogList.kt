/*
 * Shows a scrolling list of strings with a title inside a MaterialDialog, using this LinearLayout
 * as the dialog's custom view. Callers chain setTitle and one of the two item setters, each of
 * which returns this, and then call show. show creates the dialog and keeps it so that dismiss can
 * close it later. A row click goes through ListAdapter to the optional selection listener, and
 * then closes the dialog if autoDismissEnabled is true.
 */
package com.garvador.mesmart.uc.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.palmwifi.mesmart_app.R
import com.garvador.mesmart.R as MesmartR

class MaterialDialogList(context: Context) : LinearLayout(context) {
    /**
     * Null until show runs, so calling dismiss before show does nothing because of the safe call.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Read on every row click, so changing it after show affects later clicks.
     */
    var autoDismissEnabled = true

    init {
        LayoutInflater.from(context).apply {
            // attachToRoot is true, so the inflated views become children of this layout, which
            // lets findViewById on this find recyclerView and tvTitle.
            inflate(R.layout.material_dialog_list, this@MaterialDialogList, true)
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun setItemsFromRes(
        @ArrayRes itemsRes: Int,
        selectionListener: ((dialogList: MaterialDialogList, index: Int, item: String) -> Unit)?
    ): MaterialDialogList {
        // Every call builds a fresh adapter and replaces any earlier one, so the last setter
        // called decides the rows.
        val recyclerView = findViewById<RecyclerView>(MesmartR.id.recyclerView)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ListAdapter(context, this@MaterialDialogList, context.resources.getStringArray(itemsRes).toMutableList(), selectionListener)
        }
        return this
    }

    fun setItemsFromList(
        itemsList: List<String>,
        selectionListener: ((dialogList: MaterialDialogList, index: Int, item: String) -> Unit)?
    ): MaterialDialogList {
        val recyclerView = findViewById<RecyclerView>(MesmartR.id.recyclerView)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ListAdapter(context, this@MaterialDialogList, itemsList.toMutableList(), selectionListener)
        }
        return this
    }

    fun show() {
        // Only the newest dialog is kept in the field, so after two show calls dismiss closes only
        // the second one.
        dialog = MaterialDialog(context).customView(view = this, noVerticalPadding = true).apply {
            show()
        }
    }

    fun setTitle(@StringRes titleRes: Int): MaterialDialogList {
        findViewById<TextView>(MesmartR.id.tvTitle).apply {
            text = this@MaterialDialogList.context.getString(titleRes)
        }
        return this
    }

    inner class ListAdapter(
        private val context: Context,
        val dialogList: MaterialDialogList,
        val items: MutableList<String>,
        private val selectionListener: ((MaterialDialogList, Int, String) -> Unit)?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ViewHolder).titleView.apply {
                text = items[position]
                setOnClickListener {
                    // The index comes from the holder's adapterPosition at click time, while the
                    // item is read with the position captured at bind time; the listener runs
                    // before any dismiss.
                    selectionListener?.invoke(dialogList, holder.adapterPosition, items[position])
                    if (dialogList.autoDismissEnabled) {
                        dialogList.dismiss()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // onBindViewHolder casts to ViewHolder, so this must keep creating that holder type.
            return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_material_dialog_list, parent, false))
        }
    }
}
