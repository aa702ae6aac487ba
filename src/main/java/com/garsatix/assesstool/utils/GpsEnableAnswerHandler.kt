/*
 * Handles the answer to a request to enable GPS. Declining opens a second confirmation dialog, and
 * GpsConfirmationHandler turns that dialog's answer into the Boolean for onDeclinedClicked.
 * Accepting does nothing here.
 */
package com.garsatix.assesstool.utils

import android.content.Context

import com.garsatix.assesstool.R

class GpsEnableAnswerHandler(
    private val context: Context,
    private val onDeclinedClicked: (Boolean) -> Unit
) : (DialogsActions) -> Unit {
    override fun invoke(enableGPSAnswer: DialogsActions) {
        when (enableGPSAnswer) {
            DialogsActions.DECLINE_CLICKED -> {
                Utils.showSimpleConfirmationDialog(
                    context,
                    null,
                    Utils.resources.getString(R.string.skip_gps_enable_message),
                    Utils.resources.getString(R.string.aprove_button_message),
                    Utils.resources.getString(R.string.decline_button_message),
                    false,
                    GpsConfirmationHandler(onDeclinedClicked)
                )
            }

            else -> { /*Nothing*/
            }
        }
    }
}
