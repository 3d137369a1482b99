/*
 * Keeps a device's timer-task list: loadTasks fetches the tasks, turns each into a preview row and
 * keeps the raw detail entries in a cache that later taps look up by taskId. Row clicks and the
 * add action open DeviceTaskEditorActivity through pairEvent. The delete icon only publishes
 * editorEvent, so deleting happens once something calls deleteTask. deviceDetail must be set
 * before startViewModel, because loading and every command read it.
 */
package com.garvador.mesmart.ui.device.task

import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.coroutines.launchDefaultDelay
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.sw.DeviceTaskDetail
import com.garvador.core.cmd.sw.Send80023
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
import com.garvador.mesmart.utils.AppUtils
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import kotlinx.coroutines.flow.collect

/** 设备定时任务控制Vm */
@ItemLayout(layout = R.layout.item_device_task)
class DeviceTaskVm : SglItemVm<DeviceTaskPreview>() {
    /** 设备详情 */
    lateinit var deviceDetail: DeviceDetail

    /** [DeviceTaskDetail] */
    private var deviceTaskDetailCache = ArrayList<DeviceTaskDetail>()

    /** 删除任务点击的事件源 */
    val editorEvent = MutableLiveData<Event<DeviceTaskPreview>>()

    /** 添加定时任务 */
    var onTaskAddClick: () -> Unit = {
        if (5 == deviceTaskDetailCache.size) {
            // The cap of five matches the five slot numbers in nextTimerNum, so there is always a
            // free slot when the else branch runs.
            dialogToastWarning(title = R.string.task_count_limit)
        } else {
            // A new task starts with the lowest timer number not used by a cached task.
            launchEditor(DeviceTaskDetail(nextTimerNum))
        }
    }
        private set

    init {
        // The row is matched to its cached detail by taskId, and first throws if the cache holds
        // no such id.
        adapter.binder().setOnItemClick { _, data, i ->
            launchEditor(
                deviceTaskDetailCache.first { it.taskId == data[i].taskId }
            )
        }
        // Listeners are set again on every bind and read data[i] when clicked, so they act on
        // whatever row the view shows at that point.
        adapter.binder().setOnItemBind { view, data, i ->
            //用于删除当前的任务
            view.findViewById<ImageView>(R.id.imgTaskDelete).setOnClickListener {
                // This only reports the row to an observer; nothing is sent to the device here.
                editorEvent.value = Event(data[i])
            }
            view.findViewById<SwitchCompat>(R.id.scTaskStatus).setOnClickListener {
                changeTaskStatus(data[i])
            }
        }
    }

    /**
     * Only a header pull reloads the list, and a footer pull does nothing.
     */
    var onRefresh: ContentLayout.ContentState = object : ContentLayout.ContentState {
        override fun onHeaderRefresh(id: Int) {
            loadTasks()
        }

        override fun onFooterRefresh(id: Int) {
        }

    }

    /**
     * 切换定时任务状态
     * @param deviceTaskPreview 当前操作的定时任务
     */
    private fun changeTaskStatus(deviceTaskPreview: DeviceTaskPreview) {
        launchUI {
            // Sending a closed task's state turns it on with MODIFY, and any other state is sent
            // as CLOSE.
            val deviceTaskDetail = deviceTaskPreview.findDetail()
            //根据当前状态确定要下发的任务状态: a closed task is switched on, any other is closed
            val modify = (if (AppUtils.isClosedState(deviceTaskDetail.state))
                TaskStatus.MODIFY else TaskStatus.CLOSE).value
            launchFlow {
                // The cached state changes only after a successful reply, so the next toggle picks
                // the opposite command from the cache.
                sendCommandAndAwait(
                    "DEVICE_TASK_SWITCH ",
                    CommandFactory.create(Send80023(deviceTaskDetail, deviceDetail, modify))
                ).also { if (it.isSuccess) deviceTaskDetail.state = modify }
            }.collectEx({
                // On an error the row's enabled flag is flipped back and the list redrawn, so the
                // switch shows the state it had before the tap.
                deviceTaskPreview.isTaskEnabled.set(!deviceTaskPreview.isTaskEnabled.get())
                adapter.notifyDataSetChanged()
                dialogToastWarning(message = describeThrowable(it))
            }) {
                // A completed call that reports failure is undone the same way as an error.
                if (!it.isSuccess) {
                    deviceTaskPreview.isTaskEnabled.set(!deviceTaskPreview.isTaskEnabled.get())
                    adapter.notifyDataSetChanged()
                    dialogToastFailure()
                }
            }
        }
    }

    /**
     * Throws NoSuchElementException when the preview's taskId is not in the cache.
     */
    private fun DeviceTaskPreview.findDetail() =
        deviceTaskDetailCache.first { it.taskId == taskId }

    /**
     * Example: cached timer numbers "1" and "3" leave ["2", "4", "5"], so "2" is returned. If no
     * slot is left, [0] throws.
     */
    private val nextTimerNum
        get() = arrayListOf("1", "2", "3", "4", "5").apply {
            deviceTaskDetailCache.forEach { task ->
                if (this.contains(task.timerNum)) {
                    this.remove(task.timerNum)
                }
            }
        }[0]

    private fun launchEditor(deviceTaskDetail: DeviceTaskDetail) {
        // Both extras are keyed by the simple class name of their type.
        val pairs = arrayOf(
            DeviceDetail::class.java.simpleName to deviceDetail,
            DeviceTaskDetail::class.java.simpleName to deviceTaskDetail
        )
        pairEvent.value = Event(
            WarpPair(
                DeviceTaskEditorActivity::class.java,
                *pairs
            )
        )
    }

    override fun startViewModel() {
        super.startViewModel()
        launchUI {
            // Loading goes through launchDefaultDelay instead of starting at once.
            launchDefaultDelay { loadTasks() }
        }
    }

    fun deleteTask(deviceTaskPreview: DeviceTaskPreview) {
        launchUI {
            val deviceTaskDetail = deviceTaskPreview.findDetail()
            launchFlowDialog {
                sendCommandAndAwait(
                    "DEVICE_TASK_EDITOR ",
                    CommandFactory.create(Send80023(deviceTaskDetail, deviceDetail, TaskStatus.DELETE.value))
                )
            }.collectEx {
                if (it.isSuccess) {
                    // The row and the cache entry are both removed, so the five-task cap and the
                    // free slot numbers match what is shown.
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

    override fun getLayoutHelper() = LayoutManagerHelper(2, 16)

    fun loadTasks() {
        launchUI {
            launchFlowCircleDialog {
                FlowApi.getDeviceTask(BaseDeviceHttp(deviceDetail))
            }.collect { list ->
                val item = list.smartDeviceTimerTasks?.map { DeviceTaskPreview(it, deviceDetail) }
                    ?: ArrayList()

                //刷新缓存列表
                list.smartDeviceTimerTasks?.let {
                    deviceTaskDetailCache.clear()
                    deviceTaskDetailCache.addAll(it)
                }

                // Rows are always replaced, and a null server list leaves none. The cache is left
                // as it was in that case.
                adapter.setItems(item)
            }
        }
    }
}
