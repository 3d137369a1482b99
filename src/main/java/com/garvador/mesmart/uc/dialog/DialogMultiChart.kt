/*
 * Shows a device's temperature and humidity history as a two-line chart inside a MaterialDialog
 * that cannot be cancelled from outside. The view does not draw fetched data on its own: a date
 * chip or showDaily marks the chosen mode, builds a MultiChartLogHttp for that mode's date range
 * and hands it to the listener, and setChartData is the entry point for drawing results. Callers
 * chain withDeviceDetail, setDateModeChangedListener and setTitle, then show, and the device
 * detail must be set before any mode is loaded. Across calls the chart keeps temperature at data
 * set index 0 on the left axis and humidity at index 1 on the right.
 */
package com.garvador.mesmart.uc.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.chip.Chip
import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.model.device.log.DateMode
import com.garvador.mesmart.model.device.log.MultiChartLogHttp
import com.garvador.mesmart.model.device.log.MultiLogData
import com.garvador.mesmart.uc.widget.ChartMarkerView
import com.garvador.mesmart.utils.ChartUtils

class DialogMultiChart(context: Context) : LinearLayout(context) {
    /**
     * Receives the request built for the chosen mode along with the mode; when null, chip taps
     * only move the highlight.
     */
    private var dateModeChangedListener: ((MultiChartLogHttp, DateMode) -> Unit)? = null

    /**
     * loadData reads this with !!, so it must be assigned, directly or through withDeviceDetail,
     * before a chip is tapped or showDaily runs.
     */
    var deviceDetail: DeviceDetail? = null
    /**
     * Created by show; until then it is null and dismissDialog does nothing.
     */
    var dialog: MaterialDialog? = null

