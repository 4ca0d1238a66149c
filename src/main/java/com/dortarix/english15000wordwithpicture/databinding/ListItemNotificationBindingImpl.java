/*
 * Binds a notification list row: it shows a user's display name and profile image, and routes the
 * accept and decline buttons to the notifications view model. The setters for userinfo and
 * viewmodel store the value, set a dirty bit and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then updates only the views whose inputs changed. The
 * two buttons get listener objects built with this binding and source ids 1 and 2, and
 * _internalCallbackOnClick dispatches on that id. It reads the current user and view model at
 * press time, so a view model set after binding still receives presses.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.R;

public class ListItemNotificationBindingImpl extends ListItemNotificationBinding implements com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing to resolve for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by resource id rather than by binding tag, and land in array slots
        // 5 and 6, the same indices the private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chatCardView, 5);
        sViewsWithIds.put(R.id.requestText, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 2; attached to declineButton on the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Source id 1; attached to acceptButton on the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ListItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array. Slots 0 to 4 come from the layout's
        // binding tags and slots 5 and 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The view arguments must
        // follow the base constructor's order: acceptButton slot 3, chatCardView 5, declineButton
        // 4, displayNameText 2, requestText 6, userProfileImage 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags mapBindings read. chatCardView and requestText are skipped because they
        // were located by id, not by tag.
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        this.displayNameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userProfileImage.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback14 = new com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x4 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet everything is refreshed: executeBindings tests 0x4 for
                // listeners and 0x5 for text and image, and 0x4 & 0x5 is nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An object of the wrong type makes the cast throw ClassCastException. An unknown id
        // returns false and changes nothing.
        if (4 == variableId) {
            setUserinfo((com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo) variable);
        }
        else if (5 == variableId) {
            setViewmodel((com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.notifications.NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserinfo(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo Userinfo) {
        this.mUserinfo = Userinfo;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 checks, so a new userinfo rewrites the name and image
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.notifications.NotificationsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 is in neither the 0x5 nor the 0x4 mask, so a new viewmodel alone updates no
            // view. It takes effect only through the click handlers, which read mViewmodel when
            // pressed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, nothing is handled and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userinfoProfileImageUrl = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo userinfo = mUserinfo;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.notifications.NotificationsViewModel viewmodel = mViewmodel;
        java.lang.String userinfoDisplayName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null userinfo leaves both values null, so the name text and the image are
                // bound with null rather than left showing the previous user.
                if (userinfo != null) {
                    // read userinfo.profileImageUrl
                    userinfoProfileImageUrl = userinfo.getProfileImageUrl();
                    // read userinfo.displayName
                    userinfoDisplayName = userinfo.getDisplayName();
                }
        }
        // Listeners are attached only on a full invalidate; setting userinfo (bit 0x1) does not
        // reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.acceptButton.setOnClickListener(mCallback13);
            this.declineButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameText, userinfoDisplayName);
            com.dortarix.english15000wordwithpicture.chatroomfirebase.DefaultBindingsKt.bindImageWithPicasso(this.userProfileImage, userinfoProfileImageUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 means accept and id 2 means decline; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // userinfo
                com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo userinfo = mUserinfo;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.notifications.NotificationsViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // A press before any view model is set is dropped. A null userinfo is still passed
                // through.
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.acceptNotificationPressed(userinfo);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // userinfo
                com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo userinfo = mUserinfo;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.notifications.NotificationsViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Same rule as accept: a null view model drops the press, and userinfo is passed
                // even if null.
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.declineNotificationPressed(userinfo);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userinfo
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
