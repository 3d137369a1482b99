/*
 * Opens the product help list for one help type. It reads a ProductHelpParam from the intent extra
 * keyed by that class's simple name and copies its help type and device class into
 * ProductHelperVm. It then initializes the view model and binds it to the layout. The view model's
 * own click and tab handling does the rest.
 */
package com.garvador.mesmart.ui.profile

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivityProductHelpBinding
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.profile.ProductHelpParam

class ProductHelpActivity : BaseBindingActivity<ActivityProductHelpBinding>() {
    val viewModel by obtainViewModel<ProductHelperVm>()

    override fun getLayoutId(): Int = R.layout.activity_product_help

    override fun initView(binding: ActivityProductHelpBinding) {
        observeNavigation(viewModel)
        // The cast throws if the extra is missing or of another type, so the caller must put a
        // ProductHelpParam under exactly this key.
        val param = intent.getSerializableExtra(ProductHelpParam::class.java.simpleName) as ProductHelpParam
        viewModel.apply {
            productHelpType = param.productHelpType
            deviceClassType = param.deviceClassType
            // Both lateinit fields must be set before initialize(), which reads them to build the
            // title, adapter and tab visibility.
            initialize()
            binding.viewModel = this
        }
    }
}
