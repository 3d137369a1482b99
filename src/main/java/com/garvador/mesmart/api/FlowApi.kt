/*
 * Turns each app request into a call on one of two Retrofit interfaces, built once per base URL
 * from the shared OkHttpClient and then cached. Most functions take a BaseHttp-like object, either
 * built here or passed in, and unpack its fields inside run. That object supplies userId and the
 * common parameters platform, netState, suffix, version and appKey. Uploads go as multipart forms,
 * and every call is a suspend function except downloadFile.
 */
package com.garvador.mesmart.api

import androidx.core.content.ContextCompat
import com.garvador.component.BaseApplication
import com.garvador.core.CountryManager
import com.garvador.mesmart.constants.ParamsConst
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.base.BaseDeviceHttp
import com.garvador.mesmart.model.base.BaseHttp
import com.garvador.mesmart.model.base.BaseRequest
import com.garvador.mesmart.model.device.CheckWifiUpgradeHttp
import com.garvador.mesmart.model.device.GatewayDeleteHttp
import com.garvador.mesmart.model.device.log.DeviceLogHttp
import com.garvador.mesmart.model.device.log.MultiChartLogHttp
import com.garvador.mesmart.model.device.therm.ThermChartLogHttp
import com.garvador.mesmart.model.device.therm.ThermLogHttp
import com.garvador.mesmart.model.push.GetPushSwitchHttp
import com.garvador.mesmart.model.push.PushTokenReq
import com.garvador.mesmart.model.push.UpdatePushSwitchHttp
import com.garvador.mesmart.model.set.DeviceInverseHttp
import com.garvador.mesmart.model.set.DeviceSubClassHttp
import com.garvador.mesmart.model.user.LoginHttp
import com.garvador.mesmart.utils.CryptoUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 接口请求：MesmartService 在 apiUrl 上，AppApi 在 mecloudUrl 上；公共参数取自 BaseHttp
 */
object FlowApi {

    /**
     * One OkHttpClient backs every Retrofit instance, so both servers share its connection pool
     * and dispatcher.
     */
    private val client = OkHttpClient()

    /**
     * Keys are the base URL followed by the service's class name. If apiUrl changes from A to B,
     * MesmartService gets a second entry, and the entry for A stays in the map.
     */
    private val services = ConcurrentHashMap<String, Any>()

    // The server set changes with the region chosen at log in, so the base URL is read on each call
    // and each URL gets its own service; Call callbacks (downloadFile) run on the main thread, as
    // Retrofit does on Android.
    @Suppress("UNCHECKED_CAST")
    private fun <T> create(baseUrl: String, service: Class<T>): T = services.getOrPut(baseUrl + service.name) {
        // Retrofit requires baseUrl to end in "/" and throws otherwise. getOrPut on a concurrent
        // map may build twice when two threads ask for a new key at once, but only one instance is
        // stored.
        Retrofit.Builder().baseUrl(baseUrl).client(client)
            .callbackExecutor(ContextCompat.getMainExecutor(BaseApplication.context))
            .addConverterFactory(GsonConverterFactory.create()).build().create(service)
    } as T

    /**
     * Both getters resolve through create on every access, so each call looks up, or builds, the
     * service for the current URL.
     */
    private val api get() = create(CountryManager.instance.countryModel.apiUrl, MesmartService::class.java)

    private val appApi get() = create(CountryManager.instance.countryModel.mecloudUrl, AppApi::class.java)

    /**
     * The form field is name, the file name sent is the file's own name, and the body is read from
     * disk when the request is written.
     */
    private fun File.part(name: String, mediaType: String) =
        MultipartBody.Part.createFormData(name, this.name, asRequestBody(mediaType.toMediaType()))

    /**
     * LoginHttp supplies all the common fields itself, so no BaseHttp is built here.
     */
    suspend fun login(http: LoginHttp) = http.run { api.signIn(username, password, platform, netState, suffix, version, appKey) }

    /**
     * Calls that send no userId build BaseHttp(false); the calls further down that send userId
     * build BaseHttp().
     */
    suspend fun register(username: String, password: String, code: String, timeZone: String) =
        BaseHttp(false).run { api.register(username, password, code, timeZone, platform, netState, suffix, version, appKey) }

