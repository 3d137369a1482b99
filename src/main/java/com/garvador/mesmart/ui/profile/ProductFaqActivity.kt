/*
 * Opens the FAQ screen by reading a ProductFaqParam from the launching intent, keyed by its simple
 * class name. It passes that parameter's deviceType to the view model, loads the list, and then
 * binds the model to the layout.
 */
package com.garvador.mesmart.ui.profile

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivityProductFaqBinding
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.profile.ProductFaqParam

class ProductFaqActivity : BaseBindingActivity<ActivityProductFaqBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_product_faq
    val viewModel by obtainViewModel<ProductFaqVm>()
    override fun initView(binding: ActivityProductFaqBinding) {
        val vm = viewModel
        observeNavigation(vm)
        // The cast throws if the extra is missing or has another type, so callers must supply it
        // under this key.
        vm.deviceType = (intent.getSerializableExtra(
            ProductFaqParam::class.java.simpleName) as ProductFaqParam).deviceType
        // initialize must run after deviceType is set, because it reads it to load the list.
        vm.initialize()
        binding.viewModel = vm
    }
}
