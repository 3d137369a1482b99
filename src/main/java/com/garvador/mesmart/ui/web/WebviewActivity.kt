/*
 * Shows one of two fixed web pages in a WebView, under an app bar titled for that page. initView
 * reads a WebLink from the launching intent. getWebLinkInfo maps it to a title string resource and
 * a URL whose host depends on ApkInstaller's domain choice. setupWebSettings configures the view
 * before the URL is loaded.
 */
package com.garvador.mesmart.ui.web

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseActivity
import com.garvador.mesmart.enums.WebLink
import com.garvador.mesmart.uc.widget.AppBarView
import com.garvador.mesmart.utils.ApkInstaller

class WebviewActivity : BaseActivity() {

    private val webViewClient = WebViewClient()
    private val viewAppBar by lazy { findViewById<AppBarView>(R.id.viewAppBar) }
    private val webView by lazy { findViewById<WebView>(R.id.webView) }

    override fun getLayoutId(): Int = R.layout.activity_webview

    override fun initView() {
        viewAppBar.setOnBackClick { super.finish() }
        // The extra is looked up under the WebLink class's simple name; the non-null cast throws
        // if the extra is absent or of another type.
        val webLink = intent.getSerializableExtra(WebLink::class.java.simpleName) as WebLink
        val resPair = getWebLinkInfo(webLink)
        viewAppBar.setTitleText(getString(resPair.first))
        // The client and settings are applied before loadUrl so the first load already uses them.
        setupWebSettings()
        webView.loadUrl(resPair.second)
    }

    /**
     * Returns the title resource id first and the URL second; both cases pick their host from the
     * same useCcDomain result.
     */
    private fun getWebLinkInfo(webLink: WebLink): Pair<Int, String> {
        val isCcDomain = ApkInstaller.instance.useCcDomain()
        return when (webLink) {
            WebLink.SERVICE_TERM -> R.string.profile_service_term to if (isCcDomain) {
                "https://app-intl.example/html/user-agreement.html"
            } else {
                "https://app-home.example/html/user-agreement.html"
            }

            WebLink.PRIVACY_POLICY -> R.string.profile_privacy_policy to if (isCcDomain) {
                "https://app-intl.example/html/privacy-policy.html"
            } else {
                "https://app-home.example/html/privacy-policy.html"
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebSettings() {
        webView.webViewClient = webViewClient
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            databaseEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            // LOAD_NO_CACHE makes every load go to the network instead of the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }
}
