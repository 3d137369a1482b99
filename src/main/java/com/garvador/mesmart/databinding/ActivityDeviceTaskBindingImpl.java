/*
 * Binds the device task screen, an app bar over a ContentLayout, to a DeviceTaskVm. Two
 * observables, footerEnable (bit 0x1) and refreshStatus (bit 0x2), plus a view-model bit 0x4 and a
 * full-refresh bit 0x8, tell executeBindings which updates to run. The item list, refresh handler
 * and app bar clicks are rebound only when the view model changes or everything is refreshed.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceTaskBindingImpl extends ActivityDeviceTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: contentLayout has binding expressions, so it is found as a bound view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView mboundView1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityDeviceTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, app bar 1, contentLayout 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // contentLayout goes to the base constructor, so the inherited field is assigned before
        // its tag is cleared just below.
        super(bindingComponent, root, 2
            , (com.garvador.mesmart.uc.widget.ContentLayout) bindings[2]
            );
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only four bits are used here, so 0x8 is the full-refresh bit and lies inside
                // every mask below.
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
        // Only variable id 8 is accepted; others return false.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.device.task.DeviceTaskVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.device.task.DeviceTaskVm ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 overlaps every mask, so a new view model re-reads both observables and all four
            // callbacks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 (read from getLoading) sets 0x1, field 1 (refreshStatus) sets 0x2; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFooterEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFooterEnable(androidx.databinding.ObservableBoolean ViewModelFooterEnable, int fieldId) {
        // Field id 0 is the whole-value change that set() reports; true asks the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus> ViewModelRefreshStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a change during the pass gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFooterEnableGet = false;
        com.garvador.mesmart.uc.widget.ContentLayout.ContentState viewModelOnRefresh = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnMenuClick = null;
        androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus> viewModelRefreshStatus = null;
        com.garvador.mesmart.ui.device.task.DeviceTaskVm viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelFooterEnable = null;
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper viewModelLayoutManagerHelper = null;
        com.garvador.mesmart.uc.widget.RefreshStatus viewModelRefreshStatusGet = null;

        // 0xf covers all four bits; this block only gathers values.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means the footer flag changed, or the view model changed, or a full refresh is
            // pending.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.footerEnable
                        viewModelFooterEnable = viewModel.getLoading();
                    }
                    // A null view model passes null, which removes the listener for field 0.
                    updateRegistration(0, viewModelFooterEnable);
                if (viewModelFooterEnable != null) {
                    // read viewModel.footerEnable.get()
                    viewModelFooterEnableGet = viewModelFooterEnable.get();
                }
            }
            // 0xe means the refresh status changed, plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshStatus
                        viewModelRefreshStatus = viewModel.getRefreshStatus();
                    }
                    updateRegistration(1, viewModelRefreshStatus);
                if (viewModelRefreshStatus != null) {
                    // read viewModel.refreshStatus.get()
                    viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                }
            }
            // These four values are not observable, so they are read together, and only on bits
            // 0x4 or 0x8.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onNavigationClick
                        viewModelOnNavigationClick = viewModel.getOnNavigationClick();
                    }

                    if (viewModel != null) {
                        // read viewModel.onMenuClick
                        viewModelOnMenuClick = viewModel.getOnTaskAddClick();
                    }

                    if (viewModel != null) {
                        // read viewModel.layoutManagerHelper
                        viewModelLayoutManagerHelper = viewModel.getLayoutManagerHelper();
                    }

                    if (viewModel != null) {
                        // read viewModel.onRefresh
                        viewModelOnRefresh = viewModel.getOnRefresh();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives false when there is no view model.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindFooterEnabled(this.contentLayout, viewModelFooterEnableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives null when there is no view model or status field.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindRefreshStatus(this.contentLayout, viewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Gets the whole view model as well as its layout-manager helper; example: a
            // refreshStatus change sets only 0x2, so this block is skipped and items and listeners
            // are not rebound.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindSglItems(this.contentLayout, viewModel, viewModelLayoutManagerHelper);
            // The last two arguments are always null from this binding.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindOnRefresh(this.contentLayout, viewModelOnRefresh, null, null);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.mboundView1, viewModelOnMenuClick);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.mboundView1, viewModelOnNavigationClick);
        }
    }
}
