/*
 * Serves as the home screen: each tile in the bound layout opens one feature screen, and the VIP
 * view pulses without end. Every tile except VIP first asks PermissionRequester for permission and
 * starts its activity only if the callback reports true. onViewCreated must run before any click,
 * because it both builds the permission list and attaches the listeners. That list is shared
 * state, and only the voice-to-text handler reads it.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes.fragments

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseBindingFragment
import com.solvalin.wenyuelfes.databinding.FragmentHomeBinding
import com.solvalin.wenyuelfes.ui_wenyuelfes.AudioListActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.AudioOnlineActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.FileListActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.SpeechSynthesisActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.TextListActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.VideoListActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.VideoOnLineActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.VipActivity
import com.solvalin.wenyuelfes.ui_wenyuelfes.VoiceForTextActivity
import android.display.PermissionRequester

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {
    /**
     * Stays null until onViewCreated fills it. The listeners are attached after this assignment,
     * so a click can never see the null value.
     */
    private var permissions: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewVip is passed where an ImageView is expected, so the layout must declare it as one.
        startScaleAnimation(binding.viewVip)
        // 根据系统版本确定需要的权限列表
        permissions = arrayListOf<String>().apply {
            // R is API 30 (Android 11). On API 29 the list has three entries: legacy read, legacy
            // write and audio. On API 33 it has two: all-files access and audio. RECORD_AUDIO is
            // present in both branches.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                add(Manifest.permission.RECORD_AUDIO)
            } else {
                add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                add(Manifest.permission.RECORD_AUDIO)
            }
        }


        // Each listener passes the clicked view to its handler, but no handler reads that
        // parameter.
        binding.viewVip.setOnClickListener {
            onVipClick(it)
        }
        binding.ViewText.setOnClickListener {
            onSpeechClick(it)
        }
        binding.viewLong.setOnClickListener {
            onAudioToTextClick(it)
        }
        binding.viewVideo.setOnClickListener {
            onVideoToTextClick(it)
        }
        binding.viewVocie.setOnClickListener {
            onVoiceForTextClick(it)
        }
        binding.viewOnline.setOnClickListener {
            onAudioOnlineClick(it)
        }
        binding.ViewList.setOnClickListener {
            onTextListClick(it)
        }
        binding.viewVideoOnLine.setOnClickListener {
            onVideoOnlineClick(it)
        }
        binding.viewFile.setOnClickListener {
            onFileClick(it)
        }
    }

    //文件列表
    private fun onFileClick(view: View) {
        // Nothing happens if the callback gets false. The activity is fetched again inside the
        // callback rather than captured from outside it. The empty bundleOf() adds no extras to
        // the intent.
        PermissionRequester.requestStoragePermissions(requireActivity()) {
            if (it) {
                val context = requireActivity()
                context.startActivity(Intent(context, FileListActivity::class.java).apply { putExtras(bundleOf()) })
            }
        }
    }

    //在线视频
    private fun onVideoOnlineClick(view: View) {
        PermissionRequester.requestStoragePermissions(requireActivity()) {
            if (it) {
                val context = requireActivity()
                context.startActivity(Intent(context, VideoOnLineActivity::class.java).apply { putExtras(bundleOf()) })
            }
        }
    }

    //文本列表
    private fun onTextListClick(view: View) {
        PermissionRequester.requestStoragePermissions(requireActivity()) {
            if (it) {
                val context = requireActivity()
                context.startActivity(Intent(context, TextListActivity::class.java).apply { putExtras(bundleOf()) })
            }
        }
    }

    //在线音频
    private fun onAudioOnlineClick(view: View) {
        PermissionRequester.requestStoragePermissions(requireActivity()) {
            if (it) {
                val context = requireActivity()
                context.startActivity(Intent(context, AudioOnlineActivity::class.java).apply { putExtras(bundleOf()) })
            }
        }
    }

    //语音转文字
    private fun onVoiceForTextClick(view: View){
        // Only this handler passes the version-dependent list. The other handlers call the
        // overload without it.
        PermissionRequester.requestStoragePermissions(requireActivity(), permissions) {
            if (it) {
                val context = requireActivity()
                context.startActivity(Intent(context, VoiceForTextActivity::class.java).apply { putExtras(bundleOf()) })
            }
        }
    }

    //视频转文字
    private fun onVideoToTextClick(view: View) {
        PermissionRequester.requestStoragePermissions(requireActivity()) {
            if (it) {
                val context = requireActivity()
                // The key INTENT_TAG is shared with the audio handler below, which gives it a
                // different value. The strings here must match what the target activity reads.
                context.startActivity(Intent(context, VideoListActivity::class.java).apply {
                    putExtras(bundleOf("INTENT_TAG" to "INTENT_VIDEO_TEXT"))
                })
            }
        }
    }

    //音频转文字
    private fun onAudioToTextClick(view: View) {
        PermissionRequester.requestStoragePermissions(requireActivity()) {
            if (it) {
                val context = requireActivity()
                context.startActivity(Intent(context, AudioListActivity::class.java).apply {
                    putExtras(bundleOf("INTENT_TAG" to "INTENT_AUDIO_TO_TEXT"))
                })
            }
        }
    }

    /**
     * 文字转语音
     */
    private fun onSpeechClick(view: View) {
       PermissionRequester.requestStoragePermissions(requireActivity()) {
           if (it) {
               val context = requireActivity()
               context.startActivity(Intent(context, SpeechSynthesisActivity::class.java).apply { putExtras(bundleOf()) })
           }
       }
    }

    /**
     * Unlike the other handlers, this one starts its screen directly with no permission request.
     */
    private fun onVipClick(view: View) {
        val context = requireActivity()
        context.startActivity(Intent(context, VipActivity::class.java).apply { putExtras(bundleOf()) })
    }

    /**
     * Both pivots are 0.5 relative to the view, so it grows about its centre. A 100 px view
     * reaches 110 px, gaining 5 px on each side.
     */
    private fun startScaleAnimation(imageView: ImageView) {
        // 创建一个 ScaleAnimation，缩放比例从 1 到 1.1
        val scaleAnimation = ScaleAnimation(
            1f, 1.1f, // X 轴缩放，从 1 到 1.1
            1f, 1.1f, // Y 轴缩放，从 1 到 1.1
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f, // X 轴中心点，相对于自身
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f  // Y 轴中心点，相对于自身
        ).apply {
            // The duration applies to each repetition. With REVERSE, the view grows for 1000 ms
            // and shrinks for 1000 ms, a 2000 ms pulse that INFINITE repeats until the view is
            // cleared.
            duration = 1000 // 动画持续时间，单位为毫秒
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }

        // 设置动画并启动
        imageView.animation = scaleAnimation
        // Assigning animation only attaches it to the view. startNow sets the start time to the
        // current moment so the pulse begins when the view is next drawn.
        scaleAnimation.startNow()
    }
}
