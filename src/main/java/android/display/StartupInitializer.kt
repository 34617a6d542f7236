package android.display

import android.app.Application
import com.solvalin.wenyuelfes.base_wenyuelfes.BaseApplication
import com.tencent.tauth.Tencent

/**
 * What may start only after the user agreed to the privacy policy: the QQ sign-in handle and
 * analytics.
 */
class StartupInitializer private constructor() {

    fun initialize(app: Application) {
        BaseApplication.tencent = Tencent.createInstance(QQ_APP_ID, app, app.packageName + ".fileprovider")
        AnalyticsHelper.initAnalytics(app)
        AnalyticsHelper.initUmeng(app)
    }

    companion object {
        private const val QQ_APP_ID = "YOUR_QQ_APP_ID"
        val instance = StartupInitializer()
    }
}
