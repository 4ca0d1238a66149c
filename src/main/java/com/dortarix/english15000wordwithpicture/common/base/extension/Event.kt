/*
 * Wraps a value published through an event store or a Variable.
 */
package com.dortarix.english15000wordwithpicture.common.base.extension

class Event<out T>(val content: T)
