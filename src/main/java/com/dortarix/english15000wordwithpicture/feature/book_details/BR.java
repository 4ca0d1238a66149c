/*
 * Assigns stable integer ids to this module's data binding variable names; setVariable
 * implementations compare incoming ids against these constants to choose a typed setter.
 */
package com.dortarix.english15000wordwithpicture.feature.book_details;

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
