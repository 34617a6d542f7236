/*
 * Shows a numbered list of media items, each with a close button that removes it. The list is the
 * caller's own object, so removals change it in place. The listener is told about the item before
 * it is removed.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.bean_wenyuelfes.MediaInfo
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.BottomDialog

class ChannelAdapter(
	private val context: Context,
	private var items: MutableList<MediaInfo>,
	private val listener: BottomDialog.OnRemoveListener
) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		val numberView: TextView = view.findViewById(R.id.tv_number)
		val nameView: TextView = view.findViewById(R.id.tv_name)
		private val itemLayout: RelativeLayout = view.findViewById(R.id.rl_item)
		val closeView: ImageView = view.findViewById(R.id.im_close)
	}


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view: View = LayoutInflater.from(context).inflate(R.layout.item_clips, parent, false)
		return ItemViewHolder(view)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is ItemViewHolder) {
			holder.nameView.text = items[position].displayName
			// Numbers are one-based, so position 0 shows "1.".
			holder.numberView.text = "${position + 1}."
			holder.closeView.setOnClickListener { onRemoveClick(position, it) }
		}
	}

	override fun getItemCount(): Int {
		return items.size
	}


	private fun onRemoveClick(position: Int, it: View) {
		listener.onRemove(items[position])
		removeItem(position)
	}

	private fun removeItem(position: Int) {
		items.removeAt(position)
		notifyItemRemoved(position)
		// Rebinding every row renumbers the remaining rows and refreshes the positions captured by
		// the close listeners. For example, removing row 2 of 4 turns the former "3." and "4."
		// into "2." and "3.".
		notifyDataSetChanged()
	}

}
