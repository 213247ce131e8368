/*
 * Hosts a screen for composing a text story. The launchers pack community, avatar, tab and
 * category-restriction extras into the intent, and the screen reads them back when it hands the
 * post to PostStoryActivity. onCreate loads a color array and two typefaces, shows the first
 * background and then attaches the injected presenter. After that, the TextPostView methods cycle
 * backgrounds, toggle bold text, hide the keyboard and clear focus. The story screen is started
 * with request code 20, and onActivityResult closes this screen when that one finishes.
 */
package mobi.dalmetix.app.features_v2.stories.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.stories.textpost.TextPostContentWatcher
import app.stories.textpost.TextPostView
import butterknife.ButterKnife
import butterknife.OnClick
import javax.inject.Inject
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.core.base.PermissionsBaseActivity
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.features_v2.stories.presentation.customisation.PostStoryActivity

class TextPostActivity : PermissionsBaseActivity(), TextPostView {

    /**
     * Loaded in onCreate from a resource array, and must be non-empty, since getBackgroundColor
     * indexes it modulo its size.
     */
    private lateinit var backgroundColors: IntArray

    /**
     * Starts at -1 so that the updateBackground call in onCreate raises it to 0 and shows the
     * first color; it only ever grows, and colors wrap through the modulo.
     */
    private var backgroundIndex = -1

    private lateinit var boldTypeface: Typeface

    private lateinit var regularTypeface: Typeface

    /**
     * Read again on every access; the cast fails if the extra is absent, but every launcher below
     * sets it.
     */
    val tabType: Tab
        get() = intent.getSerializableExtra("tab_type") as Tab

    @Inject
    lateinit var presenter: TextPostContract.Presenter

    /**
     * The selector's activated state doubles as the bold flag: it is flipped first, then the
     * typeface is picked from the new state, so both typefaces must already be loaded by onCreate.
     */
    override fun toggleBoldText() {
        text_view_bold_selection.apply { isActivated = !isActivated }

        if (text_view_bold_selection.isActivated) {
            edit_text_content.typeface = boldTypeface
        } else {
            edit_text_content.typeface = regularTypeface
        }
    }

    companion object Launcher {

        fun start(context: Context, avatarId: String?, tab: Tab) {
            val intent = Intent(context, TextPostActivity::class.java)
            intent.putExtra("avatar_id", avatarId)
            intent.putExtra("tab_type", tab)
            context.startActivity(intent)
        }

        fun startWithRestrictions(
            context: Context,
            communityId: String?,
            avatarId: String?,
            tab: Tab,
            restrictedCategories: HashMap<String, List<String>>?
        ) {
            val intent = Intent(context, TextPostActivity::class.java)
            intent.putExtra("community_id", communityId)
            intent.putExtra("avatar_id", avatarId)
            intent.putExtra("tab_type", tab)
            intent.putExtra("restricted_categories", restrictedCategories)
            context.startActivity(intent)
        }

        /**
         * With no request code the screen is started plainly; otherwise it is started for a result
         * only when the context is an Activity, and a context matching neither branch launches
         * nothing.
         */
        fun startForResult(
            context: Context,
            communityId: String?,
            community: String?,
            avatarId: String?,
            tab: Tab,
            restrictedCategories: HashMap<String, List<String>>?,
            requestCode: Int? = null
        ) {
            val intent = Intent(context, TextPostActivity::class.java)
            intent.putExtra("community_id", communityId)
            intent.putExtra("community", community)
            intent.putExtra("avatar_id", avatarId)
            intent.putExtra("tab_type", tab)
            intent.putExtra("restricted_categories", restrictedCategories)

            if (requestCode == null) {
                context.startActivity(intent)
            } else if (context is Activity) {
                context.startActivityForResult(intent, requestCode)

            } else if (context is Fragment) {
                context.startActivityForResult(intent, requestCode)
            }
        }

        fun startDefault(context: Context, tab: Tab) {
            val intent = Intent(context, TextPostActivity::class.java)
            intent.putExtra("community_id", "5cd29ef3f625a6f3912158d3")
            intent.putExtra("tab_type", tab)
            context.startActivity(intent)
        }

        /**
         * Uses the same fixed community id as startDefault, and the result returns to the fragment
         * rather than its activity.
         */
        fun startFromFragment(fragment: Fragment, tab: Tab, requestCode: Int) {
            val intent = Intent(fragment.context, TextPostActivity::class.java)
            intent.putExtra("community_id", "5cd29ef3f625a6f3912158d3")
            intent.putExtra("tab_type", tab)
            fragment.startActivityForResult(intent, requestCode)
        }

    }

