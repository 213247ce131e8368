package mobi.dalmetix.app.features_v3.newhomepage.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import mobi.dalmetix.app.domain.models.Feature

/**
 * The features of a search tab's home section, one cell each in the tab's grid: the feature's
 * name; a tap opens its url.
 */
class FeaturesAdapter(private val context: Context, private val features: List<Feature>) : BaseAdapter() {

    override fun getCount(): Int = features.size

    override fun getItem(position: Int): Feature = features[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? TextView ?: TextView(context).apply { gravity = Gravity.CENTER }
        val feature = getItem(position)
        view.text = feature.name
        view.setOnClickListener {
            feature.url?.let { url -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        }
        return view
    }
}
