/*
 * Lets the user crop an image, turns it into a story post, and hands that post to
 * PostStoryActivity. onCreate starts the cropper at once. The crop result arrives in
 * onActivityResult and becomes a Media, then goes through setSelectedMedia to submitPost.
 * submitPost builds a Post from the tab, the community extras, the caption and the media, and
 * calls openPostStory. The chosen media and the location Address kept in storyLocation's tag are
 * the shared state, written to and read back from the saved-instance bundle. The post screen's
 * result, under request code 10, closes this activity and passes success on to its caller.
 */
package mobi.dalmetix.app.features_v2.stories.presentation.customisation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ViewIds
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import app.avatar.ui.AddressPickerDialog
import app.links.BundleReader
import app.links.BundleWriter
import app.main.common.features.stories.presentation.customisation.CaptionFocusListener
import app.main.common.features.stories.presentation.customisation.CustomiseStoryView
import app.image.crop.ImageCropper
import butterknife.BindView
import butterknife.ButterKnife
import java.util.HashMap
import javax.inject.Inject
import app.log.Logger
import app.ui.mediaupload.MediaUploadDialog
import app.util.AppUtils
import mobi.dalmetix.app.R
import mobi.dalmetix.app.core.base.DaggerBaseActivity
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.ContactInfo
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Tab

class CustomiseStoryActivity : DaggerBaseActivity(), CustomiseStoryView, AddressPickerDialog.AddressSelectListener {

    @Inject
    lateinit var presenter: CustomiseStoryContract.Presenter

    @Inject
    lateinit var imageCropper: ImageCropper
    @Inject
    lateinit var mediaPlayerFactory: MediaPlayerFactory

    @BindView(R.id.storyLocation) lateinit var storyLocation: TextView
    @BindView(R.id.uploadedPicImageView) lateinit var uploadedPicImageView: ImageView

    /**
     * Set by setSelectedMedia or restored from saved state, and null until a crop succeeds; while
     * it is null, submitPost adds no media to the post.
     */
    private var media: Media? = null
    /**
     * Created in onCreate; this activity only saves and restores its state.
     */
    private lateinit var imagePicker: MediaUploadDialog

    /**
     * The field must be stored before submitPost runs, because submitPost reads it to attach the
     * media.
     */
    override fun setSelectedMedia(media: Media) {
        this.media = media
        submitPost()
    }

    /**
     * Opens the address bottom sheet with a fixed address type and with live and saved locations
     * turned off; the picked address comes back through onAddressSelected.
     */
    override fun showAddressSheet() {
        val addressPicker = AddressPickerDialog()
        val args = Bundle()
        args.putString("address_type", "Banglore")
        args.putBoolean("enable_live_location", false)
        args.putBoolean("enable_saved_locations", false)
        addressPicker.listener = this
        addressPicker.setArguments(args)
        addressPicker.show(supportFragmentManager, "bottom_sheet")
    }

    override fun openPostStory(post: Post) {
        // Request code 10 is the one onActivityResult matches to finish this screen. Tab, avatar
        // id and restricted categories are passed on from this activity's own intent, and the
        // categories are null when that extra is absent.
        PostStoryActivity.launch(this, post, getTab(), intent.getStringExtra("avatar_id"), intent.getSerializableExtra("restricted_categories") as HashMap<String, List<String>>?, 10)
    }

    /**
     * Every launcher below puts this extra; if it is missing, the cast of null to the non-null Tab
     * throws.
     */
    fun getTab(): Tab {
        return intent.getSerializableExtra("tab_type") as Tab
    }

    override fun setPostLocation(address: Address) {
        // Only the area is shown, while the whole Address rides in the tag so save and restore can
        // carry it; any earlier error on the field is cleared.
        storyLocation.text = address.area
        storyLocation.error = null
        storyLocation.tag = address
        Logger.log("StoryLocation " + address.latitude, Log.ERROR)
    }

