/*
 * Lists the saved forms by their toString labels and opens the one that is tapped. A row position
 * indexes savedData.forms directly, so the list must come from that array in the same order.
 */
package com.garsatix.assesstool

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView

class FormList : TabFragment(R.layout.formlist){
    private lateinit var formlist : ListView
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mactivity= activity as MainActivity
        formlist = view.findViewById<ListView>(R.id.forms_listview)
        formlist.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            mactivity.formData = mactivity.savedData.forms[position]
            mactivity.formscreen.currentPage = 0
            mactivity.switchFragment(mactivity.formscreen, mactivity.mainmenu)
        }
    }

    override fun onResume() {
        super.onResume()

        val mactivity= activity as MainActivity
        // Rebuilt on every resume so that labels reflect edits made on the form screen.
        val forms : Array<String?> = Array(mactivity.savedData.forms.size){i -> mactivity.savedData.forms[i].toString()}
        val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, forms)
        formlist.adapter=arrayAdapter
    }
}
