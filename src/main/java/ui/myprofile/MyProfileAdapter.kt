/*
 * Builds a RecyclerView profile screen from a fixed sequence of rows. The rows are a profile row,
 * a circles row, a joined-events header when profileId is null, a stories label with a grid/list
 * toggle, and then the stories themselves, either three to a row or one to a row. getItemCount and
 * getItemViewType work out this layout from profileId, gridMode and stories.size.
 * onCreateViewHolder inflates one layout per view type, and onBindViewHolder fills each holder
 * from the adapter's public fields. The holders are inner classes, so they read stories and
 * gridMode directly and pass user actions to MyProfileListener, whose isExternalUser answer
 * decides which controls are shown and which are clickable.
 */
package ui.myprofile

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.links.DateParser
import app.square.CommunityListener
import app.square.communities.CommunityAdapter
import app.timeago.TimeAgoFormatter
import app.util.ViewDimensUtils
import de.hdodenhof.circleimageview.CircleImageView
import mobi.dalmetix.app.R
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.ContactInfo
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Tab

/**
 * gridMode starts as given and afterwards changes only through the toggle row. profileId is only
 * ever tested for null, and that test decides whether the joined-events header row exists, which
 * shifts every later row by one.
 */
class MyProfileAdapter(
  private val context: Context,
  private val mediaPlayerFactory: MediaPlayerFactory,
  private val listener: MyProfileListener,
  private var gridMode: Boolean,
  var stories: List<Post>,
  avatarType: ArrayList<AvatarType>,
  private val myCirclesListener: CommunityListener,
  private val profileId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Read when row 0 binds. A null name leaves the text the view already holds, and a null media
   * loads no picture.
   */
  var profileName: String? = null
  var profileMedia: Media? = null
  /**
   * Handed to the circles row's child adapter each time that row binds, so the child list only
   * follows changes here after this adapter rebinds row 1.
   */
  val circles: MutableList<Community> = arrayListOf()

  /**
   * Shown only in the joined-events header, which exists only when profileId is null.
   */
  var joinedCount = 0
  /**
   * Counts shown by AvatarViewHolder rows, picked by selectedTab: 0 people, 1 event, 2 business, 3
   * cause.
   */
  var peopleCount: Int? = 0
  var businessCount: Int? = 0
  var eventCount: Int? = 0
  var causeCount: Int? = 0

  // Without a profile id there is one extra row (the joined events header)
  override fun getItemCount(): Int {
    // Both branches put the first story row at 4 with a null profileId, or at 3 otherwise, and
    // grid mode needs size/3 rows rounded up. Example: 7 stories with a null profileId give 4 + 7
    // = 11 rows in list mode, and 4 + 2 + 1 = 7 in grid mode.
    return if (!gridMode) {
      (if (profileId == null) 0 else -1) + 4 + stories.size
    } else {
      (if (profileId == null) 0 else -1) + 4 + (stories.size / 3 + if (stories.size % 3 > 0) 1 else 0)
    }
  }

  /**
   * Types: 0 profile row, 5 circles, 6 joined-events header, 2 toggle, 3 grid row of three
   * stories, 4 single story. With a profileId the toggle moves up from position 3 to 2 and stories
   * start at 3. Every position after the toggle gets type 3 or 4 by gridMode, so flipping gridMode
   * changes the type of all story rows at once.
   */
  override fun getItemViewType(position: Int): Int {
    return when (position) {
      0 -> {
        0 // edit profile row
      }
      1 -> {
        5 // circles
      }
      2 -> {
        if (profileId == null) {
          6 // joined events header
        } else {
          2 // stories grid/list toggle
        }
      }

      else -> {
        when {
          profileId != null -> {
            if (position == 3) {
              if (gridMode) {
                3
              } else {
                4
              }
            } else {
              if (gridMode) {
                3
              } else {
                4
              }
            }
          }
          position == 3 -> {
            2
          }
          else -> {
            if (gridMode) {
              3
            } else {
              4
            }
          }
        }
      }
    }
  }

  /**
   * Switches on the same view type that onCreateViewHolder used, so each cast below matches the
   * holder built for that type. Every branch must reset anything a recycled holder of the same
   * type might still show.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewType = getItemViewType(position)
    when(viewType) {
      0 -> {
        holder as EditProfileViewHolder
        if (profileName!= null) {
          holder.itemView.findViewById<TextView>(R.id.text_view_profile_name).text = profileName
        }
        // The factory's player is cast to OpenableMediaPlayer to load the profile media into the
        // round image, with default_contact passed as the default drawable.
        profileMedia?.run {
          mediaPlayerFactory.createPlayer(this).run{
            this as OpenableMediaPlayer
            loadAttachment(this@MyProfileAdapter.context,
              holder.itemView.findViewById<CircleImageView>(R.id.card_view_profile_pic),
              R.drawable.default_contact)
          }
        }
      }
      5 -> {
        holder as CirclesViewHolder
        holder.run {
          holder.itemView.findViewById<ConstraintLayout>(R.id.layout_my_circles)
            .run {
                // The circles layout is set to wrap its content on every bind, so its height
                // follows the child list.
                val layoutParams = this.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
              }

          circlesAdapter.apply {
            holder.itemView.findViewById<TextView>(R.id.text_view_header_text).apply {
              setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
            // The wording depends on isExternalUser as it answers at this bind, whereas the child
            // adapter's flag was fixed when the holder was built.
            holder.itemView.findViewById<TextView>(R.id.text_view_header_text)
              .text = if (listener.isExternalUser()) context.getString(R.string.external_circle_header) else context.getString(R.string.my_circle_and_avatars_header)
            holder.itemView.findViewById<TextView>(R.id.text_view_description_text).visibility = View.GONE
            // Pushes the current circles into the child adapter; this call is the only way the
            // child list gets new data.
            setCommunities(circles)
          }

        }
      }
      1 -> {
        (holder as AvatarViewHolder).run {
          // selectedTab is derived from the position and drives both the icon, label and count
          // shown here and the Tab reported on click. A value outside 0 to 3 leaves the views
          // unchanged.
          selectedTab = position - 1
          when(selectedTab){
            0 -> {
              typeIcon.setImageResource(R.drawable.ic_people_fab)
              typeText.setText(R.string.section_title_avatars)
              numberText.text = peopleCount.toString()
            }
            1 -> {
              typeIcon.setImageResource(R.drawable.ic_event_fab)
              typeText.setText(R.string.tab_event)
              numberText.text = eventCount.toString()
            }
            2 -> {
              typeIcon.setImageResource(R.drawable.ic_business_fab)
              typeText.setText(R.string.tab_business)
              numberText.text = businessCount.toString()
            }
            3 -> {
              typeIcon.setImageResource(R.drawable.ic_cause_fab)
              typeText.setText(R.string.tab_causes)
              numberText.text = causeCount.toString()
            }
          }
          avatarLayout.setOnClickListener(this)
        }
      }
      2 -> {
        (holder as GridToggleViewHolder).run {
          gridIcon.visibility = View.VISIBLE
          listIcon.visibility = View.VISIBLE
          // The label is the string resource followed by the story count in brackets, so 7 stories
          // add "(7)".
          val myStories = if (listener.isExternalUser()) context.getString(R.string.stories) else
            context.getString(R.string.my_stories)
          itemView.findViewById<TextView>(R.id.text_view_my_stories).text = "$myStories (${stories.size})"
          // Both icons stay clickable in either mode. The activated state below marks which mode
          // is current.
          gridIcon.setOnClickListener(this)
          listIcon.setOnClickListener(this)
          if (gridMode) {
            gridIcon.isActivated = true
            listIcon.isActivated = false
          } else {
            gridIcon.isActivated = false
            listIcon.isActivated = true
          }
        }
      }
      3 -> {
        (holder as GridViewHolder).apply {
          (if (gridMode) {
            // The block runs on stories only in grid mode with at least one story. Otherwise only
            // the card listeners below are set.
            if (stories.isNotEmpty()) {
              stories
            } else {
              null
            }
          } else {
            null
          })?.run {
            // Example: 7 stories with a null profileId give 3 rows at positions 4 to 6. Position 5
            // has positionOffset 3 and binds stories 3 to 5, and position 6 is the last row, where
            // 7 % 3 = 1 binds only story 6.
            val numberOfRows = size / 3 + if (size % 3 > 0) 1 else 0
            val positionOffset = (position - ((if (profileId == null) 0 else -1) + 4)) * 3
            // Only the last row can be partial, so only that row checks size % 3. A remainder of 0
            // falls to the else branch and fills all three cards.
            if (position == (if (profileId == null) 0 else -1) + 4 + numberOfRows - 1) { // Last row
              when (this@run.size % 3) {
                1 -> {
                  bindPost(get(positionOffset), image1, text1)
                  // The tag holds the story index the card shows; onClick and onLongClick read it
                  // back as an Int.
                  card1.tag = positionOffset
                  card1.visibility
                  // Unused cards are made INVISIBLE rather than GONE, so the remaining cards keep
                  // their places in the row.
                  card2.visibility = View.INVISIBLE
                  card3.visibility = View.INVISIBLE
                }
                2 -> {
                  bindPost(get(positionOffset), image1, text1)
                  card1.tag = positionOffset
                  card1.visibility
                  bindPost(get(positionOffset + 1), image2, text2)
                  card2.tag = positionOffset + 1
                  // Cards 2 and 3 are set visible again because a recycled holder may come from a
                  // partial last row.
                  card2.visibility = View.VISIBLE
                  card3.visibility = View.INVISIBLE
                }
                else -> {
                  bindPost(get(positionOffset), image1, text1)
                  card1.tag = positionOffset
                  card1.visibility
                  bindPost(get(positionOffset + 1), image2, text2)
                  card2.tag = positionOffset + 1
                  card2.visibility = View.VISIBLE
                  bindPost(get(positionOffset + 2), image3, text3)
                  card3.tag = positionOffset + 2
                  card3.visibility = View.VISIBLE
                }
              }
            } else {
              bindPost(get(positionOffset), image1, text1)
              card1.tag = positionOffset
              card1.visibility
              bindPost(get(positionOffset + 1), image2, text2)
              card2.tag = positionOffset + 1
              card2.visibility = View.VISIBLE
              bindPost(get(positionOffset + 2), image3, text3)
              card3.tag = positionOffset + 2
              card3.visibility = View.VISIBLE
            }
          }

          // A click opens the story at the card's tag. Long clicks, which bring up the delete
          // menu, are attached only when the user is not external.
          card1.setOnClickListener(this)
          card2.setOnClickListener(this)
          card3.setOnClickListener(this)

          if (!listener.isExternalUser()) {
            card1.setOnLongClickListener(this)
            card2.setOnLongClickListener(this)
            card3.setOnLongClickListener(this)
          }
        }
      }
      4 -> {
        (holder as ListViewHolder).apply {
          // Subtracts the first story row, 4 with a null profileId or 3 otherwise, to get an index
          // into stories. Example: with a profileId, position 5 shows stories[2].
          storyPosition = position - ((if (profileId == null) 0 else -1) + 4)
          val post = stories[storyPosition]
          val ivStory = holder.storyImage
          val tvStory = holder.storyText
          // A text post shows its message in the text view, and any other type shows its first
          // media item in the image view. Each branch hides the other view because the holder may
          // be recycled from the other kind of post.
          when (post.postType) {
            "text" -> {
              // backgroundColor goes through Color.parseColor, and textStyle 1 means bold while
              // null or any other value means normal.
              tvStory.background = ColorDrawable(Color.parseColor(post.backgroundColor))
              tvStory.text = post.message
              tvStory.setTypeface(null,
                if (post.textStyle != null && post.textStyle == 1) Typeface.BOLD else Typeface.NORMAL)
              tvStory.visibility = View.VISIBLE
              ivStory.visibility = View.GONE
            }
            else -> {
              // As bindPost in grid mode, a non-text post with an empty media list loads nothing.
              if (post.mediaList.isNotEmpty()) {
                mediaPlayerFactory.createPlayer(post.mediaList[0]).run{
                  this as OpenableMediaPlayer
                  loadAttachmentPlaceholder(this@MyProfileAdapter.context, ivStory)
                }
              }
              ivStory.visibility = View.VISIBLE
              tvStory.visibility = View.GONE
            }
          }
          // With no creator picture the default avatar is set explicitly, so a recycled row does
          // not keep the previous creator's image.
          if (stories[storyPosition].creatorPic != null) {
            mediaPlayerFactory.createPlayer(stories[storyPosition].creatorPic!!).run {
              (this as OpenableMediaPlayer)
              loadAttachmentPlaceholder(this@MyProfileAdapter.context, holder.avatarPic)
            }
          } else {
            holder.avatarPic.setImageResource(R.drawable.ic_default_avatar_pic)
          }
          holder.itemView.findViewById<TextView>(R.id.text_view_avatar_name).text =
            stories[storyPosition].creatorName
          // startDate is parsed by DateParser, and its time value is turned into relative text by
          // TimeAgoFormatter.
          val time = TimeAgoFormatter(context).getTimeAgo(DateParser.parse(stories[storyPosition].startDate).time)
          holder.itemView.findViewById<TextView>(R.id.text_view_time_stamp).text = time
          val contactInfo: ContactInfo? = stories[storyPosition].contactInfo
          // Rules: locality and city both present give "A,B" with no space. City alone gives the
          // city, and locality alone gives the locality. With neither, address1 is used if it
          // qualifies. A null contactInfo, or nothing usable, leaves an empty string.
          var location = ""
          if (contactInfo != null) {
            val locality = if (contactInfo.locality != null && contactInfo.locality.isNotEmpty()) contactInfo.locality else ""
            val city = if (contactInfo.city != null && contactInfo.city.isNotEmpty()) contactInfo.city else ""
            location = if (locality.isNotEmpty() && city.isNotEmpty()) {
              "$locality,$city"
            } else if (locality.isEmpty()) {
              if (city.isNotEmpty()) {
                city
              } else {
                val addressBuilder = StringBuilder()
                // address1 counts only when it is non-empty and is not "undefined" in any letter
                // case.
                if (!TextUtils.isEmpty(contactInfo.address1) && !contactInfo.address1.equals("undefined",
                    true)
                ) addressBuilder.append(contactInfo.address1)
                addressBuilder.toString()
              }
            } else {
              locality
            }
          }
          holder.itemView.findViewById<TextView>(R.id.text_view_post_location).text = location
          holder.itemView.findViewById<TextView>(R.id.text_view_like).text =
            stories[storyPosition].likes.toString()
          holder.itemView.findViewById<ImageView>(R.id.image_view_like).isActivated =
            stories[storyPosition].likeStatus
          holder.itemView.findViewById<ImageView>(R.id.image_view_comment).isActivated =
            (stories[storyPosition].comments != 0)
          holder.itemView.findViewById<TextView>(R.id.text_view_comment).text =
            stories[storyPosition].comments.toString()
          // Text posts already show their message in the story view, so they get no caption. A
          // caption has a leading newline and wraps its content; without one the caption keeps the
          // fixed height from ViewDimensUtils.getDimensionInPixel(19).
          if (stories[storyPosition].message != null && stories[storyPosition].message != "" && stories[storyPosition].postType != "text") {
            holder.itemView.findViewById<TextView>(R.id.text_view_post_caption).text =
              "\n ${stories[storyPosition].message}"
            holder.itemView.findViewById<TextView>(R.id.text_view_post_caption).layoutParams.height =
              ViewGroup.LayoutParams.WRAP_CONTENT
          } else {
            holder.itemView.findViewById<TextView>(R.id.text_view_post_caption).text = ""
            holder.itemView.findViewById<TextView>(R.id.text_view_post_caption).layoutParams.height =
              ViewDimensUtils.getDimensionInPixel(19)
          }

          // The tag view is hidden rather than emptied when addressTag is null or empty.
          if (stories[storyPosition].addressTag != null && stories[storyPosition].addressTag != "") {
            holder.itemView.findViewById<TextView>(R.id.text_view_location_tag).text =
              stories[storyPosition].addressTag
            holder.itemView.findViewById<TextView>(R.id.text_view_location_tag).visibility =
              View.VISIBLE
          } else {
            holder.itemView.findViewById<TextView>(R.id.text_view_location_tag).visibility =
              View.GONE
          }
          holder.itemView.findViewById<TextView>(R.id.material_button_chat).visibility = View.GONE
          // Stored so the click handlers and ListPopupMenuListener can read the bound post after
          // binding.
          holder.post = stories[storyPosition]
          // Listeners are reattached on every bind; all of them route to this holder's onClick.
          menuButton.setOnClickListener(this)
          storyImage.setOnClickListener(this)
          storyText.setOnClickListener(this)
          holder.itemView.findViewById<ImageView>(R.id.image_view_like).setOnClickListener(this)
          holder.itemView.findViewById<TextView>(R.id.text_view_like).setOnClickListener(this)
          holder.itemView.findViewById<TextView>(R.id.text_view_comment).setOnClickListener(this)
          holder.itemView.findViewById<ImageView>(R.id.image_view_comment).setOnClickListener(this)
          holder.itemView.findViewById<ImageView>(R.id.image_view_share).setOnClickListener(this)
          holder.itemView.findViewById<TextView>(R.id.text_view_share).setOnClickListener(this)
        }
      }
      6 -> {
        (holder as HeaderViewHolder).run {
          // The header string resource is formatted with the fixed label and joinedCount.
          itemView.findViewById<TextView>(R.id.text_view_header).text =
            context.getString(R.string.expandable_header_text, "Joined Events", joinedCount)
          // A tap anywhere on the header row goes to onHeaderClick.
          itemView.setOnClickListener(this)
        }
      }
    }
  }


  /**
   * Each view type from getItemViewType maps to one layout and holder class. An unknown type
   * yields null, which the trailing !! turns into a NullPointerException.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(context)
    return when(viewType) {
      0 -> {
        val view = inflater.inflate(R.layout.layout_my_profile_recycler_view_edit_profile_row,
          parent, false)
        EditProfileViewHolder(view)
      }
      5 -> {
        val view = inflater.inflate(R.layout.layout_my_profile_circles, parent, false)
        CirclesViewHolder(view)
      }
      1 -> {
        val view = inflater.inflate(R.layout.layout_my_profile_recycler_view_avatar_row,
          parent, false)
        AvatarViewHolder(view)
      }
      6 -> {
        val view = inflater.inflate(R.layout.layout_my_profile_expandable_header, parent, false)
        HeaderViewHolder(view)
      }

      2 -> {
        val view = inflater.inflate(R.layout.layout_my_profile_my_stories_row, parent, false)
        GridToggleViewHolder(view)
      }

      3 -> {
        val view = inflater.inflate(R.layout.layout_my_profile_grid_view, parent, false)
        GridViewHolder(view)
      }

      4 -> {
        val view = inflater.inflate(R.layout.layout_my_profile_list_view, parent, false)
        ListViewHolder(view)
      }
      else -> null
    }!!
  }

  /**
   * Row 0 holder. What is clickable depends on isExternalUser, and the same view can lead to
   * different listener calls.
   */
  private inner class EditProfileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val layoutEditProfile: RelativeLayout = itemView.findViewById(R.id.layout_edit_profile)
    val textMessage: TextView = itemView.findViewById(R.id.text_view_message)
    val profilePic: CircleImageView = itemView.findViewById(R.id.card_view_profile_pic)
    /**
     * isExternalUser is read once, when the holder is created, so the edit label, message text and
     * listeners stay fixed for this holder's life.
     */
    init {
      if (listener.isExternalUser()) {
      itemView.findViewById<TextView>(R.id.text_view_edit).visibility = View.GONE
      textMessage.apply {
        visibility = View.VISIBLE
        setOnClickListener(this@EditProfileViewHolder)
      }
      layoutEditProfile.setOnClickListener(null)
      } else {
        itemView.findViewById<TextView>(R.id.text_view_edit).visibility = View.VISIBLE
        textMessage.apply {
          visibility = View.GONE
          setOnClickListener(null)
        }
        layoutEditProfile.setOnClickListener(this)
      }
      profilePic.setOnClickListener(this)
    }

    /**
     * The message text and layout only reach this method in the mode that attached their listener.
     * Tapping the picture opens profileMedia for an external user, and opens avatar editing
     * otherwise.
     */
    override fun onClick(v: View?) {
      when(v) {
        textMessage -> {
          listener.onEditProfileClick()
        }
        layoutEditProfile -> {
          listener.onEditAvatarClick()
        }
        profilePic -> {
          if (listener.isExternalUser()){
            listener.onMediaSelected(profileMedia)
          }else {
            listener.onEditAvatarClick()
          }
        }
      }
    }
  }

  /**
   * Maps a click on avatarLayout to a Tab through selectedTab, which onBindViewHolder sets; any
   * other value reports nothing.
   */
  private inner class AvatarViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
    var selectedTab = 0
    val avatarLayout: RelativeLayout = v.findViewById(R.id.layout_my_profile_avatar)
    val typeIcon: ImageView = v.findViewById<View>(R.id.image_view_avatar_type_pic) as ImageView
    val typeText: TextView = v.findViewById<View>(R.id.text_view_avatar_type_text) as TextView
    val numberText: TextView = v.findViewById<View>(R.id.text_view_avatar_number) as TextView
    override fun onClick(v: View?) {
      when(v) {
        avatarLayout -> {
          when(selectedTab) {
            0 -> {
              listener.onTabSelected(Tab.PEOPLE)
            }
            1 -> {
              listener.onTabSelected(Tab.EVENT)
            }
            2 -> {
              listener.onTabSelected(Tab.BUSINESS)
            }
            3 -> {
              listener.onTabSelected(Tab.CAUSE)
            }
          }
        }
      }
    }
  }

  private inner class GridToggleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val gridIcon: ImageView = itemView.findViewById(R.id.image_view_grid_view_icon)
    val listIcon: ImageView = itemView.findViewById(R.id.image_view_list_view_icon)

    /**
     * notifyDataSetChanged is needed because gridMode changes both getItemCount and the view type
     * of every story row.
     */
    override fun onClick(v: View?) {
      when(v) {
        gridIcon -> {
          gridMode = true
          notifyDataSetChanged()
        }
        listIcon -> {
          gridMode = false
          notifyDataSetChanged()
        }
      }
    }
  }

  /**
   * One grid row of up to three story cards; each card's tag holds the index into stories that it
   * shows.
   */
  private inner class GridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnLongClickListener {
    val image1: ImageView = itemView.findViewById(R.id.image_view_grid_1)
    val card1: CardView = itemView.findViewById(R.id.card_grid_1)
    val text1: TextView = itemView.findViewById(R.id.text_view_grid_1)
    val image2: ImageView = itemView.findViewById(R.id.image_view_grid_2)
    val card2: CardView = itemView.findViewById(R.id.card_grid_2)
    val text2: TextView = itemView.findViewById(R.id.text_view_grid_2)
    val image3: ImageView = itemView.findViewById(R.id.image_view_grid_3)
    val card3: CardView = itemView.findViewById(R.id.card_grid_3)
    val text3: TextView = itemView.findViewById(R.id.text_view_grid_3)
    /**
     * A text post fills the text view with its message, colour and style. Any other post loads a
     * thumbnail of its first media item, passing default_media as the default drawable; with an
     * empty media list nothing is loaded. The unused view is hidden either way.
     */
    fun bindPost(post: Post, imageView: ImageView, textView: TextView) {
      when (post.postType) {
        "text" -> {
          textView.background = ColorDrawable(Color.parseColor(post.backgroundColor))
          textView.text = post.message
          textView.setTypeface(null,
            if (post.textStyle != null && post.textStyle == 1) Typeface.BOLD else Typeface.NORMAL)
          textView.visibility = View.VISIBLE
          imageView.visibility = View.GONE
        }
        else -> {
          val mediaList = post.mediaList
          if (mediaList.isNotEmpty()){
            mediaPlayerFactory.createPlayer(mediaList[0]).run {
              (this as OpenableMediaPlayer)
              this.loadThumbnail(this@MyProfileAdapter.context, imageView,
                R.drawable.default_media)
            }
          }
          imageView.visibility = View.VISIBLE
          textView.visibility = View.GONE
        }
      }
    }
    /**
     * Passes the whole stories list with the card's index, so the listener can page from that
     * story.
     */
    override fun onClick(v: View?) {
      when(v) {
        card1 -> {
          val firstItem = card1.tag as Int
          listener.onStoryClick(stories, firstItem)
        }
        card2 -> {
          val firstItem = card2.tag as Int
          listener.onStoryClick(stories, firstItem)
        }
        card3 -> {
          val firstItem = card3.tag as Int
          listener.onStoryClick(stories, firstItem)
        }
      }
    }

    /**
     * Returning true consumes the long press, so the card's click does not also fire.
     */
    override fun onLongClick(v: View?): Boolean {
      when(v) {
        card1 -> {
          val post = stories[card1.tag as Int]
          showPostPopupMenu(v, post, card1.tag as Int)
        }
        card2 -> {
          val post = stories[card2.tag as Int]
          showPostPopupMenu(v, post,card2.tag as Int)
        }
        card3 -> {
          val post = stories[card3.tag as Int]
          showPostPopupMenu(v, post, card3.tag as Int)
        }
      }
      return true
    }
    /**
     * post and position are captured when the menu opens. Choosing delete hands them to
     * onPostDelete, and every item returns true as handled.
     */
    private fun showPostPopupMenu(view: View?, post: Post, position: Int) {
      val popup = PopupMenu(context, view)
      popup.menuInflater.inflate(R.menu.my_profile_popup_menu, popup.menu)
      popup.setOnMenuItemClickListener { item ->
        when (item?.itemId) {
          R.id.delete -> {
            listener.onPostDelete(post, position)
            true
          }
          else -> true
        }
      }
      popup.show()
    }
  }

  /**
   * The story row's popup menu: delete removes the row's post at its story position.
   */
  inner class ListPopupMenuListener(private val holder: ListViewHolder) : PopupMenu.OnMenuItemClickListener {
    /**
     * holder.post and storyPosition are read when an item is chosen, so they reflect the holder's
     * latest bind. Every item is reported as handled.
     */
    override fun onMenuItemClick(item: android.view.MenuItem?): Boolean {
      val post = holder.post
      if (item?.itemId == R.id.delete && post != null) {
        listener.onPostDelete(post, holder.storyPosition)
      }
      return true
    }
  }

  /**
   * One story per row. storyPosition and post are set on each bind, and the click handlers rely on
   * them.
   */
  inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    val menuButton: ImageView = itemView.findViewById(R.id.button_menu)
    val storyImage: ImageView = itemView.findViewById(R.id.image_view_story)
    val storyText: TextView = itemView.findViewById(R.id.text_view_story)
    val avatarPic: ImageView = itemView.findViewById(R.id.image_view_avatar_pic)
    var storyPosition: Int = 0
    var post: Post? = null
    /**
     * Decided once at creation: external users see no menu button, though it keeps its place in
     * the layout.
     */
    init {
      if (listener.isExternalUser()) {
        menuButton.visibility = View.INVISIBLE
      }
    }

    /**
     * Views are matched by identity, and each like, comment and share view is looked up again for
     * its branch. The post!! calls depend on onBindViewHolder having set post first.
     */
    override fun onClick(v: View?) {
      when(v) {
        menuButton -> {
          val popup = PopupMenu(context, menuButton)
          popup.menuInflater.inflate(R.menu.my_profile_popup_menu, popup.menu)
          popup.setOnMenuItemClickListener(ListPopupMenuListener(this))
          popup.show()
        }
        storyImage, storyText -> {
          listener.onStoryClick(stories, storyPosition)
        }
        itemView.findViewById<ImageView>(R.id.image_view_like) -> {
          // The like icon flips its activated state locally before the listener is told.
          itemView.findViewById<ImageView>(R.id.image_view_like).isActivated =
            !(itemView.findViewById<ImageView>(R.id.image_view_like).isActivated)
          // adapterPosition is passed as the feed position and storyPosition as the media
          // position.
          listener.onPostLike(post!!, adapterPosition, storyPosition)
        }
        itemView.findViewById<TextView>(R.id.text_view_like) -> {
          listener.onPostUnlike(post!!, adapterPosition, storyPosition)
        }
        itemView.findViewById<ImageView>(R.id.image_view_comment) -> {
          listener.onCommentClick(post!!)
        }
        itemView.findViewById<TextView>(R.id.text_view_comment) -> {
          listener.onCommentClick(post!!)
        }
        itemView.findViewById<ImageView>(R.id.image_view_share) -> {
          listener.onShareClick(post!!)
        }
        itemView.findViewById<TextView>(R.id.text_view_share) -> {
          listener.onShareClick(post!!)
        }
      }
    }
  }


  /**
   * The child CommunityAdapter is built once per holder with an empty list and the isExternalUser
   * answer at that moment; onBindViewHolder fills it through setCommunities.
   */
  inner class CirclesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val circlesAdapter = CommunityAdapter(context, mediaPlayerFactory, emptyList(), 1, listener.isExternalUser(), myCirclesListener)
    init {
      itemView.findViewById<RecyclerView>(R.id.recycler_view_child_communities).adapter = circlesAdapter
    }
  }

  /**
   * Handles clicks on the whole joined-events header row.
   */
  private inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    override fun onClick(v: View?) {
      when(v) {
        itemView -> { listener.onHeaderClick() }
      }
    }
  }

  /**
   * Implemented by the host screen. isExternalUser is called both when holders are created and
   * during binds, so its answer should stay stable for this adapter's lifetime. Position arguments
   * are indexes into stories unless named feedPosition, which is the adapter position.
   */
  interface MyProfileListener {
    fun onStoryClick(stories: List<Post>, position: Int, type: String? = null)
    fun onHeaderClick()
    fun isExternalUser(): Boolean
    fun onTabSelected(tab: Tab)
    fun onPostLike(post: Post, feedPosition: Int, mediaPosition: Int)
    fun onPostUnlike(post: Post, feedPosition: Int, mediaPosition: Int)
    fun onCommentClick(post: Post)
    fun onShareClick(post: Post)
    fun onEditAvatarClick()
    fun onEditProfileClick()
    fun onPostDelete(post: Post, position: Int)
    fun onPostStatusChange(post: Post, feedPosition: Int, position: Int)
    fun onMediaSelected(media: Media?)

  }
}
