/*
 * Declares the login screen's binding base. It holds four views the layout exposes publicly and a
 * bindable LoginVm, and leaves setViewModel to a generated subclass.
 */
package com.garvador.mesmart.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garvador.mesmart.ui.login.LoginVm;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox;
    @NonNull
    public final android.widget.LinearLayout loginForm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView registerText;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordInput;

    /**
     * Written by the subclass's setViewModel; getViewModel only returns it, so it stays null until
     * a view model is set.
     */
    @Bindable
    protected LoginVm mViewModel;

    /**
     * The subclass passes in the four views it found when mapping the layout; each is stored once
     * in a final field.
     */
    protected ActivityLoginBinding(Object bindingComponent, android.view.View root,  int localFieldCount,
        androidx.appcompat.widget.AppCompatCheckBox rememberCheckBox,
        android.widget.LinearLayout loginForm,
        androidx.appcompat.widget.AppCompatTextView registerText,
        com.google.android.material.textfield.TextInputEditText passwordInput
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rememberCheckBox = rememberCheckBox;
        this.loginForm = loginForm;
        this.registerText = registerText;
        this.passwordInput = passwordInput;
    }

    public abstract void setViewModel( @Nullable LoginVm viewModel);
    public LoginVm getViewModel() { return mViewModel; }

}
