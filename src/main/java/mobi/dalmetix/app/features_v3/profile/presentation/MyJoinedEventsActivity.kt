/*
 * Opens a screen that lists a user's events. launch puts an optional user id into the intent.
 * onCreate sets up the toolbar and then, on first creation only, adds a TelriLiaFragment whose
 * argument bundle selects the event tab and carries that id.
 */
package mobi.dalmetix.app.features_v3.profile.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.profile.telrilia.ui.TelriLiaFragment
import androidx.appcompat.widget.Toolbar
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.domain.models.Tab
import utils.extensions.views.toolbar.setFont

class MyJoinedEventsActivity : DaggerBaseActivity() {
    // Views of activity_my_joined_events (in place of the Kotlin synthetic properties).
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)

    companion object {
        // userId may be null: it is stored under "user_id" and read back in onCreate with
        // getStringExtra, so a null id reaches the fragment as a null "user_id" argument.
        fun launch(context: Context, userId: String?) {
            val intent = Intent(context, MyJoinedEventsActivity::class.java)
            intent.putExtra("user_id", userId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_joined_events)

        setSupportActionBar(toolbar)
        toolbar.setFont("fonts/Muli-Bold.ttf")
        // The navigation icon calls the base activity's back handling directly rather than any
        // onBackPressed override in this class.
        toolbar.setNavigationOnClickListener {
            super.onBackPressed()
        }
        // A recreated screen keeps the list fragment the system restored.
        if (savedInstanceState != null) return
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val userId: String? = intent.getStringExtra("user_id")
        val bundle = Bundle()
        val telriLiaFragment = TelriLiaFragment()
        // The fragment reads its setup from these bundle keys, so they must match what
        // TelriLiaFragment expects.
        val component = 1
        bundle.putInt("params", component)
        bundle.putSerializable("tab_type", Tab.EVENT)
        bundle.putString("user_id", userId)
        telriLiaFragment.arguments = bundle
        // The fragment is added rather than replaced. The early return on recreation skips this
        // step, so the container holds a single list fragment.
        transaction.add(R.id.fragment_container, telriLiaFragment)
        transaction.commit()
    }
}
