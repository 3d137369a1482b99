package com.garvador.component.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.ImmersionBar
import com.garvador.component.R
import com.garvador.component.manager.AppManager
import com.garvador.component.ui.coroutine.CoroutineActivity
import me.imid.swipebacklayout.lib.ViewDragHelper
import org.greenrobot.eventbus.EventBus

/**
 * Same setup as BaseActivity, but the layout is inflated through data binding and the binding is
 * passed to initView.
 */
abstract class BaseBindingActivity<T : ViewDataBinding> : CoroutineActivity() {

    /**
     * Subclasses give the layout either as this property or as getLayoutId(); each default reads the
     * other. The nullable type keeps the property's getter apart from the function on the JVM.
     */
    open val layoutId: Int? get() = getLayoutId()

    open fun getLayoutId(): Int = layoutId!!

    open fun isSwipeBackEnabled(): Boolean {
        return true
    }

    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    open val isEventBusEnabled: Boolean? get() = useEventBus()

    open fun useEventBus(): Boolean = false

    open fun isEventBusEnabled(): Boolean {
        return isEventBusEnabled == true
    }

    /**
     * One init hook under the names subclasses use: each hands on to the next unless overridden, so
     * the one a subclass overrides is the one that runs.
     */
    open fun initView(binding: T) = initViewAndData(binding)

    open fun initViewAndData(binding: T) = initBinding(binding)

    open fun initBinding(binding: T) = bindViewModel(binding)

    open fun bindViewModel(binding: T) = bindViewModels(binding)

    open fun bindViewModels(binding: T) = setupBinding(binding)

    open fun setupBinding(binding: T) {}

    /**
     * Runs right after the init hook, once the binding is set up.
     */
    open fun observerViewModelEvent() {}

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val viewDataBinding = DataBindingUtil.setContentView<T>(this, getLayoutId())
        // Setting the lifecycle owner lets LiveData bound in the layout update the views, and stop
        // updating them once this activity is destroyed.
        viewDataBinding.lifecycleOwner = this
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).apply {
                fitsSystemWindows(true)
                statusBarColor(R.color.colorPrimary)
                navigationBarColor(R.color.colorPrimary)
                autoDarkModeEnable(true)
                init()
            }
        }
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
        if (isSwipeBackEnabled()) {
            setSwipeBackEnable(true)
            swipeBackLayout.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT)
        } else {
            setSwipeBackEnable(false)
        }
        initView(viewDataBinding)
        observerViewModelEvent()
        AppManager.pushActivity(this)
        // initData runs last, after the activity is registered in AppManager and the views are
        // initialised.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistration must mirror the registration in onCreate, so the enable flag must not
        // change during the activity's lifetime.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
        AppManager.finishActivity(this)
    }
}
