/*
 * Shows a sensor device's log screen and wires three view models to one layout: a base device
 * model, a sensor model and a log model. initBinding reads the device detail from the launching
 * intent, hands it to each model, initializes them and binds them. initData reacts to sensor
 * results. A device detail result opens a type picker whose choice sets the sub class, and a sub
 * class result reinitializes the log model. Event bus handlers push log updates, name refreshes
 * and WiFi version changes into the models.
 */
package com.garvador.mesmart.ui.device.log

import android.content.Intent
import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivitySensorLogBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.model.event.DeviceLogEvent
import com.garvador.mesmart.model.event.DeviceSubClassEvent
import com.garvador.mesmart.model.event.WifiVersionEvent
import com.garvador.mesmart.uc.dialog.MaterialDialogList
import com.garvador.mesmart.ui.base.BaseDeviceBindingActivity
import com.garvador.mesmart.ui.base.BaseDeviceVm
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SensorLogActivity : BaseDeviceBindingActivity<ActivitySensorLogBinding>() {

    override fun useEventBus(): Boolean = true

    private val deviceLogVm by obtainViewModel<DeviceLogVm>()
    /**
     * MAIN delivers this event on the main thread, while the two handlers below use the default
     * mode and run on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceLogEvent(event: DeviceLogEvent) {
        deviceLogVm.updateLog(event.deviceEp)
    }

    @Subscribe
    fun onDeviceSubClassEvent(event: DeviceSubClassEvent) {
        viewModel.initDeviceName()
    }

    @Subscribe
    fun onWifiVersionEvent(event: WifiVersionEvent) {
        viewModel.updateWifiVersion(event.version)
    }

    override fun getLayoutId(): Int = R.layout.activity_sensor_log

    override val viewModel by obtainViewModel<BaseDeviceVm>()
    private val sensorVm by obtainViewModel<SensorVm>()

    override fun initData() {
        super.initData()

        // Picking the first listed type, index 0, sends sub class 1 as both the number and the
        // string "1".
        observeEvent(sensorVm.deviceDetailResult){
            // let the user pick the sensor type; sub class values start at 1
            MaterialDialogList(this)
                .setTitle(R.string.device_type_select)
                .setItemsFromRes(R.array.sensor_type) { _, index, _ ->
                    sensorVm.updateDeviceSubClass(index+1, (index+1).toString())
                }
                .show()
        }
        observeEvent(sensorVm.subClassResult) {
            // Runs initialize() again on the log model once the sub class result arrives.
            deviceLogVm.initialize()
        }
    }

    override fun initBinding(binding: ActivitySensorLogBinding) {

        val intent: Intent = intent
        // The extra key is the class's simple name, "DeviceDetail", and the cast throws if the
        // extra is missing.
        val deviceDetail = intent.getSerializableExtra(DeviceDetail::class.java.getSimpleName()) as DeviceDetail

        viewModel.run {
            // apply common dialog-event-processors
            observeDialogEvents(this@SensorLogActivity, this)
            // Only this model has navigation observed, and the sensor model gets the progress
            // dialog instead.
            observeNavigation(this@SensorLogActivity, this)

            // Each view model gets the same detail before initialize(), so all three load for one
            // device.
            this.deviceDetail = deviceDetail
            initialize()

            binding.deviceVm = this
        }

        sensorVm.run {
            observeDialogEvents(this@SensorLogActivity, this)
            observeProgressDialog(this@SensorLogActivity, this)

            this.deviceDetail = deviceDetail
            initialize()

            binding.sensorVm = this
        }

        deviceLogVm.run {
            observeDialogEvents(this@SensorLogActivity, this)
            this.deviceDetail = deviceDetail
            initialize()

            binding.logVm = this
        }
    }
}
