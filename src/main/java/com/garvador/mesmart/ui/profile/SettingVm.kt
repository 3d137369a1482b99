/*
 * Backs a settings screen by keeping the temperature-unit symbol and the cache size in observable
 * fields, and by providing click listeners for the view. Both fields are filled in the init block
 * before the listeners are assigned. The unit and time-zone listeners post events for the view to
 * act on, and clearing the cache runs directly. The unit change and the time-zone correction are
 * sent to the server, and a success or failure toast is shown based on the result code.
 */
package com.garvador.mesmart.ui.profile

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.palmwifi.mesmart_app.R
import com.garvador.component.utils.FileUtils
import com.garvador.mesmart.api.FlowApi
import com.garvador.mesmart.manager.PathManager
import com.garvador.mesmart.manager.ProfileManager
import com.garvador.mesmart.model.event.DevicePreviewCacheRefreshEvent
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.Event
import kotlinx.coroutines.flow.collect
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.TimeZone

class SettingVm : BaseVm() {
    val tempSymbol = ObservableField<String>()
    val cacheSize = ObservableField<String>()
    /**
     * A new Event is set on each click, so observers receive one value per tap.
     */
    val tempSymbolEvent = MutableLiveData<Event<Unit>>()
    val timeZoneEvent = MutableLiveData<Event<Unit>>()

    var onTempSymbolClick: View.OnClickListener
    var onTimeZoneClick: View.OnClickListener
    var onCacheClearClick: View.OnClickListener

    init {
        refreshTempSymbol()
        refreshCacheSize()
        onTempSymbolClick = View.OnClickListener { postTempSymbolEvent(it) }
        onTimeZoneClick = View.OnClickListener { postTimeZoneEvent(it) }
        onCacheClearClick = View.OnClickListener { clearCache(it) }
    }

    private fun clearCache(view: View) {
        FileUtils.run {
            deleteRecursively(File(PathManager.primaryDir()))
            deleteRecursively(File(PathManager.secondaryDir()))
        }
        // Runs after both deletions so the displayed size matches the emptied folders.
        refreshCacheSize()
        dialogToastWarning(title = R.string.setting_cache_clear_finish)
    }

    private fun postTempSymbolEvent(view: View) {
        tempSymbolEvent.value = Event(Unit)
    }

    private fun postTimeZoneEvent(view: View) {
        timeZoneEvent.value = Event(Unit)
    }

    private fun refreshCacheSize() {
        FileUtils.run {
            val size1 = getFolderSize(File(PathManager.primaryDir()))
            val size2 = getFolderSize(File(PathManager.secondaryDir()))
            // Sums both folder sizes and divides by 1,000,000, so a total of 1,750,000 is shown as
            // "1.75M".
            val size = "%.2f".format((size1 + size2).toFloat() / 1000000)
            cacheSize.set("${size}M")
        }
    }

    fun changeTempUnit(tempUnit: String) {
        launchUI {
            requestFlow {
                FlowApi.changeTempUnit(tempUnit)
            }.collect {
                // This endpoint reports success as "success", while correctTimeZone checks for
                // "1".
                if ("success" == it.resultCode) {
                    dialogToastSuccess()
                    // The unit is saved locally only after the server accepts it, and this must
                    // happen before refreshTempSymbol, which reads ProfileManager.
                    ProfileManager.setTempShowType(tempUnit)
                    refreshTempSymbol()

                    //更新首页缓存标识，刷新数据
                    DevicePreviewCacheRefreshEvent().run {
                        EventBus.getDefault().post(this)
                    }
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    fun correctTimeZone() {
        launchUI {
            requestFlow {
                // Sends the device's current default zone ID, such as "Europe/Paris".
                FlowApi.correctTimeZone(TimeZone.getDefault().id)
            }.collect {
                if ("1" == it.resultCode) {
                    dialogToastSuccess()
                } else {
                    dialogToastFailure()
                }
            }
        }
    }

    fun refreshTempSymbol() {
        if (ProfileManager.isFahrenheit) {
            tempSymbol.set(getResString(R.string.fahrenheit_unit))
        } else {
            tempSymbol.set(getResString(R.string.celsius_unit))
        }
    }

}
