/*
 * Builds a frame that hosts an ad view, sized from the ad response and topped or bottomed with
 * optional text bars. The static factory sets the size, adds the child, and registers the frame
 * for layout and scroll callbacks. It then adds a RelativeLayout holding header and footer bars
 * built by b from the response's appearance JSON. Both callbacks move the child by the frame's
 * window offset so it stays at the window's top edge.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class Aboriginal extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
    public final Context a;
    /**
     * The hosted child view. The factory sets it before registering for callbacks, because both
     * callbacks dereference it.
     */
    public View b;

    public Aboriginal(Context context) {
        super(context);
        this.a = context;
    }

    public static Aboriginal a(Context context, View childView, Abundantia nativeAdResponse) {
        Aboriginal adFrame = new Aboriginal(context);

        // Size the frame from the first ad size, scaled by the display density
        if (!nativeAdResponse.u.isEmpty()) {
            Resources resources = context.getResources();
            if (resources != null) {
                DisplayMetrics metrics = resources.getDisplayMetrics();
                if (metrics != null) {
                    abundantly size = (abundantly) nativeAdResponse.u.get(0);
                    float scale = metrics.density;
                    adFrame.setLayoutParams(new LayoutParams((int) (size.a * scale), (int) (size.b * scale)));
                }
            }
        }

        adFrame.b = childView;
        adFrame.addView(childView);

        // The local is never read afterwards.
        abduce viewListeners = adsruntime.AdServices.instance.viewListeners;
        // Each registration holds the frame through the WeakReference in its field a. It is handed
        // the live ViewTreeObserver only when one exists and isAlive() holds, so a dead observer
        // is never used.
        ablaut layoutRegistration = new ablaut(adFrame, adFrame);
        View layoutView = (View) ((WeakReference) layoutRegistration.a).get();
        ViewTreeObserver layoutObserver = layoutView != null ? layoutView.getViewTreeObserver() : null;
        if (layoutObserver != null && layoutObserver.isAlive()) {
            layoutRegistration.n(layoutObserver);
        }
        ablator scrollRegistration = new ablator(adFrame, adFrame);
        View scrollView = (View) ((WeakReference) scrollRegistration.a).get();
        ViewTreeObserver scrollObserver = scrollView != null ? scrollView.getViewTreeObserver() : null;
        if (scrollObserver != null && scrollObserver.isAlive()) {
            scrollRegistration.n(scrollObserver);
        }

        // The rest is for the header/footer
        RelativeLayout topAndBottom = new RelativeLayout(context);
        // h0 is dereferenced directly, so the response must carry an appearance object. Missing
        // header or footer keys just skip that bar.
        JSONObject appearance = nativeAdResponse.h0;
        JSONObject headerData = appearance.optJSONObject("header");
        if (headerData != null) {
            // 10 and 12 are RelativeLayout.ALIGN_PARENT_TOP and ALIGN_PARENT_BOTTOM, so the header
            // sits at the top and the footer at the bottom.
            adFrame.b(headerData, topAndBottom, 10);
        }
        JSONObject footerData = appearance.optJSONObject("footer");
        if (footerData != null) {
            adFrame.b(footerData, topAndBottom, 12);
        }
        adFrame.addView(topAndBottom);

        return adFrame;
    }

    /**
     * Adds one white-on-black centred TextView to container, aligned by the RelativeLayout rule in
     * position. Missing keys fall back to empty text, text size 11, padding 0 and height 15.
     * Padding and height pass through util.l with the context before use.
     */
    public final void b(JSONObject info, RelativeLayout container, int position) {
        Context context = this.a;
        TextView bar = new TextView(context);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(Color.BLACK);
        bar.setGravity(Gravity.CENTER);
        bar.setText(info.optString("text", ""));
        bar.setTextSize((float) info.optDouble("text_size", 11.0));

        int verticalPadding = adsclient.UtilProvider.instance.util.l(context, (int) info.optDouble("padding", 0.0));
        bar.setPadding(0, verticalPadding, 0, verticalPadding);

        int barHeight = adsclient.UtilProvider.instance.util.l(context, (int) info.optDouble("height", 15.0));
        // -1 is MATCH_PARENT, so the bar spans the container's full width.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, barHeight);
        params.addRule(position);
        container.addView(bar, params);
    }

    @Override
    public final void onGlobalLayout() {
        // If the frame sits at window y=300, the child gets y=-300 inside the frame, which puts it
        // at window y=0.
        int[] location = new int[2];
        getLocationInWindow(location);
        this.b.setY((float) (-location[1]));
    }

    @Override
    public final void onScrollChanged() {
        int[] location = new int[2];
        getLocationInWindow(location);
        this.b.setY((float) (-location[1]));
    }
}
