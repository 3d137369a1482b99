/*
 * Checks entered login and password text and returns the message to show. Every validate method
 * returns an empty string when the input passes and a localized error string otherwise, so callers
 * test for emptiness. Username checks and the input hint follow the country type loaded from
 * CountryManager: CN expects a phone number, US an email address.
 */
package com.garvador.mesmart.utils

import android.text.InputType
import com.palmwifi.mesmart_app.R
import com.garvador.component.BaseApplication
import com.garvador.component.ext.MatchEngine
import com.garvador.core.CountryManager

object InputValidator {
    val instance get() = this

    /**
     * The country type is read again on each call, so a changed country applies to the next check.
     */
    fun validateUsername(username: String): String {
        val countryManager = CountryManager.getInstanceLazy()
        val countryType = countryManager.loadCountryType()
        return when (countryType) {
            CountryManager.CountryType.CN -> {
                if (!MatchEngine.isPhoneNumber(username)) {
                    BaseApplication.context.getString(R.string.phone_input_correct)
                } else {
                    ""
                }
            }

            CountryManager.CountryType.US -> {
                if (!MatchEngine.isEmail(username)) {
                    BaseApplication.context.getString(R.string.email_input_correct)
                } else {
                    ""
                }
            }
        }
    }

    fun getUsernameInputHint(): Pair<String, Int> {
        val countryManager = CountryManager.getInstanceLazy()
        val countryType = countryManager.loadCountryType()
        return when (countryType) {
            CountryManager.CountryType.CN -> {
                // Pairs the phone hint text with InputType flags for a signed number keyboard.
                BaseApplication.context.getString(R.string.phone_input_hint) to (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
            }

            CountryManager.CountryType.US -> {
                val inputHint = BaseApplication.context.getString(R.string.email_input_hint)
                inputHint to (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            }
        }
    }

    /**
     * Accepts 6 to 20 characters inclusive by String length: "abcde" fails, "abcdef" passes, 21
     * characters fail.
     */
    fun validatePasswordLength(password: String): String {
        return if (password.length >= 6 && password.length <= 20) {
            ""
        } else {
            BaseApplication.context.getString(R.string.password_input_correct)
        }
    }

    /**
     * Only a minimum of 8 characters applies; no upper limit is checked here.
     */
    fun validateWifiPassword(password: String): String {
        return if (password.length >= 8) {
            ""
        } else {
            BaseApplication.context.getString(R.string.password_wifi_length_hint)
        }
    }

    /**
     * Exact, case-sensitive comparison; two empty strings count as matching.
     */
    fun validateConfirmPassword(newPassword: String, cfmPassword: String): String {
        return if (newPassword != cfmPassword) {
            BaseApplication.context.getString(R.string.password_confirm_error)
        } else {
            ""
        }
    }

}
