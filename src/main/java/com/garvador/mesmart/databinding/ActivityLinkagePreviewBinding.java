/*
 * Declares the linkage preview binding base, holding a bindable LinkagePreviewVm that a generated
 * subclass's setViewModel stores.
 */
package com.garvador.mesmart.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.scene.linkage.LinkagePreviewVm;

public abstract class ActivityLinkagePreviewBinding extends ViewDataBinding {
    @Bindable
    protected LinkagePreviewVm viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass will watch.
     */
    protected ActivityLinkagePreviewBinding(Object bindingComponent, android.view.View root,  int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel( @Nullable LinkagePreviewVm viewModel);

}