    override fun goBack() {
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 10 is the post screen. A cancel there closes this screen too, and success is handed
        // back to this screen's caller before closing; any other result code is ignored.
        if (requestCode == 10) { //START POST STORY ACTIVITY
            if (resultCode == Activity.RESULT_CANCELED) {
                finish()
            } else if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else { //START IMAGE CROP
            // Every other request code is read as the cropper's result, and a crop that fails or
            // is cancelled closes the screen.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val location = imageCropper.onCropResult(requestCode, resultCode, data)
                    val media = Media("", "image/*", location)
                    // Routes through the view attached to the presenter in onCreate;
                    // setSelectedMedia then submits the post straight away.
                    presenter.view.setSelectedMedia(media)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    finish()
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customise_story)
        // Binding needs the layout set just above; without it storyLocation and
        // uploadedPicImageView stay unbound.
        ButterKnife.bind(this)
        //cropImage
        imageCropper.startCrop(this)
        imagePicker = MediaUploadDialog(this)
        val caption = findViewById<EditText>(ViewIds.edit_text_caption)
        caption.onFocusChangeListener = CaptionFocusListener(this)
        // Attaching last is enough, since the crop result that uses presenter.view only arrives
        // later through onActivityResult.
        presenter.attachView(this)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Logger.log("onRestoreInstanceState $savedInstanceState", Log.ERROR)
        super.onRestoreInstanceState(savedInstanceState)
        // Reads back the keys onSaveInstanceState writes. A restored media is drawn again into the
        // preview, with default_contact as the fallback image, and a restored address returns only
        // to the tag, not to the shown text.
        val bundleReader = BundleReader(savedInstanceState)
        media = bundleReader.readMedia("media")
        if (media != null) {
            // The factory's player is cast to OpenableMediaPlayer, so a player of any other type
            // makes this throw.
            val mediaPlayer = mediaPlayerFactory.create(media!!) as OpenableMediaPlayer
            mediaPlayer.loadAttachment(applicationContext, uploadedPicImageView, R.drawable.default_contact)
        }
        val address = bundleReader.readAddress("address")
        if (address != null) {
            storyLocation.tag = address
        }
        imagePicker.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.log("onSaveInstanceState", Log.ERROR)
        val bundleWriter: BundleWriter = BundleWriter(outState)
        if (media != null) {
            bundleWriter.put("media", media!!)
        }
        if (storyLocation != null && storyLocation.tag != null) {
            bundleWriter.put("address", storyLocation.tag as Address)
        }
        // The picker's state shares this bundle and is read back at the end of
        // onRestoreInstanceState.
        imagePicker.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    fun submitPost() {
        // STORY and SPOTLIGHT_AVATAR build the same post. Any tab not listed throws. The
        // launchers name the same tabs as the text post does (wall, people, event, business,
        // cause), which build the same posts as the text post screen's.
        val post: Post = when (getTab()) {
            Tab.STORY, Tab.WALL -> {
                Post("image", Post.Section.STORY, Post.Entity.AVATAR)
            }
            Tab.SPOTLIGHT_AVATAR, Tab.PEOPLE -> {
                Post("image", Post.Section.STORY, Post.Entity.AVATAR)
            }
            // Example: both an EVENT tab and a SPOTLIGHT tab give a SPOTLIGHT-section post with an
            // EVENT entity, and no other tab yields that entity.
            Tab.SPOTLIGHT, Tab.EVENT -> {
                Post("image", Post.Section.SPOTLIGHT, Post.Entity.EVENT)
            }
            Tab.PROMOTION, Tab.BUSINESS -> {
                Post("image", Post.Section.PROMOTION, Post.Entity.AVATAR)
            }
            Tab.ONLINE, Tab.CAUSE -> {
                Post("image", Post.Section.STORY, Post.Entity.CAUSE)
            }
            else -> throw IllegalStateException("Invalid Tab")
        }
        // Both stay null when the launcher set no such extra: start() sets neither, and only
        // startWithCommunityForResult sets the community name.
        post.communityId = intent.getStringExtra("community_id")
        post.community = intent.getStringExtra("community")
        post.contactInfo = ContactInfo()
        val caption = findViewById<EditText>(ViewIds.edit_text_caption)
        if (caption != null && caption.text != null) {
            // Trimmed, so a caption of "  hello  " is sent as "hello".
            post.message = caption.text.toString().trim()
        }
        // Normally set, because setSelectedMedia stores the media just before it calls here.
        if (media != null) {
            post.addMedia(media!!)
        }
        presenter.view.openPostStory(post)
    }

    override fun onAddressSelected(address: Address) {
        // Only an address with formatted text becomes the location. Otherwise nothing changes on
        // screen, and an "Invalid Address Select" analytics event records the address's
        // coordinates, mode and geo type.
        if (address.formattedAddress != null) {
            presenter.view.setPostLocation(address)
        } else {
            val params = HashMap<String, String>()
            params["address"] = address.formattedAddress ?: ""
            AppUtils.putDouble(address.latitude, params, "latitude")
            AppUtils.putDouble(address.longitude, params, "longitude")
            params["location_mode"] = address.mode.toString()
            params["type"] = address.geoType.toString()
            (presenter as CustomiseStoryPresenterImpl).analytics.logEvent("Invalid Address Select", params)
        }
    }

    /**
     * Every launcher puts tab_type, which getTab needs. They differ in the community, avatar and
     * category extras they add and in who receives the result.
     */
    companion object Launcher {
        fun start(context: Context, avatarId: String?, tab: Tab) {
            val i = AppUtils.buildIntent(context, CustomiseStoryActivity::class.java, "avatar_id", avatarId)
            i.putExtra("tab_type", tab)
            context.startActivity(i)
        }

        fun startWithCommunity(context: Context, communityId: String?, avatarId: String?, tab: Tab, restrictedCategories: HashMap<String, List<String>>?) {
            val i = AppUtils.buildIntent(context, CustomiseStoryActivity::class.java, "avatar_id", avatarId)
            i.putExtra("community_id", communityId)
            i.putExtra("tab_type", tab)
            i.putExtra("restricted_categories", restrictedCategories)
            context.startActivity(i)
        }

        /**
         * A null requestCode starts the screen plainly. With a code, an Activity context starts it
         * for a result, and a context matched by neither branch starts nothing.
         */
        fun startWithCommunityForResult(context: Context, communityId: String?, community: String?, avatarId: String?, tab: Tab, restrictedCategories: HashMap<String, List<String>>?, requestCode: Int? = null) {
            val i = AppUtils.buildIntent(context, CustomiseStoryActivity::class.java, "avatar_id", avatarId)
            i.putExtra("community", community)
            i.putExtra("community_id", communityId)
            i.putExtra("tab_type", tab)
            i.putExtra("restricted_categories", restrictedCategories)
            if(requestCode == null) {
                context.startActivity(i)
            } else if(context is Activity) {
                context.startActivityForResult(i, requestCode)
            } else if(context is Fragment) {
                context.startActivityForResult(i, requestCode)
            }
        }

        /**
         * Uses a fixed community id and no avatar id, so openPostStory later passes null for the
         * avatar.
         */
        fun startWithTab(context: Context, tab: Tab) {
            val i = Intent(context, CustomiseStoryActivity::class.java)
            i.putExtra("community_id", "5cd29ef3f625a6f3912158d3")
            i.putExtra("tab_type", tab)
            context.startActivity(i)
        }

        /**
         * Works like startWithTab, but the result goes back to the given fragment under its
         * request code.
         */
        fun startFromFragment(fragment: Fragment, tab: Tab, requestCode: Int) {
            val i = Intent(fragment.context, CustomiseStoryActivity::class.java)
            i.putExtra("community_id", "5cd29ef3f625a6f3912158d3")
            i.putExtra("tab_type", tab)
            fragment.startActivityForResult(i, requestCode)
        }
    }
}
