/*
 * Lets the user pick a direction and a temperature or humidity threshold on two wheel pickers
 * inside a MaterialDialog, and reports the pair on confirm. setup must run before show, because it
 * stores the listener and type and fills both wheels, which also seeds the default selection. The
 * value wheel lists numbers with a unit suffix. The stored selection drops that unit, and
 * temperatures are converted to whole Celsius, so the listener gets the direction text and a plain
 * number string. Cancel only closes the dialog.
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
import com.palmwifi.mesmart_app.R
import com.weigan.loopview.LoopView
import com.garvador.mesmart.utils.DeviceUtils

class DialogTempHum(context: Context) : LinearLayout(context) {

    /**
     * Called with (direction, value) after the dialog is dismissed; when null, confirm only closes
     * the dialog.
     */
    private var selectionListener: ((Pair<String, String>) -> Unit)? = null
    var dialog: MaterialDialog? = null
    /**
     * Decides both what the value wheel lists and how a picked item is parsed; replaced by setup.
     */
    private var type = TempHumType.TYPE_TEMP

    /**
     * Stays an empty string until setupLoopViews runs, and that empty value is what confirm
     * reports if setup was skipped.
     */
    private var selectedDirection: String = ""
    private var selectedValue: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_timepicker, this)
        
        findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener { onCancelClick() }
        findViewById<AppCompatButton>(R.id.btnConfirm).setOnClickListener { onConfirmClick() }
    }

    private fun onCancelClick() {
        dismissDialog()
    }

    /**
     * The pair is built after dismissing, and dismissing does not touch the fields, so it still
     * holds the last wheel positions.
     */
    private fun onConfirmClick() {
        dismissDialog()
        val result = Pair(selectedDirection, selectedValue)
        selectionListener?.invoke(result)
    }

    /**
     * Splits the item on the unit string, which is used as a regex pattern, and keeps the first
     * piece; "25" followed by the unit yields "25", which becomes 25.0 and then goes through
     * DeviceUtils.toCelsiusInt, so the result is in Celsius whichever unit the wheel shows.
     */
    private fun parseTemperature(tempWithUnit: String): String {
        val unit = DeviceUtils.getTemperatureUnit()
        
        val resultStr = tempWithUnit.split(unit.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        
        // Parse the number and convert to Celsius
        val tempValue = resultStr.toDouble()
        val celsiusValue = DeviceUtils.toCelsiusInt(tempValue)
        return celsiusValue.toString()
    }

    private fun parseHumidity(humWithUnit: String): String {
        val unit = DeviceUtils.getPercentUnit()
        
        // Same split as for temperature but with no conversion, so "40" followed by the percent
        // unit yields "40".
        return humWithUnit.split(unit.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
    }

    private fun parseValue(valueWithUnit: String): String {
        return when (type) {
            TempHumType.TYPE_TEMP -> parseTemperature(valueWithUnit)
            TempHumType.TYPE_HUM -> parseHumidity(valueWithUnit)
        }
    }

    private fun getHumList(): MutableList<String> {
        val humList = mutableListOf<String>()
        val unit = DeviceUtils.getPercentUnit()
        // Builds 100 items from 0 through 99; the default at index 50 is 50.
        for (i in 0..99) {
            humList.add("$i$unit")
        }
        return humList
    }

    private fun getTempList(): MutableList<String> {
        val tempList = mutableListOf<String>()
        val temp = if (DeviceUtils.isFahrenheit()) {
            -4
        } else {
            -20
        }
        val unit = DeviceUtils.getTemperatureUnit()
        val temperatureMax = if (DeviceUtils.isFahrenheit()) {
            123
        } else {
            51
        }
        // until excludes the maximum, so Celsius gives -20..50 (71 items, default index 35, value
        // 15) and Fahrenheit gives -4..122 (127 items, default index 63, value 59); the Fahrenheit
        // bounds are the Celsius bounds converted.
        for (i in temp until temperatureMax) {
            tempList.add("$i$unit")
        }
        return tempList
    }

    private fun getTempOrHumList(): MutableList<String> {
        return when (type) {
            TempHumType.TYPE_TEMP -> getTempList()
            TempHumType.TYPE_HUM -> getHumList()
        }
    }

    private fun setupLoopViews() {
        val directionList = context.resources.getStringArray(R.array.linkage_above_and_below).toList()
        
        // Find and configure loop view 1 (Direction)
        findViewById<LoopView>(R.id.loopView1).apply {
            setTextSize(16f)
            setItemsVisibleCount(7)
            setDividerColor(android.R.color.white)
            setNotLoop()
            setItems(directionList)
            setInitPosition(0)
            setListener { index ->
                selectedDirection = directionList[index]
            }
            // Set default direction
            selectedDirection = directionList[0]
        }

        // Setup temperature/humidity values based on type
        val valueList = getTempOrHumList()
        
        // Find and configure loop view 2 (Value)
        findViewById<LoopView>(R.id.loopView2).apply {
            setTextSize(16f)
            setItemsVisibleCount(7)
            setDividerColor(android.R.color.white)
            setNotLoop()
            setItems(valueList)
            // Starts at the middle item, size / 2, and the stored default below uses the same
            // index.
            setInitPosition(valueList.size / 2)
            setListener { index ->
                selectedValue = parseValue(valueList[index])
            }
            // Set default value
            selectedValue = parseValue(valueList[valueList.size / 2])
        }
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun show() {
        // Outside taps and back are both disabled, so only Cancel or Confirm closes the dialog.
        dialog = MaterialDialog(context).customView(null, this, false, true, false, false)
            .cancelOnTouchOutside(false)
            .cancelable(false)
        dialog!!.show()
    }

    fun setTitle(@StringRes res: Int): DialogTempHum {
        findViewById<TextView>(R.id.tvTitle).text = context.getString(res)
        return this
    }

    /**
     * Replaces the listener and type, then rebuilds both wheels, so calling it again resets the
     * items and the defaults.
     */
    fun setup(typeDefault: TempHumType, selection: ((Pair<String, String>) -> Unit)?): DialogTempHum {
        this.selectionListener = selection
        this.type = typeDefault
        setupLoopViews()
        return this
    }
}
