/*
 * Declares an empty public class with no fields or methods.
 */
package com.dortarix.english15000wordwithpicture;

public class DataBindingTriggerClass {
}
