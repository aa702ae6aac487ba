/*
 * Shows the current report's actions in a RecyclerView. The user can edit each action's
 * description and checked state, and attach a photo from the camera or from a content picker. The
 * report arrives through the activity-scoped ReportViewModel. Each emission converts it into a
 * mutable ActionsData, rebuilds the adapter over its actions, and enables editing only from the
 * dangers data and the lock and finish flags. Adapter callbacks write into that ActionsData, and
 * onPause stores it. Photo flows set currentImagePosition, fileUri and selectingImage before
 * launching, and the result callback reads all three.
 */
package com.garsatix.assesstool.report.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsatix.assesstool.R
import com.garsatix.assesstool.converters.convertActionsDataEntityToData
import com.garsatix.assesstool.converters.convertActionsDataToEntity
import com.garsatix.assesstool.converters.convertDangerDataEntityToData
import com.garsatix.assesstool.data.ActionsData
import com.garsatix.assesstool.data.isEmpty
import com.garsatix.assesstool.entities.reports.ActionsDataEntity
import com.garsatix.assesstool.entities.reports.DangerDataEntity
import com.garsatix.assesstool.report.viewModel.ReportViewModel
import com.garsatix.assesstool.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FragmentActions(private val newReport: Boolean = false): Fragment() {
    /**
     * Null until the first report emission; every !! on it in the callbacks and in
     * updateActionsData relies on setUpData having run first.
     */
    private var currentActionsData: ActionsData? = null

    private lateinit var reportViewModel: ReportViewModel

    private lateinit var actionsTitle: TextView
    private lateinit var actionsLayout: LinearLayout
    private lateinit var actionsActionsTitle: TextView
    private lateinit var actionsDescriptionsTitle: TextView
    private lateinit var actionsRecycler: RecyclerView
    private lateinit var actionsAdapter: ActionAdapter

    /**
     * Filled in setUpAdapter; both photo flows create their temp files in this directory.
     */
    private var storageDirectory: File? = null
    /**
     * Tells the result callback which flow launched: true means content must be copied from the
     * returned URI, false means the camera wrote into the temp file itself.
     */
    private var selectingImage = false
    /**
     * A file: URI string of the temp file for the pending photo; the callback stores this string
     * on the action in both flows, not the URI the picker returned.
     */
    private var fileUri: String = ""
    /**
     * Index of the action waiting for a photo, set in showImagePickerDialog; -1 until then.
     */
    private var currentImagePosition: Int = -1
    private val fileName = "photo"

    /**
     * Registered in a field initializer so registration happens before the fragment starts, as the
     * Activity Result API requires.
     */
    private val launchSomeActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        // Any result except cancel, custom codes included, updates the action.
        if (it.resultCode != Activity.RESULT_CANCELED) {
            val data = it.data
            val selectedImageUri = fileUri
            // For camera capture nothing is copied; the image is expected at fileUri through
            // EXTRA_OUTPUT.
            if (selectingImage && data != null) {
                data.data?.let { uri ->
                    // Copy the picked image into the prepared temp file
                    val userSelectedFile = File(Uri.parse(selectedImageUri).path!!)
                    requireActivity().contentResolver.openInputStream(uri).use { s ->
                        FileOutputStream(userSelectedFile).use {
                            s!!.copyTo(it)
                        }
                    }
                }
            }
            // Example: a photo for position 2 sets actions[2].imageURI to a string like
            // file:/…/photo123.jpg and redraws only row 2.
            currentActionsData!!.actions[currentImagePosition].imageURI = selectedImageUri
            actionsAdapter.notifyItemChanged(currentImagePosition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so this fragment sees the same report and store as other
        // fragments of that activity.
        reportViewModel = ViewModelProvider(requireActivity()).get(ReportViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_actions, container, false)

        initializeUI(rootView)
        // The observer uses viewLifecycleOwner, so it can only be registered once the view exists,
        // here in onCreateView.
        initializeObservers()

        return rootView
    }

    override fun onPause() {
        super.onPause()
        // Saves the edits on every pause once a report was delivered.
        if (currentActionsData != null) updateActionsData()
    }

    private fun initializeUI(rootView: View) {
        actionsTitle = rootView.findViewById(R.id.actions_title)
        actionsTitle.text = "Ελλειπή στοιχεία μελέτης"
        actionsLayout = rootView.findViewById(R.id.actions_layout)
        actionsActionsTitle = rootView.findViewById(R.id.actions_action_title)
        actionsActionsTitle.text = "Ενέργεια"
        actionsDescriptionsTitle = rootView.findViewById(R.id.actions_action_description)
        actionsDescriptionsTitle.text = "Παρατηρήσεις"
        actionsRecycler = rootView.findViewById(R.id.actions_recycler)
    }

    private fun setUpAdapter() {
        // Resolved here because it needs the activity; it can be null when external storage is
        // unavailable.
        storageDirectory = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The callbacks write the description, checked state and photo request into
        // currentActionsData by position, which onPause later stores.
        actionsAdapter = ActionAdapter(
            currentActionsData!!.actions,
            false,
            { position, text ->
                currentActionsData!!.actions[position].description = text
            },
            { position, checked ->
                currentActionsData!!.actions[position].isChecked = checked
            },
            { position ->
                showImagePickerDialog(position)
            }
        )

        actionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        actionsRecycler.adapter = actionsAdapter
    }

    private fun initializeObservers() {
        // Each emission builds a new ActionsData and adapter, so edits held only in the previous
        // object are replaced by the stored report.
        reportViewModel.currentReport.observe(viewLifecycleOwner) { report ->
            if (report != null) {
                setUpData(
                    report.report.reportLocked,
                    report.report.reportFinished,
                    report.dangersData,
                    report.actionsData
                )
            }
        }
    }

    /**
     * Editing is enabled in exactly one case: dangers data not empty, report locked and not
     * finished. Example: locked=true and finished=false with a danger entry gives an enabled list
     * and the selection title. Empty dangers disable the list whatever the flags are.
     */
    private fun setUpData(reportLocked: Boolean, reportFinished: Boolean, dangersData: DangerDataEntity, actionsData: ActionsDataEntity) {
        currentActionsData = convertActionsDataEntityToData(actionsData)

        setUpAdapter()
        val currentDangersData = convertDangerDataEntityToData(dangersData)
        val dangersEmpty = isEmpty(currentDangersData)
        if (dangersEmpty) {
            actionsAdapter.setEnabled(false)
        } else if (reportLocked) {
            if (reportFinished) {
                actionsAdapter.setEnabled(false)
                actionsTitle.text = "Η μελέτη έχει ολοκληρωθεί"
            } else {
                actionsAdapter.setEnabled(true)
                actionsTitle.text = "Επιλέξτε ποιές ενέργειες επιθυμείτε να συμπεριληφθούν στο τελικό έγγραφο"
            }
        } else {
            actionsAdapter.setEnabled(false)
        }
    }

    private fun showImagePickerDialog(position: Int) {
        // Stored before the dialog so the result callback knows which row gets the photo.
        currentImagePosition = position
        val options = arrayOf("Βγάλε φωτογραφία", "Επέλεξε φωτογραφία")
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Πρόσθεσε φωτογραφία")
        // which is the index into options: 0 starts the camera, 1 the content picker.
        builder.setItems(options) { _, which ->
            when (which) {
                0 -> getImage()
                1 -> selectImage()
            }
        }
        builder.show()
    }

    private fun getImage() {
        // Without camera permission only the permission request is made, and no photo flow starts
        // on this tap.
        val cameraPermissionGranted = Utils.checkPermissionGranted(android.Manifest.permission.CAMERA)
        if (cameraPermissionGranted) {
            selectingImage = false
            try {
                val imageFile = File.createTempFile(fileName, ".jpg", storageDirectory)
                val imageUri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.garsatix.assesstool.fileprovider",
                    imageFile
                )
                // The camera gets the FileProvider content URI. This field keeps a file: URI of
                // the absolute path, which the callback parses back into a File.
                fileUri = "file:" + imageFile.absolutePath
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                launchSomeActivity.launch(intent)
            }
            catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            Utils.getRequiredCameraPermissions(requireActivity())
        }
    }

    private fun selectImage() {
        // Set true so the result callback copies the returned content into imageFile.
        selectingImage = true
        val imageFile = File.createTempFile(fileName, ".jpg", storageDirectory)
        val imageUri = FileProvider.getUriForFile(
            requireContext(),
            "com.garsatix.assesstool.fileprovider",
            imageFile
        )
        fileUri = "file:" + imageFile.absolutePath
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        launchSomeActivity.launch(intent)
    }

    private fun updateActionsData() {
        // Converts the whole in-memory ActionsData back to an entity and hands it to the view
        // model; this needs setUpData to have run.
        reportViewModel.storeActionsData(convertActionsDataToEntity(currentActionsData!!))
    }
}
