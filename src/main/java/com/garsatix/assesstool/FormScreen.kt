/*
 * Runs an eight-page form as a wizard: a ViewPager2 shows form pages taken from MainActivity, and
 * a TabLayout mirrors the current page, but neither can be swiped or tapped. Only the back and
 * confirm buttons move between pages. Each page change selects the matching tab, and the tab
 * listener updates the page counter, the enabled state of both buttons and currentPage. Leaving a
 * tab saves that page's values, and confirm checks the Form3 and Form7 pages before moving
 * forward. On resume the fragment goes back to the page it last recorded.
 */
package com.garsatix.assesstool

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.garsatix.assesstool.utils.Utils

class FormScreen : Fragment(R.layout.formscreen) {

      private lateinit var viewPager2: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var page_status : TextView
    private lateinit var adapter: FragmentPageAdapter
    private lateinit var back : Button
    private lateinit var confirm : Button
     /**
      * Zero-based index of the selected tab, from 0 to 7, kept in step by the tab listener and
      * used by onResume to restore the page.
      */
     var currentPage = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var myactivity =  activity as MainActivity
        page_status = view.findViewById(R.id.page_status)
        tabLayout = view.findViewById(R.id.tabLayout)
        viewPager2 = view.findViewById(R.id.viewPager2)
        // Index i of formtabs is shown under tab i added below, so the eight forms and eight tab
        // titles must stay in the same order and count, matching the "/8" counter and the index 7
        // checks.
        adapter = FragmentPageAdapter(childFragmentManager, lifecycle)
        adapter.formtabs.add(myactivity.form1)
        adapter.formtabs.add(myactivity.form2)
        adapter.formtabs.add(myactivity.form3)
        adapter.formtabs.add(myactivity.form4)
        adapter.formtabs.add(myactivity.form5)
        adapter.formtabs.add(myactivity.form6)
        adapter.formtabs.add(myactivity.form7)
        adapter.formtabs.add(myactivity.form8)
        tabLayout.addTab(tabLayout.newTab().setText("Ιδιοκτήτης"))
        tabLayout.addTab(tabLayout.newTab().setText("Τοποθεσία"))
        tabLayout.addTab(tabLayout.newTab().setText("Επικινδυνότητα"))
        tabLayout.addTab(tabLayout.newTab().setText("Μέτρα Προστασίας"))
        tabLayout.addTab(tabLayout.newTab().setText("Ενέργειες"))
        tabLayout.addTab(tabLayout.newTab().setText("Εκτίμηση Επικινδυνότητας"))
        tabLayout.addTab(tabLayout.newTab().setText("Δεδομένα Τεχνικής Αναφοράς"))
        tabLayout.addTab(tabLayout.newTab().setText("Ολοκλήρωση"))
        viewPager2.setAdapter(adapter)
        // Swiping is off so pages change only from code, which keeps the confirm checks from being
        // skipped.
        viewPager2.isUserInputEnabled = false
        tabLayout.addOnTabSelectedListener(object:
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    viewPager2.setCurrentItem(it.getPosition())
                    // For example, selecting the tab at index 4 shows "5/8".
                    page_status.text = "${it.getPosition() + 1}/8"
                    currentPage = it.getPosition()
                   // Back is disabled on the first page and confirm on the last; goToPage and its
                   // helpers set the same states directly.
                   if(it.position == 0)
                       back.isEnabled = false
                    else
                       back.isEnabled = true
                     if (it.position == 7)
                            confirm.isEnabled = false
                        else
                            confirm.isEnabled = true
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // The page being left saves its input only if it is marked loaded, then the flag
                // is cleared.
                var page = adapter.formtabs[tab!!.position]
                if(page.loaded) page.extractValues()
                page.loaded = false
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Tabs cannot be clicked; pages are changed only through the buttons
        for (i in 0 until tabLayout.tabCount) {
            // Treats the TabLayout's first child as the container of the tab views and disables
            // each one, so taps on tabs are ignored.
            val tab = (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
            tab.isEnabled = false
        }
        viewPager2.registerOnPageChangeCallback(object:
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the tab here triggers the tab listener, which updates the counter, the
                // buttons and currentPage after a button moves the pager.
                tabLayout.getTabAt(position)?.select()
            }
        })
        back = view.findViewById(R.id.tab_back)
        back.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
                if(viewPager2.currentItem>0)
                    viewPager2.setCurrentItem(viewPager2.currentItem-1)
            }

        })

        confirm = view.findViewById(R.id.confirm)
        confirm.setOnClickListener(object: View.OnClickListener{
            override fun onClick(p0: View?) {
               // Index 7 is the last page, so confirm does nothing there.
               if (viewPager2.currentItem< 7) {
                    // The check depends on the page's type, not its index: a Form3 needs all
                    // spinners valid and a Form7 all edit texts valid, after extractValues
                    // refreshes those flags; any other page moves on without checks.
                    when (adapter.formtabs[viewPager2.currentItem]) {
                        is Form3 -> {
                            var f = adapter.formtabs[viewPager2.currentItem] as Form3
                            f.extractValues()
                            if (f.allSpinnersValid)
                                viewPager2.setCurrentItem(viewPager2.currentItem + 1)
                            else Utils.showSimpleConfirmationDialog(requireContext(),null,"Σφάλμα. Παρακαλώ συμπληρώστε όλα τα πεδία πριν συνεχίσετε","Εντάξει",null,false, onActionTaken = {})
                        }
                        is Form7 -> {
                            var f = adapter.formtabs[viewPager2.currentItem] as Form7
                            f.extractValues()
                            if (f.allEditTextsValid)
                                viewPager2.setCurrentItem(viewPager2.currentItem + 1)
                            else Utils.showSimpleConfirmationDialog(requireContext(),null,"Σφάλμα. Παρακαλώ συμπληρώστε όλα τα πεδία πριν συνεχίσετε","Εντάξει",null,false, onActionTaken = {})
                        }
                        else -> {
                                viewPager2.setCurrentItem(viewPager2.currentItem + 1)

                        }
                    }
                }
            }
        })
        // Runs last because the tab listener uses back and confirm, which are only assigned above.
        setFirstPage()
    }

    /**
     * Pages 0 and 7 go to helpers that disable one button, and any other index enables both.
     */
    fun goToPage(x : Int) {
        when (x) {
            0 -> setFirstPage()
            7 -> setLastPage()
            else -> {
                tabLayout.getTabAt(x)?.select()
                confirm.isEnabled = true
                back.isEnabled = true
            }
        }
    }
        fun setFirstPage() {
            tabLayout.getTabAt(0)?.select()
            confirm.isEnabled = true
            back.isEnabled = false
        }
    fun setLastPage() {
        tabLayout.getTabAt(7)?.select()
        confirm.isEnabled = false
        back.isEnabled = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // land
        } else {
            // por
        }
    }

    /**
     * Restores the page recorded in currentPage, for example index 3 when returning to the fourth
     * page.
     */
    override fun onResume() {
        goToPage(currentPage)
        super.onResume()
    }


}
