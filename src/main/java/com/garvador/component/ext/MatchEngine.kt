package com.garvador.component.ext

/**
 * Input checks for user names: a mainland China mobile number (11 digits, 1 then 3-9) or an e-mail
 * address.
 */
object MatchEngine {

    private val phoneRegex = Regex("^1[3-9]\\d{9}$")

    private val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    fun isPhoneNumber(text: String): Boolean = phoneRegex.matches(text)

    fun isEmail(text: String): Boolean = emailRegex.matches(text)
}
