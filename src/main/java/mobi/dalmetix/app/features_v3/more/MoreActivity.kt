package mobi.dalmetix.app.features_v3.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import butterknife.ButterKnife
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.features.about.presentation.AboutActivity
import mobi.dalmetix.app.features_v3.help.presentation.HelpActivity
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity

/**
 * The "more" tab of the home bottom bar: help and about, with the bottom bar wired by
 * MoreActivity_ViewBinding.
 */
class MoreActivity : DaggerBaseActivity() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)
        ButterKnife.bind(this)
        findViewById<View>(R.id.text_view_more_help).setOnClickListener {
            startActivity(Intent(this, HelpActivity::class.java))
        }
        findViewById<View>(R.id.text_view_more_about).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
    }

    /** Back to the home screen, with its add popup open when showAdd is set. */
    fun openHomeScreen(showAdd: Boolean) {
        val intent = Intent(this, NewHomePageActivity::class.java)
        intent.putExtra("should_show_post_popup", showAdd)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        startActivity(intent)
        finish()
    }
}
