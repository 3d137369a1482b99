/*
 * Declares the binding type for a sensor log screen. It holds three bindable view models, each
 * with a public getter and an abstract setter, plus the ContentLayout view passed in by the
 * subclass constructor.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.uc.widget.ContentLayout;
import com.garvador.mesmart.ui.base.BaseDeviceVm;
import com.garvador.mesmart.ui.device.log.DeviceLogVm;
import com.garvador.mesmart.ui.device.log.SensorVm;

public abstract class ActivitySensorLogBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected BaseDeviceVm mDeviceVm;
    @Bindable
    protected SensorVm mSensorVm;
    @Bindable
    protected DeviceLogVm mLogVm;
    @NonNull
    public final ContentLayout contentLayout;

    // Methods
    protected ActivitySensorLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garvador.mesmart.uc.widget.ContentLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.contentLayout  = contentLayout;
    }
    /**
     * Getters return the stored fields directly, and applying a new model is left to the concrete
     * binding.
     */
    public abstract void setDeviceVm(@Nullable BaseDeviceVm DeviceVm);
    public BaseDeviceVm getDeviceVm() { return mDeviceVm; }

    public abstract void setLogVm(@Nullable DeviceLogVm LogVm);
    public DeviceLogVm getLogVm() { return mLogVm; }

    public abstract void setSensorVm(@Nullable SensorVm SensorVm);
    public SensorVm getSensorVm() { return mSensorVm; }
}
