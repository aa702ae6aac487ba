/*
 * The two answers a dialog passes to its handler.
 */
package com.garsatix.assesstool.utils

enum class DialogsActions {
    ACCEPT_CLICKED, DECLINE_CLICKED
}
