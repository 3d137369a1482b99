/*
 * Shows the customer-service screen and lets the user reach support by email or phone. initView
 * picks the contact-mode icon and label from the stored country type and wires the two cards to
 * the click handlers. The email card opens a mailto compose screen, or copies the address when no
 * app can take it. The phone card, for the CN country type, asks for the phone permissions and
 * confirms the call in a dialog before dialing with a +86 prefix; for any other type it copies the
 * number to the clipboard instead.
 */
package com.garvador.mesmart.ui.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.assent.askForPermissions
import com.google.android.material.card.MaterialCardView
import com.palmwifi.mesmart_app.R
import com.garvador.component.manager.AppManager
import com.garvador.component.ui.base.BaseActivity
import com.garvador.core.CountryManager
import com.garvador.mesmart.constants.PermissionConst
import com.garvador.mesmart.uc.dialog.MaterialDialogText
import com.garvador.mesmart.uc.dialog.ToastDialogUtil
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.uc.widget.AppBarView

/**
 * 客服：邮件、电话联系
 */
class CustomServiceActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_custom_service

    override fun initView() {
        findViewById<AppBarView>(com.garvador.mesmart.R.id.viewAppBar).setOnBackClickListener {
            AppManager.finishTop()
        }
        // The CN check here only changes the label and icon; requestPhoneCall repeats the same
        // check to choose the action, so both must stay in step.
        if (CountryManager.getInstanceLazy().loadCountryType() == CountryManager.CountryType.CN) {
            findViewById<ImageView>(com.garvador.mesmart.R.id.imgContactMode).setImageResource(R.drawable.ic_contact_phone)
            findViewById<TextView>(com.garvador.mesmart.R.id.tvContactMode).text =
                getString(R.string.contact_mode_phone)
        } else {
            findViewById<ImageView>(com.garvador.mesmart.R.id.imgContactMode).setImageResource(R.drawable.ic_contact_app)
            findViewById<TextView>(com.garvador.mesmart.R.id.tvContactMode).text =
                getString(R.string.contact_mode_app)
        }
        findViewById<MaterialCardView>(com.garvador.mesmart.R.id.cvEmail).setOnClickListener(this::onEmailClicked)
        findViewById<MaterialCardView>(com.garvador.mesmart.R.id.cvPhone).setOnClickListener(this::onPhoneClicked)
    }

    private fun onPhoneClicked(view: View) {
        requestPhoneCall()
    }

    private fun onEmailClicked(view: View) {
        sendEmail()
    }

    private fun sendEmail() {
        val email = getString(R.string.email_address)
        val data = Uri.parse("mailto:${email}")
        // ACTION_SENDTO with a mailto URI matches only apps that handle that scheme, so
        // resolveActivity returns null when no mail client can take it.
        val intent = Intent(Intent.ACTION_SENDTO, data)
        // 没有邮件应用时复制邮箱地址
        intent.resolveActivity(packageManager)?.let {
            startActivity(intent)
        } ?: let {
            copyToClipboard(email)
        }
    }

    private fun requestPhoneCall() {
        if (CountryManager.getInstanceLazy().loadCountryType() == CountryManager.CountryType.CN) {
            askForPermissions(*PermissionConst.phone) {
                // If any permission in the group is denied, the warning toast is shown instead;
                // the call dialog does not appear and the request is not retried.
                if (it.isAllGranted(*PermissionConst.phone)) {
                    showCallDialog()
                } else {
                    ToastDialogUtil.show(
                        supportFragmentManager,
                        ToastType.WARNING,
                        isCancel = false,
                        content = R.string.not_enough_permissions
                    )
                }
            }
        } else {
            copyToClipboard(getString(R.string.contact_phone))
        }
    }

    private fun copyToClipboard(msg: String) {
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The info_copy string is only the clip's label; the text a user pastes is msg alone.
        cm.setPrimaryClip(ClipData.newPlainText(getString(R.string.info_copy), msg))
        ToastDialogUtil.show(
            supportFragmentManager,
            type = ToastType.WARNING,
            content = R.string.info_copied,
            isCancel = false
        )
    }

    private fun showCallDialog() {
        MaterialDialogText(this)
            .setTitle(R.string.phone_call)
            .setMessage("+86 ${getString(R.string.contact_phone)}")
            .setPositiveListener {
                // ACTION_CALL places the call without the dialer step and needs the call
                // permission, so this runs only from showCallDialog, which is reached after every
                // permission in PermissionConst.phone was granted.
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:+86 ${getString(R.string.contact_phone)}")
                startActivity(intent)
            }.show()
    }
}
