// Stand-in for MPAndroidChart (not served on a registry): only the members the app calls; charts draw plainly.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }
}
