/*
 * Shows how to reset a device model, read from the DeviceResetParam passed in the launching
 * intent. initView sets the type name as the subtitle, then asks resolveResetDetail for the
 * model's image, two indicator labels and two instruction texts, and fills the views from it.
 * Labels equal to DeviceResetDetail.NA leave their TextView as laid out. For a model with no entry
 * the whole block is skipped, so only the app bar and subtitle are set.
 */
package com.garvador.mesmart.ui.profile

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseActivity
import com.garvador.mesmart.model.bind.DeviceResetDetail
import com.garvador.mesmart.model.bind.DeviceResetParam
import com.garvador.mesmart.uc.widget.AppBarView
import com.garvador.mesmart.utils.DeviceUiHelper

class DeviceResetActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_device_reset

    override fun initView() {
        findViewById<AppBarView>(com.garvador.mesmart.R.id.viewAppBar).setOnBackClickListener {
            finish()
        }
        // The extra is keyed by the simple class name and cast without a check; a missing or
        // differently typed extra throws here before any view is filled.
        val param =
            intent.getSerializableExtra(DeviceResetParam::class.java.simpleName) as DeviceResetParam
        findViewById<TextView>(com.garvador.mesmart.R.id.tvTitleMainSub).setText(
            DeviceUiHelper.getTypeName(param.deviceType)
        )

        // apply makes the detail the receiver, so indicator1, src and desc1 below refer to
        // DeviceResetDetail fields, while getString and findViewById still resolve on the
        // activity.
        resolveResetDetail(param)?.apply {
            // NA marks an absent label; comparing against it first keeps that value from ever
            // being passed to getString.
            if (DeviceResetDetail.NA != indicator1) {
                findViewById<TextView>(com.garvador.mesmart.R.id.tvIndicator1).text = getString(indicator1)
            }
            if (DeviceResetDetail.NA != indicator2) {
                findViewById<TextView>(com.garvador.mesmart.R.id.tvIndicator2).text = getString(indicator2)
            }
            // With both indicator labels present the image loads plainly; otherwise asGif() is applied
            // before loading. The P018, P019, P020 and P024 entries set both labels to NA and take
            // the second branch.
            if (DeviceResetDetail.NA != indicator1 && DeviceResetDetail.NA != indicator2) {
                Glide.with(this@DeviceResetActivity)
                    .load(src).into(findViewById<ImageView>(com.garvador.mesmart.R.id.imgDeviceReset))
            } else {
                Glide.with(this@DeviceResetActivity)
                    .asGif()
                    .load(src)
                    .into(findViewById<ImageView>(com.garvador.mesmart.R.id.imgDeviceReset))
            }
            // desc1 and desc2 are set for every supported model; unlike the indicators they have
            // no NA check.
            findViewById<TextView>(com.garvador.mesmart.R.id.tvDeviceResetTip1).text = getString(desc1)
            findViewById<TextView>(com.garvador.mesmart.R.id.tvDeviceResetTip2).text = getString(desc2)
        }
    }

    /**
     * 按设备型号返回复位说明，不支持的型号返回 null
     */
    private fun resolveResetDetail(deviceResetParam: DeviceResetParam): DeviceResetDetail? {
        // Keys are exact, case-sensitive model strings; for example "P005" yields the night-light
        // indicator with reset_light_flash, while "P002" falls to else and returns null. The P018,
        // P019, P020 and P024 group shares one image and one text set.
        return when (deviceResetParam.deviceType) {
            "P001" -> DeviceResetDetail(
                R.drawable.ic_reset_p001, R.string.indicator_reset, R.string.indicator_light,
                R.string.reset_indicator_gateway, R.string.wait_indicator_gateway
            )
            "P003" -> DeviceResetDetail(
                R.drawable.ic_reset_p003, R.string.indicator_reset, R.string.indicator_light,
                R.string.reset_indicator_flash, R.string.retry_add_device
            )
            "P004" -> DeviceResetDetail(
                R.drawable.ic_reset_p004, R.string.indicator_reset, R.string.indicator_light,
                R.string.reset_indicator_flash, R.string.retry_add_device
            )
            "P005" -> DeviceResetDetail(
                R.drawable.ic_reset_p005, R.string.indicator_reset, R.string.indicator_nightlight,
                R.string.reset_light_flash, R.string.retry_add_device
            )
            "P006" -> DeviceResetDetail(
                R.drawable.ic_reset_p006, R.string.indicator_reset, R.string.indicator_light,
                R.string.reset_indicator_flash, R.string.retry_add_device
            )
            "P015" -> DeviceResetDetail(
                R.drawable.ic_reset_p015, R.string.indicator_reset, R.string.indicator_screen,
                R.string.reset_screen_flash, R.string.retry_add_device
            )
            "P016" -> DeviceResetDetail(
                R.drawable.ic_reset_p016, R.string.indicator_reset, R.string.indicator_light,
                R.string.reset_indicator_flash, R.string.retry_add_device
            )
            "P025" -> DeviceResetDetail(
                R.drawable.ic_reset_p025, R.string.indicator_reset, R.string.indicator_light,
                R.string.reset_indicator_flash, R.string.retry_add_device
            )
            "P018", "P019", "P020", "P024" -> DeviceResetDetail(
                R.drawable.ic_reset_box, DeviceResetDetail.NA, DeviceResetDetail.NA,
                R.string.reset_power_three_time, R.string.retry_add_device
            )
            else -> null
        }
    }
}
