/*
 * Abstract base for the gateway version screen's binding. It holds a GatewayVersionVm and exposes
 * appBar and confirmButton as public fields; the subclass implements setViewModel.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.device.update.GatewayVersionVm;

public abstract class ActivityGatewayVersionBinding extends ViewDataBinding {

    @Bindable
    protected GatewayVersionVm mViewModel;

    @NonNull
    public final com.garvador.mesmart.uc.widget.AppBarView appBar;

    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;

    /**
     * Subclasses pass confirmButton before appBar; swapping them would fail to compile, since the
     * types differ.
     */
    protected ActivityGatewayVersionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton confirmButton, com.garvador.mesmart.uc.widget.AppBarView appBar) {
        super(_bindingComponent, _root, _localFieldCount
            );

        this.confirmButton = confirmButton;


        this.appBar = appBar;

    }

    public abstract void setViewModel(@Nullable GatewayVersionVm viewModel);
    public GatewayVersionVm getViewModel() { return mViewModel; }
}
