/*
 * Binds a GatewayVm to a gateway screen with an app bar, name and value texts and a switch. It
 * uses the same dirty-bit scheme as the other bindings, with four observable slots. The switch is
 * bound both ways: setChecked pushes viewModel.checked into it, and switchListener writes the
 * user's toggle back. Three views have no expressions; they are found by id and handed to the base
 * class.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.palmwifi.mesmart_app.R;

public class ActivityGatewayBindingImpl extends ActivityGatewayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry no binding tag, so mapBindings finds them by id and stores them at
        // indexes 6, 5 and 7 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgAp, 6);
        sViewsWithIds.put(R.id.tvSubTitle, 5);
        sViewsWithIds.put(R.id.viewBottom, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView titleLayout;
    @NonNull
    private final android.widget.TextView tvName;
    @NonNull
    private final android.widget.TextView tvValue;

    private long mDirtyFlags = -1L;


    public ActivityGatewayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight entries: tagged views at 0 to 4 and the three id-only views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGatewayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 6, 2, 5 and 7 map to imageView, switchView, textView and viewBottom in the base
        // class, in that order; switchView at index 2 is a bound view.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLayout = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.titleLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvValue = (android.widget.TextView) bindings[4];
        this.tvValue.setTag(null);
        // switchView is assigned by the super call, so only its tag is cleared here.
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone enters every block in executeBindings, including the one-time
                // listener setup.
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
        // Only variable id 8 is accepted, the id notified in setViewModel.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.device.gateway.GatewayVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.device.gateway.GatewayVm ViewModel) {
        // The field is written before bit 0x10 is set, so the scheduled pass and switchListener
        // use the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are 0 name, 1 checked (an ObservableBoolean), 2 description and 3 deviceName2,
        // matching the updateRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onNameFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCheckedFieldChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onDescriptionFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onVersionFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit; other ids return false and request no rebind.
     */
    private boolean onNameFieldChanged(androidx.databinding.ObservableField<java.lang.String> viewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedFieldChanged(androidx.databinding.ObservableBoolean viewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionFieldChanged(androidx.databinding.ObservableField<java.lang.String> viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Whatever the handler's name, slot 3 holds viewModel.getDeviceName2(), and bit 0x8 sets the
     * app bar title.
     */
    private boolean onVersionFieldChanged(androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock so mid-pass changes trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvador.mesmart.ui.device.gateway.GatewayVm viewModel = mViewModel;
        java.lang.String viewModelDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription1 = null;
        boolean viewModelChecked = false;
        java.lang.String viewModelName = null;
        androidx.databinding.ObservableBoolean viewModelChecked1 = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelNavigationClick = null;
        android.view.View.OnClickListener viewModelOnCheckedChanged = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName2 = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelMenuClick = null;
        java.lang.String viewModelVersion = null;

        // 0x30 covers a new view model or invalidateAll; the three callbacks are reread only then.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.navigationClick
                    viewModelNavigationClick = viewModel.getNavigationClick();
                    // read viewModel.menuClick
                    viewModelMenuClick = viewModel.getMenuClick();
                    // read viewModel.onSwitchClick
                    viewModelOnCheckedChanged = viewModel.getOnSwitchClick();
                }
        }
        // 0x34 adds the description bit; the text goes to tvValue.
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription1 = viewModel.getDescription();
                }
            updateRegistration(2, viewModelDescription1);


            if (viewModelDescription1 != null) {
                // read viewModel.description.get()
                viewModelDescription = viewModelDescription1.get();
            }
        }
        // 0x38 adds the deviceName2 bit; its text is held in viewModelVersion and becomes the app
        // bar title.
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deviceName2
                    viewModelDeviceName2 = viewModel.getDeviceName2();
                }
            updateRegistration(3, viewModelDeviceName2);


            if (viewModelDeviceName2 != null) {
                // read viewModel.deviceName2.get()
                viewModelVersion = viewModelDeviceName2.get();
            }
        }
        // 0x32 adds the checked bit. For example, a mask of 0x2 reads checked and updates the
        // switch, while 0x2 & 0x30 is zero, so the listeners are left alone.
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked1 = viewModel.getChecked();
                }
            updateRegistration(1, viewModelChecked1);


            if (viewModelChecked1 != null) {
                // read viewModel.checked.get()
                viewModelChecked = viewModelChecked1.get();
            }
        }
        // 0x31 adds the name bit; the text goes to tvName.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName1 = viewModel.getName();
                }
            updateRegistration(0, viewModelName1);


            if (viewModelName1 != null) {
                // read viewModel.name.get()
                viewModelName = viewModelName1.get();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // On the app bar, the menu action calls menuClick and the navigation action calls
            // navigationClick. A click on the switch also calls onSwitchClick, separately from the
            // checked-state listener.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.titleLayout, viewModelMenuClick);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.titleLayout, viewModelNavigationClick);
            this.switchView.setOnClickListener(viewModelOnCheckedChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindTitleText(this.titleLayout, viewModelVersion);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, viewModelDescription);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The library adapter changes the switch only when its state differs, so a value that
            // switchListener just wrote back does not toggle it again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelChecked);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on the invalidateAll bit, with no OnCheckedChangeListener of its own,
            // so a check change only fires switchListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, (android.widget.CompoundButton.OnCheckedChangeListener)null, switchListener);
        }
    }
    // callback impls
    private androidx.databinding.InverseBindingListener switchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.checked.get()
            //         is viewModel.checked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = switchView.isChecked();
            // localif viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // localviewModel
            com.garvador.mesmart.ui.device.gateway.GatewayVm viewModel = mViewModel;



            // With no view model, or a null checked field, the toggle is not stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                androidx.databinding.ObservableBoolean viewModelChecked1 = null;
                // read viewModel.checked
                viewModelChecked1 = viewModel.getChecked();

                boolean viewModelCheckedJavaLangObjectNull = false;
                viewModelCheckedJavaLangObjectNull = (viewModelChecked1) != (null);
                if (viewModelCheckedJavaLangObjectNull) {


                    viewModelChecked1.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.name
        flag 1 (0x2L): viewModel.checked
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.deviceName2
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
