/*
 * Binds one NightlightActionVm to a layout with an AppBarView, a NoScrollViewPager, a
 * MaterialCardView and several image and frame views. setNightlightActionVm, or a change in one of
 * three observables (getSwitchOn, getColorMode, getStatusText), sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits, reads only the changed values and
 * applies them through the view and app bar binding helpers. mDirtyFlags is only touched under the
 * binding's own lock.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.palmwifi.mesmart_app.R;
import com.garvador.component.ui.base.BaseFragmentAdapter;
import com.garvador.mesmart.binding.SelectedViewBinding;
import com.garvador.mesmart.binding.ViewPageBindingKt;
import com.garvador.mesmart.binding.adapter.AppBarBindingAdapter;
import com.garvador.mesmart.ui.scene.nightlight.NightlightActionVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActivityNightlightActionBindingImpl extends ActivityNightlightActionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // llBottom is not bound to any value but is needed as a field, so its id is mapped here to
        // index 8 of the bindings array for mapBindings to fill.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llBottom, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;

    public ActivityNightlightActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 views are collected: indexes 0 to 7 by binding index, and 8 through the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityNightlightActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, 0 to 2, are used; bindings[8], [1] and [2] become llBottom,
        // appBar and viewPager in the superclass.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[8]
            , (com.garvador.mesmart.uc.widget.AppBarView) bindings[1]
            , (com.garvador.mesmart.uc.widget.NoScrollViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.card.MaterialCardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.appBar.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 is the full-rebind bit; every mask in executeBindings includes it, so the next pass
     * applies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
     * Only id 8, the id setNightlightActionVm notifies, is accepted; any other id returns false
     * without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setNightlightActionVm((com.garvador.mesmart.ui.scene.nightlight.NightlightActionVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 marks the view model as replaced. This re-registers all three slots and re-applies
     * the click listeners, adapter, title, current item and selected state; a null model pushes
     * nulls and defaults.
     */
    @Override
    public void setNightlightActionVm(@Nullable com.garvador.mesmart.ui.scene.nightlight.NightlightActionVm NightlightActionVm) {
        this.mNightlightActionVm = NightlightActionVm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Slot numbers come from the updateRegistration calls in executeBindings, whatever the handler
     * names say: 0 is getSwitchOn, 1 is getColorMode and 2 is getStatusText. A true result asks
     * the superclass for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNightlightActionVmSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNightlightActionVmCurrentItem((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeNightlightActionVmTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what these observables report when their value is set; any other id is
     * ignored. Slot 0 maps to bit 0x1.
     */
    private boolean onChangeNightlightActionVmSelected(androidx.databinding.ObservableBoolean NightlightActionVmSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2, feeds the pager's current item.
     */
    private boolean onChangeNightlightActionVmCurrentItem(androidx.databinding.ObservableInt NightlightActionVmCurrentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, feeds the app bar title.
     */
    private boolean onChangeNightlightActionVmTitleText(androidx.databinding.ObservableField<java.lang.String> NightlightActionVmTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock before any view work, so a change arriving
     * mid-pass sets a new bit and causes another pass. Each value's apply step uses the same mask
     * as its read, so a skipped read never pushes a default over a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NightlightActionVm nightlightActionVm = mNightlightActionVm;
        Function0<Unit> nightlightActionVmOnMenuClick = null;
        Function0<Unit> nightlightActionVmOnNavigationClick = null;
        View.OnClickListener nightlightActionVmOnCloseClick = null;
        View.OnClickListener nightlightActionVmOnCardClick = null;
        BaseFragmentAdapter nightlightActionVmFragmentAdapter = null;
        boolean nightlightActionVmSelectedGet = false;
        int nightlightActionVmCurrentItemGet = 0;
        String nightlightActionVmTitleTextGet = null;

        // each bit of dirtyFlags marks an observable or variable that changed since the last pass
        if ((dirtyFlags & 0x1fL) != 0) {
            // The listeners and the fragment adapter are plain values, read again only when the
            // model is replaced (0x8) or everything is invalidated (0x10). The local names differ
            // from the getters: the menu handler comes from getOnSaveClick, the close handler from
            // getOnColorModeClick and the card handler from getOnSwitchClick.
            if ((dirtyFlags & 0x18L) != 0 && nightlightActionVm != null) {
                nightlightActionVmOnNavigationClick = nightlightActionVm.getOnNavigationClick();
                nightlightActionVmOnMenuClick = nightlightActionVm.getOnSaveClick();
                nightlightActionVmOnCloseClick = nightlightActionVm.getOnColorModeClick();
                nightlightActionVmOnCardClick = nightlightActionVm.getOnSwitchClick();
                nightlightActionVmFragmentAdapter = nightlightActionVm.getAdapter();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean nightlightActionVmSelected = null;
                if (nightlightActionVm != null) {
                    nightlightActionVmSelected = nightlightActionVm.getSwitchOn();
                }
                // Re-points slot 0 at the current model's getSwitchOn, or clears it when the model
                // is null.
                updateRegistration(0, nightlightActionVmSelected);
                if (nightlightActionVmSelected != null) {
                    nightlightActionVmSelectedGet = nightlightActionVmSelected.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableInt nightlightActionVmCurrentItem = null;
                if (nightlightActionVm != null) {
                    nightlightActionVmCurrentItem = nightlightActionVm.getColorMode();
                }
                updateRegistration(1, nightlightActionVmCurrentItem);
                if (nightlightActionVmCurrentItem != null) {
                    nightlightActionVmCurrentItemGet = nightlightActionVmCurrentItem.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> nightlightActionVmTitleText = null;
                if (nightlightActionVm != null) {
                    nightlightActionVmTitleText = nightlightActionVm.getStatusText();
                }
                updateRegistration(2, nightlightActionVmTitleText);
                if (nightlightActionVmTitleText != null) {
                    nightlightActionVmTitleTextGet = nightlightActionVmTitleText.get();
                }
            }
        }
        // The getOnColorModeClick listener goes to both mboundView3 and mboundView7. With a null
        // model, every listener and the adapter are set to null.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView3.setOnClickListener(nightlightActionVmOnCloseClick);
            this.mboundView4.setOnClickListener(nightlightActionVmOnCardClick);
            this.mboundView7.setOnClickListener(nightlightActionVmOnCloseClick);
            AppBarBindingAdapter.bindOnMenuClick(this.appBar, nightlightActionVmOnMenuClick);
            AppBarBindingAdapter.bindOnNavigationClick(this.appBar, nightlightActionVmOnNavigationClick);
            // In a pass where both bits are set, the adapter is applied here before setCurrentItem
            // below.
            ViewPageBindingKt.setFragmentAdapter(this.viewPager, nightlightActionVmFragmentAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // mboundView5 and mboundView6 share one selected state from getSwitchOn.
            SelectedViewBinding.setSelected(this.mboundView5, nightlightActionVmSelectedGet);
            SelectedViewBinding.setSelected(this.mboundView6, nightlightActionVmSelectedGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            AppBarBindingAdapter.bindTitleText(this.appBar, nightlightActionVmTitleTextGet);
        }
        // Example: setting getColorMode to 2 marks bit 0x2, so the next pass matches 0x1f and
        // 0x1a, reads 2 and calls setCurrentItem with 2, while the 0x18 step and the adapter are
        // skipped.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewPageBindingKt.setCurrentItem(this.viewPager, nightlightActionVmCurrentItemGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
