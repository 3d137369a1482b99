/*
 * Binds a GatewayVersionVm to a layout made of a RelativeLayout root, an app bar, a version
 * TextView, an UpdateStatusView and a MaterialButton, and keeps those views in step with the view
 * model's observable fields. A change reaches this class through onFieldChange or setViewModel.
 * Those methods only set bits in mDirtyFlags and request a rebind. executeBindings later takes the
 * bits, reads only the fields whose bits are set, moves its listeners onto the observables it
 * read, and pushes the values into the views. The constructor calls invalidateAll last, so the
 * first pass writes every bound view.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGatewayVersionBindingImpl extends ActivityGatewayVersionBinding {

    /**
     * Both tables stay null, so mapBindings gets no included layouts and no id-to-slot entries and
     * finds the views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView versionText;
    /**
     * Receives progress, status and loading, each through a binding adapter rather than through a
     * view setter.
     */
    @NonNull
    private final com.garvador.mesmart.uc.widget.UpdateStatusView updateStatusView;

    /**
     * mapBindings walks root and fills a 5-slot array. The slot indices used below (0 root, 1 app
     * bar, 2 version text, 3 status view, 4 button) must stay within that size.
     */
    public ActivityGatewayVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGatewayVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 reserves one listener slot for each of the ids 0 to 4 that
        // executeBindings passes to updateRegistration. The button and the app bar are stored in
        // fields of the parent class.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.garvador.mesmart.uc.widget.AppBarView) bindings[1]
            );
        // Clears the tag that each view carried for mapBindings, which leaves getTag free for
        // other use of these views.
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.versionText = (android.widget.TextView) bindings[2];
        this.versionText.setTag(null);
        this.updateStatusView = (com.garvador.mesmart.uc.widget.UpdateStatusView) bindings[3];
        this.updateStatusView.setTag(null);
        this.appBar.setTag(null);
        // Links the root view to this binding so that the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. The 0x40 bit appears in every mask that
                // executeBindings tests (0x60, 0x62, 0x65, 0x68, 0x70), so one pass rewrites every
                // view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a change that arrived while a pass was
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id for viewModel. Any other id returns false, which tells the caller
        // that this layout has no such variable.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.device.update.GatewayVersionVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.device.update.GatewayVersionVm ViewModel) {
        // 0x20 is in every mask. Setting a new view model, or null, therefore re-reads all of its
        // members, and updateRegistration moves the listeners off the old observables.
        // notifyPropertyChanged(8) informs listeners of the @Bindable viewModel property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateRegistration. Each id maps
        // to one dirty bit, for example 3 maps to versionText and 0x8. A true return asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.GatewayUpdateStatus>) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelVersionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.GatewayUpdateStatus> ViewModelStatus, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the bit. Any other fieldId
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionText(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionText, int fieldId) {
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
        // The bits are copied and cleared together under the lock. A change that arrives during
        // the view writes below therefore sets fresh bits and triggers another pass, instead of
        // being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        boolean viewModelEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionText = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableInt viewModelProgress = null;
        com.garvador.mesmart.ui.device.update.GatewayVersionVm viewModel = mViewModel;
        int viewModelProgressGet = 0;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        java.lang.String viewModelVersionReadText = null;
        com.garvador.mesmart.uc.widget.GatewayUpdateStatus viewModelStatusGet = null;
        android.view.View.OnClickListener onCheckUpdateClickGetViewModel = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnBackClick = null;
        androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.GatewayUpdateStatus> viewModelStatus = null;

        // 0x7f covers all seven bits, so a pass with nothing dirty skips every read.
        if ((dirtyFlags & 0x7fL) != 0) {
                // 0x60 is viewModel (0x20) plus invalidateAll (0x40). The two click members are
                // not observable, so they are re-read only when the view model itself is replaced
                // or everything is invalidated.
                if ((dirtyFlags & 0x60L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onBackClick
                            viewModelOnBackClick = viewModel.getOnBackClick();
                            // read viewModel.onCheckUpdateClick
                            onCheckUpdateClickGetViewModel = viewModel.getOnCheckUpdateClick();
                        }
                }
                // 0x65 joins status (0x1) and loading (0x4) with 0x60, because bindGatewayStatus
                // takes both values. A loading change alone (0x4) still re-reads status.
                if ((dirtyFlags & 0x65L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.status
                            viewModelStatus = viewModel.getStatus();
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        // updateRegistration moves the listener for that id onto the given
                        // observable. With a null view model both observables stay null, so the
                        // listeners are dropped and null and false flow to the views.
                        updateRegistration(0, viewModelStatus);
                        updateRegistration(2, viewModelLoading);


                        // read viewModel.status.get()
                        viewModelStatusGet = viewModelStatus != null ? viewModelStatus.get() : null;
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading != null ? viewModelLoading.get() : false;
                }
                // 0x62 is enabled (0x2) plus 0x60. If the view model or the field is null, the
                // button gets false and is disabled.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.enabled
                            viewModelEnabled = viewModel.getEnabled();
                        }
                        updateRegistration(1, viewModelEnabled);


                        // read viewModel.enabled.get()
                        viewModelEnabledGet = viewModelEnabled != null ? viewModelEnabled.get() : false;
                }
                // 0x68 is versionText (0x8) plus 0x60. A missing field yields null, which goes to
                // setText unchanged.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.versionText
                            viewModelVersionText = viewModel.getVersionText();
                        }
                        updateRegistration(3, viewModelVersionText);


                        // read viewModel.versionText.get()
                        viewModelVersionReadText = viewModelVersionText != null ? viewModelVersionText.get() : null;
                }
                // 0x70 is progress (0x10) plus 0x60. A missing field yields 0 progress.
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.progress
                            viewModelProgress = viewModel.getProgress();
                        }
                        updateRegistration(4, viewModelProgress);


                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress != null ? viewModelProgress.get() : 0;
                }
        }
        // Each view write is tested against the same mask as its read, so a value is only pushed
        // in the pass that read it. For example, a progress change (0x10) runs only the 0x70
        // write.
        if ((dirtyFlags & 0x62L) != 0) {
            this.confirmButton.setEnabled(viewModelEnabledGet);
        }
        // The click listener and the back handler are written together. A null view model installs
        // null for both.
        if ((dirtyFlags & 0x60L) != 0) {
            this.confirmButton.setOnClickListener(onCheckUpdateClickGetViewModel);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, viewModelOnBackClick);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelVersionReadText);
        }
        // When both masks match, progress is applied before the status and loading call below.
        if ((dirtyFlags & 0x70L) != 0) {
            com.garvador.mesmart.binding.adapter.UpdateStatusBindingAdapter.bindProgress(this.updateStatusView, viewModelProgressGet);
        }
        if ((dirtyFlags & 0x65L) != 0) {
            com.garvador.mesmart.binding.adapter.UpdateStatusBindingAdapter.bindGatewayStatus(this.updateStatusView, viewModelStatusGet, viewModelLoadingGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.status
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): viewModel.loading
        flag 3 (0x8L): viewModel.versionText
        flag 4 (0x10L): viewModel.progress
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
