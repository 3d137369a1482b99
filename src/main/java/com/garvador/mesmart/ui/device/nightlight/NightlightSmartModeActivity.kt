/*
 * Drives the nightlight smart-mode settings screen. The view model is given the device detail and
 * a Recv80027 from the intent, then initialized and bound to the layout. Three event streams from
 * the view model each open a dialog, for time, mode or color, seeded with the value the stream
 * carries. The dialog's confirmed result is handed back to the matching update method on the view
 * model.
 */
package com.garvador.mesmart.ui.device.nightlight

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.light.nightlight.Recv80027
import com.garvador.mesmart.databinding.ActivityNightlightSmartModeBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.uc.dialog.DialogColorPicker
import com.garvador.mesmart.uc.dialog.DialogTimePicker
import com.garvador.mesmart.uc.dialog.MaterialDialogListMultiChoice

class NightlightSmartModeActivity : BaseBindingActivity<ActivityNightlightSmartModeBinding>() {
    val viewModel: NightlightSmartModeVm by obtainViewModel()

    override fun getLayoutId(): Int {
        return R.layout.activity_nightlight_smart_mode
    }

    override fun initData() {
        super.initData()
        observeEvent(viewModel.timePickerData) { taskTime ->
            DialogTimePicker(this)
                .setTitle(R.string.duration_setting)
                .setTime(taskTime, 2) {
                    viewModel.updateTime(it)
                }
                .show()
        }
        // The pair carries a low-power flag first and the current selection second. The flag picks
        // which string array lists the modes, so the same selection is read against a different
        // list in low-power mode.
        observeEvent(viewModel.modePickerData) { middle ->
            val isLowPower = middle.first
            val selectedId = middle.second
            MaterialDialogListMultiChoice(this)
                .setTitle(R.string.mode_setting)
                .setItems(
                    if (isLowPower) R.array.nightlight_mode_low_power_operation
                    else R.array.nightlight_mode_operation,
                    selectedId
                ) { _, indices, _ ->
                    viewModel.updateMode(indices)
                }
                .show()
        }
        // The color arrives as a string that is read as RGBA. On confirm, the dialog reports a
        // color, a position and a low-power flag, and all three are passed on to updateColor.
        observeEvent(viewModel.colorPickerData) { colorStr ->
            DialogColorPicker(this)
                .setTitle(R.string.color_setting)
                .setColorFromRgba(colorStr)
                .setConfirmListener { _, colorInt, position, isLowPower ->
                    viewModel.updateColor(colorInt, position, isLowPower)
                }
                .show()
        }
    }

    override fun initViewAndData(binding: ActivityNightlightSmartModeBinding) {
        viewModel.apply {
            observeDialogEvents(this@NightlightSmartModeActivity, this)
            observeProgressDialog(this@NightlightSmartModeActivity, this)
            // Both extras are required under their simple class names; if either is missing its
            // cast throws before the view model is initialized.
            this.deviceDetail = intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
            this.recv80027 = intent.getSerializableExtra(Recv80027::class.java.simpleName) as Recv80027
            initialize()
        }
        binding.vm = viewModel
    }
}
