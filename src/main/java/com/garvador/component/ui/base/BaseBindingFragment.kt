package com.garvador.component.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garvador.component.ui.coroutine.CoroutineFragment
import org.greenrobot.eventbus.c_2

/**
 * Fragment base class with data binding. lazyLoad runs on the first onResume only; initView and
 * initListeners run on every onViewCreated.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : CoroutineFragment() {

    abstract val layoutId: Int
    /**
     * This is only assigned in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewDataBinding: T
    private var isFirstResume = true

    open fun isEventBusEnabled(): Boolean {
        return false
    }

    abstract fun lazyLoad()

    abstract fun initView(binding: T)

    abstract fun initListeners()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration happens every time a view is created and is paired with unregistration in
        // onDestroyView.
        if (isEventBusEnabled()) c_2.c().o(this)
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The fragment itself is used as the lifecycle owner, not its view, so bindings stay
        // active until the fragment is destroyed.
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is destroyed, a recreated view never triggers lazyLoad again.
        isFirstResume = false
        if (isEventBusEnabled()) c_2.c().q(this)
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
        initView(viewDataBinding)
        initListeners()
    }
}
