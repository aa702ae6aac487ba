/*
 * RecyclerView adapter that binds each ActionItemData to a row with a title, checkbox, description
 * field and image. The listeners are attached once per ViewHolder and pass the holder's current
 * adapterPosition, so the caller's callbacks edit their own list by index. Binding writes the
 * item's checked state, description and image into views that get reused. Every input then follows
 * the shared enabled flag, which setEnabled changes before it rebinds all rows.
 */
package com.garsatix.assesstool.report.ui

import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garsatix.assesstool.R
import com.garsatix.assesstool.data.ActionItemData

/**
 * Shows one row per action. The callbacks receive the row's position, so the caller edits its own
 * list; rows are editable only after setEnabled(true).
 */
class ActionAdapter(
    private val items: List<ActionItemData>,
    private var enabled: Boolean,
    private val onDescriptionChanged: (Int, String) -> Unit,
    private val onCheckedChanged: (Int, Boolean) -> Unit,
    private val onAddImageClicked: (Int) -> Unit
) : RecyclerView.Adapter<ActionAdapter.ViewHolder>() {

    /**
     * The holder is an inner class so its listeners can reach the adapter's callbacks.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.textView)
        val checkBox: CheckBox = itemView.findViewById(R.id.checkBox)
        val description: EditText = itemView.findViewById(R.id.editText)
        val image: ImageView = itemView.findViewById(R.id.icon)

        init {
            // Set once per holder; binding a row writes its own values back to the same position.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onCheckedChanged(adapterPosition, isChecked)
                }
            }
            description.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // The full current text is passed on every change, not just the edited
                        // part.
                        onDescriptionChanged(adapterPosition, s.toString())
                    }
                }
            })
            image.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onAddImageClicked(adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.actions_item_row,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position must be below items.size; the list is read, never changed, by this adapter.
        val item = items[position]
        holder.title.text = item.actionTitle
        holder.checkBox.isChecked = item.isChecked
        holder.description.setText(item.description)
        // The camera icon stands in until a photo is attached.
        if (item.imageURI.isEmpty()) {
            holder.image.setImageResource(R.drawable.camera)
        } else {
            // Only the path of the stored URI is used, as a local file. decodeFile returns null
            // when the file cannot be read, and setImageBitmap(null) then leaves the image empty.
            holder.image.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(item.imageURI).path))
        }

        // The flag is set on every bind, so a reused holder always follows the current flag rather
        // than its previous row.
        holder.checkBox.isEnabled = enabled
        holder.description.isEnabled = enabled
        holder.image.isEnabled = enabled
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Rebinding every row is what makes rows already on screen pick up the new enabled state.
        notifyDataSetChanged()
    }
}
