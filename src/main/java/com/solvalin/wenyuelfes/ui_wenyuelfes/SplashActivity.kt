package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import android.display.KvStore
import android.display.StartupInitializer
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import com.solvalin.wenyuelfes.R
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseApplication
import com.solvalin.wenyuelfes.databinding.ActivitySplashBinding

/**
 * Launcher. splash_container stays empty (no ad service); the first launch asks for consent to
 * the privacy policy before anything else starts.
 */
class SplashActivity : BaseActivityKt<ActivitySplashBinding>() {

    override fun initView() {}

    override fun initData() {
        if (KvStore.getBoolean("TAG_FIRST_LAUNCH", true)) showSecrecyDialog() else openHome()
    }

    override fun initListener() {}

    private fun showSecrecyDialog() {
        val dialog = AppCompatDialog(this, R.style.DialogTheme)
        dialog.setContentView(R.layout.dialog_secrecy)
        dialog.setCancelable(false)
        dialog.findViewById<View>(R.id.tv_look)!!.setOnClickListener {
            startActivity(Intent(this, AgreementActivity::class.java).putExtras(bundleOf("INTENT_TAG" to "INTENT_POLICY")))
        }
        dialog.findViewById<View>(R.id.agreen)!!.setOnClickListener {
            dialog.dismiss()
            KvStore.putValue("TAG_FIRST_LAUNCH", false)
            StartupInitializer.instance.initialize(BaseApplication.application)
            openHome()
        }
        dialog.findViewById<View>(R.id.unagreen)!!.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    private fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
