/*
 * Shows the manual image for one device. It reads a ProductManualParam from the intent extra keyed
 * by that class's simple name and titles the app bar with the device type's name. It then loads
 * the manual picture chosen by both device class and device type.
 */
package com.garvador.mesmart.ui.profile

import android.widget.ImageView
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.loadRes
import com.garvador.component.ui.base.BaseActivity
import com.garvador.mesmart.model.profile.ProductManualParam
import com.garvador.mesmart.uc.widget.AppBarView
import com.garvador.mesmart.utils.DeviceUiHelper

class ProductManualActivity : BaseActivity() {
    /**
     * Lazy, so each view is looked up on first use in initViewAndData, after the layout is in
     * place.
     */
    private val viewAppBar by lazy { findViewById<AppBarView>(R.id.viewAppBar) }
    private val imgManual by lazy { findViewById<ImageView>(R.id.imgManual) }

    override fun getLayoutId(): Int = R.layout.activity_product_manual

    override fun initViewAndData() {
        viewAppBar.setOnBackClick { finish() }

        val param = intent.getSerializableExtra(ProductManualParam::class.java.simpleName) as ProductManualParam
        viewAppBar.setTitleText(DeviceUiHelper.getTypeName(param.deviceType))
        // When no manual resource exists for the pair, nothing is loaded and imgManual keeps its
        // layout state.
        DeviceUiHelper.getManualRes(param.deviceClassType, param.deviceType)?.let { res ->
            imgManual.loadRes(res)
        }
    }
}
