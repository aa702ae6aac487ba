/*
 * Click listener that asks MainActivity to show the apothYlikwn.html help page, ignoring a null
 * view.
 */
package com.garsatix.assesstool

import android.view.View

class ApothikeusiNewTooltipListener(private val mactivity: MainActivity):View.OnClickListener{
    override fun onClick(view: View?){
        if(view == null)
            return
        mactivity.showHTML("apothYlikwn.html")
    }

}
