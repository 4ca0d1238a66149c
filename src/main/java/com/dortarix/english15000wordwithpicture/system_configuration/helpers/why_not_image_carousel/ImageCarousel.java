/*
 * A FrameLayout that inflates a horizontal RecyclerView, a dot indicator, two shadows, a caption
 * and two button containers, and shows data one page at a time with a PagerSnapHelper. Settings
 * are plain fields whose setters apply them in one of two ways: applyLayout restyles the views
 * around the pages (padding, background, shadows, indicator, buttons), while refresh re-attaches
 * the adapter so that pages are created and bound again. getCurrentPosition is the one source of
 * the page in view, shared by the caption, the scroll callbacks and next/previous. Auto play is a
 * single Runnable posted on a main-thread handler; start and stop switch it, a touch pauses it,
 * and detaching from the window cancels it.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.ImageCarouselOfModuleHelpersBinding;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.ItemCarouselOfModuleHelpersBinding;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener.CarouselListener;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.listener.CarouselOnScrollListener;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselItem;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.models.CarouselType;
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.why_not_image_carousel.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator2;

/**
 * A horizontal image carousel: one page per CarouselItem, snapping page by page, with optional
 * previous/next buttons, a dot indicator, top and bottom shadows, captions and auto play.
 * A CarouselListener may give each page its own binding; otherwise a page is an image, and the
 * caption of the page in view shows under it.
 */
public class ImageCarousel extends FrameLayout {

    private final ImageCarouselOfModuleHelpersBinding binding;
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    /**
     * Shared by the indicator and getCurrentPosition, so both agree on which page is snapped.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final CircleIndicator2 indicator;
    private final View topShadow;
    private final View bottomShadow;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The only list the adapter reads. getData hands out this same list, so changes made to it
     * directly reach the screen only after a notify on the adapter.
     */
    private final List<CarouselItem> data = new ArrayList<>();

    /**
     * These are rebuilt on each applyLayout call.
     */
    private View previousButton;
    private View nextButton;

    private CarouselListener carouselListener;
    private CarouselOnScrollListener onScrollListener;

    /**
     * A per-side value of 0 falls back to carouselPadding; see applyLayout.
     */
    private int carouselPadding, carouselPaddingStart, carouselPaddingTop, carouselPaddingEnd, carouselPaddingBottom;
    private boolean showTopShadow, showBottomShadow;
    private float topShadowAlpha = 0.6f, bottomShadowAlpha = 0.6f;
    private int topShadowHeight, bottomShadowHeight;
    private boolean showCaption = true;
    private int captionMargin;
    private int captionTextSize;
    private boolean showIndicator = true;
    private int indicatorMargin;
    private boolean showNavigationButtons = true;
    private ImageView.ScaleType imageScaleType = ImageView.ScaleType.CENTER_CROP;
    private Drawable carouselBackground;
    private int previousButtonLayout, previousButtonId, previousButtonMargin;
    private int nextButtonLayout, nextButtonId, nextButtonMargin;
    private CarouselType carouselType = CarouselType.BLOCK;
    private boolean scaleOnScroll;
    private float scalingFactor;
    private boolean autoWidthFixing = true;
    private boolean autoPlay;
    /**
     * In milliseconds, both before the first step and between steps.
     */
    private int autoPlayDelay = 3000;
    private boolean touchToPause = true;
    private boolean infiniteCarousel;
    /**
     * Set only by start and stop. A step needs both this and the autoPlay setting.
     */
    private boolean playing;

