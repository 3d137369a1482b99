/*
 * Keeps a light-belt device's timer task list on screen and in step with the device. loadTasks
 * fetches the tasks over HTTP, refills deviceTaskDetailCache with their full details and shows one
 * preview per task. The click, delete and switch handlers then find the matching detail in that
 * cache by taskId. Adding and editing open an editor screen through pairEvent, delete taps are
 * posted on taskLiveData, and deleteTask and changeTaskStatus send 80017 commands. deviceDetail
 * must be set before startViewModel or any handler runs.
 */
package com.garvador.mesmart.ui.device.lightbelt

import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.coroutines.launchDefaultDelay
import com.garvador.core.cmd.base.RecvCmd
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.light.Recv80017
import com.garvador.core.cmd.light.Send80017
import com.garvador.core.cmd.sw.DeviceTaskDetail
import com.garvador.core.cmd.sw.Recv80023
import com.garvador.core.enums.TaskStatus
import com.garvador.core.sendCommandAndAwait
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.api.describeThrowable
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.model.base.BaseDeviceHttp
import com.garvador.mesmart.model.device.switchctrl.DeviceTaskPreview
import com.garvador.mesmart.uc.widget.ContentLayout
import com.garvador.mesmart.utils.AppUtils.StateUtils
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import kotlinx.coroutines.flow.collect

@ItemLayout(layout = R.layout.item_device_task)
class LightbeltTaskVm : SglItemVm<DeviceTaskPreview>() {

    /**
     * A delete tap only posts the tapped preview here; nothing is removed until deleteTask is
     * called with it.
     */
    val taskLiveData = MutableLiveData<Event<DeviceTaskPreview>>()

    /**
     * Read by loadTasks, openTaskEditor and both commands, so reading it before it is assigned
     * throws.
     */
    lateinit var deviceDetail: DeviceDetail

    /**
     * Holds the last task list the server returned; lookups use first, which throws
     * NoSuchElementException when no cached task has the preview's taskId.
     */
    private var deviceTaskDetailCache = arrayListOf<DeviceTaskDetail>()

    init {
        // Opens the editor on the cached detail for the clicked preview, so edits start from the
        // full task rather than the preview.
        adapter.listeners().setOnItemClick { _, data, position ->
            val deviceTaskPreview = data[position]
            val deviceTaskDetail = deviceTaskDetailCache.first { task -> task.taskId == deviceTaskPreview.taskId }
            openTaskEditor(deviceTaskDetail)
        }
        // Listeners are set again on each bind and read data[position] when tapped, so a recycled
        // view acts on its current row.
        adapter.listeners().setOnItemBind { view, data, position ->
            view.findViewById<ImageView>(R.id.imgTaskDelete).setOnClickListener {
                taskLiveData.value = Event(data[position])
            }
            view.findViewById<SwitchCompat>(R.id.scTaskStatus).setOnClickListener {
                changeTaskStatus(data[position])
            }
        }
    }

    private fun lookupTaskDetail(deviceTaskPreview: DeviceTaskPreview) = deviceTaskDetailCache.first {
        it.taskId == deviceTaskPreview.taskId
    }

    /**
     * The cap of five matches the five timer slots; at five cached tasks a warning is shown and no
     * editor opens.
     */
    val onTaskAddClick: () -> Unit = {
        if (deviceTaskDetailCache.size == 5) {
            dialogToastWarning(title = R.string.task_count_limit)
        } else {
            openTaskEditor(DeviceTaskDetail(nextAvailableTimerNum()))
        }
    }

    // Returns the first timer slot ("1".."5") not taken by a cached task.
    private fun nextAvailableTimerNum(): String {
        val timerNumList = arrayListOf("1", "2", "3", "4", "5")
        for (deviceTaskDetail in deviceTaskDetailCache) {
            if (deviceTaskDetail.timerNum in timerNumList) {
                timerNumList.remove(deviceTaskDetail.timerNum)
            }
        }
        // For example, cached timerNums "1" and "3" leave ["2", "4", "5"], so "2" is returned;
        // with all five slots taken, index 0 would throw.
        return timerNumList[0]
    }

    private fun openTaskEditor(deviceTaskDetail: DeviceTaskDetail) {
        val pairs = arrayOf(
            DeviceDetail::class.java.simpleName to deviceDetail,
            DeviceTaskDetail::class.java.simpleName to deviceTaskDetail)
        val segmentData = pairs.copyOf()
        // The device and task go to LightbeltTaskEditorActivity as pairs keyed by each class's
        // simple name.
        pairEvent.value = Event(WarpPair(LightbeltTaskEditorActivity::class.java, *segmentData))
    }

