/*
 * Click listener that opens the index.html help page through MainActivity.showHTML, ignoring a
 * null view.
 */
package com.garsatix.assesstool

import android.view.View

class MetraTooltipListener(private val mactivity: MainActivity):View.OnClickListener{
    override fun onClick(view: View?){
        if(view == null)
            return
        mactivity.showHTML("index.html")
    }

}