    /**
     * The step posts itself again after each move, so it stops once auto play is off, playing is
     * false or there are fewer than two items. When auto play is on, moveTo wraps from the last
     * page back to the first.
     */
    private final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && playing && data.size() > 1) {
                next();
                handler.postDelayed(this, autoPlayDelay);
            }
        }
    };

    public ImageCarousel(@NonNull Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public ImageCarousel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ImageCarouselOfModuleHelpersBinding.inflate(LayoutInflater.from(context), this, true);
        recyclerView = binding.recyclerView;
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Pages may draw into the padding, so with padding set the neighbouring pages show at the
        // edges.
        recyclerView.setClipToPadding(false);
        // The adapter is created once here; refresh detaches it and attaches it again.
        recyclerView.setAdapter(new Adapter());
        snapHelper.attachToRecyclerView(recyclerView);
        topShadow = binding.viewTopShadow;
        bottomShadow = binding.viewBottomShadow;
        indicator = binding.indicator;
        // The indicator follows the same snap helper that decides the current page.
        indicator.attachToRecyclerView(recyclerView, snapHelper);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // The caption changes only once scrolling has settled on a page, not while the
                // pages are moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) showCaption();
                if (onScrollListener != null) {
                    // The position is -1 when there are no items, and itemAt then passes null.
                    int position = getCurrentPosition();
                    onScrollListener.onScrollStateChanged(rv, newState, position, itemAt(position));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Scaling runs on every scroll frame while it is on.
                if (scaleOnScroll) scaleChildren();
                if (onScrollListener != null) {
                    int position = getCurrentPosition();
                    onScrollListener.onScrolled(rv, dx, dy, position, itemAt(position));
                }
            }
        });
        // A touch down cancels the pending step. Lifting the finger or a cancel reschedules a full
        // delay, but only while playing. The listener returns false, so the RecyclerView still
        // handles the drag.
        recyclerView.setOnTouchListener((v, event) -> {
            if (touchToPause && autoPlay) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN) handler.removeCallbacks(autoPlayStep);
                else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && playing) {
                    handler.removeCallbacks(autoPlayStep);
                    handler.postDelayed(autoPlayStep, autoPlayDelay);
                }
            }
            return false;
        });
        // The buttons, shadows and padding exist before any data is set.
        applyLayout();
    }

    // ---- data and moving ----

    public List<CarouselItem> getData() {
        return data;
    }

    /**
     * The items are copied into data, so later changes to the caller's list do not show; null
     * empties the carousel. applyLayout runs again because the indicator and buttons depend on
     * there being more than one item. The caption is posted so that the pages are laid out before
     * the snapped page is looked up.
     */
    public void setData(List<CarouselItem> items) {
        data.clear();
        if (items != null) data.addAll(items);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scrollToPosition(0);
        applyLayout();
        recyclerView.post(this::showCaption);
    }

    /** The page that is snapped in view, or -1 when the carousel is empty. */
    public int getCurrentPosition() {
        // First the child nearest the snap point. Before layout there may be none, and
        // findFirstVisibleItemPosition may return -1, which is raised to 0 when data is not empty.
        View snapped = snapHelper.findSnapView(layoutManager);
        if (snapped != null) return layoutManager.getPosition(snapped);
        int first = layoutManager.findFirstVisibleItemPosition();
        return data.isEmpty() ? -1 : Math.max(first, 0);
    }

    public void next() {
        // Moving past the last page is handled by moveTo.
        moveTo(getCurrentPosition() + 1);
    }

    public void previous() {
        moveTo(getCurrentPosition() - 1);
    }

    /**
     * Out-of-range positions are turned into a wrap or a stop. With 5 items, next from page 4 asks
     * for 5: it goes to page 0 if the carousel is infinite or auto play is on, and otherwise stays
     * on page 4. previous from page 0 asks for −1: it goes to page 4 only if the carousel is
     * infinite, and otherwise to page 0.
     */
    private void moveTo(int position) {
        if (data.isEmpty()) return;
        if (position >= data.size()) position = infiniteCarousel || autoPlay ? 0 : data.size() - 1;
        if (position < 0) position = infiniteCarousel ? data.size() - 1 : 0;
        recyclerView.smoothScrollToPosition(position);
    }

    /** Starts auto play (when autoPlay is on). */
    public void start() {
        // Removing before posting keeps repeated start calls from queuing two steps. The first
        // move comes after one full delay.
        playing = true;
        handler.removeCallbacks(autoPlayStep);
        if (autoPlay) handler.postDelayed(autoPlayStep, autoPlayDelay);
    }

    public void stop() {
        playing = false;
        handler.removeCallbacks(autoPlayStep);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending step is cancelled; playing keeps its value, and steps resume when start
        // is called again, directly or through setAutoPlay or setAutoPlayDelay.
        handler.removeCallbacks(autoPlayStep);
        super.onDetachedFromWindow();
    }

    /**
     * Returns null for -1 or any index outside data.
     */
    private CarouselItem itemAt(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /**
     * Each child shrinks by its distance from the centre, as a share of half the width and capped
     * at 1. With width 1000, a child centred at 750 and a scalingFactor of 0.2, the distance is
     * 250/500 = 0.5 and the scale is 0.9. Math.max keeps the division off zero before layout.
     */
    private void scaleChildren() {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float distance = Math.min(1f, Math.abs(center - childCenter) / Math.max(center, 1f));
            float scale = 1f - scalingFactor * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    // ---- settings ----
    public CarouselListener getCarouselListener() { return carouselListener; }

    /**
     * A new listener changes how pages are created, so the pages are made again.
     */
    public void setCarouselListener(CarouselListener value) { carouselListener = value; refresh(); }

    public CarouselOnScrollListener getOnScrollListener() { return onScrollListener; }

    /**
     * Takes effect on the next scroll callback, with no redraw.
     */
    public void setOnScrollListener(CarouselOnScrollListener value) { onScrollListener = value; }

    public int getCarouselPadding() { return carouselPadding; }

    public void setCarouselPadding(int value) { carouselPadding = value; applyLayout(); }

    public int getCarouselPaddingStart() { return carouselPaddingStart; }

    public void setCarouselPaddingStart(int value) { carouselPaddingStart = value; applyLayout(); }

    public int getCarouselPaddingTop() { return carouselPaddingTop; }

    public void setCarouselPaddingTop(int value) { carouselPaddingTop = value; applyLayout(); }

    public int getCarouselPaddingEnd() { return carouselPaddingEnd; }

    public void setCarouselPaddingEnd(int value) { carouselPaddingEnd = value; applyLayout(); }

    public int getCarouselPaddingBottom() { return carouselPaddingBottom; }

    public void setCarouselPaddingBottom(int value) { carouselPaddingBottom = value; applyLayout(); }

    public boolean getShowTopShadow() { return showTopShadow; }

    public void setShowTopShadow(boolean value) { showTopShadow = value; applyLayout(); }

    public float getTopShadowAlpha() { return topShadowAlpha; }

    public void setTopShadowAlpha(float value) { topShadowAlpha = value; applyLayout(); }

    public int getTopShadowHeight() { return topShadowHeight; }

    public void setTopShadowHeight(int value) { topShadowHeight = value; applyLayout(); }

    public boolean getShowBottomShadow() { return showBottomShadow; }

    public void setShowBottomShadow(boolean value) { showBottomShadow = value; applyLayout(); }

    public float getBottomShadowAlpha() { return bottomShadowAlpha; }

    public void setBottomShadowAlpha(float value) { bottomShadowAlpha = value; applyLayout(); }

    public int getBottomShadowHeight() { return bottomShadowHeight; }

    public void setBottomShadowHeight(int value) { bottomShadowHeight = value; applyLayout(); }

    public boolean getShowCaption() { return showCaption; }

    /**
     * Caption settings take effect through refresh, which ends with showCaption.
     */
    public void setShowCaption(boolean value) { showCaption = value; refresh(); }

    public int getCaptionMargin() { return captionMargin; }

    public void setCaptionMargin(int value) { captionMargin = value; refresh(); }

    public int getCaptionTextSize() { return captionTextSize; }

    public void setCaptionTextSize(int value) { captionTextSize = value; refresh(); }

    public boolean getShowIndicator() { return showIndicator; }

    public void setShowIndicator(boolean value) { showIndicator = value; applyLayout(); }

    public int getIndicatorMargin() { return indicatorMargin; }

    public void setIndicatorMargin(int value) { indicatorMargin = value; applyLayout(); }

    public boolean getShowNavigationButtons() { return showNavigationButtons; }

    public void setShowNavigationButtons(boolean value) { showNavigationButtons = value; applyLayout(); }

    public ImageView.ScaleType getImageScaleType() { return imageScaleType; }

    public void setImageScaleType(ImageView.ScaleType value) { imageScaleType = value; refresh(); }

    public Drawable getCarouselBackground() { return carouselBackground; }

    public void setCarouselBackground(Drawable value) { carouselBackground = value; applyLayout(); }

    public int getPreviousButtonLayout() { return previousButtonLayout; }

    public void setPreviousButtonLayout(int value) { previousButtonLayout = value; applyLayout(); }

    public int getPreviousButtonId() { return previousButtonId; }

    public void setPreviousButtonId(int value) { previousButtonId = value; applyLayout(); }

    public int getPreviousButtonMargin() { return previousButtonMargin; }

    public void setPreviousButtonMargin(int value) { previousButtonMargin = value; applyLayout(); }

    public int getNextButtonLayout() { return nextButtonLayout; }

    public void setNextButtonLayout(int value) { nextButtonLayout = value; applyLayout(); }

    public int getNextButtonId() { return nextButtonId; }

    public void setNextButtonId(int value) { nextButtonId = value; applyLayout(); }

    public int getNextButtonMargin() { return nextButtonMargin; }

    public void setNextButtonMargin(int value) { nextButtonMargin = value; applyLayout(); }

    public CarouselType getCarouselType() { return carouselType; }

    public void setCarouselType(CarouselType value) { carouselType = value; refresh(); }

    public boolean getScaleOnScroll() { return scaleOnScroll; }

    /**
     * Read on each onScrolled; nothing is redrawn here.
     */
    public void setScaleOnScroll(boolean value) { scaleOnScroll = value; }

    public float getScalingFactor() { return scalingFactor; }

    public void setScalingFactor(float value) { scalingFactor = value; }

    public boolean getAutoWidthFixing() { return autoWidthFixing; }

    public void setAutoWidthFixing(boolean value) { autoWidthFixing = value; refresh(); }

    public boolean getAutoPlay() { return autoPlay; }

    /**
     * Restarts the timer only while playing. When auto play is turned off, start removes the
     * pending step and posts none.
     */
    public void setAutoPlay(boolean value) { autoPlay = value; if (playing) start(); }

    public int getAutoPlayDelay() { return autoPlayDelay; }

    /**
     * While playing, the new delay counts from now.
     */
    public void setAutoPlayDelay(int value) { autoPlayDelay = value; if (playing) start(); }

    public boolean getTouchToPause() { return touchToPause; }

    public void setTouchToPause(boolean value) { touchToPause = value; }

    public boolean getInfiniteCarousel() { return infiniteCarousel; }

    /**
     * Read by moveTo on the next move.
     */
    public void setInfiniteCarousel(boolean value) { infiniteCarousel = value; }

    /** Pages are made again, so a new listener, type or caption setting shows. */
    private void refresh() {
        // Setting the adapter to null and back drops the existing holders, so onCreateViewHolder
        // runs again with the current listener and carousel type.
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        recyclerView.setAdapter(null);
        recyclerView.setAdapter(adapter);
        showCaption();
    }

    // ---- look ----

    private void applyLayout() {
        // Each side falls back to the shared padding when its own value is 0. With carouselPadding
        // 16 and a start padding of 32, the padding is 32 at the start and 16 on the other sides.
        recyclerView.setPaddingRelative(
                carouselPaddingStart != 0 ? carouselPaddingStart : carouselPadding,
                carouselPaddingTop != 0 ? carouselPaddingTop : carouselPadding,
                carouselPaddingEnd != 0 ? carouselPaddingEnd : carouselPadding,
                carouselPaddingBottom != 0 ? carouselPaddingBottom : carouselPadding);
        recyclerView.setBackground(carouselBackground);

        shade(topShadow, showTopShadow, topShadowHeight, topShadowAlpha, GradientDrawable.Orientation.TOP_BOTTOM);
        shade(bottomShadow, showBottomShadow, bottomShadowHeight, bottomShadowAlpha, GradientDrawable.Orientation.BOTTOM_TOP);

        // The indicator and the buttons are hidden when there are no items or only one.
        indicator.setVisibility(showIndicator && data.size() > 1 ? VISIBLE : GONE);
        ((MarginLayoutParams) indicator.getLayoutParams()).bottomMargin = indicatorMargin;

        // Each call clears its container and builds a new button, so earlier click handlers do not
        // remain.
        previousButton = navigationButton(binding.previousButtonContainer, previousButtonLayout, previousButtonId,
                previousButtonMargin, "<", this::previous);
        nextButton = navigationButton(binding.nextButtonContainer, nextButtonLayout, nextButtonId,
                nextButtonMargin, ">", this::next);
        int buttons = showNavigationButtons && data.size() > 1 ? VISIBLE : GONE;
        previousButton.setVisibility(buttons);
        nextButton.setVisibility(buttons);
        requestLayout();
    }

    /**
     * The gradient runs from black at the given alpha to transparent, starting at the edge the
     * orientation names. An alpha of 0.6 gives 153 of 255. The height is applied straight from the
     * field.
     */
    private void shade(View view, boolean show, int height, float alpha, GradientDrawable.Orientation orientation) {
        view.setVisibility(show ? VISIBLE : GONE);
        view.getLayoutParams().height = height;
        view.setBackground(new GradientDrawable(orientation, new int[]{Color.argb((int) (alpha * 255), 0, 0, 0), Color.TRANSPARENT}));
    }

    /** The caller's button layout (its view with the given id takes the click) when given, else a plain text button. */
    private View navigationButton(FrameLayout container, int layout, int id, int margin, String label, Runnable action) {
        container.removeAllViews();
        View button;
        View clickable;
        if (layout != 0) {
            button = LayoutInflater.from(getContext()).inflate(layout, container, false);
            // When the id is 0 or is not found in the inflated layout, the whole layout takes the
            // click.
            View inner = id != 0 ? button.findViewById(id) : null;
            clickable = inner != null ? inner : button;
        } else {
            TextView text = new TextView(getContext());
            text.setText(label);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            button = text;
            clickable = text;
        }
        clickable.setOnClickListener(v -> action.run());
        // The button is centred in its container, with the same margin on both sides.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.setMarginStart(margin);
        params.setMarginEnd(margin);
        container.addView(button, params);
        return button;
    }

    /** The caption of the page in view, under the pages. */
    private void showCaption() {
        // The caption is hidden when captions are off, when there are no items, or when the page
        // has no caption. A text size of 0 or less keeps the layout's size, while the margin is
        // applied on every call.
        CarouselItem item = itemAt(getCurrentPosition());
        TextView caption = binding.tvCaption;
        caption.setVisibility(showCaption && item != null && item.getCaption() != null ? VISIBLE : GONE);
        caption.setText(item != null ? item.getCaption() : null);
        if (captionTextSize > 0) caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, captionTextSize);
        ((MarginLayoutParams) caption.getLayoutParams()).bottomMargin = captionMargin;
    }

    // ---- pages ----

    private static class Holder extends RecyclerView.ViewHolder {
        /**
         * A holder has a binding when the listener created the page, and an image when the page
         * uses the built-in layout.
         */
        final ViewBinding binding;
        final ImageView image;

        Holder(View view, ViewBinding binding, ImageView image) {
            super(view);
            this.binding = binding;
            this.image = image;
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The listener may return null, and the page then falls back to the built-in image
            // layout.
            ViewBinding binding = carouselListener != null
                    ? carouselListener.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent) : null;
            Holder holder;
            if (binding != null) {
                holder = new Holder(binding.getRoot(), binding, null);
            } else {
                ItemCarouselOfModuleHelpersBinding item = ItemCarouselOfModuleHelpersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new Holder(item.getRoot(), null, item.img);
            }
            // SHOWCASE pages wrap their width so their neighbours can show; every other type fills
            // the width, one page per screen.
            boolean block = carouselType != CarouselType.SHOWCASE;
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    block ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            CarouselItem item = data.get(position);
            // setCarouselListener recreates the holders through refresh, so a holder with a
            // binding always meets a non-null listener here.
            if (holder.binding != null) {
                carouselListener.onBindViewHolder(holder.binding, item, position);
            } else {
                // The scale type is set on every bind, because holders are reused.
                holder.image.setScaleType(imageScaleType);
                Utils.INSTANCE.setImage(holder.image, item, android.R.color.darker_gray);
            }
            // The position is read at click time rather than from the bound position, so it stays
            // right after items move. NO_POSITION is skipped while a holder is being removed.
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (carouselListener != null && at != RecyclerView.NO_POSITION) carouselListener.onClick(at, data.get(at));
            });
            holder.itemView.setOnLongClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (carouselListener != null && at != RecyclerView.NO_POSITION) carouselListener.onLongClick(at, data.get(at));
                // A long click counts as handled only when a listener exists.
                return carouselListener != null;
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
