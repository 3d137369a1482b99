/*
 * Hosts the main screen, where three fragments sit in a view pager and a bottom navigation bar is
 * linked to that pager. The view model holds the pager adapter and sends one-off events that this
 * activity turns into UI actions. Update info opens an update dialog, and its confirm button asks
 * the view model to download the app. A downloaded APK path is handed to the installer. A version
 * event opens the user agreement and privacy policy dialog. Update events arriving through
 * EventBus reuse the same update dialog.
 */
package com.garvador.mesmart.ui.main

import android.content.res.Configuration
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.garvador.component.manager.AppManager
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.component.ui.base.BaseFragmentAdapter
import com.garvador.mesmart.R
import com.garvador.mesmart.databinding.ActivityMainBinding
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.model.event.AppUpdateDialogEvent
import com.garvador.mesmart.uc.dialog.DialogUAAndPP
import com.garvador.mesmart.uc.dialog.MaterialDialogText
import com.garvador.mesmart.utils.ApkInstaller
import java.io.File
import org.greenrobot.eventbus.Subscribe

/**
 * 主界面
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    val viewModel by obtainViewModel<MainVm>()

    /**
     * The order of these classes is the page order passed to the fragment adapter.
     */
    private val fragments = arrayOf(
        DeviceFragment::class.java,
        SceneFragment::class.java,
        ProfileFragment::class.java
    )

    override fun initViewAndData(binding: ActivityMainBinding) {
        observeDialogEvents(viewModel)
        // 初始化 view pager
        viewModel.run {
            // The adapter is assigned before initialize() runs and before the binding receives the
            // view model.
            adapter = BaseFragmentAdapter(supportFragmentManager, fragments.toList())
            initialize()
        }

        // 初始化底部tab
        binding.viewModel = viewModel

        // Turns off the shifting animation, keeps labels always visible and sets 12sp text before
        // linking the bar to the pager, so tab taps and page swipes stay in step.
        findViewById<BottomNavigationViewEx>(R.id.bottomNavigation).run {
            enableAnimation(false)
            labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
            setItemHorizontalTranslationEnabled(false)
            setTextSize(12f)
            setupWithViewPager(this@MainActivity.findViewById<ViewPager>(R.id.viewPager))
        }

        // Destructures the event payload into the version name, the download path and the
        // cancelable flag.
        observeEvent(viewModel.updateInfoLiveData) { (versionName, downloadPath, cancelable) ->
            showAppUpdateDialog(versionName, downloadPath, cancelable)
        }

        observeEvent(viewModel.apkPathLiveData) {
            // The path string is wrapped as a File for the installer.
            ApkInstaller.install(this@MainActivity, File(it))
        }

        observeEvent(viewModel.versionLiveData) {
            showUAAndPPDialog(it)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * 是否启用侧滑返回
     */
    override fun isSwipeBackEnabled() = false

    /**
     * 下载App更新
     */
    private fun downloadAppUpdate(versionName: String, downloadPath: String) {
        viewModel.downloadApp(versionName, downloadPath)
    }

    /**
     * App更新弹窗
     */
    private fun showAppUpdateDialog(versionName: String, downloadPath: String, cancelable: Boolean) {
        // The cancelable flag controls both dismissal and the cancel button, so a non-cancelable
        // dialog offers only confirm, which starts the download.
        MaterialDialogText(this)
            .apply { this.cancelable = cancelable }
            .setTitle(R.string.app_update)
            .setMessage(String.format(getString(R.string.app_version_update_message), versionName))
            .setPositiveListener { downloadAppUpdate(versionName, downloadPath) }
            .setCancelButtonVisible(cancelable)
            .show()
    }

    /**
     * 用户协议和隐私政策弹窗
     */
    private fun showUAAndPPDialog(latestPrivacyVersion: String) {
        val uaAndPPDialog = DialogUAAndPP(this)
        // Disagreeing closes the dialog and then finishes every activity through AppManager, while
        // agreeing only dismisses it.
        uaAndPPDialog.setOnDisagreeClick {
            uaAndPPDialog.dismissDialog()
            AppManager.finishAll()
        }
        uaAndPPDialog.setOnAgreeClick {
            uaAndPPDialog.dismissDialog()
        }
        uaAndPPDialog.showDialog()
    }

    /**
     * App更新弹窗
     */
    @Subscribe
    fun onAppUpdateDialogEvent(event: AppUpdateDialogEvent) {
        showAppUpdateDialog(event.version, event.downloadUrl, event.forceUpdate)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 是否开启EventBus
     */
    override fun isEventBusEnabled() = true

}
