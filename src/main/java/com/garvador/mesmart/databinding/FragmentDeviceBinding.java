/*
 * Declares the device screen's binding type, which exposes the content layout and app bar views
 * and holds the DeviceVm; an implementation supplies setViewModel and the rebinding.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.uc.widget.AppBarView;
import com.garvador.mesmart.uc.widget.ContentLayout;
import com.garvador.mesmart.ui.main.DeviceVm;

public abstract class FragmentDeviceBinding extends ViewDataBinding {

    @NonNull
    public final ContentLayout contentLayout;
    @NonNull
    public final AppBarView appBar;



    @Bindable
    protected DeviceVm mViewModel;

    protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ContentLayout contentLayout, AppBarView appBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.appBar = appBar;
    }
    public abstract void setViewModel(@Nullable com.garvador.mesmart.ui.main.DeviceVm viewModel);
    public com.garvador.mesmart.ui.main.DeviceVm getViewModel() { return mViewModel; }
}
