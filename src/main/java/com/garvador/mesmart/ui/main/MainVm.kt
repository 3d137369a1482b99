/*
 * A view model that starts three server requests as soon as it is created: it registers a push
 * token, checks for an app update and compares the user agreement version with the stored one.
 * Results reach the UI only through LiveData values wrapped in Event. The UI can later call
 * downloadApp, which reuses a cached APK or streams a new one to disk and then publishes its path.
 */
package com.garvador.mesmart.ui.main

import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.component.ui.base.BaseFragmentAdapter
import com.garvador.component.utils.FileNameUtils
import com.garvador.component.utils.FileUtils
import com.garvador.component.utils.SpUtils
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.manager.PathManager
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.ApkInstaller
import com.garvador.mesmart.utils.Event
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainVm : BaseVm() {

  lateinit var adapter: BaseFragmentAdapter

  /** APP版本更新提示 */
  val updateInfoLiveData = MutableLiveData<Event<Triple<String, String, Boolean>>>()

  /** APK下载完成路径 */
  val apkPathLiveData = MutableLiveData<Event<String>>()

  /** 版本新公告 */
  val versionLiveData = MutableLiveData<Event<String>>()

  /**
   * All three requests begin at construction, and their results arrive later through the LiveData
   * fields.
   */
  init {
    sendRegistrationToServer()

    checkAppUpdate()
    userInstructions()
  }

  /**
   * APP版本更新提示
   */
  private fun checkAppUpdate() {
    // 应用更新检查
    launchUI {
      launchFlow {
        FlowApi.checkAppUpdate(ApkInstaller.instance.getAppId())
      }.collectEx {
        // An update is published only when opt is "1". The third Triple value is true unless
        // forceFlag is "1", so a forceFlag of "1" gives false.
        when ("1" == it.opt) {
          true -> {
            updateInfoLiveData.value =
                Event(Triple(it.version.toString(), it.downloadUrl, "1" != it.forceFlag))
          }
          else -> {

          }
        }
      }
    }

  }

  /**
   * 保存推送token
   */
  private fun sendRegistrationToServer() {
    GlobalScope.launch {
      launchFlow {
        FlowApi.refreshPushToken("")
      }.catch {
        Logger.e("RefreshPushToken Failure => ${it.message}")
      }.collect {
        Logger.i("RefreshPushToken Success")
      }
    }
  }

  /**
   * 用户协议
   */
  private fun userInstructions() {
    val version = SpUtils.getString("USER_VERSION")
    // This seeds a default on first run so the later comparison always has a stored value; if the
    // server also reports "1.0.1", nothing is published.
    if (version.equals("")) {
      SpUtils.putString("USER_VERSION", "1.0.1")
    }
    launchUI {
      launchFlow {
        FlowApi.getUserInstruction()
      }.collectEx {
        val version = it.version
        if (version != null) {
          /** 与本地保存的版本比较,如果不一样刷新软件说明
           * */
          if (!version.equals(SpUtils.getString("USER_VERSION"))) {
            // The new version is saved before it is posted, so each version's notice is posted
            // once.
            SpUtils.putString("USER_VERSION", version)
            versionLiveData.value = Event(version)
          }
        }
      }
    }
  }

  /**
   * 下载文件到本地
   */
  private fun writeBodyToFile(body: ResponseBody, filePath: String): Boolean {
    val inputStream = body.byteStream()
    val outputStream = FileOutputStream(filePath)
    val data = ByteArray(1024)
    return try {
      var readTotal: Int
      // Reads go into a 1024-byte buffer until read returns -1. Only the bytes read in each pass
      // are written, because the last chunk may be shorter than the buffer.
      while (inputStream.read(data).also { readTotal = it } != -1) {
        outputStream.write(data, 0, readTotal)
      }
      outputStream.flush()
      true
    } catch (exception: IOException) {
      // The partial file is removed so that the exists check in downloadApp never reuses a
      // truncated APK.
      File(filePath).delete()
      false
    } finally {
      inputStream.close()
      outputStream.close()
    }
  }

  /**
   * 下载APP
   */
  fun downloadApp(versionName: String, downloadPath: String) {
    val dir = PathManager.getCacheDirectories()
    FileUtils.createDirectory(dir)
    val targetFile = "MeSmart_${versionName}_${FileNameUtils.getSuffix()}.apk"
    val apkPath = dir + targetFile

    // A file with the same name from an earlier download is published at once, with no network
    // request.
    if (File(apkPath).exists()) {
      apkPathLiveData.value = Event(apkPath)
      return
    }

    dialogToastWarning(true, title = R.string.app_download_background)

    val retrofit = FlowApi.downloadFile(downloadPath)
    //异步请求
    retrofit.enqueue(object : Callback<ResponseBody> {
      override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        dialogToastWarning(true, title = R.string.app_download_error)
      }

      override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
      ) {
        if (response.isSuccessful) {
          val body = response.body()!!
          val result: Boolean = writeBodyToFile(body, apkPath)
          if (result) {
            apkPathLiveData.value = Event(apkPath)
          } else {
            dialogToastWarning(true, title = R.string.app_download_error)
          }
        } else {
          dialogToastWarning(true, title = R.string.app_download_error)
        }
      }
    })
  }


}
