/*
 * Abstract base for a device log entry row binding. It exposes the icon, the container and the top
 * and bottom line views as public fields, and holds the bound DeviceLogSub model.
 */
package com.garvador.mesmart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.device.log.DeviceLogSub;

public abstract class ItemDeviceLogSubBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final View lineTop;
    @Bindable
    protected DeviceLogSub mDeviceLogSub;

    /**
     * ItemDeviceLogSubBindingImpl passes these four views from its binding array, with 0 as the
     * observable slot count.
     */
    protected ItemDeviceLogSubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , RelativeLayout container
        , View lineBottom
        , View lineTop
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
    }
}
