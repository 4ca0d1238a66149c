/* The rating dialog icons under the name callers import; they are system_configuration's IconRating. */
package com.dortarix.english15000wordwithpicture.settings.helpers.codemybrainsoutratingdialog

typealias IconRating = com.dortarix.english15000wordwithpicture.system_configuration.helpers.code_my_brain_out_rating_dialog.IconRating
