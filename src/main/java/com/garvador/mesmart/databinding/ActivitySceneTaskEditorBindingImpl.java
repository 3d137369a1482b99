/*
 * Connects the scene task editor layout to four view models. The main model supplies click
 * handlers and three observable fields, and the condition, push and action models each drive a
 * list. Setters and observable-change callbacks only record what changed, as bits in mDirtyFlags,
 * and then ask for a rebind. executeBindings later takes and clears those bits under the instance
 * lock, reads only the affected values and pushes them into the views. Bit 0x80 marks a full
 * refresh and is part of every mask, so the pass right after construction writes every view.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySceneTaskEditorBindingImpl extends ActivitySceneTaskEditorBinding  {

    /**
     * Both lookup tables are null, so mapBindings has no included layouts or id-only views to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each view is cast from a fixed slot of the array returned by mapBindings, so each index must
     * match the slot that mapBindings fills for that view.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView appBarView;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView leftButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView rightButton;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView conditionList;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView addButton;
    @NonNull
    private final android.widget.RelativeLayout emptyLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView pushList;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView actionList;

    /**
     * Ten is the number of view slots mapBindings fills. Slot 8 goes to the superclass as
     * backButton and the other nine are kept here.
     */
    public ActivitySceneTaskEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySceneTaskEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of observable fields this binding can watch, matching local field
        // ids 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        // mapBindings finds views through their tags, so each tag is cleared once its view has
        // been captured.
        this.backButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarView = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBarView.setTag(null);
        this.leftButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[2];
        this.leftButton.setTag(null);
        this.rightButton = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.rightButton.setTag(null);
        this.conditionList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.conditionList.setTag(null);
        this.addButton = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.addButton.setTag(null);
        this.emptyLayout = (android.widget.RelativeLayout) bindings[6];
        this.emptyLayout.setTag(null);
        this.pushList = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.pushList.setTag(null);
        this.actionList = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.actionList.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then forces the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * This replaces the flags rather than ORing into them. 0x80 alone is enough because every mask
     * in executeBindings includes it, so all views are rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true from any setter or field change until executeBindings clears the flags.
     */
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
     * Routes a variable id to its typed setter. An unknown id changes nothing and returns false,
     * and a value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setConditionViewModel((com.garvador.mesmart.ui.scene.task.SceneTaskEditorConditionVm) variable);
        }
        else if (7 == variableId) {
            setPushViewModel((com.garvador.mesmart.ui.scene.task.SceneTaskEditorPushVm) variable);
        }
        else if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.scene.task.SceneTaskEditorVm) variable);
        }
        else if (1 == variableId) {
            setActionViewModel((com.garvador.mesmart.ui.scene.task.SceneTaskEditorActionVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets its bit, notifies listeners of property 1 and schedules a
     * rebind. 0x40 falls only within mask 0xc0, so only the action list is refreshed.
     */
    @Override
    public void setActionViewModel(@Nullable com.garvador.mesmart.ui.scene.task.SceneTaskEditorActionVm ActionViewModel) {
        this.mActionViewModel = ActionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * 0x8 lies only inside mask 0x88, so a new condition model rebinds just the condition list.
     */
    @Override
    public void setConditionViewModel(@Nullable com.garvador.mesmart.ui.scene.task.SceneTaskEditorConditionVm ConditionViewModel) {
        this.mConditionViewModel = ConditionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * 0x10 reaches only the 0x90 blocks, which rebind the push list and the listener read from the
     * push model.
     */
    @Override
    public void setPushViewModel(@Nullable com.garvador.mesmart.ui.scene.task.SceneTaskEditorPushVm PushViewModel) {
        this.mPushViewModel = PushViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * 0x20 is in mask 0xa7 and all of its sub-masks. A new main model therefore refreshes every
     * click handler and re-registers all three observable fields, which drops the listeners on the
     * old model's fields.
     */
    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.scene.task.SceneTaskEditorVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Runs when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration (0 visibility, 1 title, 2 icon) and picks the dirty bit to set. Returning
     * true tells the caller a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change of the whole value. Any other id returns false and marks
     * nothing.
     */
    private boolean onChangeViewModelVisibility(androidx.databinding.ObservableInt ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock. A change that arrives during this pass then
     * sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays null or 0 when its model is null. In that case views receive null
        // listeners, null text, or visibility 0, which is View.VISIBLE.
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableInt viewModelVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
        com.garvador.mesmart.ui.scene.task.SceneTaskEditorConditionVm conditionViewModel = mConditionViewModel;
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper pushViewModelLayoutManager = null;
        android.view.View.OnClickListener pushViewModelDeleteClick = null;
        com.garvador.mesmart.ui.scene.task.SceneTaskEditorPushVm pushViewModel = mPushViewModel;
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper conditionViewModelLayoutManager = null;
        com.garvador.mesmart.ui.scene.task.SceneTaskEditorVm viewModel = mViewModel;
        com.garvador.mesmart.binding.recyclerview.LayoutManagerHelper actionViewModelLayoutManager = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelMenuItemClick = null;
        android.view.View.OnClickListener viewModelActionAddClick = null;
        android.view.View.OnClickListener viewModelNameClick = null;
        int viewModelVisibilityGet = 0;
        android.view.View.OnClickListener viewModelConditionTypeClick = null;
        android.graphics.drawable.Drawable viewModelIconGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelNavigationClick = null;
        com.garvador.mesmart.ui.scene.task.SceneTaskEditorActionVm actionViewModel = mActionViewModel;

        // Each mask combines one model's bit with 0x80, so the block runs when that model was
        // replaced or on a full refresh.
        if ((dirtyFlags & 0x88L) != 0) {
                if (conditionViewModel != null) {
                    conditionViewModelLayoutManager = conditionViewModel.getLayoutManager();
                }
        }
        if ((dirtyFlags & 0x90L) != 0) {
                if (pushViewModel != null) {
                    pushViewModelDeleteClick = pushViewModel.getOnPushDeleteClick();
                    pushViewModelLayoutManager = pushViewModel.getLayoutManager();
                }
        }
        // Worked example: a title change alone leaves 0x2. That passes 0xa7 and 0xa2 but not 0xa0,
        // 0xa1, 0xa4, 0x88, 0x90 or 0xc0, so only the scene name is re-read and only leftButton's
        // message is rewritten.
        if ((dirtyFlags & 0xa7L) != 0) {
            // Listeners come from plain getters and are not observed, so they update only when the
            // main model itself is set or on a full refresh.
            if ((dirtyFlags & 0xa0L) != 0) {
                if (viewModel != null) {
                    viewModelNavigationClick = viewModel.getNavigationClick();
                    viewModelMenuItemClick = viewModel.getSaveClick();
                    viewModelNameClick = viewModel.getNameClick();
                    viewModelConditionTypeClick = viewModel.getConditionTypeClick();
                    viewModelActionAddClick = viewModel.getActionAddClick();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    viewModelVisibility = viewModel.getActionVisibility();
                }
                // Registering slot 0 to the current observable, or to null when there is no model,
                // replaces any earlier listener. Later changes then mark bit 0x1 only for the live
                // field.
                updateRegistration(0, viewModelVisibility);

                if (viewModelVisibility != null) {
                    viewModelVisibilityGet = viewModelVisibility.get();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getSceneNameField();
                }
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (viewModel != null) {
                    viewModelIcon = viewModel.getAddIcon();
                }
                updateRegistration(2, viewModelIcon);

                if (viewModelIcon != null) {
                    viewModelIconGet = viewModelIcon.get();
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
                if (actionViewModel != null) {
                    actionViewModelLayoutManager = actionViewModel.getLayoutManager();
                }
        }
        // All writes happen after all reads, and each write is guarded by the same mask as its
        // read, so a view is touched only when its source could have changed.
        if ((dirtyFlags & 0x90L) != 0) {
            this.backButton.setOnClickListener(pushViewModelDeleteClick);
            com.garvador.mesmart.binding.recyclerview.RecyclerViewBindingAdapter.bindAdapter(this.pushList, pushViewModel, pushViewModelLayoutManager);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBarView, viewModelMenuItemClick);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBarView, viewModelNavigationClick);
            this.leftButton.setOnClickListener(viewModelNameClick);
            this.rightButton.setOnClickListener(viewModelConditionTypeClick);
            this.addButton.setOnClickListener(viewModelActionAddClick);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.leftButton, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightButton, viewModelIconGet);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            com.garvador.mesmart.binding.recyclerview.RecyclerViewBindingAdapter.bindAdapter(this.conditionList, conditionViewModel, conditionViewModelLayoutManager);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The integer read from the main model's action visibility field is passed straight to
            // setVisibility on emptyLayout.
            this.emptyLayout.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // A null action model passes a null model and a null layout manager to the list
            // adapter binding.
            com.garvador.mesmart.binding.recyclerview.RecyclerViewBindingAdapter.bindAdapter(this.actionList, actionViewModel, actionViewModelLayoutManager);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibility
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.icon
        flag 3 (0x8L): conditionViewModel
        flag 4 (0x10L): pushViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): actionViewModel
        flag 7 (0x80L): null
        flag mapping end*/
}
