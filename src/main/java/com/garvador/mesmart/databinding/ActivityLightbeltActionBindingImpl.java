/*
 * Keeps a LightbeltActionVm and a layout in step. The layout holds an app bar, a paging view,
 * three chips, three image views, a card and a frame, plus two LinearLayouts found by id.
 * Observable changes and setViewModel set bits in mDirtyFlags and request a rebind.
 * executeBindings takes the bits and rereads, re-registers and rewrites only what they mark.
 * Binding runs both ways for the pager: a listener copies the pager's current item back into
 * viewModel.colorMode. That listener is attached only in a full invalidation pass.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.palmwifi.mesmart_app.R;

public class ActivityLightbeltActionBindingImpl extends ActivityLightbeltActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two ids map to slots 11 and 12, so mapBindings fills those slots by id. They go to
        // super as switchLayout (11) and bottomLayout (12).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llSwitch, 11);
        sViewsWithIds.put(R.id.llBottom, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    private final com.google.android.material.chip.Chip chip1;
    @NonNull
    private final com.google.android.material.chip.Chip chip2;
    @NonNull
    private final com.google.android.material.chip.Chip chip3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView secondIconImage;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView thirdIconImage;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener viewPagerInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // viewPager current item is written back to viewModel.colorMode
            int viewPagerCurrentItem = com.garvador.mesmart.binding.ViewPageBindingKt.getCurrentItem(viewPager);
            // viewModel
            com.garvador.mesmart.ui.scene.lightblt.LightbeltActionVm viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.colorMode
            androidx.databinding.ObservableInt viewModelColorModeGet = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                    // read viewModel.colorMode
                    viewModelColorModeGet = viewModel.getColorMode();
                if ((viewModelColorModeGet) != (null)) {

                    viewModelColorModeGet.set(viewPagerCurrentItem);
                }
            }
        }
    };

    public ActivityLightbeltActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: 0 is the root, 1 the app bar, 2 the pager, 3 to 5 the chips, 6 to 10 the
        // images, card and frame, and 11 to 12 the two layouts mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLightbeltActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 local fields, one for each of the updateRegistration ids 0 to 8 used in
        // executeBindings.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garvador.mesmart.uc.widget.AppBarView) bindings[1]
            , (com.garvador.mesmart.uc.widget.NoScrollViewPager) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.iconImage.setTag(null);
        this.chip1 = (com.google.android.material.chip.Chip) bindings[3];
        this.chip1.setTag(null);
        this.chip2 = (com.google.android.material.chip.Chip) bindings[4];
        this.chip2.setTag(null);
        this.chip3 = (com.google.android.material.chip.Chip) bindings[5];
        this.chip3.setTag(null);
        this.secondIconImage = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.secondIconImage.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[7];
        this.cardView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[8];
        this.frameLayout.setTag(null);
        this.thirdIconImage = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.thirdIconImage.setTag(null);
        // Only tagged views get setTag(null). The two layouts found by id are not touched here.
        this.appBar.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 appears in every mask below. It also alone gates the pager's inverse
                // listener, so that listener is attached only after this call, not after a view
                // model swap.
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
        // 8 is the variable id for viewModel. Any other id is reported as not set.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.scene.lightblt.LightbeltActionVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.scene.lightblt.LightbeltActionVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 appears in every mask except the 0x400-only test. A new view model, or null,
            // therefore rereads and rewrites everything, but does not re-attach the pager
            // listener.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each updateRegistration id to its bit, 0 to 8 onto 0x1 to 0x100; for example, id 6
        // (flashingActive) maps to 0x40. lightingText, flashingText and breathingText are
        // ObservableInt, not String fields.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSwitchOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelColorMode((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelLightingEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelBreathingActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLightingText((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelFlashingActive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelFlashingText((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelBreathingText((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSwitchOpen(androidx.databinding.ObservableBoolean ViewModelSwitchOpen, int fieldId) {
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
    private boolean onChangeViewModelColorMode(androidx.databinding.ObservableInt ViewModelColorMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLightingEnabled(androidx.databinding.ObservableBoolean ViewModelLightingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBreathingActive(androidx.databinding.ObservableBoolean ViewModelBreathingActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLightingText(androidx.databinding.ObservableInt ViewModelLightingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlashingActive(androidx.databinding.ObservableBoolean ViewModelFlashingActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlashingText(androidx.databinding.ObservableInt ViewModelFlashingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBreathingText(androidx.databinding.ObservableInt ViewModelBreathingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change during the view writes sets new bits
        // for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnColorModelClick = null;
        androidx.databinding.ObservableInt viewModelFlashingText = null;
        boolean viewModelFlashingActiveGet = false;
        int viewModelBreathingTextGet = 0;
        int viewModelFlashingTextGet = 0;
        com.garvador.component.ui.base.BaseFragmentAdapter viewModelAdapter = null;
        boolean viewModelLightingEnabledGet = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnBackClick = null;
        androidx.databinding.ObservableInt viewModelLightingText = null;
        boolean viewModelBreathingActiveGet = false;
        com.garvador.mesmart.ui.scene.lightblt.LightbeltActionVm viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnBreathingClick = null;
        android.view.View.OnClickListener viewModelOnFlashingClick = null;
        int viewModelLightingTextGet = 0;
        androidx.databinding.ObservableBoolean viewModelFlashingActive = null;
        int viewModelColorModeGet = 0;
        androidx.databinding.ObservableInt viewModelBreathingText = null;
        java.lang.String viewModelDeviceNameGet = null;
        boolean viewModelSwitchOpenGet = false;
        androidx.databinding.ObservableBoolean viewModelLightingEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;
        android.view.View.OnClickListener viewModelOnSwitchClick = null;
        androidx.databinding.ObservableBoolean viewModelSwitchOpen = null;
        androidx.databinding.ObservableInt viewModelColorMode = null;
        android.view.View.OnClickListener viewModelOnLightingClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnSaveClick = null;
        androidx.databinding.ObservableBoolean viewModelBreathingActive = null;

        // 0x7ff covers all eleven bits.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // 0x601 is switchOpen (0x1) plus viewModel (0x200) plus invalidateAll (0x400). The
                // one value drives both frameLayout and thirdIconImage.
                if ((dirtyFlags & 0x601L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.switchOpen
                            viewModelSwitchOpen = viewModel.getSwitchOpen();
                        }
                        updateRegistration(0, viewModelSwitchOpen);


                        // read viewModel.switchOpen.get()
                        viewModelSwitchOpenGet = viewModelSwitchOpen != null ? viewModelSwitchOpen.get() : false;
                }
                // With no view model or no colorMode, the index falls back to 0, so the pager is
                // moved to item 0.
                if ((dirtyFlags & 0x602L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.colorMode
                            viewModelColorMode = viewModel.getColorMode();
                        }
                        updateRegistration(1, viewModelColorMode);


                        // read viewModel.colorMode.get()
                        viewModelColorModeGet = viewModelColorMode != null ? viewModelColorMode.get() : 0;
                }
                // 0x600 covers only viewModel and invalidateAll. The click handlers and the
                // adapter are plain members read once per view model. With a null view model they
                // stay null and clear the listeners and the pager adapter.
                if ((dirtyFlags & 0x600L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onColorModelClick
                            viewModelOnColorModelClick = viewModel.getOnColorModelClick();
                            // read viewModel.onLightingClick
                            viewModelOnLightingClick = viewModel.getOnLightingClick();
                            // read viewModel.onBackClick
                            viewModelOnBackClick = viewModel.getOnBackClick();
                            // read viewModel.onSaveClick
                            viewModelOnSaveClick = viewModel.getOnSaveClick();
                            // read viewModel.onFlashingClick
                            viewModelOnFlashingClick = viewModel.getOnFlashingClick();
                            // read viewModel.onSwitchClick
                            viewModelOnSwitchClick = viewModel.getOnSwitchClick();
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                            // read viewModel.onBreathingClick
                            viewModelOnBreathingClick = viewModel.getOnBreathingClick();
                        }
                }
                // Example: a lightingEnabled change sets 0x4. Only the 0x604 read matches it, and
                // only the chip1 setSelected write runs. No other field is read.
                if ((dirtyFlags & 0x604L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lightingEnabled
                            viewModelLightingEnabled = viewModel.getLightingEnabled();
                        }
                        updateRegistration(2, viewModelLightingEnabled);


                        // read viewModel.lightingEnabled.get()
                        viewModelLightingEnabledGet = viewModelLightingEnabled != null ? viewModelLightingEnabled.get() : false;
                }
                if ((dirtyFlags & 0x608L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.breathingActive
                            viewModelBreathingActive = viewModel.getBreathingActive();
                        }
                        updateRegistration(3, viewModelBreathingActive);


                        // read viewModel.breathingActive.get()
                        viewModelBreathingActiveGet = viewModelBreathingActive != null ? viewModelBreathingActive.get() : false;
                }
                if ((dirtyFlags & 0x610L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.deviceName
                            viewModelDeviceName = viewModel.getDeviceName();
                        }
                        updateRegistration(4, viewModelDeviceName);


                        // read viewModel.deviceName.get()
                        viewModelDeviceNameGet = viewModelDeviceName != null ? viewModelDeviceName.get() : null;
                }
                // The int read here later goes to chip1.setText(int), the string resource id
                // overload of TextView.setText.
                if ((dirtyFlags & 0x620L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lightingText
                            viewModelLightingText = viewModel.getLightingText();
                        }
                        updateRegistration(5, viewModelLightingText);


                        // read viewModel.lightingText.get()
                        viewModelLightingTextGet = viewModelLightingText != null ? viewModelLightingText.get() : 0;
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.flashingActive
                            viewModelFlashingActive = viewModel.getFlashingActive();
                        }
                        updateRegistration(6, viewModelFlashingActive);


                        // read viewModel.flashingActive.get()
                        viewModelFlashingActiveGet = viewModelFlashingActive != null ? viewModelFlashingActive.get() : false;
                }
                if ((dirtyFlags & 0x680L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.flashingText
                            viewModelFlashingText = viewModel.getFlashingText();
                        }
                        updateRegistration(7, viewModelFlashingText);


                        // read viewModel.flashingText.get()
                        viewModelFlashingTextGet = viewModelFlashingText != null ? viewModelFlashingText.get() : 0;
                }
                // 0x700 is breathingText (0x100) plus 0x600. The value feeds chip3.setText.
                if ((dirtyFlags & 0x700L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.breathingText
                            viewModelBreathingText = viewModel.getBreathingText();
                        }
                        updateRegistration(8, viewModelBreathingText);


                        // read viewModel.breathingText.get()
                        viewModelBreathingTextGet = viewModelBreathingText != null ? viewModelBreathingText.get() : 0;
                }
        }
        // The same colorMode listener is set on both iconImage and secondIconImage.
        if ((dirtyFlags & 0x600L) != 0) {
            this.iconImage.setOnClickListener(viewModelOnColorModelClick);
            this.chip1.setOnClickListener(viewModelOnLightingClick);
            this.chip2.setOnClickListener(viewModelOnFlashingClick);
            this.chip3.setOnClickListener(viewModelOnBreathingClick);
            this.secondIconImage.setOnClickListener(viewModelOnColorModelClick);
            this.cardView.setOnClickListener(viewModelOnSwitchClick);
            // The save handler goes to the app bar's menu click and the back handler to its
            // navigation click.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBar, viewModelOnSaveClick);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, viewModelOnBackClick);
            // This runs before the setCurrentItem write further down. On a full pass the adapter
            // is therefore in place when the index is applied.
            com.garvador.mesmart.binding.ViewPageBindingKt.setFragmentAdapter(this.viewPager, viewModelAdapter);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Each chip's selected state and its text depend on separate bits. A text change does
            // not re-apply the selection, and a selection change does not re-apply the text.
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.chip1, viewModelLightingEnabledGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.chip1.setText(viewModelLightingTextGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.chip2, viewModelFlashingActiveGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.chip2.setText(viewModelFlashingTextGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.chip3, viewModelBreathingActiveGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.chip3.setText(viewModelBreathingTextGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.frameLayout, viewModelSwitchOpenGet);
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.thirdIconImage, viewModelSwitchOpenGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindTitleText(this.appBar, viewModelDeviceNameGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // Pushes colorMode into the pager, completing the view-model-to-view direction of the
            // two-way binding.
            com.garvador.mesmart.binding.ViewPageBindingKt.setCurrentItem(this.viewPager, viewModelColorModeGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Attaches the inverse listener only when bit 0x400 is set, that is, after
            // invalidateAll.
            com.garvador.mesmart.binding.ViewPageBindingKt.bindCurrentItemAttrChanged(this.viewPager, viewPagerInverseListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.switchOpen
        flag 1 (0x2L): viewModel.colorMode
        flag 2 (0x4L): viewModel.lightingEnabled
        flag 3 (0x8L): viewModel.breathingActive
        flag 4 (0x10L): viewModel.deviceName
        flag 5 (0x20L): viewModel.lightingText
        flag 6 (0x40L): viewModel.flashingActive
        flag 7 (0x80L): viewModel.flashingText
        flag 8 (0x100L): viewModel.breathingText
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
