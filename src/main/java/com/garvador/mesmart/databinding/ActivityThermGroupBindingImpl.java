/*
 * Connects a ThermGroupVm to a layout of six views: a root linear layout holding an app bar, a
 * refresh layout, a close button, a status text and a recycler view. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes only the affected values to the views. The view
 * model's refresh status and group visibility are registered as local fields 0 and 1, so their
 * changes arrive in onFieldChange. Bit 0x4 marks a new view model and 0x8 a full invalidation;
 * either one refreshes every view.
 */
package com.garvador.mesmart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvador.component.uc.refresh.RefreshLayout;
import com.garvador.mesmart.binding.adapter.AppBarBindingAdapter;
import com.garvador.mesmart.binding.adapter.RefreshLayoutBindingAdapter;
import com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper;
import com.garvador.mesmart.binding.recyclerview.RecyclerViewBindingAdapter;
import com.garvador.mesmart.uc.widget.AppBarView;
import com.garvador.mesmart.uc.widget.IconButtonView;
import com.garvador.mesmart.uc.widget.RefreshStatus;
import com.garvador.mesmart.ui.device.therm.ThermGroupVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActivityThermGroupBindingImpl extends ActivityThermGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AppBarView appBar;
    @NonNull
    private final RefreshLayout refreshLayout;
    @NonNull
    private final IconButtonView closeButton;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final RecyclerView recyclerView;

    public ActivityThermGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of view slots the private constructor reads, indexes 0 to 5. Both
        // lookup tables are null, so no included layouts or extra id lookups are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityThermGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the cases 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is stored, removing the marker that mapBindings
        // used to find it.
        this.mboundView0.setTag(null);
        this.appBar = (AppBarView) bindings[1];
        this.appBar.setTag(null);
        this.refreshLayout = (RefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.closeButton = (IconButtonView) bindings[3];
        this.closeButton.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. Every mask tested in executeBindings (0xf, 0xc,
                // 0xd, 0xe) includes it, so all branches run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change is still waiting for executeBindings, which resets
            // the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id of the ThermGroupVm variable, the same id passed to notifyPropertyChanged.
        // Any other id returns false, telling the caller the variable does not belong to this
        // binding.
        if (8 == variableId) {
            setThermGroupVm((ThermGroupVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThermGroupVm(@Nullable ThermGroupVm ThermGroupVm) {
        this.mThermGroupVm = ThermGroupVm;
        synchronized(this) {
            // Through the masks 0xc, 0xd and 0xe, the 0x4 bit makes the next pass re-read the
            // listeners, the refresh status and the visibility from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the
        // refresh status field and 1 is the group visibility int.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshStatus((ObservableField<RefreshStatus>) object, fieldId);
            case 1 :
                return onChangeVisibility((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshStatus(ObservableField<RefreshStatus> RefreshStatus, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Only then is the bit set and true
        // returned, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibility(ObservableInt Visibility, int fieldId) {
        // 0x2 reaches only mask 0xe, so just the status text visibility is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made while views update sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<RefreshStatus> thermGroupVmRefreshStatus = null;
        View.OnClickListener thermGroupVmOnUngroupedClick = null;
        int thermGroupVmVisibilityGet = 0;
        Function0<Unit> thermGroupVmOnAddClick = null;
        Function0<Unit> thermGroupVmNavigationClick = null;
        ObservableInt thermGroupVmVisibility = null;
        RefreshLayout.RefreshListener thermGroupVmOnRefresh = null;
        int[] thermGroupVmColors = null;
        ThermGroupVm thermGroupVm = mThermGroupVm;
        LayoutManagerHelper thermGroupVmLayoutManager = null;
        RefreshStatus thermGroupVmRefreshStatusGet = null;

        // 0xf covers all four bits, so when nothing is dirty nothing is read from the view model.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc is 0x4 or 0x8. The listeners, colors and layout manager are plain properties,
            // not observables, so they are re-read only when the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                if (thermGroupVm != null) {
                    // read thermGroupVm.onAddClick
                    thermGroupVmOnAddClick = thermGroupVm.getOnThermGroupAddClick();
                    // read thermGroupVm.navigationClick
                    thermGroupVmNavigationClick = thermGroupVm.getNavigationClick();
                    // read thermGroupVm.onRefresh
                    thermGroupVmOnRefresh = thermGroupVm.getOnRefresh();
                    // read thermGroupVm.layoutManager
                    thermGroupVmLayoutManager = thermGroupVm.getLayoutManager();
                    // read thermGroupVm.onUngroupedClick
                    thermGroupVmOnUngroupedClick = thermGroupVm.getOnUngroupedClick();
                    // read thermGroupVm.colors
                    thermGroupVmColors = thermGroupVm.getColors();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (thermGroupVm != null) {
                    // read thermGroupVm.refreshStatus
                    thermGroupVmRefreshStatus = thermGroupVm.getRefreshStatus();
                }
                // Moves the slot 0 listener onto the current refresh status field, or drops it
                // when the view model or field is null, so later changes to that field reach
                // onFieldChange.
                updateRegistration(0, thermGroupVmRefreshStatus);

                if (thermGroupVmRefreshStatus != null) {
                    // read thermGroupVm.refreshStatus.get()
                    thermGroupVmRefreshStatusGet = thermGroupVmRefreshStatus.get();
                }
            }
            // 0xe is 0x2, 0x4 or 0x8. For example, a visibility change alone (0x2) enters here but
            // skips the 0xd block, so the refresh status is not re-read.
            if ((dirtyFlags & 0xeL) != 0) {

                if (thermGroupVm != null) {
                    // read thermGroupVm.groupVisibility
                    thermGroupVmVisibility = thermGroupVm.getGroupVisibility();
                }
                updateRegistration(1, thermGroupVmVisibility);

                if (thermGroupVmVisibility != null) {
                    // read thermGroupVm.groupVisibility.get()
                    thermGroupVmVisibilityGet = thermGroupVmVisibility.get();
                }
            }
        }
        // With a null view model, every listener, the colors and the layout manager passed below
        // are null.
        if ((dirtyFlags & 0xcL) != 0) {
            AppBarBindingAdapter.bindOnMenuClick(this.appBar, thermGroupVmOnAddClick);
            AppBarBindingAdapter.bindOnNavigationClick(this.appBar, thermGroupVmNavigationClick);
            RefreshLayoutBindingAdapter.bindHeaderColorSchemes(this.refreshLayout, thermGroupVmColors);
            RefreshLayoutBindingAdapter.bindOnRefresh(this.refreshLayout, thermGroupVmOnRefresh, null, null);
            this.closeButton.setOnClickListener(thermGroupVmOnUngroupedClick);
            // The view model itself is handed over as the item source, together with its layout
            // manager helper.
            RecyclerViewBindingAdapter.bindItems(this.recyclerView, thermGroupVm, thermGroupVmLayoutManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xd is 0x1, 0x4 or 0x8. The status is null when the view model or its field is null.
            RefreshLayoutBindingAdapter.bindRefreshStatus(this.refreshLayout, thermGroupVmRefreshStatusGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.statusText.setVisibility(thermGroupVmVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thermGroupVm.refreshStatus
        flag 1 (0x2L): thermGroupVm.groupVisibility
        flag 2 (0x4L): thermGroupVm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
