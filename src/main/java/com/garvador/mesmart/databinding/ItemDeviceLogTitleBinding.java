/*
 * Abstract base for a device log date title row binding. It exposes the date image, the
 * month-and-day text and the separator text as public fields, and holds the bound DeviceLogTitle
 * model.
 */
package com.garvador.mesmart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.model.device.log.DeviceLogTitle;

public abstract class ItemDeviceLogTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgDate;
    @NonNull
    public final TextView tvMonthAndDay;
    @NonNull
    public final TextView verticalVirgule;
    @Bindable
    protected DeviceLogTitle mDeviceLogTitle;

    /**
     * ItemDeviceLogTitleBindingImpl passes these views from binding slots 3, 1 and 4, with 0 as
     * the observable slot count.
     */
    protected ItemDeviceLogTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgDate
        , TextView tvMonthAndDay
        , TextView verticalVirgule
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDate = imgDate;
        this.tvMonthAndDay = tvMonthAndDay;
        this.verticalVirgule = verticalVirgule;
    }
}
