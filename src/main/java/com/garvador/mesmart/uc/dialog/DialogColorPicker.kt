/*
 * Shows a color-and-brightness picker dialog with two modes: a standard view (preset dots plus a
 * semicircle slider) and a custom view (free color picker plus a linear slider). Both modes read
 * and write the same standardColor and standardPosition, which the child-view listeners update as
 * the user drags or taps. updateViews() pushes that shared state into whichever mode is visible.
 * Callers usually chain setTitle, setColorFromRgba and setConfirmListener, then call show().
 * Confirm hands the state to the listener and then dismisses.
 */
package com.garvador.mesmart.uc.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.gone
import com.garvador.component.ext.isVisible
import com.garvador.component.ext.visible
import com.garvador.mesmart.uc.colorpicker.ColorPicker
import com.garvador.mesmart.uc.colorpicker.LinearSeekBar
import com.garvador.mesmart.uc.colorpicker.MultiDotView
import com.garvador.mesmart.uc.colorpicker.SemiCircleSeekBar
import com.garvador.mesmart.utils.ColorUtils
import com.garvador.mesmart.utils.DeviceUiHelper

class DialogColorPicker(context: Context) : LinearLayout(context) {

    /**
     * Set by the dot listener and read again from multiDotView on confirm.
     */
    var selectedIndex = 0

    /**
     * Reset to 0.5 whenever a preset dot is picked.
     */
    var standardPosition = 0.5f

    var standardColor = Color.WHITE

    /**
     * Gets this dialog, the color, the position, and a flag that is true only for the first preset
     * dot in standard mode.
     */
    var listener: ((DialogColorPicker, Int, Float, Boolean) -> Unit)? = null

    var dialog: MaterialDialog? = null

    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val imgColorMode by lazy { findViewById<View>(R.id.imgColorMode) }
    private val viewStandard by lazy { findViewById<View>(R.id.viewStandard) }
    private val viewCustom by lazy { findViewById<View>(R.id.viewCustom) }
    private val semiCircleSeekBar by lazy { findViewById<SemiCircleSeekBar>(R.id.semiCircleSeekBar) }
    private val multiDotView by lazy { findViewById<MultiDotView>(R.id.multiDotView) }
    private val colorPicker by lazy { findViewById<ColorPicker>(R.id.colorPicker) }
    private val linearSeekBar by lazy { findViewById<LinearSeekBar>(R.id.linearSeekBar) }
    private val btnCancel by lazy { findViewById<View>(R.id.btnCancel) }
    private val btnConfirm by lazy { findViewById<View>(R.id.btnConfirm) }

    init {
        // Must run before any of the lazy views above are touched, because they resolve their
        // children on first access.
        LayoutInflater.from(context).inflate(R.layout.dialog_colorpicker, this)

        btnCancel.setOnClickListener { dismiss() }

        btnConfirm.setOnClickListener {
            selectedIndex = multiDotView.selectedIndex

            // In custom mode the flag is always false; in standard mode with dot 2 selected it is
            // also false.
            listener?.invoke(
                this,
                standardColor,
                standardPosition,
                viewStandard.isVisible && selectedIndex == 0
            )

            dismiss()
        }

        imgColorMode.setOnClickListener {
            // Only one mode is visible at a time, and updateViews() copies the shared color and
            // position into the mode that just appeared, so a choice made in one mode carries
            // over.
            if (viewStandard.isVisible) {
                viewStandard.gone()
                viewCustom.visible()
            } else {
                viewStandard.visible()
                viewCustom.gone()
            }

            updateViews()
        }

        semiCircleSeekBar.setPositionSelectedListener(object : SemiCircleSeekBar.PositionSelectedListener {
            override fun onPositionSelected(position: Float) {
                standardPosition = position
            }
        })

        multiDotView.setColorChangedListener(object : MultiDotView.ColorChangedListener {
            // Choosing a preset resets brightness to the middle and recolors the slider to match.
            override fun onColorChanged(color: Int, index: Int) {
                selectedIndex = index
                standardColor = color
                standardPosition = 0.5f
                semiCircleSeekBar.setPosition(0.5f)
                semiCircleSeekBar.setFgColor(color)
            }
        })

        colorPicker.setColorSelectedListener(object : ColorPicker.OnColorSelectedListener {
            override fun onColorSelected(color: Int) {
                // Changes only the color; the current position is kept.
                standardColor = color
                linearSeekBar.setFgColor(color)
            }
        })

        linearSeekBar.setPositionSelectedListener(object : LinearSeekBar.PositionSelectedListener {
            override fun onPositionSelected(position: Float) {
                standardPosition = position
            }
        })
    }

    fun setColorFromRgba(colorRgba: String?): DialogColorPicker {
        // A zero RGB prefix keeps the default color and only reads the position
        val pair = if (!colorRgba.isNullOrEmpty() && colorRgba.startsWith("000000000")) {
            DeviceUiHelper.getDotColor() to ColorUtils.ColorCodec.parseBrightness(colorRgba)
        } else {
            ColorUtils.ColorCodec.parseColor(colorRgba)
        }

        pair?.let {
            standardColor = it.first
            standardPosition = it.second
        }

        // If parsing gives no pair, the state falls back to the device dot color at position 0.5.
        if (pair == null) {
            standardColor = DeviceUiHelper.getDotColor()
            standardPosition = 0.5f
        }

        // Refreshes only the visible mode; the hidden one is filled in when it is toggled into
        // view.
        updateViews()

        return this
    }

    fun setConfirmListener(listener: (DialogColorPicker, Int, Float, Boolean) -> Unit): DialogColorPicker {
        this.listener = listener

        return this
    }

    /**
     * The dialog is not cancellable, so only the cancel and confirm buttons close it, and both go
     * through dismiss().
     */
    fun show() {
        dialog = MaterialDialog(context).customView(
            view = this,
            noVerticalPadding = true,
        ).apply {
            cancelOnTouchOutside(false)
            cancelable(false)
        }.apply {
            show()
        }
    }

    fun setTitle(@StringRes resId: Int): DialogColorPicker {
        tvTitle.text = context.getString(resId)
        return this
    }

    /**
     * Writes state into the views without changing it; the child listeners keep state in sync in
     * the other direction.
     */
    fun updateViews() {
        if (viewStandard.isVisible) {
            semiCircleSeekBar.setPosition(standardPosition)
            semiCircleSeekBar.setFgColor(standardColor)
            multiDotView.setSelectedColor(standardColor)
        } else {
            colorPicker.setColor(standardColor)
            linearSeekBar.setPosition(standardPosition)
            linearSeekBar.setFgColor(standardColor)
        }
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
