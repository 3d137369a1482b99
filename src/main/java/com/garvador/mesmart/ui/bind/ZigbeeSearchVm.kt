/*
 * Runs a Zigbee device search screen and shows each device found as an item in its list. On
 * initialize it sends a Send30118 start command built from deviceDetail and waits for the reply.
 * If the reply succeeds, it resets the search state and starts a scheduled progress count. Pushes
 * received under the "DEVICE_ZIGBEE_SEARCH" registration mark a device as found and add a preview
 * item. When the count completes, `found` decides between finishing, which refreshes and closes
 * screens, and showing the failure state.
 */
package com.garvador.mesmart.ui.bind

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.palmwifi.mesmart_app.R
import com.garvador.component.manager.AppManager
import com.garvador.component.utils.coroutines.launchMain
import com.garvador.component.utils.coroutines.launchMainDelayed
import com.garvador.component.utils.coroutines.launchSchedule
import com.garvador.core.ClientInterface
import com.garvador.core.RequestCallback
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.bind.Send30118
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.push.Recv30120
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.enums.DeviceClassType
import com.garvador.mesmart.enums.ProductHelpType
import com.garvador.mesmart.model.bind.DeviceClassPreview
import com.garvador.mesmart.model.event.DevicePreviewRefreshEvent
import com.garvador.mesmart.model.profile.ProductHelpParam
import com.garvador.mesmart.uc.widget.ZigbeeBindStatus
import com.garvador.mesmart.ui.main.MainActivity
import com.garvador.mesmart.ui.profile.ProductHelpActivity
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import org.greenrobot.eventbus.EventBus

@ItemLayout(R.layout.item_zigbee_preview)
class ZigbeeSearchVm : SglItemVm<DeviceClassPreview>(), RequestCallback {
    /**
     * Set by any accepted 30120 report and cleared by resetSearchState; read when the schedule
     * completes and when the view model is cleared.
     */
    private var found = false
    /**
     * Counts accepted reports since the last reset and fills the status text, so a second report
     * shows 2.
     */
    private var successCount = 0
    val failureVisible = ObservableInt(View.INVISIBLE)
    val retryVisible = ObservableInt(View.INVISIBLE)
    val successVisible = ObservableInt(View.INVISIBLE)
    val progress = ObservableInt(0)
    /**
     * Matches the schedule count in startBindJob and the final progress.set(350).
     */
    val progressMax = ObservableInt(350)
    val statusText = ObservableField("")
    /**
     * Goes to BINDING once the start command succeeds, then to SUCCESS on a report or FAILURE.
     */
    val bindStatus = ObservableField(ZigbeeBindStatus.NA)

    /**
     * Must be assigned before initialize, because startBind reads it to build Send30118.
     */
    lateinit var deviceDetail: DeviceDetail
    var onResetClick = View.OnClickListener { view: View -> openResetHelp(view) }
    var onRetryClick = View.OnClickListener { view: View -> retrySearch(view) }
    var onFinishClick = View.OnClickListener { view: View -> closeAllActivities(view) }

    init {
        // Registered in the constructor and unregistered only in releaseSearch from onCleared.
        ClientInterface.register("DEVICE_ZIGBEE_SEARCH", this)
    }

    private fun closeAllActivities(view: View) {
        // Posts the refresh event every time, unlike releaseSearch, which posts only after a
        // device was found.
        EventBus.getDefault().post(DevicePreviewRefreshEvent())
        // Finish every open activity except MainActivity.
        AppManager.purgeStack(filter = { it::class.java != MainActivity::class.java })
    }

    private fun openResetHelp(view: View) {
        // Publishes a navigation event to ProductHelpActivity carrying reset help for Zigbee,
        // keyed by the parameter class's simple name.
        pairEvent.value = Event(
            WarpPair(
                ProductHelpActivity::class.java,
                ProductHelpParam::class.java.simpleName to ProductHelpParam(
                    ProductHelpType.RESET,
                    DeviceClassType.ZIGBEE
                )
            )
        )
    }

    private fun retrySearch(view: View) {
        // Reruns the whole start flow, so counters reset only if the start command succeeds again.
        startBind()
    }

