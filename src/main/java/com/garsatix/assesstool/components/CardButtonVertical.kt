/*
 * Builds a card from the card_button_vertical layout and exposes setters for its image and title.
 */
package com.garsatix.assesstool.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garsatix.assesstool.R

class CardButtonVertical @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView
    private val textView: TextView

    init {
        // Passing this with attachToRoot true adds the inflated children under this view, so the
        // findViewById lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.card_button_vertical, this, true)
        imageView = findViewById(R.id.card_image)
        textView = findViewById(R.id.card_title)
    }

    fun setImageResource(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setText(text: String) {
        textView.text = text
    }
}
