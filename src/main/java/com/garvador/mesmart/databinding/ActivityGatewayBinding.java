/*
 * Abstract base for the gateway screen's binding. It holds the GatewayVm and exposes four views
 * that carry no binding expressions as public fields. The concrete subclass supplies those views
 * and implements setViewModel.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.device.gateway.GatewayVm;

public abstract class ActivityGatewayBinding extends ViewDataBinding {

    @Bindable
    protected GatewayVm mViewModel;

    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchView;

    @NonNull
    public final android.widget.TextView textView;

    @NonNull
    public final android.widget.LinearLayout viewBottom;

    /**
     * Parameter names differ from the fields: imgAp becomes imageView and tvSubTitle becomes
     * textView. Subclasses must pass the views in this order.
     */
    protected ActivityGatewayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgAp, androidx.appcompat.widget.SwitchCompat switchView, android.widget.TextView tvSubTitle, android.widget.LinearLayout viewBottom) {
        super(_bindingComponent, _root, _localFieldCount
            );

        this.imageView = imgAp;


        this.switchView = switchView;


        this.textView = tvSubTitle;


        this.viewBottom = viewBottom;

    }

    public abstract void setViewModel(@Nullable GatewayVm viewModel);
    public GatewayVm getViewModel() { return mViewModel; }
}
