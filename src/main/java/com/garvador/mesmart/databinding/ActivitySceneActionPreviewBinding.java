/*
 * Abstract base for the scene action preview screen's binding: it holds the bindable
 * SceneActionPreviewVm read during binding and declares setViewModel for a subclass to store it
 * and schedule a rebind.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.scene.action.SceneActionPreviewVm;

public abstract class ActivitySceneActionPreviewBinding extends ViewDataBinding {

    @Bindable
    protected SceneActionPreviewVm mViewModel;

    protected ActivitySceneActionPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SceneActionPreviewVm viewModel);
}
