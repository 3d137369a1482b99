/*
 * Backs a thermometer device screen: it shows the current temperature, keeps a list of selectable
 * temperature groups and loads chart history into a dialog. deviceDetail must be set before
 * initialize or any click handler runs, because they all read it. Live readings come through a
 * callback registered under "DEVICE_SYNC_SINGLE" when the object is built and removed in
 * onCleared. onGroupClick fills the groups list, and selectGroup later indexes into it, so the
 * list must be loaded first.
 */
package com.garvador.mesmart.ui.device.therm

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.Entry
import com.palmwifi.mesmart_app.R
import com.garvador.core.ClientInterface
import com.garvador.core.RequestCallback
import com.garvador.core.cmd.base.Base
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.device.DeviceEp
import com.garvador.core.cmd.push.Recv30119
import com.garvador.core.enums.ThermGroupType
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.model.base.BaseDeviceHttp
import com.garvador.mesmart.model.device.log.DateMode
import com.garvador.mesmart.model.device.therm.ThermChartLog
import com.garvador.mesmart.model.device.therm.ThermChartLogHttp
import com.garvador.mesmart.model.device.therm.ThermGroupDetail
import com.garvador.mesmart.model.event.DeviceLogEvent
import com.garvador.mesmart.model.event.ThermGroupChangeEvent
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.uc.dialog.DialogThermChart
import com.garvador.mesmart.utils.DeviceUtils
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import org.greenrobot.eventbus.EventBus

class ThermVm : BaseVm() {
    lateinit var deviceDetail: DeviceDetail

    val groupName = ObservableField("")
    val temperatureText = ObservableField("")
    val temperatureUnit = ObservableField("")

    private val groupIndex = ObservableInt(-1)

    /**
     * Starts as the ALL id, so a chart click made before any selection asks for every group.
     */
    private var selectedGroupId: Int = ThermGroupType.ALL.value

    /**
     * Rebuilt on each group fetch with ALL at index 0 and UNGROUPED at index 1, followed by the
     * groups the server returned.
     */
    private val groups = arrayListOf<ThermGroupDetail>()

    val groupSelectLiveData = MutableLiveData<Event<Pair<DeviceDetail, Int>>>()
    val groupListLiveData = MutableLiveData<Event<List<ThermGroupDetail>>>()

    init {
        // Runs on construction, and onCleared undoes it, so a new instance registered under the
        // same key follows the lifetime of this one.
        ClientInterface.register("DEVICE_SYNC_SINGLE", DeviceSyncCallback())
    }

    var onChartClick: View.OnClickListener

    var onGroupSortClick: View.OnClickListener

    var onGroupClick: View.OnClickListener

