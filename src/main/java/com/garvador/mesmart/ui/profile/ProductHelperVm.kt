/*
 * Fills a one-column list of device types for product help and routes item taps to a detail
 * screen. The lateinit productHelpType drives all choices: the title, whether the WiFi/ZigBee tabs
 * show, which device list loads and which activity a tap opens. initialize() sets the title, then
 * installs the click handler and loads the first list from deviceClassType, then sets tab
 * visibility. After that, tab selections reload the list. The last loaded class is kept in
 * deviceClass so that taps report the class of the list on screen.
 */
package com.garvador.mesmart.ui.profile

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.google.android.material.tabs.TabLayout
import com.palmwifi.mesmart_app.R
import com.garvador.core.constant.DeviceConst
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.enums.DeviceClassType
import com.garvador.mesmart.enums.ProductHelpType
import com.garvador.mesmart.model.bind.DeviceClassPreview
import com.garvador.mesmart.model.bind.DeviceResetParam
import com.garvador.mesmart.model.profile.ProductFaqParam
import com.garvador.mesmart.model.profile.ProductManualParam
import com.garvador.mesmart.utils.DeviceUiHelper
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair

@ItemLayout(R.layout.item_product_help)
class ProductHelperVm : SglItemVm<DeviceClassPreview>() {
    lateinit var productHelpType: ProductHelpType

    lateinit var deviceClassType: DeviceClassType
    val tabVisibility = ObservableInt()
    val title = ObservableField("")
    /**
     * Stays NA until onTableLayoutChanged first runs. The click handler passes it on to the manual
     * and reset screens.
     */
    private var deviceClass = DeviceClassType.NA

    private fun initAdapter() {
        // A tap posts an Event holding a WarpPair of the target activity and one extra. The extra
        // is keyed by the param class's simple name, which ProductManualActivity reads back under
        // the same key.
        adapter.itemStore.setOnItemClick { _, data, pos ->
            val preview = data[pos]
            when (productHelpType) {
                ProductHelpType.MANUAL -> pairEvent.value = Event(
                    WarpPair(
                        ProductManualActivity::class.java, *arrayOf(
                            ProductManualParam::class.java.simpleName to ProductManualParam(
                                deviceClass,
                                preview.deviceType
                            )
                        )
                    )
                )
                ProductHelpType.RESET -> pairEvent.value = Event(
                    WarpPair(
                        DeviceResetActivity::class.java, *arrayOf(
                            DeviceResetParam::class.java.simpleName to DeviceResetParam(
                                deviceClass,
                                preview.deviceType
                            )
                        )
                    )
                )
                ProductHelpType.FAQ -> pairEvent.value = Event(
                    WarpPair(
                        ProductFaqActivity::class.java, *arrayOf(
                            ProductFaqParam::class.java.simpleName to ProductFaqParam(preview.deviceType)
                        )
                    )
                )
                else -> {}
            }
        }
        // Loads the first list before any tab is touched. For example, MANUAL with WIFI shows
        // DeviceConst.wifiList.
        onTableLayoutChanged(deviceClassType)
    }

    var onTabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {

            // Tabs are matched by their shown text against string resources. A tab whose text
            // matches neither leaves the list unchanged.
            if (tab?.text == getResString(R.string.faq_wifi)) {
                onTableLayoutChanged(DeviceClassType.WIFI)
            } else if (tab?.text == getResString(R.string.faq_zigbee)) {
                onTableLayoutChanged(DeviceClassType.ZIGBEE)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    }

    private fun updateTabVisibility() {
        // Only MANUAL and RESET split devices by class, so only they need the tabs. FAQ uses one
        // list for all classes.
        val visibility = when (productHelpType) {
            ProductHelpType.MANUAL, ProductHelpType.RESET -> View.VISIBLE
            else -> View.GONE
        }
        tabVisibility.set(visibility)
    }

    private fun updateTitle() {
        title.set(
            getResString(
                when (productHelpType) {
                    ProductHelpType.MANUAL -> R.string.profile_product_manual
                    ProductHelpType.RESET -> R.string.profile_product_reset
                    ProductHelpType.FAQ -> R.string.profile_product_faq
                },
            ),
        )
    }

    override fun initialize() {
        super.initialize()
        updateTitle()
        initAdapter()
        updateTabVisibility()
    }

    override fun createLayoutManager(): LayoutManagerHelper = LayoutManagerHelper(1, 0)

    fun onTableLayoutChanged(deviceClass: DeviceClassType) {
        // Stored before the list is rebuilt, so later taps carry the class of the list now shown.
        this.deviceClass = deviceClass
        val list = when (productHelpType) {
            // Any class other than WIFI, NA included, gets zigbeeList. FAQ ignores the class and
            // shows deviceList.
            ProductHelpType.MANUAL, ProductHelpType.RESET -> if (deviceClass == DeviceClassType.WIFI) DeviceConst.wifiList else DeviceConst.zigbeeList
            ProductHelpType.FAQ -> DeviceConst.deviceList
        }.asSequence().map {
            // Each device type becomes a preview with its name and icon, both looked up through
            // DeviceUiHelper.
            DeviceClassPreview(
                it,
                DeviceUiHelper.getTypeName(it),
                DeviceUiHelper.getProductIcon(it),
            )
        }.toList()
        // Replaces the whole list on every tab change rather than appending.
        adapter.setItems(list)
    }
}
