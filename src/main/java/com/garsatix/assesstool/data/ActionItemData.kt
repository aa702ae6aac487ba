/*
 * Holds one action: a fixed title plus an editable description, a checked flag and an image URI
 * string.
 */
package com.garsatix.assesstool.data

data class ActionItemData(
    val actionTitle: String = "",
    var description: String = "",
    var isChecked: Boolean = false,
    var imageURI: String = ""
)