    init {
        onChartClick = View.OnClickListener {
            // Pairs the device with the group chosen last so the observer can open the chart for
            // that group.
            groupSelectLiveData.value = Event(deviceDetail to selectedGroupId)
        }
        onGroupSortClick = View.OnClickListener {
            pairEvent.value =
                Event(
                    WarpPair(
                        ThermGroupActivity::class.java,
                        *arrayOf(
                            DeviceDetail::class.java.simpleName to deviceDetail
                        )
                    )
                )
        }
        onGroupClick = View.OnClickListener {
            launchUI {
                // If the request fails, the list is reset to the two fixed entries, but nothing is
                // posted to groupListLiveData.
                collectEx(
                    flow = launchFlowBaseDialog {
                        FlowApi.getThermGroupInfo(BaseDeviceHttp(deviceDetail))
                    },
                    failure = {
                        updateGroups(arrayListOf())
                    }
                ) { bean ->
                    val groupList = bean.temperLogValueType ?: arrayListOf()
                    updateGroups(groupList)
                    // Posts the same list object that selectGroup later reads, so the positions
                    // the observer shows line up with the indexes selectGroup receives.
                    groupListLiveData.value = Event(groups)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        ClientInterface.unregister("DEVICE_SYNC_SINGLE")
    }

    override fun initialize() {
        super.initialize()
        groupName.set(getResString(R.string.group_all))
        refreshTemperature()
    }

    private fun refreshTemperature() {
        val temp = DeviceUtils.formatTemperature(deviceDetail.epDetail.thermValue, false)
        // A null result keeps the text and unit shown before.
        if (temp != null) {
            temperatureText.set(temp)
            temperatureUnit.set(DeviceUtils.getTemperatureUnit())
        }
    }

    private fun updateGroups(groupList: List<ThermGroupDetail>) {
        groups.clear()
        groups.add(
            ThermGroupDetail(
                thermGroupId = ThermGroupType.ALL.value,
                thermGroupName = getResString(R.string.group_all)
            )
        )
        groups.add(
            ThermGroupDetail(
                thermGroupId = ThermGroupType.UNGROUPED.value,
                thermGroupName = getResString(R.string.group_ungrouped)
            )
        )
        // Drops server entries that carry the fixed ids so they do not appear twice. groupBy and
        // flatten keep every entry but place entries with the same name next to each other, in
        // order of each name's first appearance: [A1, B, A2] becomes [A1, A2, B].
        val filteredGroups = groupList
            .filterNot { detail ->
                detail.thermGroupId == ThermGroupType.ALL.value ||
                    detail.thermGroupId == ThermGroupType.UNGROUPED.value
            }
            .toList()
            .groupBy { detail -> detail.thermGroupName }
        groups.addAll(filteredGroups.values.flatten())
    }

    private fun applyEpTemperature(epDetailList: List<DeviceEp>) {
        // If no endpoint matches, tempValue is null, and formatTemperature's result decides
        // whether the display changes.
        val tempEp = DeviceUtils.findEpByType(epDetailList, "82")
        val tempValue = tempEp?.epAttr
        val temp = DeviceUtils.formatTemperature(tempValue, false)
        if (temp != null) {
            temperatureText.set(temp)
            temperatureUnit.set(DeviceUtils.getTemperatureUnit())
        }
    }

    inner class DeviceSyncCallback : RequestCallback {
        override fun onSuccess(base: Base, cmd: String) {
            val recv = base as Recv30119
            // Pushes for other devices are ignored by comparing their longAddress with this
            // device's.
            if (recv.longAddress == deviceDetail.longAddress) {
                recv.epDetails?.let { detailList ->
                    applyEpTemperature(detailList)
                    // Only the first endpoint of the push goes out on the EventBus.
                    detailList.firstOrNull()?.let { detail ->
                        EventBus.getDefault().post(DeviceLogEvent(detail))
                    }
                }
            }
        }

        override fun onFailure(cmd: String) {
            // no-op
        }
    }

    fun loadThermChartLog(http: ThermChartLogHttp, dateMode: DateMode, dialog: DialogThermChart) {
        launchUI {
            val flow = launchFlow {
                FlowApi.getThermChartLog(http)
            }
            collectEx(flow) { bean: ThermChartLog ->
                val values = bean.temperLogValueTypeList?.takeIf { it.firstOrNull()?.isNotEmpty() == true }
                // Only the first series is drawn. Non-numeric values are skipped, and x is the
                // position after sorting by date, so "21.5", "--", "22" give points at x 0 and 1
                // whatever the time gap.
                val logs = values
                    ?.get(0)
                    ?.filter { it.value.toFloatOrNull() != null }
                    ?.sortedBy { it.date }
                    ?.let { sortedList ->
                        sortedList.mapIndexed { index, log ->
                            Entry(index.toFloat(), log.value.toFloat(), log)
                        }.also { entries ->
                            dialog.updateChart(dateMode, sortedList, entries)
                        }
                    }
                if (logs == null) {
                    dialog.clearChart()
                }
            }
        }
    }

    fun selectGroup(index: Int, text: String) {
        this.groupName.set(text)
        // index must be valid for groups. Before any fetch the list is empty and this line throws.
        this.selectedGroupId = groups[index].thermGroupId
        EventBus.getDefault().post(ThermGroupChangeEvent(groups[index].thermGroupId))
    }
}
