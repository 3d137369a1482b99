/*
 * Settings screen that binds SettingVm to its layout and answers the view model's events with
 * dialogs. The temperature-symbol event opens a list whose picked index selects a value from
 * temp_value for changeTempUnit. The time-zone event opens a confirmation whose positive button
 * calls correctTimeZone.
 */
package com.garvador.mesmart.ui.profile

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivitySettingBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.uc.dialog.MaterialDialogList
import com.garvador.mesmart.uc.dialog.MaterialDialogText

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {

    val viewModel: SettingVm by obtainViewModel()

    override fun getLayoutId() = R.layout.activity_setting

    override fun observerViewModelEvent() {
        super.observerViewModelEvent()
        observeEvent(viewModel.tempSymbolEvent) {
            MaterialDialogList(this)
                .setTitle(R.string.setting_temperature_symbol)
                .setItemsFromRes(R.array.temp_des_operation) { _, index, _ ->
                    val uId = resources.getStringArray(R.array.temp_value)[index]
                    // The index into temp_value follows the item order of temp_des_operation, so
                    // both arrays must keep the same length and order.
                    viewModel.changeTempUnit(uId)
                }
                .show()
        }
        observeEvent(viewModel.timeZoneEvent) {
            MaterialDialogText(this)
                .setTitle(R.string.setting_time_zone_correction)
                .setMessage(R.string.time_zone_correction_tip)
                .setPositiveListener { viewModel.correctTimeZone() }
                .show()
        }
    }

    override fun initView(binding: ActivitySettingBinding) {
        observeDialogEvents(viewModel)
        observeProgressDialog(viewModel)

        // Assigning settingVm lets the layout's bindings read and call the view model.
        binding.settingVm = viewModel
    }
}
