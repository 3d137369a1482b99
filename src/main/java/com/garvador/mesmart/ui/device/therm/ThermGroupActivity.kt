/*
 * Lists a device's thermometer groups and lets the user add or delete a group through dialogs
 * driven by ThermGroupVm events. The view model posts the device together with either the existing
 * group names or a group id, and the dialog passes them back to addThermGroup or deleteThermGroup.
 * Group reloads requested over the event bus are deferred: the subscriber only raises
 * refreshPending, and onResume performs the reload.
 */
package com.garvador.mesmart.ui.device.therm

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.databinding.ActivityThermGroupBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.model.event.ThermGroupRefreshEvent
import com.garvador.mesmart.uc.dialog.MaterialDialogEdit
import com.garvador.mesmart.uc.dialog.MaterialDialogText
import org.greenrobot.eventbus.Subscribe

class ThermGroupActivity : BaseBindingActivity<ActivityThermGroupBinding>() {
    val viewModel: ThermGroupVm by obtainViewModel()

    /**
     * Set only by the event-bus handler and cleared in onResume right after the reload.
     */
    private var refreshPending = false

    override fun initData() {
        super.initData()
        viewModel.run {
            observeEvent(this@ThermGroupActivity, nameListEvent) { (deviceDetail, namesCache) ->
                MaterialDialogEdit(this@ThermGroupActivity)
                    .setTitle(R.string.group_add)
                    .setHint(R.string.group_name_hint)
                    .setMaxLength(20)
                    // an empty message means the name is accepted
                    .setValidator { if (namesCache.contains(it)) getString(R.string.group_name_exits) else "" }
                    .setPositiveListener { _, message -> viewModel.addThermGroup(deviceDetail, message) }
                    .show()
            }
            observeEvent(this@ThermGroupActivity, groupIdEvent) { (deviceDetail, groupId) ->
                MaterialDialogText(this@ThermGroupActivity)
                    .setTitle(R.string.group_delete)
                    .setMessage(R.string.group_delete_message)
                    .setPositiveListener {
                        viewModel.deleteThermGroup(deviceDetail, groupId)
                    }
                    .show()
            }
        }
    }

    override fun initView(binding: ActivityThermGroupBinding) {
        viewModel.run {
            observeDialogEvents(this@ThermGroupActivity, this)
            observeProgressDialog(this@ThermGroupActivity, this)
            observeNavigation(this@ThermGroupActivity, this)
            // A missing extra makes this cast throw, and initialize() runs only after deviceDetail
            // is set.
            this.deviceDetail = intent.getSerializableExtra(DeviceDetail::class.java.simpleName) as DeviceDetail
            initialize()
            binding.thermGroupVm = this
        }
    }

    override fun onResume() {
        super.onResume()
        // For example, two refresh events arriving while another screen is on top set the flag
        // twice but trigger a single loadGroup when this screen resumes.
        if (refreshPending) {
            viewModel.loadGroup()
            refreshPending = false
        }
    }

    @Subscribe
    fun onThermGroupRefreshEvent(event: ThermGroupRefreshEvent) {
        // The reload is not done here; it waits for the next onResume.
        refreshPending = true
    }

    override val isEventBusEnabled: Boolean
        get() = true

    override val layoutId: Int
        get() = R.layout.activity_therm_group
}
