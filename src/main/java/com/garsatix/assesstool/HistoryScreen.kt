/*
 * Fragment that shows the saved-studies list inside a ViewPager2 with a TabLayout above it. When
 * the view is created, it builds a FragmentPageAdapter on the child fragment manager and this
 * fragment's lifecycle. It then adds a single FormList page and one matching tab, and attaches the
 * adapter last, after its page list is filled.
 */
package com.garsatix.assesstool

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class HistoryScreen : Fragment(R.layout.historyscreen) {

    private lateinit var viewPager2: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var adapter: FragmentPageAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tabLayout = view.findViewById(R.id.tabLayout)
        viewPager2 = view.findViewById(R.id.viewPager2)
        adapter = FragmentPageAdapter(childFragmentManager, lifecycle)
        // One page: the list of saved studies.
        adapter.formtabs.add(FormList())
        tabLayout.addTab(tabLayout.newTab().setText("Μελέτες"))
        viewPager2.setAdapter(adapter)
    }
}
