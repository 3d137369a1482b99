/*
 * Declares the custom-free nightlight layout binding that exposes the multi-dot view and the
 * semicircle seek bar as final fields and holds the bindable NightlightStandardVm in mVm, leaving
 * setVm to the subclass that tracks changes.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.uc.colorpicker.MultiDotView;
import com.garvador.mesmart.uc.colorpicker.SemiCircleSeekBar;
import com.garvador.mesmart.ui.device.nightlight.NightlightStandardVm;

public abstract class FragmentNightlightStandardBinding extends ViewDataBinding {

    @Bindable
    protected NightlightStandardVm mVm;

    @NonNull
    public final MultiDotView multiDotView;

    @NonNull
    public final SemiCircleSeekBar semiCircleSeekBar;

    /**
     * The subclass passes the views already cast from its mapBindings array; _localFieldCount
     * tells the base class how many observables it may watch.
     */
    protected FragmentNightlightStandardBinding(Object _bindingComponent, View _root, int _localFieldCount, MultiDotView multiDotView, SemiCircleSeekBar semiCircleSeekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiDotView = multiDotView;
        this.semiCircleSeekBar = semiCircleSeekBar;
    }

    /**
     * The implementation stores the view model, marks it dirty and requests a rebind; getVm only
     * returns the stored field.
     */
    public abstract void setVm(@Nullable NightlightStandardVm mVm);
    public NightlightStandardVm getVm() { return mVm; }

}
