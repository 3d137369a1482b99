/*
 * Builds a device log screen that shares one DeviceDetail, read from the launching intent, across
 * three view models: the base device one, the chart one and the log one. initView binds all three
 * to the layout and sets their dialog observers. initData watches the chart view model for details
 * and opens a chart dialog for each one. Date mode changes in that dialog go back to the chart
 * view model. DeviceLogEvent posts over EventBus refresh the log view model on the main thread.
 */
package com.garvador.mesmart.ui.device.log

import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityMultiLogBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.event.DeviceLogEvent
import com.garvador.mesmart.uc.dialog.DialogMultiChart
import com.garvador.mesmart.ui.base.BaseDeviceBindingActivity
import com.garvador.mesmart.ui.base.BaseDeviceVm
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MultiLogActivity : BaseDeviceBindingActivity<ActivityMultiLogBinding>() {

    private val multiVm by obtainViewModel<MultiVm>()

    private val deviceLogVm by obtainViewModel<DeviceLogVm>()
    override val viewModel by obtainViewModel<BaseDeviceVm>()

    override fun initData() {
        super.initData()

        // Each emitted detail creates a new dialog, and no earlier one is reused.
        observeEvent(this, multiVm.detailLiveData) { detail ->
            DialogMultiChart(this).apply {
                setTitle(R.string.chart_data)
                withDeviceDetail(detail)
                setDateModeChangedListener { http, dateMode ->
                    multiVm.loadMultiChartLog(http, dateMode, this)
                }
                show()
                // The dialog opens on the daily mode only after show().
                showDaily()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceLogEvent(event: DeviceLogEvent) {
        // Only the event's deviceEp is forwarded to the log view model.
        deviceLogVm.updateLog(event.deviceEp)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_multi_log // 获取布局资源ID
    }

    override fun initView(binding: ActivityMultiLogBinding) {
        // The key is DeviceDetail's simple class name, and the cast throws if the extra is missing
        // or of another type.
        val deviceDetail =
            intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail

        //基本设备
        viewModel.apply {
            observeDialogEvents(this@MultiLogActivity, this)
            observeProgressDialog(this@MultiLogActivity, this)
            observeNavigation(this@MultiLogActivity, this)
            // In each block deviceDetail is set before initialize(), which may depend on it.
            this.deviceDetail = deviceDetail
            initialize()
            binding.baseDeviceVm = this
        }
        //数据表
        multiVm.apply {
            observeDialogEvents(this@MultiLogActivity, this)
            this.deviceDetail = deviceDetail
            initialize()
            binding.multiVm = this
        }
        //设备日志
        deviceLogVm.apply {
            observeDialogEvents(this@MultiLogActivity, this)
            this.deviceDetail = deviceDetail
            initialize()
            binding.deviceLogVm = this
        }
    }

    override fun isEventBusEnabled(): Boolean {
        // This opts into the base activity's EventBus handling, which onDeviceLogEvent relies on.
        return true
    }
}