    override fun initialize() {
        super.initialize()
        // Initializing also starts a new bind request, so the search begins as soon as the
        // view model is initialized.
        startBind()
    }

    override fun createLayoutManager(): LayoutManagerHelper {
        return LayoutManagerHelper(1, 0)
    }

    private fun releaseSearch() {
        // Posts the refresh here too when a device was found, in case the screen is cleared before
        // the schedule completes.
        if (found) {
            EventBus.getDefault().post(DevicePreviewRefreshEvent())
        }
        ClientInterface.unregister("DEVICE_ZIGBEE_SEARCH")
    }

    override fun onSuccess(base: Base, cmd: String) {
        // Only 30120 pushes are handled, and the cast expects them to be Recv30120. A report
        // counts only when attrType is "1" and deviceTypes is non-null. Only its first type is
        // used.
        if ("30120" != cmd) {
            return
        }
        (base as Recv30120).takeIf { "1" == it.attrType }?.deviceTypes?.let { types ->
            onSearchSucceeded(types[0])
        }
    }

    /**
     * Failure callbacks are ignored, so failure shows only through the start command or the
     * schedule ending without a report.
     */
    override fun onFailure(cmd: String) {
    }

    override fun onCleared() {
        super.onCleared()
        releaseSearch()
    }

    private fun showSearchFailed() {
        // Leaves successVisible as it was.
        statusText.set(getResString(R.string.device_zigbee_search_failed))
        retryVisible.set(View.VISIBLE)
        failureVisible.set(View.VISIBLE)
        bindStatus.set(ZigbeeBindStatus.FAILURE)
    }

    private fun searchFinish() {
        // Posts the refresh event first, then purges every activity except MainActivity after the
        // delay.
        EventBus.getDefault().post(DevicePreviewRefreshEvent())
        launchUI {
            launchMainDelayed { AppManager.purgeStack(filter = { it::class.java != MainActivity::class.java }) }
        }
    }

    private fun onSearchSucceeded(deviceType: String) {
        // Stays true until the next reset, so later reports only raise the count.
        found = true
        ++successCount
        statusText.set(
            String.format(
                getResString(R.string.device_add_succeed_num),
                successCount
            )
        )
        // Uses GONE here, while resetSearchState uses INVISIBLE.
        retryVisible.set(View.GONE)
        successVisible.set(View.VISIBLE)
        bindStatus.set(ZigbeeBindStatus.SUCCESS)

        val preview = DeviceClassPreview(
            deviceType,
            DeviceUiHelper.getTypeName(deviceType),
            DeviceUiHelper.getProductIcon(deviceType)
        )

        launchUI {
            launchMain {
                // Each accepted report adds one item, including repeats of the same type.
                adapter.addItem(preview)
            }
        }

    }

    private fun startBind() {
        launchUI {
            launchFlowBaseDialog {
                val cmd = CommandFactory.create(Send30118(deviceDetail))
                // Waits up to 10000 ms for the reply under "DEVICE_ZIGBEE_START".
                sendCommandAndAwait("DEVICE_ZIGBEE_START", cmd, 10000L)
            }.collectEx(
                {
                    // The first handler shows failure; the second starts the searching state.
                    showSearchFailed()
                },
                {
                    resetSearchState()
                }
            )
        }
    }

    private fun resetSearchState() {
        // Clears the counters so a retry numbers successes from 1 again.
        found = false
        successCount = 0

        statusText.set(getResString(R.string.device_zigbee_searching))
        progress.set(0)
        retryVisible.set(View.INVISIBLE)
        failureVisible.set(View.INVISIBLE)
        bindStatus.set(ZigbeeBindStatus.BINDING)

        // Runs only after the start command succeeds, so a failed start never starts the progress
        // count.
        startBindJob()
    }

    private fun startBindJob() {
        launchUI {
            // Counts from 0 to 350 at a 100 ms step, so progress reaches progressMax (350) after a
            // few ticks, and complete decides the outcome only from whether a device report
            // arrived.
            launchSchedule(
                count = 350L,
                period = 100L,
                complete = {
                    progress.set(350)
                    if (found) {
                        searchFinish()
                    } else {
                        showSearchFailed()
                    }
                },
                next = {
                    progress.set(it.toInt())
                }
            )
        }
    }
}
