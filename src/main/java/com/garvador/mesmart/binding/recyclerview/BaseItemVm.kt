package com.garvador.mesmart.binding.recyclerview

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.garvador.mesmart.api.describeThrowable
import com.garvador.mesmart.ui.base.BaseVm
import com.garvador.mesmart.uc.widget.RefreshStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

abstract class BaseItemVm : BaseVm() {

    //弹窗通用状态
    val circleDialogVisible = ObservableBoolean()

    /**
     * RecyclerView刷新布局状态
     */
    val refreshStatus = ObservableField(RefreshStatus.NA)

    /**
     * Whether the list offers loading more at its end (the footer refresh).
     */
    val loading = ObservableBoolean(false)
    val footerEnabled get() = loading

    /**
     * The list's layout manager, under each name subclasses override and bindings read: each
     * form falls through to the next, so a subclass overrides any one of them.
     */
    open fun getLayoutManagerHelper() = getLayoutHelper()
    open fun getLayoutHelper() = createLayoutHelper()
    open fun createLayoutHelper() = createLayoutManagerHelper()
    open fun createLayoutManagerHelper() = layoutManager
    open val layoutManager: LayoutManagerHelper
        get() = createLayoutManager()
    open fun createLayoutManager() = LayoutManagerHelper()

    /**
     * Loading the list, under each name subclasses override and screens call; initialize() (through
     * startViewModel) reaches them all.
     */
    override fun startViewModel() = refresh()
    open fun refresh() = loadData()
    open fun loadData() = onBind()
    open fun onBind() = onInit()
    open fun onInit() = Unit

    /**
     * 重新构造launchFlow，这意味着开启了刷新和加载，可设置刷新状态
     *
     * @param isHeaderRefresh true为下拉刷新，false为加载更多
     * @param applyNavigation 是否应用导航拦截器
     */
    fun <T> launchFlowCircleDialog(
        isHeaderRefresh: Boolean = true,
        applyNavigation:Boolean=false,
        block: suspend CoroutineScope.() -> T
    ): Flow<T> {
        // Each call builds its own scope, so this job is not tied to any other scope and one
        // failure does not cancel siblings.
        val scope = CoroutineScope(SupervisorJob())
        // LAZY start: the block runs only when the flow is collected and await() starts it. Since
        // the Deferred keeps its result, collecting again re-emits that value without re-running
        // the block.
        val deferred = scope.async(context = Dispatchers.Default, start = CoroutineStart.LAZY) {
            block()
        }
        // onCompletion sits before catch so the failure status is set before catch consumes the
        // error.
        return flow { emit(deferred.await()) }.onStart {
            //开始刷新/加载
            refreshStatus.set(if (isHeaderRefresh) RefreshStatus.HEADER_REFRESHING else RefreshStatus.FOOTER_REFRESHING)
        }.onCompletion { cause ->
            //异常状态
            if (cause != null) {
                refreshStatus.set(if (isHeaderRefresh) RefreshStatus.HEADER_FAILURE else RefreshStatus.FOOTER_FAILURE)
            }
            //成功状态
            if (null == cause) {
                refreshStatus.set(if (isHeaderRefresh) RefreshStatus.HEADER_SUCCESS else RefreshStatus.FOOTER_SUCCESS)
            }
        }.catch { e ->
            if (e is CancellationException) {
                com.orhanobut.logger.Logger.i("Job is cancelled")
                return@catch
            }
            // The warning is posted on Main, while the rest of the flow runs on Default.
            withContext(Dispatchers.Main) {
                dialogToastWarning(applyNavigation, describeThrowable(e))
            }
        }.flowOn(Dispatchers.Default)
    }

    fun resetRefreshStatus() {
        refreshStatus.set(RefreshStatus.NA)
    }

}
