/*
 * Gives each screen ViewModel a shared set of LiveData events that the page observes, plus
 * coroutine helpers that run work on the IO dispatcher. Every method that posts an event assigns
 * value directly, so it must run on the main thread, and the dialog flows switch to
 * Dispatchers.Main before posting. The two dialog flows wrap a lazily started deferred. onStart
 * waits up to delayDialog before asking the page to show a loading dialog that carries the
 * deferred, and onCompletion asks the page to hide it. launchFlowDialog and requestFlow also turn
 * errors other than cancellation into a warning event.
 */
package com.garvador.mesmart.ui.base

import android.content.Intent
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.core.AppLog
import com.garvador.component.BaseApplication
import com.garvador.component.manager.AppManager
import com.garvador.component.utils.coroutines.launchMainDelay
import com.garvador.mesmart.api.describeThrowable
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.WarpIntent
import com.garvador.mesmart.utils.WarpPair
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 拓展ViewModel
 */
open class BaseVm : ViewModel() {

    //暴露页面需要调用的event
    val pairEvent = MutableLiveData<Event<WarpPair>>()
    val warpIntentEvent = MutableLiveData<Event<WarpIntent>>()
    val successEvent = MutableLiveData<Event<Boolean>>()
    val failureEvent = MutableLiveData<Event<Boolean>>()
    /**
     * The Triple holds applyNavigation, the message text and an optional string resource for the
     * title, in the order dialogToastWarning builds it.
     */
    val warningEvent = MutableLiveData<Event<Triple<Boolean, String, Int?>>>()
    val intentEvent = MutableLiveData<Event<Intent>>()
    /**
     * The pair is true plus the running job to show the loading dialog, and false plus null to
     * hide it.
     */
    val dialogJobEvent = MutableLiveData<Event<Pair<Boolean, Job?>>>()

    /**
     * Subclasses can override this; both aliases below read it through getters, so they pick up
     * the override.
     */
    open val onNavigationClick: () -> Unit = { AppManager.finishTop() }

    // The navigation click under the names the bindings read it by.
    val navigationClick get() = onNavigationClick
    val onBackClick get() = onNavigationClick

    /**
     * 发送需要打开的Intent
     */
    fun postIntent(intent: Intent) {
        // setValue must run on the main thread, so callers in a background coroutine switch to
        // Dispatchers.Main first.
        intentEvent.value = Event(intent)
    }

    /**
     * 封装流处理，主要负责流的异常处理
     */
    suspend fun <T> Flow<T>.collectEx(
        cause: (suspend (Throwable) -> Unit)? = null,
        emit: suspend (T) -> Unit
    ) {
        catch { error ->
            cause?.invoke(error)
        }.collect {
            // catch sits before collect, so only upstream errors reach cause and are swallowed
            // when cause is null; an exception thrown by emit itself is not caught here.
            emit.invoke(it)
        }
    }

    /**
     * Without a distinct JVM name, this method and the extension above would compile to the same
     * name and parameter types.
     */
    @JvmName("collectFlowEx")
    suspend fun <T> collectEx(flow: Flow<T>, failure: (suspend (Throwable) -> Unit)? = null, block: suspend (T) -> Unit) =
        flow.collectEx(failure, block)

    /**
     * 通知页面显示或关闭加载dialog
     */
    fun postDialogJob(showDialog: Boolean, job: Job?) {
        dialogJobEvent.value = Event(showDialog to job)
    }
    /**
     * 弹窗失败请求提示
     */
    fun dialogToastFailure(applyNavigation: Boolean = false) {
        failureEvent.value = Event(applyNavigation)
    }

    /**
     * 弹窗成功提示
     */
    fun dialogToastSuccess(applyNavigation: Boolean = false) {
        successEvent.value = Event(applyNavigation)
    }

