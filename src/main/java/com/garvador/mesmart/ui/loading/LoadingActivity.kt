/*
 * Acts as the splash screen: it starts binding the daemon to MinaService in the background, then
 * waits for the user to accept the terms and privacy policy, unless ApkInstaller says to skip that
 * step. After agreement it waits 2 seconds and routes to the main, login or guide screen based on
 * stored preferences. Agreement is stored per version name, so a new version asks again.
 */
package com.garvador.mesmart.ui.loading

import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.clearTask
import com.garvador.component.ext.intentFor
import com.garvador.component.ext.newTask
import com.garvador.component.manager.AppManager
import com.garvador.component.ui.base.BaseActivity
import com.garvador.component.utils.FileUtils
import com.garvador.component.utils.SpUtils
import com.garvador.component.utils.coroutines.launchDelay
import com.garvador.mesmart.manager.PathManager
import com.garvador.mesmart.service.MinaService
import com.garvador.mesmart.ui.guide.GuideActivity
import com.garvador.mesmart.ui.login.LoginActivity
import com.garvador.mesmart.ui.main.MainActivity
import com.garvador.mesmart.uc.dialog.DialogUAAndPP
import com.garvador.mesmart.utils.ApkInstaller
import com.garvador.servicedaemon.DaemonConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingActivity : BaseActivity() {
    override fun initViewAndData() {
        // Binding is started before the agreement check, so it runs whether or not the dialog
        // appears.
        GlobalScope.launch {
            launchDelay {
                DaemonConfig.bindDaemon(MinaService::class.java)
            }
        }
        if (ApkInstaller.shouldSkipAgreement()) {
            onAgreed()
            return
        }
        // The key includes the version name, so agreeing under version 1.2 does not count for
        // version 1.3.
        if (SpUtils.getBoolean("AGREE_UA_AND_PP_" + ApkInstaller.getVersionName())) {
            onAgreed()
            return
        }
        showUAAndPPDialog()
    }

    private fun showUAAndPPDialog() {
        val dialog = DialogUAAndPP(this)

        dialog.setOnDisagreeClick {
            dialog.dismissDialog()
            // Declining closes every activity tracked by AppManager instead of moving on.
            AppManager.finishAll()
        }

        dialog.setOnAgreeClick {
            dialog.dismissDialog()
            // 用户同意了使用条款和隐私政策
            SpUtils.putBoolean("AGREE_UA_AND_PP_" + ApkInstaller.getVersionName(), true)
            onAgreed()
        }

        dialog.showDialog()
    }

    private fun onAgreed() {
        // The cache directory is only created after agreement, before navigation begins.
        FileUtils.createDirectory(PathManager.cachePath())
        delayToActivity()
    }

    private fun delayToActivity() {
        GlobalScope.launch {
            // GlobalScope is not tied to this activity, so navigation still fires 2000 ms later
            // even if the activity has already closed.
            delay(2000)
            goToNextActivity()
        }
    }

    private fun goToNextActivity() {
        // A stored profile is checked first, so a saved login opens the main screen even if the
        // first-run flag was never set.
        if (SpUtils.getString("PROFILE_INFO").isNotBlank()) {
            startActivity(intentFor(MainActivity::class.java).clearTask().newTask())
        } else if (SpUtils.getBoolean("IS_NO_FIRST")) {
            startActivity(intentFor(LoginActivity::class.java).clearTask().newTask())
        } else {
            // The flag is set before showing the guide, so later launches without a profile open
            // the login screen.
            SpUtils.putBoolean("IS_NO_FIRST", true)
            startActivity(intentFor(GuideActivity::class.java).clearTask().newTask())
        }
    }

    override fun isSwipeBackEnabled(): Boolean = false

    override fun isImmersionBarEnabled(): Boolean = false

    override fun getLayoutId() = R.layout.activity_loading
}
