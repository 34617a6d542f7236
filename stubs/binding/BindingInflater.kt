// Replacement for ViewBindingKTX 2.1.0's ViewBindingUtil.inflateWithGeneric (viewbinding-base, not
// served here), under the name the app uses. Written from the callers (BaseBindingDialog,
// BaseBindingQuickAdapter, and the other stand-ins in binding / com.dylanc.viewbinding.base).
package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding class found among the type arguments of the owner's generic
 * superclasses: the owner's class is walked up to Object, and at each generic superclass the first
 * type argument that is a ViewBinding class is used (so `XAdapter : BaseBindingQuickAdapter<MediaInfo,
 * ItemAudioBinding>` gives ItemAudioBinding). Its static `inflate` is called.
 */
object BindingInflater {

    /** Calls `VB.inflate(inflater)`: the root is not attached to any parent. */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithInflater(owner: Any, inflater: LayoutInflater): VB =
        inflate(owner, inflater, null)

    /** Calls `VB.inflate(LayoutInflater.from(parent.context), parent, false)`. */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithParent(owner: Any, parent: ViewGroup): VB =
        inflate(owner, LayoutInflater.from(parent.context), parent)

    /**
     * With a [parent]: `inflate(inflater, parent, false)` (or `inflate(inflater, parent)` for a
     * binding of a merge layout); without: `inflate(inflater)`.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun <VB : ViewBinding> inflate(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): VB {
        val type = bindingClass(owner.javaClass)
        try {
            val result = if (parent == null) {
                type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } else {
                val lf = LayoutInflater::class.java
                val vg = ViewGroup::class.java
                val withAttach = type.methods.firstOrNull {
                    it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(lf, vg, java.lang.Boolean.TYPE))
                }
                if (withAttach != null) withAttach.invoke(null, inflater, parent, false)
                else type.getMethod("inflate", lf, vg).invoke(null, inflater, parent)
            }
            return result as VB
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    private fun bindingClass(ownerClass: Class<*>): Class<*> {
        var cls: Class<*>? = ownerClass
        while (cls != null && cls != Any::class.java) {
            val superType = cls.genericSuperclass
            if (superType is ParameterizedType) {
                for (arg in superType.actualTypeArguments) {
                    if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) return arg
                }
            }
            cls = cls.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on the superclasses of ${ownerClass.name}")
    }
}