    /**
     * 弹窗提示语
     */
    fun dialogToastWarning(applyNavigation: Boolean = false, message: String = "", @StringRes title: Int? = null) {
        warningEvent.value = Event(Triple(applyNavigation, message, title))
    }


    /**
     * 延后关闭activity
     */
    suspend fun finishTopActivityDelay() {
        // AppManager.finishTop runs after the 2000L delay passed to launchMainDelay.
        launchMainDelay(2000L) { AppManager.finishTop() }
    }

    /**
     * 获取资源
     */
    fun getResString(res: Int): String {
        return BaseApplication.context.getString(res)
    }

    /**
     * This only forwards to startViewModel, which does nothing unless a subclass overrides it.
     */
    open fun initialize() = startViewModel()

    open fun startViewModel() = Unit

    /**
     * Unlike the dialog variants, no deferred is shared here, so each collection runs block again
     * on the IO dispatcher.
     */
    fun <T> launchFlow(block: suspend () -> T): Flow<T> = flow {
        emit(block.invoke())
    }.flowOn(Dispatchers.IO)

    /**
     * 执行block，超过delayDialog毫秒未完成时显示加载dialog
     */
    fun <T> launchFlowBaseDialog(delayDialog: Long = 500, block: suspend CoroutineScope.() -> T): Flow<T> {
        // The block is created lazily and starts when onStart joins it. A flow collected twice
        // awaits the same deferred and reuses its first result.
        val deferred = CoroutineScope(Job()).async(Dispatchers.IO, CoroutineStart.LAZY) { block() }
        return flow {
            emit(deferred.await())
        }.onStart {
            //延后delayDialog毫秒展示dialog
            withTimeoutOrNull(delayDialog) { deferred.join() }
            // With delayDialog at 500, a block finishing in 300 ms completes the deferred, so no
            // dialog is posted. The wait ends early once the block has finished.
            if (deferred.isCompleted) return@onStart
            // onStart runs on IO because of flowOn, but postDialogJob sets LiveData.value and
            // needs Main.
            withContext(Dispatchers.Main) {
                postDialogJob(true, deferred)
            }
        }.onCompletion {
            // onCompletion also runs on error and cancellation, so a hide request is posted on
            // every path, even when no dialog was shown.
            withContext(Dispatchers.Main) {
                postDialogJob(false, null)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 同launchFlowBaseDialog，出错时弹出提示语
     */
    fun <T> launchFlowDialog(applyNavigation: Boolean = false, delayDialog: Long = 500, block: suspend CoroutineScope.() -> T): Flow<T> {
        // This is the same lazy deferred as in launchFlowBaseDialog, started when onStart joins
        // it.
        val deferred = CoroutineScope(Job()).async(Dispatchers.IO, CoroutineStart.LAZY) { block() }
        return flow {
            emit(deferred.await())
        }.onStart {
            //延后delayDialog毫秒展示dialog
            withTimeoutOrNull(delayDialog) { deferred.join() }
            if (deferred.isCompleted) return@onStart
            withContext(Dispatchers.Main) {
                postDialogJob(true, deferred)
            }
        }.onCompletion {
            withContext(Dispatchers.Main) {
                postDialogJob(false, null)
            }
        }.catch { throwable ->
            if (throwable is CancellationException) {
                AppLog.e("Job is cancelled")
                return@catch
            }
            // describeThrowable supplies the warning text and the title stays null; after this the
            // flow completes without emitting a value.
            withContext(Dispatchers.Main) {
                dialogToastWarning(applyNavigation, describeThrowable(throwable))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 接口请求，出错时弹出提示语
     */
    fun <T> requestFlow(block: suspend CoroutineScope.() -> T) = launchFlowDialog(block = block)

    /**
     * 在viewModelScope下创建一个子协程
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit) {
        // viewModelScope runs on Dispatchers.Main.immediate and cancels this coroutine when the
        // ViewModel is cleared.
        viewModelScope.launch { block() }
    }

}
