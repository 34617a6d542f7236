package com.solvalin.wenyuelfes.ui_wenyuelfes.view

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingDialog
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.databinding.DialogBottomBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.adapter.ChannelAdapter

/**
 * The chosen-clips sheet of the merge/mix screen. ChannelAdapter removes a clip from [items]
 * in place (the caller's list shrinks too) after telling [listener]; the title follows the count.
 */
class BottomDialog(
    activity: Activity,
    private val items: MutableList<MediaInfo>,
    listener: OnRemoveListener
) : BaseBindingDialog<DialogBottomBinding>(activity, R.style.BottomSheetDialog) {

    interface OnRemoveListener {
        fun onRemove(item: MediaInfo)
    }

    init {
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val adapter = ChannelAdapter(activity, items, listener)
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                updateTitle()
            }
        })
        binding.recyclerview.layoutManager = LinearLayoutManager(activity)
        binding.recyclerview.adapter = adapter
        binding.viewConfirm.setOnClickListener { dismiss() }
        updateTitle()
    }

    /** The confirm button closes the sheet and then runs [action]. */
    fun setOnConfirm(action: () -> Unit) {
        binding.viewConfirm.setOnClickListener {
            dismiss()
            action()
        }
    }

    private fun updateTitle() {
        binding.tvTitle.text = "已选择${items.size}个音频"
    }
}