    override fun startViewModel() {
        super.startViewModel()
        launchUI {
            // The first load runs through launchDefaultDelay rather than straight away.
            launchDefaultDelay {
                loadTasks()
            }
        }
    }

    /**
     * Sends 80017 with DELETE status behind a dialog. On success it removes the preview from the
     * adapter and the detail from the cache, so later lookups and the five-task limit see the same
     * list.
     */
    fun deleteTask(deviceTaskPreview: DeviceTaskPreview) {
        launchUI {
            val deviceTaskDetail = lookupTaskDetail(deviceTaskPreview)
            val deleteTaskFlow = launchFlowDialog {
                val send80017 = Send80017(deviceTaskDetail, deviceDetail, TaskStatus.DELETE.value)
                val command = CommandFactory.createCommand(send80017)
                sendCommandAndAwait<Recv80023>("LIGHTBELT_TASK_EDITOR ", command)
            }
            deleteTaskFlow.collectEx { recv80023: RecvCmd<Recv80023> ->
                if (recv80023.isSuccess()) {
                    adapter.removeItem(deviceTaskPreview)
                    adapter.notifyDataSetChanged()
                    deviceTaskDetailCache.remove(deviceTaskDetail)
                    dialogToastSuccess()
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    private fun changeTaskStatus(deviceTaskPreview: DeviceTaskPreview) {
        launchUI {
            val changeTaskStatusFlow = launchFlow {
                val deviceTaskDetail = lookupTaskDetail(deviceTaskPreview)
                // The current state decides the command: a closed task sends MODIFY (on), any other
                // sends CLOSE, both through the same 80017 command.
                val taskState =
                    if (StateUtils.isClosed(deviceTaskDetail.state)) TaskStatus.MODIFY else TaskStatus.CLOSE
                val send80017 = Send80017(deviceTaskDetail, deviceDetail, taskState.value)
                val command = CommandFactory.createCommand(send80017)
                // On success the cached state takes the sent value, so the next tap sends the
                // opposite command.
                sendCommandAndAwait<Recv80017>("LIGHTBELT_TASK_SWITCH ", command)
                    .also { if (it.isSuccess()) deviceTaskDetail.state = taskState.value }
            }
            // On an exception or a failed reply, isTaskEnabled is inverted and the list redrawn,
            // so the switch flips back; a successful reply leaves it as it is.
            changeTaskStatusFlow.collectEx({ describe: Throwable ->
                deviceTaskPreview.isTaskEnabled.set(!deviceTaskPreview.isTaskEnabled.get())
                adapter.notifyDataSetChanged()
                dialogToastWarning(message = describeThrowable(describe))
            }) { recvCmd: RecvCmd<Recv80017> ->
                if (!recvCmd.isSuccess()) {
                    deviceTaskPreview.isTaskEnabled.set(!deviceTaskPreview.isTaskEnabled.get())
                    adapter.notifyDataSetChanged()
                    dialogToastFailure()
                }
            }
        }
    }

    override fun createLayoutManagerHelper(): LayoutManagerHelper = LayoutManagerHelper(2, 16)

    var onRefresh: ContentLayout.ContentState = object : ContentLayout.ContentState {
        override fun onHeaderRefresh(flag: Int) {
            // Pull-to-refresh reloads the whole list; a footer refresh does nothing.
            loadTasks()
        }

        override fun onFooterRefresh(flag: Int) {
        }
    }

    fun loadTasks() {
        launchUI {
            val deviceTaskFlow = requestFlow {
                val baseDevice = BaseDeviceHttp(deviceDetail)
                FlowApi.getDeviceTask(baseDevice)
            }
            deviceTaskFlow.collect {
                val deviceTask = it
                val smartDeviceTimerTasks = deviceTask.smartDeviceTimerTasks
                // A null task list leaves the cache as it was, while the adapter below still gets
                // an empty list.
                if (smartDeviceTimerTasks != null) {
                    deviceTaskDetailCache.clear()
                    deviceTaskDetailCache.addAll(smartDeviceTimerTasks)
                }
                var deviceTaskPreviews = deviceTask.smartDeviceTimerTasks?.map { deviceTaskDetail ->
                    DeviceTaskPreview(deviceTaskDetail, deviceDetail)
                }
                if (deviceTaskPreviews == null) {
                    val deviceTaskPreviews1 = arrayListOf<DeviceTaskPreview>()
                    deviceTaskPreviews = deviceTaskPreviews1
                }
                // setItems replaces the adapter's items, so the list matches this response.
                adapter.setItems(deviceTaskPreviews)
            }
        }
    }
}
