/*
 * A LinearLayout, shown inside a MaterialDialog, draws temperature log entries as one filled red
 * line on a LineChart, with three chips choosing a day, week or month range. Tapping a chip, or
 * calling selectDaily, marks that chip selected and turns the mode into a date range through
 * ChartUtils. It then builds a ThermChartLogHttp from the bound deviceDetail and groupId and hands
 * it to the registered listener. updateChart draws whatever entries it is given and labels the x
 * axis from the matching log list. bindDetail must run before any range is selected, because
 * deviceDetail is lateinit.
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
import com.palmwifi.mesmart_app.R as AppR
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.R
import com.garvador.mesmart.model.device.log.DateMode
import com.garvador.mesmart.model.device.therm.ThermChartLogHttp
import com.garvador.mesmart.model.device.therm.ThermLogData
import com.garvador.mesmart.uc.widget.ChartMarkerView
import com.garvador.mesmart.utils.ChartUtils

class DialogThermChart(context: Context) : LinearLayout(context) {

    /**
     * Set through bindDetail; reading it in selectDateMode before then throws, since the property
     * is lateinit.
     */
    lateinit var deviceDetail: DeviceDetail

    /**
     * Stays -1 until bindDetail supplies a group, and is passed unchanged into every
     * ThermChartLogHttp.
     */
    var groupId: Int = -1

    /**
     * Receives the request built for the chosen range together with its mode; while it is null,
     * chip taps only change the selection.
     */
    private var dateModeChangedListener: ((ThermChartLogHttp, DateMode) -> Unit)? = null

    var dialog: MaterialDialog? = null

    /**
     * Pairs each chip view with its mode so that setSelected can update every chip's selected
     * state in one pass.
     */
    private val chipDateModes = arrayListOf<Pair<View, DateMode>>()

    init {
        LayoutInflater.from(context).inflate(AppR.layout.dialog_common_chart, this)
        findViewById<AppCompatImageView>(R.id.imgClose).setOnClickListener { dismissDialog() }
        findViewById<Chip>(R.id.chipDaily).setOnClickListener { selectDateMode(DateMode.DAY) }
        findViewById<Chip>(R.id.chipWeekly).setOnClickListener { selectDateMode(DateMode.WEEK) }
        findViewById<Chip>(R.id.chipMonthly).setOnClickListener { selectDateMode(DateMode.MONTH) }
        setupChart()
        chipDateModes.addAll(
            arrayListOf(
                findViewById<Chip>(R.id.chipDaily) to DateMode.DAY,
                findViewById<Chip>(R.id.chipWeekly) to DateMode.WEEK,
                findViewById<Chip>(R.id.chipMonthly) to DateMode.MONTH
            )
        )
    }

    /**
     * Returns this, so it can be chained with setTitle and bindDetail.
     */
    fun setDateModeChangedListener(dateModeChangedListener: ((ThermChartLogHttp, DateMode) -> Unit)?) = apply {
        this.dateModeChangedListener = dateModeChangedListener
    }

    private fun setupChart() {
        findViewById<LineChart>(R.id.chart).apply {

            setPinchZoom(true)

            setNoDataText(context.getString(AppR.string.data_empty))

            setNoDataTextColor(ContextCompat.getColor(context, AppR.color.colorText))

            setDrawGridBackground(false)

            setExtraOffsets(6f, 8f, 6f, 0f)

            description.setEnabled(false)

            // The coefficient must lie in the range 0 to just under 1, and higher values slow the
            // fling down more gradually, so 0.9 keeps drag momentum going for a long time.
            setDragDecelerationFrictionCoef(0.9f)

            description = Description().apply {
                setText("")
            }

            legend?.apply {
                setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
                setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER)
                setForm(Legend.LegendForm.CIRCLE)
                setTextSize(8f)
                setTextColor(ContextCompat.getColor(context, AppR.color.colorText))
                setWordWrapEnabled(true)
            }

            axisLeft.apply {

                // Set before styleYAxis runs, so any text color that helper applies replaces this
                // red.
                setTextColor(Color.RED)

                ChartUtils.styleYAxis(this@DialogThermChart.context, this)
            }

            axisRight.apply {
                // Only the left axis is drawn, and updateChart binds its data set to that axis.
                setEnabled(false)
            }

            // The marker appears when a value is highlighted; setChartView gives it the chart so
            // it can keep itself inside the chart bounds.
            val marker = ChartMarkerView(this@DialogThermChart.context)

            marker.setChartView(this)

            this.marker = marker
        }
    }

    private fun selectDateMode(dateMode: DateMode) {

        setSelected(dateMode)

        // The range for the mode comes back as a pair and is split into its start and end.
        val (dateStart, dateEnd) = ChartUtils.getDateRange(dateMode)

        val chartLogHttp = ThermChartLogHttp(deviceDetail, groupId, dateStart, dateEnd)

        dateModeChangedListener?.invoke(chartLogHttp, dateMode)
    }

    private fun setSelected(dateMode: DateMode) {
        chipDateModes.forEach {
            // The modes are distinct, so exactly one chip ends up selected and the other two are
            // cleared.
            it.first.isSelected = dateMode == it.second
        }
    }

    /**
     * X values are used as indices into allList. For example, 2.7 truncates to index 2, while -1
     * or a value equal to the list size yields an empty label, so ticks that fall outside the data
     * stay blank.
     */
    private fun formatXLabel(allList: List<ThermLogData>, dateMode: DateMode, value: Float, axis: AxisBase): String {
        val index = value.toInt()
        return if (index < 0 || index >= allList.size) {
            ""
        } else ChartUtils.formatDate(dateMode, allList[index].date)
    }

    fun setTitle(@StringRes res: Int) = apply {
        findViewById<AppCompatTextView>(R.id.tvTitle).text = context.getString(res)
    }


    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun bindDetail(deviceDetail: DeviceDetail, groupId: Int) = apply {
        this.deviceDetail = deviceDetail
        this.groupId = groupId
    }

    /**
     * Each call builds a new MaterialDialog. Neither back nor an outside touch closes it, so only
     * imgClose or dismissDialog can dismiss it.
     */
    fun showDialog() {
        dialog = MaterialDialog(context).customView(
            view = this,
            scrollable = false,
            noVerticalPadding = false,
            horizontalPadding = false,
            dialogWrapContent = false
        ).apply {
            cancelOnTouchOutside(false)
            cancelable(false)
            show()
        }
    }

    /**
     * Takes the same path as tapping the daily chip, so the listener fires at once with a day
     * range; bindDetail must already have run.
     */
    fun selectDaily() {
        selectDateMode(DateMode.DAY)
    }

    fun clearChart() {
        findViewById<LineChart>(R.id.chart).clear()
    }

    /**
     * The x value of each entry in bodyTempList is read as an index into allList to build its
     * label. The formatter is replaced on every call, so it always uses the latest list and mode.
     */
    fun updateChart(dateMode: DateMode, allList: List<ThermLogData>, bodyTempList: List<Entry>) {
        val bodyTemps: LineDataSet

        findViewById<LineChart>(R.id.chart).xAxis.apply {
            ChartUtils.styleXAxis(context, this)
            setValueFormatter { value, axis ->
                formatXLabel(allList, dateMode, value, axis)
            }
        }

        // Reuse the existing data set when the chart already holds data
        if (findViewById<LineChart>(R.id.chart).data != null && (findViewById<LineChart>(R.id.chart).data as LineData).getDataSetCount() > 0) {

            // Index 0 is the only data set this view ever creates.
            bodyTemps = (findViewById<LineChart>(R.id.chart).data as LineData).getDataSetByIndex(0) as LineDataSet

            // Replacing only the values keeps the styling that was applied when the set was first
            // built.
            bodyTemps.setValues(bodyTempList)

        } else {

            // On the first draw, or after clearChart, a styled set is created and bound to the
            // left axis.
            bodyTemps = LineDataSet(bodyTempList, context.getString(AppR.string.temp)).apply {

                setAxisDependency(YAxis.AxisDependency.LEFT)

                setColor(ContextCompat.getColor(context, AppR.color.colorRed))

                setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)

                setDrawFilled(true)

                setFillColor(ContextCompat.getColor(context, AppR.color.colorRed))

                // An alpha of 104 out of 255 gives a fill of about 41 percent opacity.
                setFillAlpha(104)

                ChartUtils.styleDataSet(context, this)
            }

        }

        findViewById<LineChart>(R.id.chart).apply {

            // A new LineData wraps the set on every call, so the value text color and size are
            // applied again each time.
            val data = LineData(bodyTemps).apply {
                setValueTextColor(Color.RED)
                setValueTextSize(8f)
            }

            setData(data)

            // Every update replays a 500 ms animation along the x axis.
            animateX(500)
        }
    }
}
