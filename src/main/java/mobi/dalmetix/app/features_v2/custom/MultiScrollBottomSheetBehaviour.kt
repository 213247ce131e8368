package mobi.dalmetix.app.features_v2.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

/**
 * Bottom sheet behaviour for a sheet holding more than one scrolling list: the screen names the
 * list being touched (nestedScrollingChildRef), and the sheet then drags with that list's nested
 * scrolling instead of only with the first scrolling child found at layout.
 */
class MultiScrollBottomSheetBehaviour<V : View> : BottomSheetBehavior<V> {

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** The sheet's callback type, as the screens name it. */
    abstract class Callback : BottomSheetBehavior.BottomSheetCallback()

    /** The list the sheet follows; written into the base behaviour's own child reference. */
    var nestedScrollingChildRef: WeakReference<View>?
        @Suppress("UNCHECKED_CAST")
        get() = childRefField.get(this) as WeakReference<View>?
        set(value) { childRefField.set(this, value) }

    @Suppress("DEPRECATION")
    fun setCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        setBottomSheetCallback(callback)
    }

    companion object {
        private val childRefField = BottomSheetBehavior::class.java.getDeclaredField("nestedScrollingChildRef").apply { isAccessible = true }

        /** The behaviour set on the view's CoordinatorLayout params; throws if it is another kind. */
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): MultiScrollBottomSheetBehaviour<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? MultiScrollBottomSheetBehaviour<V>
                ?: throw IllegalArgumentException("The view is not associated with MultiScrollBottomSheetBehaviour")
        }
    }
}
