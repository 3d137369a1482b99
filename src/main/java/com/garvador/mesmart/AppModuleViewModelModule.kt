/*
 * Declares the Koin dependency module that supplies the app's ViewModels, one definition per
 * ViewModel class. Every definition is a parameterless lambda calling a no-argument constructor,
 * so none of these ViewModels receives dependencies or runtime parameters from Koin. A screen that
 * obtains one through Koin's Android ViewModel delegates gets an instance kept in its
 * ViewModelStore, so the instance survives configuration changes and is cleared with that owner.
 * The module has no effect until it is passed to Koin at startup.
 */
package com.garvador.mesmart

import com.garvador.mesmart.uc.dialog.DialogToastVm
import com.garvador.mesmart.ui.base.BaseDeviceVm
import com.garvador.mesmart.ui.bind.DeviceSearchVm
import com.garvador.mesmart.ui.bind.WifiAccountVm
import com.garvador.mesmart.ui.bind.ZigbeeSearchVm
import com.garvador.mesmart.ui.device.box.BoxVm
import com.garvador.mesmart.ui.device.curtain.CurtainVm
import com.garvador.mesmart.ui.device.gateway.GatewayVm
import com.garvador.mesmart.ui.device.lightbelt.LightbeltCustomVm
import com.garvador.mesmart.ui.device.lightbelt.LightbeltStandardVm
import com.garvador.mesmart.ui.device.lightbelt.LightbeltTaskEditorVm
import com.garvador.mesmart.ui.device.lightbelt.LightbeltTaskVm
import com.garvador.mesmart.ui.device.lightbelt.LightbeltVm
import com.garvador.mesmart.ui.device.log.DeviceLogVm
import com.garvador.mesmart.ui.device.log.MultiVm
import com.garvador.mesmart.ui.device.log.SensorVm
import com.garvador.mesmart.ui.device.log.UniversalDeviceVm
import com.garvador.mesmart.ui.device.log.UniversalVm
import com.garvador.mesmart.ui.device.nightlight.NightlightCustomVm
import com.garvador.mesmart.ui.device.nightlight.NightlightSmartModeVm
import com.garvador.mesmart.ui.device.nightlight.NightlightStandardVm
import com.garvador.mesmart.ui.device.nightlight.NightlightVm
import com.garvador.mesmart.ui.device.task.DeviceTaskEditorVm
import com.garvador.mesmart.ui.device.task.DeviceTaskVm
import com.garvador.mesmart.ui.device.therm.ThermDetailVm
import com.garvador.mesmart.ui.device.therm.ThermGroupVm
import com.garvador.mesmart.ui.device.therm.ThermLogVm
import com.garvador.mesmart.ui.device.therm.ThermVm
import com.garvador.mesmart.ui.device.update.GatewayVersionVm
import com.garvador.mesmart.ui.device.update.WifiVersionVm
import com.garvador.mesmart.ui.login.LoginVm
import com.garvador.mesmart.ui.login.PasswordForgetVm
import com.garvador.mesmart.ui.login.PasswordResetVm
import com.garvador.mesmart.ui.login.RegisterVm
import com.garvador.mesmart.ui.main.AvatarVm
import com.garvador.mesmart.ui.main.DeviceVm
import com.garvador.mesmart.ui.main.MainVm
import com.garvador.mesmart.ui.main.ProfileVm
import com.garvador.mesmart.ui.main.SceneVm
import com.garvador.mesmart.ui.profile.FeedbackVm
import com.garvador.mesmart.ui.profile.PasswordModifyVm
import com.garvador.mesmart.ui.profile.ProductFaqVm
import com.garvador.mesmart.ui.profile.ProductHelperVm
import com.garvador.mesmart.ui.profile.ProfileDetailVm
import com.garvador.mesmart.ui.profile.PushPreviewVm
import com.garvador.mesmart.ui.profile.SettingVm
import com.garvador.mesmart.ui.scene.action.SceneActionPreviewVm
import com.garvador.mesmart.ui.scene.box.BoxActionVm
import com.garvador.mesmart.ui.scene.curtain.CurtainActionVm
import com.garvador.mesmart.ui.scene.lightblt.LightbeltActionVm
import com.garvador.mesmart.ui.scene.linkage.LinkagePreviewVm
import com.garvador.mesmart.ui.scene.nightlight.NightlightActionVm
import com.garvador.mesmart.ui.scene.push.ScenePushPreviewVm
import com.garvador.mesmart.ui.scene.repeat.SceneTimeRepeatVm
import com.garvador.mesmart.ui.scene.task.SceneTaskEditorActionVm
import com.garvador.mesmart.ui.scene.task.SceneTaskEditorConditionVm
import com.garvador.mesmart.ui.scene.task.SceneTaskEditorPushVm
import com.garvador.mesmart.ui.scene.task.SceneTaskEditorVm

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// Registers every screen's ViewModel as a Koin factory.
val viewModelModule = module {
    // Login and account-recovery screens. The order of definitions inside the module does not
    // affect resolution, because no lambda here calls get() on another definition.
    viewModel { LoginVm() }
    viewModel { RegisterVm() }
    viewModel { PasswordForgetVm() }
    viewModel { PasswordResetVm() }
    viewModel { MainVm() }
    viewModel { SceneVm() }
    viewModel { DeviceVm() }
    viewModel { ProfileVm() }
    viewModel { AvatarVm() }
    // Device binding flows. A class that is not declared here cannot be resolved, and Koin throws
    // when a screen first asks for it rather than at startup, so each new ViewModel needs its own
    // line.
    viewModel { DeviceSearchVm() }
    viewModel { WifiAccountVm() }
    viewModel { ZigbeeSearchVm() }
    // Koin matches a request against the declared class, so this separate entry is what lets
    // BaseDeviceVm itself be requested, and entries for other classes do not stand in for it.
    viewModel { BaseDeviceVm() }
    viewModel { BoxVm() }
    viewModel { CurtainVm() }
    viewModel { GatewayVm() }
    viewModel { LightbeltVm() }
    viewModel { LightbeltCustomVm() }
    viewModel { LightbeltStandardVm() }
    viewModel { LightbeltTaskVm() }
    viewModel { LightbeltTaskEditorVm() }
    viewModel { DeviceLogVm() }
    viewModel { MultiVm() }
    viewModel { SensorVm() }
    viewModel { UniversalDeviceVm() }
    viewModel { UniversalVm() }
    viewModel { NightlightVm() }
    viewModel { NightlightCustomVm() }
    viewModel { NightlightStandardVm() }
    viewModel { NightlightSmartModeVm() }
    // Thermostat screens. Each requesting owner gets its own instance, so two fragments that each
    // ask for ThermVm under their own scope do not share an instance.
    viewModel { ThermVm() }
    viewModel { ThermLogVm() }
    viewModel { ThermGroupVm() }
    viewModel { ThermDetailVm() }
    viewModel { GatewayVersionVm() }
    viewModel { WifiVersionVm() }
    viewModel { DeviceTaskVm() }
    viewModel { DeviceTaskEditorVm() }
    // The scene task editor ViewModels are separate classes, so the editor, action, condition and
    // push pages each get a separate instance unless they are requested from a common owner such
    // as the hosting activity.
    viewModel { SceneTaskEditorVm() }
    viewModel { SceneTaskEditorActionVm() }
    viewModel { SceneTaskEditorConditionVm() }
    viewModel { SceneTaskEditorPushVm() }
    viewModel { SceneActionPreviewVm() }
    viewModel { BoxActionVm() }
    viewModel { CurtainActionVm() }
    viewModel { LightbeltActionVm() }
    viewModel { LinkagePreviewVm() }
    viewModel { NightlightActionVm() }
    viewModel { ScenePushPreviewVm() }
    viewModel { SceneTimeRepeatVm() }
    viewModel { FeedbackVm() }
    viewModel { PasswordModifyVm() }
    viewModel { ProfileDetailVm() }
    viewModel { PushPreviewVm() }
    viewModel { SettingVm() }
    viewModel { ProductHelperVm() }
    viewModel { ProductFaqVm() }
    // If any of these classes gains constructor parameters, its lambda must change to supply them,
    // for example with get() or with parameters passed at the call site.
    viewModel { DialogToastVm() }
}
