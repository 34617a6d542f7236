/*
 * Presents a tools screen whose tiles each open a separate activity, and keeps one icon pulsing
 * while the screen is shown. Once the view exists, click listeners are bound to the tiles, and
 * each tile launches its target activity. Every tile except the VIP one first asks for storage
 * permission and launches only when the callback reports success; on denial nothing happens. The
 * audio tools share two list activities, and a string extra under "INTENT_TAG" tells the opened
 * activity which operation the user picked.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingFragment
import com.solvalin.wenyuelfes.databinding.FragmentToolBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.AudioListActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.MultipleAudioListActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.TextPhotoActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.VideoListActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.VipActivity
import android.display.PermissionRequester

class ToolsFragment : BaseBindingFragment<FragmentToolBinding>() {
    private var items: MutableList<Any?> = ArrayList<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pulse starts once per view creation, so a recreated view gets a fresh animation on
        // its new icon.
        val imIm: ImageView = binding.imIm
        startIconPulse(imIm)

        // Each listener forwards the clicked view, but none of the handlers read it.
        binding.viewVip.setOnClickListener(View.OnClickListener { onVipClick(it) })
        binding.ViewPhoto.setOnClickListener(View.OnClickListener { onPhotoClick(it) })
        binding.viewCut.setOnClickListener(View.OnClickListener { onCutClick(it) })
        binding.viewExtract.setOnClickListener(View.OnClickListener { onExtractClick(it) })
        binding.viewMerge.setOnClickListener(View.OnClickListener { onMergeClick(it) })
        binding.viewMix.setOnClickListener(View.OnClickListener { onMixClick(it) })
        binding.ViewWorks.setOnClickListener(View.OnClickListener { onWorksClick(it) })
    }

    private fun onVipClick(view: View?) {
        // requireActivity throws if the fragment is not attached, so a click after detachment
        // fails here instead of silently doing nothing.
        val context: Context = requireActivity()
        val intent = Intent(context, VipActivity::class.java)
        // An empty bundle adds no extras, so the VIP screen opens with no tag.
        intent.putExtras(bundleOf())
        context.startActivity(intent)
    }

    private fun onPhotoClick(view: View?) {
        // The activity is fetched again inside the callback, so the fragment must still be
        // attached when the permission result arrives.
        PermissionRequester.requestStoragePermissions(requireActivity()) { hasPermission: Boolean ->
            if (hasPermission) {
                val context: Context = requireActivity()
                val intent = Intent(context, TextPhotoActivity::class.java)
                intent.putExtras(bundleOf())
                context.startActivity(intent)
            }
        }
    }

    private fun onCutClick(view: View?) {
        PermissionRequester.requestStoragePermissions(requireActivity()) { hasPermission: Boolean ->
            if (hasPermission) {
                val context: Context = requireActivity()
                val intent = Intent(context, AudioListActivity::class.java)
                // Cut and format-conversion both open AudioListActivity and differ only in this
                // tag value.
                intent.putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_CUT"))
                context.startActivity(intent)
            }
        }
    }

    private fun onExtractClick(view: View?) {
        PermissionRequester.requestStoragePermissions(requireActivity()) { hasPermission: Boolean ->
            if (hasPermission) {
                val context: Context = requireActivity()
                val intent = Intent(context, VideoListActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_VIDEO"))
                context.startActivity(intent)
            }
        }
    }

    private fun onMergeClick(view: View?) {
        PermissionRequester.requestStoragePermissions(requireActivity()) { hasPermission: Boolean ->
            if (hasPermission) {
                val context: Context = requireActivity()
                // Merge and mix both open MultipleAudioListActivity, which tells them apart only
                // by "INTENT_AUDIO_MERGE" versus "INTENT_AUDIO_MIX".
                val intent = Intent(context, MultipleAudioListActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_MERGE"))
                context.startActivity(intent)
            }
        }
    }

    private fun onMixClick(view: View?) {
        PermissionRequester.requestStoragePermissions(requireActivity()) { hasPermission: Boolean ->
            if (hasPermission) {
                val context: Context = requireActivity()
                val intent = Intent(context, MultipleAudioListActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_MIX"))
                context.startActivity(intent)
            }
        }
    }

    private fun onWorksClick(view: View?) {
        PermissionRequester.requestStoragePermissions(requireActivity()) { hasPermission: Boolean ->
            if (hasPermission) {
                val context: Context = requireActivity()
                val intent = Intent(context, AudioListActivity::class.java)
                intent.putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_FORMAT"))
                context.startActivity(intent)
            }
        }
    }

    private fun startIconPulse(view: ImageView) {
        // Scales from 1.0 to 1.1 on both axes about the icon's centre (pivot 0.5 of its own width
        // and height), so it grows evenly in place instead of toward a corner.
        val animation = ScaleAnimation(
            1.0f, 1.1f,
            1.0f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // With REVERSE repeat, one cycle grows over 1000 ms and shrinks back over the next 1000
        // ms, giving a two-second pulse that never ends.
        animation.duration = 1000
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        // The animation is attached to the view and then started immediately, so it runs from the
        // first frame the icon is drawn.
        view.animation = animation
        animation.startNow()
    }
}
