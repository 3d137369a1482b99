/*
 * Connects the registration screen's views to a RegisterVm and keeps them in step. The constructor
 * takes the seven views from the mapped layout and schedules a full pass. After that, changes
 * arrive as bits in mDirtyFlags, set either by setRegisterVm or by onFieldChange when one of the
 * VM's observables fires. executeBindings takes and clears those bits under the object's lock,
 * re-reads only the properties whose masks match, re-registers their observables and pushes the
 * values into the views. The username and password edit texts also flow the other way: their
 * InverseBindingListeners write typed text back into the VM's LoginModel.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garvador.mesmart.model.user.LoginModel;
import com.garvador.mesmart.ui.login.RegisterVm;

/**
 * Local field ids 0 to 8 name the nine observables this binding may listen to, and id n owns dirty
 * bit 1 << n; 0x200 marks a new VM and 0x400 a full rebind.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no id-only views, so
        // mapBindings fills the array with just the seven bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView mboundView1;
    /**
     * Username input layout; its error hint and error state come from usernameError and
     * usernameErrorVisible, while mboundView4 plays the same part for the password.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    /**
     * Username edit text: its text is two-way bound to loginModel.username, and it also takes the
     * VM's hint and input type.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView3;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    /**
     * Submit button; onRegister becomes its click listener and submitEnabled its enabled state.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    // two-way binding: writes the username field back into the login model
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView3);
            // The VM is read once so every null check and the write act on the same object; if the
            // VM, its LoginModel or the username field is null, the typed text is dropped without
            // error.
            RegisterVm registerVm = mRegisterVm;
            if (registerVm != null) {
                LoginModel loginModel = registerVm.getLoginModel();
                if (loginModel != null) {
                    ObservableField<String> loginModelUsername = loginModel.getUsername();
                    if (loginModelUsername != null) {
                        // Setting the field makes it fire local field 4, so bit 0x10 is marked and
                        // a rebind follows that writes this value back into mboundView3.
                        loginModelUsername.set(textString);
                    }
                }
            }
        }
    };
    // two-way binding: writes the password field back into the login model
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(mboundView5);
            // Same walk as the username listener, ending at loginModel.password (local field 2,
            // bit 0x4); a null link anywhere drops the text.
            RegisterVm registerVm = mRegisterVm;
            if (registerVm != null) {
                LoginModel loginModel = registerVm.getLoginModel();
                if (loginModel != null) {
                    ObservableField<String> loginModelPassword = loginModel.getPassword();
                    if (loginModelPassword != null) {
                        loginModelPassword.set(textString);
                    }
                }
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of bound views, bindings[0] to bindings[6], that mapBindings collects
        // from the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching the local field ids 0 to 8 that
        // executeBindings passes to updateRegistration.
        super(bindingComponent, root, 9
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then replaces the
        // all-ones starting value of mDirtyFlags with 0x400 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Local field 2, loginModel.password. Only fieldId 0, the whole-value change these observable
     * types report, marks the bit; returning true lets the base class request a rebind, while
     * false leaves the views alone.
     */
    private boolean onPasswordChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }            return true;
        }
        return false;
    }
    /**
     * Local field 4, loginModel.username; bit 0x10 refreshes only the username text and its
     * registration.
     */
    private boolean onUsernameChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }            return true;
        }
        return false;
    }
    /**
     * Local field 8, submitEnabled; bit 0x100 refreshes the button's enabled state.
     */
    private boolean onSubmitEnabledChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }            return true;
        }
        return false;
    }
    /**
     * Local field 1, registered with the observable from getPasswordError; bit 0x2 refreshes the
     * password layout's error hint.
     */
    private boolean onPasswordHintChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }            return true;
        }
        return false;
    }
    /**
     * Local field 5, passwordErrorVisible; bit 0x20 toggles the password layout's error display.
     */
    private boolean onPasswordErrorChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }            return true;
        }
        return false;
    }
    /**
     * Local field 6, registered with the observable from getUsernameError; bit 0x40 refreshes the
     * username layout's error hint.
     */
    private boolean onLoginHintChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }            return true;
        }
        return false;
    }
    /**
     * Local field 3, usernameErrorVisible; bit 0x8 toggles the username layout's error display.
     */
    private boolean onUsernameErrorChanged(androidx.databinding.ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }            return true;
        }
        return false;
    }
    /**
     * Local field 7, registered with the observable from getHint; bit 0x80 refreshes the username
     * edit text's hint.
     */
    private boolean onRegisterHintChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }            return true;
        }
        return false;
    }
    /**
     * Local field 0, inputType; bit 0x1 reapplies the username edit text's input type.
     */
    private boolean onInputTypeChanged(androidx.databinding.ObservableInt object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 is part of every mask executeBindings tests, so
                // on its own it forces every property to be re-read and the text watchers to be
                // attached.
                mDirtyFlags = 0x400L;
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
        // Only variable id 8 is known here, and it maps to registerVm; any other id returns false
        // and the value is ignored.
        if (8 == variableId) {
            setRegisterVm((com.garvador.mesmart.ui.login.RegisterVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegisterVm(@Nullable com.garvador.mesmart.ui.login.RegisterVm RegisterVm) {
        // The field is written before the bit is set, so the next pass reads the new VM; null is
        // accepted and leaves every read at its default.
        this.mRegisterVm = RegisterVm;
        synchronized(this) {
            // 0x200 appears in every read mask (0x601, 0x614, 0x700 and the rest), so a new VM
            // re-reads all properties and moves every registration to its objects, but the text
            // watchers, which test 0x400 alone, are not reattached.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id n sets bit 1 << n; for example, case 5 routes to the handler that sets 0x20. An id
        // outside 0 to 8 returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onInputTypeChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onPasswordHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onUsernameErrorChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onUsernameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onPasswordErrorChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onLoginHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onRegisterHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onSubmitEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that lands during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null VM or nested object, the views receive the defaults below: null text and
        // hints, input type 0, errors disabled and the button disabled.
        com.garvador.mesmart.ui.login.RegisterVm registerVm = mRegisterVm;
        androidx.databinding.ObservableField<java.lang.String> loginModelPassword = null;
        com.garvador.mesmart.model.user.LoginModel loginModel = null;
        androidx.databinding.ObservableInt registerVmInputType = null;
        int registerVmInputTypeGet = 0;
        androidx.databinding.ObservableBoolean registerVmSubmitEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> loginModelUsername = null;
        java.lang.String registerVmHintGet = null;
        androidx.databinding.ObservableBoolean registerVmPasswordErrorVisible = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> registerVmNavigationClick = null;
        android.view.View.OnClickListener registerVmOnRegister = null;
        androidx.databinding.ObservableBoolean registerVmUsernameErrorVisible = null;
        androidx.databinding.ObservableField<java.lang.String> registerVmPasswordError = null;
        java.lang.String registerVmPasswordErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> registerVmUsernameError = null;
        java.lang.String registerVmUsernameErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> registerVmHint = null;
        boolean registerVmUsernameErrorVisibleGet = false;
        boolean registerVmPasswordErrorVisibleGet = false;
        boolean registerVmSubmitEnabledGet = false;
        java.lang.String loginModelPasswordGet = null;
        java.lang.String loginModelUsernameGet = null;

        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x601 is inputType (0x1) plus VM (0x200) plus all (0x400); each block below tests
            // its own bit together with those two.
            if ((dirtyFlags & 0x601L) != 0) {

                if (registerVm != null) {
                    // read registerVm.inputType
                    registerVmInputType = registerVm.getInputType();
                }
                // Called even when the value is null, so slot 0 drops its listener on an old VM's
                // field, which could otherwise keep marking this binding dirty.
                updateRegistration(0, registerVmInputType);
                if (registerVmInputType != null) {
                    registerVmInputTypeGet = registerVmInputType.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                if (registerVm != null) {
                    // read registerVm.passwordError
                    registerVmPasswordError = registerVm.getPasswordError();
                }
                updateRegistration(1, registerVmPasswordError);
                if (registerVmPasswordError != null) {
                    registerVmPasswordErrorGet = registerVmPasswordError.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                if (registerVm != null) {
                    // read registerVm.usernameErrorVisible
                    registerVmUsernameErrorVisible = registerVm.getUsernameErrorVisible();
                }
                updateRegistration(3, registerVmUsernameErrorVisible);
                if (registerVmUsernameErrorVisible != null) {
                    registerVmUsernameErrorVisibleGet = registerVmUsernameErrorVisible.get();
                }
            }
            // navigationClick and onRegister have no registration, so only a new VM or a full pass
            // re-reads them; replacing them inside the same VM does not reach the views.
            if ((dirtyFlags & 0x600L) != 0) {

                if (registerVm != null) {
                    // read registerVm.navigationClick
                    registerVmNavigationClick = registerVm.getNavigationClick();
                    // read registerVm.onRegister
                    registerVmOnRegister = registerVm.getOnRegister();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                if (registerVm != null) {
                    // read registerVm.passwordErrorVisible
                    registerVmPasswordErrorVisible = registerVm.getPasswordErrorVisible();
                }
                updateRegistration(5, registerVmPasswordErrorVisible);
                if (registerVmPasswordErrorVisible != null) {
                    registerVmPasswordErrorVisibleGet = registerVmPasswordErrorVisible.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if (registerVm != null) {
                    // read registerVm.usernameError
                    registerVmUsernameError = registerVm.getUsernameError();
                }
                updateRegistration(6, registerVmUsernameError);
                if (registerVmUsernameError != null) {
                    registerVmUsernameErrorGet = registerVmUsernameError.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                if (registerVm != null) {
                    // read registerVm.hint
                    registerVmHint = registerVm.getHint();
                }
                updateRegistration(7, registerVmHint);
                if (registerVmHint != null) {
                    registerVmHintGet = registerVmHint.get();
                }
            }
            // 0x614 reads loginModel when its password bit (0x4) or username bit (0x10) is set, or
            // on a VM swap; the inner masks then narrow the work, so dirty bits of just 0x10
            // refresh the username and leave slot 2 as it was. loginModel itself has no slot, so
            // swapping it on the same VM goes unseen.
            if ((dirtyFlags & 0x614L) != 0) {

                if (registerVm != null) {
                    // read registerVm.loginModel
                    loginModel = registerVm.getLoginModel();
                }


                if ((dirtyFlags & 0x604L) != 0) {

                        if (loginModel != null) {
                            // read registerVm.loginModel.password
                            loginModelPassword = loginModel.getPassword();
                        }
                    updateRegistration(2, loginModelPassword);


                    if (loginModelPassword != null) {
                        loginModelPasswordGet = loginModelPassword.get();
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {

                        if (loginModel != null) {
                            // read registerVm.loginModel.username
                            loginModelUsername = loginModel.getUsername();
                        }
                    updateRegistration(4, loginModelUsername);


                    if (loginModelUsername != null) {
                        loginModelUsernameGet = loginModelUsername.get();
                    }
                }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                if (registerVm != null) {
                    // read registerVm.submitEnabled
                    registerVmSubmitEnabled = registerVm.getSubmitEnabled();
                }
                updateRegistration(8, registerVmSubmitEnabled);
                if (registerVmSubmitEnabled != null) {
                    registerVmSubmitEnabledGet = registerVmSubmitEnabled.get();
                }
            }
        }
        // Each view block uses the same mask as the read that feeds it, so a view is touched only
        // when its value was just re-read; both callbacks may be applied as null.
        if ((dirtyFlags & 0x600L) != 0) {

            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.mboundView1, registerVmNavigationClick);
            this.mboundView6.setOnClickListener(registerVmOnRegister);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.garvador.mesmart.binding.TextInputLayoutBinding.setErrorHint(this.mboundView2, registerVmUsernameErrorGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.mboundView2.setErrorEnabled(registerVmUsernameErrorVisibleGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.mboundView3.setHint(registerVmHintGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // setInputType is skipped when getBuildSdkInt reports a level below 3.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.mboundView3.setInputType(registerVmInputTypeGet);
            }
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, loginModelUsernameGet);
        }
        // Only a full invalidation attaches the watchers, so they are installed once per
        // invalidateAll; because they read mRegisterVm at change time, they still follow a swapped
        // VM.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.garvador.mesmart.binding.TextInputLayoutBinding.setErrorHint(this.mboundView4, registerVmPasswordErrorGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.mboundView4.setErrorEnabled(registerVmPasswordErrorVisibleGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, loginModelPasswordGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The false default leaves the button disabled when the VM or submitEnabled is null.
            this.mboundView6.setEnabled(registerVmSubmitEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerVm.inputType
        flag 1 (0x2L): registerVm.passwordError
        flag 2 (0x4L): registerVm.loginModel.password
        flag 3 (0x8L): registerVm.usernameErrorVisible
        flag 4 (0x10L): registerVm.loginModel.username
        flag 5 (0x20L): registerVm.passwordErrorVisible
        flag 6 (0x40L): registerVm.usernameError
        flag 7 (0x80L): registerVm.hint
        flag 8 (0x100L): registerVm.submitEnabled
        flag 9 (0x200L): registerVm
        flag 10 (0x400L): all
    flag mapping end*/
}
