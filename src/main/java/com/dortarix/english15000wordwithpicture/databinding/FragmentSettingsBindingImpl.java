/*
 * Binds a settings screen to a SettingsViewModel: it shows the user's image, name and status, and
 * takes the texts of three buttons from view model LiveData. Four LiveData sources are observed
 * through local slots 0 to 3: change status, logout, change image and user info. Each source, a
 * new view model, and a full invalidation has its own bit in mDirtyFlags. executeBindings takes
 * and clears those bits and updates only the views tied to the bits that are set. Button clicks
 * come back through numbered OnClickListener instances and call the matching view model method.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the three numbered listeners call back into
 * _internalCallbackOnClick.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression get slots 8 and 9 in the mapped array. No
        // included layouts are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userImageCardView, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Gets the same profile image URL as blurredUserImage, but through the plain image adapter.
     */
    @NonNull
    private final ImageView mboundView3;
    /**
     * Callback source ids: 1 is logout, 2 change image and 3 change status. They are created once
     * in the constructor and attached only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array from the inflated root, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching slots 0 to 3 in
        // executeBindings. The array indexes are cast in the base constructor's parameter order.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            );
        this.blurredUserImage.setTag(null);
        this.changeImageButton.setTag(null);
        this.changeStatusButton.setTag(null);
        this.logoutButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs after the listeners exist, so the first pass attaches them and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask that executeBindings tests (0x3f, 0x31, 0x32,
                // 0x34, 0x38 and 0x20), so this one bit refreshes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 belongs to this layout. Any other id returns false, and a value of
        // the wrong type fails at the cast.
        if (5 == variableId) {
            setViewmodel((com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.settings.SettingsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 is in each of the four source masks, so all four LiveData sources are
            // re-registered and re-read from the new model. The click listeners are left as they
            // are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 change status, 1
        // logout, 2 change image and 3 user info. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelChangeStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelLogout((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelChangeImage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelUserInfo((androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelChangeStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelChangeStatus, int fieldId) {
        // Only fieldId 0 counts as a change. Bit 0x1 is tested only by 0x3f and 0x31, so only
        // changeStatusButton's text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLogout(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelLogout, int fieldId) {
        // Bit 0x2 is tested only by 0x3f and 0x32, so only logoutButton's text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelChangeImage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelChangeImage, int fieldId) {
        // Bit 0x4 is tested only by 0x3f and 0x34, so only changeImageButton's text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelUserInfo(androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo> ViewmodelUserInfo, int fieldId) {
        // Bit 0x8 is tested only by 0x3f and 0x38, so the images, name and status are refreshed
        // while the button texts stay unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps a change that arrives during the
            // pass as fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelChangeStatusGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelChangeStatus = null;
        java.lang.String viewmodelChangeImageGetValue = null;
        java.lang.String viewmodelUserInfoValueStatus = null;
        java.lang.String viewmodelUserInfoValueDisplayName = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.settings.SettingsViewModel viewmodel = mViewmodel;
        java.lang.String viewmodelLogoutGetValue = null;
        java.lang.String viewmodelUserInfoValueProfileImageUrl = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelLogout = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelChangeImage = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo viewmodelUserInfoValue = null;
        androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo> viewmodelUserInfo = null;

        // 0x3f is the union of all six bits. Each mask below combines one source bit with 0x10
        // (new view model) and 0x20 (invalidate).
        if ((dirtyFlags & 0x3fL) != 0) {



                // 0x31 is 0x20, 0x10 and 0x1. For example, a logout change alone gives 0x2 & 0x31
                // = 0, so this block is skipped.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.changeStatus
                            viewmodelChangeStatus = viewmodel.getChangeStatus();
                        }
                        // Registration runs even with a null view model, so the slot is moved to
                        // the current LiveData or to null before its value is read.
                        updateLiveDataRegistration(0, viewmodelChangeStatus);


                        if (viewmodelChangeStatus != null) {
                            // read viewmodel.changeStatus.getValue()
                            viewmodelChangeStatusGetValue = viewmodelChangeStatus.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.logout
                            viewmodelLogout = viewmodel.getLogout();
                        }
                        // Slot 1 follows the logout LiveData. A null source leaves the button text
                        // null.
                        updateLiveDataRegistration(1, viewmodelLogout);


                        if (viewmodelLogout != null) {
                            // read viewmodel.logout.getValue()
                            viewmodelLogoutGetValue = viewmodelLogout.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.changeImage
                            viewmodelChangeImage = viewmodel.getChangeImage();
                        }
                        // Slot 2 follows the change-image LiveData. Its value later becomes
                        // changeImageButton's text.
                        updateLiveDataRegistration(2, viewmodelChangeImage);


                        if (viewmodelChangeImage != null) {
                            // read viewmodel.changeImage.getValue()
                            viewmodelChangeImageGetValue = viewmodelChangeImage.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.userInfo
                            viewmodelUserInfo = viewmodel.getUserInfo();
                        }
                        // Slot 3 follows the user-info LiveData. Its value supplies the image URL,
                        // name and status.
                        updateLiveDataRegistration(3, viewmodelUserInfo);


                        if (viewmodelUserInfo != null) {
                            // read viewmodel.userInfo.getValue()
                            viewmodelUserInfoValue = viewmodelUserInfo.getValue();
                        }


                        // A null view model, LiveData or value leaves all three fields null, and
                        // null is what gets passed to the adapters.
                        if (viewmodelUserInfoValue != null) {
                            // read viewmodel.userInfo.getValue().getStatus()
                            viewmodelUserInfoValueStatus = viewmodelUserInfoValue.getStatus();
                            // read viewmodel.userInfo.getValue().getDisplayName()
                            viewmodelUserInfoValueDisplayName = viewmodelUserInfoValue.getDisplayName();
                            // read viewmodel.userInfo.getValue().getProfileImageUrl()
                            viewmodelUserInfoValueProfileImageUrl = viewmodelUserInfoValue.getProfileImageUrl();
                        }
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Both image views get the same URL through the blurring and the plain adapters.
            com.dortarix.english15000wordwithpicture.chatroomfirebase.DefaultBindingsKt.bindBlurImageWithPicasso(this.blurredUserImage, viewmodelUserInfoValueProfileImageUrl);
            com.dortarix.english15000wordwithpicture.chatroomfirebase.DefaultBindingsKt.bindImageWithPicasso(this.mboundView3, viewmodelUserInfoValueProfileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewmodelUserInfoValueDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewmodelUserInfoValueStatus);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The callbacks are final, so they are attached only when 0x20 is set.
            this.changeImageButton.setOnClickListener(mCallback2);
            this.changeStatusButton.setOnClickListener(mCallback3);
            this.logoutButton.setOnClickListener(mCallback1);
        }
        // Each button's text is rebound only when its own source bit, a new view model, or
        // invalidation is set.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeImageButton, viewmodelChangeImageGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeStatusButton, viewmodelChangeStatusGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logoutButton, viewmodelLogoutGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once for the whole click. A null view model makes every click do
        // nothing, and an unknown sourceId falls through with no effect.
        boolean viewmodelNotNull;
        // localize variables for thread safety
        // viewmodel
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.settings.SettingsViewModel viewmodel = mViewmodel;
        // viewmodel != null
        viewmodelNotNull = false;

        // The source ids match the constructor: 1 logout, 2 change image and 3 change status.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {


                    viewmodel.logoutUserPressed();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {


                    viewmodel.changeUserImagePressed();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {


                    viewmodel.changeUserStatusPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
