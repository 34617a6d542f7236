// Replacement for ViewBindingKTX 2.1.0's ActivityBindingDelegate (viewbinding-base, not served
// here), under the name the app uses. Written from the caller (BaseActivityKt).
package binding

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBinding

/**
 * Inflates the ViewBinding named by the activity's generic superclass (e.g. `HomeActivity :
 * BaseActivityKt<ActivityHomeBinding>`) with the activity's layoutInflater and sets its root as the
 * content view.
 */
class ActivityBindingHelper<VB : ViewBinding> : ActivityBinding<VB> {
    private var _binding: VB? = null

    override val binding: VB
        get() = _binding
            ?: throw IllegalStateException("binding is read before setContentViewWithBinding() ran")

    override fun Activity.setContentViewWithBinding() {
        val vb: VB = BindingInflater.inflateWithInflater(this, layoutInflater)
        _binding = vb
        setContentView(vb.root)
    }
}
