/*
 * Binds a user list row. It reads the user's nested info to show the display name, status and
 * profile image, and makes the whole row clickable so a press selects that user in the view model.
 * The setters store their value, set a dirty bit and request a rebind. executeBindings takes and
 * clears the bits under the lock and applies only the matching updates. The single click listener
 * reads mUser and mViewmodel at press time, so the user passed is the one bound when the row is
 * pressed.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.R;

public class ListItemUserBindingImpl extends ListItemUserBinding implements com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imageCardView is found by id, into slot 4; the other views come from binding tags.
        sViewsWithIds.put(R.id.imageCardView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 1; attached to the root layout, so the whole row reacts to presses.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ListItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 5-slot array: slot 0 is the root and slots 1 to 3 come from tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields. Arguments follow the base order: displayNameText slot 2,
        // imageCardView 4, statusText 3, userProfileImage 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags mapBindings read. imageCardView is skipped because it was found by id.
        this.displayNameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        this.userProfileImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 satisfies both the 0x5 text check and the 0x4 listener check, so one
                // full pass sets everything.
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
        // Id 3 is user and id 5 is viewmodel. A wrong type throws ClassCastException from the
        // cast, and unknown ids return false.
        if (3 == variableId) {
            setUser((com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.User) variable);
        }
        else if (5 == variableId) {
            setViewmodel((com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.users.UsersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.User User) {
        this.mUser = User;
        synchronized(this) {
            // 0x1 falls inside the 0x5 mask, so the three views are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.users.UsersViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 matches neither mask, so no view changes. The new view model matters only when
            // the row is pressed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps changes made during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.User user = mUser;
        java.lang.String infoStatus = null;
        java.lang.String infoProfileImageUrl = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.users.UsersViewModel viewmodel = mViewmodel;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo info = null;
        java.lang.String infoDisplayName = null;

        // Example: after setUser only bit 0x1 is set; 0x1 & 0x5 is 1, so text and image update,
        // while 0x1 & 0x4 is 0, so the listener step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null user, or a user whose info is null, leaves all three strings null, and the
            // views are bound with null.
            if (user != null) {
                // read user.info
                info = user.getInfo();
            }


            if (info != null) {
                // read info.status
                infoStatus = info.getStatus();
                // read info.profileImageUrl
                infoProfileImageUrl = info.getProfileImageUrl();
                // read info.displayName
                infoDisplayName = info.getDisplayName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, infoDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, infoStatus);
            com.dortarix.english15000wordwithpicture.chatroomfirebase.DefaultBindingsKt.bindImageWithPicasso(this.userProfileImage, infoProfileImageUrl);
        }
        // The listener is set only on a full invalidate; later user changes keep the same listener
        // object.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.users.UsersViewModel viewmodel = mViewmodel;
        // user
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.User user = mUser;



        // sourceId is not checked because this binding has one listener. A null view model drops
        // the press, and a null user is still passed to selectUser.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {




            viewmodel.selectUser(user);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
