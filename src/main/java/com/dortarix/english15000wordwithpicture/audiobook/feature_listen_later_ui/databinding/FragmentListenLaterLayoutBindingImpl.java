/*
 * Concrete binding for the listen-later fragment layout. In the constructor, mapBindings walks the
 * root into an 11-slot array, and the static id table places each view that has an id at a fixed
 * index. Those slots are handed to the parent constructor in its field order. Binding state lives
 * in mDirtyFlags, guarded by synchronized(this). invalidateAll marks the binding dirty and
 * requests a rebind, while executeBindings only clears the flags and writes nothing to any view.
 * Setting the view model stores it without marking anything dirty or notifying observers.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.feature.book_details.BR;
import com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.R;

@SuppressWarnings({"unchecked","deprecation"})
public class FragmentListenLaterLayoutBindingImpl extends FragmentListenLaterLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is left for the root ConstraintLayout, and the ids map to slots 1 to 10, so the
        // array size given to mapBindings is 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_data, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_back_arrow, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.toolbar_export_import, 5);
        sViewsWithIds.put(R.id.bookStats, 6);
        sViewsWithIds.put(R.id.bookStats_count, 7);
        sViewsWithIds.put(R.id.sort_list, 8);
        sViewsWithIds.put(R.id.recycler_view_books, 9);
        sViewsWithIds.put(R.id.loading_progressbar, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentListenLaterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must stay one more than the largest index in sViewsWithIds, or loading_progressbar at
        // index 10 would have no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentListenLaterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing in this layout is observed, which fits onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty so that executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 is the full-rebind bit from the mapping below,
                // and it replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until executeBindings has
            // run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, which tells the caller
        // that the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.presentation.ListenLaterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortarix.english15000wordwithpicture.audiobook.feature_listen_later_ui.presentation.ListenLaterViewModel ViewModel) {
        // Unlike the row binding's setters, this one sets no dirty bit and fires no property
        // change, so assigning a new model schedules no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags and writes to no view, so a model set on this binding never
            // reaches the views through this method.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
