package com.garvador.mesmart.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.device.log.ThermLogSub;

/**
 * Binding base for a thermometer log row; the Impl binds log into the icon, checkbox and texts.
 */
public abstract class ItemThermLogSubBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout viewLeft;
    @Bindable
    protected ThermLogSub log;

    protected ItemThermLogSubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , FrameLayout viewLeft
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.viewLeft = viewLeft;
    }
}
