/*
 * Extension functions that connect an activity to a BaseVm's one-shot LiveData events: showing and
 * dismissing the progress dialog, success, failure and warning toast dialogs, broadcasts, and
 * navigation to other activities. Every observer goes through observeEvent, which ties the
 * observation to the activity's lifecycle and runs its block only when Event.getContent returns
 * non-null. The @JvmName functions give callers a form that takes the activity as an ordinary
 * argument. Each registration call adds a new observer, so call each one once per activity.
 */
package com.garvador.mesmart.ext

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.garvador.component.uc.dialog.DialogCircularProgressManager
import com.garvador.mesmart.uc.dialog.ToastDialogUtil
import com.garvador.mesmart.uc.dialog.ToastType
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.utils.Event
import com.garvador.mesmart.utils.startIntent
import com.garvador.mesmart.utils.startIntentWithParams
import com.garvador.mesmart.utils.WarpIntent
import com.garvador.mesmart.utils.WarpPair
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 以 activity 作为持有者从 Koin 获取 ViewModel
 */
inline fun <reified VM : ViewModel> ComponentActivity.obtainViewModel(): Lazy<VM> = viewModel(owner = ActivityViewModelLambda(this))

/**
 * 根据事件显示或关闭加载对话框
 */
fun AppCompatActivity.observeProgressDialog(baseVm: BaseVm) {
    observeEvent(baseVm.dialogJobEvent) {
        // The pair's first value chooses the action. true shows the dialog with second in the
        // activity's fragment manager. false dismisses whichever dialog is current, so no dialog
        // reference is kept here.
        if (it.first) {
            DialogCircularProgressManager.show(supportFragmentManager, it.second)
        } else {
            DialogCircularProgressManager.dismissCurrent()
        }
    }
}

/**
 * The extension compiles to the same JVM signature, (AppCompatActivity, BaseVm), so this top-level
 * form needs its own JvmName to avoid a clash.
 */
@JvmName("observeProgressDialogOf") fun observeProgressDialog(activity: AppCompatActivity, baseVm: BaseVm) = activity.observeProgressDialog(baseVm)

/**
 * Registers one observer per toast stream, and each stream is bound to a fixed ToastType.
 */
fun AppCompatActivity.observeDialogEvents(baseVm: BaseVm) {
    dialogToastSuccess(baseVm.successEvent)
    dialogToastFailure(baseVm.failureEvent)
    dialogToastWarning(baseVm.warningEvent)
}

@JvmName("observeDialogEventsOf") fun observeDialogEvents(activity: AppCompatActivity, baseVm: BaseVm) = activity.observeDialogEvents(baseVm)

/**
 * Same as observeDialogEvents under another name.
 */
fun AppCompatActivity.registerDialogEvents(baseVm: BaseVm) = observeDialogEvents(baseVm)

/**
 * 观察异常toast的事件
 */
fun AppCompatActivity.dialogToastFailure(dialogToastEvent: LiveData<Event<Boolean>>) {
    observeEvent(dialogToastEvent) {
        // The Boolean payload goes straight to ToastDialogUtil.show after the FAILURE type.
        ToastDialogUtil.show(supportFragmentManager, ToastType.FAILURE, it)
    }
}

/**
 * 观察成功toast的事件
 */
fun AppCompatActivity.dialogToastSuccess(dialogToastEvent: LiveData<Event<Boolean>>) {
    observeEvent(dialogToastEvent) {
        ToastDialogUtil.show(supportFragmentManager, ToastType.SUCCESS, it)
    }
}

/**
 * 观察警告toast的事件
 */
fun AppCompatActivity.dialogToastWarning(dialogToastEvent: LiveData<Event<Triple<Boolean, String, Int?>>>) {
    observeEvent(dialogToastEvent) {
        // The Triple's fields go to show in order: the Boolean, the String, then the nullable Int.
        ToastDialogUtil.show(supportFragmentManager, ToastType.WARNING, it.first, it.second, it.third)
    }
}

/**
 * 将原始的 observe(this,{}) 封装为 observeEvent
 */
fun <E> AppCompatActivity.observeEvent(liveData: LiveData<Event<E>>, block: (E) -> Unit) {
    // The activity is the lifecycle owner here. When getContent returns null, the let is skipped,
    // so block never receives null.
    liveData.observe(this) {
        it.getContent()?.let { block(it) }
    }
}

@JvmName("observeEventOf") fun <E> observeEvent(activity: AppCompatActivity, liveData: LiveData<Event<E>>, block: (E) -> Unit) = activity.observeEvent(liveData, block)

/**
 * 发送 ViewModel 发出的广播
 */
fun AppCompatActivity.observeBroadcasts(baseVm: BaseVm) {
    observeEvent(baseVm.intentEvent) {
        // Each Intent payload is sent with the activity's sendBroadcast.
        sendBroadcast(it)
    }
}


/**
 * 页面转跳
 */
fun AppCompatActivity.observeNavigation(baseVm: BaseVm) {
    // WarpPair events start activities through startIntentWithParams, and WarpIntent events
    // through startIntent.
    startActivityWithPair(baseVm.pairEvent)
    startActivityWithIntent(baseVm.warpIntentEvent)
}

@JvmName("observeNavigationOf") fun observeNavigation(activity: AppCompatActivity, baseVm: BaseVm) = activity.observeNavigation(baseVm)

/**
 * Same as observeNavigation under another name.
 */
fun AppCompatActivity.registerNavigation(baseVm: BaseVm) = observeNavigation(baseVm)

/**
 * 页面跳转
 */
fun AppCompatActivity.startActivityWithIntent(warpBundleEvent: LiveData<Event<WarpIntent>>) {
    observeEvent(warpBundleEvent) {
        startIntent(it)
    }
}

/**
 * 页面跳转
 */
fun AppCompatActivity.startActivityWithPair(warpPairEvent: LiveData<Event<WarpPair>>) {
    observeEvent(warpPairEvent) {
        startIntentWithParams(it)
    }
}
