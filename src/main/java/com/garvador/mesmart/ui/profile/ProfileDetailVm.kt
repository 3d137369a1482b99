package com.garvador.mesmart.ui.profile

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.garvador.component.BaseApplication
import com.garvador.component.ext.clearTop
import com.garvador.component.ext.newTask
import com.garvador.core.ClientManager
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.event.NicknameChangedEvent
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.ui.login.LoginActivity
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpIntent
import com.garvador.mesmart.utils.WarpPair
import org.greenrobot.eventbus.EventBus

/**
 * 个人资料：昵称、修改密码、退出登录、注销账号
 */
class ProfileDetailVm : BaseVm() {

    val profileName = ObservableField(ProfileManager.nickname ?: "")

    val nicknameModifyEvent = MutableLiveData<Event<String>>()
    val logoutEvent = MutableLiveData<Event<Unit>>()
    val unregisterEvent = MutableLiveData<Event<Unit>>()

    var onNameClick = View.OnClickListener { nicknameModifyEvent.value = Event("${profileName.get()}") }

    var onOptionClick = View.OnClickListener { pairEvent.value = Event(WarpPair(PasswordModifyActivity::class.java)) }

    var onPrimaryButtonClick = View.OnClickListener { logoutEvent.value = Event(Unit) }

    var onSecondaryButtonClick = View.OnClickListener { unregisterEvent.value = Event(Unit) }

    fun updateNickname(nickname: String) {
        launchUI {
            requestFlow { FlowApi.updateNickname(nickname) }.collect {
                if ("1" == it.resultCode) {
                    dialogToastSuccess()
                    ProfileManager.setNickname(nickname)
                    profileName.set(nickname)
                    EventBus.getDefault().post(NicknameChangedEvent())
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    /**
     * The account is gone once the server agrees, so the app logs out the same way as on log out.
     */
    fun unregister() {
        launchUI {
            requestFlow { FlowApi.unregister() }.collect {
                if ("1" == it.resultCode) {
                    ProfileManager.clearLogin()
                    ClientManager.instance.disconnectServer()
                    BaseApplication.context.sendBroadcast(Intent("STOP_MINA_SERVICE"))
                    warpIntentEvent.value = Event(WarpIntent(LoginActivity::class.java, Intent().clearTop().newTask()))
                } else {
                    dialogToastFailure()
                }
            }
        }
    }
}
