/*
 * Declares the base binding for the light-belt task screen; it exposes the ContentLayout and holds
 * the bindable LightbeltTaskVm that the implementing class binds.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.uc.widget.ContentLayout;
import com.garvador.mesmart.ui.device.lightbelt.LightbeltTaskVm;

public abstract class ActivityLightbeltTaskBinding extends ViewDataBinding {

    @NonNull
    public final ContentLayout contentLayout;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected ActivityLightbeltTaskBinding(Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ContentLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }
    /**
     * Written by setVm in the subclass; getVm returns the field as is.
     */
    @Bindable
    protected LightbeltTaskVm vm;

    public abstract void setVm(@Nullable LightbeltTaskVm vm);
    public LightbeltTaskVm getVm() { return vm; }
}
