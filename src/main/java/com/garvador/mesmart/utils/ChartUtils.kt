/*
 * Formats times and date ranges for the log charts and gives MPAndroidChart line data sets and
 * axes a shared look. formatDate turns a full timestamp into the axis label for a DateMode, and
 * getDateRange gives the start and end dates of a query window that ends today. The three style
 * functions change the passed chart objects in place, taking their colours from the colorText
 * resource.
 */
package com.garvador.mesmart.utils

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineDataSet
import com.palmwifi.mesmart_app.R
import com.garvador.mesmart.model.device.log.DateMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 图表通用工具类
 */
object ChartUtils {
    /**
     * The input must be in yyyy-MM-dd HH:mm:ss form, otherwise parse throws ParseException. For
     * example, a timestamp ending 14:30:00 in DAY mode gives 14:30, while WEEK and MONTH show
     * month and day.
     */
    fun formatDate(mode: DateMode, time: String): String {
        val calendar = Calendar.getInstance().apply {
            this.time =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time)
        }
        val dateFormat = when (mode) {
            DateMode.DAY -> SimpleDateFormat("HH:mm", Locale.getDefault())
            DateMode.WEEK -> SimpleDateFormat("MM-dd", Locale.getDefault())
            DateMode.MONTH -> SimpleDateFormat("MM-dd", Locale.getDefault())
            DateMode.YEAR -> SimpleDateFormat("yyy-MM", Locale.getDefault())
        }
        return dateFormat.format(calendar.time)
    }

    /**
     * Both ends use yyyy-MM-dd and the end is always today; the calendar is then moved back by the
     * mode's span before the start is formatted, so WEEK goes back seven days and YEAR one year,
     * while DAY subtracts zero and returns today for both.
     */
    fun getDateRange(dateMode: DateMode): Pair<String, String> {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val endTime = dateFormat.format(calendar.time)

        when (dateMode) {
            DateMode.DAY -> calendar.add(Calendar.DAY_OF_MONTH, -0)
            DateMode.WEEK -> calendar.add(Calendar.WEEK_OF_MONTH, -1)
            DateMode.MONTH -> calendar.add(Calendar.MONTH, -1)
            DateMode.YEAR -> calendar.add(Calendar.YEAR, -1)
        }
        val startTime = dateFormat.format(calendar.time)
        return startTime to endTime
    }

    fun styleDataSet(context: Context, lineDataSet: LineDataSet) {//图表曲线样式配置
        with(lineDataSet) {
            setLineWidth(1.5f)
            setFillAlpha(65)
            setDrawValues(false)
            setDrawCircles(false)
            setDrawVerticalHighlightIndicator(false)
            setDrawHorizontalHighlightIndicator(false)
            setHighLightColor(ContextCompat.getColor(context, R.color.colorText))
            // The circle colour copies the colour already set on the data set, so the line colour
            // has to be set before this call for the two to match.
            setCircleColor(lineDataSet.getColor())
            setCircleRadius(2f)
        }
    }

    fun styleXAxis(context: Context, xAxis: XAxis) {
        with(xAxis) {
            setTextSize(8f)
            setAxisLineWidth(1f)
            setAxisLineColor(ContextCompat.getColor(context, R.color.colorText))
            setTextColor(ContextCompat.getColor(context, R.color.colorText))
            setPosition(XAxis.XAxisPosition.BOTTOM)
            setDrawGridLines(false)
            setDrawAxisLine(true)
            setAvoidFirstLastClipping(false)
            setLabelRotationAngle(0f)
            setDrawLabels(true)
        }
    }

    fun styleYAxis(context: Context, yAxis: YAxis) {
        with(yAxis) {
            setTextSize(8f)
            setAxisLineWidth(1f)
            setAxisLineColor(ContextCompat.getColor(context, R.color.colorText))
            setTextColor(ContextCompat.getColor(context, R.color.colorText))
            setDrawGridLines(false)
            setDrawAxisLine(true)
            setDrawGridLines(false)
            setDrawZeroLine(false)
            setGranularityEnabled(false)
            setDrawLabels(true)
        }
    }
}
