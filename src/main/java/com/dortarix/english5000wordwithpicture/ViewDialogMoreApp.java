/*
 * Empty class with no fields or methods, so nothing in it runs.
 */
package com.dortarix.english5000wordwithpicture;

public class ViewDialogMoreApp {
}
