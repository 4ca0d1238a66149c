/* The list layout manager under the name its callers import; system_configuration's WrapContentLinearLayoutManager. */
package com.dortarix.english15000wordwithpicture.settings.helpers.wrapcontentlinearlayoutmanager

typealias WrapContentLinearLayoutManager = com.dortarix.english15000wordwithpicture.system_configuration.helpers.wrap_content_linear_layout_manager.WrapContentLinearLayoutManager
