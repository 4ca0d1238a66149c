/*
 * A mutable, globally visible top-level integer that starts at 0.
 */
package com.dortarix.english15000wordwithpicture.activities.topic_vocabulary

var CONSTANT_VOCABULARY = 0
