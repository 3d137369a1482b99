/*
 * Binds the light-belt screen's views to a LightbeltVm. Nine observable fields on the view model
 * drive chip selection and text, the app bar title, the selected state of the header and content,
 * and the pager's current page. Click callbacks and the fragment adapter are read again only when
 * the view model is set or all bindings are invalidated. Field listeners and setViewModel record
 * what changed as bits in mDirtyFlags, and executeBindings later takes and clears those bits and
 * refreshes only the views they cover. Page changes on the pager flow back into the view model's
 * color mode through an inverse listener.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.palmwifi.mesmart_app.R;

public class ActivityLightbeltBindingImpl extends ActivityLightbeltBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry ids but no binding expressions, so they are found by id rather than by
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 and 13 sit after the twelve tagged views (0 to 11) in the fourteen-entry
        // bindings array that mapBindings fills.
        sViewsWithIds.put(R.id.llSwitch, 12);
        sViewsWithIds.put(R.id.llBottom, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 10; its selected state follows the view model's open flag together with frameContent.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivHeaderIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivMenu;
    /**
     * Slot 2; its click listener comes from getOnTaskClick, not from a back or navigation getter.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivBack;
    @NonNull
    private final com.google.android.material.chip.Chip chipFirst;
    @NonNull
    private final com.google.android.material.chip.Chip chipSecond;
    @NonNull
    private final com.google.android.material.chip.Chip chipThird;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivAction;
    /**
     * Slot 8; taps on the card go to the listener returned by getOnSwitchClick.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView card;
    @NonNull
    private final android.widget.FrameLayout frameContent;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener vpColorModeandroidCurrentItemAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Attached to the pager only on a full rebind, so it is bound once per invalidateAll.
        @Override
        public void onChange() {
            // writes the pager's current item back into viewModel.getColorMode()
            int pageIndexGet = com.garvador.mesmart.binding.ViewPageBindingKt.getCurrentItem(viewPager);
            // Reads the field at the moment of the page change, so the write targets whichever
            // view model is current then, not the one present at binding time.
            com.garvador.mesmart.ui.device.lightbelt.LightbeltVm viewModel = ActivityLightbeltBindingImpl.this.viewModel;
            // With no view model, or with a null color mode field, the page change is dropped and
            // nothing is written.
            if (viewModel != null) {
                androidx.databinding.ObservableInt pageIndex = viewModel.getColorMode();
                if (pageIndex != null) {
                    // Setting the ObservableInt notifies slot 1, which marks bit 0x2 and schedules
                    // setCurrentItem with the same index on the next pass.
                    pageIndex.set(pageIndexGet);
                }
            }
        }
    };

    // state field attributes
    // one bit per observed field; 0x200 marks the view model, 0x400 a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and returns fourteen views: tagged views by their tag
     * index and the two id-only views at 12 and 13.
     */
    public ActivityLightbeltBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLightbeltBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the count of observable slots, matching cases 0 to 8 in onFieldChange; the four
        // casts hand llBottom, llSwitch, appBar and viewPager to the base class fields.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.garvador.mesmart.uc.widget.AppBarView) bindings[1]
            , (com.garvador.mesmart.uc.widget.NoScrollViewPager) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view, so the view's tag is
        // free again.
        this.rootLayout.setTag(null);
        this.ivHeaderIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[10];
        this.ivHeaderIcon.setTag(null);
        this.ivMenu = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        this.ivMenu.setTag(null);
        this.ivBack = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivBack.setTag(null);
        this.chipFirst = (com.google.android.material.chip.Chip) bindings[4];
        this.chipFirst.setTag(null);
        this.chipSecond = (com.google.android.material.chip.Chip) bindings[5];
        this.chipSecond.setTag(null);
        this.chipThird = (com.google.android.material.chip.Chip) bindings[6];
        this.chipThird.setTag(null);
        this.ivAction = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.ivAction.setTag(null);
        this.card = (com.google.android.material.card.MaterialCardView) bindings[8];
        this.card.setTag(null);
        this.frameContent = (android.widget.FrameLayout) bindings[9];
        this.frameContent.setTag(null);
        this.appBar.setTag(null);
        this.viewPager.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x400 alone falls inside every mask
                // checked in executeBindings.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the -1 that the flags hold before the constructor
            // calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the only variable id this layout accepts; any other id leaves state untouched and
        // returns false so the caller knows it was not applied.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.device.lightbelt.LightbeltVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.device.lightbelt.LightbeltVm viewModel) {
        // The field is stored before the bit is set, so the pass that follows reads the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x200 falls inside every mask in executeBindings, so every observable is read and
            // re-registered and every listener is replaced.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its bindable view model property, id 8, has
        // changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateRegistration in executeBindings for the
        // matching view-model field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPageIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelFirstChipChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelThirdChipChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFirstChipText((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelSecondChipChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelSecondChipText((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelThirdChipText((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Slots outside 0 to 8 are ignored and do not trigger a rebind.
        return false;
    }
    private boolean onChangeViewModelOpen(androidx.databinding.ObservableBoolean ViewModelOpen, int fieldId) {
        // Field id 0 is what BaseObservable.notifyChange reports for the whole value; any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 covers the open flag, which drives the selected state of
                    // ivHeaderIcon and frameContent.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind; false skips it.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageIndex(androidx.databinding.ObservableInt ViewModelPageIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 covers the color mode index, which sets the pager's current item.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstChipChecked(androidx.databinding.ObservableBoolean ViewModelFirstChipChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 covers getLightingChecked, which sets chipFirst's selected state.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdChipChecked(androidx.databinding.ObservableBoolean ViewModelThirdChipChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 covers getBreathingChecked, which sets chipThird's selected state.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 covers getDeviceName2, which becomes the app bar title.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstChipText(androidx.databinding.ObservableInt ViewModelFirstChipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 covers getLightingTitle, used as chipFirst's text resource.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondChipChecked(androidx.databinding.ObservableBoolean ViewModelSecondChipChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x40 covers getFlashingChecked, which sets chipSecond's selected state.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondChipText(androidx.databinding.ObservableInt ViewModelSecondChipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 covers getFlashingTitle, used as chipSecond's text resource.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdChipText(androidx.databinding.ObservableInt ViewModelThirdChipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x100 covers getBreathingTitle, used as chipThird's text resource.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
    // The flags are taken and zeroed under the lock, so a change arriving during this pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // A local copy keeps the whole pass on one model even if setViewModel runs meanwhile.
        com.garvador.mesmart.ui.device.lightbelt.LightbeltVm viewModel = this.viewModel;
        // These defaults are what the views receive when the view model or a field is null: false,
        // 0 or a null listener.
        java.lang.String viewModelTitle = null;
        boolean viewModelOpenGet = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnSwapClickJavaLangObjectNullViewModelOnSwapClick = null;
        androidx.databinding.ObservableInt viewModelSecondChipText = null;
        androidx.databinding.ObservableBoolean viewModelOpen = null;
        android.view.View.OnClickListener viewModelOnSwitchClick = null;
        android.view.View.OnClickListener viewModelOnLightingClick = null;
        boolean viewModelFirstChipCheckedGet = false;
        android.view.View.OnClickListener viewModelOnSwapClick = null;
        android.view.View.OnClickListener viewModelOnFlashingClick = null;
        boolean viewModelSecondChipCheckedGet = false;
        com.garvador.component.ui.base.BaseFragmentAdapter viewModelAdapter = null;
        boolean viewModelThirdChipCheckedGet = false;
        int vpColorModeandroidCurrentItem = 0;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelNavigationClick = null;
        int viewModelFirstChipTextGet = 0;
        int viewModelSecondChipTextGet1 = 0;
        android.view.View.OnClickListener viewModelOnOpenClick = null;
        android.view.View.OnClickListener viewModelOnBreathingClick = null;
        androidx.databinding.ObservableInt viewModelPageIndex = null;
        int viewModelThirdChipText = 0;
        androidx.databinding.ObservableBoolean viewModelSecondChipChecked1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
        androidx.databinding.ObservableBoolean viewModelFirstChipChecked1 = null;
        androidx.databinding.ObservableInt viewModelFirstChipText1 = null;
        androidx.databinding.ObservableInt viewModelThirdChipText1 = null;
        androidx.databinding.ObservableBoolean viewModelThirdChipChecked1 = null;

        // 0x7ff covers all eleven known bits; with none set, no view-model getter is called.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x600 is the view-model bit or the full-rebind bit; callbacks and the adapter are
            // not observable, so only these two events refresh them.
            if ((dirtyFlags & 0x600L) != 0) {


                    if (viewModel != null) {
                        // getMenuClick feeds the app bar's menu callback, while getOnSwapClick
                        // below serves both ivMenu and ivAction.
                        viewModelOnSwapClickJavaLangObjectNullViewModelOnSwapClick = viewModel.getMenuClick();
                        viewModelOnSwitchClick = viewModel.getOnTaskClick();
                        viewModelOnLightingClick = viewModel.getOnLightingClick();
                        viewModelNavigationClick = viewModel.getNavigationClick();
                        viewModelOnFlashingClick = viewModel.getOnFlashingClick();
                        viewModelOnOpenClick = viewModel.getOnSwitchClick();
                        viewModelOnSwapClick = viewModel.getOnSwapClick();
                        viewModelAdapter = viewModel.getAdapter();
                        viewModelOnBreathingClick = viewModel.getOnBreathingClick();
                    }
            }
            // Each observable block runs on its own bit, the view-model bit or the full bit; for
            // example, after setViewModel the flags are 0x200 and 0x200 & 0x601 is nonzero.
            if ((dirtyFlags & 0x601L) != 0) {


                    if (viewModel != null) {
                        viewModelOpen = viewModel.getOpen();
                    }
                    // Runs even when viewModelOpen is null, so a replaced model's field is
                    // unhooked and can no longer mark this binding dirty.
                    updateRegistration(0, viewModelOpen);


                    if (viewModelOpen != null) {
                        viewModelOpenGet = viewModelOpen.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {


                    if (viewModel != null) {
                        // The color mode field sits in slot 1, which is the same field that the
                        // inverse listener writes.
                        viewModelPageIndex = viewModel.getColorMode();
                    }
                    updateRegistration(1, viewModelPageIndex);


                    if (viewModelPageIndex != null) {
                        vpColorModeandroidCurrentItem = viewModelPageIndex.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {


                    if (viewModel != null) {
                        viewModelFirstChipChecked1 = viewModel.getLightingChecked();
                    }
                    updateRegistration(2, viewModelFirstChipChecked1);


                    if (viewModelFirstChipChecked1 != null) {
                        viewModelFirstChipCheckedGet = viewModelFirstChipChecked1.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {


                    if (viewModel != null) {
                        viewModelThirdChipChecked1 = viewModel.getBreathingChecked();
                    }
                    updateRegistration(3, viewModelThirdChipChecked1);


                    if (viewModelThirdChipChecked1 != null) {
                        viewModelThirdChipCheckedGet = viewModelThirdChipChecked1.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {


                    if (viewModel != null) {
                        viewModelTitle1 = viewModel.getDeviceName2();
                    }
                    // The title is a String field; a null model leaves the title passed to the app
                    // bar as null.
                    updateRegistration(4, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        viewModelTitle = viewModelTitle1.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {


                    if (viewModel != null) {
                        viewModelFirstChipText1 = viewModel.getLightingTitle();
                    }
                    updateRegistration(5, viewModelFirstChipText1);


                    if (viewModelFirstChipText1 != null) {
                        viewModelFirstChipTextGet = viewModelFirstChipText1.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {


                    if (viewModel != null) {
                        viewModelSecondChipChecked1 = viewModel.getFlashingChecked();
                    }
                    updateRegistration(6, viewModelSecondChipChecked1);


                    if (viewModelSecondChipChecked1 != null) {
                        viewModelSecondChipCheckedGet = viewModelSecondChipChecked1.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {


                    if (viewModel != null) {
                        viewModelSecondChipText = viewModel.getFlashingTitle();
                    }
                    updateRegistration(7, viewModelSecondChipText);


                    if (viewModelSecondChipText != null) {
                        viewModelSecondChipTextGet1 = viewModelSecondChipText.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {


                    if (viewModel != null) {
                        viewModelThirdChipText1 = viewModel.getBreathingTitle();
                    }
                    updateRegistration(8, viewModelThirdChipText1);


                    if (viewModelThirdChipText1 != null) {
                        viewModelThirdChipText = viewModelThirdChipText1.get();
                    }
            }
        }
        // Both views share the open flag, so they are always updated together in one step.
        if ((dirtyFlags & 0x601L) != 0) {

            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.ivHeaderIcon, viewModelOpenGet);
            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.frameContent, viewModelOpenGet);
        }
        // ivMenu and ivAction get the same listener, and the card gets the one from
        // getOnSwitchClick.
        if ((dirtyFlags & 0x600L) != 0) {

            this.ivMenu.setOnClickListener(viewModelOnSwapClick);
            this.ivBack.setOnClickListener(viewModelOnSwitchClick);
            this.chipFirst.setOnClickListener(viewModelOnLightingClick);
            this.chipSecond.setOnClickListener(viewModelOnFlashingClick);
            this.chipThird.setOnClickListener(viewModelOnBreathingClick);
            this.ivAction.setOnClickListener(viewModelOnSwapClick);
            this.card.setOnClickListener(viewModelOnOpenClick);
            // The app bar takes Kotlin Function0 callbacks rather than View.OnClickListener
            // objects.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBar, viewModelOnSwapClickJavaLangObjectNullViewModelOnSwapClick);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, viewModelNavigationClick);
            // The adapter is installed earlier in the pass than setCurrentItem, so on a full
            // rebind the pager has its adapter before the page index is applied.
            com.garvador.mesmart.binding.ViewPageBindingKt.setFragmentAdapter(this.viewPager, viewModelAdapter);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.chipFirst, viewModelFirstChipCheckedGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The int is passed to setText(int), which treats it as a string resource id rather
            // than as text.
            this.chipFirst.setText(viewModelFirstChipTextGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.chipSecond, viewModelSecondChipCheckedGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.chipSecond.setText(viewModelSecondChipTextGet1);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.garvador.mesmart.binding.SelectedViewBinding.setSelected(this.chipThird, viewModelThirdChipCheckedGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.chipThird.setText(viewModelThirdChipText);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Only runs when the title field, the view model or a full rebind is marked.
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindTitleText(this.appBar, viewModelTitle);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Without a view model or color mode the index stays 0.
            com.garvador.mesmart.binding.ViewPageBindingKt.setCurrentItem(this.viewPager, vpColorModeandroidCurrentItem);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Guarded by 0x400 alone, so replacing the view model does not attach the inverse
            // listener again.
            com.garvador.mesmart.binding.ViewPageBindingKt.bindCurrentItemAttrChanged(this.viewPager, vpColorModeandroidCurrentItemAttrChanged);
        }
    }
}
