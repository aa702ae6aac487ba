/*
 * Holds one action entry: its title, description, checked flag and image URI.
 */
package com.garsatix.assesstool.entities.reports

data class ActionEntityItem(
    val actionTitle: String = "",
    val description: String = "",
    val isChecked: Boolean = false,
    val imageURI: String = ""
)
