/*
 * Binds the light-belt task list screen to a LightbeltTaskVm. The view model's loading flag and
 * refresh status sit in two observable slots and drive the ContentLayout footer and refresh state.
 * The list items, layout helper, refresh callback and app bar handlers are applied only when the
 * view model is replaced or everything is invalidated. Changes are recorded as bits in mDirtyFlags
 * by setVm and the field listeners, and executeBindings takes and clears those bits under the
 * object lock before touching any view.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLightbeltTaskBindingImpl extends ActivityLightbeltTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: all three views are found through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView appBar;

    // state field attributes
    // one bit per observed field; 0x4 marks the view model, 0x8 a full rebind
    private long mDirtyFlags = -1L;

    public ActivityLightbeltTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views fill the array: the root at 0, the app bar at 1 and the content
        // layout at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLightbeltTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observable slot count, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.garvador.mesmart.uc.widget.ContentLayout) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x8 falls inside every mask in
                // executeBindings.
                mDirtyFlags = 0x8L;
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
        // Only variable id 8 is accepted; other ids return false and change nothing.
        if (8 == variableId) {
            setVm((com.garvador.mesmart.ui.device.lightbelt.LightbeltTaskVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garvador.mesmart.ui.device.lightbelt.LightbeltTaskVm vm) {
        this.vm = vm;
        synchronized(this) {
            // 0x4 falls inside every mask below, so all fields are re-read and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmRefreshStatus((androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoading(androidx.databinding.ObservableBoolean VmLoading, int fieldId) {
        // Only field id 0, the whole-value change, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 covers the loading flag, which drives the footer.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRefreshStatus(androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus> VmRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 covers the refresh status passed to the content layout.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and reset happen together under the lock, so changes made during the pass set
        // bits for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        com.garvador.mesmart.ui.device.lightbelt.LightbeltTaskVm vm = this.vm;
        boolean vmLoadingGet = false;
        com.garvador.mesmart.uc.widget.RefreshStatus vmRefreshStatusGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> vmNavigationClick = null;
        androidx.databinding.ObservableBoolean vmLoading = null;
        androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus> vmRefreshStatus = null;
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper vmCreateLayoutHelper = null;
        com.garvador.mesmart.uc.widget.ContentLayout.ContentState vmOnRefresh = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> vmAddClickListener = null;

        // 0xf covers all four bits; with none set, the view model is not read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is the view-model or full-rebind bit; for example, flags of 0x4 give 0x4 & 0xc =
            // 0x4, so this block runs.
            if ((dirtyFlags & 0xcL) != 0) {


                    if (vm != null) {
                        vmNavigationClick = vm.getNavigationClick();
                        // createLayoutHelper is called again on every pass that reaches this
                        // block.
                        vmCreateLayoutHelper = vm.createLayoutHelper();
                        vmOnRefresh = vm.getOnRefresh();
                        vmAddClickListener = vm.getOnTaskAddClick();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    if (vm != null) {
                        vmLoading = vm.getLoading();
                    }
                    // A null field unhooks slot 0, so a replaced model's loading flag stops
                    // reaching this binding.
                    updateRegistration(0, vmLoading);


                    if (vmLoading != null) {
                        vmLoadingGet = vmLoading.get();
                    }
            }
            // 0xe covers the refresh status bit, the view-model bit and the full bit.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (vm != null) {
                        vmRefreshStatus = vm.getRefreshStatus();
                    }
                    updateRegistration(1, vmRefreshStatus);


                    if (vmRefreshStatus != null) {
                        vmRefreshStatusGet = vmRefreshStatus.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The footer flag stays false when there is no view model or loading field.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindFooterEnabled(this.contentLayout, vmLoadingGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindRefreshStatus(this.contentLayout, vmRefreshStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The view model itself is passed along with the layout helper, not a separate item
            // list.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindSglItems(this.contentLayout, vm, vmCreateLayoutHelper);
            // The last two arguments are passed as null.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindOnRefresh(this.contentLayout, vmOnRefresh, null, null);
            // The app bar menu callback comes from getOnTaskAddClick.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBar, vmAddClickListener);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, vmNavigationClick);
        }
    }
}
