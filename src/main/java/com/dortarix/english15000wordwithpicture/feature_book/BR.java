/*
 * Gives each bindable variable name a fixed integer id. Bindings compare these ids in setVariable
 * and pass them to notifyPropertyChanged, where 0 (_all) stands for every property.
 */
package com.dortarix.english15000wordwithpicture.feature_book;

public class BR {
  public static final int _all = 0;

  public static final int audioBookDetailsViewModel = 1;

  public static final int audioBookListViewModel = 2;

  public static final int book = 3;

  public static final int clickListener = 4;

  public static final int downloadListener = 5;

  public static final int progressClickListener = 6;

  public static final int track = 7;

  public static final int viewModel = 8;
}
