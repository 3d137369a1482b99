/*
 * Fragment versions of the activity helpers. They observe a BaseVm's one-shot events for the
 * progress dialog, the toast dialogs and navigation, with the fragment as lifecycle owner. Dialogs
 * are shown in childFragmentManager, and navigation starts from requireContext(). Every observer
 * goes through observeEvent, which ignores events whose content is null. The @JvmName functions
 * avoid JVM signature clashes with the matching extensions.
 */
package com.garvador.mesmart.ext

import androidx.fragment.app.Fragment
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
 * 以 fragment 作为持有者从 Koin 获取 ViewModel
 */
inline fun <reified VM : ViewModel> Fragment.obtainViewModel(): Lazy<VM> = viewModel(owner = FragmentViewModelLambda(this))

/**
 * 根据事件显示或关闭加载对话框
 */
fun Fragment.observeProgressDialog(baseVm: BaseVm) {
    observeEvent(baseVm.dialogJobEvent) {
        // true shows the dialog with second in the child fragment manager. false dismisses
        // whichever dialog is current.
        if (it.first) {
            DialogCircularProgressManager.show(childFragmentManager, it.second)
        } else {
            DialogCircularProgressManager.dismissCurrent()
        }
    }
}

/**
 * Needs its own JvmName because the extension compiles to the same (Fragment, BaseVm) signature.
 */
@JvmName("observeProgressDialogOf") fun observeProgressDialog(fragment: Fragment, baseVm: BaseVm) = fragment.observeProgressDialog(baseVm)

/**
 * Registers one observer per toast stream, and each stream is bound to a fixed ToastType.
 */
fun Fragment.observeDialogEvents(baseVm: BaseVm) {
    dialogToastSuccess(baseVm.successEvent)
    dialogToastFailure(baseVm.failureEvent)
    dialogToastWarning(baseVm.warningEvent)
}

@JvmName("observeDialogEventsOf") fun observeDialogEvents(fragment: Fragment, baseVm: BaseVm) = fragment.observeDialogEvents(baseVm)

/**
 * 观察异常toast的事件
 */
fun Fragment.dialogToastFailure(dialogToastEvent: LiveData<Event<Boolean>>) {
    observeEvent(dialogToastEvent) {
        // The Boolean payload goes straight to ToastDialogUtil.show after the FAILURE type.
        ToastDialogUtil.show(childFragmentManager, ToastType.FAILURE, it)
    }
}

/**
 * 观察成功toast的事件
 */
fun Fragment.dialogToastSuccess(dialogToastEvent: LiveData<Event<Boolean>>) {
    observeEvent(dialogToastEvent) {
        ToastDialogUtil.show(childFragmentManager, ToastType.SUCCESS, it)
    }
}

/**
 * 观察警告toast的事件
 */
fun Fragment.dialogToastWarning(dialogToastEvent: LiveData<Event<Triple<Boolean, String, Int?>>>) {
    observeEvent(dialogToastEvent) {
        // The Triple's fields go to show in order: the Boolean, the String, then the nullable Int.
        ToastDialogUtil.show(childFragmentManager, ToastType.WARNING, it.first, it.second, it.third)
    }
}

/**
 * 将原始的 observe(this,{}) 封装为 observeEvent
 */
fun <E> Fragment.observeEvent(liveData: LiveData<Event<E>>, block: (E) -> Unit) {
    // The owner is the fragment itself, so each observer stays registered until the fragment's
    // lifecycle reaches DESTROYED.
    liveData.observe(this) {
        it.getContent()?.let { block(it) }
    }
}

@JvmName("observeEventOf") fun <E> observeEvent(fragment: Fragment, liveData: LiveData<Event<E>>, block: (E) -> Unit) = fragment.observeEvent(liveData, block)

/**
 * 页面转跳
 */
fun Fragment.observeNavigation(baseVm: BaseVm) {
    // WarpPair events go through startIntentWithParams, and WarpIntent events through startIntent.
    startActivityWithPair(baseVm.pairEvent)
    startActivityWithIntent(baseVm.warpIntentEvent)
}

@JvmName("observeNavigationOf") fun observeNavigation(fragment: Fragment, baseVm: BaseVm) = fragment.observeNavigation(baseVm)

/**
 * 页面跳转
 */
fun Fragment.startActivityWithIntent(warpBundleEvent: LiveData<Event<WarpIntent>>) {
    observeEvent(warpBundleEvent) {
        // requireContext throws IllegalStateException if the fragment has no context when the
        // event is delivered.
        requireContext().startIntent(it)
    }
}

/**
 * 页面跳转
 */
fun Fragment.startActivityWithPair(warpPairEvent: LiveData<Event<WarpPair>>) {
    observeEvent(warpPairEvent) {
        requireContext().startIntentWithParams(it)
    }
}
