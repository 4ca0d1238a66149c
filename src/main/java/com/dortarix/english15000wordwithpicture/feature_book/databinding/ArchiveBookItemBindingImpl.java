/*
 * Concrete binding for a book row. It tracks changed variables in the bit mask mDirtyFlags. On the
 * next executeBindings it pushes the book into the image, title and summary views through
 * BindingUtilsKt helpers and attaches one click callback to the card. Setters set a bit and
 * request a rebind; executeBindings snapshots and clears the mask under the lock, then updates
 * only the affected views. A card click returns through _internalCallbackOnClick, which forwards
 * the current book to the click listener if one is set.
 */
package com.dortarix.english15000wordwithpicture.feature_book.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortarix.english15000wordwithpicture.feature_book.BR;

public class ArchiveBookItemBindingImpl extends ArchiveBookItemBinding implements com.dortarix.english15000wordwithpicture.feature.book_details.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @Nullable
    private final android.view.View.OnClickListener itemClickCallback;

    public ArchiveBookItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 tagged views into an array by binding index: as the casts below
        // show, 0 is the card, 1 the image, 2 the title and 3 the summary.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArchiveBookItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags are cleared once the views are mapped; only the root keeps a tag,
        // through setRootTag, so later bind calls can recognise the layout.
        this.itemImage.setTag(null);
        this.itemSummary.setTag(null);
        this.itemTitle.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        itemClickCallback = new com.dortarix.english15000wordwithpicture.feature.book_details.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings attach the card's click callback. Because bit 0x4 also
        // falls inside mask 0x6, it binds the book views too, even while the book is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial -1, leaving only the
                // initial-binding bit set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((com.dortarix.english15000wordwithpicture.feature_book.presentation.recyclerView.adapter.AudioBookItemClickedListener) variable);
        }
        else if (BR.book == variableId) {
            setBook((com.dortarix.english15000wordwithpicture.feature_book.domain.model.AudioBookDomainModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.dortarix.english15000wordwithpicture.feature_book.presentation.recyclerView.adapter.AudioBookItemClickedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 alone updates no view in executeBindings, because the click callback reads
            // mClickListener at the moment of the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setBook(@Nullable com.dortarix.english15000wordwithpicture.feature_book.domain.model.AudioBookDomainModel Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x2 matches mask 0x6, so the next executeBindings reloads the image, title and
            // summary.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes a count of 0), so there is
        // never a field change to react to.
        return false;
    }

    // dirty flag bits: 0x1 clickListener, 0x2 book, 0x4 initial binding
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during binding sets a fresh
        // bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortarix.english15000wordwithpicture.feature_book.presentation.recyclerView.adapter.AudioBookItemClickedListener clickListener = mClickListener;
        com.dortarix.english15000wordwithpicture.feature_book.domain.model.AudioBookDomainModel book = mBook;

        // Example: setBook leaves 0x2, and 0x2 & 0x6 = 0x2, so the views rebind. setClickListener
        // alone leaves 0x1, and 0x1 & 0x6 = 0, so they are skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            com.dortarix.english15000wordwithpicture.feature_book.utils.BindingUtilsKt.setImageUrl(this.itemImage, book);
            com.dortarix.english15000wordwithpicture.feature_book.utils.BindingUtilsKt.setBookDescription(this.itemSummary, book);
            com.dortarix.english15000wordwithpicture.feature_book.utils.BindingUtilsKt.setBookTitle(this.itemTitle, book);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Needed only once: the callback object never changes and reads the current listener
            // on every click.
            this.cardView.setOnClickListener(itemClickCallback);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.dortarix.english15000wordwithpicture.feature_book.presentation.recyclerView.adapter.AudioBookItemClickedListener clickListener = mClickListener;
        // book
        com.dortarix.english15000wordwithpicture.feature_book.domain.model.AudioBookDomainModel book = mBook;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With a null listener the click is dropped. The book is passed as is and may itself be
        // null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onAudioBookItemClicked(book);
        }
    }
}
