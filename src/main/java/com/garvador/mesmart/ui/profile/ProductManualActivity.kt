package com.garvador.mesmart.ui.profile

import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.loadRes
import com.garvador.component.ui.base.BaseActivity
import com.garvador.mesmart.model.profile.ProductManualParam
import com.garvador.mesmart.utils.DeviceUiHelper
import kotlinx.android.synthetic.main.activity_product_manual.*

class ProductManualActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_product_manual

    override fun initViewAndData() {
        viewAppBar.setOnBackClick { finish() }

        // Keyed by the simple class name of ProductManualParam, matching how ProductHelperVm
        // builds the navigation pair; absence makes the cast throw.
        val param = intent.getSerializableExtra(ProductManualParam::class.java.simpleName) as ProductManualParam
        viewAppBar.setTitleText(DeviceUiHelper.getDeviceName(param.deviceType))
        // When no manual resource exists for this class and type, the image is left unloaded while
        // the title still shows.
        DeviceUiHelper.getManualRes(param.deviceClassType, param.deviceType)?.let { res ->
            imgManual.loadRes(res)
        }
    }
}
