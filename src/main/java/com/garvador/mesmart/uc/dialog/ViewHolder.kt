/*
 * Holder for one plain list row; tvItemTitle is looked up once with !!, so a row layout without
 * that id throws.
 */
package com.garvador.mesmart.uc.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvador.mesmart.R as MesmartR

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView = itemView.findViewById<TextView>(MesmartR.id.tvItemTitle)!!
}
