package com.garvador.mesmart.ui.main

import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseBindingFragment
import com.garvador.mesmart.databinding.FragmentProfileBinding
import com.garvador.mesmart.ext.obtainViewModel
import com.garvador.mesmart.ext.observeDialogEvents
import com.garvador.mesmart.ext.observeNavigation
import com.garvador.mesmart.ext.observeProgressDialog
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.event.NicknameChangedEvent
import com.garvador.mesmart.model.event.ProfileIconChangedEvent
import org.greenrobot.eventbus.Subscribe

/**
 * 我的：头像、昵称、设置与帮助入口
 */
class ProfileFragment : BaseBindingFragment<FragmentProfileBinding>() {
    override fun getLayoutId() = R.layout.fragment_profile
    override fun isEventBusEnabled(): Boolean = true

    val profileVm by obtainViewModel<ProfileVm>()
    val avatarVm by obtainViewModel<AvatarVm>()

    override fun initData() {
        profileVm.initUserInfo()
    }

    override fun initView(binding: FragmentProfileBinding) {
        observeDialogEvents(profileVm)
        observeProgressDialog(profileVm)
        observeNavigation(profileVm)
        // Tapping the avatar here opens the profile page, where it can be changed.
        avatarVm.setOnProfileIconClick(profileVm.onProfileClick)
        binding.profileVm = profileVm
        binding.avatarVm = avatarVm
    }

    @Subscribe
    fun onProfileIconChangedEvent(event: ProfileIconChangedEvent) {
        avatarVm.loadProfileIcon()
    }

    @Subscribe
    fun onNicknameChangedEvent(event: NicknameChangedEvent) {
        profileVm.nickname.set(ProfileManager.nickname)
    }
}
