/*
 * Builds one checklist entry as a vertical layout: a row holding a checkbox and camera button
 * stacked beside a label, next to a text input, followed by an image view for an attached photo.
 * Only the secondary constructor builds these child views, and it ends by calling disable(), so
 * every built item starts inert until enable() is called. Unchecking the box disables and empties
 * the text field. The camera button passes this item to MainActivity.getPicture, and updatePicture
 * stores a URI string and shows the decoded file.
 */
package com.garsatix.assesstool

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class CheckListItem(context:Context?): LinearLayout(context) {
    lateinit var textView: TextView
    lateinit var checkBox: CheckBox
    lateinit var editText: TextInputEditText
    lateinit var owner:TabFragment
    lateinit var addPhoto: Button
    lateinit var imgview: ImageView
    /**
     * An empty string means no picture is attached; updatePicture falls back to it when showing
     * the picture throws.
     */
    lateinit var imgUri:String
    lateinit var textInputLayout: TextInputLayout

    fun enable(){
        checkBox.isEnabled=true
        editText.isEnabled=true
        addPhoto.isEnabled=true

    }

    fun disable(){
        checkBox.isEnabled=false
        editText.isEnabled=false
        addPhoto.isEnabled=false
    }

    fun updatePicture(newUri:String){
        imgUri=newUri
        // Clears the previous picture first, so a new URI never shows beside the old image.
        imgview.setImageURI(null)
        try{
            if(imgUri!="") {
                // The picture is a local file, read as PDFExporter reads it.
                imgview.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(imgUri).path))
            }
            else{
                imgview.setImageURI(null)
            }
        }
        catch(e:Exception){
            // Resets the URI so it never names a picture that failed to load.
            imgUri=""
            imgview.setImageURI(null)
        }

    }

    /**
     * With a null context it returns before any lateinit field is set, so later calls to enable,
     * disable or updatePicture would throw UninitializedPropertyAccessException.
     */
    constructor(context: Context?, text:String, owner: TabFragment):this(context) {
        if (context == null){
            return
        }

        this.owner=owner
        this.setBackgroundResource(R.drawable.datainputarea)
        this.orientation = VERTICAL
        var row1=LinearLayout(context)
        row1.layoutParams=LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)// height is wrap_content

        row1.orientation=HORIZONTAL

        checkBox=CheckBox(ContextThemeWrapper(context, R.style.camerabuttons))
        // Starts checked, so enable() leaves the text field usable and the listener below does not
        // clear it.
        checkBox.isChecked=true
        imgview= ImageView(ContextThemeWrapper(context, R.style.ImageView))
        imgUri=""
        addPhoto=Button(ContextThemeWrapper(context,R.style.camerabuttons))
        // LayoutParams sizes are in pixels, not dp.
        addPhoto.layoutParams= LayoutParams(64, 64)
        addPhoto.setBackgroundResource(R.drawable.camera)

        addPhoto.setOnClickListener {
            // The cast throws ClassCastException unless the hosting context is MainActivity.
            val actvt=context as MainActivity
            actvt.getPicture(this)
        }

        var textRow=LinearLayout(context)
        textRow.orientation=HORIZONTAL
        textRow.gravity= 4
        textView=TextView(ContextThemeWrapper(context, R.style.ListLabel))

        textView.text=text
        // Same weight as textInputLayout below; both are MATCH_PARENT, so the two split row1's
        // width equally.
        textRow.layoutParams= LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,5f)
        var buttonslayout=LinearLayout(ContextThemeWrapper(context, R.style.camerabuttons))
        // A fixed 100-pixel column that stacks the checkbox above the camera button.
        buttonslayout.layoutParams=LayoutParams(100, LayoutParams.WRAP_CONTENT)
        buttonslayout.orientation=VERTICAL
        buttonslayout.addView(checkBox)
        buttonslayout.addView(addPhoto)
        textRow.addView(buttonslayout)
        textRow.addView(textView)
        row1.addView(textRow)

        textInputLayout= TextInputLayout(ContextThemeWrapper(context, R.style.ListTextInput))
        editText= TextInputEditText(ContextThemeWrapper(context, R.style.EditTextStyle))
        textInputLayout.addView(editText)

        textInputLayout.layoutParams=LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,5f)
        row1.addView(textInputLayout)

        // Registered after isChecked was set to true, so that initial setting never runs this
        // listener.
        checkBox.setOnCheckedChangeListener{
                buttonView, isChecked ->
            if(isChecked==true){
                editText.isEnabled=true
            }
            else{
                editText.isEnabled=false
                editText.setText("") // clear the edit text when un-checked
            }
        }
        // The weight of 10 takes effect only when the parent is a LinearLayout.
        layoutParams=LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,10f)
        this.addView(row1)
        this.addView(imgview)

        disable()
    }
}
