/*
 * Shows a tabbed ViewPager listing one kind of item (people, businesses, causes/NGOs or events),
 * chosen by the "tab_type" extra. The "user_id" extra switches the title away from the "my_"
 * strings and hides the create button. The chosen kind sets the toolbar title, tab colours and
 * create-button text. The pager adapter receives the kind, the user id and the current tab count,
 * and the button opens the matching creation screen. launch starts the screen without a user id.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.profile.telrilia.ui.TelriLiaBackClickListener
import app.profile.telrilia.ui.TelriLiaPagerAdapter
import app.profile.telrilia.ui.TelriLiaTabChangeListener
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.button.MaterialButton
import androidx.appcompat.widget.Toolbar
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features_v2.custom.customtablayout.CustomTabLayout
import mobi.dalmetix.app.features_v2.cause.presentation.create.CreateCauseActivity
import mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity
import mobi.dalmetix.app.features.event.presentation.creation.CreateEventActivity

class TelriLiaActivity : DaggerBaseActivity() {
    // Views of activity_my_avatars (in place of the Kotlin synthetic properties).
    private val material_button_fab get() = findViewById<MaterialButton>(R.id.material_button_fab)
    private val toolbar get() = findViewById<Toolbar>(R.id.toolbar)
    /**
     * Bound by ButterKnife.bind in onCreate, so it cannot be read before that call.
     */
    @BindView(R.id.tab_layout)
    lateinit var tabLayout: CustomTabLayout

    /**
     * The PEOPLE default is replaced in onCreate by the required tab_type extra.
     */
    private var tab: Tab = Tab.PEOPLE

    /**
     * Read from the intent on each access; a missing extra gives null.
     */
    private val tabExtra: Tab?
        get() = intent.getSerializableExtra("tab_type") as Tab?

    private val hasUserIdExtra: Boolean
        get() = intent.getStringExtra("user_id") != null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_avatars)
        ButterKnife.bind(this)
        // tab_type is required: if the extra is missing, !! throws. launch always supplies it.
        tab = tabExtra!!
        setSupportActionBar(toolbar)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.back_button)
        toolbar.setNavigationOnClickListener(TelriLiaBackClickListener(this))
        // With a user id the plain string is used; without one, the "my_" string. EVENT/EVENTS and
        // CAUSE/NGOS share titles, and other Tab values keep the default title.
        when (tab) {
            Tab.PEOPLE -> if (hasUserIdExtra) {
                supportActionBar!!.title = getString(R.string.avatars)
            } else {
                supportActionBar!!.title = getString(R.string.my_avatars)
            }
            Tab.EVENT, Tab.EVENTS -> if (hasUserIdExtra) {
                supportActionBar!!.title = getString(R.string.events)
            } else {
                supportActionBar!!.title = getString(R.string.my_events)
            }
            Tab.BUSINESS -> if (hasUserIdExtra) {
                supportActionBar!!.title = getString(R.string.businesses)
            } else {
                supportActionBar!!.title = getString(R.string.my_businesses)
            }
            Tab.CAUSE, Tab.NGOS -> if (hasUserIdExtra) {
                supportActionBar!!.title = getString(R.string.tab_causes)
            } else {
                supportActionBar!!.title = getString(R.string.my_ngos)
            }
            else -> {}
        }
        when (tab) {
            Tab.PEOPLE -> {
                tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.colorPrimary))
                // setTabTextColors takes the normal colour, then the selected one. PEOPLE alone
                // uses red for the selected tab text, while the other kinds use colorPrimary.
                tabLayout.setTabTextColors(
                        resources.getColor(R.color.chip_grey), resources.getColor
                        (R.color.red)
                )
                material_button_fab.text =
                        resources.getString(R.string.create_your_avatar_fab_text)
            }
            Tab.BUSINESS -> {
                tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.colorPrimary))
                tabLayout.setTabTextColors(
                        resources.getColor(R.color.chip_grey),
                        resources.getColor(R.color.colorPrimary)
                )
                material_button_fab.text =
                        resources.getString(R.string.create_your_business_fab_text)
            }
            Tab.CAUSE, Tab.NGOS -> {
                tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.colorPrimary))
                tabLayout.setTabTextColors(
                        resources.getColor(R.color.chip_grey),
                        resources.getColor(R.color.colorPrimary)
                )
                material_button_fab.text =
                        resources.getString(R.string.create_your_ngo_fab_text)
            }
            Tab.EVENT, Tab.EVENTS -> {
                tabLayout.setSelectedTabIndicatorColor(resources.getColor(R.color.colorPrimary))
                tabLayout.setTabTextColors(
                        resources.getColor(R.color.chip_grey),
                        resources.getColor(R.color.colorPrimary)
                )
                // Only the event kinds set the tab layout visible here; the others keep the
                // layout's own visibility.
                tabLayout.visibility = View.VISIBLE
                material_button_fab.text =
                        resources.getString(R.string.create_your_event_fab_text)
            }
            else -> {}
        }
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        tabLayout.addOnTabSelectedListener(TelriLiaTabChangeListener(this))

        // tabCount is read before setupWithViewPager repopulates the tabs from the adapter, so it
        // is the count from the layout at this point.
        viewPager.adapter = TelriLiaPagerAdapter(
                this,
                supportFragmentManager,
                tabLayout.tabCount,
                tab,
                intent.getStringExtra("user_id")
        )

        tabLayout.setupWithViewPager(viewPager)
        // selected_tab 0 or 1 picks that page; any other value leaves the pager on its default
        // page.
        when (intent.getIntExtra("selected_tab", 0)) {
            0 -> viewPager.currentItem = 0
            1 -> viewPager.currentItem = 1
        }
        if (hasUserIdExtra) {
            // INVISIBLE hides the button but keeps its space in the layout.
            material_button_fab.visibility = View.INVISIBLE
        }
        // It opens the form of the list's kind, as the home's create button does, with no community.
        material_button_fab.setOnClickListener {
            when (tab) {
                Tab.PEOPLE, Tab.BUSINESS -> CreateAvatarActivity.start(this, tab, null)
                Tab.EVENT, Tab.EVENTS -> CreateEventActivity.start(this, null, null, null, 0, null)
                Tab.CAUSE, Tab.NGOS -> CreateCauseActivity.start(this)
                else -> {}
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.my_avatars_three_dot_menu, menu)
        // Returning false from onCreateOptionsMenu means the inflated menu is not shown.
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item!!.itemId
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * No user_id is added, so the screen shows the "my_" title and a visible create button,
         * starting on page 0.
         */
        fun launch(context: Context, tabType: Tab) {
            val intent = Intent()
            intent.setClass(context, TelriLiaActivity::class.java)
            intent.putExtra("tab_type", tabType)
            intent.putExtra("selected_tab", 0)
            context.startActivity(intent)
        }

        /**
         * JvmStatic lets Java callers use this as a static method.
         */
        @JvmStatic
        fun isUserIdExtraSet(activity: TelriLiaActivity): Boolean {
            return activity.hasUserIdExtra
        }
    }

}
