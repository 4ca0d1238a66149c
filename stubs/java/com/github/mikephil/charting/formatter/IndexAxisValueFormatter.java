// Stand-in for MPAndroidChart (not served on a registry): only the members the app calls; charts draw plainly.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {}
