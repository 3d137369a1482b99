package com.garvador.mesmart.ui.device.log

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.TimeUtils
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.core.cmd.device.DeviceEp
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.annotation.ItemTitleLayout
import com.garvador.mesmart.binding.recyclerview.multi.MultiItemVm
import com.garvador.mesmart.binding.recyclerview.multi.MultiTypeItem
import com.garvador.mesmart.model.device.log.DeviceLogData
import com.garvador.mesmart.model.device.log.DeviceLogHttp
import com.garvador.mesmart.model.device.log.DeviceLogSub
import com.garvador.mesmart.model.device.log.DeviceLogTitle
import com.garvador.mesmart.uc.widget.ContentLayout
import com.garvador.mesmart.utils.DateUtils

@ItemLayout(layout = R.layout.item_device_log_sub)
@ItemTitleLayout(layout = R.layout.item_device_log_title)
class DeviceLogVm : MultiItemVm<DeviceLogTitle, DeviceLogSub>() {

    /**
     * The adapter holds one flat list in which each DeviceLogTitle is followed by its DeviceLogSub
     * rows. The lineTop and lineBottom visibility flags on the subs decide whether the timeline
     * joins or breaks between neighbouring rows.
     */
    lateinit var deviceDetail: DeviceDetail

    /**
     * A footer refresh appends the page given by refreshType, because isHeaderRefresh is false. A
     * header refresh reloads that page and replaces the whole list.
     */
    var onRefresh: ContentLayout.ContentState = object : ContentLayout.ContentState {

        override fun onFooterRefresh(refreshType: Int) {
            loadLog(refreshType, false)
        }

        override fun onHeaderRefresh(refreshType: Int) {
            loadLog(refreshType)
        }
    }

    /**
     * Page 0 is loaded as a header refresh, so it replaces any existing content. deviceDetail must
     * already be set by this point, or the lateinit read throws.
     */
    override fun onInit() {
        super.onInit()
        loadLog(0)
    }

    override fun createLayoutManager(): LayoutManagerHelper {
        return LayoutManagerHelper(RecyclerView.VERTICAL, 0)
    }

    /**
     * pageIndex goes into the request. isHeaderRefresh chooses between replacing and appending,
     * and it is also passed on to launchFlowCircleDialog.
     */
    private fun loadLog(pageIndex: Int, isHeaderRefresh: Boolean = true) {
        val deviceLogHttp = DeviceLogHttp(deviceDetail, pageIndex)
        launchUI {
            launchFlowCircleDialog(isHeaderRefresh) {
                FlowApi.getDeviceLog(deviceLogHttp)
            }.collect {
                // a full page means more pages may follow
                loading.set((it.epTypeValueList?.size == 20))
                // The loading flag above uses the size before filtering. The filter then keeps
                // only entries whose value is "01" or "00". A null list gives an empty result, so
                // a header refresh clears the adapter.
                val itemsMulti = it.epTypeValueList
                    ?.toMutableList()
                    ?.apply {
                        this.removeAll { v ->
                            v.value != "01" && v.value != "00"
                        }
                    }?.run {
                        buildItems(this, isHeaderRefresh)
                    } ?: arrayListOf()
                if (isHeaderRefresh) {
                    adapter.replaceItems(items = itemsMulti)
                } else {
                    adapter.addItems(items = itemsMulti)
                }
            }
        }
    }

    /**
     * Records are grouped by formatted date, with dates in descending string order. For example,
     * records on d1 < d2 give [Title(d2), subs of d2, Title(d1), subs of d1]. Within one date,
     * rows keep the input order. The three fix-ups compare against the adapter's current tail, so
     * they must run before the items are added.
     */
    private fun buildItems(deviceLogData: List<DeviceLogData>, isHeaderRefresh: Boolean): ArrayList<MultiTypeItem> {
        val deviceLogItems = arrayListOf<MultiTypeItem>()
        val dateSort =
            deviceLogData.map { DateUtils.formatDate(it.date) }.distinct().sortedDescending()
        dateSort.forEach {
            deviceLogItems.add(DeviceLogTitle(it))
            deviceLogItems.addAll(buildSubsForDate(deviceLogData, it))
        }
        if (deviceLogItems.isNotEmpty()) {
            updateBottomLine(deviceLogItems, isHeaderRefresh)
            updateLineVisibilities(deviceLogItems, isHeaderRefresh, deviceLogData.size)
            removeDuplicateHeader(deviceLogItems, isHeaderRefresh)
        }
        return deviceLogItems
    }

