/*
 * Serves a caller-filled list of fragments to FragmentStatePagerAdapter. It also keeps a
 * position-to-fragment map of the pages that are currently instantiated. instantiateItem records
 * each fragment the base class returns, and destroyItem drops it before the base class destroys
 * it.
 */
package app.community.page.ui

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

internal class CommunityPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    val fragments = ArrayList<Fragment>()

    private val fragmentsByPosition = SparseArray<Fragment>()

    /**
     * Once the adapter is attached, PagerAdapter requires notifyDataSetChanged after adding.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns the stored instance rather than a new fragment. The position must lie within
     * fragments, or the indexing throws.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return instantiateFragment(container, position)
    }

    private fun instantiateFragment(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentsByPosition.put(position, fragment)
        return fragment
    }

    private fun removeFragment(container: ViewGroup, position: Int, obj: Any) {
        fragmentsByPosition.remove(position)
        super.destroyItem(container, position, obj);
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        removeFragment(container, position, obj)
    }
}
