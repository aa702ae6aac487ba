/*
 * Hosts a single-activity app that swaps fragments into one container, keeps a SavedData record in
 * the app's external files directory, and exchanges usage counts with the server. Startup loads
 * SavedData from its export file, or creates and writes a new one, then shows the main menu.
 * fetchData posts the session and counts with Volley, adds any granted uses, stores the new token,
 * saves, and may offer an upgrade. Attaching a picture runs getPicture, then proceed_picture, then
 * the shared result launcher. The pick flag, the target file URI and the checklist item are kept
 * in fields between those calls.
 */
package com.garsatix.assesstool

import android.app.AlertDialog
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.garsatix.assesstool.utils.UtilsNetwork
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import android.app.Activity

class MainActivity : AppCompatActivity() {
    var formData: FormData? = null
    lateinit var mainmenu : MainMenu
    lateinit var form1 : Form1
    lateinit var form2 : Form2
    lateinit var form3 : Form3
    lateinit var form4 : Form4
    lateinit var form5 : Form5
    lateinit var form6 : Form6
    lateinit var form7 : Form7
    lateinit var form8 : Form8

    lateinit var history : HistoryScreen
    lateinit var formscreen : FormScreen
    lateinit var loginscreen : LoginScreen
    lateinit var savedData : SavedData
    lateinit var user_title : TextView
    private lateinit var header : RelativeLayout
    private var loadingdialog : Dialog? = null
    private var confirmation : Boolean = false
    /**
     * The fragment that a back press returns to. Every switchFragment call overwrites it, so a
     * switch that passes null makes the next back press finish the activity.
     */
    var previous : Fragment? =null
    companion object {
        /**
         * Endpoints are built by plain string concatenation, e.g. api_url + "app_fetch.php", with
         * no separator added.
         */
        val api_url: String = UtilsNetwork.APP_DOMAIN
        /**
         * Compared with the server's version by string inequality, so any difference, older or
         * newer, shows the upgrade prompt.
         */
        val version: String = "1.0"
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The callback is always enabled, so back never falls through to default handling.
        // Example: menu, then a form opened with previous = menu; back shows the menu with
        // previous = null; a second back finishes.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (previous != null){
                    switchFragment(previous!!, null)
                }else {
                    finish()
                }

            }
        })
        header=findViewById<RelativeLayout>(R.id.header)
        user_title=findViewById(R.id.user_title)
        mainmenu = MainMenu()
        history = HistoryScreen()
        formscreen = FormScreen()
        form1 = Form1()
        form2 = Form2()
        form3 = Form3()
        form4 = Form4()
        form5 = Form5()
        form6 = Form6()
        form7 = Form7()
        form8 = Form8()
        loginscreen = LoginScreen()
        // When getFromFile returns null, a fresh SavedData is written at once so the file exists
        // on the next launch.
        var sdata  = SavedData.getFromFile(getExternalFilesDir(null).toString()+SavedData.exportfile)
        if (sdata!=null) {
            savedData = sdata
        }else{
            savedData=SavedData()
            saveStatus()
        }
        formData = FormData(null,null,null,null,null)
        // Passing null as previous means back from the main menu finishes the activity.
        switchFragment(mainmenu, null)

    }
    /**
     * Enqueues a download of source into the public Downloads folder under a fixed file name, with
     * a notification on completion. It runs only when write-storage permission is already held,
     * and it also asks for install-packages permission using DownloadReceiver's request code.
     * Nothing here installs the downloaded file.
     */
    fun update(source : String){
        if (checkStoragePermission()) {
            ActivityCompat.requestPermissions(this,
                arrayOf(android.Manifest.permission.REQUEST_INSTALL_PACKAGES),DownloadReceiver.REQUEST_INSTALL_PACKAGES_PERMISSION)
            val request = DownloadManager.Request(Uri.parse(source))
                .setTitle("Assess_tool.apk")
                .setDescription("Downloading update...")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"Assess_tool.apk")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
        }
    }
    fun fetchData() {
        val sdata = savedData ?: return
        val queue  = Volley.newRequestQueue(this)
        val url = "$api_url"+"app_fetch.php"
        val params = HashMap<String, String>()
        params["session"] = sdata.session
        params["handshake"] = sdata.message_token
        params["id"] = sdata.user_id.toString()
        // The local offline count and total count are sent so the server can answer with a
        // uses_left delta.
        params["offline_uses"] = sdata.remaining_forms.toString()
        params["total_uses"] = sdata.totalforms.toString()
        showLoading()
        // Captured because inside the anonymous StringRequest, this would refer to the request,
        // not the activity.
        var activity = this
        val stringRequest = object : StringRequest(Request.Method.POST, url,
            { response ->
                try {
                    val jsonResponse = JSONObject(response)
                    // Error replies are only logged and the loading dialog closed. No uses, token or version
                    // change is applied.
                    if (jsonResponse.has("error")) {
                        val errorMessage = jsonResponse.getString("error")
                        Log.e("API Error", errorMessage)
                        activity.closeLoading()
                    }else{
                        activity.closeLoading()
                        // After a reply that granted uses, a second request is sent with this flag
                        // set. Its success reply only clears the flag, so that reply's counts,
                        // token and version are not applied.
                        if (confirmation){
                            confirmation= false
                        }else{
                            var usesLeft = jsonResponse.getInt("uses_left")
                            var serverVersion = jsonResponse.getString("version")
                            jsonResponse.getString("link")
                            sdata.message_token =jsonResponse.getString("newToken")
                            // A negative delta resets the count, zero leaves it unchanged, and a
                            // positive one adds. Example: remaining 2 with usesLeft 5 gives 7;
                            // usesLeft -1 gives 0.
                            if (usesLeft<0){
                                sdata.remaining_forms=0
                            }else{
                                sdata.remaining_forms +=usesLeft
                            }

                            // Called directly, outside the fragment lifecycle, after the count
                            // changes.
                            activity.mainmenu.onResume()
                            activity.closeLoading()
                            // The new token and count are persisted before the version dialog is
                            // shown.
                            activity.saveStatus()
                            if (version!= serverVersion) {
                                val builder = AlertDialog.Builder(activity)
                                builder.setTitle("Νέα έκδοση")
                                builder.setMessage("Υπάρχει νέα έκδοση της εφαρμογής, επιθυμείτε να αναβαθμίσετε?")
                                builder.setPositiveButton("Αναβάθμιση") { dialog, which ->
                                    val browserIntent = Intent(Intent.ACTION_VIEW, "https://www.vendor.example/".toUri())
                                    activity.startActivity(browserIntent);
                                }
                                builder.setNegativeButton("Άκυρο") { dialog, which ->
                                    // Do nothing
                                }
                                builder.show()
                            }
                            // Only a positive grant triggers the confirming request, which posts
                            // the already updated counts and the new token.
                            if (usesLeft>0){
                                confirmation=true
                                activity.fetchData()
                            }
                        }

                    }
                } catch (e: JSONException) {
                    Log.e("JSONError", "Error parsing JSON response: $response")
                }
            },
            { error ->
                activity.closeLoading()
                Toast.makeText(activity,"Could not communicate with server", Toast.LENGTH_SHORT).show()
            }) {
            // Volley sends this map form-encoded as the POST body.
            override fun getParams(): MutableMap<String, String> {
                return params
            }
        }


        queue.add(stringRequest)
    }

    /**
     * The transaction is not added to the back stack. Back navigation relies only on the previous
     * field and the callback registered in onCreate.
     */
    fun switchFragment(fragment : Fragment, previous: Fragment?){
        closeLoading()
        this.previous=previous
        supportFragmentManager.beginTransaction().replace(R.id.nav_container, fragment).commit()

    }

    /**
     * file is a path relative to the app's assets folder. The dialog is shown before the WebView
     * is configured and loaded, and the view is already attached by then.
     */
    fun showHTML(file : String){
        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val v =  inflater.inflate(R.layout.html_dialog, null)
        builder.setView(v)
        builder.setPositiveButton("OK", null)
        builder.show()
        val webview = v.findViewById<WebView>(R.id.simpleWebView)
        webview.settings.javaScriptEnabled = true // Enable JavaScript if needed
        webview.settings.builtInZoomControls = true
        webview.settings.displayZoomControls = false
        webview.loadUrl("file:///android_asset/"+file)
    }
    /**
     * Each call creates a new Dialog and replaces the stored reference, so closeLoading dismisses
     * only the one from the latest call.
     */
    fun showLoading(){
        loadingdialog = Dialog(this)
        loadingdialog?.setContentView(R.layout.loadingdialog)
        val window = loadingdialog?.window
        window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        loadingdialog?.show()
    }
    fun closeLoading(){
        loadingdialog?.dismiss()
    }

    /**
     * The export is written synchronously on the calling thread, between showing and dismissing
     * the loading dialog.
     */
    fun saveStatus(){
        showLoading()

        savedData.exportToFile(getExternalFilesDir(null).toString()+SavedData.exportfile)
        closeLoading()
    }
    /**
     * true selects the gallery and false the camera. getPicture's buttons set it, and the result
     * callback reads it again to decide whether to copy data.
     */
    private var pick :Boolean = true
    /**
     * Holds "file:" plus the absolute path of the temp file prepared for the current attempt. It
     * is handed to updatePicture.
     */
    private var fileUri = ""
    private var checkListItem : CheckListItem? = null
    /**
     * Request code 100 is shared by both permission requests. proceed_picture returns after
     * requesting, so the picture flow continues only when it is invoked again.
     */
    fun requestStoragePermission(){
        val perms = arrayOf(
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        requestPermissions(perms, 100)
    }
    fun requestCameraPermission(){
        val perms = arrayOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        )
        requestPermissions(perms, 100)
    }
    fun checkCameraPermission():Boolean{
        val camera = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        val write = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        val read = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        return camera && write && read
    }
    fun checkStoragePermission():Boolean{
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }
    /**
     * Both branches create a temp JPEG in the app's Pictures directory and wrap it in a
     * FileProvider URI. The camera writes straight into that file through EXTRA_OUTPUT, while a
     * gallery result is copied into it by the result callback.
     */
    fun proceed_picture(){
        if (!pick){
            if (!checkCameraPermission()){
                requestCameraPermission()
            }else{
                val fname = "photo"
                val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                try {
                    // createTempFile adds a generated part to the "photo" prefix, so each attempt
                    // gets a distinct file.
                    val image = File.createTempFile(fname, ".jpg", storageDir)
                    val photoUri = FileProvider.getUriForFile(this, "com.garsatix.assesstool.fileprovider", image)
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    // The "file:" prefix lets Uri.parse(...).path give back the absolute path in
                    // the callback. Example: "/x/Pictures/photo123.jpg" is stored as
                    // "file:/x/Pictures/photo123.jpg".
                    fileUri = "file:" + image.absolutePath
                    launchSomeActivity.launch(cameraIntent)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }else{
            if (!checkStoragePermission()){
                requestStoragePermission()
            }else {
                val fname = "photo"
                val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                try {

                    val image = File.createTempFile(fname, ".jpg", storageDir)
                    val photoUri = FileProvider.getUriForFile(this, "com.garsatix.assesstool.fileprovider", image)
                    var i = Intent()
                    i.type = "image/*"
                    i.action = Intent.ACTION_GET_CONTENT
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    fileUri = "file:" + image.absolutePath
                    launchSomeActivity.launch(i)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * Remembers the target item before any launch, so the result callback knows where the picture
     * goes. Then it offers camera or gallery in a dialog, and each button sets pick before calling
     * proceed_picture.
     */
    fun getPicture(checkitem: CheckListItem){
        checkListItem = checkitem

        var inflater = layoutInflater
        val v = inflater.inflate(R.layout.photodialog, null)
        var builder = AlertDialog.Builder(this, R.style.CustomAlertDialog)
        builder.setTitle("Επισύναψη φωτογραφίας από:")
        builder.setView(v)
        builder.setNegativeButton("Άκυρο",null)
        val dialog = builder.show()
        val cambutton = v.findViewById<Button>(R.id.addFromCamera)
        cambutton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                pick = false
                dialog.dismiss()
                proceed_picture()
            }
        })

        val gallerybutton = v.findViewById<Button>(R.id.addFromGallery)
        gallerybutton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                pick = true
                dialog.dismiss()
                proceed_picture()
            }
        })
    }

    /**
     * Registered in a property initializer, i.e. during construction, because
     * registerForActivityResult must be called before the activity reaches STARTED.
     */
    var launchSomeActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult())
    {
            result ->
        if (result.resultCode != Activity.RESULT_CANCELED) {
            val data = result.data
            val selectedImageUri = fileUri
            // In camera mode nothing is copied, because the camera already wrote into the prepared
            // file.
            if (pick) {
                val uri: Uri? = data?.data
                if (data != null && uri != null) {
                    val resolver = contentResolver
                    val inputStream = resolver.openInputStream(uri)
                    // Resolves the stored "file:" URI back to the temp file that the picked
                    // content is streamed into.
                    val targetFile = File(Uri.parse(selectedImageUri).path)
                    // Copy the picked image into the prepared local file
                    inputStream.use { input ->
                        FileOutputStream(targetFile).use { output ->
                            input?.copyTo(output)
                        }
                    }
                }
            }
            // Uses the item stored by getPicture. The owner then re-reads its values and the whole
            // state is saved.
            checkListItem!!.updatePicture(selectedImageUri)
            checkListItem!!.owner.extractValues()
            saveStatus()
        }
    }

}
