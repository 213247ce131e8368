package mobi.dalmetix.app.features_v2.custom.customtablayout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout whose selection listeners are kept in a list the screens can read and add to
 * (onTabSelectedListeners); every listener in it hears each selection change.
 */
class CustomTabLayout : TabLayout {
    val onTabSelectedListeners: MutableList<TabLayout.OnTabSelectedListener> = ArrayList()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabSelectedListeners.toList().forEach { it.onTabSelected(tab) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                onTabSelectedListeners.toList().forEach { it.onTabUnselected(tab) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                onTabSelectedListeners.toList().forEach { it.onTabReselected(tab) }
            }
        })
    }
}
