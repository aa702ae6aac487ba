/*
 * Supplies the pages of a ViewPager2 for the report screen. Each entry of the tabs array becomes
 * one page, in array order, and its enum value picks the fragment type. Every page fragment except
 * the completion page receives the same newReport flag.
 */
package com.garsatix.assesstool.report.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class AdapterPager(
    activity: ActivityReport,
    private val tabs: Array<ActivityReport.ReportTabs>,
    private val newReport: Boolean
    ) : FragmentStateAdapter(activity) {

    /**
     * Per-tab fragment slots read in createFragment; a non-null slot is returned instead of
     * constructing a new fragment.
     */
    private var fragmentCustomer: FragmentCustomer? = null
    private var fragmentLocations: FragmentLocations? = null
    private var fragmentDangers: FragmentDangers? = null
    private var fragmentMeasures: FragmentMeasures? = null
    private var fragmentActions: FragmentActions? = null
    private var fragmentEngineersReport: FragmentEngineersReport? = null
    private var fragmentTechnicalReport: FragmentTechnicalReport? = null
    private var fragmentCompletion: FragmentCompletion? = null

    /**
     * The page count follows the tabs array, so an empty array gives a pager with no pages.
     */
    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // This when is an expression over the enum with no else branch, so a new ReportTabs
        // constant fails to compile until it gets a branch here.
        return when (tabs[position]) {
            ActivityReport.ReportTabs.OWNER -> {
                fragmentCustomer ?: FragmentCustomer(newReport)
            }
            ActivityReport.ReportTabs.LOCATION -> {
                fragmentLocations ?: FragmentLocations(newReport)
            }
            ActivityReport.ReportTabs.DANGER -> {
                fragmentDangers ?: FragmentDangers(newReport)
            }
            ActivityReport.ReportTabs.PROTECTION_MEASURES -> {
                fragmentMeasures ?: FragmentMeasures(newReport)
            }
            ActivityReport.ReportTabs.ACTIONS -> {
                fragmentActions ?: FragmentActions(newReport)
            }
            ActivityReport.ReportTabs.DANGER_ASSESSMENT -> {
                fragmentEngineersReport ?: FragmentEngineersReport(newReport)
            }
            ActivityReport.ReportTabs.TECHNICAL_REPORT -> {
                fragmentTechnicalReport ?: FragmentTechnicalReport(newReport)
            }
            ActivityReport.ReportTabs.COMPLETION -> {
                fragmentCompletion ?: FragmentCompletion()
            }
        }
    }
}
