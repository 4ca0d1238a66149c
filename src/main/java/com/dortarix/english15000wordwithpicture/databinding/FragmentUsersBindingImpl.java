/*
 * Binds the users layout to a UsersViewModel by feeding the value of its usersList LiveData into
 * bindUsersList for the RecyclerView. mDirtyFlags holds three bits: 0x1 for the list, 0x2 for the
 * view model and 0x4 for the first pass. setViewmodel and the LiveData change callback set bits
 * and ask for a rebind; executeBindings then takes and clears the mask, re-registers the observer
 * and passes the current list on.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dortarix.english15000wordwithpicture.BR;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.users.UsersViewModel;

public class FragmentUsersBindingImpl extends FragmentUsersBinding {

    // Included layouts

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs

    private static final SparseIntArray sViewsWithIds = null;

    // Generated values

    private long mDirtyFlags = 0xffffffffffffffffL;

    // Constructor - with mapped bindings

    private FragmentUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the usersList registration with id 0. Slot 0 is the root
        // LinearLayout and slot 1 the RecyclerView.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[1]
        );

        // Initialize  private values
        contentLinerLayout.setTag(null);
        usersRecyclerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    // Constructor - normal

    public FragmentUsersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 bindings slots and no extra id-only views, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    // invalidateAll

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough because the 0x7 mask in executeBindings includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // hasPendingBinding

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    // setVariable

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((UsersViewModel) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable UsersViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized (this) {
            // Bit 0x2 is in the 0x7 mask, so a new view model makes the next pass re-read
            // usersList.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0:
                // Id 0 matches updateLiveDataRegistration(0, ...) in executeBindings.
                return onChangeViewmodelUsersList((MediatorLiveData<java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.User>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelUsersList(MediatorLiveData<java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.User>> usersList, int fieldId) {

        // Only BR._all, the id LiveData changes arrive with, sets bit 0x1; other ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Execute bindings

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so changes during the pass set new
            // bits for another pass.
            mDirtyFlags = 0;
        }
        java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.User> usersListGetValue = null;
        UsersViewModel viewmodel = mViewmodel;

        // 0x7 is usersList (0x1), viewmodel (0x2) and initial (0x4), so any dirty bit re-reads the
        // list.
        if ((dirtyFlags & 0x7L) != 0) {


                androidx.lifecycle.MediatorLiveData<java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.User>> usersList = null;
                if (viewmodel != null) {
                    // read viewmodel.usersList
                    usersList = viewmodel.getUsersList();
                }
                // Moves the observer to the current LiveData, or drops it when usersList is null.
                updateLiveDataRegistration(0, usersList);


                if (usersList != null) {
                    // read viewmodel.usersList.getValue()
                    usersListGetValue = usersList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets null when there is no view model, no LiveData or no value yet.
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.users.UsersBindingsKt.bindUsersList(this.usersRecyclerView, usersListGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.usersList
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
