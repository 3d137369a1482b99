/*
 * Binds a DeviceVm to the device screen's content layout and app bar. Two observables, footer
 * enabled and refresh status, are tracked in listener slots 0 and 1 and set dirty bits 0x1 and 0x2
 * when they change. Replacing the view model sets 0x4, and invalidateAll sets 0x8. executeBindings
 * takes the bits and re-runs only the adapter calls whose masks they touch. The menu callback,
 * refresh handler, layout manager helper and the view model itself are plain values, read only on
 * a new view model or a full refresh.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every mapped view carries a binding expression and is located by tag, so no id map is
        // needed.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the app bar and 2 the content layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable listener slots, for footer enabled and refresh status.
        super(bindingComponent, root, 2
                , (com.garvador.mesmart.uc.widget.ContentLayout) bindings[2]
                , (com.garvador.mesmart.uc.widget.AppBarView) bindings[1]
        );
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.appBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, which every mask in executeBindings
        // includes, so the first pass runs every adapter call.
        invalidateAll();
    }



    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8, the id setViewModel announces, is handled; others return false.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.main.DeviceVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.main.DeviceVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 is footer enabled and 1 is
        // refresh status.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFooterEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshStatus((androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFooterEnabled(androidx.databinding.ObservableBoolean viewModelFooterEnabled, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean raises on set; other ids leave
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshStatus(androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus> viewModelRefreshStatus, int fieldId) {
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
        // Copying and zeroing under the lock means a change during this pass sets new bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFooterEnabledGet = false;
        com.garvador.mesmart.uc.widget.RefreshStatus viewModelRefreshStatusGet = null;
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper viewModelLayoutManagerHelper = null;
        com.garvador.mesmart.uc.widget.ContentLayout.ContentState viewModelContentState = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnMenuClick = null;
        com.garvador.mesmart.ui.main.DeviceVm viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelFooterEnabled = null;
        androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus> viewModelRefreshStatus = null;

        // 0xc is 0x8|0x4, so these three values are not observed. If the view model swaps its menu
        // callback, refresh handler or layout manager helper, the views keep the old ones until
        // setViewModel or invalidateAll runs.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getOnMenuClick()
                    viewModelOnMenuClick = viewModel.getOnMenuClick();
                    // read viewModel.getOnRefresh()
                    viewModelContentState = viewModel.getOnRefresh();
                    // read viewModel.getLayoutManagerHelper()
                    viewModelLayoutManagerHelper = viewModel.getLayoutManagerHelper();
                }
        }
        // 0xd adds bit 0x1. If footer enabled flips, the flags are 0x1: only this branch and its
        // adapter call run, because 0x1 & 0xe and 0x1 & 0xc are both 0.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getFooterEnabled()
                    viewModelFooterEnabled = viewModel.getFooterEnabled();
                }
                // Points slot 0 at the current observable, or clears it when the view model or
                // field is null.
                updateRegistration(0, viewModelFooterEnabled);


                if (viewModelFooterEnabled != null) {
                    // read viewModel.getFooterEnabled().get()
                    viewModelFooterEnabledGet = viewModelFooterEnabled.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getRefreshStatus()
                    viewModelRefreshStatus = viewModel.getRefreshStatus();
                }
                // Points slot 1 at the current refresh status observable, or clears it when there
                // is none.
                updateRegistration(1, viewModelRefreshStatus);


                if (viewModelRefreshStatus != null) {
                    // read viewModel.getRefreshStatus().get()
                    viewModelRefreshStatusGet = viewModelRefreshStatus.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // false is passed when there is no view model or footer field.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindFooterEnabled(this.contentLayout, viewModelFooterEnabledGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null status reaches the adapter when no view model or status field is set.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindRefreshStatus(this.contentLayout, viewModelRefreshStatusGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The whole view model goes to bindSglItems together with its layout manager helper;
            // bindOnRefresh gets null for its last two arguments.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindSglItems(this.contentLayout, viewModel, viewModelLayoutManagerHelper);
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindOnRefresh(this.contentLayout, viewModelContentState, null, null);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBar, viewModelOnMenuClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getFooterEnabled()
        flag 1 (0x2L): viewModel.getRefreshStatus()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/

}