    /**
     * Request code 20 must match the check in onActivityResult so this screen reacts when the
     * story screen ends; avatar and restriction extras are forwarded as they arrived, possibly
     * null.
     */
    override fun openPostStory(post: Post) {
        PostStoryActivity.launch(
            this, post, tabType,
            intent.getStringExtra("avatar_id"),
            intent.getSerializableExtra("restricted_categories") as HashMap<String, List<String>>?,
            20
        )
    }

    override fun hideKeyboard() {
        val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Needs the edit field's window token, so the field must be attached to a window.
        im.hideSoftInputFromWindow(edit_text_content.windowToken, 0)
    }

    /**
     * Advances the index, then paints the page with the current color and tints the swatch with
     * the next one. With three colors, index 0 gives page 0 and swatch 1, and index 2 gives page 2
     * and swatch 0.
     */
    override fun updateBackground() {
        backgroundIndex++

        layout_background.background = ColorDrawable(getBackgroundColor(true))

        text_view_background.backgroundTintList =
            ColorStateList.valueOf(getBackgroundColor(false))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If the story screen is canceled, this screen closes as well; on success it reports OK to
        // its own caller and closes.
        if (requestCode == 20) {
            if (resultCode == Activity.RESULT_CANCELED) {
                finish()

            } else if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    @OnClick
    fun onBackArrowClick() {
        super.onBackPressed()
    }

    /**
     * Hands the injected presenter to the base activity, typed loosely as a BasePresenter.
     */
    override fun getPresenter(): BasePresenter<*> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text_posts)
        // Binding relies on the layout set just above.
        ButterKnife.bind(this)

        // Loaded before the updateBackground call below, which reads it.
        backgroundColors = resources.getIntArray(R.array.array_text_posts_background)

        boldTypeface = Typeface.createFromAsset(assets, "fonts/Muli-Bold.ttf")
        regularTypeface = Typeface.createFromAsset(assets, "fonts/Muli-Regular.ttf")

        // The watcher receives this activity as its TextPostView.
        edit_text_content.addTextChangedListener(TextPostContentWatcher(this))

        updateBackground()

        // Attached last, once the views, colors and fonts are ready.
        presenter.attachView(this)
    }

    /**
     * The flag is not a step size: true picks the current color for the page, false the following
     * one for the swatch, and neither changes backgroundIndex.
     */
    fun getBackgroundColor(increaseBy: Boolean) =
        if (increaseBy) {
            backgroundColors[backgroundIndex % backgroundColors.size]
        } else {
            backgroundColors[(backgroundIndex + 1) % backgroundColors.size]
        }

    override fun clearEditFocus() {
        edit_text_content.clearFocus()
    }

}

/**
 * Each of these properties looks its view up again on every access rather than caching it.
 */
internal val TextPostActivity.edit_text_content: android.widget.EditText get() = findViewById(R.id.edit_text_content)
internal val TextPostActivity.layout_background: android.view.ViewGroup get() = findViewById(R.id.layout_background)
internal val TextPostActivity.text_view_background: android.widget.TextView get() = findViewById(R.id.text_view_background)
internal val TextPostActivity.text_view_bold_selection: android.widget.TextView get() = findViewById(R.id.text_view_bold_selection)
