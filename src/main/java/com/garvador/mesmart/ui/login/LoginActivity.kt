/*
 * Shows the login screen by binding LoginVm to the layout and connecting the view model's dialog,
 * progress, navigation and broadcast outputs to this activity. It also builds the terms and
 * privacy text: it finds two link phrases inside one combined string, then puts a color span and a
 * click span on each range. A click opens WebviewActivity with the chosen WebLink. A RegisterEvent
 * received through EventBus fills the username field in the view model's model.
 */
package com.garvador.mesmart.ui.login

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.start
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.mesmart.databinding.ActivityLoginBinding
import com.garvador.mesmart.enums.WebLink
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeBroadcasts
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.model.event.RegisterEvent
import com.garvador.mesmart.ui.web.WebviewActivity
import org.greenrobot.eventbus.Subscribe

class LoginActivity : BaseBindingActivity<ActivityLoginBinding>() {
    private val viewModel: LoginVm by obtainViewModel()

    /**
     * Turns on the base class's EventBus handling, which onRegisterEvent depends on.
     */
    override fun isEventBusEnabled(): Boolean = true

    override fun getLayoutId() = R.layout.activity_login

    override fun initView(binding: ActivityLoginBinding) {
        observeDialogEvents(viewModel)
        observeProgressDialog(viewModel)
        observeNavigation(viewModel)
        observeBroadcasts(viewModel)

        // Gives layout binding expressions access to the view model.
        binding.viewModel = viewModel

        setupUAAndPPLink()
    }

    private fun setupUAAndPPLink() {
        // 获取字符串
        val content = resources.getString(R.string.ua_and_pp_link)
        val uaText = resources.getString(R.string.ua_link)
        val ppText = resources.getString(R.string.pp_link)

        // 找到需要添加链接的文字开始位置
        val uaTextStartIndex = content.indexOf(uaText)
        // Only the first match of each phrase is used; for "Agree to Terms and Privacy" with
        // "Terms", the start is 9 and the span covers 9 to 14.
        val ppTextStartIndex = content.indexOf(ppText)

        // 创建 SpannableStringBuilder 以添加富文本
        val spannableText = SpannableStringBuilder(content)

        // 获取字体颜色并设置
        val linkTextColor = ContextCompat.getColor(this, R.color.colorBlue)

        // Separate span objects are needed because setting the same span again on a Spannable
        // moves it instead of adding a second range.
        val uaSpan = ForegroundColorSpan(linkTextColor)
        val ppSpan = ForegroundColorSpan(linkTextColor)

        // 添加字体颜色到文本
        spannableText.setSpan(uaSpan, uaTextStartIndex, uaTextStartIndex + uaText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // With EXCLUSIVE_INCLUSIVE, text inserted at the end of the range joins the span, but text
        // inserted at its start does not.
        spannableText.setSpan(ppSpan, ppTextStartIndex, ppTextStartIndex + ppText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        // 为 UAText 和 PPText 添加点击事件
        spannableText.setSpan(object : ClickableSpan() {
            // The extra key is "WebLink", the class's simple name; the value SERVICE_TERM selects
            // the page shown.
            override fun onClick(view: View) {
                this@LoginActivity.start(WebviewActivity::class.java, WebLink::class.java.simpleName to WebLink.SERVICE_TERM)
            }

            // Not calling super skips the default link color and underline, so the
            // ForegroundColorSpan's color stays.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去掉下划线
            }
        }, uaTextStartIndex, uaTextStartIndex + uaText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        spannableText.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // Same key as the terms link, with PRIVACY_POLICY as the value.
                this@LoginActivity.start(WebviewActivity::class.java, WebLink::class.java.simpleName to WebLink.PRIVACY_POLICY)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false // 去掉下划线
            }
        }, ppTextStartIndex, ppTextStartIndex + ppText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        // 设置富文本到 TextView 并启用点击事件
        findViewById<AppCompatTextView>(com.garvador.mesmart.R.id.tvUAAndPPLink).highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod the ClickableSpans ignore taps; the transparent highlight
        // hides the press highlight.
        findViewById<AppCompatTextView>(com.garvador.mesmart.R.id.tvUAAndPPLink).movementMethod = LinkMovementMethod.getInstance()
        findViewById<AppCompatTextView>(com.garvador.mesmart.R.id.tvUAAndPPLink).text = spannableText
    }

    @Subscribe
    fun onRegisterEvent(event: RegisterEvent) {
        // Copies the username from the event into the model's username field, which the bound
        // layout shows.
        viewModel.model.username.set(event.username)
    }
}
