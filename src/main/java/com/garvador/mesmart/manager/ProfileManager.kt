/*
 * Keeps the signed-in account as one shared instance, loaded from preferences as JSON when first
 * used and written back as a whole after each change. Companion functions are the entry points:
 * logIn stores the account, clearLogin drops it, and each setter edits the in-memory Login and
 * then persists it through saveLogin. Setters do nothing while no login is held. Wi-Fi credentials
 * are stored separately under WifiAccount's simple class name.
 */
package com.garvador.mesmart.manager

import com.garvador.component.utils.JsonUtils
import com.garvador.component.utils.SpUtils
import com.garvador.core.utils.MinaUtils
import com.garvador.mesmart.model.bind.WifiAccount
import com.garvador.mesmart.model.user.Login
import com.garvador.mesmart.model.user.UserInfo
import com.garvador.mesmart.utils.ApkInstaller
import com.garvador.mesmart.utils.CryptoUtils
import com.garvador.mesmart.utils.DeviceUtils

class ProfileManager {

    /**
     * Memory and storage stay in step only when changes go through the companion functions.
     */
    @JvmField var login: Login?

    init {
        // Restores the last saved login at construction; after clearLogin the key is removed and login
        // starts as whatever fromJson yields for a missing value.
        val content: String? = SpUtils.getString("PROFILE_INFO")
        login = JsonUtils.fromJson<Login>(content)
    }

    /**
     * Read once when the instance is built, so a later value of CryptoUtils.uuid is not picked up
     * here.
     */
    val uuid: String? = CryptoUtils.uuid

    fun getLogin() = login

    fun getUsername() = login?.username

    /**
     * Goes through the companion setPassword, which edits the shared instance's login, not this
     * object's.
     */
    fun savePassword(password: String) = setPassword(password)

    companion object {

        // Built at most once, on first use, which is when the stored login is read.
        val instance: ProfileManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProfileManager() }

        @JvmName("instanceOf") fun getInstance() = instance

        fun getLogin() = instance.login

        fun getTimestamp() = MinaUtils.currentTime()

        // Uses the same PROFILE_INFO key that init reads back.
        private fun saveLogin(login: Login) {
            SpUtils.putString("PROFILE_INFO", JsonUtils.toJson(login))
        }

        fun getUuid() = instance.uuid

        /**
         * @return 用户ID
         */
        val userId: Long?
            get() = instance.login?.id

        /**
         * @return 登录用户名
         */
        val userName: String?
            get() = instance.login?.username

        /**
         * @return 昵称
         */
        val nickname: String?
            get() = instance.login?.nickname

        // Comes from the main device, not from the login.
        val gatewayId: String?
            get() = DeviceUtils.getMainDevice()?.gatewayId

        /**
         * 是否为华氏温度
         * 温度单位未设置为 "F" 或 "C" 时按默认规则判断
         */
        val isFahrenheit: Boolean
            get() {
                val tempUnit: String? = getTempUnit()
                // The check is case-sensitive: "F" gives true and "C" gives false, while "f", ""
                // or null fall back to ApkInstaller.isDefaultFahrenheit().
                return if (tempUnit.isNullOrBlank() || (tempUnit != "F" && tempUnit != "C")) ApkInstaller.isDefaultFahrenheit()
                    else tempUnit == "F"
            }

        /**
         * 登录
         */
        fun logIn(login: Login) {
            // Memory is updated before storage, so reads through instance see the new account at
            // once.
            instance.login = login
            SpUtils.putBoolean("IS_LOGOUT", false)
            SpUtils.putString("PROFILE_INFO", JsonUtils.toJson(login))
            // A different username from the last login clears the cached device, UUID, push and
            // device-list entries, so another account's data is not reused. Logging in again as
            // the same user keeps them.
            if (SpUtils.getString("USERNAME_LAST") != login.username) {
                SpUtils.remove("DEVICE_ID")
                SpUtils.remove("UUID")
                SpUtils.remove("SP_PUSH_")
                SpUtils.remove("DEVICE_LIST")
                SpUtils.putString("USERNAME_LAST", login.username)
            }
        }

        /**
         * 退出
         */
        fun clearLogin() {
            // USERNAME_LAST is kept, so the same user logging back in keeps the cached entries.
            instance.login = null
            SpUtils.putBoolean("IS_LOGOUT", true)
            SpUtils.remove("PROFILE_INFO")
        }

        fun saveUserInfo(userInfo: UserInfo) {
            // Null fields become "", so a stored value is overwritten rather than kept. For
            // example, a null email saves "".
            instance.login?.also {
                it.email = userInfo.email ?: ""
                it.imgPath = userInfo.imgPath ?: ""
                it.mobilephone = userInfo.mobilephone ?: ""
                it.nickname = userInfo.nickname ?: ""
                it.tempshowtype = userInfo.tempshowtype ?: ""
                saveLogin(it)
            }
        }

        fun setTempShowType(tempUnit: String) {
            instance.login?.also {
                it.tempshowtype = tempUnit
                saveLogin(it)
            }
        }

        fun getTempUnit(): String? {
            return instance.login?.tempshowtype
        }

        fun setNickname(nickname: String) {
            instance.login?.also {
                it.nickname = nickname
                saveLogin(it)
            }
        }

        fun setPassword(password: String) {
            instance.login?.also {
                it.password = password
                saveLogin(it)
            }
        }

        fun updateImgPath(profileIconName: String) {
            instance.login?.also {
                it.imgPath = profileIconName
                saveLogin(it)
            }
        }

        /**
         * wifi账号
         */
        val wifiAccount: WifiAccount
            get() {
                val content: String? = SpUtils.getString(WifiAccount::class.java.simpleName)
                // Throws NullPointerException whenever fromJson yields null for the stored text.
                return JsonUtils.fromJson<WifiAccount>(content)!!
            }

        fun saveWifiAccount(wifiAccount: WifiAccount) {
            SpUtils.putString(WifiAccount::class.java.simpleName, JsonUtils.toJson(wifiAccount))
        }
    }
}
