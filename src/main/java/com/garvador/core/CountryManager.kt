/*
 * Picks a region, CN or US, and builds a CountryModel holding the server endpoints for it. The
 * region comes from the stored COUNTRY_TYPE tag; when no usable tag is stored, it is detected from
 * the system language and then saved. In official builds the model's URLs depend on the region;
 * otherwise they depend on serverType, which is fixed when the class loads. The shared lazy
 * instance holds the current model, and saveCountryType both persists the tag and rebuilds that
 * model.
 */
package com.garvador.core

import android.os.Build
import android.os.LocaleList
import com.garvador.component.utils.SpUtils
import java.util.Locale

/**
 * 国家管理器
 */
class CountryManager {

    companion object {

        /**
         * 非正式环境下返回的地区码
         */
        val countryCode: String = CountryType.CN.value

        /**
         * 测试服务器，对用域名地址在CountryModel里面配置; 系统属性 mesmart.server 设置时为 CUSTOM
         */
        val serverType: TestSeverType = if (System.getProperty("mesmart.server") != null) TestSeverType.CUSTOM else TestSeverType.LOCAL

        /**
         * Built on first access under a lock; its init reads preferences, so the first access does
         * storage work.
         */
        val instance: CountryManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CountryManager() }

        fun getInstanceLazy() = instance
    }

    /**
     * 国家/地区类型
     */
    enum class CountryType(val value: String) {
        CN("0"),
        US("1")
    }

    /**
     * Replaced only by saveCountryType, which also runs during init when no tag is stored yet.
     */
    var countryModel: CountryModel
        @JvmName("countryModel") get
        private set

    fun getCountryModel() = countryModel

    /**
     * Not cached: each read goes back to preferences through loadCountryType, and may save a
     * detected value.
     */
    val countryType: CountryType
        @JvmName("countryType") get() = loadCountryType()

    fun getCountryType() = loadCountryType()

    /**
     * Calls getCountryTypeCode with a null server type, so a non-official build returns "2". In an
     * official build with the tag "en" stored, it returns "1".
     */
    fun getUserId() = getCountryTypeCode()

    init {
        val type = loadCountryType()
        countryModel = CountryModel(type)
    }

    data class CountryModel(private val countryType: CountryType) {

        /**
         * 服务器名字
         */
        val serverName: String

        /**
         * mecloudUrl
         */
        val mecloudUrl: String

        /**
         * 后台地址
         */
        val apiUrl: String

        /**
         * 网关最新链接地址
         */
        val gatewayHost: String

        /**
         * 域名对应IP
         */
        val serverIp: String

        /**
         * Returns serverIp, which is an empty string in every official branch.
         */
        val phone: String
            get() = serverIp

        /**
         * The region decides the endpoints only when AppConfig.official is true; otherwise
         * serverType decides them and the region is ignored.
         */
        init {
            val official = AppConfig.official
            if (official) {
                when (countryType) {
                    CountryType.CN -> {
                        mecloudUrl = "http://cloud-a.example/mecloud/"
                        apiUrl = "http://cloud-a.example/api/"
                        gatewayHost = "gw-a.example"
                        serverName = "CN"
                        serverIp = ""
                    }

                    CountryType.US -> {
                        mecloudUrl = "http://cloud-b.example/mecloud/"
                        apiUrl = "http://cloud-b.example/api/"
                        gatewayHost = "inf-b.example"
                        serverName = "US"
                        serverIp = ""
                    }
                }
            } else {
                when (serverType) {
                    TestSeverType.LOCAL -> {
                        serverIp = "192.168.1.149"
                        mecloudUrl = "http://192.168.1.149:8080/mecloud/"
                        apiUrl = "http://192.168.1.149:8080/api/"
                        gatewayHost = ""
                        serverName = TestSeverType.LOCAL.name
                    }

                    TestSeverType.TEST -> {
                        serverIp = "203.0.113.178"
                        mecloudUrl = "http://203.0.113.178:9998/mecloud/"
                        apiUrl = "http://203.0.113.178:9998/api/"
                        gatewayHost = ""
                        serverName = TestSeverType.TEST.name
                    }

                    // CUSTOM takes its host from the system properties mesmart.server and mesmart.http.port.
                    TestSeverType.CUSTOM -> {
                        // Falls back to an empty host if the property is missing, and the port
                        // falls back to 8080. mecloudUrl and apiUrl share one base.
                        serverIp = System.getProperty("mesmart.server", "")
                        val http = "http://$serverIp:${System.getProperty("mesmart.http.port", "8080")}"
                        mecloudUrl = "$http/mecloud/"
                        gatewayHost = ""
                        apiUrl = "$http/api/"
                        serverName = TestSeverType.CUSTOM.name
                    }
                }
            }
        }
    }

    /**
     * 测试服务器
     */
    enum class TestSeverType {
        LOCAL, TEST, CUSTOM
    }

    private fun toLanguageCode(type: CountryType): String = when (type) {
        CountryType.CN -> "zh"
        CountryType.US -> "en"
    }

    /**
     * Any language other than "zh", such as "fr", maps to US, the same as "en".
     */
    private fun detectCountryType(): CountryType {
        return when (getSystemLanguage()) {
            "zh" -> CountryType.CN
            "en" -> CountryType.US
            else -> CountryType.US
        }
    }

    /**
     * From API 24 on, the first entry of the default LocaleList is used; older versions use
     * Locale.getDefault.
     */
    private fun getSystemLanguage(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault()[0].language
        } else {
            Locale.getDefault().language
        }
    }

    /**
     * Accepts only the tags "zh" and "en". Any other stored value, or none, triggers detection,
     * and the detected region is saved, so later calls read the stored tag.
     */
    fun loadCountryType(): CountryType {
        return when (SpUtils.getString("COUNTRY_TYPE")) {
            "zh" -> CountryType.CN
            "en" -> CountryType.US
            else -> detectCountryType().also {
                saveCountryType(it)
            }
        }
    }

    /**
     * Reads the system language, not the stored tag, so the result can differ from countryType.
     * For example, "fr" gives "en".
     */
    fun getSupportedLanguage(): String {
        return when (val lang = getSystemLanguage()) {
            "zh", "en" -> lang
            else -> "en" // 默认英文
        }
    }

    /**
     * 获取地区码
     */
    fun getCountryTypeCode(severType: TestSeverType? = null): String {
        // Reads the shared instance rather than this object.
        return if (AppConfig.official) {
            instance.loadCountryType().value
        } else {
            // LOCAL, TEST and CUSTOM all return countryCode, which is "0". Only a null type
            // reaches the "2" branch.
            when (severType) {
                //本地环境需要地区 0中国大陆 2 其他
                TestSeverType.LOCAL -> countryCode
                //测试环境需要地区 0中国大陆 2 其他
                TestSeverType.TEST -> countryCode
                TestSeverType.CUSTOM -> countryCode
                else -> "2"
            }
        }
    }

    /**
     * Saves the tag first and then rebuilds the model. toLanguageCode writes the tags that
     * loadCountryType reads back: CN is "zh" and US is "en".
     */
    fun saveCountryType(countryType: CountryType) {
        val tag = toLanguageCode(countryType)
        SpUtils.putString("COUNTRY_TYPE", tag)
        countryModel = CountryModel(countryType)
    }
}
