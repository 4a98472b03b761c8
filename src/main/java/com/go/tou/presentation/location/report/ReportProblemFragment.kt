/*
 * Builds a screen for reporting a problem at a location. The view model loads connector numbers
 * and issue types, and the user picks a connector, an issue type, free text and an optional photo
 * before the request body is submitted. A photo comes from either the gallery picker or the
 * camera, and both paths end in handleSelectedImage, which resolves a local file path, uploads it
 * and, on success, stores the resulting image URL in the request body. The submit button is
 * disabled while an upload runs and is re-enabled when it ends; the text watcher and the
 * remove-photo handler set it from the text length and whether an image URL is present. The
 * location id travels in the fragment arguments, written by newInstance and read again for both
 * loading and submitting.
 */
package com.go.tou.presentation.location.report

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import report.ReportReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.imagepicker.ImagePickerBottomSheet
import app.imagepicker.ReportActions
import report.ConnectorReportBottomSheet
import report.ConnectorSelectionListener
import app.report.issue.IssuePickerSheet
import app.report.issue.OnReportIssueListener
import retrofit2.HttpException
import app.ui.dialogs.DialogHelper
import ext.Logger
import ext.fadeIn
import ext.fadeOutGone
import ext.hide
import ext.loadUri
import ext.show
import app.resources.ColorResourceIds
import app.resources.LayoutResourceIds
import app.resources.StringResourceIds
import app.charger.map.NetworkErrorHandler
import app.binding.FragmentReportProblemBinding
import java.io.File
import ui.viewBinding

/**
 * Acts as the ReportActions target handed to ImagePickerBottomSheet, which calls back into
 * onRequestCamera or openGallery, and as the single click listener for every button on the screen.
 */
class ReportProblemFragment: HiltReportFragment(LayoutResourceIds.fragmentReportProblem), ReportActions, View.OnClickListener {

    private val viewModel: ReportProblemViewModel by viewModels()
    private val binding by viewBinding(FragmentReportProblemBinding::bind)

