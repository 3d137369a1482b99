/*
 * Shows the FAQ list for one device type. initialize sets the title from the type, opens the raw
 * JSON resource chosen for it, parses the entries, and fills the adapter with English or Chinese
 * question-answer pairs. deviceType must be assigned before initialize runs. Each item uses the
 * item_product_faq layout in a vertical list.
 */
package com.garvador.mesmart.ui.profile

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.OrientationHelper
import com.palmwifi.mesmart_app.R
import com.garvador.component.BaseApplication
import com.garvador.component.utils.JsonUtils
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper
import com.garvador.mesmart.binding.recyclerview.annotation.ItemLayout
import com.garvador.mesmart.binding.recyclerview.sgl.SglItemVm
import com.garvador.mesmart.model.profile.ProductFaq
import com.garvador.mesmart.model.profile.ProductFaqJson
import com.garvador.mesmart.utils.ApkInstaller
import com.garvador.mesmart.utils.DeviceUiHelper
import java.io.InputStreamReader

@ItemLayout(layout = R.layout.item_product_faq)
class ProductFaqVm : SglItemVm<ProductFaq>() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var deviceType: String
    val deviceTitle = ObservableField("")
    override fun initialize() {
        super.initialize()
        deviceTitle.set(DeviceUiHelper.getTypeName(deviceType))
        // If there is no raw resource for the type, faqToShow stays null and the adapter keeps its
        // current items.
        val faqToShow = DeviceUiHelper.getFaqRawRes(deviceType)?.let { raw ->
            BaseApplication.instance.resources.openRawResource(raw)?.let {
                JsonUtils.instance.fromJsonList<ProductFaqJson>(InputStreamReader(it))
            }
        }
        faqToShow?.let {
            // The language is chosen once per call. Changing the locale later has no effect until
            // initialize runs again.
            adapter.setItems(it.map { json ->
                if (ApkInstaller.instance.isEnglish()) {
                    // Only the English fields of each entry are used on this branch, and only the
                    // Chinese fields on the other.
                    ProductFaq(json.enQuestion, json.enAnswer)
                } else {
                    ProductFaq(json.zhQuestion, json.zhAnswer)
                }
            })
        }
    }
    override fun createLayoutManager() = LayoutManagerHelper(OrientationHelper.VERTICAL, 0)
}
