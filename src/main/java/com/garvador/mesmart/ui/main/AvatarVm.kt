/*
 * Drives changing the user's avatar. Camera, gallery and crop intents are published through
 * intentRequest, each tagged with an AvatarType code. handleActivityResult takes that code and the
 * result data: camera and gallery results are turned into a crop request, and the crop result is
 * re-encoded as JPEG and uploaded. On SDK 30+ the crop output goes to a MediaStore entry whose Uri
 * is kept in tempProfileIconUri, so startCrop must run before the crop result is handled. iconPath
 * is refreshed from the login profile at construction and after each successful upload.
 */
package com.garvador.mesmart.ui.main

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.FileUtils
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import com.palmwifi.mesmart_app.R
import com.garvador.component.BaseApplication
import com.garvador.component.utils.FileHelper
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.manager.PathManager
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.event.ProfileIconChangedEvent
import com.garvador.mesmart.model.user.UserIcon
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.Event
import org.greenrobot.eventbus.EventBus
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 修改用户头像的VM
 */
class AvatarVm : BaseVm() {

    /**
     * Only loadProfileIcon sets this, from login.imgPath. A null login or null imgPath leaves the
     * previous value, which starts as the empty string.
     */
    val iconPath = ObservableField("")

    // 默认头像
    val defaultIcon = ObservableInt(R.drawable.ic_profile_icon)

    // 修改个人头像点击事件
    val profileIconClickEvent = MutableLiveData<Event<Unit>>()

    /**
     * Pairs each Intent with the AvatarType code it was issued under, so the same code can later
     * be passed back to handleActivityResult.
     */
    val intentRequest = MutableLiveData<Event<Pair<Intent, Int>>>()

    /**
     * Passed to dialogToastSuccess in ProfileIconCollector. This class never assigns it, so it
     * stays false unless changed from outside.
     */
    var loading = false

    // 裁剪后的图片的Uri，sdk>=30使用
    lateinit var tempProfileIconUri: Uri

    // 修改个人头像点击事件的监听
    private var profileIconClickListener: View.OnClickListener

    /**
     * The listener property has no initializer, so it must be assigned here. It calls
     * onProfileIconClicked, which posts to profileIconClickEvent.
     */
    init {
        // 加载用户头像
        loadProfileIcon()

        // 修改个人头像点击事件的监听
        profileIconClickListener = View.OnClickListener { onProfileIconClicked(this) }
    }

    /**
     * Returns the default listener unless setOnProfileIconClick has replaced it.
     */
    fun getProfileIconClickListener(): View.OnClickListener {
        return profileIconClickListener
    }

    // =************************** 方法 **************************=

    fun setOnProfileIconClick(click: View.OnClickListener) {
        // Overrides the init-assigned listener, and the default profileIconClickEvent posting is
        // no longer used.
        profileIconClickListener = click
    }

    /**
     * 加载用户头像
     */
    fun loadProfileIcon() {
        ProfileManager.instance.getLogin()?.let { login ->
            login.imgPath?.let {
                iconPath.set(it)
            }
        }
    }

    /**
     * 设置照片
     *
     * @param type : 照片的来源
     * @param data : 从相册选择的结果
     */
    fun handleActivityResult(type: Int, data: Intent?) {
        // Any other type code is ignored. A gallery result with null data or a null data Uri also
        // does nothing.
        if (type == AvatarType.TYPE_CAMERA.value()) {   // 拍照后
            cropTempFile()
        } else if (type == AvatarType.TYPE_LOCAL.value()) {    // 从相册选择后
            data?.data?.let { startCrop(it) }
        } else if (type == AvatarType.TYPE_CROP.value()) {
            handleCropResult()
        }
    }

    // 处理裁减的结果
    private fun handleCropResult() {
        // sdk>=30时，把媒体目录中裁减后的图片复制到裁减文件路径，再删除媒体目录中的图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // lateinit: if startCrop did not run on SDK 30+ in this instance, reading it throws
            // UninitializedPropertyAccessException.
            val uri = tempProfileIconUri
            val content = BaseApplication.context.contentResolver
            // The !! throws if the resolver cannot open the Uri.
            val inputStream = content.openInputStream(uri)!!
            val bos = BufferedOutputStream(FileOutputStream(PathManager.cropPath))
            FileUtils.copy(inputStream, bos)
            bos.flush()
            bos.close()
            inputStream.close()
            // Removes the MediaStore entry after copying, so only the file at cropPath remains for
            // the decode below.
            content.delete(uri, null)
        }

