/*
 * Wraps three named SharedPreferences files behind static helpers that all go through one lazily
 * made instance. Each file is opened on first use and cached in prefsMap, and booleans are stored
 * as the strings "true" and "false".
 */
package com.garvador.component.utils

import android.content.Context
import android.content.SharedPreferences
import com.garvador.component.BaseApplication

class SpUtils {

    private var defaultPrefs: SharedPreferences? = null
    private var secondPrefs: SharedPreferences? = null
    private var thirdPrefs: SharedPreferences? = null

    /**
     * Every type starts mapped to null, which getPreferences reads as not yet opened.
     */
    private var prefsMap: HashMap<SpType, SharedPreferences?> = hashMapOf(
        SpType.DEFAULT to defaultPrefs,
        SpType.SECOND to secondPrefs,
        SpType.THIRD to thirdPrefs
    )

    private fun getPreferences(type: SpType): SharedPreferences {
        // Works on the shared instance's map, so any SpUtils object reads and fills the same
        // cache.
        instance.apply {
            if (prefsMap[type] == null) {
                prefsMap[type] = BaseApplication.getContext().getSharedPreferences(type.value(), Context.MODE_PRIVATE)
            }
            return prefsMap[type]
                ?: throw Exception("An error occurred while creating sp named ${type.value()}")
        }
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpUtils() }

        /**
         * Any stored value other than "true", including the empty default, reads as false.
         */
        fun getBoolean(key: String, defValue: String = "", spType: SpType = SpType.DEFAULT): Boolean {
            return instance.getPreferences(spType)
                .getString(key, defValue) == "true"
        }

        fun getString(key: String, defValue: String = "", spType: SpType = SpType.DEFAULT): String {
            return instance.getPreferences(spType)
                .getString(key, defValue) ?: ""
        }

        fun putBoolean(key: String, value: Boolean, spType: SpType = SpType.DEFAULT) {
            // apply() updates memory at once and writes to disk in the background.
            instance.getPreferences(spType).edit()
                .putString(key, value.toString()).apply()
        }

        fun putString(key: String, value: String, spType: SpType = SpType.DEFAULT) {
            instance.getPreferences(spType).edit()
                .putString(key, value).apply()
        }

        fun remove(key: String, spType: SpType = SpType.DEFAULT) {
            instance.getPreferences(spType).edit()
                .remove(key).apply()
        }
    }
}
