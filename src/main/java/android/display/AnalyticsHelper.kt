/*
 * Sets up Umeng analytics with a channel name read from the app's manifest meta-data, and records
 * events. preInit and init each take their channel from getChannel, which reads the UMENG_CHANNEL
 * meta-data entry. trackEvent passes an event id straight to MobclickAgent.
 */
package android.display

import android.content.Context
import android.content.pm.PackageManager

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object AnalyticsHelper {

    /**
     * 把MetaData中配置的Channel名字提取出来
     */
    private fun getChannel(context: Context): String {
        val keyChannel = "UMENG_CHANNEL"
        try {
            val applicationInfo =
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            val bundle = applicationInfo.metaData
            if (bundle != null) {
                // If the bundle lacks the key, the lookup is null and the fallback below is used.
                bundle.get(keyChannel)?.let { return it.toString() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when the entry is absent, when the meta-data bundle is null, or when reading the
        // application info throws. In each case the channel becomes the literal key name.
        return keyChannel
    }

    // 预初始化
    fun initAnalytics(mContext: Context) {
        UMConfigure.preInit(mContext, "YOUR_UMENG_APP_KEY", getChannel(mContext))
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // Allows events to be recorded from more than one process of the app.
        UMConfigure.setProcessEvent(true) //支持多进程打点
    }

    fun trackEvent(mContext: Context, mKeyId: String) {
        // The event id is also passed as the event's label value.
        MobclickAgent.onEvent(mContext, mKeyId, mKeyId)
    }

    fun initUmeng(mContext: Context) {
        UMConfigure.init(
            mContext,
            "YOUR_UMENG_APP_KEY",
            getChannel(mContext),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
    }

}
