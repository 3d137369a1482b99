/*
 * Keeps a password-change form in sync with a PasswordModifyVm in both directions. Ten observable
 * values, read from the view model and from its PasswordModify object, each own one bit of
 * dirtyFlags. When one changes, its callback sets that bit and a rebind is requested.
 * executeBindings then snapshots the bits, re-reads only the affected values, re-registers their
 * observables and pushes them into the three text layouts, their edit texts and the submit button.
 * The other way, three InverseBindingListener fields copy typed text back into the matching
 * ObservableField, which then comes back through the same dirty-bit path.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views are captured once in the constructor and never reassigned, and mViewModel is a field
 * inherited from ActivityPasswrodModifyBinding.
 */
public class ActivityPasswrodModifyBindingImpl extends ActivityPasswrodModifyBinding {

    /**
     * Both static tables are null, so mapBindings gets neither an include table nor an id map for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView appBar;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout oldPasswordLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText oldPasswordEdit;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout newPasswordLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText newPasswordEdit;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout cfmPasswordLayout;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText cfmPasswordEdit;
    @NonNull
    private final com.google.android.material.button.MaterialButton submitButton;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener oldPasswordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordModify.oldPassword.get()
            String oldPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPasswordEdit);
            // viewModel.passwordModify.oldPassword
            androidx.databinding.ObservableField<java.lang.String> modelPasswordModifyOldPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordModify.oldPassword != null
            boolean modelPasswordModifyOldPasswordJavaLangObjectNull = false;
            // viewModel.passwordModify
            com.garvador.mesmart.model.profile.PasswordModify modelPasswordModify = null;
            // viewModel.passwordModify != null
            boolean modelPasswordModifyJavaLangObjectNull = false;
            // viewModel
            com.garvador.mesmart.ui.profile.PasswordModifyVm viewModel = mViewModel;

            // mViewModel is read again on every change, so after setViewModel the next keystroke
            // already goes to the new model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                modelPasswordModify = viewModel.getPasswordModify();

                modelPasswordModifyJavaLangObjectNull = (modelPasswordModify) != (null);
                if (modelPasswordModifyJavaLangObjectNull) {

                    modelPasswordModifyOldPassword = modelPasswordModify.getOldPassword();

                    modelPasswordModifyOldPasswordJavaLangObjectNull = (modelPasswordModifyOldPassword) != (null);
                    if (modelPasswordModifyOldPasswordJavaLangObjectNull) {

                        // While slot 8 is registered, this set fires onOldPasswordChanged and sets
                        // bit 0x100, so the next pass calls setText on this same view.
                        // TextViewBindingAdapter.setText leaves the view untouched when the text
                        // already matches, which keeps the round trip from looping.
                        modelPasswordModifyOldPassword.set(((java.lang.String) (oldPassword)));
                    }
                }
            }
        }
    };
    /**
     * Does the same null-checked walk as oldPasswordListener for the new-password edit; a write
     * here sets bit 0x4 through onNewPasswordChanged.
     */
    private androidx.databinding.InverseBindingListener newPasswordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordModify.newPassword.get()
            String newPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordEdit);
            // viewModel.passwordModify.newPassword
            androidx.databinding.ObservableField<java.lang.String> modelPasswordModifyNewPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordModify.newPassword != null
            boolean modelPasswordModifyNewPasswordJavaLangObjectNull = false;
            // viewModel.passwordModify
            com.garvador.mesmart.model.profile.PasswordModify modelPasswordModify = null;
            // viewModel.passwordModify != null
            boolean modelPasswordModifyJavaLangObjectNull = false;
            // viewModel
            com.garvador.mesmart.ui.profile.PasswordModifyVm viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                modelPasswordModify = viewModel.getPasswordModify();

                modelPasswordModifyJavaLangObjectNull = (modelPasswordModify) != (null);
                if (modelPasswordModifyJavaLangObjectNull) {

                    modelPasswordModifyNewPassword = modelPasswordModify.getNewPassword();

                    modelPasswordModifyNewPasswordJavaLangObjectNull = (modelPasswordModifyNewPassword) != (null);
                    if (modelPasswordModifyNewPasswordJavaLangObjectNull) {

                        modelPasswordModifyNewPassword.set(((java.lang.String) (newPassword)));
                    }
                }
            }
        }
    };
    /**
     * Does the same walk for the confirmation edit; a write here sets bit 0x2 through
     * onCfmPasswordChanged.
     */
    private androidx.databinding.InverseBindingListener cfmPasswordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordModify.cfmPassword.get()
            String cfmPassword = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cfmPasswordEdit);
            // viewModel.passwordModify.cfmPassword
            androidx.databinding.ObservableField<java.lang.String> modelPasswordModifyCfmPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.passwordModify.cfmPassword != null
            boolean modelPasswordModifyCfmPasswordJavaLangObjectNull = false;
            // viewModel.passwordModify
            com.garvador.mesmart.model.profile.PasswordModify modelPasswordModify = null;
            // viewModel.passwordModify != null
            boolean modelPasswordModifyJavaLangObjectNull = false;
            // viewModel
            com.garvador.mesmart.ui.profile.PasswordModifyVm viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                modelPasswordModify = viewModel.getPasswordModify();

                modelPasswordModifyJavaLangObjectNull = (modelPasswordModify) != (null);
                if (modelPasswordModifyJavaLangObjectNull) {

                    modelPasswordModifyCfmPassword = modelPasswordModify.getCfmPassword();

                    modelPasswordModifyCfmPasswordJavaLangObjectNull = (modelPasswordModifyCfmPassword) != (null);
                    if (modelPasswordModifyCfmPasswordJavaLangObjectNull) {

                        modelPasswordModifyCfmPassword.set(((java.lang.String) (cfmPassword)));
                    }
                }
            }
        }
    };

    // one bit per observed field (0x1..0x200), then the view model (0x400), then invalidate-all (0x800)
    private long dirtyFlags = -1;

    /**
     * mapBindings collects the layout's nine views into an array at indices 0 to 8, which the
     * private constructor then casts one by one.
     */
    public ActivityPasswrodModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private ActivityPasswrodModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding uses, matching local field ids 0
        // through 9 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
            );


        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is captured, so the tag mapBindings used to
        // locate it is not left on the view.
        this.rootLayout.setTag(null);
        this.appBar = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBar.setTag(null);
        this.oldPasswordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.oldPasswordLayout.setTag(null);
        this.oldPasswordEdit = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.oldPasswordEdit.setTag(null);
        this.newPasswordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.newPasswordLayout.setTag(null);
        this.newPasswordEdit = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.newPasswordEdit.setTag(null);
        this.cfmPasswordLayout = (com.google.android.material.textfield.TextInputLayout) bindings[6];
        this.cfmPasswordLayout.setTag(null);
        this.cfmPasswordEdit = (com.google.android.material.textfield.TextInputEditText) bindings[7];
        this.cfmPasswordEdit.setTag(null);
        this.submitButton = (com.google.android.material.button.MaterialButton) bindings[8];
        this.submitButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets dirtyFlags to 0x800 so the first pass binds every view and installs the text
        // watchers. Until a view model is set, that pass applies null text, false flags and no
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 is part of every mask tested in
                // executeBindings and so already covers any bits it overwrites.
                dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x800 the constructor leaves before the first pass
            // runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled; for any other id nothing is stored and false is returned.
        if (8 == variableId) {
            // The cast throws ClassCastException if id 8 is given an object that is not a
            // PasswordModifyVm.
            setViewModel((com.garvador.mesmart.ui.profile.PasswordModifyVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.profile.PasswordModifyVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every mask of executeBindings except the text-watcher one, which
            // tests 0x800 alone. A new view model therefore makes the next pass re-read every
            // value and re-register every observable against the new instance.
            dirtyFlags |= 0x400L;
        }
        // Tells property listeners of this binding that variable 8 changed; requestRebind then
        // schedules the pass instead of running it inline.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and slot n sets bit 1 << n. For
        // example, slot 9, the value from getNewPasswordFilled, sets 0x200. An unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onOldHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCfmPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onNewPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onNewHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onSubmitEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onCfmHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onOldErrorChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onCfmErrorChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onOldPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onNewErrorChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onOldHintChanged(androidx.databinding.ObservableField<java.lang.String> PasswordModifyVmOldHint, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField and ObservableBoolean
        // send from set. Any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCfmPasswordChanged(androidx.databinding.ObservableField<java.lang.String> modelPasswordModifyCfmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNewPasswordChanged(androidx.databinding.ObservableField<java.lang.String> modelPasswordModifyNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNewHintChanged(androidx.databinding.ObservableField<java.lang.String> PasswordModifyVmNewHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is tested only by mask 0xc10 (besides 0xfff), which drives nothing but the submit
     * button's enabled state.
     */
    private boolean onSubmitEnabledChanged(androidx.databinding.ObservableBoolean PasswordModifyVmSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onCfmHintChanged(androidx.databinding.ObservableField<java.lang.String> PasswordModifyVmCfmHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onOldErrorChanged(androidx.databinding.ObservableBoolean PasswordModifyVmOldError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onCfmErrorChanged(androidx.databinding.ObservableBoolean PasswordModifyVmCfmError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Apart from 0xfff, bit 0x100 appears only in masks 0xd06 and 0xd00. An old-password change
     * therefore re-reads passwordModify and the old-password text and touches no other view.
     */
    private boolean onOldPasswordChanged(androidx.databinding.ObservableField<java.lang.String> modelPasswordModifyOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is the one observed-field bit in mask 0xe00, which re-reads getNewPasswordFilled
     * and calls setErrorEnabled on the new-password layout.
     */
    private boolean onNewErrorChanged(androidx.databinding.ObservableBoolean PasswordModifyVmNewError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock before any view is touched. A change
        // that arrives during this pass sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        com.garvador.mesmart.ui.profile.PasswordModifyVm viewModel = mViewModel;
        // viewModel.oldHint.get()
        java.lang.String viewModelOldHintGet = null;
        // viewModel.passwordModify.newPassword.get()
        java.lang.String modelPasswordModifyNewPasswordGet = null;
        // viewModel.passwordModify.oldPassword.get()
        java.lang.String modelPasswordModifyOldPasswordGet = null;
        // viewModel.newHint.get()
        java.lang.String viewModelNewHintGet = null;
        // viewModel.submitEnabled.get()
        boolean submitEnabledValue = false;
        // viewModel.cfmHint.get()
        java.lang.String viewModelCfmHintGet = null;
        // viewModel.navigationClick
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelNavigationClick = null;
        // viewModel.cfmError.get()
        boolean cfmErrorValue = false;
        // viewModel.newError.get()
        boolean newErrorValue = false;
        // viewModel.passwordModify.cfmPassword.get()
        java.lang.String modelPasswordModifyCfmPasswordGet = null;
        // viewModel.oldError.get()
        boolean oldErrorValue = false;
        // viewModel.onDownClick
        android.view.View.OnClickListener viewModelOnDownClick = null;

        // Each read branch and the view block that uses its value test the same mask, so a value
        // is applied only when it was just read. With a null view model, the defaults null and
        // false are what get applied.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                // viewModel.oldHint
                androidx.databinding.ObservableField<java.lang.String> viewModelOldHint = null;
                if (viewModel != null) {
                    // Slot 0 holds the observable from getOldPasswordError; its string becomes the
                    // old-password layout's error text in the 0xc01 block below.
                    viewModelOldHint = viewModel.getOldPasswordError();
                }
                // updateRegistration moves the listener to whatever observable is current, null
                // included, so a replaced or cleared field stops reporting to slot 0.
                updateRegistration(0, viewModelOldHint);
                if (viewModelOldHint != null) {
                    viewModelOldHintGet = viewModelOldHint.get();
                }
            }
            // 0xd06 combines the text bits 0x2, 0x4 and 0x100 with the view-model bits, so
            // passwordModify is fetched once if any of the three texts or the view model changed.
            // For example, typing in the new-password box sets only 0x4. This branch runs, the
            // 0xc02 and 0xd00 branches are skipped, and the 0xc04 branch reads the new text.
            if ((dirtyFlags & 0xd06L) != 0) {
                // viewModel.passwordModify
                com.garvador.mesmart.model.profile.PasswordModify modelPasswordModify = null;
                if (viewModel != null) {
                    modelPasswordModify = viewModel.getPasswordModify();
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                    // viewModel.passwordModify.cfmPassword
                    androidx.databinding.ObservableField<java.lang.String> modelPasswordModifyCfmPassword = null;
                    if (modelPasswordModify != null) {
                        modelPasswordModifyCfmPassword = modelPasswordModify.getCfmPassword();
                    }
                    updateRegistration(1, modelPasswordModifyCfmPassword);
                    if (modelPasswordModifyCfmPassword != null) {
                        modelPasswordModifyCfmPasswordGet = modelPasswordModifyCfmPassword.get();
                    }
                }
                if ((dirtyFlags & 0xc04L) != 0) {
                    // viewModel.passwordModify.newPassword
                    androidx.databinding.ObservableField<java.lang.String> modelPasswordModifyNewPassword = null;
                    if (modelPasswordModify != null) {
                        modelPasswordModifyNewPassword = modelPasswordModify.getNewPassword();
                    }
                    updateRegistration(2, modelPasswordModifyNewPassword);
                    if (modelPasswordModifyNewPassword != null) {
                        modelPasswordModifyNewPasswordGet = modelPasswordModifyNewPassword.get();
                    }
                }
                if ((dirtyFlags & 0xd00L) != 0) {
                    // viewModel.passwordModify.oldPassword
                    androidx.databinding.ObservableField<java.lang.String> modelPasswordModifyOldPassword = null;
                    if (modelPasswordModify != null) {
                        modelPasswordModifyOldPassword = modelPasswordModify.getOldPassword();
                    }
                    // Registered as slot 8, which maps to bit 0x100 and to onOldPasswordChanged.
                    updateRegistration(8, modelPasswordModifyOldPassword);
                    if (modelPasswordModifyOldPassword != null) {
                        modelPasswordModifyOldPasswordGet = modelPasswordModifyOldPassword.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                // viewModel.newHint
                androidx.databinding.ObservableField<java.lang.String> viewModelNewHint = null;
                if (viewModel != null) {
                    viewModelNewHint = viewModel.getNewPasswordError();
                }
                updateRegistration(3, viewModelNewHint);
                if (viewModelNewHint != null) {
                    viewModelNewHintGet = viewModelNewHint.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                // viewModel.submitEnabled
                androidx.databinding.ObservableBoolean viewModelSubmitEnabled = null;
                if (viewModel != null) {
                    // getCanSubmit feeds slot 4, and its value becomes the submit button's enabled
                    // state.
                    viewModelSubmitEnabled = viewModel.getCanSubmit();
                }
                updateRegistration(4, viewModelSubmitEnabled);
                if (viewModelSubmitEnabled != null) {
                    submitEnabledValue = viewModelSubmitEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                // viewModel.cfmHint
                androidx.databinding.ObservableField<java.lang.String> viewModelCfmHint = null;
                if (viewModel != null) {
                    viewModelCfmHint = viewModel.getCfmPasswordError();
                }
                updateRegistration(5, viewModelCfmHint);
                if (viewModelCfmHint != null) {
                    viewModelCfmHintGet = viewModelCfmHint.get();
                }
            }
            // navigationClick and onDownClick are plain values, not observables, so they are
            // re-read only when bit 0x400 or 0x800 is set.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                // read viewModel.navigationClick
                viewModelNavigationClick = viewModel.getNavigationClick();
                // read viewModel.onDownClick
                viewModelOnDownClick = viewModel.getOnDownClick();
            }
            // Slots 6, 7 and 9 take ObservableBoolean values from getOldPasswordFilled,
            // getCfmPasswordFilled and getNewPasswordFilled. Each boolean becomes setErrorEnabled
            // on the matching layout.
            if ((dirtyFlags & 0xc40L) != 0) {
                // viewModel.oldError
                androidx.databinding.ObservableBoolean viewModelOldError = null;
                if (viewModel != null) {
                    viewModelOldError = viewModel.getOldPasswordFilled();
                }
                updateRegistration(6, viewModelOldError);
                if (viewModelOldError != null) {
                    oldErrorValue = viewModelOldError.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                // viewModel.cfmError
                androidx.databinding.ObservableBoolean viewModelCfmError = null;
                if (viewModel != null) {
                    viewModelCfmError = viewModel.getCfmPasswordFilled();
                }
                updateRegistration(7, viewModelCfmError);
                if (viewModelCfmError != null) {
                    cfmErrorValue = viewModelCfmError.get();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                // viewModel.newError
                androidx.databinding.ObservableBoolean viewModelNewError = null;
                if (viewModel != null) {
                    viewModelNewError = viewModel.getNewPasswordFilled();
                }
                updateRegistration(9, viewModelNewError);
                if (viewModelNewError != null) {
                    newErrorValue = viewModelNewError.get();
                }
            }
        }
        // A null view model passes null to both calls; View.setOnClickListener(null) removes the
        // submit button's listener.
        if ((dirtyFlags & 0xc00L) != 0) {
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, viewModelNavigationClick);
            this.submitButton.setOnClickListener(viewModelOnDownClick);
        }
        // Within one pass, each layout gets its error text before its error-enabled flag,
        // following the fixed order of these blocks.
        if ((dirtyFlags & 0xc01L) != 0) {
            com.garvador.mesmart.binding.TextInputLayoutBinding.setError(this.oldPasswordLayout, viewModelOldHintGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.oldPasswordLayout.setErrorEnabled(oldErrorValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPasswordEdit, modelPasswordModifyOldPasswordGet);
        }
        // Gated on 0x800 alone, so the three watchers are installed only by the first pass or by
        // invalidateAll, not when just the view model changes. They read mViewModel on each
        // change, so they still follow a new model.
        if ((dirtyFlags & 0x800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cfmPasswordEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cfmPasswordListener);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            com.garvador.mesmart.binding.TextInputLayoutBinding.setError(this.newPasswordLayout, viewModelNewHintGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.newPasswordLayout.setErrorEnabled(newErrorValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordEdit, modelPasswordModifyNewPasswordGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            com.garvador.mesmart.binding.TextInputLayoutBinding.setError(this.cfmPasswordLayout, viewModelCfmHintGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.cfmPasswordLayout.setErrorEnabled(cfmErrorValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cfmPasswordEdit, modelPasswordModifyCfmPasswordGet);
        }
        // submitEnabledValue stays false when the view model or its getCanSubmit value is null,
        // which leaves the button disabled.
        if ((dirtyFlags & 0xc10L) != 0) {
            this.submitButton.setEnabled(submitEnabledValue);
        }
    }
}
