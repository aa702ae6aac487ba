package com.garsatix.assesstool

import androidx.fragment.app.Fragment

// Subclasses override setValues and extractValues

open class TabFragment(Rid: Int) : Fragment(Rid) {
    var loaded = false;

    // Marks the tab as loaded; subclasses fill in the tab's contents.
    open fun setValues() {
        // Overrides should call super so loaded becomes true once values are set.
        loaded = true;
    }



    // Collects the data inside a tab; subclasses override it.
    open fun extractValues() {
    }
}
