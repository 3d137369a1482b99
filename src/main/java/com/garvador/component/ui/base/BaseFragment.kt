/*
 * Base fragment that inflates getLayoutId, calls initView once the view exists and calls lazyLoad
 * on the first onResume only. EventBus registration, when enabled, follows the view: it is made in
 * onCreateView and removed in onDestroyView.
 */
package com.garvador.component.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garvador.component.ui.coroutine.CoroutineFragment
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : CoroutineFragment() {

    abstract fun getLayoutId(): Int

    private var isFirstResume = true

    open fun isEventBusEnabled(): Boolean {
        return false
    }

    abstract fun lazyLoad()

    abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (isEventBusEnabled()) EventBus.getDefault().register(this)
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is also cleared here, so a view rebuilt from the back stack does not trigger
        // lazyLoad a second time.
        isFirstResume = false
        if (isEventBusEnabled()) EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume){
            lazyLoad()
            isFirstResume = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
