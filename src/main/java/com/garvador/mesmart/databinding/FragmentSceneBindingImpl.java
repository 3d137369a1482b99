/*
 * Binds a scene view model to a vertical layout that holds an app bar and a content layout,
 * passing the view model's values into binding adapters. Two events each OR a bit into mDirtyFlags
 * and request a rebind: setting the view model, or a change in one of its five observables.
 * executeBindings later takes and clears those bits under the instance lock. It then re-reads only
 * the values whose bits are set, moves listeners onto the current observables, and calls the
 * adapters for the same bit groups. Bit 0x40 forces every group, and the constructor sets it
 * through invalidateAll, so the first pass binds everything.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSceneBindingImpl extends FragmentSceneBinding  {

    /**
     * Both tables stay null, so mapBindings finds every view by its binding tag, with no included
     * layouts and no lookups by id.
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

    public FragmentSceneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, slot 1 the app
        // bar and slot 2 the content layout, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching registration indices 0 to 4 used by
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 5
            , (com.garvador.mesmart.uc.widget.ContentLayout) bindings[2]
            , (com.garvador.mesmart.uc.widget.AppBarView) bindings[1]
            );
        // Each bound view has its binding tag cleared once it is held in a field.
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first executeBindings, so all views get
        // values before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bits with 0x40. No update is
                // lost, because every mask tested in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit, including the full-invalidate bit, has not yet been consumed
        // by executeBindings.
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
        // Only variable id 8 is routed to setVm. Any other id returns false and changes nothing. A
        // non-null value of the wrong type for id 8 fails the cast with a ClassCastException.
        if (8 == variableId) {
            setVm((com.garvador.mesmart.ui.main.SceneVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is inside every group mask in executeBindings, so setting a new view model, or
     * null, re-reads all getters and moves each of the five listeners to the new object's
     * observables.
     */
    @Override
    public void setVm(@Nullable com.garvador.mesmart.ui.main.SceneVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies this binding's own property listeners under the same id 8 that setVariable
        // accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot index passed to updateRegistration in executeBindings: 0
     * enableLoadMore, 1 status, 2 visible, 3 tipImg, 4 tipStr. Any other index returns false, so
     * no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBoolean0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStatus((androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus>) object, fieldId);
            case 2 :
                return onChangeBoolean1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeInt0((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeInt1((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBoolean0(androidx.databinding.ObservableBoolean VmEnableLoadMore, int fieldId) {
        // Only field id 0, the whole-value notification that an observable's set sends, marks the
        // bit. Returning true makes the framework request a rebind; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus> VmStatus, int fieldId) {
        // Same pattern for the status field, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoolean1(androidx.databinding.ObservableBoolean VmVisible, int fieldId) {
        // Same pattern for the visible flag, marking bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInt0(androidx.databinding.ObservableInt VmTipImg, int fieldId) {
        // Same pattern for the tip image value, marking bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInt1(androidx.databinding.ObservableInt VmTipStr, int fieldId) {
        // Same pattern for the tip string value, marking bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change flagged while the views are
        // being written then stays in mDirtyFlags for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the adapters receive when vm or one of its observables is null:
        // false, null or 0.
        boolean vmEnableLoadMore = false;
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper vmLayoutManagerHelper = null;
        com.garvador.mesmart.ui.main.SceneVm vm = mVm;
        com.garvador.mesmart.uc.widget.RefreshStatus vmStatus = null;
        boolean vmVisible = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> vmMenuClick = null;
        androidx.databinding.ObservableBoolean vmEnableLoadMore1 = null;
        int vmTipImg = 0;
        androidx.databinding.ObservableField<com.garvador.mesmart.uc.widget.RefreshStatus> vmStatus1 = null;
        int vmTipStr = 0;
        androidx.databinding.ObservableInt vmTipStr1 = null;
        androidx.databinding.ObservableInt vmTipImg1 = null;
        com.garvador.mesmart.uc.widget.ContentLayout.ContentState vmContentState = null;
        androidx.databinding.ObservableBoolean vmVisible1 = null;

        // 0x7f is the union of all seven bits. The tipImg and tipStr blocks below sit outside this
        // check, but their masks also fall inside it.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x60 means the view model was replaced (0x20) or everything was invalidated (0x40).
            // These three getters are not observed, so only those two events refresh them.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (vm != null) {
                        // read vm.layoutManagerHelper
                        vmLayoutManagerHelper = vm.getLayoutManagerHelper();
                        // read vm.contentState
                        vmContentState = vm.getContentState();
                        // read vm.menuClick
                        vmMenuClick = vm.getMenuClick();
                    }
            }
            // 0x61 = 0x40 | 0x20 | 0x01, so this block runs when enableLoadMore fires, when vm is
            // set or when all is invalidated, but not when only status (0x02) changes.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.enableLoadMore
                        vmEnableLoadMore1 = vm.getEnableLoadMore();
                    }
                    // Runs even when vm is null. A null observable drops the listener in slot 0,
                    // so the previous view model's observable stops triggering rebinds.
                    updateRegistration(0, vmEnableLoadMore1);


                    if (vmEnableLoadMore1 != null) {
                        // read vm.enableLoadMore.get()
                        vmEnableLoadMore = vmEnableLoadMore1.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.status
                        vmStatus1 = vm.getStatus();
                    }
                    updateRegistration(1, vmStatus1);


                    if (vmStatus1 != null) {
                        // read vm.status.get()
                        vmStatus = vmStatus1.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.visible
                        vmVisible1 = vm.getVisible();
                    }
                    updateRegistration(2, vmVisible1);


                    if (vmVisible1 != null) {
                        // read vm.visible.get()
                        vmVisible = vmVisible1.get();
                    }
            }
        }
        // 0x68 = tipImg bit 0x8 plus vm and full invalidate; the tipStr block uses 0x70 the same
        // way.
        if ((dirtyFlags & 0x68L) != 0) {

                if (vm != null) {
                    // read vm.tipImg
                    vmTipImg1 = vm.getTipImg();
                }
                updateRegistration(3, vmTipImg1);


                if (vmTipImg1 != null) {
                    // read vm.tipImg.get()
                    vmTipImg = vmTipImg1.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (vm != null) {
                    // read vm.tipStr
                    vmTipStr1 = vm.getTipStr();
                }
                updateRegistration(4, vmTipStr1);


                if (vmTipStr1 != null) {
                    // read vm.tipStr.get()
                    vmTipStr = vmTipStr1.get();
                }
        }
        // The writes use the same masks as the reads, so each adapter runs only when its value was
        // just recomputed and never receives an unread default by mistake.
        if ((dirtyFlags & 0x61L) != 0) {

            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindFooterEnabled(this.contentLayout, vmEnableLoadMore);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindRefreshStatus(this.contentLayout, vmStatus);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.garvador.mesmart.binding.adapter.ContentLayoutTipBindingAdapter.bindTipImage(this.contentLayout, vmTipImg);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.garvador.mesmart.binding.adapter.ContentLayoutTipBindingAdapter.bindTipText(this.contentLayout, vmTipStr);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Receives the whole view model, not just one property, together with its layout
            // manager helper.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindSglItems(this.contentLayout, vm, vmLayoutManagerHelper);
            // bindOnRefresh always gets null for its last two arguments.
            com.garvador.mesmart.binding.adapter.ContentLayoutBindingAdapter.bindOnRefresh(this.contentLayout, vmContentState, null, null);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBarView, vmMenuClick);
        }
        // 0x64 = visible bit 0x4 plus vm and full invalidate.
        if ((dirtyFlags & 0x64L) != 0) {

            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindMenuVisible(this.appBarView, vmVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.enableLoadMore
        flag 1 (0x2L): vm.status
        flag 2 (0x4L): vm.visible
        flag 3 (0x8L): vm.tipImg
        flag 4 (0x10L): vm.tipStr
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
