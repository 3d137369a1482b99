package com.garvador.component.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gyf.immersionbar.g
import com.garvador.component.R
import com.garvador.component.manager.AppManager
import com.garvador.component.ui.coroutine.CoroutineActivity
import me.imid.swipebacklayout.lib.ViewDragHelper
import org.greenrobot.eventbus.c_2

/**
 * Same setup as BaseActivity, but the layout is inflated through data binding and the binding is
 * passed to initView.
 */
abstract class BaseBindingActivity<T : ViewDataBinding> : CoroutineActivity() {

    abstract val layoutId: Int

    open fun isSwipeBackEnabled(): Boolean {
        return true
    }

    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    open fun isEventBusEnabled(): Boolean {
        return false
    }

    abstract fun initView(binding: T)

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val viewDataBinding = DataBindingUtil.setContentView<T>(this, layoutId)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views, and stop
        // updating them once this activity is destroyed.
        viewDataBinding.lifecycleOwner = this
        if (isImmersionBarEnabled()) {
            g.j0(this).apply {
                k(true)
                d0(R.color.colorPrimary)
                M(R.color.colorPrimary)
                c(true)
                E()
            }
        }
        if (isEventBusEnabled()) {
            c_2.c().o(this)
        }
        if (isSwipeBackEnabled()) {
            setSwipeBackEnable(true)
            swipeBackLayout.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT)
        } else {
            setSwipeBackEnable(false)
        }
        initView(viewDataBinding)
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
            c_2.c().q(this)
        }
        AppManager.finishActivity(this)
    }
}
