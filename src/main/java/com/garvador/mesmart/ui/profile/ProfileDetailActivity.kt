/*
 * Runs the profile detail screen: it binds two view models to the layout and turns their one-shot
 * events into dialogs and activity launches. initView registers the shared dialog, progress and
 * navigation observers for both view models and sets them on the binding. observerViewModelEvent
 * handles the avatar click, intent requests, nickname edit, logout and unregister events. Avatar
 * capture leaves through startActivityForResult and returns through onActivityResult to avatarVm.
 */
package com.garvador.mesmart.ui.profile

import android.content.Intent
import android.content.res.Configuration
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.clearTop
import com.garvador.component.ext.createIntent
import com.garvador.component.ext.newTask
import com.garvador.component.ui.base.BaseBindingActivity
import com.garvador.core.ClientManager
import com.garvador.mesmart.databinding.ActivityProfileDetailBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeEvent
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.ui.login.LoginActivity
import com.garvador.mesmart.ui.main.AvatarVm
import com.garvador.mesmart.uc.dialog.MaterialDialogEdit
import com.garvador.mesmart.uc.dialog.MaterialDialogList
import com.garvador.mesmart.uc.dialog.MaterialDialogText

class ProfileDetailActivity : BaseBindingActivity<ActivityProfileDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_profile_detail

    val profileDetailVm by obtainViewModel<ProfileDetailVm>()

    private val avatarVm by obtainViewModel<AvatarVm>()

    override fun observerViewModelEvent() {
        super.observerViewModelEvent()
        observeEvent(avatarVm.profileIconClickEvent) {
            showProfileDialog()
        }
        // The event carries a pair of Intent and request code, and that code is what
        // onActivityResult later hands back to avatarVm.
        observeEvent(avatarVm.intentRequest) {
            startActivityForResult(it.first, it.second)
        }
        observeEvent(profileDetailVm.nicknameModifyEvent) {
            // Nickname input is limited to 20 characters
            MaterialDialogEdit(this).setTitle(R.string.nickname_modify).setText(it)
                .setHint(R.string.nickname_input_hint).setMaxLength(20)
                .setPositiveListener { _, text ->
                    profileDetailVm.updateNickname(text)
                }.show()
        }
        observeEvent(profileDetailVm.logoutEvent) {
            MaterialDialogText(this).setTitle(R.string.login_exit)
                .setMessage(R.string.logout_message)
                .setPositiveListener {
                    // Stored login is cleared, the client is disconnected and the
                    // "STOP_MINA_SERVICE" broadcast is sent before the login screen is started,
                    // all inside the positive listener, so cancelling the dialog changes nothing.
                    ProfileManager.clearLogin()
                    ClientManager.instance.disconnectServer()
                    sendBroadcast(Intent("STOP_MINA_SERVICE"))
                    startActivity(
                        createIntent(
                            LoginActivity::class.java
                        ).clearTop().newTask()
                    )
                }.show()
        }
        observeEvent(profileDetailVm.unregisterEvent) {
            MaterialDialogText(this).setTitle(R.string.unregister)
                .setMessage(R.string.unregister_message)
                .setPositiveListener {
                    // Confirming only asks the view model to unregister, and any result reaches
                    // the screen through the observers registered in initView.
                    profileDetailVm.unregister()
                }
                .show()
        }
    }

    override fun initView(binding: ActivityProfileDetailBinding) {
        // Inside run the view model is this, so each observe helper receives the view model while
        // the activity stays the outer receiver.
        avatarVm.run {
            observeDialogEvents(this)
            observeProgressDialog(this)
            observeNavigation(this)
            binding.avatarVm = this
        }
        profileDetailVm.run {
            observeDialogEvents(this)
            observeProgressDialog(this)
            observeNavigation(this)
            binding.profileDetailVm = this
        }
    }

    private fun showProfileDialog() {
        MaterialDialogList(this).setTitle(R.string.profile_image_type)
            .setItemsFromRes(R.array.profile_image_type_operation) { _, position, _ ->
                if (position == 0) {
                    avatarVm.startCamera()
                } else {
                    avatarVm.pickLocalImage()
                }
            }.show()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // avatarVm receives only the request code and data, not resultCode, and runs before the
        // superclass handler.
        avatarVm.handleActivityResult(requestCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
