/*
 * Turns a dialog answer into a flag for onDeclinedClicked: accepting passes false, and declining
 * passes true.
 */
package com.garsatix.assesstool.utils

class GpsConfirmationHandler(private val onDeclinedClicked: (Boolean) -> Unit) : (DialogsActions) -> Unit {
    override fun invoke(confirmationAnswer: DialogsActions) {
        when (confirmationAnswer) {
            DialogsActions.ACCEPT_CLICKED ->  onDeclinedClicked.invoke(false)
            DialogsActions.DECLINE_CLICKED -> onDeclinedClicked.invoke(true)
        }
    }
}
