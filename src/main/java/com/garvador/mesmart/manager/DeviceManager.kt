/*
 * Holds the app-wide list of DeviceDetail entries plus searching, ready and active flags. The
 * single lazily built instance loads the list from the "DEVICE_LIST" preference key when it is
 * constructed. replaceDevices and saveDevices write the list back to that key. The companion
 * lookups search the in-memory list by short or long address. The flags change only through reset,
 * setReady and setState.
 */
package com.garvador.mesmart.manager

import com.orhanobut.logger.Logger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.garvador.component.utils.JsonUtils
import com.garvador.component.utils.SpUtils
import com.garvador.core.cmd.device.DeviceDetail
import com.garvador.mesmart.utils.DeviceUtils

class DeviceManager() {

    /**
     * The subclass captures the generic element type, so Gson can parse the stored array as a list
     * of JsonObject.
     */
    class DeviceListType : TypeToken<ArrayList<JsonObject>>()

    companion object {
        val mesh get() = DeviceUtils.getMainDevice()

        /**
         * Returns the first device whose short or long address equals the argument, or null if
         * none does.
         */
        fun findDeviceByAddress(address: String?) = getInstance().getDevices().find { it.shortAddress == address || it.longAddress == address }

        fun getDeviceByAddress(address: String?) = findDeviceByAddress(address)

        fun getDevice(address: String?) = findDeviceByAddress(address)

        /**
         * The synchronized lazy creates the instance, and so loads the stored list, only once
         * across threads.
         */
        val instance: DeviceManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DeviceManager()
        }

        /**
         * JvmName exposes this method to Java callers as instanceOf().
         */
        @JvmName("instanceOf") fun getInstance(): DeviceManager {
            return instance
        }

        fun getInstanceLazy() = instance

        fun getDeviceCache() = instance
    }

    private var searching: Boolean = false
    private var ready: Boolean = false

    private var active: Boolean = false

    /**
     * The list is public and mutable; changes are not persisted until saveDevices or
     * replaceDevices is called.
     */
    @JvmField val devices = ArrayList<DeviceDetail>()

    init {
        SpUtils.getString("DEVICE_LIST")
            ?.takeIf { it.isNotBlank() }
            ?.let { jsonData ->
                val type = DeviceListType().type
                val gson = Gson()
                // Each array element is converted separately; any exception replaces the whole
                // result with an empty list.
                val items = try {
                    gson.fromJson<List<JsonObject>>(jsonData, type)
                        .map { json -> gson.fromJson(json, DeviceDetail::class.java) }
                        .toList()
                } catch (e: Exception) {
                    Logger.e("Deserializer Error => ${e.message}")
                    ArrayList<DeviceDetail>()
                }
                devices.clear()
                devices.addAll(items)
            }
    }

    fun reset() {
        searching = false
        ready = false
        active = false
    }

    val isSearching get() = searching

    fun getDevices() = devices

    fun list() = devices

    val isActive get() = active

    val isReady get() = ready

    fun saveDevices() {
        SpUtils.putString("DEVICE_LIST", JsonUtils.toJson(devices))
    }

    fun replaceDevices(deviceDetails: List<DeviceDetail>) {
        devices.clear()
        devices.addAll(deviceDetails)
        // Persists the given list, which now matches the in-memory contents.
        SpUtils.putString("DEVICE_LIST", JsonUtils.toJson(deviceDetails))
    }

    fun setReady(status: Boolean) {
        this.ready = status
    }

    /**
     * Sets all three flags in one call, unlike setReady, which changes only ready.
     */
    fun setState(isSearching: Boolean, isReady: Boolean, isActive: Boolean) {
        this.searching = isSearching
        this.ready = isReady
        this.active = isActive
    }
}
