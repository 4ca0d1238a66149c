/*
 * Declares a public class with no fields or methods, so it holds no state.
 */
package com.dortarix.english15000wordwithpicture.chatroomfirebase.data.db.entity;

public class MessageHelper {
}
