package com.garvador.mesmart.uc.widget

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.palmwifi.mesmart_app.R

/**
 * Marker of the log charts: the value of the tapped point.
 */
class ChartMarkerView(context: Context) : MarkerView(context, R.layout.widget_chart_marker) {

    override fun refreshContent(e: Entry, highlight: Highlight) {
        findViewById<TextView>(R.id.tvMarker).text = e.y.toString()
        super.refreshContent(e, highlight)
    }
}
