package com.garvador.component.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garvador.component.ui.coroutine.CoroutineFragment
import org.greenrobot.eventbus.EventBus

/**
 * Fragment base class with data binding. lazyLoad runs on the first onResume only; initView and
 * initListeners run on every onViewCreated.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : CoroutineFragment() {

    /**
     * Subclasses give the layout either as this property or as getLayoutId(); each default reads the
     * other. The nullable type keeps the property's getter apart from the function on the JVM.
     */
    open val layoutId: Int? get() = getLayoutId()

    open fun getLayoutId(): Int = layoutId!!

    /**
     * This is only assigned in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var viewDataBinding: T
    private var isFirstResume = true

    open val isEventBusEnabled: Boolean? get() = false

    open fun isEventBusEnabled(): Boolean {
        return isEventBusEnabled == true
    }

    /**
     * The first-resume hook; subclasses name it lazyLoad or initData.
     */
    open fun lazyLoad() = initData()

    open fun initData() {}

    /**
     * The init hook; subclasses name it initView or bindViewModel.
     */
    open fun initView(binding: T) = bindViewModel(binding)

    open fun bindViewModel(binding: T) {}

    /**
     * Runs after the init hook; subclasses name it initListeners or observerViewModelEvent.
     */
    open fun initListeners() = observerViewModelEvent()

    open fun observerViewModelEvent() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration happens every time a view is created and is paired with unregistration in
        // onDestroyView.
        if (isEventBusEnabled()) EventBus.getDefault().register(this)
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The view's lifecycle owner is used, so bindings stop observing when the view is
        // destroyed.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is destroyed, a recreated view never triggers lazyLoad again.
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
        initView(viewDataBinding)
        initListeners()
    }
}