        //压缩裁剪返回的bitmap，转化为可读取的jpeg格式
        val imgPath = PathManager.cropPath
        // decodeFile returns null for a missing or undecodable file. In that case nothing is
        // uploaded and nothing is reported.
        val bitmap = BitmapFactory.decodeFile(imgPath)
        if (bitmap != null) {
            try {
                // The millisecond timestamp gives each attempt a distinct name, for example photo
                // followed by the current millis and .jpg.
                val croppedFileName = "photo${System.currentTimeMillis()}.jpg"
                // The name is appended to cachePath() with no separator added, so the path must
                // already end with one.
                val profileIconTempFile = File(PathManager.cachePath() + croppedFileName)
                val bufferedOutputStream = BufferedOutputStream(
                    FileOutputStream(
                        profileIconTempFile
                    )
                )
                // 把Bitmap压缩为JPEG
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)
                // Flushing and closing before upload ensures the whole JPEG is on disk when the
                // request reads the file.
                bufferedOutputStream.flush()
                bufferedOutputStream.close()

                // 调用后台接口上传此图片
                val newImgPath = profileIconTempFile.path
                uploadProfileIcon(newImgPath)
            } catch (e: Exception) {
                // Only exceptions raised while writing the JPEG or starting the upload land here;
                // they are logged and otherwise dropped.
                Logger.e("saveCropImage => " + e.message)
            }
        }
    }

    // 更新完毕后，吐司提示
    private inner class ProfileIconCollector(
        private val mVM: AvatarVm
    ) : kotlinx.coroutines.flow.FlowCollector<UserIcon> {
        /**
         * updateImgPath must run before loadProfileIcon so the reload reads the new path. The crop
         * and camera temporary files are deleted only after a successful emission.
         */
        override suspend fun emit(value: UserIcon) {
            mVM.dialogToastSuccess(mVM.loading)
            ProfileManager.updateImgPath(value.data.toString())    // 更新login中的imgPath
            mVM.loadProfileIcon()    // 重新加载头像
            EventBus.getDefault().post(ProfileIconChangedEvent())

            // 删除临时照片
            FileHelper.instance.deleteFile(PathManager.cropPath)     // 删除裁减后的照片
            FileHelper.instance.deleteFile(PathManager.cameraPath)   // 删除拍摄的照片
        }
    }

    /**
     * 通过接口修改用户的头像
     */
    private fun uploadProfileIcon(imgPath: String) {
        launchUI {
            requestFlow {
                // The path written by handleCropResult is wrapped as a File; each UserIcon the
                // flow emits goes to ProfileIconCollector.
                FlowApi.updateProfileIcon(file = File(imgPath))
            }.collect(ProfileIconCollector(this@AvatarVm))
        }
    }

    /**
     * 从相册选择
     */
    fun pickLocalImage() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_PICK
        intentRequest.value = Event(Pair(intent, AvatarType.TYPE_LOCAL.value()))
    }

    /**
     * 裁剪Image
     */
    private fun startCrop(uri: Uri) {
        // Ensures the cache directory exists before the crop app writes to cropPath.
        FileHelper.instance.createDirectory(PathManager.cachePath())
        // Below SDK 30 the crop app writes directly to the cropPath file through this file Uri.
        var mOutputUri = Uri.fromFile(File(PathManager.cropPath))

        // sdk>=30时，裁减结果保存到媒体目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val contentUri = BaseApplication.context.contentResolver
            val contentValues = ContentValues()
            // Produces a relative path such as Pictures/ followed by the package name, where the
            // MediaStore entry named icon.jpg is created.
            val path = Environment.DIRECTORY_PICTURES + File.separator + BaseApplication.context.packageName
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path)
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "icon.jpg")
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

            // 裁减后的图片的Uri，保存在媒体目录，通过contentResolver临时保存，用完后删除
            mOutputUri = contentUri.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
            // Needed later by handleCropResult to copy out and delete this entry.
            tempProfileIconUri = mOutputUri  // 保存Uri以便删除
        }

        // Requests a 1:1 crop scaled to 160x160. The output is written to mOutputUri instead of
        // being returned as data (return-data false), which is why handleCropResult reads from
        // storage.
        val intent = Intent("com.android.camera.action.CROP")
        // 添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 160)
        intent.putExtra("outputY", 160)
        intent.putExtra("output", mOutputUri)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("return-data", false)
        intentRequest.value = Event(Pair(intent, AvatarType.TYPE_CROP.value()))
    }

    /**
     * 拍照
     */
    fun startCamera() {
        // The photo is written to cameraPath. cropTempFile later reads the same path.
        val file = File(PathManager.cameraPath)
        // 此处打开系统相机，执行拍照操作
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // From SDK N on, the file is exposed as a FileProvider content Uri with read/write grants;
        // earlier versions pass a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 将File对象转换为一个封装过的Uri对象，并指定Authority，即参数二
            val imageUri = FileProvider.getUriForFile(BaseApplication.context, "com.palmwifi.mesmart_app.fileProvider", file)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            // 添加这一步，为目标应用读写Uri指定的文件进行临时授权
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
        }
        intentRequest.value = Event(Pair(intent, AvatarType.TYPE_CAMERA.value()))
    }

    /**
     * 裁剪临时文件
     */
    private fun cropTempFile() {
        val file = File(PathManager.cameraPath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Uses the same authority as startCamera so the crop app receives a granted content
            // Uri for the photo.
            val imageUri = FileProvider.getUriForFile(BaseApplication.context, "com.palmwifi.mesmart_app.fileProvider", file)
            startCrop(imageUri)
        } else {
            val uri = Uri.fromFile(file)
            startCrop(uri)
        }
    }

    private fun onProfileIconClicked(mVm: AvatarVm) {
        // Posts a fresh Event on every click.
        mVm.profileIconClickEvent.value = Event(Unit)
    }

    /**
     * The codes 1, 2 and 3 tag intentRequest entries and are compared in handleActivityResult.
     */
    enum class AvatarType(private val value: Int) {
        TYPE_CAMERA(1),      // 拍照
        TYPE_LOCAL(2),       // 从相册选择
        TYPE_CROP(3);        // 裁剪结果

        fun value(): Int {
            return value
        }
    }
}