    /**
     * Pairs each chip with its mode so setSelected can highlight one chip from a mode value.
     */
    private val dateModeViews = arrayListOf<Pair<View, DateMode>>()

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_common_chart, this)
        
        findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener { onCloseClick() }
        findViewById<Chip>(R.id.chipDaily).setOnClickListener { onDailyClick() }
        findViewById<Chip>(R.id.chipWeekly).setOnClickListener { onWeeklyClick() }
        findViewById<Chip>(R.id.chipMonthly).setOnClickListener { onMonthlyClick() }
        initChart()
        // Filled after the listeners are attached, but no click can arrive during init, so the
        // list is complete before loadData first reads it.
        dateModeViews.addAll(
            arrayListOf(
                findViewById<Chip>(R.id.chipDaily) to DateMode.DAY,
                findViewById<Chip>(R.id.chipWeekly) to DateMode.WEEK,
                findViewById<Chip>(R.id.chipMonthly) to DateMode.MONTH
            )
        )
    }

    private fun initChart() {
        // One-time setup run from init covering zoom, empty-state text, legend, marker and both Y
        // axes; the X axis and the data are set later in setChartData.
        findViewById<LineChart>(R.id.chart).apply {
            setPinchZoom(true)
            setNoDataText(context.getString(R.string.data_empty))
            setNoDataTextColor(ContextCompat.getColor(context, R.color.colorText))
            setDrawGridBackground(false)
            setExtraOffsets(6f, 8f, 6f, 0f)
            description.setEnabled(false)
            setDragDecelerationFrictionCoef(0.9f)
            description = Description().apply { setText("") }
            
            // Configure legend
            legend?.apply {
                setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
                setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
                setForm(Legend.LegendForm.CIRCLE)
                setTextSize(8f)
                setTextColor(ContextCompat.getColor(context, R.color.colorText))
                setWordWrapEnabled(true)
            }
            
            // Configure left Y-axis (Temperature)
            axisLeft.setTextColor(Color.RED)
            ChartUtils.styleYAxis(context, axisLeft)
            
            // Configure right Y-axis (Humidity)
            axisRight.apply {
                // The right axis has a fixed range of 0 to 100 rather than one scaled to the data,
                // which suits percentage values.
                setAxisMaximum(100f)
                setAxisMinimum(0f)
            }
            ChartUtils.styleYAxis(context, axisRight)
            
            // Set marker view
            val marker = ChartMarkerView(context)
            // The marker gets the chart reference before it is attached so it can position itself
            // against that chart.
            marker.setChartView(this)
            setMarker(marker)
        }
    }

    private fun onCloseClick() {
        dismissDialog()
    }

    private fun onDailyClick() {
        loadData(DateMode.DAY)
    }

    private fun onWeeklyClick() {
        loadData(DateMode.WEEK)
    }

    private fun onMonthlyClick() {
        loadData(DateMode.MONTH)
    }

    /**
     * Highlights the chip first, then asks ChartUtils for the start and end of the mode's range
     * and wraps them with the device in a request; the chart itself is not touched here.
     */
    private fun loadData(dateMode: DateMode) {
        setSelected(dateMode)
        val (start, end) = ChartUtils.getDateRange(dateMode)
        val http = MultiChartLogHttp(deviceDetail!!, start, end)
        dateModeChangedListener?.invoke(http, dateMode)
    }

    private fun setSelected(dateMode: DateMode) {
        // For WEEK, only the weekly chip ends with isSelected true and the daily and monthly chips
        // are cleared.
        dateModeViews.forEach { it.first.isSelected = dateMode == it.second }
    }

    fun setDateModeChangedListener(dateModeChangedListener: ((MultiChartLogHttp, DateMode) -> Unit)?): DialogMultiChart {
        this.dateModeChangedListener = dateModeChangedListener
        return this
    }

    fun withDeviceDetail(deviceDetail: DeviceDetail): DialogMultiChart {
        this.deviceDetail = deviceDetail
        return this
    }

    fun setTitle(@StringRes res: Int): DialogMultiChart {
        findViewById<AppCompatTextView>(R.id.tvTitle).text = context.getString(res)
        return this
    }

    fun show() {
        // Passes this view instead of a layout id; with outside touch and back disabled, the close
        // icon is the only way to leave the dialog.
        dialog = MaterialDialog(context).customView(null, this, false, false, false, false)
            .cancelOnTouchOutside(false)
            .cancelable(false)
        dialog!!.show()
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun showDaily() {
        loadData(DateMode.DAY)
    }

    /**
     * X labels are looked up in allList by x value, so the entries in tempList and humList should
     * use list indices as their x.
     */
    fun setChartData(
        dateMode: DateMode,
        allList: List<MultiLogData>,
        tempList: List<Entry>,
        humList: List<Entry>,
    ) {
        // Configure X-axis
        findViewById<LineChart>(R.id.chart).xAxis.apply {
            ChartUtils.styleXAxis(context, this)
            setValueFormatter { value, axis -> formatXLabel(allList, dateMode, value, axis) }
        }
        
        // Create or update data sets
        val tempSet: LineDataSet
        val humSet: LineDataSet
        
        // On later calls the existing sets are reused by position and only their values are
        // replaced, which keeps their styling; after refreshChart the data is null and both sets
        // are built anew.
        if (findViewById<LineChart>(R.id.chart).data != null && findViewById<LineChart>(R.id.chart).data.getDataSetCount() > 0) {
            tempSet = findViewById<LineChart>(R.id.chart).data.getDataSetByIndex(0) as LineDataSet
            humSet = findViewById<LineChart>(R.id.chart).data.getDataSetByIndex(1) as LineDataSet
            tempSet.setValues(tempList)
            humSet.setValues(humList)
        } else {
            // Temperature line (left axis)
            tempSet = LineDataSet(tempList, context.getString(R.string.temp)).apply {
                setAxisDependency(YAxis.AxisDependency.LEFT)
                setColor(ContextCompat.getColor(context, R.color.colorRed))
                setMode(LineDataSet.Mode.LINEAR)
                ChartUtils.styleDataSet(context, this)
            }
            // Humidity line (right axis)
            humSet = LineDataSet(humList, context.getString(R.string.hum)).apply {
                setAxisDependency(YAxis.AxisDependency.RIGHT)
                setColor(ContextCompat.getColor(context, R.color.colorBlue))
                setMode(LineDataSet.Mode.LINEAR)
                ChartUtils.styleDataSet(context, this)
            }
        }
        
        // A fresh LineData wraps the sets in both branches, so one setData call serves both the
        // first load and later updates.
        val chartData = LineData(tempSet, humSet)
        chartData.setValueTextColor(Color.RED)
        chartData.setValueTextSize(8f)
        
        // 将数据设置到图表
        findViewById<LineChart>(R.id.chart).setData(chartData)
        // Replays a 500 ms left-to-right reveal on every update.
        findViewById<LineChart>(R.id.chart).animateX(500)
    }

    /**
     * Truncates the axis value to an index, so 2.7 shows allList[2]'s date formatted for the mode,
     * while -1 or any value at or past allList.size gives an empty label.
     */
    private fun formatXLabel(
        allList: List<MultiLogData>,
        dateMode: DateMode,
        value: Float,
        axis: AxisBase?,
    ): String {
        val index = value.toInt()
        return if (index >= 0 && index < allList.size) {
            ChartUtils.formatDate(dateMode, allList[index].date)
        } else ""
    }

    fun refreshChart() {
        // Removes the chart's data, so the next setChartData takes the branch that creates new
        // sets.
        findViewById<LineChart>(R.id.chart).clear()
    }

    /**
     * Entry subclass that carries a date string and a temperature as properties; Entry's own x and
     * y keep the defaults of its no-argument constructor.
     */
    class TempModel(val date: String, val temp: Float) : Entry()


    class HumModel(val date: String, val hum: Float) : Entry()
}
