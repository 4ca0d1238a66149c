/*
 * Binds a NotificationsViewModel to a layout made of a LinearLayout holding a RecyclerView,
 * feeding the view model's usersInfoList into bindNotificationsList. setViewmodel, invalidateAll
 * and the LiveData observer set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then consumes those bits, re-registers the observer on the current LiveData and
 * passes its value, possibly null, to the RecyclerView.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, both views are placed by mapBindings without id lookups.
        sViewsWithIds = null;
    }

    public FragmentNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the bindings array size: slot 0 holds the LinearLayout and slot 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for usersInfoList.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.contentLinerLayout.setTag(null);
        this.usersRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so a full pass re-reads the list and rebinds it.
                mDirtyFlags = 0x4L;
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
        // Variable id 5 is the view model; other ids return false.
        if (5 == variableId) {
            setViewmodel((com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.notifications.NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.notifications.NotificationsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 also falls in the 0x7 mask, so a new view model re-reads its list and moves the
            // observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed value; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUsersInfoList((androidx.lifecycle.MediatorLiveData<java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUsersInfoList(androidx.lifecycle.MediatorLiveData<java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo>> ViewmodelUsersInfoList, int fieldId) {
        // Only fieldId 0 marks the list dirty and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes made during the pass trigger a
        // later one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.notifications.NotificationsViewModel viewmodel = mViewmodel;
        java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo> viewmodelUsersInfoListGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.util.List<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo>> viewmodelUsersInfoList = null;

        // Every flag leads to the same work, so the single mask 0x7 covers all three.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getUsersInfoList()
                    viewmodelUsersInfoList = viewmodel.getUsersInfoList();
                }

                // Moves the observer in slot 0 onto the current usersInfoList, which is null when
                // there is no view model.
                updateLiveDataRegistration(0, viewmodelUsersInfoList);

                if (viewmodelUsersInfoList != null) {
                    // read viewmodel.usersInfoList.getValue()
                    viewmodelUsersInfoListGetValue = viewmodelUsersInfoList.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when there is no view model, no LiveData or no value yet.
            com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.notifications.NotificationsBindingsKt.bindNotificationsList(this.usersRecyclerView, viewmodelUsersInfoListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.usersInfoList
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
