/*
 * Declares the abstract binding that holds one bindable ThermGroupVm for its layout. The concrete
 * subclass implements setThermGroupVm, and getThermGroupVm returns the last model set, or null if
 * none has been set.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.device.therm.ThermGroupVm;

public abstract class ActivityThermGroupBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected ThermGroupVm mThermGroupVm;

    protected ActivityThermGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setThermGroupVm(@Nullable ThermGroupVm ThermGroupVm);
    public ThermGroupVm getThermGroupVm() { return mThermGroupVm; }
}
