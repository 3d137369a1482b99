/*
 * Hosts the sensor-condition picker screen by binding LinkagePreviewVm into the layout and turning
 * the view model's selection events into dialogs. Each choice made in a dialog goes back to the
 * view model, which builds the linkage result and closes this screen.
 */
package com.garvador.mesmart.ui.scene.linkage

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivityLinkagePreviewBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.uc.dialog.DialogTempHum
import com.garvador.mesmart.uc.dialog.MaterialDialogList

class LinkagePreviewActivity : BaseBindingActivity<ActivityLinkagePreviewBinding>() {

    val viewModel: LinkagePreviewVm by obtainViewModel()

    override val layoutId: Int
        get() = R.layout.activity_linkage_preview

    override fun initView(binding: ActivityLinkagePreviewBinding) {
        binding.setViewModel(viewModel)
    }

    override fun initData() {
        super.initData()

        // Each event carries the device and the string-array resource for its condition list. The
        // tapped text is sent back with both, so the view model can map it to a command without
        // keeping its own state.
        observeEvent(viewModel.conditionSelectEvent) { pair ->

            val (deviceDetail, listItemRes) = pair
            MaterialDialogList(this)
                .setTitle(R.string.condition_setting)
                .setItemsFromRes(listItemRes) { _, _, text ->
                    viewModel.confirmCondition(deviceDetail, listItemRes, text)
                }
                .show()


        }
        // Raised only after a temp or hum entry was picked in the list dialog. The dialog hands
        // back a pair of comparison text and value, which is forwarded unchanged.
        observeEvent(viewModel.tempHumSelectEvent) { triple ->

            val (deviceDetail, listItemRes, tempHumType) = triple
            DialogTempHum(this).setTitle(R.string.condition_setting)
                .setup(tempHumType) { valuePair ->
                    viewModel.confirmTempHumCondition(
                        deviceDetail,
                        listItemRes,
                        tempHumType,
                        valuePair
                    )
                }.show()

        }


    }
}
