/*
 * Shows one device's thermal-log groups in a list and keeps a parallel groupList in step with the
 * adapter through loading, adding and deleting. Tapping add or a delete icon only posts a LiveData
 * event carrying deviceDetail with the current names or the group id. The server call happens
 * later, in addThermGroup or deleteThermGroup. deviceDetail must be assigned before initialize, a
 * refresh or any click, because every one of them reads it. Tapping a group, or the ungrouped
 * entry, opens ThermDetailActivity with the selected group and the other groups.
 */
package com.garvador.mesmart.ui.device.therm

import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.component.uc.refresh.RefreshLayout
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.enums.ThermGroupType
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.model.base.BaseDeviceHttp
import com.garvador.mesmart.model.device.therm.ThermGroupDetail
import com.garvador.mesmart.model.device.therm.ThermGroupPreview
import com.garvador.mesmart.model.device.therm.ThermGroupPreviewList
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import kotlinx.coroutines.flow.collect

@ItemLayout(layout = R.layout.item_therm_group)
class ThermGroupVm : SglItemVm<ThermGroupPreview>() {

    /**
     * Mirrors the adapter's items so names can be gathered and filtered without reading the
     * adapter. Each load, add and delete updates both lists.
     */
    private val groupList = ArrayList<ThermGroupPreview>()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which would
     * happen in loadGroup, the add handler or the delete handler.
     */
    lateinit var deviceDetail: DeviceDetail

    val groupVisibility = ObservableInt(View.GONE)

    val colors = intArrayOf(
        R.color.colorRed,
        R.color.colorBlue,
        R.color.colorGreen,
        R.color.colorOrange
    )

    val nameListEvent = MutableLiveData<Event<Pair<DeviceDetail, List<String>>>>()
    val groupIdEvent = MutableLiveData<Event<Pair<DeviceDetail, Int>>>()

    init {
        adapter.events().setOnItemClick { _, data, position ->
            openThermDetail(data[position])
        }
        // The position is captured when the row is bound, and data[position] is read only when the
        // icon is clicked. The click only posts the id; removal waits for deleteThermGroup.
        adapter.events().setOnItemBind { view, data, position ->
            view.findViewById<ImageView>(R.id.imgThermGroupDelete).setOnClickListener {
                postDeleteRequest(data[position].groupId)
            }
        }
        // Runs after every adapter change, so the group area is hidden whenever the last item is
        // removed or a load returns nothing.
        adapter.observeDataChanges {
            groupVisibility.set(if (adapter.isEmpty()) View.GONE else View.VISIBLE)
        }
    }

    override fun initialize() {
        super.initialize()
        // Groups are reloaded after the base initialize, so the list is rebuilt from the server.
        loadGroup()
    }

    fun addThermGroup(deviceDetail: DeviceDetail, message: String) {
        launchUI {
            requestFlow {
                FlowApi.getThermGroup(
                    BaseDeviceHttp(deviceDetail),
                    message
                )
            }.collect {
                // Only the exact string "1" counts as success. A null temperLogValueType still
                // shows the success toast but appends nothing.
                if (it.resultCode == "1") {
                    dialogToastSuccess()
                    val list =
                        it.temperLogValueType?.mapTo(ArrayList()) { group -> ThermGroupPreview(group) }
                            ?: arrayListOf()
                    groupList.addAll(list)
                    adapter.addItems(list)
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    private fun postDeleteRequest(groupId: Int) {
        groupIdEvent.value = Event(deviceDetail to groupId)
    }

    fun deleteThermGroup(deviceDetail: DeviceDetail, groupId: Int) {
        launchUI {
            requestFlow {
                FlowApi.controlDevice(
                    BaseDeviceHttp(deviceDetail),
                    groupId
                )
            }.collect {
                if (it.resultCode == "1") {
                    // The row is found by groupId rather than by position, so the lookup does not
                    // depend on earlier removals. If no row matches, nothing is removed and no
                    // toast appears, even though the server reported success.
                    val index = adapter.events().items().indexOfFirst { item ->
                        item.groupId == groupId
                    }
                    if (index != -1) {
                        dialogToastSuccess()
                        adapter.removeAt(index)
                        groupList.removeAll { item ->
                            item.groupId == groupId
                        }
                    }
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    var onRefresh: RefreshLayout.RefreshListener = object : RefreshLayout.RefreshListener {
        override fun onRefresh() {
            loadGroup()
        }

        override fun onLoadMore() {
        }
    }

    /**
     * Gathers the current group names for the add step. For example, groups named A and B produce
     * the list [A, B] together with the device.
     */
    val onThermGroupAddClick: () -> Unit = {
        val nameList = groupList.mapTo(ArrayList()) { item ->
            item.name
        }
        nameListEvent.value = Event(deviceDetail to nameList)
    }

    override val layoutManager: LayoutManagerHelper
        get() = LayoutManagerHelper(1, 0)

    fun loadGroup() {
        launchUI {
            launchFlowCircleDialog {
                FlowApi.getThermGroupInfo(
                    BaseDeviceHttp(deviceDetail)
                )
            }.collect {
                // Both lists are replaced rather than appended to, so a pull-to-refresh does not
                // duplicate rows. A null result empties both lists.
                val list =
                    it.temperLogValueType?.mapTo(ArrayList()) { group -> ThermGroupPreview(group) }
                        ?: arrayListOf()
                groupList.clear()
                groupList.addAll(list)
                adapter.replaceItems(list)
            }
        }
    }

    private fun openThermDetail(thermGroupPreview: ThermGroupPreview) {
        // Filters by name, not id. With groups A, B and C, opening B passes [A, C], and any other
        // group that is also named B is dropped as well.
        val list = groupList.filterTo(ArrayList()) { item ->
            item.name != thermGroupPreview.name
        }
        pairEvent.setValue(
            Event(
                WarpPair(
                    ThermDetailActivity::class.java,
                    DeviceDetail::class.java.simpleName to deviceDetail,
                    ThermGroupPreviewList::class.java.simpleName to ThermGroupPreviewList(list),
                    ThermGroupPreview::class.java.simpleName to thermGroupPreview
                )
            )
        )
    }

    var onUngroupedClick: View.OnClickListener = View.OnClickListener {
        // Builds a preview that is not backed by a server group, using the ungrouped type value
        // and a localized label, and sends it down the same detail path.
        val detail = ThermGroupDetail(ThermGroupType.UNGROUPED.value, getResString(R.string.group_ungrouped))
        openThermDetail(ThermGroupPreview(detail))
    }

}
