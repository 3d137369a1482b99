/*
 * Holds the title, checkbox and clickable content views of one multi-choice row. Each lookup uses
 * !!, so a layout missing any of the ids throws when the holder is built.
 */
package com.garvador.mesmart.uc.dialog

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.garvador.mesmart.R as MesmartR

class MultiChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView = itemView.findViewById<TextView>(MesmartR.id.tvItemTitle)!!
    val checkBox = itemView.findViewById<AppCompatCheckBox>(MesmartR.id.chkItem)!!
    val contentView: View = itemView.findViewById<LinearLayout>(MesmartR.id.viewItemContent)!!
}
