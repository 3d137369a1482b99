/*
 * Keeps the login screen's views and a LoginVm in two-way sync. Setting the view model, or a
 * change in one of the eight observables it exposes, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then snapshots and clears those bits, reads only the values whose bits
 * are set, re-registers those observables and pushes their values into the views. In the other
 * direction, five InverseBindingListener instances copy edits from the two text inputs, the check
 * box and the two radio buttons back into the matching observables.
 */
package com.garvador.mesmart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.palmwifi.mesmart_app.R;

@SuppressWarnings("all")
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no binding expression. mapBindings finds them by id and
        // stores them at slots 9 and 10 of the bindings array, which the constructor hands to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_center, 9);
        sViewsWithIds.put(R.id.tvUAAndPPLink, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText usernameInput;
    @NonNull
    private final MaterialButton loginButton;
    @NonNull
    private final MaterialButton registerButton;
    @NonNull
    private final AppCompatButton forgotButton;
    /**
     * Shows viewModel.usCountry as it is, while rememberRadio below shows its negation. Every pass
     * that touches usCountry therefore sets the two radios to opposite states.
     */
    @NonNull
    private final RadioButton autoLoginRadio;
    @NonNull
    private final RadioButton rememberRadio;
    // Inverse Bindings
    private androidx.databinding.InverseBindingListener rememberCheckedListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the check box's checked state changes and copies isChecked into
        // viewModel.agreementChecked. If mViewModel or its agreementChecked is null, the edit is
        // dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of viewModel.agreementChecked
            boolean user = rememberCheckBox.isChecked();
            // viewModel
            com.garvador.mesmart.ui.login.LoginVm viewModel = mViewModel;
            // viewModel.agreementChecked
            androidx.databinding.ObservableBoolean viewModelAgreementChecked = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.agreementChecked != null
            boolean viewModelAgreementCheckedJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAgreementChecked = viewModel.getAgreementChecked();

                viewModelAgreementCheckedJavaLangObjectNull = (viewModelAgreementChecked) != (null);
                if (viewModelAgreementCheckedJavaLangObjectNull) {




                    // When the value differs, ObservableBoolean.set notifies slot 6, which marks
                    // 0x40 dirty. The next pass pushes the same value back through
                    // CompoundButtonBindingAdapter.setChecked, which leaves the view alone when
                    // the state already matches.
                    viewModelAgreementChecked.set(user);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener usernameListener = new androidx.databinding.InverseBindingListener() {
        // Reads the input's text as a String and stores it into viewModel.model.username, walking
        // viewModel, model and the field in turn. A null at any step silently discards the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.model.username
            java.lang.String user = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameInput);
            // viewModel
            com.garvador.mesmart.ui.login.LoginVm viewModel = mViewModel;
            // viewModel.model.username
            androidx.databinding.ObservableField<java.lang.String> viewModelModelUsername = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.model.username != null
            boolean viewModelModelUsernameJavaLangObjectNull = false;
            // viewModel.model
            com.garvador.mesmart.model.user.LoginModel viewModelModel = null;
            // viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelModel = viewModel.getModel();

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {



                    viewModelModelUsername = viewModelModel.getUsername();

                    viewModelModelUsernameJavaLangObjectNull = (viewModelModelUsername) != (null);
                    if (viewModelModelUsernameJavaLangObjectNull) {




                        viewModelModelUsername.set(user);
                    }
                }
            }
        }
    };
    /**
     * Fires when autoLoginRadio's checked state changes and writes that state straight into
     * viewModel.usCountry.
     */
    private androidx.databinding.InverseBindingListener autoLoginCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.usCountry
            boolean user = autoLoginRadio.isChecked();
            // viewModel
            com.garvador.mesmart.ui.login.LoginVm viewModel = mViewModel;
            // viewModel.usCountry
            androidx.databinding.ObservableBoolean viewModelUsCountry = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.usCountry != null
            boolean viewModelUsCountryJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUsCountry = viewModel.getUsCountry();

                viewModelUsCountryJavaLangObjectNull = (viewModelUsCountry) != (null);
                if (viewModelUsCountryJavaLangObjectNull) {




                    viewModelUsCountry.set(user);
                }
            }
        }
    };
    /**
     * Writes the negation of rememberRadio's state into the same usCountry field. For example,
     * checking rememberRadio gives user true and usCountry.set(false), which the next pass shows
     * as autoLoginRadio unchecked and rememberRadio checked.
     */
    private androidx.databinding.InverseBindingListener secondRadioListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.usCountry
            boolean user = rememberRadio.isChecked();
            // viewModel
            com.garvador.mesmart.ui.login.LoginVm viewModel = mViewModel;
            // viewModel.usCountry
            androidx.databinding.ObservableBoolean viewModelUsCountry = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.usCountry != null
            boolean viewModelUsCountryJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelUsCountry = viewModel.getUsCountry();

                viewModelUsCountryJavaLangObjectNull = (viewModelUsCountry) != (null);
                if (viewModelUsCountryJavaLangObjectNull) {




                    viewModelUsCountry.set(!user);
                }
            }
        }
    };
    /**
     * Follows the same null walk as usernameListener, but for passwordInput and
     * viewModel.model.password.
     */
    private androidx.databinding.InverseBindingListener passwordListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.model.password
            java.lang.String user = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // viewModel
            com.garvador.mesmart.ui.login.LoginVm viewModel = mViewModel;
            // viewModel.model.password
            androidx.databinding.ObservableField<java.lang.String> viewModelModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.model.password != null
            boolean viewModelModelPasswordJavaLangObjectNull = false;
            // viewModel.model
            com.garvador.mesmart.model.user.LoginModel viewModelModel = null;
            // viewModel.model != null
            boolean viewModelModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelModel = viewModel.getModel();

                viewModelModelJavaLangObjectNull = (viewModelModel) != (null);
                if (viewModelModelJavaLangObjectNull) {



                    viewModelModelPassword = viewModelModel.getPassword();

                    viewModelModelPasswordJavaLangObjectNull = (viewModelModelPassword) != (null);
                    if (viewModelModelPasswordJavaLangObjectNull) {




                        viewModelModelPassword.set(user);
                    }
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 11-slot array with the views, using sViewsWithIds for
     * the views found by id. The private constructor then casts each slot to its view type.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 8 is the number of observable slots this binding can register, matching
        // localFieldId 0 to 7 in onFieldChange and updateRegistration. Slots 6, 9, 10 and 2 are
        // handed to the superclass, which holds the rememberCheckBox and passwordInput used below.
        super(bindingComponent, root, 8
            , (AppCompatCheckBox) bindings[6]
            , (LinearLayout) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (TextInputEditText) bindings[2]
            );
        // Each bound view has its tag reset to null once it has been taken from the bindings
        // array.
        this.rememberCheckBox.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usernameInput = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.usernameInput.setTag(null);
        this.loginButton = (MaterialButton) bindings[3];
        this.loginButton.setTag(null);
        this.registerButton = (MaterialButton) bindings[4];
        this.registerButton.setTag(null);
        this.forgotButton = (AppCompatButton) bindings[5];
        this.forgotButton.setTag(null);
        this.autoLoginRadio = (android.widget.RadioButton) bindings[7];
        this.autoLoginRadio.setTag(null);
        this.rememberRadio = (android.widget.RadioButton) bindings[8];
        this.rememberRadio.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with only the 0x200 bit and schedules the first
        // pass, which installs the inverse listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 alone is enough because every mask tested in
                // executeBindings includes it, so any bits pending before this call are still
                // covered.
                mDirtyFlags = 0x200L;
        }
        // requestRebind schedules executeBindings rather than running it on the spot.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 8, the same id that setViewModel passes to
        // notifyPropertyChanged. A value of the wrong type fails the cast with ClassCastException,
        // and any other id returns false with nothing changed.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.login.LoginVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.login.LoginVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes bit 0x100. A new view model therefore
            // re-reads and re-registers all eight observables and re-applies all five click
            // listeners.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slots 0 to 7
        // map to maxLength, model.password, usCountry, model.username, countryCode, PasswordHint,
        // agreementChecked and loginEnabled, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onInputTypeChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onPasswordChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onAutoLoginChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onUsernameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onUsernameHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onPasswordHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onRememberChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onLoginEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onInputTypeChanged(androidx.databinding.ObservableInt ViewModelMaxLength, int fieldId) {
        // Only fieldId 0 marks the slot dirty. It sets bit 0x1 and returns true, so the base class
        // requests a rebind, while any other fieldId is ignored. The seven handlers below follow
        // the same pattern with bits 0x2 through 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAutoLoginChanged(androidx.databinding.ObservableBoolean ViewModelUsCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onUsernameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onUsernameHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordHintChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onRememberChanged(androidx.databinding.ObservableBoolean ViewModelAgreementChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoginEnabledChanged(androidx.databinding.ObservableBoolean ViewModelLoginEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so bits set by changes that
        // arrive during this pass survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMaxLength = 0;
        java.lang.String viewModelModelPasswordGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordHint = null;
        View.OnClickListener viewModelOnUs = null;
        View.OnClickListener viewModelOnRegister = null;
        View.OnClickListener viewModelOnPasswordForget = null;
        boolean viewModelLoginEnabledGetValue = false;
        java.lang.String viewModelModelUsernameGetValue = null;
        View.OnClickListener viewModelOnCn = null;
        androidx.databinding.ObservableBoolean viewModelUsCountry = null;
        boolean viewModelUsCountryGetValue = false;
        java.lang.String viewModelPasswordHintGetValue = null;
        java.lang.String viewModelCountryCodeGetValue = null;
        androidx.databinding.ObservableBoolean viewModelLoginEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModelPassword = null;
        androidx.databinding.ObservableBoolean viewModelAgreementChecked = null;
        View.OnClickListener viewModelOnLogin = null;
        // Reads mViewModel once into a local, so a single pass uses one view model throughout.
        com.garvador.mesmart.ui.login.LoginVm viewModel = mViewModel;
        boolean viewModelAgreementCheckedGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelModelUsername = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountryCode = null;
        androidx.databinding.ObservableInt viewModelMaxLength = null;
        java.lang.String viewModelModelUsernameJavaLangStringViewModelModelUsernameGet = null;
        java.lang.String viewModelModelPasswordJavaLangStringViewModelModelPassword = null;
        com.garvador.mesmart.model.user.LoginModel viewModelModel = null;
        boolean viewModelUsCountryInvViewModelUsCountryGet = false;

        // 0x3ff covers all ten bits, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Click listeners change only with the view model itself. With a null viewModel they
            // stay null, and the later setOnClickListener calls clear the buttons' listeners.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                // read the click listeners of viewModel
                viewModelOnCn = viewModel.getOnCn();
                viewModelOnPasswordForget = viewModel.getOnPasswordForget();
                viewModelOnRegister = viewModel.getOnRegister();
                viewModelOnUs = viewModel.getOnUs();
                viewModelOnLogin = viewModel.getOnLogin();
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.maxLength
                    viewModelMaxLength = viewModel.getMaxLength();
                }
                // Runs even when viewModelMaxLength is null, which drops any listener left on the
                // previous view model's observable in slot 0. Each later updateRegistration does
                // the same for its own slot.
                updateRegistration(0, viewModelMaxLength);


                if (viewModelMaxLength != null) {
                    // read viewModel.maxLength.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMaxLength = viewModelMaxLength.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // read viewModel.usCountry
                    viewModelUsCountry = viewModel.getUsCountry();
                }
                updateRegistration(2, viewModelUsCountry);


                // With a null usCountry the value stays false, so the negated value given to
                // rememberRadio is true.
                if (viewModelUsCountry != null) {
                    // read viewModel.usCountry.get()
                    viewModelUsCountryGetValue = viewModelUsCountry.get();
                }
                // read !viewModel.usCountry.get()
                viewModelUsCountryInvViewModelUsCountryGet = !viewModelUsCountryGetValue;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    // read viewModel.countryCode
                    viewModelCountryCode = viewModel.getCountryCode();
                }
                updateRegistration(4, viewModelCountryCode);


                if (viewModelCountryCode != null) {
                    // read viewModel.countryCode.get()
                    viewModelCountryCodeGetValue = viewModelCountryCode.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    // read viewModel.agreementChecked
                    viewModelAgreementChecked = viewModel.getAgreementChecked();
                }
                updateRegistration(6, viewModelAgreementChecked);


                if (viewModelAgreementChecked != null) {
                    // read viewModel.agreementChecked.get()
                    viewModelAgreementCheckedGetValue = viewModelAgreementChecked.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.PasswordHint
                    viewModelPasswordHint = viewModel.getPasswordHint();
                }
                updateRegistration(5, viewModelPasswordHint);


                if (viewModelPasswordHint != null) {
                    // read viewModel.PasswordHint.get()
                    viewModelPasswordHintGetValue = viewModelPasswordHint.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginEnabled
                    viewModelLoginEnabled = viewModel.getLoginEnabled();
                }
                updateRegistration(7, viewModelLoginEnabled);


                if (viewModelLoginEnabled != null) {
                    // read viewModel.loginEnabled.get()
                    viewModelLoginEnabledGetValue = viewModelLoginEnabled.get();
                }
            }
            // Runs when password (0x2), username (0x8) or the view model changed. Example: if only
            // username changed, dirtyFlags is 0x8. Then 0x8 & 0x30a is nonzero, so model is read;
            // 0x8 & 0x302 is 0, so password is left alone; and 0x8 & 0x308 passes, so only the
            // username text is reread.
            if ((dirtyFlags & 0x30aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.getModel();
                }


                if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModelModel != null) {
                        // read viewModel.model.password
                        viewModelModelPassword = viewModelModel.getPassword();
                    }
                    updateRegistration(1, viewModelModelPassword);


                    // If model or password is null, the String stays null and passwordInput
                    // receives null text below.
                    if (viewModelModelPassword != null) {
                        // read viewModel.model.password.get()
                        viewModelModelPasswordGetValue = viewModelModelPassword.get();


                        // read (viewModel.model.password.get()) ?: (java.lang.String) null
                        viewModelModelPasswordJavaLangStringViewModelModelPassword = viewModelModelPasswordGetValue;
                    }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModelModel != null) {
                        // read viewModel.model.username
                        viewModelModelUsername = viewModelModel.getUsername();
                    }
                    updateRegistration(3, viewModelModelUsername);


                    if (viewModelModelUsername != null) {
                        // read viewModel.model.username.get()
                        viewModelModelUsernameGetValue = viewModelModelUsername.get();


                        // read (viewModel.model.username.get()) ?: (java.lang.String) null
                        viewModelModelUsernameJavaLangStringViewModelModelUsernameGet = viewModelModelUsernameGetValue;
                    }
                }
            }
        }
        // The view updates follow. Each one repeats the mask of its read block, so a view is
        // touched only when its source bit or a view model or invalidate bit is set.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, viewModelAgreementCheckedGetValue);
        }
        // Listener setup depends on the 0x200 bit alone, so the five inverse listeners are
        // installed by invalidateAll and not on view model or field changes.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, rememberCheckedListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoLoginRadio, (android.widget.CompoundButton.OnCheckedChangeListener)null, autoLoginCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberRadio, (android.widget.CompoundButton.OnCheckedChangeListener)null, secondRadioListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The username hint comes from viewModel.countryCode; a null view model or field gives
            // a null hint.
            this.usernameInput.setHint(viewModelCountryCodeGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The input type is applied only when getBuildSdkInt() returns at least 3. It takes
            // the unboxed maxLength value, which is 0 when the view model or field is null.
            if (getBuildSdkInt() >= 3) {
                this.usernameInput.setInputType(androidxDatabindingViewDataBindingSafeUnboxViewModelMaxLength);
            }
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, viewModelModelUsernameJavaLangStringViewModelModelUsernameGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // With a null view model or loginEnabled field the value defaults to false, so the
            // button is disabled.
            this.loginButton.setEnabled(viewModelLoginEnabledGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.loginButton.setOnClickListener(viewModelOnLogin);
            this.registerButton.setOnClickListener(viewModelOnRegister);
            this.forgotButton.setOnClickListener(viewModelOnPasswordForget);
            this.autoLoginRadio.setOnClickListener(viewModelOnUs);
            this.rememberRadio.setOnClickListener(viewModelOnCn);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoLoginRadio, viewModelUsCountryGetValue);
            // With no usCountry, the defaults give autoLoginRadio unchecked and rememberRadio
            // checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberRadio, viewModelUsCountryInvViewModelUsCountryGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.passwordInput.setHint(viewModelPasswordHintGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelModelPasswordJavaLangStringViewModelModelPassword);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.maxLength
        flag 1 (0x2L): viewModel.model.password
        flag 2 (0x4L): viewModel.usCountry
        flag 3 (0x8L): viewModel.model.username
        flag 4 (0x10L): viewModel.countryCode
        flag 5 (0x20L): viewModel.PasswordHint
        flag 6 (0x40L): viewModel.agreementChecked
        flag 7 (0x80L): viewModel.loginEnabled
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): set by invalidateAll
    flag mapping end*/
}
