package com.solvalin.wenyuelfes.ui_wenyuelfes

import com.solvalin.wenyuelfes.base_wenyuelfes.BaseActivityKt
import com.solvalin.wenyuelfes.databinding.ActivityAgreementBinding

/** The user agreement ("INTENT_TAG" = "INTENT_DEAL") or the privacy policy ("INTENT_POLICY"), from the app's assets. */
class AgreementActivity : BaseActivityKt<ActivityAgreementBinding>() {

    override fun initView() {
        val policy = intent.getStringExtra("INTENT_TAG") == "INTENT_POLICY"
        setupToolbar(binding.toolbar, if (policy) "隐私政策" else "用户协议")
        binding.viewWeb.loadUrl("file:///android_asset/" + if (policy) "privacy.html" else "agreement.html")
    }

    override fun initData() {}

    override fun initListener() {}
}
