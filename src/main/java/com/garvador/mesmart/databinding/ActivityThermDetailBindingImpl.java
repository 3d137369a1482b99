/*
 * Binds one layout to a single ThermDetailVm: a content list with a loading footer and refresh
 * status, an app bar with a title and navigation handler, and three icons with click handlers. The
 * setter and the observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes the bits, re-reads the values they cover and updates the views. Two
 * listener slots track the loading and refresh-status observables; every other value comes from a
 * plain getter and is refreshed only when the model is replaced or everything is invalidated.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.palmwifi.mesmart_app.R;
import com.garvador.mesmart.ui.device.therm.ThermDetailVm;

public class ActivityThermDetailBindingImpl extends ActivityThermDetailBinding  {

    /**
     * Maps R.id.viewBottom to slot 6, so mapBindings places that view, found by its id rather than
     * a tag, at bindings[6].
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBottom, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView firstIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView secondIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView thirdIcon;

    public ActivityThermDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, the app bar at 1, the content layout at 2, the three icons at 3
        // to 5, and the bottom bar at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityThermDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable listener slots. The content layout, app bar and bottom bar are handed to
        // the superclass, which stores them in its public fields, and are used from there.
        super(bindingComponent, root, 2
            , (com.garvador.mesmart.uc.widget.ContentLayout) bindings[2]
            , (com.garvador.mesmart.uc.widget.AppBarView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Tags are cleared on every tag-mapped view. viewBottom is skipped because it was located
        // by id.
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.firstIcon.setTag(null);
        this.secondIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.secondIcon.setTag(null);
        this.thirdIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.thirdIcon.setTag(null);
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask of executeBindings (0xf, 0xc, 0xd, 0xe), so this bit alone
                // forces a full rebind.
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
        boolean variableSet = true;
        // Only id 8 is accepted; any other id returns false with no effect.
        if (8 == variableId) {
            setThermDetailVm((ThermDetailVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThermDetailVm(@Nullable ThermDetailVm ThermDetailVm) {
        // A new model sets 0x4. This moves slots 0 and 1 to the new model's loading and
        // refresh-status observables and refetches all of its plain getters under mask 0xc.
        this.mThermDetailVm = ThermDetailVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the loading flag and slot 1 the refresh status, matching the order of the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onRefreshStatusChanged((androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean ThermDetailVmloading, int fieldId) {
        // Only fieldId 0, a whole-value change, sets the bit and requests a rebind.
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
    private boolean onRefreshStatusChanged(androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus> ThermDetailVmrefreshStatus, int fieldId) {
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
        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThermDetailVm thermDetailVm = mThermDetailVm;
        // These false and null defaults are what the views receive when the model or an observable
        // is missing.
        boolean ThermDetailVmloading = false;
        com.garvador.mesmart.uc.widget.RefreshStatus ThermDetailVmrefreshStatus = null;
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper ThermDetailVmlayoutManagerHelper = null;
        android.view.View.OnClickListener ThermDetailVmfirstClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> ThermDetailVmnavigationClick = null;
        com.garvador.mesmart.uc.widget.ContentLayout.ContentState ThermDetailVmcontentState = null;
        android.view.View.OnClickListener ThermDetailVmthirdClick = null;
        android.view.View.OnClickListener ThermDetailVmsecondClick = null;
        java.lang.String ThermDetailVmtitleMenuText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // The seven values under 0xc come from getters with no listener. A new value from any
            // of these getters is picked up only when setThermDetailVm runs again or everything is
            // invalidated.
            if ((dirtyFlags & 0xcL) != 0 && thermDetailVm != null) {
                ThermDetailVmnavigationClick = thermDetailVm.getNavigationClick();
                ThermDetailVmlayoutManagerHelper = thermDetailVm.getLayoutManagerHelper();
                ThermDetailVmcontentState = thermDetailVm.getOnRefresh();
                ThermDetailVmthirdClick = thermDetailVm.getOnSelectClick();
                ThermDetailVmsecondClick = thermDetailVm.getOnSortClick();
                ThermDetailVmtitleMenuText = thermDetailVm.getTextTitle();
                ThermDetailVmfirstClick = thermDetailVm.getOnDeleteClick();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableBoolean thermDetailVmLoadingField = null;
                if (thermDetailVm != null) {
                    thermDetailVmLoadingField = thermDetailVm.getLoading();
                }
                // Registering null when the model is absent clears slot 0, so an old model's
                // loading flag no longer triggers rebinds.
                updateRegistration(0, thermDetailVmLoadingField);
                if (thermDetailVmLoadingField != null) {
                    ThermDetailVmloading = thermDetailVmLoadingField.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus> thermDetailVmRefreshStatusField = null;
                if (thermDetailVm != null) {
                    thermDetailVmRefreshStatusField = thermDetailVm.getRefreshStatus();
                }
                updateRegistration(1, thermDetailVmRefreshStatusField);
                if (thermDetailVmRefreshStatusField != null) {
                    ThermDetailVmrefreshStatus = thermDetailVmRefreshStatusField.get();
                }
            }
        }

        // Example: when the loading flag flips, 0x1 is set. 0x1 & 0xd is nonzero while 0x1 & 0xe
        // and 0x1 & 0xc are zero, so only the footer is updated and the list, refresh status and
        // handlers are left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindFooterEnabled(this.contentLayout, ThermDetailVmloading);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindRefreshStatus(this.contentLayout, ThermDetailVmrefreshStatus);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // bindSglItems receives the whole model and its layout helper. bindOnRefresh receives
            // the content state, with null for its last two arguments.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindSglItems(this.contentLayout, thermDetailVm, ThermDetailVmlayoutManagerHelper);
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindOnRefresh(this.contentLayout, ThermDetailVmcontentState, null, null);
            // The first icon is wired to the delete handler, the second to the sort handler and
            // the third to the select handler. The app bar title that follows comes from
            // getTextTitle.
            this.firstIcon.setOnClickListener(ThermDetailVmfirstClick);
            this.secondIcon.setOnClickListener(ThermDetailVmsecondClick);
            this.thirdIcon.setOnClickListener(ThermDetailVmthirdClick);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, (kotlin.jvm.functions.Function0<kotlin.Unit>)ThermDetailVmnavigationClick);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindTitleText(this.appBar, ThermDetailVmtitleMenuText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thermDetailVm.loading
        flag 1 (0x2L): thermDetailVm.refreshStatus
        flag 2 (0x4L): thermDetailVm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
