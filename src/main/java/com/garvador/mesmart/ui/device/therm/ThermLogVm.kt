/*
 * Builds a paged list of log entries for one device, grouped under day titles, and keeps it
 * current with live readings. Each page is fetched with the current group filter, turned into
 * title and entry rows, and then either replaces the list on a header refresh or is appended on a
 * footer refresh. Live readings are inserted at the top, under today's title or under a new one.
 * deviceDetail must be set before the first load runs, and groupType is shared by every later
 * refresh.
 */
package com.garvador.mesmart.ui.device.therm

import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.TimeUtils
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.device.DeviceEp
import com.garvador.core.enums.ThermGroupType
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.annotation.ItemTitleLayout
import com.garvador.mesmart.binding.recyclerview.multi.MultiItemVm
import com.garvador.mesmart.binding.recyclerview.multi.MultiTypeItem
import com.garvador.mesmart.model.device.log.DeviceLogTitle
import com.garvador.mesmart.model.device.log.ThermLogSub
import com.garvador.mesmart.model.device.therm.ThermLogData
import com.garvador.mesmart.model.device.therm.ThermLogHttp
import com.garvador.mesmart.uc.widget.ContentLayout
import com.garvador.mesmart.utils.DateUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

@ItemLayout(layout = R.layout.item_therm_log_sub)
@ItemTitleLayout(layout = R.layout.item_therm_log_title)
class ThermLogVm : MultiItemVm<DeviceLogTitle, ThermLogSub>() {

    /**
     * Must be assigned before initialize or any refresh, since every page request reads it.
     */
    lateinit var deviceDetail: DeviceDetail
    /**
     * Header and footer refreshes read this, so paging keeps the last filter chosen.
     */
    private var groupType: Int = ThermGroupType.ALL.value

    private fun buildLogItems(deviceLogData: List<ThermLogData>, isHeaderRefresh: Boolean): ArrayList<MultiTypeItem> {
        val results = arrayListOf<MultiTypeItem>()
        // Days are compared and ordered as the strings from DateUtils.formatDate, sorted in
        // descending order, so the display order of days follows that text.
        val titles = deviceLogData.map { DateUtils.formatDate(it.date) }.distinct().sortedDescending()
        titles.forEach { title ->
            results.add(DeviceLogTitle(title))
            // Entries within a day keep the order the server sent.
            val subs = deviceLogData.filter { DateUtils.formatDate(it.date) == title }.map { ThermLogSub(it) }
            results.addAll(subs)
        }
        // An appended page that continues the last shown day must not repeat its title
        if (!isHeaderRefresh && results.isNotEmpty()) {
            // The cast holds because a non-empty result always begins with a title.
            val newTitle = results[0] as DeviceLogTitle
            if (newTitle.date == itemList().lastTitle()?.date) {
                results.removeAt(0)
            }
        }
        return results
    }

    private fun loadLog(groupId: Int, pageIndex: Int, isHeaderRefresh: Boolean) {
        launchUI {
            launchFlowCircleDialog(isHeaderRefresh) { FlowApi.getThermLog(ThermLogHttp(deviceDetail, groupId, pageIndex)) }
                .map { data ->
                    // A full page of 20 entries means more may follow
                    loading.set(data.temperLogValueType2?.size == 20)
                    // A missing list yields no rows, so a header refresh then empties the list.
                    return@map data.temperLogValueType2?.let { buildLogItems(it, isHeaderRefresh) } ?: arrayListOf()
                }.collect { items ->
                    if (isHeaderRefresh) itemList().replaceItems(items) else itemList().addItems(items)
                }
        }
    }

    override fun initialize() {
        super.initialize()
        // After initialize the list is reloaded from page 0 with the current group filter.
        loadLog(groupType, 0, true)
    }

    override fun createLayoutHelper() = LayoutManagerHelper(1, 16)

    var onRefresh: ContentLayout.ContentState

    init {
        onRefresh = object : ContentLayout.ContentState {
            // Page numbers come from ContentLayout, and only header refreshes replace the list.
            override fun onHeaderRefresh(pageIndex: Int) = loadLog(groupType, pageIndex, true)
            override fun onFooterRefresh(pageIndex: Int) = loadLog(groupType, pageIndex, false)
        }
    }

    fun changeGroupType(groupId: Int) {
        // Stored before loading so that later footer pages use the new group.
        groupType = groupId
        loadLog(groupId, 0, true)
    }

    fun updateLog(deviceEp: DeviceEp) {
        launchUI {
            // A null or non-numeric attribute ends the update. The number is only a check, and the
            // raw string is what gets stored.
            deviceEp.epAttr?.toFloatOrNull() ?: return@launchUI
            launchFlow {
                val data = ThermLogData()
                data.date = TimeUtils.currentDate()
                data.value = deviceEp.epAttr.toString()
                val title = DateUtils.formatDate(data.date)
                // The newest day sits at the top of the list, so only the first title can match
                // today.
                if (itemList().firstTitle()?.date == title) {
                    return@launchFlow arrayListOf(ThermLogSub(data))
                } else {
                    return@launchFlow arrayListOf(DeviceLogTitle(title), ThermLogSub(data))
                }
            }.collectEx { newLogs ->
                // A lone entry goes below the existing title of the same day
                if (1 == newLogs.size) {
                    // Index 1 is the slot just after the matching title at position 0.
                    itemList().insertItems(newLogs, 1)
                } else {
                    itemList().insertItems(newLogs, 0)
                }
            }
        }
    }
}
