package app.imagepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.go.tou.R
import com.go.tou.databinding.BottomSheetImagePickerBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.viewBinding

/**
 * Each option reports the choice to the listener first and then calls dismiss(); both handlers keep
 * that order.
 */
class ImagePickerBottomSheet(private val onTakePictureTypeClickListener: ReportActions? = null) : BottomSheetDialogFragment() {
    val binding by viewBinding(BottomSheetImagePickerBinding::bind)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.bottom_sheet_image_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheet the system recreates has no listener, so it closes.
        if (onTakePictureTypeClickListener == null) return dismiss()
        with(binding) {
            textThird.setOnClickListener {
                onTakePictureTypeClickListener.onRequestCamera()
                dismiss()
            }
            textSecond.setOnClickListener {
                onTakePictureTypeClickListener.openGallery()
                dismiss()
            }
        }
    }
}
