package com.solvalin.wenyuelfes.ui_wenyuelfes.view

import android.app.Activity
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingDialog
import com.solvalin.wenyuelfes.databinding.DialogSelectBinding

/**
 * The sort picker of the file lists. A choice closes the dialog and passes one of
 * NAME_ASC, NAME_DESC, SIZE_ASC, SIZE_DESC, TIME_ASC, TIME_DESC to the callback.
 */
class SelectFilesDialog(activity: Activity, private val callback: FileSelectCallback) :
    BaseBindingDialog<DialogSelectBinding>(activity, R.style.DialogTheme) {

    interface FileSelectCallback {
        fun onFileSelected(type: String)
    }

    init {
        binding.viewNameASC.setOnClickListener { select("NAME_ASC") }
        binding.viewNameDESC.setOnClickListener { select("NAME_DESC") }
        binding.viewSizeASC.setOnClickListener { select("SIZE_ASC") }
        binding.viewSizeDESC.setOnClickListener { select("SIZE_DESC") }
        binding.viewTimeASC.setOnClickListener { select("TIME_ASC") }
        binding.viewTimeDESC.setOnClickListener { select("TIME_DESC") }
        binding.viewClose.setOnClickListener { dismiss() }
    }

    private fun select(type: String) {
        dismiss()
        callback.onFileSelected(type)
    }
}
