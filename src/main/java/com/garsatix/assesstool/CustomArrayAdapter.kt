/*
 * An ArrayAdapter that reports one item fewer than its array, hiding the array's last element.
 */
package com.garsatix.assesstool

import android.content.Context
import android.widget.ArrayAdapter

class CustomArrayAdapter<T>(context:Context, layoutResource: Int, values: Array<T>): ArrayAdapter<T>(context, layoutResource, values) {
    override fun getCount(): Int {
        return super.getCount()-1
    }
}
