/*
 * Holds an immutable arrow colour and size, built through Builder, which ToolPopupWindows reads to
 * draw its triangle. The builder defaults to dark grey and 16 dp, turned into pixels with the
 * display density.
 */
package com.dortarix.english15000wordwithpicture.system_configuration.helpers.tooltip_pop_word_tv.tooltip_popup_Windows;

import android.content.Context;
import android.graphics.Color;

/** Colour and size (in pixels) of the arrow that points from a tooltip to its word. */
public class ArrowCustomised {

    private final int arrowColor;
    private final int arrowSize;

    private ArrowCustomised(Builder builder) {
        arrowColor = builder.arrowColor;
        arrowSize = builder.arrowSize;
    }

    public int getArrowColor() {
        return arrowColor;
    }

    public int getArrowSize() {
        return arrowSize;
    }

    public static class Builder {
        private int arrowColor = Color.DKGRAY;
        private int arrowSize;

        public Builder(Context context) {
            // The cast truncates, so density 2.0 gives 32 px and density 1.5 gives 24 px.
            arrowSize = (int) (16 * context.getResources().getDisplayMetrics().density);
        }

        public Builder setArrowColor(int color) {
            arrowColor = color;
            return this;
        }

        public Builder setArrowSize(int size) {
            arrowSize = size;
            return this;
        }

        public ArrowCustomised build() {
            return new ArrowCustomised(this);
        }
    }
}
