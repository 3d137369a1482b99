/*
 * Acts on the update-check result. When opt is "1", it stores the file size on the view model,
 * then sends 60003 with the URL, size and force flag. Any other opt shows a latest-version
 * warning.
 */
package com.garvador.mesmart.ui.device.update

import com.palmwifi.mesmart_app.R
import com.garvador.core.ClientManager
import com.garvador.core.cmd.gateway.Send60003
import com.garvador.core.utils.CommandFactory
import com.garvador.mesmart.model.device.UpdateInfo
import kotlinx.coroutines.flow.FlowCollector

class UpdateInfoCollector(private val vm: GatewayVersionVm) : FlowCollector<UpdateInfo> {

    override suspend fun emit(value: UpdateInfo) {
        if ("1" == value.opt) {
            // This must be set before 60003 is sent, because 60004 progress divides by it.
            vm.totalSize = value.filesize.toInt()
            ClientManager.getInstanceLazy().sendToServer(
                CommandFactory.build60003(
                    Send60003(
                        value.opt,
                        value.downloadUrl,
                        value.filesize,
                        value.forceFlag
                    )
                )
            )
        } else {
            vm.dialogToastWarning(title = R.string.version_latest)
        }
    }

}
