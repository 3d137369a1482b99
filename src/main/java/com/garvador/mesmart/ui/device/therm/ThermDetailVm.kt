/*
 * Shows the logs of one device group as a checkable list. onBind takes the group from
 * thermGroupPreview, and loadLog then pulls pages through FlowApi into the adapter, replacing the
 * items on header refresh and appending them on footer refresh. The sort and delete listeners only
 * gather the checked log ids and publish them through the two LiveData fields. moveLog and
 * deleteLog take such id lists, send them comma-joined, and on result code "1" drop those ids from
 * the adapter and post ThermGroupRefreshEvent. deviceDetail, thermGroupPreview and
 * thermGroupPreviewList must be assigned before onBind or the listeners run.
 */
package com.garvador.mesmart.ui.device.therm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.enums.ThermGroupType
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.model.base.BaseDeviceHttp
import com.garvador.mesmart.model.device.log.ThermLogSub
import com.garvador.mesmart.model.device.therm.ThermGroupPreview
import com.garvador.mesmart.model.device.therm.ThermLogHttp
import com.garvador.mesmart.model.event.ThermGroupRefreshEvent
import com.garvador.mesmart.uc.widget.ContentLayout
import com.garvador.mesmart.utils.Event
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus

@ItemLayout(layout = R.layout.item_therm_log_sub)
class ThermDetailVm : SglItemVm<ThermLogSub>() {

    /**
     * Carries the group names, in thermGroupPreviewList order, paired with the checked log ids, so
     * a chosen name position can be passed to moveLog as its index.
     */
    val groupLogLiveData: MutableLiveData<Event<Pair<List<String>, List<String>>>> =
        MutableLiveData()

    val logListLiveData: MutableLiveData<Event<List<String>>> = MutableLiveData()

    lateinit var deviceDetail: DeviceDetail

    // 分组预览列表
    lateinit var thermGroupPreviewList: List<ThermGroupPreview>

    lateinit var thermGroupPreview: ThermGroupPreview

    // 标题显示
    lateinit var textTitle: String

    private var allChecked: Boolean = false

    // 当前分组id
    private var groupId = -1

    // 日志刷新监听
    var onRefresh: ContentLayout.ContentState = object : ContentLayout.ContentState {
        // Both refreshes read the groupId field, which is -1 until onBind has run.
        override fun onHeaderRefresh(pageIndex: Int) {
            loadLog(groupId, pageIndex)
        }

        override fun onFooterRefresh(pageIndex: Int) {
            loadLog(groupId, pageIndex, false)
        }
    }

    override fun onBind() {
        super.onBind()
        // thermGroupPreview must be assigned before binding, because reading an unset lateinit
        // property throws.
        textTitle = thermGroupPreview.name
        groupId = thermGroupPreview.groupId
        loadLog(groupId, 0)
    }

    // 排序
    var onSortClick = View.OnClickListener { view ->
        val groupList = arrayListOf<String>()
        // Group names are kept in list order so that positions match thermGroupPreviewList.
        thermGroupPreviewList.forEach {
            groupList.add(it.name)
        }
        if (groupList.isEmpty()) {
            dialogToastWarning(title = R.string.group_no_available)
            return@OnClickListener
        }

        val checkedLogIds = getCheckedLogIds()
        if (checkedLogIds.isEmpty()) {
            dialogToastWarning(title = R.string.log_no_available)
            return@OnClickListener
        }
        groupLogLiveData.value = Event(groupList to checkedLogIds)
    }

    // 删除
    var onDeleteClick = View.OnClickListener { view ->
        val checkedLogIds = getCheckedLogIds()
        if (checkedLogIds.isEmpty()) {
            dialogToastWarning(title = R.string.log_no_available)
            return@OnClickListener
        }
        logListLiveData.value = Event(checkedLogIds)
    }

    // 全选/全不选
    var onSelectClick = View.OnClickListener { view ->
        allChecked = !allChecked
        // The shared flag flips on each click, so the first click checks every item and the next
        // one unchecks them all, whatever the items' own states were.
        adapter.getData().getList().forEach {
            it?.checked?.set(allChecked)
        }
    }

    private fun getCheckedLogIds(): List<String> {
        return adapter.getData().getList().filter {
            // Null items, or items with no checked field, count as unchecked.
            it?.checked?.get() ?: false
        }.map { it.logId }
    }

    /**
     * Joins ids with commas and removes the trailing one, so ["a","b"] becomes "a,b" and an empty
     * list gives "".
     */
    private fun joinLogIds(logIdList: List<String>): String {
        return StringBuffer().apply {
            logIdList.forEach {
                this@apply.append("$it,")
            }
            if (length > 0) {
                this@apply.deleteCharAt(length - 1)
            }
        }.toString()
    }

    /**
     * The default true means a header refresh, which replaces the adapter items; false appends the
     * fetched page instead.
     */
    private fun loadLog(groupId: Int, pageIndex: Int, isHeaderRefresh: Boolean = true) {
        launchUI {
            launchFlowCircleDialog(isHeaderRefresh) {
                FlowApi.getThermLog(ThermLogHttp(deviceDetail, groupId, pageIndex))
            }.collect {
                // A null log list from the response becomes an empty page rather than an error.
                val logList = it.temperLogValueType2?.map {
                    ThermLogSub(it, true, 8, 0)
                } ?: arrayListOf()
                if (isHeaderRefresh) {
                    adapter.setItems(logList)
                } else {
                    adapter.addItems(logList)
                }
                // This is true only when exactly 20 entries came back, so 20 gives true and 13
                // gives false.
                circleDialogVisible.set(logList.size == 20)
            }
        }
    }

    fun deleteLog(logIdList: List<String>) {
        launchUI {
            requestFlow {
                FlowApi.setDeviceValue(
                    BaseDeviceHttp(deviceDetail),
                    joinLogIds(logIdList),
                    if (groupId == ThermGroupType.UNGROUPED.value) {
                        ThermGroupType.UNGROUPED.value
                    } else {
                        ThermGroupType.GROUP.value
                    }
                )
            }.collect {
                // Only the result code "1" counts as success, and any other code leaves the list
                // untouched.
                if ("1" == it.resultCode) {
                    dialogToastSuccess()
                    logIdList.forEach { logId ->
                        adapter.getData().getList().removeAll { logId == it.logId }
                    }
                    // Items are removed from the backing list directly, so the adapter must be
                    // told to redraw the whole list.
                    adapter.notifyDataSetChanged()
                    // 重置刷新状态
                    resetRefreshStatus()
                    // 刷新
                    EventBus.getDefault().post(ThermGroupRefreshEvent())
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    fun moveLog(logIdList: List<String>, index: Int) {
        launchUI {
            requestFlow {
                FlowApi.sendDeviceCommand(
                    BaseDeviceHttp(deviceDetail),
                    joinLogIds(logIdList),
                    thermGroupPreviewList[index].groupId
                )
            }.collect {
                if ("1" == it.resultCode) {
                    dialogToastSuccess()
                    // After a move the logs no longer belong to this group, so they are dropped
                    // from this list just as they are after a delete.
                    logIdList.forEach { logId ->
                        adapter.getData().getList().removeAll { logId == it.logId }
                    }
                    adapter.notifyDataSetChanged()
                    // 重置刷新状态
                    resetRefreshStatus()
                    // 刷新
                    EventBus.getDefault().post(ThermGroupRefreshEvent())
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    override fun getLayoutHelper(): LayoutManagerHelper {
        return LayoutManagerHelper(1, 16)
    }
}
