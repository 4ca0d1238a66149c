/*
 * Wraps a PopupWindow around the tooltip layout. The layout holds either the caller's custom
 * layout or the default layout with a title and a close button, above which sits a triangular
 * arrow drawn from ArrowCustomised. show works out the popup's width from a share of the screen,
 * clamps its left edge inside the screen and shifts the arrow so it sits under the given x. The
 * tooltip can close on an outside touch, through the close button, on a main-thread timer or by a
 * call to dismissTooltip. Each of these goes through the popup's dismiss listener, which cancels
 * the timer and then calls the caller's listener.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dortarix.english15000wordwithpicture.system_configuration.helpers.databinding.DialogTooltipOfModuleHelpersBinding;

/**
 * A popup above the text that shows a word's card: the caller's layout (customInflatedView) in the
 * tooltip frame, an arrow pointing at the word, closing on an outside touch and/or after a delay.
 */
public class ToolPopupWindows {

    private final DialogTooltipOfModuleHelpersBinding binding;
    private final PopupWindow popupWindow;
    private final View customInflatedView;
    private final ArrowCustomised arrow;
    private final double widthPercentsFromScreen;
    private final long autoDismissDuration;
    /**
     * The timer runs on the main looper, so dismissing happens on the UI thread. Because
     * dismissRunnable is a single instance, removeCallbacks can cancel it from show,
     * dismissTooltip or the dismiss listener.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = this::dismissTooltip;
    private PopupWindow.OnDismissListener onDismissListener;

    private ToolPopupWindows(ToolTipBuilder builder) {
        Context context = builder.context;
        binding = DialogTooltipOfModuleHelpersBinding.inflate(LayoutInflater.from(context));
        arrow = builder.arrowCustomised != null ? builder.arrowCustomised : new ArrowCustomised.Builder(context).build();
        widthPercentsFromScreen = builder.widthPercentsFromScreen;
        autoDismissDuration = builder.autoDismissDuration;
        // A layout id of 0 means no custom layout. The custom view is inflated with tooltipContent
        // as parent only for its layout params, then added, and the default layout is hidden. Only
        // the default layout gets a close button that is wired up.
        if (builder.customLayout != 0) {
            customInflatedView = LayoutInflater.from(context).inflate(builder.customLayout, binding.tooltipContent, false);
            binding.tooltipContent.addView(customInflatedView);
            binding.defaultLayout.getRoot().setVisibility(View.GONE);
        } else {
            customInflatedView = null;
            binding.defaultLayout.close.setOnClickListener(v -> dismissTooltip());
        }
        // The triangle has its base along the bottom and its tip at the top centre, so it points
        // up at the word. For size 32 the base runs from (0,32) to (32,32) and the tip is at
        // (16,0). The PathShape's standard size equals size, so the path is drawn at 1:1.
        int size = arrow.getArrowSize();
        Path triangle = new Path();
        triangle.moveTo(0, size);
        triangle.lineTo(size, size);
        triangle.lineTo(size / 2f, 0);
        triangle.close();
        ShapeDrawable arrowDrawable = new ShapeDrawable(new PathShape(triangle, size, size));
        arrowDrawable.getPaint().setColor(arrow.getArrowColor());
        arrowDrawable.setIntrinsicWidth(size);
        arrowDrawable.setIntrinsicHeight(size);
        binding.arrowAnchor.setImageDrawable(arrowDrawable);
        // Only the top arrow is used, because the popup is always placed below the word.
        binding.arrowAnchorBottom.setVisibility(View.GONE);

        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.isOutsideTouchable);
        // Focusability follows the outside-touch setting, so a tooltip that closes on an outside
        // touch also takes focus.
        popupWindow.setFocusable(builder.isOutsideTouchable);
        // This runs on every kind of dismissal. It removes any pending timer so it cannot fire
        // later. onDismissListener is read at dismiss time, so it may be set after build, as
        // SelectableWordTextView does just before show.
        popupWindow.setOnDismissListener(() -> {
            handler.removeCallbacks(dismissRunnable);
            if (onDismissListener != null) onDismissListener.onDismiss();
        });
    }

    /** The caller's layout inside the tooltip, or null when none was given. */
    public View getCustomInflatedView() {
        return customInflatedView;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Shows the tooltip below the point (x, y) on screen, the arrow under x; title is the word
     * shown when there is no custom layout.
     */
    public void show(View anchor, int x, int y, String title) {
        // The title is used only by the default layout; a custom layout is filled by the caller
        // through getCustomInflatedView.
        if (customInflatedView == null) binding.defaultLayout.title.setText(title);
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        // A positive share gives pixels: 1080 × 0.8 = 864. A share of 0 keeps WRAP_CONTENT.
        int width = widthPercentsFromScreen > 0 ? (int) (screenWidth * widthPercentsFromScreen) : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow.setWidth(width);
        // When the width wraps, the whole screen width stands in for centring, which puts left at
        // 0.
        int popupWidth = width > 0 ? width : screenWidth;
        // Centres the popup on x and clamps it inside the screen. On a 1080 px screen with width
        // 864, x = 1000 gives min(568, 216) = 216, and x = 100 gives max(0, −332) = 0.
        int left = Math.max(0, Math.min(x - popupWidth / 2, screenWidth - popupWidth));
        LinearLayout.LayoutParams arrowParams = (LinearLayout.LayoutParams) binding.arrowAnchor.getLayoutParams();
        arrowParams.gravity = Gravity.START;
        // The start margin puts the arrow's centre at x within the popup. With x = 1000, left =
        // 216 and an arrow size of 32, the margin is 1000 − 216 − 16 = 768.
        arrowParams.setMarginStart(Math.max(0, x - left - arrow.getArrowSize() / 2));
        binding.arrowAnchor.setLayoutParams(arrowParams);
        // With NO_GRAVITY, left and y are screen coordinates of the popup's top-left corner; the
        // anchor only supplies the window.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, left, y);
        // Every show starts a new timer when a duration is set.
        if (autoDismissDuration > 0) handler.postDelayed(dismissRunnable, autoDismissDuration);
    }

    /**
     * The timer is cancelled first. dismiss is called only while showing, so a second call does
     * nothing, and dismissing fires the listener set in the constructor.
     */
    public void dismissTooltip() {
        handler.removeCallbacks(dismissRunnable);
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    /**
     * The defaults are: no custom layout, outside-touchable, a width share of 0 (wrap content), no
     * auto-dismiss, and the default arrow.
     */
    public static class ToolTipBuilder {
        private final Context context;
        private int customLayout;
        private boolean isOutsideTouchable = true;
        private double widthPercentsFromScreen;
        private long autoDismissDuration;
        private ArrowCustomised arrowCustomised;

        public ToolTipBuilder(Context context) {
            this.context = context;
        }

        public ToolTipBuilder setCustomLayout(int layout) {
            customLayout = layout;
            return this;
        }

        public ToolTipBuilder setIsOutsideTouchable(boolean outsideTouchable) {
            isOutsideTouchable = outsideTouchable;
            return this;
        }

        /** Width as a share of the screen's width, e.g. 0.8. */
        public ToolTipBuilder setWidthPercentsFromScreen(double percents) {
            widthPercentsFromScreen = percents;
            return this;
        }

        /** Closes the tooltip by itself after this many milliseconds; 0 keeps it open. */
        public ToolTipBuilder setAutoDismissDuration(long duration) {
            autoDismissDuration = duration;
            return this;
        }

        public ToolTipBuilder setArrowCustomizer(ArrowCustomised arrow) {
            arrowCustomised = arrow;
            return this;
        }

        public ToolPopupWindows build() {
            return new ToolPopupWindows(this);
        }
    }
}
