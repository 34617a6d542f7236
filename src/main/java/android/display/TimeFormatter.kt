/*
 * Formats millisecond values as a calendar date or as minute-second durations.
 */
package android.display

import java.text.SimpleDateFormat
import java.util.Date

object TimeFormatter {

    /**
     * 格式化日期
     */
    fun formatDate(time: Long): String {
        // Uses the default time zone, so the same instant can give different dates on different
        // devices.
        return SimpleDateFormat("yyyy-MM-dd").format(Date(time))
    }

    /**
     * 格式化分:秒
     */
    fun formatMinutesSeconds(millisecond: Long): String {
        // Minutes do not wrap into hours. 3,725,000 ms gives minute 62 and second 5, printed as
        // "62:05".
        val minute: Long = (millisecond / 60000)
        val second: Long = (millisecond % 60000 / 1000)
        return String.format("%02d:%02d", minute, second)
    }

    /**
     * 格式化 分:秒:毫秒
     */
    fun formatMinutesSecondsMillis(millisecond: Long): String {
        val minute: Long = (millisecond / 60000)
        val second: Long = (millisecond % 60000 / 1000)
        // For 61,234 ms: 61234/60000 = 1 minute, 1234/1000 = 1 second and 61234 % 1000 = 234,
        // giving "01:01:234".
        val millis: Long = (millisecond % 1000)
        return String.format("%02d:%02d:%03d", minute, second, millis)
    }

}
