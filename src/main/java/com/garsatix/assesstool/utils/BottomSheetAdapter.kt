package com.garsatix.assesstool.utils

import android.app.Activity
import android.widget.ArrayAdapter

import com.garsatix.assesstool.R

/**
 * One row per option, in the order given, each showing the option's full text.
 */
class BottomSheetAdapter(activity: Activity, items: Array<String>) :
    ArrayAdapter<String>(activity, R.layout.bottom_sheet_single_item, R.id.text, items)