    /**
     * The launchers are created as property initializers, during construction, because the
     * Activity Result API requires registration before the fragment is started.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            onImagePicked(uri)
        }

    /**
     * Content URI of the file the camera writes into; it is set in launchCamera before the launch
     * so that onPictureTaken and showSelectedImage can read it when the result arrives.
     */
    private var pendingImageUri: Uri? = null

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            onPictureTaken(success)
        }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onCameraPermissionResult(granted)
        }

    /**
     * Observers are registered in setupViews instead, so this override does nothing.
     */
    override fun setupObservers() {
    }

    private fun handleSelectedImage(uri: Uri) {
        // Content URIs are copied into app storage under the provider's display name, file URIs
        // use their own path, and any other scheme yields null.
        val filePath = when (uri.scheme) {
            "content" -> {
                var path: String? = null
                // A null projection returns all columns, and use closes the cursor. If the query
                // returns null, has no row or lacks a display-name column, path stays null.
                requireContext().contentResolver.query(uri, null, null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            if (name != -1) {
                                path = copyUriToCache(requireContext(), uri, cursor.getString(name))
                            }
                        }
                    }
                path
            }
            "file" -> {
                uri.path
            }
            else -> null
        }

        // The button is re-enabled on both outcomes, so the report can still be sent without the
        // image after a failed upload.
        lifecycleScope.launch {
            val result = viewModel.uploadFile(filePath!!)

            // lifecycleScope already runs on the main dispatcher, so this keeps the view updates
            // on the main thread after the upload suspends.
            withContext(Dispatchers.Main) {
                if(result){
                    // The URL is the upload link, a slash and the "key" entry of fileFields; for
                    // example, link L and key K give "L/K".
                    viewModel.requestBody.imageURL = viewModel.pictureUploadLink + "/" + viewModel.fileFields["key"]
                    binding.btnSubmit.enableButton()
                } else {
                    Logger.log("uploadImageToS3", "onUploadFailure")
                    binding.btnSubmit.enableButton()
                }
            }
        }
    }

    /**
     * If openInputStream returns null, nothing is copied, yet the path is still returned.
     */
    private fun copyUriToCache(context: Context, uri: Uri, fileName: String): String {
        // Only the last path segment of the provider's display name is used
        val file = File(context.filesDir, File(fileName).name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        return file.absolutePath
    }

    /**
     * createTempFile inserts generated characters between the prefix and the suffix so the names
     * stay unique. A null storageDir, when external storage is unavailable, makes it fall back to
     * the default temp directory.
     */
    private fun createImageFile(): File {
        val storageDir: File? = requireContext().getExternalFilesDir(null)
        return File.createTempFile(
            "JPEG_${System.currentTimeMillis()}_",
            ".jpg",
            storageDir
        )
    }

    /**
     * Returns the attachment area to its no-photo state; only the remove-photo click calls it.
     */
    private fun resetAttachmentViews() {
        binding.ivSelectedPhoto.fadeOutGone()
        binding.btnRemovePhoto.hide()
        binding.photoPlaceholder.fadeIn()
    }

    override fun setupViews(inflatedView: View, args: Bundle?) {

        // getLong already returns 0 for a missing key, so the elvis default only applies when no
        // arguments bundle exists.
        val locationId = arguments?.getLong("locationId") ?: 0L

        binding.tvReportProblemTitle.setRequiredLabel(getString(StringResourceIds.reportProblemTitle))
        binding.tvIssueTypeTitle.setRequiredLabel(getString(StringResourceIds.issueTypeTitle))

        // Collection is bound to the view lifecycle and stops when the view is destroyed. A
        // non-null response with either list empty is treated as an unavailable report: a dialog
        // is shown and the screen is left.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.responseFlow.collect {
                if (it != null) {
                    if (it.connectorNumbers.isNotEmpty() && it.issueTypes.isNotEmpty()) {
                        showConnectors(it.connectorNumbers)
                        showIssueTypes(it.issueTypes)
                    } else {
                        DialogHelper.showReportUnavailableDialog(requireContext())
                        router.back()
                    }
                }
            }
        }

        // Only HttpException failures lead to a reaction, and null content is ignored. A 429 shows
        // a dialog whose callback navigates back; other codes go to the shared network error
        // handler with an empty callback.
        viewModel.failureState.observe(viewLifecycleOwner) { result ->
            (result.content as HttpException?)?.let { error ->
                when (error.code()) {
                    429 -> DialogHelper.showTooManyRequestsDialog(requireContext()) {
                        router.back()
                    }
                    else -> {
                        NetworkErrorHandler.handleNetworkError(
                            networkError = error,
                            context = requireContext()
                        ) {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.successFlow.collect {
                // A true value means the report was accepted: a short toast is shown and the
                // screen closes.
                if (it == true) {
                    Toast.makeText(requireContext(), StringResourceIds.reportSentSuccess, Toast.LENGTH_SHORT)
                        .show()

                    router.back()
                }
            }
        }

        viewModel.loadReport(locationId)
    }

    /**
     * The two selectors get this listener here, but showConnectors and showIssueTypes later remove
     * it when only one choice exists.
     */
    override fun setupData() {
        binding.btnAddPhoto.setOnClickListener(this)
        binding.connectorSelector.setOnClickListener(this)
        binding.issueTypeSelector.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)
        binding.btnRemovePhoto.setOnClickListener(this)

        binding.tietFeedback.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The button is disabled when the text is blank and no image URL is set, or when the
            // text is 500 characters or longer. For example, empty text with an image gives
            // enabled, 499 characters gives enabled and 500 gives disabled.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isBlank() && viewModel.requestBody.imageURL == null)
                    binding.btnSubmit.disableButton()
                else if (s.toString().length >= 500) {
                    binding.btnSubmit.disableButton()
                } else
                    binding.btnSubmit.enableButton()
            }
        })
        // The rule above for the text the screen starts with, before any change.
        if (viewModel.requestBody.imageURL == null) binding.btnSubmit.disableButton()
    }

    /**
     * With the camera permission already granted, the camera opens at once; otherwise the
     * permission is requested and onCameraPermissionResult continues.
     */
    override fun onRequestCamera() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            launchCamera()
        } else {
            permissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }

    override fun openGallery() {
        // ImageOnly restricts the picker to images. The result goes to onImagePicked and is null
        // when the user cancels.
        galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * The clicked view is compared against each binding view to choose the action.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.btnAddPhoto -> {
                val bottomSheet = ImagePickerBottomSheet(this)
                bottomSheet.show(requireActivity().supportFragmentManager, "ModalBottomSheet")
            }

            binding.connectorSelector -> {
                (binding.ivConnectorArrow.drawable as AnimatedVectorDrawable).start()
                ConnectorReportBottomSheet.newInstance(
                    selectableList = viewModel.connectorNumbers,
                    selectedItem = viewModel.requestBody.orderNumber,
                    object : ConnectorSelectionListener {
                        @SuppressLint("SetTextI18n")
                        override fun onConnectorSelected(position: Int) {

                            val connectorNumbers = viewModel.connectorNumbers
                            val number = connectorNumbers[position]
                            binding.tvConnector.text = number

                            // With more than one entry, index 0 is the all-connectors label that
                            // showConnectors inserted, so choosing it clears orderNumber. For
                            // example, with ["All", "1", "2"], position 0 gives null and position
                            // 2 gives "2".
                            if (connectorNumbers.size > 1 && position == 0) {
                                viewModel.requestBody.orderNumber = null
                            } else {
                                viewModel.requestBody.orderNumber = number
                            }
                        }
                    }).show(requireActivity().supportFragmentManager, "ModalBottomSheet")
            }

            binding.issueTypeSelector -> {
                (binding.ivIssueTypeArrow.drawable as AnimatedVectorDrawable).start()
                IssuePickerSheet.create(
                    selectableList = viewModel.issueTypes,
                    selectedItem = viewModel.requestBody.problemType,
                    onReportIssueListener = object : OnReportIssueListener {
                        @SuppressLint("SetTextI18n")
                        override fun onIssueSelected(position: Int) {

                            // The displayed text comes from the reason's string resource, while
                            // the ReportReason object itself is stored as problemType.
                            binding.tvIssueType.text = getString(viewModel.issueTypes[position].strRes)
                            viewModel.requestBody.problemType = viewModel.issueTypes[position]
                        }
                    }).show(requireActivity().supportFragmentManager, "ModalBottomSheet")
            }

            binding.btnRemovePhoto -> {

                viewModel.requestBody.imageURL = null

                // After the photo is removed, the text alone decides the button state: enabled for
                // 1 to 500 characters, so 0 characters gives disabled and 500 gives enabled.
                if (binding.tietFeedback.text.toString().length in 1..500) {
                    binding.btnSubmit.enableButton()
                } else {
                    binding.btnSubmit.disableButton()
                }

                resetAttachmentViews()
            }

            binding.btnSubmit -> {
                val locationId = arguments?.getLong("locationId") ?: 0L

                // Blank feedback is not copied, so requestBody.text keeps whatever value it held
                // before.
                if (!binding.tietFeedback.text.toString().isBlank())
                    viewModel.requestBody.text = binding.tietFeedback.text.toString()

                viewModel.submitReport(locationId = locationId)
            }

            binding.btnBack -> {
                router.back()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showConnectors(connectorsNumbers: List<String>) {
        // With several connectors, the all-connectors label is prepended to the view model's list
        // and shown, orderNumber is cleared, and the selector becomes usable. With one connector
        // or none, that number or an empty string is shown and the selector is made inert.
        if (connectorsNumbers.size > 1) {
            val connectors = viewModel.connectorNumbers
            val string = getString(StringResourceIds.allConnectors)
            connectors.add(0, string)
            binding.tvConnector.text = viewModel.connectorNumbers.first()
            viewModel.requestBody.orderNumber = null

            binding.ivConnectorArrow.show()
            binding.connectorSelector.setOnClickListener(this)
            binding.connectorSelector.isClickable = true
        } else {
            binding.tvConnector.text = connectorsNumbers.firstOrNull() ?: ""

            binding.ivConnectorArrow.hide()
            binding.connectorSelector.setOnClickListener(null)
            binding.connectorSelector.isClickable = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showIssueTypes(reportIssueType: List<ReportReason>) {
        // With several issue types, the first one's label is shown and the picker is enabled. With
        // a single type, its label is shown and the picker is disabled; with none, the label is
        // left untouched.
        if (reportIssueType.size > 1) {
            binding.tvIssueType.text = getString(reportIssueType.first().strRes)
            binding.ivIssueTypeArrow.show()
            binding.issueTypeSelector.setOnClickListener(this)
            binding.issueTypeSelector.isClickable = true
        } else {
            reportIssueType.firstOrNull()?.strRes?.let {
                binding.tvIssueType.text = getString(it)
            }
            binding.ivIssueTypeArrow.hide()
            binding.issueTypeSelector.setOnClickListener(null)
            binding.issueTypeSelector.isClickable = false
        }
    }

    private fun launchCamera() {
        val image = createImageFile()
        // The authority is the application package name followed by ".provider". getUriForFile
        // throws IllegalArgumentException when no provider with that authority covers the file's
        // directory.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().applicationContext.packageName}.provider",
            image
        )

        // Stored before launching so the result callback can find the file the camera wrote to.
        pendingImageUri = uri
        cameraLauncher.launch(uri)
    }

    /**
     * A null URI, meaning the picker was cancelled, changes nothing. Otherwise submit stays
     * disabled until the upload in handleSelectedImage finishes.
     */
    private fun onImagePicked(uri: Uri?) {
        uri?.let {
            binding.btnSubmit.disableButton()
            binding.photoPlaceholder.hide()
            binding.btnRemovePhoto.show()
            binding.ivSelectedPhoto.loadUri(it)
            binding.ivSelectedPhoto.fadeIn()
            handleSelectedImage(it)
        }
    }

    /**
     * Used only on the camera path, where the image is shown from pendingImageUri; the gallery
     * path updates the views in onImagePicked.
     */
    private fun showSelectedImage() {
        binding.photoPlaceholder.fadeOutGone()
        binding.btnRemovePhoto.show()

        binding.ivSelectedPhoto.loadUri(pendingImageUri)
        binding.ivSelectedPhoto.fadeIn()
    }

    private fun onPictureTaken(success: Boolean) {
        // A failed or cancelled capture leaves the screen and the submit state as they were.
        if (!success) return
        binding.btnSubmit.disableButton()
        showSelectedImage()
        handleSelectedImage(pendingImageUri!!)
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        // A denied permission ends here silently, without a message.
        if (granted) {
            launchCamera()
        }
    }

    companion object {
        /**
         * Stores the id under "locationId", the key that setupViews and the submit click read.
         */
        fun newInstance(locationId: Long): ReportProblemFragment {
            return ReportProblemFragment().apply {
                arguments = Bundle().apply {
                    putLong("locationId", locationId)
                }
            }
        }
    }

    /**
     * Appends a space and the marker to the label and colors only the marker. For example, "Title"
     * becomes "Title *", length 7, and the span covers index 6 to 7.
     */
    @SuppressLint("UseCompatLoadingForColors")
    private fun TextView.setRequiredLabel(
        label: String,
        requiredText: String = "*"
    ) {
        val full = "$label $requiredText"
        val spannable = SpannableString(full)

        val color = ContextCompat.getColor(requireContext(), ColorResourceIds.requiredMark)
        spannable.setSpan(
            ForegroundColorSpan(color),
            full.length - requiredText.length,
            full.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        text = spannable
    }
}