    suspend fun requestVerifyCode(data: String) = appApi.sendVerifyCode(data)

    suspend fun validatePasswordCode(username: String, code: String) =
        BaseHttp(false).run { api.validSmsCode(username, code, platform, netState, suffix, version, appKey) }

    suspend fun resetPassword(username: String, password: String, code: String) =
        BaseHttp(false).run { api.resetPassword(username, password, code, platform, netState, suffix, version, appKey) }

    suspend fun updatePassword(username: String, oldPassword: String, password: String) =
        BaseHttp(false).run { api.changePassword(username, oldPassword, password, platform, netState, suffix, version, appKey) }

    /**
     * Only the user id is sent, as text, and it is read from ProfileManager rather than from
     * BaseHttp.
     */
    suspend fun unregister() = api.unregister(ProfileManager.userId.toString())

    suspend fun updateNickname(nickname: String) =
        BaseHttp().run { api.updateNickname(nickname, userId, platform, netState, suffix, version, appKey) }

    suspend fun getUserInfo() = BaseHttp().run { api.getUserInfo(userId, platform, netState, suffix, version, appKey) }

    /**
     * The form holds the user id under USER_ID_EX and the image under PHOTO. The image is always
     * labelled image/jpeg, whatever the file holds.
     */
    suspend fun updateProfileIcon(file: File) = BaseHttp().run {
        api.uploadAvatar(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(ParamsConst.USER_ID_EX, userId)
            .addPart(file.part(ParamsConst.PHOTO, "image/jpeg")).build())
    }

    suspend fun submitFeedback(content: String) =
        BaseHttp().run { api.sendFeedback(content, userId, platform, netState, suffix, version, appKey) }

    /**
     * The form has the same shape as the avatar upload, plus LOG_FILE_NAME carrying the file's
     * name. The file goes as text/plain.
     */
    suspend fun submitBindLog(file: File) = BaseHttp().run {
        api.uploadAppLog(MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(ParamsConst.USER_ID_EX, userId)
            .addFormDataPart(ParamsConst.LOG_FILE_NAME, file.name).addPart(file.part(ParamsConst.LOG_FILE, "text/plain")).build())
    }

    suspend fun changeTempUnit(tempUnit: String) =
        BaseHttp().run { api.setTempShowType(tempUnit, userId, platform, netState, suffix, version, appKey) }

    suspend fun correctTimeZone(timeZone: String) =
        BaseHttp().run { api.addTimeZone(timeZone, userId, platform, netState, suffix, version, appKey) }

    /**
     * The page size is fixed at PAGE_SIZE_NORMAL and only pageIndex varies. The 0 and the empty
     * string are sent as they are on every call, and the language code is added last.
     */
    suspend fun getPushList(pageIndex: Int) = BaseHttp().run {
        api.getMessageList(ParamsConst.PAGE_SIZE_NORMAL, pageIndex, 0, "", userId, platform, netState, suffix, version, appKey, CryptoUtils.languageCode)
    }

    /**
     * Goes to the mecloud server as one request object built from BaseRequest's userId, uuid and
     * platform, plus the token and the language code.
     */
    suspend fun refreshPushToken(pushToken: String) =
        BaseRequest().run { appApi.uploadPushToken(PushTokenReq(userId, uuid, pushToken, platform, CryptoUtils.languageCode)) }

    suspend fun getUserInstruction() = api.getUserInstructions()

    /**
     * One endpoint serves both update checks, and only the first argument, ANDROID or GATEWAY,
     * tells them apart.
     */
    suspend fun checkAppUpdate(version: String) = api.detectUpgrade(ParamsConst.ANDROID, version)

    suspend fun checkGatewayUpdate(version: String) = api.detectUpgrade(ParamsConst.GATEWAY, version)

    /**
     * Not suspend: the caller gets back what downloadFile returns and decides when to run it.
     */
    fun downloadFile(url: String) = api.downloadFile(url)

    /**
     * No common parameters are sent, only the three fields of the check.
     */
    suspend fun checkWifiUpgrade(http: CheckWifiUpgradeHttp) = http.run { api.checkWifiUpgrade(prodCode, wifiVersion, systemType) }

    suspend fun deleteGateway(http: GatewayDeleteHttp) =
        http.run { api.removeUserGatewayRelation(gatewayId, userId, platform, netState, suffix, version, appKey) }

