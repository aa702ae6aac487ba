/*
 * Supplies pages from formtabs, and the page count is that list's size.
 */
package com.garsatix.assesstool

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
    :FragmentStateAdapter(fragmentManager, lifecycle) {

    var formtabs = ArrayList<TabFragment>()

    override fun getItemCount(): Int {
        return formtabs.size
    }

    override fun createFragment(position: Int): TabFragment {

        // Returns the stored tab object itself, so each position always maps to the same fragment
        // instance.
        if (formtabs[position] != null) return formtabs[position]
        return Form1()
    }

}
