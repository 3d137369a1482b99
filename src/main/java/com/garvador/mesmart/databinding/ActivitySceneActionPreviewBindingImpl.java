/*
 * Binds the scene action preview screen, an app bar and a RecyclerView, to a SceneActionPreviewVm.
 * It registers no observables, so a pass runs only after setViewModel or invalidateAll, and
 * changes inside the VM do not reach these views by themselves. Each pass gives the app bar the
 * VM's navigation callback and gives the RecyclerView adapter the VM together with a
 * createLayoutManager() result.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySceneActionPreviewBindingImpl extends ActivitySceneActionPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivitySceneActionPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views, bindings[0] to bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySceneActionPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 the VM bit; both fall inside the 0x3 mask, so
                // either one drives the whole pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8, the view model, is accepted; other ids return false and the value is
        // ignored.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.scene.action.SceneActionPreviewVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.scene.action.SceneActionPreviewVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvador.mesmart.ui.scene.action.SceneActionPreviewVm viewModel = mViewModel;
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper viewModelCreateLayoutManager = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelNavigationClick = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null VM both values stay null and are still passed on, so the adapters
            // receive a null callback, VM and layout manager; createLayoutManager() is called on
            // every pass, with no caching here.
            if (viewModel != null) {
                // read viewModel.navigationClick
                viewModelNavigationClick = viewModel.getNavigationClick();
                // read viewModel.createLayoutManager()
                viewModelCreateLayoutManager = viewModel.createLayoutManager();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.mboundView1, viewModelNavigationClick);
            // The adapter receives the VM itself, not a list, along with the layout manager read
            // above.
            com.garvador.mesmart.binding.recyclerview.RecyclerViewBindingAdapter.bindRecyclerView(this.mboundView2, viewModel, viewModelCreateLayoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
