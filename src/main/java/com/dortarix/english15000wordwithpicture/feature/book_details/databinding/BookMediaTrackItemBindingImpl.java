/*
 * Binds one audiobook track row. It holds the track and three listeners, records which of them
 * changed in a bit mask, and on the next rebind pushes the track into the duration, play-status
 * and title views through BindingUtilKt helpers. Clicks on the row, the download icon and the
 * progress bar go through three callback objects into _internalCallbackOnClick, which reads the
 * current listener and track at click time. Setters only mark flags and request a rebind;
 * executeBindings is the one place that clears the flags and touches the views.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.feature.book_details.BR;
import com.dortarix.english15000wordwithpicture.feature.book_details.R;

public class BookMediaTrackItemBindingImpl extends BookMediaTrackItemBinding implements com.dortarix.english15000wordwithpicture.feature.book_details.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The duration icon has no binding expression, so it is found by id and given slot 7,
        // after slots 0 to 6, which mapBindings fills from the views' binding tags.
        sViewsWithIds.put(R.id.track_duration_icon, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Created once in the constructor and attached only on the first executeBindings, so the view
     * listeners never change; replacing a listener field takes effect on the next click without
     * any rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BookMediaTrackItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, cover the root, the clickable ConstraintLayout, the five bound
        // views and the duration icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BookMediaTrackItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 because no observable fields are watched. The slot order decides
        // which view fills which base-class field; for example, slot 4 becomes trackDuration and
        // slot 2 becomes trackPlayIcon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings read, so no leftover tags stay on these views.
        this.downloadIcon.setTag(null);
        this.downloadProgress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.trackDuration.setTag(null);
        this.trackPlayIcon.setTag(null);
        this.trackTitle.setTag(null);
        // Marks the root so this binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.dortarix.english15000wordwithpicture.feature.book_details.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on: 2 is the
        // download icon, 3 the progress bar and 1 the row.
        mCallback4 = new com.dortarix.english15000wordwithpicture.feature.book_details.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.dortarix.english15000wordwithpicture.feature.book_details.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x10 bit, which makes the first pass wire the click listeners and bind the
        // track views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so the all-ones starting mask is replaced by just the
            // full-rebind bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter. Unknown ids change nothing and return
     * false, so the caller can tell the variable was not handled. A value of the wrong type fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.progressClickListener == variableId) {
            setProgressClickListener((com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.ProgressbarItemClickedListener) variable);
        }
        else if (BR.track == variableId) {
            setTrack((com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.TrackItemClickedListener) variable);
        }
        else if (BR.downloadListener == variableId) {
            setDownloadListener((com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.DownloadItemClickedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressClickListener(@Nullable com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.ProgressbarItemClickedListener ProgressClickListener) {
        this.mProgressClickListener = ProgressClickListener;
        synchronized(this) {
            // Each setter ORs in its own bit, so several changes made before one rebind add up to
            // a single pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified first, then the rebind is scheduled.
        notifyPropertyChanged(BR.progressClickListener);
        super.requestRebind();
    }
    @Override
    public void setTrack(@Nullable com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel Track) {
        this.mTrack = Track;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.track);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.TrackItemClickedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setDownloadListener(@Nullable com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.DownloadItemClickedListener DownloadListener) {
        this.mDownloadListener = DownloadListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.downloadListener);
        super.requestRebind();
    }

    /**
     * Always false: none of the bound values are observed, so changes inside them never trigger a
     * rebind on their own.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the same lock the setters use, so a setter that runs during
        // this pass sets a bit that survives to the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass uses one consistent set of
        // values.
        com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.ProgressbarItemClickedListener progressClickListener = mProgressClickListener;
        com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel track = mTrack;
        com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.TrackItemClickedListener clickListener = mClickListener;
        com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.DownloadItemClickedListener downloadListener = mDownloadListener;

        // Only the full-rebind bit attaches the click listeners, so that happens just after
        // construction or invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.downloadIcon.setOnClickListener(mCallback3);
            this.downloadProgress.setOnClickListener(mCallback4);
            this.mboundView1.setOnClickListener(mCallback2);
        }
        // Mask 0x12 covers the track bit and the full-rebind bit. After setTrack alone the flags
        // are 0x2; 0x2 & 0x12 is nonzero, so the three track views refresh, while 0x2 & 0x10 is
        // zero, so the listeners are not reattached. After setClickListener alone the flags are
        // 0x4 and no view is touched.
        if ((dirtyFlags & 0x12L) != 0) {

            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.setTrackLength(this.trackDuration, track);
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.setTrackPlayingStatus(this.trackPlayIcon, track);
            com.dortarix.english15000wordwithpicture.feature.book_details.utils.BindingUtilKt.setTrackTitle(this.trackTitle, track);
        }
    }
    /**
     * Runs on each click and reads the listener and track fields at that moment; a null listener
     * makes the click do nothing, while a null track is passed on as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // clickListener
                com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.TrackItemClickedListener clickListener = mClickListener;
                // track
                com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel track = mTrack;



                    // is clickListener != null
                    boolean clickListenerJavaLangObjectNull = false;



                    clickListenerJavaLangObjectNull = (clickListener) != (null);
                    if (clickListenerJavaLangObjectNull) {








                        // Row click, from the ConstraintLayout wired to mCallback2 with source id
                        // 1.
                        clickListener.onTrackItemClicked(track);
                    }
                break;
            }
            case 2: {
                // downloadListener
                com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.DownloadItemClickedListener downloadListener = mDownloadListener;
                // track
                com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel track = mTrack;



                    // is downloadListener != null
                    boolean downloadListenerJavaLangObjectNull = false;



                    downloadListenerJavaLangObjectNull = (downloadListener) != (null);
                    if (downloadListenerJavaLangObjectNull) {








                        // Download icon click, wired to mCallback3 with source id 2.
                        downloadListener.onDownloadItemClicked(track);
                    }
                break;
            }
            case 3: {
                // PBClickListener
                com.dortarix.english15000wordwithpicture.feature.book_details.presentation.recyclerView.adapter.ProgressbarItemClickedListener PBClickListener = mProgressClickListener;
                // track
                com.dortarix.english15000wordwithpicture.feature.book_details.domain.model.AudioBookTrackDomainModel track = mTrack;



                    // is PBClickListener != null
                    boolean PBClickListenerJavaLangObjectNull = false;



                    PBClickListenerJavaLangObjectNull = (PBClickListener) != (null);
                    if (PBClickListenerJavaLangObjectNull) {








                        // Progress bar click, wired to mCallback4 with source id 3.
                        PBClickListener.onProgressbarItemClicked(track);
                    }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressClickListener
        flag 1 (0x2L): track
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): downloadListener
        flag 4 (0x10L): null
    flag mapping end*/
}
