/*
 * Binds the device search screen to a DeviceSearchVm. The app bar, circular progress bar, status
 * animation, tip text and tip view are refreshed from five observables. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then snapshots the
 * bits and runs only the reads and view updates whose masks match. Bits 0x1 to 0x10 stand for the
 * observables, 0x20 for a new view model and 0x40 for a full refresh.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceSearchBindingImpl extends ActivityDeviceSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings collects only the six views that carry binding expressions,
        // slots 0 to 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView mboundView1;
    @NonNull
    private final com.garvador.mesmart.uc.widget.BindStatusGifView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.garvador.mesmart.uc.widget.BindStatusTipView mboundView5;
    @NonNull
    private final com.garvador.mesmart.uc.widget.CircularProgressBar mboundView2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityDeviceSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable local fields, ids 0 to 4; no extra views are passed to the base class.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garvador.mesmart.uc.widget.CircularProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.garvador.mesmart.uc.widget.BindStatusGifView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.garvador.mesmart.uc.widget.BindStatusTipView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The field starts at -1 and invalidateAll narrows it to 0x40, so the first pass refreshes
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside every mask in executeBindings, so overwriting other pending
                // bits loses nothing.
                mDirtyFlags = 0x40L;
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
        // Only variable id 8 is accepted; other ids return false.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.bind.DeviceSearchVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.bind.DeviceSearchVm ViewModel) {
        // 0x20 overlaps every mask, so a new view model re-reads all observables and re-registers
        // listeners on them.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to dirty bits as 1 << id: success 0x1, timeout 0x2, bindStatus 0x4,
        // statusText 0x8, progress 0x10; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuccess((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTimeout((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelBindStatus((androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.BindStatus>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusText((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuccess(androidx.databinding.ObservableBoolean ViewModelSuccess, int fieldId) {
        // Field id 0 is what an Observable's set() reports; only then is the bit set and true
        // returned, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeout(androidx.databinding.ObservableInt ViewModelTimeout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindStatus(androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.BindStatus> ViewModelBindStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableInt ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so changes arriving mid-pass set new bits for a later
        // pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelSuccess = null;
        androidx.databinding.ObservableInt viewModelTimeout = null;
        com.garvador.mesmart.uc.widget.BindStatus viewModelBindStatusGet = null;
        androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.BindStatus> viewModelBindStatus = null;
        androidx.databinding.ObservableInt viewModelStatusText = null;
        int viewModelTimeoutGet = 0;
        boolean viewModelSuccessGet = false;
        // A single local read keeps the whole pass on one view model.
        com.garvador.mesmart.ui.bind.DeviceSearchVm viewModel = this.viewModel;
        int viewModelStatusTextGet = 0;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationClick = null;
        androidx.databinding.ObservableInt viewModelProgress = null;
        int viewModelProgressGet = 0;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x65 joins the success and bindStatus bits, because both status adapters take both
            // values; if only success changes (0x1), bindStatus is still re-read so the pair stays
            // consistent.
            if ((dirtyFlags & 0x65L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.success
                        viewModelSuccess = viewModel.getBindSuccess();
                    }
                    // Moves field 0's listener to the current observable, or removes it when the
                    // view model is null.
                    updateRegistration(0, viewModelSuccess);
                    if (viewModel != null) {
                        // read viewModel.bindStatus
                        viewModelBindStatus = viewModel.getBindStatus();
                    }
                    updateRegistration(2, viewModelBindStatus);
                // Defaults of false and null reach the adapters when there is no view model.
                if (viewModelSuccess != null) {
                    // read viewModel.success.get()
                    viewModelSuccessGet = viewModelSuccess.get();
                }
                if (viewModelBindStatus != null) {
                    // read viewModel.bindStatus.get()
                    viewModelBindStatusGet = viewModelBindStatus.get();
                }
            }
            // 0x62 means the timeout changed, or the view model changed, or a full refresh is
            // pending.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.timeout
                        viewModelTimeout = viewModel.getTimeout();
                    }
                    updateRegistration(1, viewModelTimeout);
                if (viewModelTimeout != null) {
                    // read viewModel.timeout.get()
                    viewModelTimeoutGet = viewModelTimeout.get();
                }
            }
            // 0x68 means the tip text changed; the value read here is an int.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getTipText();
                    }
                    updateRegistration(3, viewModelStatusText);
                if (viewModelStatusText != null) {
                    // read viewModel.statusText.get()
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }
            // 0x70 means progress changed; example: progress.set(30) sets only 0x10, so only this
            // read and the bindProgress call run.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    updateRegistration(4, viewModelProgress);
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
            }
            // The navigation callback is not observable, so it is read only for a new view model
            // or a full refresh.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onNavigationClick
                        viewModelOnNavigationClick = viewModel.getOnNavigationClick();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {
            // Passes null when there is no view model.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.mboundView1, viewModelOnNavigationClick);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // When both bits are pending, the maximum is applied before the progress value in the
            // same pass.
            com.garvador.mesmart.binding.adapter.CircularProgressBindingAdapter.bindProgressMax(this.mboundView2, viewModelTimeoutGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            com.garvador.mesmart.binding.adapter.CircularProgressBindingAdapter.bindProgress(this.mboundView2, viewModelProgressGet);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            // The animation view and the tip view receive the same status and success pair.
            com.garvador.mesmart.binding.adapter.BindStatusBindingAdapter.bindGifStatus(this.mboundView3, viewModelBindStatusGet, viewModelSuccessGet);
            com.garvador.mesmart.binding.adapter.BindStatusBindingAdapter.bindTipStatus(this.mboundView5, viewModelBindStatusGet, viewModelSuccessGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // An int argument selects TextView's resource-id overload of setText.
            this.mboundView4.setText(viewModelStatusTextGet);
        }
    }
}
