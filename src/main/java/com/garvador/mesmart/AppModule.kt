/*
 * Declares the Koin dependency-injection modules that tell the container how to build each
 * screen's view model, plus an empty repository module. It gathers them into one public list.
 */
package com.garvador.mesmart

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
import com.garvador.mesmart.ui.device.nightlight.NightlightVm
import com.garvador.mesmart.ui.login.LoginVm
import com.garvador.mesmart.ui.login.RegisterVm
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every definition here calls a no-argument constructor, so no view model draws other definitions
 * from the graph. The Koin viewModel DSL creates one instance per ViewModelStore owner, which
 * survives configuration changes like a normal Android ViewModel.
 */
private val baseViewModelModule = module {
    viewModel { LoginVm() }
    viewModel { RegisterVm() }
    viewModel { DeviceSearchVm() }
    viewModel { WifiAccountVm() }
    viewModel { ZigbeeSearchVm() }

    // Registered as its own definition, so a screen can inject it directly.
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
}

/**
 * Has no definitions, so it adds nothing to the graph.
 */
private val repositoryModule = module {
}

/**
 * The only public member; the modules above are private to this file, so whatever starts Koin must
 * pass this list.
 */
val modules = listOf(viewModelModule, repositoryModule)
