/*
 * Keeps the Wi-Fi version screen's views in step with a WifiVersionVm. Observable fields on the
 * view model report changes through onFieldChange, which sets bits 0x1 to 0x20 in dirtyFlags;
 * setViewModel sets 0x40 and invalidateAll sets 0x80. Each call then asks for a rebind, and
 * executeBindings later reads and pushes into the views only the values whose bits are set. Every
 * access to dirtyFlags after construction happens under the object's lock, so a change that
 * arrives during a pass is kept for the next one.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWifiVersionBindingImpl extends ActivityWifiVersionBinding {

    /**
     * Both are null, which tells mapBindings that this layout has no included layouts and no views
     * to collect by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Views at bindings indexes 0, 2, 3 and 4; the button at 5 and the app bar at 1 are held by
     * the parent class as actionButton and appBar.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final com.garvador.mesmart.uc.widget.UpdateStatusView updateStatusView;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityWifiVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 given to mapBindings is a view count (indexes 0 to 5, cast by position in the
        // private constructor), separate from the 6 observable slots passed to super.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityWifiVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 6 is the number of observable slots, local field ids 0 to 5, used by onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 6
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.garvador.mesmart.uc.widget.AppBarView) bindings[1]
                );
        // Each bound view's tag is cleared once the view has been taken from the array.
        this.actionButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.updateStatusView = (com.garvador.mesmart.uc.widget.UpdateStatusView) bindings[4];
        this.updateStatusView.setTag(null);
        this.appBar.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll queues a first full
        // pass so the views get default values even before a view model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone matches every mask in executeBindings (0xff,
                // 0xc0, 0xc2, 0xc4, 0xc9, 0xd0, 0xe0), so one full pass covers any other bits.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a field change, a new view model or an invalidate has not yet been
            // consumed by executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.device.update.WifiVersionVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.device.update.WifiVersionVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask in executeBindings, so a new or null view model makes
            // the next pass re-read and re-register all six observables and both click handlers.
            dirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged informs listeners of the binding itself; requestRebind schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 status, 1
        // buttonEnabled, 2 wifiState, 3 success, 4 versionText, 5 progress. A true result asks for
        // a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onUpdateStatusChanged((androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.WifiUpdateStatus>) object, fieldId);
            case 1 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onStatusCodeChanged((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onUpdateStatusChanged(androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.WifiUpdateStatus> ViewModelStatus, int fieldId) {
        // Only fieldId 0 counts as a change of the held value; any other id sets no bit and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered to viewModel.getWifiState(), so bit 0x4 drives the icon through
     * setGlideSrc under mask 0xc4.
     */
    private boolean onProgressChanged(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds viewModel.getSuccess(); bit 0x8 lies in mask 0xc9, so it rebinds the status
     * view together with status.
     */
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ViewModelSuccess, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds viewModel.getVersionText(); bit 0x10 refreshes the title text under mask 0xd0.
     */
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds viewModel.getProgress(); bit 0x20 reaches bindProgress under mask 0xe0.
     */
    private boolean onStatusCodeChanged(androidx.databinding.ObservableInt ViewModelWifiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that lands while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null viewModel every value below keeps its default (null, false or 0), every slot
        // is registered with null, and the views are bound to those defaults.
        com.garvador.mesmart.ui.device.update.WifiVersionVm viewModel = mViewModel;
        com.garvador.mesmart.uc.widget.WifiUpdateStatus viewModelStatus = null;
        boolean viewModelSuccess = false;
        android.view.View.OnClickListener viewModelOnCheckUpdateClick = null;
        boolean viewModelButtonEnabled = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelNavigationClick = null;
        java.lang.String viewModelVersionText = null;
        int viewModelProgress = 0;
        int viewModelWifiState = 0;

        // Worked example: if only progress changed, the flags are 0x20; 0x20 & 0xff is non-zero,
        // only the 0xe0 branch matches, so progress alone is re-read and only bindProgress runs
        // below.
        if ((dirtyFlags & 0xffL) != 0) {

                // status and success share one mask because bindWifiStatus takes both; a change to
                // either (0x1 or 0x8) re-reads both.
                if ((dirtyFlags & 0xc9L) != 0) {
                        androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.WifiUpdateStatus> ViewModelStatus = null;
                        androidx.databinding.ObservableBoolean ViewModelSuccess = null;

                        if (viewModel != null) {
                            // read viewModel.status
                            ViewModelStatus = viewModel.getStatus();
                            // read viewModel.success
                            ViewModelSuccess = viewModel.getSuccess();
                        }
                        // Each slot is registered against the observable the current view model
                        // returns, even null, so change tracking follows the view model when it is
                        // replaced.
                        updateRegistration(0, ViewModelStatus);
                        updateRegistration(3, ViewModelSuccess);


                        if (ViewModelStatus != null) {
                            // read viewModel.status.value
                            viewModelStatus = ViewModelStatus.get();
                        }
                        if (ViewModelSuccess != null) {
                            // read viewModel.success.value
                            viewModelSuccess = ViewModelSuccess.get();
                        }
                }
                // The click handlers are not observable, so they are re-read only for a new view
                // model (0x40) or a full invalidate (0x80).
                if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.navigationClick
                            viewModelNavigationClick = viewModel.getNavigationClick();
                            // read viewModel.onCheckUpdateClick
                            viewModelOnCheckUpdateClick = viewModel.getOnCheckUpdateClick();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        androidx.databinding.ObservableBoolean ViewModelButtonEnabled = null;

                        if (viewModel != null) {
                            // read viewModel.buttonEnabled
                            ViewModelButtonEnabled = viewModel.getButtonEnabled();
                        }
                        updateRegistration(1, ViewModelButtonEnabled);


                        if (ViewModelButtonEnabled != null) {
                            // read viewModel.buttonEnabled.value
                            viewModelButtonEnabled = ViewModelButtonEnabled.get();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        androidx.databinding.ObservableInt ViewModelWifiState = null;

                        if (viewModel != null) {
                            // read viewModel.wifiState
                            ViewModelWifiState = viewModel.getWifiState();
                        }
                        updateRegistration(2, ViewModelWifiState);


                        if (ViewModelWifiState != null) {
                            // read viewModel.wifiState.value
                            viewModelWifiState = ViewModelWifiState.get();
                        }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> ViewModelVersionText = null;

                        if (viewModel != null) {
                            // read viewModel.versionText
                            ViewModelVersionText = viewModel.getVersionText();
                        }
                        updateRegistration(4, ViewModelVersionText);


                        if (ViewModelVersionText != null) {
                            // read viewModel.versionText.value
                            viewModelVersionText = ViewModelVersionText.get();
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                        androidx.databinding.ObservableInt ViewModelProgress = null;

                        if (viewModel != null) {
                            // read viewModel.progress
                            ViewModelProgress = viewModel.getProgress();
                        }
                        updateRegistration(5, ViewModelProgress);


                        if (ViewModelProgress != null) {
                            // read viewModel.progress.value
                            viewModelProgress = ViewModelProgress.get();
                        }
                }
        }
        // View updates run after all reads, each under the same mask as its read, so a view is
        // touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.actionButton.setEnabled(viewModelButtonEnabled);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.actionButton.setOnClickListener(viewModelOnCheckUpdateClick);
            // navigationClick, null when there is no view model, is handed to the app bar through
            // its binding adapter.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, viewModelNavigationClick);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The icon is picked by setGlideSrc from the integer wifiState, which is 0 when there
            // is no view model.
            com.garvador.mesmart.binding.ImageViewBinding.setGlideSrc(this.iconView, viewModelWifiState);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelVersionText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.garvador.mesmart.binding.adapter.UpdateStatusBindingAdapter.bindProgress(this.updateStatusView, viewModelProgress);
        }
        if ((dirtyFlags & 0xc9L) != 0) {

            // Both arguments are the values read in the 0xc9 branch, so the status view always
            // gets status and success as a pair.
            com.garvador.mesmart.binding.adapter.UpdateStatusBindingAdapter.bindWifiStatus(this.updateStatusView, viewModelStatus, viewModelSuccess);
        }
    }
}
