/*
 * Connects a BookDetailsViewModel to the audiobook details screen. Three LiveData on the model
 * (metadata, track list, additional details) feed the BindingUtilKt adapters on the views, and the
 * toolbar back button forwards clicks to the model. One long of dirty bits records what changed:
 * 0x1, 0x2 and 0x4 mark each LiveData, 0x8 a new model and 0x10 a full invalidation. Setters and
 * change callbacks only set bits and request a rebind. executeBindings later takes and clears the
 * bits, re-reads the affected LiveData and runs only the adapters whose masks match.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortarix.english15000wordwithpicture.feature.book_details.BR;
import com.dortarix.english15000wordwithpicture.feature.book_details.R;

public class FragmentAudiobookDetailsBindingImpl extends FragmentAudiobookDetailsBinding implements com.dortarix.english15000wordwithpicture.feature.book_details.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 14 to 29 are views found by id. Slots 1 to 13 are absent because those views are
        // found through their layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.network_no_connection, 14);
        sViewsWithIds.put(R.id.server_error, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.contentContainer, 17);
        sViewsWithIds.put(R.id.imgView_book_image_card, 18);
        sViewsWithIds.put(R.id.imgView_book_image, 19);
        sViewsWithIds.put(R.id.imgView_book_listen_later, 20);
        sViewsWithIds.put(R.id.imgView_book_download, 21);
        sViewsWithIds.put(R.id.imgView_book_share, 22);
        sViewsWithIds.put(R.id.imgView_book_info, 23);
        sViewsWithIds.put(R.id.book_media_actions_read, 24);
        sViewsWithIds.put(R.id.book_media_actions_play, 25);
        sViewsWithIds.put(R.id.textView_book_intro, 26);
        sViewsWithIds.put(R.id.tv_book_chapter_label, 27);
        sViewsWithIds.put(R.id.recyclerView, 28);
        sViewsWithIds.put(R.id.pb_content_loading, 29);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 13 view with no public field; its only binding is the metadata-driven goneIfNull call.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags;

    public FragmentAudiobookDetailsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: root at slot 0, tagged views at 1 to 13 and id views at 14 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentAudiobookDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots, matching ids 0 to 2 in updateLiveDataRegistration and
        // onFieldChange. The casts are positional, e.g. slot 1 must reach the btnToolbarBackArrow
        // parameter and slot 2 the tvToolbarTitle one.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[14]
            , (android.widget.ProgressBar) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // invalidateAll at the end of the constructor replaces this with 0x10 alone; every update
        // mask contains 0x10, so the first pass still runs every block.
        this.mDirtyFlags = -1L;
        // Removes the tags mapBindings used to locate slots 1 to 13, so they are not left on the
        // views.
        this.bookLength.setTag(null);
        this.bookMediaActions.setTag(null);
        this.bookTag.setTag(null);
        this.btnToolbarBackArrow.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.flBookImageHolder.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.tvBookChapterCount.setTag(null);
        this.tvBookPlayTime.setTag(null);
        this.tvBookTags.setTag(null);
        this.tvToolbarTitle.setTag(null);
        // Stores this binding on the root so a later bind(view) on the same root returns it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dortarix.english15000wordwithpicture.feature.book_details.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback1 is created, because the pass it requests attaches that
        // listener under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 selects every block in executeBindings, since masks 0x19,
                // 0x1a, 0x1c and 0x10 all include it.
                mDirtyFlags = 0x10L;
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
        // Any other id falls through to false so the caller can tell the variable was not taken.
        if (BR.audioBookDetailsViewModel == variableId) {
            setAudioBookDetailsViewModel((com.dortarix.english15000wordwithpicture.feature.book_details.presentation.viewModel.BookDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioBookDetailsViewModel(@Nullable com.dortarix.english15000wordwithpicture.feature.book_details.presentation.viewModel.BookDetailsViewModel AudioBookDetailsViewModel) {
        // Written outside the lock; executeBindings and the click callback read this field later
        // rather than receiving the value.
        this.mAudioBookDetailsViewModel = AudioBookDetailsViewModel;
        synchronized(this) {
            // 0x8 is inside masks 0x19, 0x1a and 0x1c, so the next pass re-reads and re-registers
            // all three LiveData of the new model. The back-arrow listener (mask 0x10 only) is not
            // reattached.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's own bindable property; this is separate from the
        // view rebind requested next.
        notifyPropertyChanged(BR.audioBookDetailsViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 metadata, 1 tracks, 2
        // additional details. Any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeAudioBookDetailsViewModelAudioBookMetadata((androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookMetadataDomainModel>) object, fieldId);
            case 1 :
                return onChangeAudioBookDetailsViewModelAudioBookTracks((androidx.lifecycle.LiveData<java.util.List<com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel>>) object, fieldId);
            case 2 :
                return onChangeAudioBookDetailsViewModelAdditionalBookDetails((androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.model.BookDetails>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAudioBookDetailsViewModelAudioBookMetadata(androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookMetadataDomainModel> AudioBookDetailsViewModelAudioBookMetadata, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; returning true tells ViewDataBinding
        // to schedule a pass, false drops the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioBookDetailsViewModelAudioBookTracks(androidx.lifecycle.LiveData<java.util.List<com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel>> AudioBookDetailsViewModelAudioBookTracks, int fieldId) {
        // Same rule for the track-list slot, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAudioBookDetailsViewModelAdditionalBookDetails(androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.model.BookDetails> AudioBookDetailsViewModelAdditionalBookDetails, int fieldId) {
        // Same rule for the additional-details slot, setting bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a change that lands while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block in this pass uses the same model even if the
        // setter runs meanwhile.
        com.dortarix.english15000wordwithpicture.feature.book_details.presentation.viewModel.BookDetailsViewModel audioBookDetailsViewModel = mAudioBookDetailsViewModel;
        java.util.List<com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel> audioBookDetailsViewModelAudioBookTracksGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel>> audioBookDetailsViewModelAudioBookTracks = null;
        androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.model.BookDetails> audioBookDetailsViewModelAdditionalBookDetails = null;
        androidx.lifecycle.LiveData<com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookMetadataDomainModel> audioBookDetailsViewModelAudioBookMetadata = null;
        com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookMetadataDomainModel audioBookDetailsViewModelAudioBookMetadataGetValue = null;
        com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.model.BookDetails audioBookDetailsViewModelAdditionalBookDetailsGetValue = null;

        // 0x1f is the union of all five bits; each nested block below then tests its own mask.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: full invalidation, a new model, or a metadata change.
            // Example: after setAudioBookDetailsViewModel only 0x8 is set, 0x8 & 0x19 is 0x8, so
            // this block runs.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read audioBookDetailsViewModel != null
                    boolean audioBookDetailsViewModelJavaLangObjectNull = (audioBookDetailsViewModel) != (null);
                    if (audioBookDetailsViewModelJavaLangObjectNull) {
                            // read audioBookDetailsViewModel.getAudioBookMetadata()
                            audioBookDetailsViewModelAudioBookMetadata = audioBookDetailsViewModel.getAudioBookMetadata();
                    }
                    // Runs even when the model is null. Passing null drops the earlier observation
                    // in slot 0, so a replaced model's metadata no longer triggers passes.
                    updateLiveDataRegistration(0, audioBookDetailsViewModelAudioBookMetadata);


                // If the LiveData is null the value stays null, so the adapters get null when
                // there is no model or the model returns no LiveData.
                if (audioBookDetailsViewModelAudioBookMetadata != null) {
                    // read audioBookDetailsViewModel.audioBookMetadata.getValue()
                    audioBookDetailsViewModelAudioBookMetadataGetValue = audioBookDetailsViewModelAudioBookMetadata.getValue();
                }
            }
            // 0x1a is 0x10 | 0x8 | 0x2, the same pattern for the track list in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read audioBookDetailsViewModel != null
                    boolean audioBookDetailsViewModelJavaLangObjectNull = (audioBookDetailsViewModel) != (null);
                    if (audioBookDetailsViewModelJavaLangObjectNull) {
                            // read audioBookDetailsViewModel.getAudioBookTracks()
                            audioBookDetailsViewModelAudioBookTracks = audioBookDetailsViewModel.getAudioBookTracks();
                    }
                    updateLiveDataRegistration(1, audioBookDetailsViewModelAudioBookTracks);


                if (audioBookDetailsViewModelAudioBookTracks != null) {
                    // read audioBookDetailsViewModel.audioBookTracks.getValue()
                    audioBookDetailsViewModelAudioBookTracksGetValue = audioBookDetailsViewModelAudioBookTracks.getValue();
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, the same pattern for additional book details in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read audioBookDetailsViewModel != null
                    boolean audioBookDetailsViewModelJavaLangObjectNull = (audioBookDetailsViewModel) != (null);
                    if (audioBookDetailsViewModelJavaLangObjectNull) {
                            // read audioBookDetailsViewModel.getAdditionalBookDetails()
                            audioBookDetailsViewModelAdditionalBookDetails = audioBookDetailsViewModel.getAdditionalBookDetails();
                    }
                    updateLiveDataRegistration(2, audioBookDetailsViewModelAdditionalBookDetails);


                if (audioBookDetailsViewModelAdditionalBookDetails != null) {
                    // read audioBookDetailsViewModel.additionalBookDetails.getValue()
                    audioBookDetailsViewModelAdditionalBookDetailsGetValue = audioBookDetailsViewModelAdditionalBookDetails.getValue();
                }
            }
        }
        // Every metadata adapter shares this mask and receives the same value, null included, so
        // they all update together whenever any of bits 0x10, 0x8 or 0x1 is set.
        if ((dirtyFlags & 0x19L) != 0) {

            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.goneIfNull(this.bookLength, audioBookDetailsViewModelAudioBookMetadataGetValue);
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.goneIfNull(this.bookMediaActions, audioBookDetailsViewModelAudioBookMetadataGetValue);
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.goneIfNull(this.bookTag, audioBookDetailsViewModelAudioBookMetadataGetValue);
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.goneIfNull(this.divider1, audioBookDetailsViewModelAudioBookMetadataGetValue);
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.goneIfNull(this.divider2, audioBookDetailsViewModelAudioBookMetadataGetValue);
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.goneIfNull(this.divider3, audioBookDetailsViewModelAudioBookMetadataGetValue);
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.setBookBanner(this.flBookImageHolder, audioBookDetailsViewModelAudioBookMetadataGetValue);
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.goneIfNull(this.flBookImageHolder, audioBookDetailsViewModelAudioBookMetadataGetValue);
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.goneIfNull(this.mboundView13, audioBookDetailsViewModelAudioBookMetadataGetValue);
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.setBookPlayTime1(this.tvBookPlayTime, audioBookDetailsViewModelAudioBookMetadataGetValue);
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.setBookTags(this.tvBookTags, audioBookDetailsViewModelAudioBookMetadataGetValue);
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.setBookTitle(this.tvToolbarTitle, audioBookDetailsViewModelAudioBookMetadataGetValue);
        }
        // The listener is attached only when 0x10 is set, that is on the first pass or after
        // invalidateAll, never on a model change alone.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnToolbarBackArrow.setOnClickListener(mCallback1);
        }
        // Only the chapter count depends on the track list; it receives the list value, which is
        // null when there is no model or no value yet.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.setBookChapterCount(this.tvBookChapterCount, audioBookDetailsViewModelAudioBookTracksGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // tvBookPlayTime is also passed to setBookPlayTime1 above. On a pass where both 0x19
            // and 0x1c match, such as the first one, this call runs second on the same view.
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.setBookPlayTime2(this.tvBookPlayTime, audioBookDetailsViewModelAdditionalBookDetailsGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // audioBookDetailsViewModel != null
        boolean audioBookDetailsViewModelJavaLangObjectNull = false;
        // audioBookDetailsViewModel
        com.dortarix.english15000wordwithpicture.feature.book_details.presentation.viewModel.BookDetailsViewModel audioBookDetailsViewModel = mAudioBookDetailsViewModel;



        // sourceId is not checked because mCallback1, built with id 1, is the only callback here.
        // The model is read into a local at click time.
        audioBookDetailsViewModelJavaLangObjectNull = (audioBookDetailsViewModel) != (null);
        // A click before any model is set, or after it is set to null, does nothing.
        if (audioBookDetailsViewModelJavaLangObjectNull) {




            audioBookDetailsViewModel.onBackArrowPressed();
        }
    }
}
