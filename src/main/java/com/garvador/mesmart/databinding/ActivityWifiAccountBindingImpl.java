/*
 * Binds a Wi-Fi credentials form to a WifiAccountVm in both directions. Values flow from the
 * model's observables into the username and password fields, the error state, the hint and the
 * submit button's enabled state. Two text watchers copy each edit back into the account's username
 * and password ObservableFields. Setters and observable callbacks only set bits in mDirtyFlags,
 * and executeBindings takes and clears them under the lock, then re-reads just the affected
 * values. Bit 0x80 means full invalidation and is the only trigger for installing the watchers, so
 * they are attached on the first pass and again after each invalidateAll.
 */
package com.garvador.mesmart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garvador.mesmart.binding.TextInputLayoutBinding;
import com.garvador.mesmart.binding.adapter.AppBarBindingAdapter;
import com.garvador.mesmart.model.bind.WifiAccount;
import com.garvador.mesmart.uc.widget.AppBarView;
import com.garvador.mesmart.ui.bind.WifiAccountVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The six observable slots, 0 to 5, own bits 0x1 to 0x20. Bit 0x40 marks a new view model and bit
 * 0x80 a full invalidation.
 */
public class ActivityWifiAccountBindingImpl extends ActivityWifiAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener usernameTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change once the watcher is installed. If the model, the account or
        // the field is null, the edit is dropped without notice, so typing before a view model is
        // set leaves the model unchanged.
        @Override
        public void onChange() {
            // Writes the edited text back into com.garvador.mesmart.model.bind.WifiAccount.WifiUsername
            String text = TextViewBindingAdapter.getTextString(usernameText);
            // mViewModel is read when the listener fires, so edits reach whichever model is
            // current, even one set after the watchers were installed.
            WifiAccountVm viewModel = mViewModel;
            if (viewModel != null) {
                WifiAccount viewModelWifiAccount = viewModel.getWifiAccount();
                if (viewModelWifiAccount != null) {
                    ObservableField<String> viewModelWifiAccountWifiUsername = viewModelWifiAccount.getWifiUsername();
                    if (viewModelWifiAccountWifiUsername != null) {
                        // Setting the field fires slot 5 and schedules a pass that writes the same
                        // text back. TextViewBindingAdapter.setText returns early when the content
                        // is unchanged, so the round trip stops there.
                        viewModelWifiAccountWifiUsername.set(text);
                    }
                }
            }
        }
    };
    private InverseBindingListener passwordInputTextAttrChanged = new InverseBindingListener() {
        // This follows the same path as the username listener, but targets the account's password
        // field through slot 2.
        @Override
        public void onChange() {
            // Writes the edited text back into com.garvador.mesmart.model.bind.WifiAccount.WifiPassword
            String text = TextViewBindingAdapter.getTextString(passwordInput);
            WifiAccountVm viewModel = mViewModel;
            if (viewModel != null) {
                WifiAccount viewModelWifiAccount = viewModel.getWifiAccount();
                if (viewModelWifiAccount != null) {
                    ObservableField<String> viewModelWifiAccountWifiPassword = viewModelWifiAccount.getWifiPassword();
                    if (viewModelWifiAccountWifiPassword != null) {
                        viewModelWifiAccountWifiPassword.set(text);
                    }
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * These views are taken from binding slots 0 to 6 of the mapped array and stay fixed after
     * construction.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final AppBarView appBar;

    @NonNull
    private final TextView usernameText;

    @NonNull
    private final TextInputLayout inputLayout;

    @NonNull
    private final TextInputEditText passwordInput;

    @NonNull
    private final MaterialButton submitButton;

    @NonNull
    private final AppCompatButton cancelButton;

    public ActivityWifiAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of bound views. The private constructor casts each slot, so a layout
        // whose slot holds another view type throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWifiAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots handled in onFieldChange.
        super(bindingComponent, root, 6
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (AppBarView) bindings[1];
        this.appBar.setTag(null);
        this.usernameText = (TextView) bindings[2];
        this.usernameText.setTag(null);
        this.inputLayout = (TextInputLayout) bindings[3];
        this.inputLayout.setTag(null);
        this.passwordInput = (TextInputEditText) bindings[4];
        this.passwordInput.setTag(null);
        this.submitButton = (MaterialButton) bindings[5];
        this.submitButton.setTag(null);
        this.cancelButton = (AppCompatButton) bindings[6];
        this.cancelButton.setTag(null);
        // setRootTag links the root view back to this binding so the binding can be looked up from
        // the view.
        setRootTag(root);
        // This must run after every view field is assigned, because the pass it schedules writes
        // to all of them.
        invalidateAll();
    }

    /**
     * Collapses pending bits to 0x80, which is in every mask of executeBindings. The next pass
     * therefore re-reads every value and reinstalls both text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Only id 8 is accepted. Any other id returns false, and a value of the wrong type for id 8
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((WifiAccountVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every read mask except the watcher mask 0x80. A new model therefore refreshes
     * every value and handler, while the existing watchers keep working because they read
     * mViewModel when they fire.
     */
    @Override
    public void setViewModel(@Nullable WifiAccountVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Slot numbers here must match the ones that executeBindings passes to updateRegistration.
     * Returning true makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorEnabledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onErrorTextChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onAccountPasswordChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onButtonEnabledChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onAccountUsernameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that the observables report on set, marks the bit.
     * The five helpers below repeat this with bits 0x2 to 0x20.
     */
    private boolean onErrorEnabledChanged(ObservableBoolean ErrorEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorTextChanged(ObservableField<String> ErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAccountPasswordChanged(ObservableField<String> AccountPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(ObservableField<String> Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonEnabledChanged(ObservableBoolean ButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onAccountUsernameChanged(ObservableField<String> AccountUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change arriving during this
        // pass sets new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when the model or an observable is null: null strings and false
        // flags. The submit button is therefore disabled whenever no valid-input flag is
        // available.
        WifiAccountVm viewModel = mViewModel;
        Function0<Unit> viewModelNavigationClick = null;
        View.OnClickListener viewModelOnNetworkChangeClick = null;
        View.OnClickListener viewModelOnNextClick = null;
        String viewModelWifiAccountWifiPasswordGet = null;
        String viewModelWifiAccountWifiUsernameGet = null;
        boolean viewModelHasPasswordGet = false;
        String viewModelDecryptedPassword = null;
        String viewModelPasswordHint = null;
        boolean viewModelInputValid = false;

        // 0xff covers every bit this binding uses, so this test skips the reads only when
        // dirtyFlags is 0.
        if ((dirtyFlags & 0xffL) != 0) {
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.NavigationClick
                        viewModelNavigationClick = viewModel.getNavigationClick();
                        // read viewModel.OnNetworkChangeClick
                        viewModelOnNetworkChangeClick = viewModel.getOnNetworkChangeClick();
                        // read viewModel.OnNextClick
                        viewModelOnNextClick = viewModel.getOnNextClick();
                    }
                }
                // The account object has no slot of its own. It is fetched only when one of its
                // fields, the model or everything changed, so a different WifiAccount inside the
                // same model is not seen until bit 0x40 or 0x80 is set.
                if ((dirtyFlags & 0xe4L) != 0) {
                    WifiAccount viewModelWifiAccount = null;
                    if (viewModel != null) {
                        // read com.garvador.mesmart.model.bind.WifiAccount
                        viewModelWifiAccount = viewModel.getWifiAccount();
                    }

                        // For example, the user edits the password, the inverse listener sets it,
                        // slot 2 fires and dirtyFlags becomes 0x4. The tests against 0xff, 0xe4
                        // and 0xc4 pass and 0xe0 fails, so only the password is re-read and
                        // re-applied.
                        if ((dirtyFlags & 0xc4L) != 0) {
                            ObservableField<String> viewModelWifiAccountWifiPassword = null;
                            if (viewModelWifiAccount != null) {
                                // read com.garvador.mesmart.model.bind.WifiAccount.WifiPassword
                                viewModelWifiAccountWifiPassword = viewModelWifiAccount.getWifiPassword();
                            }
                            // Registration also runs with null, which moves or drops slot 2's
                            // listener so an old account's field no longer triggers passes.
                            updateRegistration(2, viewModelWifiAccountWifiPassword);

                            if (viewModelWifiAccountWifiPassword != null) {
                                // read com.garvador.mesmart.model.bind.WifiAccount.WifiPassword.get()
                                viewModelWifiAccountWifiPasswordGet = viewModelWifiAccountWifiPassword.get();
                            }
                        }
                        if ((dirtyFlags & 0xe0L) != 0) {
                            ObservableField<String> viewModelWifiAccountWifiUsername = null;
                            if (viewModelWifiAccount != null) {
                                // read com.garvador.mesmart.model.bind.WifiAccount.WifiUsername
                                viewModelWifiAccountWifiUsername = viewModelWifiAccount.getWifiUsername();
                            }
                            updateRegistration(5, viewModelWifiAccountWifiUsername);

                            if (viewModelWifiAccountWifiUsername != null) {
                                // read com.garvador.mesmart.model.bind.WifiAccount.WifiUsername.get()
                                viewModelWifiAccountWifiUsernameGet = viewModelWifiAccountWifiUsername.get();
                            }
                        }
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    ObservableBoolean viewModelHasPassword = null;
                    if (viewModel != null) {
                        // read viewModel.hasPassword
                        viewModelHasPassword = viewModel.getHasPassword();
                    }
                    // Slot 0 holds the value from getHasPassword, which switches the input
                    // layout's error display below.
                    updateRegistration(0, viewModelHasPassword);

                    if (viewModelHasPassword != null) {
                        // read viewModel.hasPassword.get()
                        viewModelHasPasswordGet = viewModelHasPassword.get();
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    ObservableField<String> viewModelDecryptedPassword1 = null;
                    if (viewModel != null) {
                        // read viewModel.decryptedPassword
                        viewModelDecryptedPassword1 = viewModel.getDecryptedPassword();
                    }
                    // Slot 1 holds the value from getDecryptedPassword, which is handed to
                    // setErrorHint on the input layout.
                    updateRegistration(1, viewModelDecryptedPassword1);

                    if (viewModelDecryptedPassword1 != null) {
                        // read viewModel.decryptedPassword.get()
                        viewModelDecryptedPassword = viewModelDecryptedPassword1.get();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    ObservableField<String> viewModelPasswordHint1 = null;
                    if (viewModel != null) {
                        // read viewModel.passwordHint
                        viewModelPasswordHint1 = viewModel.getPasswordHint();
                    }
                    updateRegistration(3, viewModelPasswordHint1);

                    if (viewModelPasswordHint1 != null) {
                        // read viewModel.passwordHint.get()
                        viewModelPasswordHint = viewModelPasswordHint1.get();
                    }
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    ObservableBoolean viewModelInputValid1 = null;
                    if (viewModel != null) {
                        // read viewModel.inputValid
                        viewModelInputValid1 = viewModel.getInputValid();
                    }
                    // Slot 4 holds the value from getInputValid, which drives whether the submit
                    // button is enabled.
                    updateRegistration(4, viewModelInputValid1);

                    if (viewModelInputValid1 != null) {
                        // read viewModel.inputValid.get()
                        viewModelInputValid = viewModelInputValid1.get();
                    }
                }
        }
        // The submit button gets the next handler and the cancel button gets the network change
        // handler. A null model clears both listeners.
        if ((dirtyFlags & 0xc0L) != 0) {
            AppBarBindingAdapter.bindOnNavigationClick(this.appBar, viewModelNavigationClick);
            this.submitButton.setOnClickListener(viewModelOnNextClick);
            this.cancelButton.setOnClickListener(viewModelOnNetworkChangeClick);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.usernameText, viewModelWifiAccountWifiUsernameGet);
        }
        // The watchers are installed only on full invalidation. The adapter removes any watcher it
        // added earlier, so repeated invalidation does not stack them, and each watcher calls
        // onChange on its listener after every edit.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.usernameText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordInputTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextInputLayoutBinding.setErrorHint(this.inputLayout, viewModelDecryptedPassword);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.inputLayout.setErrorEnabled(viewModelHasPasswordGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.passwordInput.setHint(viewModelPasswordHint);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // On a full pass the password watcher was installed just above, so setting this text
            // fires passwordInputTextAttrChanged and writes the same string back into the
            // account's password field. The username text is set before its watcher exists, so it
            // does not echo back.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelWifiAccountWifiPasswordGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The button stays disabled until the inputValid observable reports true.
            this.submitButton.setEnabled(viewModelInputValid);
        }
    }
}
