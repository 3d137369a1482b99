/*
 * Backs the profile screen with data-binding fields and click handlers. On construction it fills
 * the nickname, user name and app version from ProfileManager and ApkInstaller. initUserInfo
 * fetches user info from FlowApi and hands it to ProfileManager when resultCode is "1". Navigation
 * listeners post a new Event wrapping a WarpPair of target activity and optional keyed extra onto
 * pairEvent from BaseVm. The AppBar offset listener drives the collapsed flag, and the version
 * button either posts an AppUpdateDialogEvent on EventBus or shows a warning toast.
 */
package com.garvador.mesmart.ui.main

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.google.android.material.appbar.AppBarLayout
import com.palmwifi.mesmart_app.R
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.enums.DeviceClassType
import com.garvador.mesmart.enums.ProductHelpType
import com.garvador.mesmart.enums.WebLink
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.event.AppUpdateDialogEvent
import com.garvador.mesmart.model.profile.ProductHelpParam
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.ui.profile.CustomServiceActivity
import com.garvador.mesmart.ui.profile.FeedbackActivity
import com.garvador.mesmart.ui.profile.ProductHelpActivity
import com.garvador.mesmart.ui.profile.ProfileDetailActivity
import com.garvador.mesmart.ui.profile.PushPreviewActivity
import com.garvador.mesmart.ui.profile.SettingActivity
import com.garvador.mesmart.ui.web.WebviewActivity
import com.garvador.mesmart.utils.ApkInstaller
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpPair
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

/**
 * description ：个人信息页ViewModel
 */
class ProfileVm : BaseVm() {

    /**
     * userName and nickname start as empty strings and keep them when ProfileManager holds null,
     * since the let blocks skip null.
     */
    val userName = ObservableField("")

    val nickname = ObservableField("")
    /**
     * This exact text is later sent to checkAppUpdate as the current version.
     */
    val appVersion = ObservableField("")
    // AppBar 是否已完全折叠
    val collapsed = ObservableBoolean(false)

    init {
        ProfileManager.nickname?.let {
            nickname.set(it)
        }
        // loadUserName is called from init and only copies a non-null stored name into the bound
        // field.
        loadUserName()
        appVersion.set(ApkInstaller.instance.versionName())
    }

    fun initUserInfo() {
        launchUI {
            // This method sets no bound field, so userName shows newly saved data only when
            // loadUserName runs again.
            launchFlow { FlowApi.getUserInfo() }.collectEx(emit = {
                if ("1" == it.resultCode) {
                    // Responses with any other resultCode are dropped without notice.
                    ProfileManager.saveUserInfo(it)
                }
            })
        }
    }

    /**
     * Safe to call repeatedly; a null stored name leaves the previous value in place.
     */
    fun loadUserName() {
        ProfileManager.userName?.let {
            userName.set(it)
        }
    }

    /**
     * Example with totalScrollRange 300: offset -300 gives abs 300 ≥ 300 so collapsed is true,
     * offset -150 falls to the else branch and clears it, and offset 0 clears it too.
     */
    var onOffsetListener = AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
        if (verticalOffset == 0) {
            collapsed.set(false)
        } else if (abs(verticalOffset) >= appBar.totalScrollRange) {
            // 折叠
            collapsed.set(true)
        } else {
            collapsed.set(false)
        }
    }

    var onSettingClick = View.OnClickListener {
        // A fresh Event per tap lets the same destination open again; this WarpPair carries only
        // the target class.
        pairEvent.value = Event(WarpPair(SettingActivity::class.java))
    }

    var onProfileClick = View.OnClickListener {
        pairEvent.value = Event(WarpPair(ProfileDetailActivity::class.java))
    }

    var onPushCenterClick = View.OnClickListener {
        pairEvent.value = Event(WarpPair(PushPreviewActivity::class.java))
    }

    var onProductManualClick = View.OnClickListener {
        // The extra is keyed by the simple name of ProductHelpParam, so ProductHelpActivity must
        // read it under that key; manual and reset use WIFI while FAQ uses NA.
        pairEvent.value = Event(
            WarpPair(
                ProductHelpActivity::class.java, ProductHelpParam::class.java.simpleName to
                        ProductHelpParam(
                            ProductHelpType.MANUAL,
                            DeviceClassType.WIFI
                        )
            )
        )
    }

    var onProductResetClick = View.OnClickListener {
        pairEvent.value = Event(
            WarpPair(
                ProductHelpActivity::class.java,
                ProductHelpParam::class.java.simpleName to
                        ProductHelpParam(
                            ProductHelpType.RESET,
                            DeviceClassType.WIFI
                        )
            )
        )
    }

    var onProductFaqClick = View.OnClickListener {
        pairEvent.value = Event(
            WarpPair(
                ProductHelpActivity::class.java,
                ProductHelpParam::class.java.simpleName to
                        ProductHelpParam(ProductHelpType.FAQ, DeviceClassType.NA)
            )
        )
    }

    var onFeedbackCenterClick = View.OnClickListener {
        pairEvent.value = Event(WarpPair(FeedbackActivity::class.java))
    }

    var onCustomServiceClick = View.OnClickListener {
        pairEvent.value = Event(WarpPair(CustomServiceActivity::class.java))
    }

    var onServiceTermClick = View.OnClickListener {
        // The page shown is chosen by the WebLink value, keyed by the enum's simple class name.
        pairEvent.value = Event(
            WarpPair(
                WebviewActivity::class.java, WebLink::class.java.simpleName to
                        WebLink.SERVICE_TERM
            )
        )
    }

    var onPrivacyPolicyClick = View.OnClickListener {
        pairEvent.value = Event(
            WarpPair(
                WebviewActivity::class.java,
                WebLink::class.java.simpleName to WebLink.PRIVACY_POLICY
            )
        )
    }

    var onVersionUpdateClick = View.OnClickListener {
        launchUI {
            launchFlowDialog(true) { FlowApi.checkAppUpdate(appVersion.get().toString()) }.collect {
                // opt 为 "1" 时有新版本
                if ("1" == it.opt) {
                    // forceFlag "1" makes the third argument false; any other value, including
                    // null, makes it true, for example "0" gives true.
                    val eve = AppUpdateDialogEvent(
                        it.version.toString(),
                        it.downloadUrl,
                        "1" != it.forceFlag
                    )
                    EventBus.getDefault().post(eve)
                } else {
                    // Any opt other than "1", including null, is treated as already up to date.
                    dialogToastWarning(true, title = R.string.version_latest)
                }
            }
        }
    }
}
