/*
 * Shows the other chat participant in a toolbar: name, profile image, an Online or Offline label,
 * and an indicator view that is visible only while online. The data comes from the view model's
 * otherUser LiveData, which is registered in observable slot 0. Each emission goes through
 * onFieldChange, sets bit 0x1 and triggers a rebind, so the toolbar follows the LiveData without
 * the caller setting the view model again. Setting the view model sets bit 0x2, and the next pass
 * reads everything again, including swapping the LiveData registration.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.R;

public class ToolbarAddonChatBindingImpl extends ToolbarAddonChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imageContentLayout goes to slot 5 and imageCardView to slot 6, both found by id.
        sViewsWithIds.put(R.id.imageContentLayout, 5);
        sViewsWithIds.put(R.id.imageCardView, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ToolbarAddonChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarAddonChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for the otherUser LiveData.
        // The views follow the base order given by the slot casts.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags mapBindings read; the two views found by id are skipped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onlineStatusText.setTag(null);
        this.onlineView.setTag(null);
        this.otherUserNameText.setTag(null);
        this.userProfileImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within the 0x7 mask, so the first pass binds every view and registers
                // the LiveData.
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
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewmodel((com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 lies within 0x7, so a new view model updates every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observable slot, filled by updateLiveDataRegistration in
            // executeBindings.
            case 0 :
                return onChangeViewmodelOtherUser((androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelOtherUser(androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo> ViewmodelOtherUser, int fieldId) {
        // fieldId 0 signals that the whole LiveData value changed. Returning true makes the base
        // class request a rebind.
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
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps LiveData changes that arrive during
        // the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelOtherUserBooleanGetOnline = false;
        java.lang.String viewmodelOtherUserValueDisplayName = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.chat.ChatViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelOtherUserValueProfileImageUrl = null;
        java.lang.String onlineStatusTextAndroidStringOnlineViewmodelOtherUserBooleanGetOnline = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo viewmodelOtherUserValue = null;
        int onlineViewAndroidViewVISIBLEViewmodelOtherUserBooleanViewAndroidViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo> viewmodelOtherUser = null;

        // Any of bits 0x1, 0x2 or 0x4 forces a full recompute of all four outputs.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewmodel != null) {
                // read viewmodel.otherUser
                viewmodelOtherUser = viewmodel.getOtherUser();
            }
            // Runs on every pass, even with null, so replacing or clearing the view model stops
            // observation of the old LiveData. Observation needs a lifecycle owner set on the
            // binding.
            updateLiveDataRegistration(0, viewmodelOtherUser);


            if (viewmodelOtherUser != null) {
                // read viewmodel.otherUser.value
                viewmodelOtherUserValue = viewmodelOtherUser.getValue();
            }


            // A null LiveData or null value leaves online false and the name and URL null.
            if (viewmodelOtherUserValue != null) {
                // read viewmodel.otherUser.value.displayName
                viewmodelOtherUserValueDisplayName = viewmodelOtherUserValue.getDisplayName();
                // read viewmodel.otherUser.value.online
                viewmodelOtherUserBooleanGetOnline = viewmodelOtherUserValue.getOnline();
                // read viewmodel.otherUser.value.profileImageUrl
                viewmodelOtherUserValueProfileImageUrl = viewmodelOtherUserValue.getProfileImageUrl();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelOtherUserBooleanGetOnline) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: online true gives "Online" and VISIBLE; online false, or no user at all,
            // gives "Offline" and INVISIBLE.
            if (viewmodelOtherUserBooleanGetOnline) {
                    onlineStatusTextAndroidStringOnlineViewmodelOtherUserBooleanGetOnline = "Online";
            }
            else {
                    onlineStatusTextAndroidStringOnlineViewmodelOtherUserBooleanGetOnline = "Offline";
            }

            // INVISIBLE hides the indicator but keeps its space in the layout, unlike GONE.
            onlineViewAndroidViewVISIBLEViewmodelOtherUserBooleanViewAndroidViewINVISIBLE = ((viewmodelOtherUserBooleanGetOnline) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // All four views are written together, so the label, indicator, name and image always
        // reflect the same user value.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineStatusText, onlineStatusTextAndroidStringOnlineViewmodelOtherUserBooleanGetOnline);
            this.onlineView.setVisibility(onlineViewAndroidViewVISIBLEViewmodelOtherUserBooleanViewAndroidViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherUserNameText, viewmodelOtherUserValueDisplayName);
            com.dortarix.english15000wordwithpicture.chatroomfirebase.DefaultBindingsKt.bindImageWithPicasso(this.userProfileImage, viewmodelOtherUserValueProfileImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.otherUser
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewmodel.otherUser.value.online ? "Online" : "Offline"
        flag 4 (0x10L): viewmodel.otherUser.value.online ? "Online" : "Offline"
        flag 5 (0x20L): viewmodel.otherUser.value.online ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): viewmodel.otherUser.value.online ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
