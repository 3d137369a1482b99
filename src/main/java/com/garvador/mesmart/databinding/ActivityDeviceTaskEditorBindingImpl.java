/*
 * Binds a DeviceTaskEditorVm to an editor screen made of an app bar and four icon buttons, and
 * redraws only the views whose inputs changed. setViewModel and the four observable-change
 * handlers set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * that mask, reads the view model and re-registers listeners on its four ObservableField<String>
 * values. It then pushes texts and click handlers into the views whose bits are set.
 */
package com.garvador.mesmart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Each bound view is held in a private final field, so the four observable texts and six callbacks
 * reach the screen only through executeBindings.
 */
public class ActivityDeviceTaskEditorBindingImpl extends ActivityDeviceTaskEditorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: the layout includes no other layouts, and every view in the
        // bindings array is found through its binding tag rather than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garvador.mesmart.uc.widget.AppBarView appBar;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView titleButton;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView subtitleButton;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView valueButton;
    @NonNull
    private final com.garvador.mesmart.uc.widget.IconButtonView hintButton;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x20, and
     * every mask tested in executeBindings contains 0x20, so the first pass fills in every view.
     */
    private long mDirtyFlags = -1L;


    public ActivityDeviceTaskEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of six views, indexed 0 to 5, which the private constructor
        // unpacks into fields in that index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceTaskEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots; it matches updateRegistration ids 0 to 3 and the
        // four cases in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Once the view has been located, its binding tag is cleared so the view carries no
        // leftover tag.
        this.rootLayout.setTag(null);
        this.appBar = (com.garvador.mesmart.uc.widget.AppBarView) bindings[1];
        this.appBar.setTag(null);
        this.titleButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[2];
        this.titleButton.setTag(null);
        this.subtitleButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[3];
        this.subtitleButton.setTag(null);
        this.valueButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[4];
        this.valueButton.setTag(null);
        this.hintButton = (com.garvador.mesmart.uc.widget.IconButtonView) bindings[5];
        this.hintButton.setTag(null);
        // The binding is stored on the root first, then invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending bits are replaced; 0x20
                // alone is enough to run every block in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from invalidateAll, a new view model
            // or one observable.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 belongs to this layout; it is the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (8 == variableId) {
            setViewModel((com.garvador.mesmart.ui.device.task.DeviceTaskEditorVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvador.mesmart.ui.device.task.DeviceTaskEditorVm ViewModel) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new view model; a null value clears texts and listeners on that pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is title2, 1 is action, 2 is
        // repeat and 3 is time. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onTitleFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onValueFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onHintFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleFieldChanged(androidx.databinding.ObservableField<java.lang.String> viewModelTitle2, int fieldId) {
        // Only fieldId 0 marks the title2 bit; any other property id is ignored and returns false,
        // so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Whatever the handler's name, slot 1 is registered with viewModel.getAction(), and bit 0x2
     * redraws hintButton.
     */
    private boolean onSubtitleFieldChanged(androidx.databinding.ObservableField<java.lang.String> viewModelAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds viewModel.getRepeat(); bit 0x4 redraws valueButton.
     */
    private boolean onValueFieldChanged(androidx.databinding.ObservableField<java.lang.String> viewModelRepeat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds viewModel.getTime(); bit 0x8 redraws subtitleButton.
     */
    private boolean onHintFieldChanged(androidx.databinding.ObservableField<java.lang.String> viewModelTime, int fieldId) {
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
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvador.mesmart.ui.device.task.DeviceTaskEditorVm viewModel = mViewModel;
        java.lang.String viewModelTitle2 = null;
        java.lang.String viewModelTime = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelNavigationClick = null;
        android.view.View.OnClickListener viewModelOnNameClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle21 = null;
        java.lang.String viewModelRepeat = null;
        java.lang.String viewModelAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRepeat1 = null;
        android.view.View.OnClickListener viewModelOnActionClick = null;
        android.view.View.OnClickListener viewModelOnRepeatClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAction1 = null;
        android.view.View.OnClickListener viewModelOnTimeClick = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnSaveClick = null;

        // 0x30 means a new view model or invalidateAll. The six callbacks are plain getters with
        // no observable, so only these two bits reread them.
        if ((dirtyFlags & 0x30L) != 0) {



                if (viewModel != null) {
                    // read viewModel.navigationClick
                    viewModelNavigationClick = viewModel.getNavigationClick();
                    // read viewModel.menuClick
                    viewModelOnSaveClick = viewModel.getOnSaveClick();
                    // read viewModel.onRepeatClick
                    viewModelOnRepeatClick = viewModel.getOnRepeatClick();
                    // read viewModel.onTimeClick
                    viewModelOnTimeClick = viewModel.getOnTimeClick();
                    // read viewModel.onNameClick
                    viewModelOnNameClick = viewModel.getOnNameClick();
                    // read viewModel.onActionClick
                    viewModelOnActionClick = viewModel.getOnActionClick();
                }
        }
        // 0x31 adds the title2 bit. For example, if only title2 fires, the mask is 0x1: 0x1 & 0x31
        // is nonzero so titleButton gets its new text, while 0x1 & 0x30 is zero so the listeners
        // are left alone.
        if ((dirtyFlags & 0x31L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title2
                    viewModelTitle21 = viewModel.getTitle2();
                }
            // This sits outside the null check so that it also runs when viewModel is null. It
            // moves the slot-0 listener to the current observable, and passing null drops the old
            // registration.
            updateRegistration(0, viewModelTitle21);


            if (viewModelTitle21 != null) {
                // read viewModel.title2.get()
                viewModelTitle2 = viewModelTitle21.get();
            }
        }
        // 0x38 adds the time bit 0x8; the resulting text goes to subtitleButton.
        if ((dirtyFlags & 0x38L) != 0) {


                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime1 = viewModel.getTime();
                }
            updateRegistration(3, viewModelTime1);


            if (viewModelTime1 != null) {
                // read viewModel.time.get()
                viewModelTime = viewModelTime1.get();
            }
        }
        // 0x34 adds the repeat bit 0x4; the resulting text goes to valueButton.
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.repeat
                    viewModelRepeat1 = viewModel.getRepeat();
                }
            updateRegistration(2, viewModelRepeat1);


            if (viewModelRepeat1 != null) {
                // read viewModel.repeat.get()
                viewModelRepeat = viewModelRepeat1.get();
            }
        }
        // 0x32 adds the action bit 0x2; the resulting text goes to hintButton.
        if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.action
                    viewModelAction1 = viewModel.getAction();
                }
            updateRegistration(1, viewModelAction1);


            if (viewModelAction1 != null) {
                // read viewModel.action.get()
                viewModelAction = viewModelAction1.get();
            }
        }
        // The pairing is fixed here: name click on titleButton, time click on subtitleButton,
        // repeat click on valueButton and action click on hintButton. On the app bar, the menu
        // action calls onSaveClick.
        if ((dirtyFlags & 0x30L) != 0) {

            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnMenuClick(this.appBar, viewModelOnSaveClick);
            com.garvador.mesmart.binding.adapter.AppBarBindingAdapter.bindOnNavigationClick(this.appBar, viewModelNavigationClick);
            this.titleButton.setOnClickListener(viewModelOnNameClick);
            this.subtitleButton.setOnClickListener(viewModelOnTimeClick);
            this.valueButton.setOnClickListener(viewModelOnRepeatClick);
            this.hintButton.setOnClickListener(viewModelOnActionClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The text may be null when the view model or its field is null; bindMessage receives
            // that null as it is.
            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.titleButton, viewModelTitle2);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.subtitleButton, viewModelTime);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.valueButton, viewModelRepeat);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.garvador.mesmart.binding.adapter.IconButtonBindingAdapter.bindMessage(this.hintButton, viewModelAction);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title2
        flag 1 (0x2L): viewModel.action
        flag 2 (0x4L): viewModel.repeat
        flag 3 (0x8L): viewModel.time
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