    /**
     * This runs last because the two fix-ups before it read deviceLogItems[0] as a title. When an
     * appended page starts on the adapter's last date, its title is dropped so the rows continue
     * under the existing header.
     */
    private fun removeDuplicateHeader(
        deviceLogItems: ArrayList<MultiTypeItem>,
        isHeaderRefresh: Boolean
    ) {
        if (!isHeaderRefresh) {
            if ((deviceLogItems[0] as DeviceLogTitle).date == (adapter.lastTitle() as DeviceLogTitle?)?.date) {
                deviceLogItems.removeAt(0)
            }
        }
    }

    /**
     * Index 1 is always a sub, because every title built here has at least one row. The new page's
     * first row shows its top line only when it continues the adapter's last date. The last row
     * shows its bottom line only when the page held 20 entries.
     */
    private fun updateLineVisibilities(
        deviceLogItems: ArrayList<MultiTypeItem>,
        isHeaderRefresh: Boolean,
        deviceLogDataSize: Int
    ) {
        var isSameDate = false
        if (!isHeaderRefresh && adapter.hasItems) {
            isSameDate = (adapter.lastTitle() as DeviceLogTitle?)?.date == (deviceLogItems[0] as DeviceLogTitle).date
        }
        (deviceLogItems[1] as DeviceLogSub).lineTopVisibility =
            if (isSameDate) View.VISIBLE else View.INVISIBLE
        (deviceLogItems.last() as DeviceLogSub).lineBottomVisibility =
            if (deviceLogDataSize == 20) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The rows of one date are hidden at the group's edges, and a single row has both lines
     * hidden. first() cannot fail here, because the title came from these same records.
     */
    private fun buildSubsForDate(deviceLogData: List<DeviceLogData>, title: String) =
        deviceLogData
            .filter { DateUtils.formatDate(it.date) == title }
            .map { DeviceLogSub(deviceDetail, it) }
            .apply {
                first().lineTopVisibility = View.INVISIBLE
                last().lineBottomVisibility = View.INVISIBLE
            }

    /**
     * When appending, the previously last row shows its bottom line if the new page continues the
     * same date, so the line joins across pages.
     */
    private fun updateBottomLine(
        deviceLogItems: ArrayList<MultiTypeItem>,
        isHeaderRefresh: Boolean
    ) {
        if (!isHeaderRefresh && adapter.hasItems) {
            val isSameDate =
                (adapter.lastTitle() as DeviceLogTitle?)?.date == (deviceLogItems.first() as DeviceLogTitle).date
            (adapter.lastSub() as DeviceLogSub).lineBottomVisibility =
                if (isSameDate) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * A record is built from the current time and the endpoint's fields, then inserted at the top
     * of the list.
     */
    fun updateLog(deviceEp: DeviceEp) {
        launchUI {
            requestFlow {
                val date = DeviceLogData().apply {
                    this.date = TimeUtils.currentTime()
                    this.epType = deviceEp.epType.toString()
                    this.value = deviceEp.epStatus.toString()
                    this.epAttrValue = deviceEp.epAttr.toString()
                }
                val nowDate = DateUtils.formatDate(date.date)
                // titleChange is true when the first title already has the current formatted date,
                // so no new header is needed.
                val titleChange =
                    (adapter.firstTitle() as DeviceLogTitle?)?.date == nowDate
                val item = DeviceLogSub(deviceDetail, date).apply {
                    this.lineTopVisibility = View.INVISIBLE
                    this.lineBottomVisibility =
                        if (titleChange) View.VISIBLE else View.INVISIBLE
                }
                // The old first row gets its top line shown so it connects to the new row above
                // it.
                if (titleChange && adapter.hasItems) {
                    (adapter.firstSub() as DeviceLogSub?)?.lineTopVisibility = View.VISIBLE
                }
                if (titleChange) {
                    arrayListOf(item)
                } else {
                    arrayListOf(DeviceLogTitle(nowDate), item)
                }
            }.collect {
                // A single item is a row only, so it goes at index 1, just after the existing
                // first title. The old first row at index 1 is redrawn before the insert so its
                // changed line appears.
                if (it.size == 1) {
                    if (adapter.hasItems) {
                        adapter.notifyItemChanged(1)
                    }
                    adapter.insertItems(it, 1)
                } else {
                    // A new title and row pair goes at index 0, above every older date.
                    adapter.insertItems(it, 0)
                }
            }
        }
    }
}
