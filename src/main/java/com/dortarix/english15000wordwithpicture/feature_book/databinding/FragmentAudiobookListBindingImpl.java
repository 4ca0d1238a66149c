/*
 * Binds the audiobook list layout by hand. The static table maps fifteen view IDs to slots 1 to 15
 * of the array that mapBindings fills, and the DrawerLayout root takes slot 0. The private
 * constructor casts each slot to its view type for the superclass. A dirty-flag word, guarded by
 * the instance lock, tracks pending work: the constructor sets it, hasPendingBindings reports it
 * and executeBindings clears it. The one variable, the list view model, is only stored when set.
 */
package com.dortarix.english15000wordwithpicture.feature_book.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.feature_book.BR;
import com.dortarix.english15000wordwithpicture.feature_book.R;
import com.dortarix.english15000wordwithpicture.feature_book.presentation.viewModel.AudioBookListViewModel;

/** The fragment_audiobook_list binding, written out as the data binding compiler would (the build runs none). */
public class FragmentAudiobookListBindingImpl extends FragmentAudiobookListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID's value is its index in the bindings array; the count of 16 passed to
        // mapBindings covers these fifteen views plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_toolbar_search, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.iv_search_cancel, 3);
        sViewsWithIds.put(R.id.loading_progressbar, 4);
        sViewsWithIds.put(R.id.nav_view, 5);
        sViewsWithIds.put(R.id.network_no_connection, 6);
        sViewsWithIds.put(R.id.recycler_view_books, 7);
        sViewsWithIds.put(R.id.search_no_data, 8);
        sViewsWithIds.put(R.id.swipe_book_refresh, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbar_book_search, 11);
        sViewsWithIds.put(R.id.toolbar_nav_hamburger, 12);
        sViewsWithIds.put(R.id.toolbar_side1, 13);
        sViewsWithIds.put(R.id.toolbar_side2, 14);
        sViewsWithIds.put(R.id.toolbar_title, 15);
    }

    public FragmentAudiobookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAudiobookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the root's plain tag once mapBindings has read it; setRootTag then links the root
        // view to this binding.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Sets the binding dirty and schedules a rebind pass, so executeBindings runs once before
        // the view is first used.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x2 rather than adding to them; any nonzero value
                // counts as pending.
                mDirtyFlags = 0x2L;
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
        // Returns true only for the list view model's ID; any other ID yields false, so the caller
        // knows this layout has no such variable.
        boolean variableSet = true;
        if (BR.audioBookListViewModel == variableId) {
            setAudioBookListViewModel((AudioBookListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAudioBookListViewModel(@Nullable AudioBookListViewModel AudioBookListViewModel) {
        // Only stores the reference; nothing here requests a rebind.
        this.mAudioBookListViewModel = AudioBookListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The field initializer runs right after the superclass
     * constructor, before invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
