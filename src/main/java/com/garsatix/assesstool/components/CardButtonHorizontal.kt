/*
 * Inflates the card_button_horizontal layout into this LinearLayout and keeps its image and title
 * views, so callers can set the picture and label after construction.
 */
package com.garsatix.assesstool.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garsatix.assesstool.R

/**
 * JvmOverloads generates the one-, two- and three-argument constructors needed for creation from
 * code and from XML.
 */
class CardButtonHorizontal @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val textView: TextView

    init {
        // Inflate and attach the layout for this custom view
        LayoutInflater.from(context).inflate(R.layout.card_button_horizontal, this, true)

        // Initialize views
        imageView = findViewById(R.id.card_image)
        // These lookups must follow the inflate call, since the children exist only once attached.
        textView = findViewById(R.id.card_title)
    }

    fun setImageResource(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setText(text: String) {
        textView.text = text
    }
}
