/*
 * Binds five views (a root layout, an app bar, a text input layout, an edit text and a button) to
 * a PasswordResetVm, with the password text flowing both ways. Changes to four observables or to
 * the view model set bits in mDirtyFlags. executeBindings takes and clears those bits, rereads the
 * matching values and updates the views. editTextandroidTextAttrChanged copies typed text into
 * vm.model.password. The layout of bits matches the forget screen, but with four slots, so the vm
 * bit is 0x10 and the full-pass bit is 0x20.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Slots 0 to 3 hold passwordFilled, errorMessage, model.password and clearVisible. Each uses the
 * same number in updateRegistration and in onFieldChange.
 */
public class ActivityPasswordResetBindingImpl extends ActivityPasswordResetBinding {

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
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads mVm on every change, so after setVm the new view model receives the text. A null
        // vm, model or password field drops the input.
        @Override
        public void onChange() {
            // Inverse of vm.model.password.get()
            //         is vm.model.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm.model.password
            androidx.databinding.ObservableField<java.lang.String> vmModelPassword = null;
            // vm
            com.garvador.mesmart.ui.login.PasswordResetVm vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.model != null
            boolean vmModelJavaLangObjectNull = false;
            // vm.model.password != null
            boolean vmModelPasswordJavaLangObjectNull = false;
            // vm.model
            com.garvador.mesmart.model.user.LoginModel vmModel = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmModel = vm.getModel();

                vmModelJavaLangObjectNull = (vmModel) != (null);
                if (vmModelJavaLangObjectNull) {




                    vmModelPassword = vmModel.getPassword();

                    vmModelPasswordJavaLangObjectNull = (vmModelPassword) != (null);
                    if (vmModelPasswordJavaLangObjectNull) {






                        // If the new text differs from the stored value, the field notifies slot
                        // 2. That marks bit 0x4 and queues a rebind of the edit text.
                        vmModelPassword.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    public ActivityPasswordResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views, which the private constructor reads back as indices 0 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask in executeBindings, so this one bit forces a full reread
                // and attaches the text watcher. For example, 0x20 & 0x38 is nonzero, so the
                // button's enabled state is set.
                mDirtyFlags = 0x20L;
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
        // Only variable id 8 sets the view model, and any other id returns false. A value of the
        // wrong type fails the cast with ClassCastException.
        if (8 == variableId) {
            setVm((com.garvador.mesmart.ui.login.PasswordResetVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garvador.mesmart.ui.login.PasswordResetVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in every mask from 0x30 to 0x38 but not in the lone 0x20. A new view
            // model therefore rereads all values without attaching the watcher again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPasswordFilled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmClearVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPasswordFilled(androidx.databinding.ObservableBoolean VmPasswordFilled, int fieldId) {
        // Only field id 0 marks the value dirty. The handlers below follow the same rule, each
        // with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErrorMessage(androidx.databinding.ObservableField<java.lang.String> VmErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmModelPassword(androidx.databinding.ObservableField<java.lang.String> VmModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmClearVisible(androidx.databinding.ObservableBoolean VmClearVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means that changes made during this pass
        // queue the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.passwordFilled
        androidx.databinding.ObservableBoolean vmPasswordFilled1 = null;
        // vm.model.password.get()
        java.lang.String vmModelPasswordGet = null;
        // vm
        com.garvador.mesmart.ui.login.PasswordResetVm vm = mVm;
        // vm.clearVisible
        androidx.databinding.ObservableBoolean vmClearVisible = null;
        // vm.onNext
        android.view.View.OnClickListener vmOnNext = null;
        // vm.clearVisible.get()
        boolean vmClearVisibleGet = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.passwordFilled.get()
        boolean vmPasswordFilledGet = false;
        // vm.navigationClick
        kotlin.jvm.functions.Function0<kotlin.Unit> vmNavigationClick = null;
        // vm.errorMessage
        androidx.databinding.ObservableField<java.lang.String> vmErrorMessage1 = null;
        // vm.errorMessage.get()
        java.lang.String vmErrorMessageGet = null;
        // vm.model.password
        androidx.databinding.ObservableField<java.lang.String> vmModelPassword = null;
        // vm.model
        com.garvador.mesmart.model.user.LoginModel vmModel1 = null;

        // 0x3f covers all six bits. A passwordFilled change alone leaves 0x1, which matches only
        // 0x31, so only setErrorEnabled runs.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x30L) != 0) {
                        // read vm != null
                        vmJavaLangObjectNull = (vm) != (null);
                        if (vmJavaLangObjectNull) {






                            // read vm.navigationClick
                            vmNavigationClick = vm.getNavigationClick();
                            // read vm.onNext
                            vmOnNext = vm.getOnNext();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {

                        if (vm != null) {
                            // read vm.passwordFilled
                            vmPasswordFilled1 = vm.getPasswordFilled();
                        }
                        updateRegistration(0, vmPasswordFilled1);

                        if (vmPasswordFilled1 != null) {
                            // read vm.passwordFilled.get()
                            vmPasswordFilledGet = vmPasswordFilled1.get();
                        }
                }
                // The password field is reached through vm.model and registered in slot 2 even
                // when it is null. A field from an earlier view model therefore stops triggering
                // rebinds.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (vm != null) {
                            // read vm.model
                            vmModel1 = vm.getModel();
                        }

                        if (vmModel1 != null) {
                            // read vm.model.password
                            vmModelPassword = vmModel1.getPassword();
                        }
                        updateRegistration(2, vmModelPassword);

                        if (vmModelPassword != null) {
                            // read vm.model.password.get()
                            vmModelPasswordGet = vmModelPassword.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (vm != null) {
                            // read vm.errorMessage
                            vmErrorMessage1 = vm.getPasswordMessage();
                        }
                        updateRegistration(1, vmErrorMessage1);

                        if (vmErrorMessage1 != null) {
                            // read vm.errorMessage.get()
                            vmErrorMessageGet = vmErrorMessage1.get();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        if (vm != null) {
                            // read vm.clearVisible
                            vmClearVisible = vm.getClearVisible();
                        }
                        // clearVisible is the value later used to enable the button.
                        updateRegistration(3, vmClearVisible);

                        if (vmClearVisible != null) {
                            // read vm.clearVisible.get()
                            vmClearVisibleGet = vmClearVisible.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.mboundView1, vmNavigationClick);
            this.mboundView4.setOnClickListener(vmOnNext);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The hint text and whether the error is shown come from separate observables, so
            // either can change while the other stays as it is.
            com.garvador.mesmart.binding.TextInputLayoutBinding.setErrorHint(this.mboundView2, vmErrorMessageGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView2.setErrorEnabled(vmPasswordFilledGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmModelPasswordGet);
        }
        // The watcher is attached only on a full pass. The listener looks up mVm itself, so
        // swapping the view model needs no new watcher.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // With no view model or a null clearVisible the button is disabled, because the
            // boolean keeps its default of false.
            this.mboundView4.setEnabled(vmClearVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.passwordFilled
        flag 1 (0x2L): vm.errorMessage
        flag 2 (0x4L): vm.model.password
        flag 3 (0x8L): vm.clearVisible
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
