/*
 * Binds a profile screen to a ProfileViewModel: it shows another user's image, name and status,
 * and shows the friendship buttons that match the view model's layout state. Two LiveData sources,
 * the other user and the layout state, are observed through local field slots 0 and 1. A change in
 * either one, a new view model, or a full invalidation each sets its own bit in mDirtyFlags.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. Clicks on the four friendship buttons reach _internalCallbackOnClick through numbered
 * OnClickListener instances and are forwarded to the matching view model method.
 */
package com.dortarix.english15000wordwithpicture.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.R;
import com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.profile.LayoutState;
import com.dortarix.english15000wordwithpicture.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that each numbered listener created in the constructor
 * calls back into _internalCallbackOnClick with its own source id.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression are listed with their slot numbers, so
        // mapBindings can put them at indexes 10 to 12 of the bindings array. sIncludes is null
        // because no included layouts are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline60, 10);
        sViewsWithIds.put(R.id.userImageCardView, 11);
        sViewsWithIds.put(R.id.statesLayout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Gets the same profile image URL as blurredUserImage, but through the plain image adapter
     * instead of the blurring one.
     */
    @NonNull
    private final ImageView mboundView2;
    /**
     * Each callback wraps this binding with a fixed source id: 1 is add friend, 2 remove friend, 3
     * accept and 4 decline. They are created once in the constructor and attached to the buttons
     * only on a full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated root and fills a 13-slot array, finding bound views by their
     * tags and the id-only views through sViewsWithIds. It then hands that array to the private
     * constructor.
     */
    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching slots 0 and 1 used by
        // updateLiveDataRegistration. The array indexes are cast in the order of the base class
        // constructor parameters, so that order must not change.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            );
        // Each bound view's tag is cleared once the view has been found through the mapping.
        this.acceptRequestButton.setTag(null);
        this.addFriendButton.setTag(null);
        this.blurredUserImage.setTag(null);
        this.declineRequestButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameText.setTag(null);
        this.removeFriendButton.setTag(null);
        this.requestSentButton.setTag(null);
        this.statusText.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, after the listeners exist, so the first executeBindings pass can attach them
        // and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only 0x8, yet every mask tested in executeBindings (0xf, 0xd, 0xe and 0x8) contains
        // that bit, so this one bit forces every section to run.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 5 belongs to this layout. Any other id returns false so the caller
        // knows the variable was not applied, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (5 == variableId) {
            setViewmodel((com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.profile.ProfileViewModel Viewmodel) {
        // Bit 0x4 is in both the user mask 0xd and the layout-state mask 0xe, so the next pass
        // re-reads everything from the new model. It leaves 0x8 clear, so the click listeners are
        // not reattached.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the bindable viewmodel property (id 5) before the rebind is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 for the other
        // user and 1 for the layout state. Returning true reports a change that needs a rebind,
        // and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelOtherUser((androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.User>) object, fieldId);
            case 1 :
                return onChangeViewmodelLayoutState((androidx.lifecycle.MediatorLiveData<com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.profile.LayoutState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelOtherUser(androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.User> ViewmodelOtherUser, int fieldId) {
        // Only fieldId 0 counts as a change. Bit 0x1 is tested only by the 0xf and 0xd masks, so a
        // user update refreshes the image and text views but not the button visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLayoutState(androidx.lifecycle.MediatorLiveData<com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.profile.LayoutState> ViewmodelLayoutState, int fieldId) {
        // Bit 0x2 is tested only by the 0xf and 0xe masks. A layout-state update therefore
        // recomputes the button visibilities without re-reading the user or reloading images.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets fresh bits and leads to another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0 and null) are what a missing view model or value leaves behind:
        // null goes to the image and text adapters, and each visibility ends up GONE.
        boolean viewmodelLayoutStateIsIsFriendViewmode = false;
        java.lang.String viewmodelOtherUserGetDataInfoProfileImageUrl = null;
        int acceptDeclineVisibility = 0;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.profile.ProfileViewModel viewmodel = mViewmodel;
        boolean viewmodelLayoutStateIsNotFriendViewmode = false;
        boolean viewmodelLayoutStateIsRequestSentViewmode = false;
        java.lang.String viewmodelOtherUserGetDataInfoDisplayName = null;
        boolean viewmodelLayoutStateIsAcceptDeclineViewmode = false;
        java.lang.String viewmodelOtherUserGetDataInfoStatus = null;
        int requestSentButtonVisibility = 0;
        int removeFriendButtonVisibility = 0;
        int addFriendButtonVisibility = 0;
        androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.User> viewmodelOtherUser = null;
        androidx.lifecycle.MediatorLiveData<com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.profile.LayoutState> viewmodelLayoutState = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.profile.LayoutState viewmodelLayoutStateGetValue = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.User viewmodelOtherUserGetValue = null;
        com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity.UserInfo viewmodelOtherUserGetDataInfo = null;

        // 0xf is the union of the four input bits, so this block is skipped only when none of them
        // is set.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1 (user changed), 0x4 (new view model) and 0x8 (invalidate). For
                // example, dirty 0x2 gives 0x2 & 0xd = 0, so the user chain is not read at all.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.otherUser
                            viewmodelOtherUser = viewmodel.getOtherUser();
                        }
                        // Registration runs even when the view model is null, so slot 0 is moved
                        // to the current LiveData, or to null, before its value is read.
                        updateLiveDataRegistration(0, viewmodelOtherUser);


                        if (viewmodelOtherUser != null) {
                            // read viewmodel.otherUser.getValue()
                            viewmodelOtherUserGetValue = viewmodelOtherUser.getValue();
                        }


                        // Each step of the viewmodel, otherUser, value, info chain is
                        // null-checked. A null anywhere leaves all three strings null.
                        if (viewmodelOtherUserGetValue != null) {
                            // read viewmodel.otherUser.getValue().getInfo()
                            viewmodelOtherUserGetDataInfo = viewmodelOtherUserGetValue.getInfo();
                        }


                        if (viewmodelOtherUserGetDataInfo != null) {
                            // read viewmodel.otherUser.getValue().getInfo().getProfileImageUrl()
                            viewmodelOtherUserGetDataInfoProfileImageUrl = viewmodelOtherUserGetDataInfo.getProfileImageUrl();
                            // read viewmodel.otherUser.getValue().getInfo().getDisplayName()
                            viewmodelOtherUserGetDataInfoDisplayName = viewmodelOtherUserGetDataInfo.getDisplayName();
                            // read viewmodel.otherUser.getValue().getInfo().getStatus()
                            viewmodelOtherUserGetDataInfoStatus = viewmodelOtherUserGetDataInfo.getStatus();
                        }
                }
                // 0xe is 0x2 (layout state changed), 0x4 (new view model) and 0x8 (invalidate).
                if ((dirtyFlags & 0xeL) != 0) {



                        if (viewmodel != null) {
                            // read viewmodel.layoutState
                            viewmodelLayoutState = viewmodel.getLayoutState();
                        }
                        // Moves slot 1 to the current view model's layout-state LiveData so that
                        // its later changes reach onFieldChange.
                        updateLiveDataRegistration(1, viewmodelLayoutState);


                        // If the LiveData or its value is null, the value stays null and all four
                        // enum identity comparisons below are false.
                        if (viewmodelLayoutState != null) {
                            // read viewmodel.layoutState.getValue()
                            viewmodelLayoutStateGetValue = viewmodelLayoutState.getValue();
                        }


                        // read viewmodel.layoutState.getValue() == LayoutState.ACCEPT_DECLINE
                        viewmodelLayoutStateIsAcceptDeclineViewmode = (viewmodelLayoutStateGetValue) == (LayoutState.ACCEPT_DECLINE);
                        // read viewmodel.layoutState.getValue() == LayoutState.REQUEST_SENT
                        viewmodelLayoutStateIsRequestSentViewmode = (viewmodelLayoutStateGetValue) == (LayoutState.REQUEST_SENT);
                        // read viewmodel.layoutState.getValue() == LayoutState.IS_FRIEND
                        viewmodelLayoutStateIsIsFriendViewmode = (viewmodelLayoutStateGetValue) == (LayoutState.IS_FRIEND);
                        // read viewmodel.layoutState.getValue() == LayoutState.NOT_FRIEND
                        viewmodelLayoutStateIsNotFriendViewmode = (viewmodelLayoutStateGetValue) == (LayoutState.NOT_FRIEND);
                    // Records which branch each comparison took as bits above 0x8: 0x200 or 0x100
                    // for accept/decline, 0x800 or 0x400 for request sent, 0x80 or 0x40 for
                    // friend, and 0x20 or 0x10 for not friend. These bits go only into the local
                    // copy, and none of the masks tested below contains them.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewmodelLayoutStateIsAcceptDeclineViewmode) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewmodelLayoutStateIsRequestSentViewmode) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewmodelLayoutStateIsIsFriendViewmode) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewmodelLayoutStateIsNotFriendViewmode) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // read (viewmodel.layoutState.getValue() == LayoutState.ACCEPT_DECLINE) ? View.VISIBLE : View.GONE
                        acceptDeclineVisibility = ((viewmodelLayoutStateIsAcceptDeclineViewmode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (viewmodel.layoutState.getValue() == LayoutState.REQUEST_SENT) ? View.VISIBLE : View.GONE
                        requestSentButtonVisibility = ((viewmodelLayoutStateIsRequestSentViewmode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (viewmodel.layoutState.getValue() == LayoutState.IS_FRIEND) ? View.VISIBLE : View.GONE
                        removeFriendButtonVisibility = ((viewmodelLayoutStateIsIsFriendViewmode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (viewmodel.layoutState.getValue() == LayoutState.NOT_FRIEND) ? View.VISIBLE : View.GONE
                        addFriendButtonVisibility = ((viewmodelLayoutStateIsNotFriendViewmode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The callbacks are final and never replaced, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.acceptRequestButton.setOnClickListener(mCallback3);
            this.addFriendButton.setOnClickListener(mCallback1);
            this.declineRequestButton.setOnClickListener(mCallback4);
            this.removeFriendButton.setOnClickListener(mCallback2);
        }
        // Accept and decline share acceptDeclineVisibility, and each other button is visible only
        // for its own state. For example, a REQUEST_SENT value makes requestSentButton VISIBLE and
        // the other four GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.acceptRequestButton.setVisibility(acceptDeclineVisibility);
            this.addFriendButton.setVisibility(addFriendButtonVisibility);
            this.declineRequestButton.setVisibility(acceptDeclineVisibility);
            this.removeFriendButton.setVisibility(removeFriendButtonVisibility);
            this.requestSentButton.setVisibility(requestSentButtonVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both image views get the same URL, which may be null, through the blurring and the
            // plain image adapters.
            com.dortarix.english15000wordwithpicture.chatroomfirebase.DefaultBindingsKt.bindBlurImageWithPicasso(this.blurredUserImage, viewmodelOtherUserGetDataInfoProfileImageUrl);
            com.dortarix.english15000wordwithpicture.chatroomfirebase.DefaultBindingsKt.bindImageWithPicasso(this.mboundView2, viewmodelOtherUserGetDataInfoProfileImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewmodelOtherUserGetDataInfoDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewmodelOtherUserGetDataInfoStatus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once into a local for the whole click. A null view model makes
        // every click do nothing, and an unknown sourceId falls through the switch with no effect.
        boolean viewmodelNotNull;
        // localize variables for thread safety
        // viewmodel
        com.dortarix.english15000wordwithpicture.chatroomfirebase.ui.profile.ProfileViewModel viewmodel = mViewmodel;
        // viewmodel != null
        viewmodelNotNull = false;

        // The source ids match the numbers given to the callbacks in the constructor: 1 add
        // friend, 2 remove friend, 3 accept request and 4 decline request.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {


                    viewmodel.addFriendPressed();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {


                    viewmodel.removeFriendPressed();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {


                    viewmodel.acceptFriendRequestPressed();
                }
                break;
            }
            case 4: {
                // viewmodel != null
                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {


                    viewmodel.declineFriendRequestPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
