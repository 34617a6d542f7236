/*
 * Requests storage or camera permissions through PermissionX and reports back a single granted
 * flag. Each request shows a rationale dialog before asking. For permissions sent to settings, it
 * shows a dialog pointing the user to the app settings. It then passes only allGranted to the
 * caller's callback. The default storage list depends on the Android version and comes from
 * getStoragePermissions.
 */
package android.display

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.permissionx.guolindev.PermissionX

object PermissionRequester {

    /**
     * 请求存储读写权限
     *
     *  [permissions] 需要请求的权限，默认为存储权限
     *  [callback] 授予权限结果回调
     */
    fun requestStoragePermissions(
        context: FragmentActivity,
        permissions: List<String>? = getStoragePermissions(),
        callback: (Boolean) -> Unit
    ) {
        // The default list applies only when the argument is omitted. An explicit null throws at
        // permissions!!.
        PermissionX.init(context).permissions(permissions!!)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                explainStoragePermission(scope, deniedList)
            }
            .onForwardToSettings { scope, deniedList ->
                explainSettingsPermission(scope, deniedList)
            }
            .request { allGranted, grantedList, deniedList ->
                handleStorageResult(callback, allGranted, grantedList, deniedList)
            }
    }

    /**
     * 请求相机权限
     *
     *  [permissions] 需要请求的权限
     *  [callback] 授予权限结果回调
     */
    fun requestCameraPermissions(
        context: FragmentActivity,
        permissions: List<String>?,
        callback: (Boolean) -> Unit
    ) {
        // There is no default here, so callers must supply the camera permission list, and a null
        // list throws.
        PermissionX.init(context).permissions(permissions!!)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                explainCameraPermission(scope, deniedList)
            }.onForwardToSettings { scope, deniedList ->
                explainCameraSettingsPermission(scope, deniedList)
            }.request { allGranted, grantedList, deniedList ->
                handleCameraResult(callback, allGranted, grantedList, deniedList)
            }
    }

    // Android 11 及以上申请所有文件访问权限，以下申请读写存储权限
    private fun getStoragePermissions(): ArrayList<String> = arrayListOf<String>().apply {
        // From API 30 (R), MANAGE_EXTERNAL_STORAGE replaces the read/write pair. API 29 gets two
        // entries and API 30 gets one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
    }

    /**
     * 提供给用户拒绝权限后的说明
     * [scope] 动态申请权限功能库
     * [deniedList] 拒绝的权限列表
     */
    private fun explainStoragePermission(scope: ExplainScope, deniedList: List<String>) {
        val message = buildString {
            append("为读取本地音视频用于编辑操作，")
            append("需要获取您的设备媒体储存权限！")
        }
        // deniedList is handed back so the dialog covers only the permissions that were refused.
        scope.showRequestReasonDialog(
            deniedList, message, "去授权", "拒绝"
        )
    }

    /**
     * 提供给用户手动开启权限
     * [scope] 手动开启权限的帮助类
     * [deniedList] 被拒绝的权限列表
     */
    private fun explainSettingsPermission(scope: ForwardScope, deniedList: List<String>) {
        // The labels are the confirm and cancel choices of the settings dialog.
        scope.showForwardToSettingsDialog(
            deniedList, "您需要去应用程序设置当中手动开启读写权限", "手动设置", "取消"
        )
    }

    /**
     * 授予权限结果回调
     * [callback] 是否授权成功
     * [allGranted] 是否所有的权限都授权通过
     * [grantedList] 授予权限列表
     * [deniedList] 拒绝的权限列表
     */
    private fun handleStorageResult(
        callback: (Boolean) -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Only allGranted is forwarded. A partial grant reports false, and the granted and denied
        // lists are dropped.
        callback.invoke(allGranted)
    }

    /**
     * 提供给用户拒绝权限后的说明
     * [scope] 动态申请权限功能库
     * [deniedList] 拒绝的权限列表
     */
    private fun explainCameraPermission(scope: ExplainScope, deniedList: List<String>) {
        val message = buildString {
            append("为拍摄照片用于读取文字需要请求相机权限！")
        }
        scope.showRequestReasonDialog(
            deniedList, message, "去授权", "拒绝"
        )
    }

    /**
     * 提供给用户手动开启权限
     * [scope] 手动开启权限的帮助类
     * [deniedList] 被拒绝的权限列表
     */
    private fun explainCameraSettingsPermission(scope: ForwardScope, deniedList: List<String>) {
        // This uses the same message text as the storage settings dialog.
        scope.showForwardToSettingsDialog(
            deniedList, "您需要去应用程序设置当中手动开启读写权限", "手动设置", "取消"
        )
    }

    /**
     * 授予权限结果回调
     * [callback] 是否授权成功
     * [allGranted] 是否所有的权限都授权通过
     * [grantedList] 授予权限列表
     * [deniedList] 拒绝的权限列表
     */
    private fun handleCameraResult(
        callback: (Boolean) -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // As with storage, any denied permission yields false.
        callback.invoke(allGranted)
    }
}
