/*
 * Abstract base for the feedback screen's binding; it holds the FeedbackVm and leaves setViewModel
 * to the concrete subclass.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.profile.FeedbackVm;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    /**
     * The subclass assigns this field in setViewModel before it notifies and rebinds.
     */
    @Bindable
    protected FeedbackVm mViewModel;

    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    public abstract void setViewModel(@Nullable FeedbackVm viewModel);
    public FeedbackVm getViewModel() { return mViewModel; }
}
