/*
 * Drives a login screen through data-binding observables. Username and password edits re-evaluate
 * whether login is enabled, and US/CN switches save the country type and refresh the input hints.
 * A login click validates the username, then the password length, then the agreement box, and only
 * then requests the server. A success stores the profile and emits a navigation event for
 * MainActivity, while register and forgot-password clicks emit pair events for their screens.
 */
package com.garvador.mesmart.ui.login

import android.content.Intent
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.palmwifi.mesmart_app.R
import com.garvador.component.ext.ActivityStarter
import com.garvador.component.ext.bindPropertyChanged
import com.garvador.component.utils.SpUtils
import com.garvador.core.CountryManager
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.api.getErrorMessageForCode
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.user.LoginHttp
import com.garvador.mesmart.model.user.LoginModel
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.ui.main.MainActivity
import com.garvador.mesmart.utils.ApkInstaller
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.InputValidator
import com.garvador.mesmart.utils.WarpIntent
import com.garvador.mesmart.utils.WarpPair
import kotlinx.coroutines.flow.collect

class LoginVm : BaseVm() {
    val loginEnabled = ObservableBoolean(false)
    val usCountry = ObservableBoolean(true)
    val countryCode = ObservableField("")
    val passwordHint = ObservableField("")
    /**
     * Starting value only: setCountry in init replaces it with the length from the username hint.
     */
    val maxLength = ObservableInt(33)
    val agreementChecked = ObservableBoolean(false)
    /**
     * Prefills the username saved under "USERNAME_LAST", or empty when none is saved.
     */
    val model = LoginModel(SpUtils.getString("USERNAME_LAST", ""))


    /**
     * Observers are bound first, and setCountry then fills the country code, max length and
     * password hint from the detected region.
     */
    init {
        bindLoginEnabledObservers()
        setCountry(
            if (ApkInstaller.instance.isChinaRegion()) {
                CountryManager.CountryType.CN
            } else {
                CountryManager.CountryType.US
            }
        )
    }

    var onLogin = View.OnClickListener { onLoginClick(it) }
    private fun onLoginClick(view: View) {
        // Each validator returns a blank string when the input passes and a message otherwise.
        // Every failure returns early, so only the first failing message is shown.
        val usernameValidate = InputValidator.instance.validateUsername(model.username.get().toString())
        if (usernameValidate.isNotBlank()) {
            dialogToastWarning(message = usernameValidate)
            return
        }
        val passwordValidate = InputValidator.instance.validatePasswordLength(model.password.get().toString())
        if (passwordValidate.isNotBlank()) {
            dialogToastWarning(message = passwordValidate)
            return
        }
        if (!agreementChecked.get()) {
            dialogToastWarning(title = R.string.ua_and_pp_link_hint)
            return
        }
        // The request uses the values present at click time.
        val httpLogin = LoginHttp(model.username.get().toString(), model.password.get().toString())
        launchUI {
            requestFlow {
                FlowApi.login(httpLogin)
            }.collect {
                // Only result code "1" is a success, and any other code is turned into a warning
                // message.
                if ("1" == it.resultCode) {
                    // Reads the password field again when the response arrives and puts it on the
                    // response before ProfileManager.logIn stores it.
                    it.password = model.password.get().toString()
                    ProfileManager.logIn(it)
                    // Posts an intent with action START_MINA_SERVICE before the navigation event
                    // is set.
                    postIntent(Intent("START_MINA_SERVICE"))
                    val intentMainActivity = ActivityStarter.toIntent(ActivityStarter.newTask(Intent()))
                    warpIntentEvent.value = Event(WarpIntent(MainActivity::class.java, intentMainActivity))
                } else {
                    dialogToastWarning(message = getErrorMessageForCode(it.resultCode))
                }
            }
        }


    }

    var onRegister = View.OnClickListener { openRegister(it) }
    private fun openRegister(it: View) {
        pairEvent.value = Event(WarpPair(RegisterActivity::class.java))
    }

    var onPasswordForget = View.OnClickListener { openPasswordForget(it) }
    private fun openPasswordForget(it: View) {
        pairEvent.value = Event(WarpPair(PasswordForgetActivity::class.java))
    }

    var onUs = View.OnClickListener { switchToUs(it) }
    private fun switchToUs(it: View) {
        setCountry(CountryManager.CountryType.US)
    }

    var onCn = View.OnClickListener { switchToCn(it) }
    private fun switchToCn(it: View) {
        setCountry(CountryManager.CountryType.CN)
    }

    private fun setCountry(countryType: CountryManager.CountryType) {
        when (countryType) {
            CountryManager.CountryType.US -> usCountry.set(true)
            CountryManager.CountryType.CN -> usCountry.set(false)
            else -> {}
        }
        CountryManager.getInstanceLazy().saveCountryType(countryType)
        updateCountryInfo()
    }

    private fun updateCountryInfo() {
        // Runs after saveCountryType and returns a pair of country code and maximum username
        // length.
        val (code, length) = InputValidator.instance.getUsernameInputHint()
        countryCode.set(code)
        maxLength.set(length)
        passwordHint.set(getResString(R.string.password_input_hint))
    }

    /**
     * Both listeners compute the same condition, so editing either field updates the button. For
     * example, username "abc" with password " " gives false, because whitespace counts as blank.
     */
    private fun bindLoginEnabledObservers() {
        bindPropertyChanged(model.username) { _, _ ->
            loginEnabled.set(model.username.get().toString().isNotBlank() && model.password.get().toString().isNotBlank())
        }
        bindPropertyChanged(model.password) { _, _ ->
            loginEnabled.set(model.username.get().toString().isNotBlank() && model.password.get().toString().isNotBlank())
        }
    }
}
