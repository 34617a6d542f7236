/*
 * Each row either opens AgreementActivity with a tag or changes values in KvStore. Log out and
 * account closing both end in signOut, guarded by signedIn, which reads USER_STATES. signOut posts
 * on LOGIN_EDIT so observers of that key can redraw.
 */
package com.solvalin.wenyuelfes.ui_wenyuelfes

import android.content.Intent
import android.display.KvStore
import androidx.core.os.bundleOf
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseApplication
import com.solvalin.wenyuelfes.databinding.ActivitySetBinding
import com.solvalin.wenyuelfes.tools_wenyuelfes.LiveDataBus
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.ConfirmDialog
import com.solvalin.wenyuelfes.ui_wenyuelfes.view.HintDialog

/** Settings: agreement, privacy policy, version, log out, close the account, revoke the privacy consent. */
class SetActivity : BaseActivityKt<ActivitySetBinding>() {
    private val hintDialog by lazy { HintDialog(this) }

    override fun initView() {
        setupToolbar(binding.toolbar, "设置")
        // versionName gets a "V" prefix, so 1.2.0 shows as "V1.2.0".
        binding.viewCode.text = "V" + packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun initData() {}

    override fun initListener() {
        binding.viewYH.setOnClickListener { openPage("INTENT_DEAL") }
        binding.viewYS.setOnClickListener { openPage("INTENT_POLICY") }
        // signedIn shows the hint itself when signed out, so callers only need to branch on it.
        binding.viewTC.setOnClickListener { if (signedIn()) signOut() }
        binding.viewZX.setOnClickListener {
            if (signedIn()) ConfirmDialog(this, object : ConfirmDialog.ConfirmCallback {
                override fun onConfirm(obj: Any?) = signOut()
                override fun onCancel(obj: Any?) {}
            }).show("注销账号", "注销后本机保存的账号信息将被清除，确定注销吗？", "注销")
        }
        binding.viewCX.setOnClickListener {
            // The next launch asks for consent again, before anything else starts.
            KvStore.putValue("TAG_FIRST_LAUNCH", true)
            // finishAffinity closes every activity of this task, not only the settings screen.
            finishAffinity()
        }
    }

    private fun openPage(tag: String) {
        startActivity(Intent(this, AgreementActivity::class.java).putExtras(bundleOf("INTENT_TAG" to tag)))
    }

    private fun signedIn(): Boolean {
        // A missing USER_STATES falls back to USER_STATES_NOTLOGIN and so counts as signed out;
        // any other stored value counts as signed in.
        val out = KvStore.getString("USER_STATES", "USER_STATES_NOTLOGIN") == "USER_STATES_NOTLOGIN"
        if (out) hintDialog.showHint("您还未登录！")
        return !out
    }

    /** Forgets the member (and the QQ session, so QQ sign-in asks again) and refreshes the person page. */
    private fun signOut() {
        listOf("USER_BEAN", "USER_BEAN_PHONE", "USER_VIP_TIME", "USER_LOGIN_WAY")
            .forEach { KvStore.getStore()?.removeValueForKey(it) }
        // Removing the member keys alone would not sign out, because signedIn reads only
        // USER_STATES, so it is reset here.
        KvStore.putValue("USER_STATES", "USER_STATES_NOTLOGIN")
        BaseApplication.tencent?.setAccessToken("", "0")
        LiveDataBus.with<String>("LOGIN_EDIT").post("LOGIN_EDIT")
        finish()
    }
}
