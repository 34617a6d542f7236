/*
 * Configures an activity's status bar. The layout is extended underneath it, its color is set to
 * white or transparent, and dark icons can be requested.
 */
package android.display

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarHelper {
    fun setStatusBarStyle(activity: Activity, immersive: Boolean, darkText: Boolean) {
        val window = activity.window
        val decorView = window.decorView
        //让布局延伸到状态栏区域
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (immersive) {
            // immersive selects an opaque white bar; otherwise the bar is transparent over the
            // extended layout.
            activity.window.statusBarColor = Color.WHITE
        } else {
            activity.window.statusBarColor = Color.TRANSPARENT
        }
        // Assigning instead of or-ing replaces the earlier flags, leaving LAYOUT_FULLSCREEN plus
        // LIGHT_STATUS_BAR without LAYOUT_STABLE.
        if (darkText) {
            //状态栏使用深色图标
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
