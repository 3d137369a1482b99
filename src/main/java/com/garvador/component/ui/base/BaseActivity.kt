/*
 * Base activity that sets up each screen in one fixed order during onCreate: portrait lock,
 * layout, optional immersive bars, optional EventBus registration, swipe-back from the left edge,
 * the subclass init hook, then registration with AppManager. Subclasses steer the optional steps
 * by overriding the three boolean hooks, and onDestroy undoes the EventBus and AppManager steps.
 */
package com.garvador.component.ui.base

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.garvador.component.R
import com.garvador.component.manager.AppManager
import com.garvador.component.ui.coroutine.CoroutineActivity
import me.imid.swipebacklayout.lib.ViewDragHelper
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : CoroutineActivity() {

    abstract fun getLayoutId(): Int

    open fun isSwipeBackEnabled(): Boolean {
        return true
    }

    open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    open fun isEventBusEnabled(): Boolean {
        return false
    }

    /**
     * One init hook under the two names subclasses use; initView hands on to initViewAndData unless
     * overridden.
     */
    open fun initView() = initViewAndData()

    open fun initViewAndData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The content view is set before the bar styling and initView, because both work on the
        // inflated layout.
        setContentView(getLayoutId())
        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).apply {
                fitsSystemWindows(true)
                statusBarColor(R.color.colorPrimary)
                navigationBarColor(R.color.colorPrimary)
                autoDarkModeEnable(true)
                init()
            }
        }
        // isEventBusEnabled is read again in onDestroy, so it must return the same value both
        // times for register and unregister to pair up.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
        if (isSwipeBackEnabled()) {
            setSwipeBackEnable(true)
            swipeBackLayout.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT)
        } else {
            setSwipeBackEnable(false)
        }
        initView()
        AppManager.pushActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
        AppManager.finishActivity(this)
    }
}
