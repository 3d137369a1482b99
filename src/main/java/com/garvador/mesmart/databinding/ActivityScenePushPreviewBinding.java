/*
 * Abstract base for the scene push preview screen's binding: it keeps the bindable
 * ScenePushPreviewVm and declares setViewModel, which a subclass implements to store it and
 * rebind.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.scene.push.ScenePushPreviewVm;

public abstract class ActivityScenePushPreviewBinding extends ViewDataBinding {

    @Bindable
    protected ScenePushPreviewVm mViewModel;

    protected ActivityScenePushPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ScenePushPreviewVm viewModel);
}
