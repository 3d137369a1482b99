/*
 * Shows one thermometer group's logs and turns view-model events into dialogs: a group picker for
 * moving logs and a confirmation for deleting them. initView copies the device, the full group
 * list and the current group from the launching intent into ThermDetailVm, then asks it to load.
 * When the view model later posts an event with the chosen log ids, the dialog hands those ids
 * back to moveLog or deleteLog.
 */
package com.garvador.mesmart.ui.device.therm

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityThermDetailBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.model.device.therm.ThermGroupPreview
import com.garvador.mesmart.model.device.therm.ThermGroupPreviewList
import com.garvador.mesmart.uc.dialog.MaterialDialogList
import com.garvador.mesmart.uc.dialog.MaterialDialogText

class ThermDetailActivity : BaseBindingActivity<ActivityThermDetailBinding>() {
    val viewModel: ThermDetailVm by obtainViewModel()

    override fun initData() {
        super.initData()
        viewModel.run {
            // first: group names to pick from, second: ids of the logs to move
            observeEvent(this@ThermDetailActivity, groupLogLiveData) {
                MaterialDialogList(this@ThermDetailActivity)
                    .setTitle(R.string.group_select)
                    .setItemsFromList(it.first) { _, position, _ ->
                        viewModel.moveLog(it.second, position)
                    }
                    .show()
            }
            observeEvent(this@ThermDetailActivity, logListLiveData) { logIdList ->
                MaterialDialogText(this@ThermDetailActivity)
                    .setTitle(R.string.log_delete)
                    .setMessage(R.string.log_delete_message)
                    .setPositiveListener {
                        // Nothing is deleted unless the user confirms; dismissing the dialog
                        // leaves the logs as they are.
                        viewModel.deleteLog(logIdList)
                    }
                    .show()
            }
        }
    }

    override fun initView(binding: ActivityThermDetailBinding) {
        viewModel.run {
            observeDialogEvents(this@ThermDetailActivity, this)
            observeProgressDialog(this@ThermDetailActivity, this)
            intent.run {
                // Each extra is keyed by its class's simple name, and a missing extra makes the
                // cast throw, so the launching screen must supply all three.
                deviceDetail = getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
                thermGroupPreviewList = (getSerializableExtra(ThermGroupPreviewList::class.java.simpleName) as ThermGroupPreviewList).list
                thermGroupPreview = getSerializableExtra(ThermGroupPreview::class.java.simpleName) as ThermGroupPreview
            }
            // Called only after all three fields have been filled from the intent.
            loadData()
            binding.thermDetailVm = this
        }
    }

    override val layoutId: Int
        get() = R.layout.activity_therm_detail

    override val isEventBusEnabled: Boolean
        get() = false
}
