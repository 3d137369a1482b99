/*
 * Turns each BaseResult from the reset request into UI feedback and EventBus events, with
 * resultCode "1" meaning success.
 */
package com.garvador.mesmart.ui.login

import com.garvador.mesmart.api.getErrorMessageForCode
import com.garvador.mesmart.model.base.BaseResult
import com.garvador.mesmart.model.event.FinishPasswordForgetActivityEvent
import com.garvador.mesmart.model.event.RegisterEvent
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

class ResetResultCollector(private val vm: PasswordResetVm) : FlowCollector<BaseResult> {

    override suspend fun emit(value: BaseResult) {
        // Putting the literal first means a null resultCode also goes to the warning branch.
        if ("1" == value.resultCode) {
            vm.dialogToastSuccess()
            // The username is read from the model at emit time, not when the click happened.
            EventBus.getDefault().post(RegisterEvent("${vm.model.username.get()}"))
            //关闭忘记密码界面
            EventBus.getDefault().post(FinishPasswordForgetActivityEvent())
            // Finishing is delayed and happens after both events are posted.
            vm.finishTopActivityDelay()
        } else {
            vm.dialogToastWarning(false, getErrorMessageForCode(value.resultCode))
        }
    }
}
