/*
 * Binds one layout to a single SettingVm: the app bar's navigation handler, the click handlers of
 * three icon buttons, and message text on the first and third buttons. setSettingVm and the two
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots the bits, re-reads the values they cover and updates the views. Two listener slots
 * track the temperature-symbol and cache-size observables, and bit 0x8 stands for invalidate all.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * Both of these stay null because there are no included layouts and no view found by id, so
     * all five views are located through tags.
     */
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
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView appBar;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView firstButton;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView secondButton;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView thirdButton;

    /**
     * The array has 5 slots: the root layout at 0, the app bar at 1, and the three buttons at 2 to
     * 4.
     */
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable listener slots, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBar = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBar.setTag(null);
        this.firstButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[3];
        this.secondButton.setTag(null);
        this.thirdButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[4];
        this.thirdButton.setTag(null);
        setRootTag(root);
        // Schedules a full first bind, so handlers and messages are bound with null defaults
        // before any SettingVm is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0xf, 0xc, 0xd, 0xe), so this one
                // bit forces every value to be re-read and every view to be re-bound.
                mDirtyFlags = 0x8L;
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
        // Only id 8 is accepted; any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (8 == variableId) {
            setSettingVm((com.garvador.mesmart.ui.profile.SettingVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingVm(@Nullable com.garvador.mesmart.ui.profile.SettingVm SettingVm) {
        // Setting a model, even the same one or null, sets 0x4. That bit passes masks 0xc, 0xd and
        // 0xe, so all handlers and both messages are re-read, and slots 0 and 1 are re-registered
        // on the new model's observables.
        this.mSettingVm = SettingVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the temperature-symbol field and slot 1 the cache-size field, in the order
        // they are registered in executeBindings. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onCacheSizeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> SettingVmtitle, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit. Other ids return false and request
        // no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCacheSizeChanged(androidx.databinding.ObservableField<java.lang.String> SettingVmcacheSize, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during the pass sets a fresh
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvador.mesmart.ui.profile.SettingVm settingVm = mSettingVm;
        java.lang.String SettingVmtitle = null;
        java.lang.String SettingVmcacheSize = null;
        android.view.View.OnClickListener SettingVmtempSymbolClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> SettingVmnavigationClick = null;
        android.view.View.OnClickListener SettingVmcacheClearClick = null;
        android.view.View.OnClickListener SettingVmtimeZoneClick = null;

        // 0xf covers all four bits. Inside it, 0xc (model or invalidate all) refetches the four
        // plain-getter handlers, 0xd adds the temperature-symbol bit and 0xe adds the cache-size
        // bit.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0 && settingVm != null) {
                SettingVmnavigationClick = settingVm.getNavigationClick();
                SettingVmtempSymbolClick = settingVm.getOnTempSymbolClick();
                SettingVmtimeZoneClick = settingVm.getOnTimeZoneClick();
                SettingVmcacheClearClick = settingVm.getOnCacheClearClick();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> settingVmTitleField = null;
                if (settingVm != null) {
                    settingVmTitleField = settingVm.getTempSymbol();
                }
                // Registering null when there is no model drops the old listener, so a replaced
                // model's field can no longer mark this binding dirty.
                updateRegistration(0, settingVmTitleField);
                if (settingVmTitleField != null) {
                    SettingVmtitle = settingVmTitleField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> settingVmCacheSizeField = null;
                if (settingVm != null) {
                    settingVmCacheSizeField = settingVm.getCacheSize();
                }
                updateRegistration(1, settingVmCacheSizeField);
                if (settingVmCacheSizeField != null) {
                    SettingVmcacheSize = settingVmCacheSizeField.get();
                }
            }
        }

        // Example: a cache-size change sets 0x2. Of 0xc, 0xd and 0xe only 0xe matches, so only the
        // third button's message is rebound and every click handler stays as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, (kotlin.jvm.functions.Function0<kotlin.Unit>)SettingVmnavigationClick);
            // The first button takes the temperature-symbol handler, the second the time-zone
            // handler and the third the cache-clear handler. The second button has no message
            // binding.
            this.firstButton.setOnClickListener(SettingVmtempSymbolClick);
            this.secondButton.setOnClickListener(SettingVmtimeZoneClick);
            this.thirdButton.setOnClickListener(SettingVmcacheClearClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The first button's message is the temperature-symbol string read through slot 0. The
            // third button shows the cache size read through slot 1.
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.firstButton, SettingVmtitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.thirdButton, SettingVmcacheSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingVm.title
        flag 1 (0x2L): settingVm.cacheSize
        flag 2 (0x4L): settingVm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
