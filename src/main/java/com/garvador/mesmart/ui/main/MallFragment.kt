/*
 * Supplies the fragment_mall layout to BaseFragment and defers listener setup to the lazyLoad
 * callback.
 */
package com.garvador.mesmart.ui.main

import android.webkit.WebViewClient
import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseFragment

class MallFragment : BaseFragment() {

  private val webViewClient = WebViewClient()

  override fun getLayoutId(): Int = R.layout.fragment_mall

  override fun initView() {

  }

  /**
   * Listeners are set up here, not in initView, so they are set up only when BaseFragment invokes
   * lazyLoad.
   */
  override fun lazyLoad() {
    initListeners()
  }

  private fun initListeners() {

  }
}
