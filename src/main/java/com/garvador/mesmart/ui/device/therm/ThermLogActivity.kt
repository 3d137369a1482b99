/*
 * Activity that shows a thermostat's historical operating log. It reads one DeviceDetail from the
 * launching intent and passes it to three view models, each of which is then initialized and bound
 * to the layout. Group-list events open a picker, and the chosen item goes back to thermVm.
 * Group-selection events open a chart dialog. EventBus log and group-change events are forwarded
 * to thermLogVm.
 */
package com.garvador.mesmart.ui.device.therm

import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityThermLogBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.model.event.DeviceLogEvent
import com.garvador.mesmart.model.event.ThermGroupChangeEvent
import com.garvador.mesmart.uc.dialog.DialogThermChart
import com.garvador.mesmart.uc.dialog.MaterialDialogList
import com.garvador.mesmart.ui.base.BaseDeviceBindingActivity
import com.garvador.mesmart.ui.base.BaseDeviceVm
import org.greenrobot.eventbus.Subscribe

/**
 * 温控器历史工况
 */

class ThermLogActivity : BaseDeviceBindingActivity<ActivityThermLogBinding>(){

    override val viewModel by obtainViewModel<BaseDeviceVm>()

    /**
     * 获取温控器共用的viewModel
     */
    val thermVm by obtainViewModel<ThermVm>()

    /**
     * 获取温控器历史工况VM
     */
    private val thermLogVm by obtainViewModel<ThermLogVm>()

    override fun getLayoutId(): Int {
        return R.layout.activity_therm_log
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun observerViewModelEvent() {
        super.observerViewModelEvent()
        observeEvent(thermVm.groupSelectLiveData){
            val dialog = DialogThermChart(this@ThermLogActivity)
            dialog.setTitle(R.string.chart_data)
            dialog.bindDetail(it.first, it.second)
            // Each date-mode change reloads chart data through thermVm, passing the dialog itself
            // along with the mode.
            dialog.setDateModeChangedListener { http, dateMode ->
                thermVm.loadThermChartLog(http, dateMode, dialog)
            }
            // The listener is attached before selectDaily, so the initial selection already has a
            // listener in place.
            dialog.selectDaily()
            dialog.showDialog()
        }

        // Items are the cached groups' thermGroupName values in list order, so the tapped position
        // indexes groupCache.
        observeEvent(thermVm.groupListLiveData){groupCache ->
            val dialog = MaterialDialogList(this)
            dialog.setTitle(R.string.group_select)
                    .setItemsFromList(groupCache.map { it.thermGroupName }){ _, position, text ->
                        thermVm.selectGroup(position, text)
                    }.show()
        }
    }

    override fun bindViewModels(binding: ActivityThermLogBinding) {
        // Precondition: the starter must put a DeviceDetail under this class's simple name, or the
        // cast fails when the activity starts.
        val deviceDetail = intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
        with(viewModel){
            observeDialogEvents(this)
            observeProgressDialog(this)
            observeNavigation(this)
            // Only the base device VM has push listening and update checks switched off, and each
            // VM gets deviceDetail before initialize().
            pushEnabled = false//关闭本VM的推送监听
            updateCheckEnabled = false
            this.deviceDetail = deviceDetail
            initialize()
            binding.deviceVm = this
        }
        with(thermVm){
            observeDialogEvents(this)
            observeProgressDialog(this)
            observeNavigation(this)
            this.deviceDetail = deviceDetail
            initialize()
            binding.thermVm = this
        }
        // This VM observes only dialog events, not progress or navigation.
        with(thermLogVm){
            observeDialogEvents(this)
            this.deviceDetail = deviceDetail
            initialize()
            binding.thermLogVm = this
        }
    }

    /**
     * 历史工况表视图更新
     */
    @Subscribe
    fun onDeviceLogEvent(event: DeviceLogEvent){
        // Only the event's deviceEp is passed on.
        thermLogVm.updateLog(event.deviceEp)
    }

    /**
     * 监听温控器组变化
     */
    @Subscribe
    fun onThermGroupChangeEvent(event: ThermGroupChangeEvent){
        // Only the event's groupId is passed on.
        thermLogVm.changeGroupType(event.groupId)
    }

}
