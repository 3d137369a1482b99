/*
 * A MaterialDialog picker with two LoopView wheels that lets the user choose an hour and a minute
 * as zero-padded strings. setTime stores the listener and the picker type, then fills both wheels
 * and sets their starting positions. Scrolling a wheel updates selectedHour or selectedMinute.
 * Confirm dismisses the dialog and passes the pair to the listener, while cancel only dismisses
 * it. The wheels are filled only by setTime, so it has to run before show.
 */
package com.garvador.mesmart.uc.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.palmwifi.mesmart_app.R as AppR
import com.weigan.loopview.LoopView
import com.garvador.component.utils.DateTimeUtils
import com.garvador.mesmart.R

class DialogTimePicker(context: Context) : LinearLayout(context) {

    var dialog: MaterialDialog? = null

    private var selectionListener: ((Pair<String, String>) -> Unit)? = null

    private var selectedHour: String = ""

    private var selectedMinute: String = ""

    private var pickerType: Int = TYPE_DEFAULT

    init {
        LayoutInflater.from(context).inflate(AppR.layout.dialog_timepicker, this)
        findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
            dismissDialog()
        }
        findViewById<AppCompatButton>(R.id.btnConfirm).setOnClickListener {
            dismissDialog()
            // The dialog is dismissed before the listener is invoked. The listener receives hour
            // first and minute second, for example "07" to "30".
            selectionListener?.invoke(selectedHour to selectedMinute)
        }
    }

    /**
     * Builds 24 entries ("00" to "23") for hours and 60 entries ("00" to "59") for minutes; a
     * single digit such as 5 becomes "05".
     */
    private fun buildValues(isHours: Boolean): List<String> {
        val max = if (isHours) 24 else 60
        return mutableListOf<String>().apply {
            (0 until max).forEach { index ->
                add(if (index.toString().length == 1) "0${index}" else index.toString())
            }
        }
    }


    /**
     * The position is an index into the same list that was given to the wheel.
     */
    private fun onHourSelected(hourValues: List<String>, position: Int) {
        selectedHour = hourValues[position]
    }


    private fun onMinuteSelected(minuteValues: List<String>, position: Int) {
        selectedMinute = minuteValues[position]
    }

    private fun setTimePicker(initialSelection: Pair<String, String>) {

        selectedHour = initialSelection.first
        selectedMinute = initialSelection.second

        // Fall back to the current time when no initial selection is given
        if (selectedHour.isBlank() || selectedMinute.isBlank()) {

            // The first two characters of the current time string are taken as the hour, and the
            // next two as the minute.
            val nowDateTime = DateTimeUtils.currentTime()

            val hour = nowDateTime.substring(0, 2)

            val minute = nowDateTime.substring(2, 4)

            selectedHour = hour

            selectedMinute = minute
        }

        // When pickerType is anything other than TYPE_DEFAULT, the hour wheel gets the 60-entry
        // list instead.
        val hourValues = buildValues(TYPE_DEFAULT == pickerType)

        findViewById<LoopView>(R.id.loopView1).apply {
            setTextSize(16f)
            setItemsVisibleCount(7)
            setDividerColor(android.R.color.white)
            setNotLoop()
            setItems(hourValues)
            // indexOf returns -1 unless selectedHour exactly matches an entry, so "7" finds
            // nothing while "07" finds index 7.
            setInitPosition(hourValues.indexOf(selectedHour))
            setListener {
                onHourSelected(hourValues, it)
            }
        }

        val minuteValues = buildValues(false)

        findViewById<LoopView>(R.id.loopView2).apply {
            setTextSize(16f)
            setItemsVisibleCount(7)
            setDividerColor(android.R.color.white)
            setNotLoop()
            setItems(minuteValues)
            setInitPosition(minuteValues.indexOf(selectedMinute))
            setListener {
                onMinuteSelected(minuteValues, it)
            }
        }
    }

    fun setTitle(@StringRes res: Int) = apply {
        findViewById<TextView>(R.id.tvTitle).text = context.getString(res)
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Neither back nor an outside touch closes the dialog; only the two buttons do.
     */
    fun show() {
        dialog = MaterialDialog(context).customView(
            view = this,
            scrollable = false,
            noVerticalPadding = true,
            horizontalPadding = false,
            dialogWrapContent = false
        ).apply {
            cancelOnTouchOutside(false)
            cancelable(false)
            show()
        }
    }

    /**
     * The default values "00" to "00" are not blank, so the current-time fallback applies only
     * when a caller passes a blank string.
     */
    fun setTime(
        initialSelection: Pair<String, String> = "00" to "00",
        typeDefault: Int = TYPE_DEFAULT,
        selection: ((Pair<String, String>) -> Unit)? = null,
    ) = apply {

        selectionListener = selection

        pickerType = typeDefault

        setTimePicker(initialSelection)
    }

    companion object {

        /**
         * This is the only type value the code compares against.
         */
        const val TYPE_DEFAULT = 1
    }
}
