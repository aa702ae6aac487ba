/*
 * Groups a list of action items under a required report id, with its own id defaulting to null.
 */
package com.garsatix.assesstool.data

import java.util.UUID

data class ActionsData(
    val actionsDataId: UUID? = null,
    val reportId: UUID,
    val actions: List<ActionItemData>
)