    /**
     * This call and the next three send the device address, deviceType, userId and the one
     * setting, with none of the common parameters.
     */
    suspend fun setDeviceSubClass(http: DeviceSubClassHttp) =
        http.run { api.modifyDeviceSubType(gatewayId, longAddress, shortAddress, deviceType, userId, boxType) }

    suspend fun reverseDeviceControl(http: DeviceInverseHttp) =
        http.run { api.setSwitchInverse(gatewayId, longAddress, shortAddress, deviceType, userId, controlReverse) }

    suspend fun updatePushSwitch(http: UpdatePushSwitchHttp) =
        http.run { api.updateDevicePushSwitch(gatewayId, longAddress, shortAddress, deviceType, userId, pushSwitch) }

    suspend fun getPushSwitch(http: GetPushSwitchHttp) =
        http.run { api.getDevicePushSwitch(gatewayId, longAddress, shortAddress, deviceType, userId) }

    suspend fun getDeviceLog(http: DeviceLogHttp) = http.run {
        // pageSize and pageIndex are sent as strings through templates, while getThermLog passes
        // its page fields unconverted.
        api.getDeviceEpValueLogs(gatewayId, longAddress, shortAddress, deviceType, epType, "$pageSize", "$pageIndex", userId, platform, netState, suffix, version, appKey)
    }

    suspend fun getMultiChartLog(http: MultiChartLogHttp) = http.run {
        api.getMultiChartLog(gatewayId, longAddress, shortAddress, epType, startTime, endTime, userId, platform, netState, suffix, version, appKey)
    }

    suspend fun getDeviceTask(http: BaseDeviceHttp) = http.run {
        api.fetchDeviceTimerTasks(userId, gatewayId, longAddress, shortAddress, deviceType, platform, netState, suffix, version, appKey)
    }

    suspend fun getThermLog(http: ThermLogHttp) = http.run {
        api.getTemperLogByName(gatewayId, longAddress, shortAddress, epType, groupId, pageSize, pageCount, userId, platform, netState, suffix, version, appKey)
    }

    suspend fun getThermGroupInfo(http: BaseDeviceHttp) = http.run {
        api.getTemperDeviceLog(gatewayId, longAddress, shortAddress, epType, userId, platform, netState, suffix, version, appKey)
    }

    suspend fun getThermChartLog(http: ThermChartLogHttp) = http.run {
        api.getThermLogByMonthDay(gatewayId, longAddress, shortAddress, epType, groupId, startTime, endTime, userId, platform, netState, suffix, version, appKey)
    }

    /** 新增温控组 (device_addDeviceP15TypeValueLog) */
    suspend fun getThermGroup(http: BaseDeviceHttp, name: String) = http.run {
        // Calls addThermGroup with the new group's name first, then the device address, userId and
        // the common parameters.
        api.addThermGroup(name, gatewayId, longAddress, shortAddress, userId, platform, netState, suffix, version, appKey)
    }

    /** 删除温控组 (device_deleteDeviceP15TypeValueLog) */
    suspend fun controlDevice(http: BaseDeviceHttp, groupId: Int) = http.run {
        // groupId picks the group that deleteTypeValueLog removes, and the address fields locate
        // the device.
        api.deleteTypeValueLog(groupId, gatewayId, longAddress, shortAddress, userId, platform, netState, suffix, version, appKey)
    }

    /** 删除温控记录 (device_deleteDeviceLogP15TypeValueLogById) */
    suspend fun setDeviceValue(http: BaseDeviceHttp, logIds: String, groupType: Int) = http.run {
        // logIds is one string holding the ids of the records to remove, and groupType is passed
        // through unchanged.
        api.deleteThermLogsById(logIds, groupType, gatewayId, longAddress, shortAddress, userId, platform, netState, suffix, version, appKey)
    }

    /** 移动温控记录到分组 (device_addDeviceP15TemperType) */
    suspend fun sendDeviceCommand(http: BaseDeviceHttp, logIds: String, groupId: Int) = http.run {
        // The argument order differs from this function's parameters: groupId goes to the service
        // before logIds.
        api.addDeviceThermType(groupId, logIds, gatewayId, longAddress, shortAddress, userId, platform, netState, suffix, version, appKey)
    }
}
