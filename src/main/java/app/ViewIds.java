/*
 * Maps view and tag names to int ids, with one public static final int per name and no methods or
 * instance state. Most fields carry their value inline, but 449 blank finals get theirs from the
 * static initializer at the end, which runs once when the class is first initialized. In
 * declaration order the 2331 values rise by exactly one each, from 2131296256 to 2131298586, so no
 * two ids are equal. That order follows the character codes of the names, so where a name sits in
 * the list decides its number. Callers only read these fields, and nothing assigns them again
 * after initialization.
 */
package app;

/**
 * The class is final and holds only static fields, so it works as a namespace: a read such as
 * ViewIds.save never needs an instance. A field with an inline literal is a constant variable, and
 * the compiler copies its number into every class that reads it. If one of those values changes,
 * recompile the readers or they keep the old number.
 */
public final class ViewIds {

    /**
     * This is the lowest id in the table. Each later field is one above the field declared before
     * it, so BOTTOM_END is 2131296257 and BOTTOM_START is 2131296258. Keeping that one-step run
     * while inserting a name would shift every later value up by one.
     */
    public static final int ALT = 2131296256;

    public static final int BOTTOM_END = 2131296257;

    public static final int BOTTOM_START = 2131296258;

    public static final int CTRL = 2131296259;

    /**
     * CropOverlayView comes after CTRL because names are ordered by character code: 'T' (84) sorts
     * below 'r' (114). Mixed-case names therefore land after all-caps names that share their first
     * letters.
     */
    public static final int CropOverlayView = 2131296260;

    public static final int CropProgressBar = 2131296261;

    public static final int Done = 2131296262;

    public static final int FUNCTION = 2131296263;

    public static final int ImageView_image = 2131296264;

    public static final int META = 2131296265;

    public static final int Next = 2131296266;

    public static final int SHIFT = 2131296267;

    public static final int SYM = 2131296268;

    public static final int TOP_END = 2131296269;

    public static final int TOP_START = 2131296270;

    /**
     * about is the first lower-case name. Every upper-case letter (65 to 90) sorts below every
     * lower-case one (97 to 122), so the fifteen names from ALT to TOP_START take the fifteen
     * lowest ids, 2131296256 through 2131296270.
     */
    public static final int about = 2131296271;

    public static final int about_suggestion = 2131296272;

    public static final int accelerate = 2131296273;

    public static final int accelerateDecelerate = 2131296274;

    public static final int accept_button = 2131296275;

    public static final int accessibility_action_clickable_span = 2131296276;

    /**
     * Fields _0 through _31 are ordered as text, not as numbers: _0, _1, _10 to _19, _2, _20 to
     * _29, _3, _30, _31, _4 and so on. So the suffix is not an offset. For example, _10 is
     * 2131296279, two above _0, while _2 is 2131296289, eleven above _1.
     */
    public static final int accessibility_custom_action_0 = 2131296277;

    public static final int accessibility_custom_action_1 = 2131296278;

    public static final int accessibility_custom_action_10 = 2131296279;

    public static final int accessibility_custom_action_11 = 2131296280;

    public static final int accessibility_custom_action_12 = 2131296281;

    public static final int accessibility_custom_action_13 = 2131296282;

    public static final int accessibility_custom_action_14 = 2131296283;

    public static final int accessibility_custom_action_15 = 2131296284;

    public static final int accessibility_custom_action_16 = 2131296285;

    public static final int accessibility_custom_action_17 = 2131296286;

    public static final int accessibility_custom_action_18 = 2131296287;

    public static final int accessibility_custom_action_19 = 2131296288;

    /**
     * Suffix 2 falls after _19 (2131296288) and before _20 (2131296290) because "2" is a prefix of
     * "20", and a prefix sorts before any longer name that starts with it.
     */
    public static final int accessibility_custom_action_2 = 2131296289;

    public static final int accessibility_custom_action_20 = 2131296290;

    public static final int accessibility_custom_action_21 = 2131296291;

    public static final int accessibility_custom_action_22 = 2131296292;

    public static final int accessibility_custom_action_23 = 2131296293;

    public static final int accessibility_custom_action_24 = 2131296294;

    public static final int accessibility_custom_action_25 = 2131296295;

    public static final int accessibility_custom_action_26 = 2131296296;

    public static final int accessibility_custom_action_27 = 2131296297;

    public static final int accessibility_custom_action_28 = 2131296298;

    public static final int accessibility_custom_action_29 = 2131296299;

    public static final int accessibility_custom_action_3 = 2131296300;

    public static final int accessibility_custom_action_30 = 2131296301;

    public static final int accessibility_custom_action_31 = 2131296302;

    public static final int accessibility_custom_action_4 = 2131296303;

    public static final int accessibility_custom_action_5 = 2131296304;

    public static final int accessibility_custom_action_6 = 2131296305;

    public static final int accessibility_custom_action_7 = 2131296306;

    public static final int accessibility_custom_action_8 = 2131296307;

    /**
     * This is the last of the 32 numbered actions, because "9" is the highest leading digit. It
     * takes 2131296308, which is 31 above _0 at 2131296277.
     */
    public static final int accessibility_custom_action_9 = 2131296308;

    /**
     * action0 comes before actionButton because '0' (48) sorts below 'B' (66). Digits in a name
     * come before any letter at the same position.
     */
    public static final int action0 = 2131296309;

    public static final int actionButton = 2131296310;

    /**
     * actionButton1 to actionButton3 are consecutive (2131296311 to 2131296313) and follow the
     * bare actionButton at 2131296310. A name that is a prefix of others always takes the lowest
     * id of its group.
     */
    public static final int actionButton1 = 2131296311;

    public static final int actionButton2 = 2131296312;

    public static final int actionButton3 = 2131296313;

    public static final int actionButtonLayout = 2131296314;

    public static final int actionDivider2 = 2131296315;

    public static final int actionDivider3 = 2131296316;

    public static final int actionLayout = 2131296317;

    public static final int actionNo = 2131296318;

    public static final int actionYes = 2131296319;

    /**
     * action_bar follows actionYes (2131296319) because 'Y' (89) sorts below '_' (95). Camel-case
     * names that share the "action" stem come before the underscore names with that stem.
     */
    public static final int action_bar = 2131296320;

    public static final int action_bar_activity_content = 2131296321;

    public static final int action_bar_container = 2131296322;

    public static final int action_bar_root = 2131296323;

    public static final int action_bar_seperator = 2131296324;

    public static final int action_bar_spinner = 2131296325;

    public static final int action_bar_subtitle = 2131296326;

    public static final int action_bar_title = 2131296327;

    public static final int action_button_1 = 2131296328;

    public static final int action_button_2 = 2131296329;

    /**
     * This is a blank final, which the static block sets to 2131296330, the one step between
     * action_button_2 (2131296329) and action_container (2131296331). Because it has no constant
     * initializer, it is not a compile-time constant: it cannot serve as a switch case label, and
     * any class that reads it triggers this class's static initialization first.
     */
    public static final int action_buttons_container;

    public static final int action_container = 2131296331;

    public static final int action_context_bar = 2131296332;

    public static final int action_divider = 2131296333;

    public static final int action_image = 2131296334;

    public static final int action_menu_divider = 2131296335;

    public static final int action_menu_presenter = 2131296336;

    public static final int action_mode_bar = 2131296337;

    public static final int action_mode_bar_stub = 2131296338;

    public static final int action_mode_close_button = 2131296339;

    public static final int action_settings = 2131296340;

    /**
     * Blank final set to 2131296341 by the static block, between action_settings (2131296340) and
     * actions (2131296342). Code that reads it before this class finishes initializing sees the
     * default 0, so it is safe to read only once the static block has run.
     */
    public static final int action_text;

    public static final int actions = 2131296342;

    /**
     * Blank final set to 2131296343. "actions" is a prefix of "actions_menu", so actions takes the
     * lower id, 2131296342, and this field takes the next one.
     */
    public static final int actions_menu;

    public static final int activity_avatar_creation_media = 2131296344;

    public static final int activity_avatar_settings = 2131296345;

    public static final int activity_avatar_settings_edit = 2131296346;

    public static final int activity_chooser_view_content = 2131296347;

    public static final int add = 2131296348;

    public static final int addRoomTv = 2131296349;

    public static final int add_button = 2131296350;

    public static final int add_member_to_channel = 2131296351;

    public static final int add_pic_text = 2131296352;

    public static final int address = 2131296353;

    public static final int address_type = 2131296354;

    public static final int adjust_height = 2131296355;

    public static final int adjust_width = 2131296356;

    public static final int adminTextView = 2131296357;

    public static final int adultCountDecBt = 2131296358;

    public static final int adultCountIncrementBt = 2131296359;

    public static final int adultCountTv = 2131296360;

    public static final int alCaptionText = 2131296361;

    public static final int alFaqLayout = 2131296362;

    public static final int alFaqReplyLayout = 2131296363;

    public static final int alGenericCardContainer = 2131296364;

    public static final int alImageListContainer = 2131296365;

    public static final int alImageView = 2131296366;

    public static final int alListItemRecycler = 2131296367;

    public static final int alListMessageLayout = 2131296368;

    public static final int alRichMessageContainer = 2131296369;

    public static final int alRichMessageView = 2131296370;

    public static final int alRoomDetailsTv = 2131296371;

    public static final int album_cover = 2131296372;

    public static final int album_media_count = 2131296373;

    public static final int album_name = 2131296374;

    public static final int alertTitle = 2131296375;

    public static final int all = 2131296376;

    public static final int allow_block_message = 2131296377;

    public static final int almost_there_text = 2131296378;

    public static final int alphabeticImage = 2131296379;

    public static final int always = 2131296380;

    public static final int amu_text = 2131296381;

    public static final int anticipate = 2131296382;

    public static final int anticipateOvershoot = 2131296383;

    public static final int app_bar = 2131296384;

    /**
     * Blank final set to 2131296385, directly after app_bar (2131296384), because app_bar is a
     * prefix of this name. It is directly below app_bar_layout_broadcast (2131296386).
     */
    public static final int app_bar_layout;

    public static final int app_bar_layout_broadcast = 2131296386;

    /**
     * Blank final set to 2131296387, between app_bar_layout_broadcast (2131296386) and
     * app_bar_layout_home (2131296388). The suffixes broadcast, event and home follow the order of
     * their first letters b, e and h.
     */
    public static final int app_bar_layout_event;

    public static final int app_bar_layout_home = 2131296388;

    public static final int appbar = 2131296389;

    public static final int applozicLabel = 2131296390;

    public static final int applozicUserProfile = 2131296391;

    public static final int applozic_audio_seekbar = 2131296392;

    public static final int applozic_call_duration = 2131296393;

    public static final int applozic_call_image_type = 2131296394;

    public static final int applozic_call_status = 2131296395;

    public static final int applozic_call_timing = 2131296396;

    public static final int applozic_channel_profile_camera = 2131296397;

    public static final int applozic_contact_text_relative_layout = 2131296398;

    public static final int applozic_custom_message_layout_content = 2131296399;

    public static final int applozic_datausage_section_rl = 2131296400;

    public static final int applozic_datausage_verticalline_rl = 2131296401;

    public static final int applozic_doc_download_progress = 2131296402;

    public static final int applozic_doc_download_progress_rl = 2131296403;

    public static final int applozic_doc_downloaded = 2131296404;

    public static final int applozic_doc_file_name = 2131296405;

    public static final int applozic_doc_file_size = 2131296406;

    public static final int applozic_download_image = 2131296407;

    public static final int applozic_file_info_inner_layout = 2131296408;

    public static final int applozic_group_member_info = 2131296409;

    public static final int applozic_group_members = 2131296410;

    public static final int applozic_group_name = 2131296411;

    public static final int applozic_group_profile = 2131296412;

    public static final int applozic_group_profile_camera = 2131296413;

    public static final int applozic_message_info_attachment_filename = 2131296414;

    public static final int applozic_message_info_attachment_icon = 2131296415;

    public static final int applozic_message_info_attachmentview = 2131296416;

    public static final int applozic_message_info_default_layout = 2131296417;

    public static final int applozic_message_info_delivered_header_card = 2131296418;

    public static final int applozic_message_info_delivered_list_card = 2131296419;

    public static final int applozic_message_info_delivered_list_view = 2131296420;

    public static final int applozic_message_info_message_text = 2131296421;

    public static final int applozic_message_info_progress_bar = 2131296422;

    public static final int applozic_message_info_read_card = 2131296423;

    public static final int applozic_message_info_read_header_card = 2131296424;

    public static final int applozic_message_info_read_list = 2131296425;

    public static final int applozic_notification_section_rl = 2131296426;

    public static final int applozic_notification_status = 2131296427;

    public static final int applozic_notification_verticalline_rl = 2131296428;

    public static final int applozic_profile_contact = 2131296429;

    public static final int applozic_profile_contact_section_heading = 2131296430;

    public static final int applozic_profile_contact_section_rl = 2131296431;

    public static final int applozic_profile_contact_verticalline_rl = 2131296432;

    public static final int applozic_profile_data_usage = 2131296433;

    public static final int applozic_profile_displayname = 2131296434;

    public static final int applozic_profile_displayname_section_heading = 2131296435;

    public static final int applozic_profile_displayname_section_rl = 2131296436;

    public static final int applozic_profile_displayname_verticalline_rl = 2131296437;

    public static final int applozic_profile_logout = 2131296438;

    public static final int applozic_profile_notification_heading = 2131296439;

    public static final int applozic_profile_section_heading = 2131296440;

    public static final int applozic_profile_section_rl = 2131296441;

    public static final int applozic_profile_status = 2131296442;

    public static final int applozic_profile_status_online = 2131296443;

    public static final int applozic_profile_title = 2131296444;

    public static final int applozic_profile_verticalline_rl = 2131296445;

    public static final int applozic_retry__image = 2131296446;

    public static final int applozic_switch_notification = 2131296447;

    public static final int applozic_user_phone_cardview = 2131296448;

    public static final int applozic_user_profile = 2131296449;

    public static final int applozic_user_profile_camera = 2131296450;

    public static final int applozic_user_status = 2131296451;

    /**
     * The three applzoic_ fields follow every applozic_ field because 'z' (122) sorts above 'o'
     * (111) at the fifth character. They take 2131296452 to 2131296454.
     */
    public static final int applzoic_email_cardview = 2131296452;

    public static final int applzoic_last_sean_status_cardView = 2131296453;

    public static final int applzoic_name_cardView = 2131296454;

    /**
     * Blank final set to 2131296455, one above applzoic_name_cardView (2131296454) and one below
     * async (2131296456). 'p' sorts below 's', so approve_button comes before async.
     */
    public static final int approve_button;

    public static final int async = 2131296456;

    public static final int attach_button = 2131296457;

    public static final int attached_file = 2131296458;

    public static final int attachmentIcon = 2131296459;

    public static final int attachment_doc_relative_layout = 2131296460;

    public static final int attachment_download_cancel = 2131296461;

    public static final int attachment_download_layout = 2131296462;

    public static final int attachment_download_progress_layout = 2131296463;

    public static final int attachment_layout = 2131296464;

    public static final int attachment_preview_layout = 2131296465;

    public static final int attachment_retry_layout = 2131296466;

    public static final int attachment_retry_text = 2131296467;

    public static final int attachment_size_text = 2131296468;

    public static final int audioIcon = 2131296469;

    public static final int audio_cancel = 2131296470;

    public static final int audio_duration_textView = 2131296471;

    public static final int audio_mic_imageview = 2131296472;

    public static final int audio_record_frame_layout = 2131296473;

    public static final int audio_record_icon_image_view = 2131296474;

    public static final int audio_recording_text = 2131296475;

    public static final int audio_send = 2131296476;

    public static final int auto = 2131296477;

    public static final int auto_complete_avatar_search_bar = 2131296478;

    /**
     * This field and the next two are blank finals set to 2131296479, 2131296480 and 2131296481.
     * The inline auto_complete_location_search_bar at 2131296482 follows them, so inline and blank
     * fields share one unbroken run.
     */
    public static final int auto_complete_community_search_bar;

    public static final int auto_complete_description;

    public static final int auto_complete_edit_text_view_category;

    public static final int auto_complete_location_search_bar = 2131296482;

    /**
     * auto_complete_organization_name and auto_complete_search_view are set to 2131296483 and
     * 2131296484. They come before autocomplete_text_view (2131296485) because '_' (95) sorts
     * below 'c' (99).
     */
    public static final int auto_complete_organization_name;

    public static final int auto_complete_search_view;

    public static final int autocomplete_text_view = 2131296485;

    public static final int automatic = 2131296486;

    public static final int availability_text_view = 2131296487;

    public static final int availability_textview = 2131296488;

    public static final int avatar_category_chip_group_container = 2131296489;

    /**
     * Blank final set to 2131296490, between avatar_category_chip_group_container (2131296489) and
     * avatar_creation_progress_root_view (2131296491). "chip" sorts before "edit", so the chip
     * container comes first.
     */
    public static final int avatar_category_edit_text;

    public static final int avatar_creation_progress_root_view = 2131296491;

    /**
     * This field and the next two blank finals are set to 2131296492, 2131296493 and 2131296494.
     * avatar_name_title (2131296495) then closes the avatar_name group.
     */
    public static final int avatar_description_edit_text;

    public static final int avatar_name_edittext;

    public static final int avatar_name_exp_text;

    public static final int avatar_name_title = 2131296495;

    public static final int avatar_pic_title = 2131296496;

    public static final int avatar_search_bar_cross_image_view = 2131296497;

    /**
     * avatar_settings_advanced_availability (2131296498) and avatar_type_chip_group (2131296499)
     * both come from the static block. avatar_type_chip_group_container follows at 2131296500,
     * because a name that is a prefix sorts first.
     */
    public static final int avatar_settings_advanced_availability;

    public static final int avatar_type_chip_group;

    public static final int avatar_type_chip_group_container = 2131296500;

    public static final int back_button = 2131296501;

    /**
     * banner_content_card and banner_item_root are blank finals set to 2131296502 and 2131296503.
     * They sit between back_button (2131296501) and barrier (2131296504), since "ban" sorts
     * between "bac" and "bar".
     */
    public static final int banner_content_card;

    public static final int banner_item_root;

    public static final int barrier = 2131296504;

    public static final int beginning = 2131296505;

    public static final int blocking = 2131296506;

    public static final int bodyText = 2131296507;

    public static final int bold = 2131296508;

    public static final int bookingAction = 2131296509;

    public static final int bookingAction1 = 2131296510;

    public static final int bookingAction2 = 2131296511;

    /**
     * bottom_navigation_bar is 2131296518, one above the blank final bottom_navigation at
     * 2131296517, which is the prefix of this name.
     */
    public static final int bookingAction3 = 2131296512;

    public static final int bookmark_menu = 2131296513;

    public static final int bookmarks = 2131296514;

    public static final int bottom = 2131296515;

    public static final int bottom_action_buttons = 2131296516;

    /**
     * Blank final set to 2131296517, after bottom_action_buttons (2131296516). Code must read it
     * from the class at run time rather than expecting the value to be inlined.
     */
    public static final int bottom_navigation;

    public static final int bottom_navigation_bar = 2131296518;

    /**
     * bottom_sheet_home, bottom_sheet_item and bottom_sheet_map are set to 2131296519, 2131296520
     * and 2131296521. bottom_sheet_menu (2131296522) follows because "map" sorts before "menu".
     */
    public static final int bottom_sheet_home;

    public static final int bottom_sheet_item;

    public static final int bottom_sheet_map;

    public static final int bottom_sheet_menu = 2131296522;

    public static final int bottom_sheet_peek_actions = 2131296523;

    public static final int bottom_sheet_peek_categories = 2131296524;

    public static final int bottom_toolbar = 2131296525;

    public static final int bounce = 2131296526;

    public static final int box_count = 2131296527;

    public static final int broadcast = 2131296528;

    public static final int browser_actions_header_text = 2131296529;

    public static final int browser_actions_menu_item_icon = 2131296530;

    public static final int browser_actions_menu_item_text = 2131296531;

    public static final int browser_actions_menu_items = 2131296532;

    public static final int browser_actions_menu_view = 2131296533;

    public static final int btnCancel = 2131296534;

    public static final int btnDone = 2131296535;

    public static final int btnInvite = 2131296536;

    public static final int btnOk = 2131296537;

    public static final int btnReset = 2131296538;

    public static final int btnSearch = 2131296539;

    public static final int business_chip = 2131296540;

    public static final int button = 2131296541;

    public static final int buttonLabel = 2131296542;

    public static final int buttonPanel = 2131296543;

    public static final int button_apply = 2131296544;

    public static final int button_back = 2131296545;

    public static final int button_cancel = 2131296546;

    public static final int button_cancel_avatar_stall = 2131296547;

    public static final int button_capture = 2131296548;

    public static final int button_continue = 2131296549;

    public static final int button_create_avatar = 2131296550;

    public static final int button_create_event = 2131296551;

    public static final int button_create_media = 2131296552;

    public static final int button_create_review = 2131296553;

    public static final int button_create_user = 2131296554;

    public static final int button_delete_avatar = 2131296555;

    public static final int button_delete_media = 2131296556;

    public static final int button_delete_user = 2131296557;

    public static final int button_done = 2131296558;

    /**
     * Blank final set to 2131296559, between button_done (2131296558) and button_get_avatar
     * (2131296560).
     */
    public static final int button_finish;

    public static final int button_get_avatar = 2131296560;

    public static final int button_get_media = 2131296561;

    public static final int button_get_review = 2131296562;

    public static final int button_get_user = 2131296563;

    public static final int button_invite = 2131296564;

    /**
     * button_list and button_menu are set to 2131296565 and 2131296566. Both are blank finals, so
     * neither can serve as a case label, unlike their neighbor button_invite (2131296564).
     */
    public static final int button_list;

    public static final int button_menu;

    public static final int button_my_profile_button = 2131296567;

    public static final int button_navigate_screens = 2131296568;

    public static final int button_preview = 2131296569;

    /**
     * Blank final set to 2131296570, between button_preview (2131296569) and button_reset
     * (2131296571).
     */
    public static final int button_refresh_markers;

    public static final int button_reset = 2131296571;

    /**
     * Blank final set to 2131296572, between button_reset (2131296571) and button_search
     * (2131296573).
     */
    public static final int button_save;

    public static final int button_search = 2131296573;

    public static final int call_layout = 2131296574;

    public static final int calligraphy_tag_id = 2131296575;

    public static final int cameraIcon = 2131296576;

    /**
     * Blank final set to 2131296577, between camera_preview's neighbors cameraIcon (2131296576)
     * and cancel_action (2131296578). "cameraIcon" sorts first because 'I' (73) is below '_' (95).
     */
    public static final int camera_preview;

    public static final int cancel_action = 2131296578;

    public static final int cancel_button = 2131296579;

    /**
     * Blank final set to 2131296580. captionText is 2131296581 because caption is its prefix.
     */
    public static final int caption;

    public static final int captionText = 2131296581;

    /**
     * card_grid_1 to card_grid_3 run 2131296582 to 2131296584, so card_grid_3 is card_grid_1 plus
     * 2.
     */
    public static final int card_grid_1 = 2131296582;

    public static final int card_grid_2 = 2131296583;

    public static final int card_grid_3 = 2131296584;

    public static final int card_layout = 2131296585;

    public static final int card_view = 2131296586;

    public static final int card_view_avatar = 2131296587;

    public static final int card_view_avatar_help = 2131296588;

    public static final int card_view_avatar_search = 2131296589;

    public static final int card_view_map = 2131296590;

    public static final int card_view_my_avatar = 2131296591;

    /**
     * card_view_pic and card_view_profile_pic are set to 2131296592 and 2131296594. The inline
     * card_view_post_as takes 2131296593 between them, since "pic" sorts before "post", which
     * sorts before "profile".
     */
    public static final int card_view_pic;

    public static final int card_view_post_as = 2131296593;

    public static final int card_view_profile_pic;

    public static final int card_view_wall_suggested_actions = 2131296595;

    /**
     * Blank final set to 2131296596, after card_view_wall_suggested_actions (2131296595) and
     * before cbSearchListCheckBox (2131296597). "cau" sorts below "cbS" because 'a' is below 'b'.
     */
    public static final int cause_mandatory_fields_container;

    public static final int cbSearchListCheckBox = 2131296597;

    public static final int center = 2131296598;

    public static final int centerCrop = 2131296599;

    public static final int centerInside = 2131296600;

    public static final int center_horizontal = 2131296601;

    public static final int center_vertical = 2131296602;

    public static final int chains = 2131296603;

    public static final int change_location_button = 2131296604;

    public static final int channelIcon = 2131296605;

    public static final int channelImage = 2131296606;

    public static final int channelName = 2131296607;

    public static final int channelNameCancel = 2131296608;

    public static final int channelNameOk = 2131296609;

    public static final int channel_delete_relativeLayout = 2131296610;

    public static final int channel_exit_relativeLayout = 2131296611;

    public static final int channel_message = 2131296612;

    public static final int chat = 2131296613;

    public static final int chatAvatarName = 2131296614;

    public static final int chat_button = 2131296615;

    /**
     * chat_icon and chat_icon_text are set to 2131296616 and 2131296617. chat_location follows at
     * 2131296618.
     */
    public static final int chat_icon;

    public static final int chat_icon_text;

    public static final int chat_location = 2131296618;

    public static final int chat_screen_date = 2131296619;

    public static final int chat_screen_day = 2131296620;

    /**
     * Blank final set to 2131296621, between chat_screen_day (2131296620) and check_view
     * (2131296622). "check_box" sorts before "check_view" because 'b' is below 'v'.
     */
    public static final int check_box_terms_and_conditions;

    public static final int check_view = 2131296622;

    public static final int checkbox = 2131296623;

    public static final int checked = 2131296624;

    public static final int childCountDecBt = 2131296625;

    public static final int childCountIncrementBt = 2131296626;

    public static final int childCountTv = 2131296627;

    public static final int chip = 2131296628;

    public static final int chip_group = 2131296629;

    public static final int chip_group_container = 2131296630;

    public static final int chip_group_n_custom_view_container = 2131296631;

    /**
     * The choose_ fields alternate between blank and inline. Fields _field and _title come from
     * the static block (2131296632, 2131296634), while _overlay is inline at 2131296633. The
     * community group at 764 to 768 repeats this pattern with 2131296635 to 2131296637.
     */
    public static final int choose_circle_field;

    public static final int choose_circle_field_overlay = 2131296633;

    public static final int choose_circle_field_title;

    /**
     * choose_community_field is 2131296635 and choose_community_field_title is 2131296637. They
     * bracket the inline choose_community_field_overlay at 2131296636.
     */
    public static final int choose_community_field;

    public static final int choose_community_field_overlay = 2131296636;

    public static final int choose_community_field_title;

    public static final int choose_facility_type = 2131296638;

    public static final int chronometer = 2131296639;

    /**
     * Blank final set to 2131296640. The seven circle_avatar_creation_ day fields that follow run
     * 2131296641 to 2131296647.
     */
    public static final int circle;

    /**
     * The days are in alphabetical order (friday, monday, saturday, sunday, thursday, tuesday,
     * wednesday), not week order. So monday (2131296642) is only one above friday (2131296641),
     * and sunday is 2131296644.
     */
    public static final int circle_avatar_creation_friday = 2131296641;

    public static final int circle_avatar_creation_monday = 2131296642;

    public static final int circle_avatar_creation_saturday = 2131296643;

    public static final int circle_avatar_creation_sunday = 2131296644;

    public static final int circle_avatar_creation_thursday = 2131296645;

    public static final int circle_avatar_creation_tuesday = 2131296646;

    public static final int circle_avatar_creation_wednesday = 2131296647;

    public static final int circle_image_view_avatar_pic = 2131296648;

    public static final int circles_icon = 2131296649;

    /**
     * circles_loader and circular_loading_indicator are set to 2131296650 and 2131296651.
     * "circles" sorts before "circular" because 'e' is below 'u'.
     */
    public static final int circles_loader;

    public static final int circular_loading_indicator;

    public static final int claim_avatar = 2131296652;

    public static final int clear_text = 2131296653;

    public static final int clip_horizontal = 2131296654;

    public static final int clip_vertical = 2131296655;

    public static final int close_attachment_layout = 2131296656;

    public static final int collapseActionView = 2131296657;

    public static final int collapsing_toolbar = 2131296658;

    public static final int com_facebook_body_frame = 2131296659;

    public static final int com_facebook_button_xout = 2131296660;

    public static final int com_facebook_device_auth_instructions = 2131296661;

    public static final int com_facebook_fragment_container = 2131296662;

    public static final int com_facebook_login_fragment_progress_bar = 2131296663;

    public static final int com_facebook_smart_instructions_0 = 2131296664;

    public static final int com_facebook_smart_instructions_or = 2131296665;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296666;

    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296667;

    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296668;

    /**
     * Blank final set to 2131296669. comment_count (2131296670) and comment_icon (2131296671)
     * follow it.
     */
    public static final int comment_bottom_sheet;

    public static final int comment_count = 2131296670;

    public static final int comment_icon = 2131296671;

    /**
     * Blank final set to 2131296672. "comments" sorts after every "comment_" name because 's'
     * (115) is above '_' (95).
     */
    public static final int comments_view_count_container;

    public static final int communities_container = 2131296673;

    /**
     * community_address_text (2131296674) and community_description (2131296675) come from the
     * static block. community_members_toolbar is inline at 2131296676, and the group continues
     * with name, search_bar and tab_layout at 2131296677 to 2131296679.
     */
    public static final int community_address_text;

    public static final int community_description;

    public static final int community_members_toolbar = 2131296676;

    /**
     * Blank final set to 2131296677. With community_search_bar and community_tab_layout it fills
     * 2131296677 to 2131296679 before confirm_button (2131296680).
     */
    public static final int community_name;

    public static final int community_search_bar;

    public static final int community_tab_layout;

    public static final int confirm_button = 2131296680;

    public static final int confirmation_code = 2131296681;

    public static final int constraintLayout = 2131296682;

    /**
     * constraint_group_contact_us and constraint_layout_toolbar are set to 2131296683 and
     * 2131296684. They sort after constraintLayout (2131296682) because 'L' (76) is below '_'.
     */
    public static final int constraint_group_contact_us;

    public static final int constraint_layout_toolbar;

    public static final int contact = 2131296685;

    public static final int contactIcon = 2131296686;

    public static final int contactImage = 2131296687;

    public static final int contactNumberEt = 2131296688;

    public static final int contactNumberTextView = 2131296689;

    public static final int contact_edit_btn = 2131296690;

    public static final int contact_share_add_btn = 2131296691;

    public static final int contact_share_emailId = 2131296692;

    public static final int contact_share_image = 2131296693;

    public static final int contact_share_layout = 2131296694;

    public static final int contact_share_tv_name = 2131296695;

    public static final int contact_share_tv_no = 2131296696;

    public static final int container = 2131296697;

    public static final int content = 2131296698;

    public static final int contentPanel = 2131296699;

    /**
     * Blank final set to 2131296700, between contentPanel (2131296699) and content_frame
     * (2131296701). "content_d" sorts before "content_f".
     */
    public static final int content_description;

    public static final int content_frame = 2131296701;

    public static final int contextFrameLayout = 2131296702;

    public static final int conversationRecyclerView = 2131296703;

    public static final int conversation_contact_photo = 2131296704;

    public static final int conversation_fragment_pane = 2131296705;

    public static final int conversation_message = 2131296706;

    public static final int conversation_scheduler = 2131296707;

    public static final int conversation_send = 2131296708;

    public static final int conversations = 2131296709;

    public static final int coordinator = 2131296710;

    public static final int create_avatar_icon = 2131296711;

    public static final int create_event_icon = 2131296712;

    /**
     * Blank final set to 2131296713, between create_event_icon (2131296712) and createdAtTime
     * (2131296714). This is one of the few places where an underscore name precedes a camel-case
     * name, because '_' (95) is below 'd' (100).
     */
    public static final int create_new_category_button;

    public static final int createdAtTime = 2131296714;

    public static final int created_by = 2131296715;

    public static final int cropImageView = 2131296716;

    public static final int crop_image_menu_crop = 2131296717;

    public static final int crop_image_menu_flip = 2131296718;

    public static final int crop_image_menu_flip_horizontally = 2131296719;

    public static final int crop_image_menu_flip_vertically = 2131296720;

    public static final int crop_image_menu_rotate_left = 2131296721;

    public static final int crop_image_menu_rotate_right = 2131296722;

    public static final int cross_button_container = 2131296723;

    public static final int current_day_time = 2131296724;

    /**
     * Blank final set to 2131296725, after current_day_time (2131296724).
     */
    public static final int current_location_name;

    public static final int custom = 2131296726;

    public static final int customPanel = 2131296727;

    public static final int custom_view_container = 2131296728;

    public static final int cut = 2131296729;

    public static final int cvAvatarSearch = 2131296730;

    public static final int cvLocationSearch = 2131296731;

    public static final int cvReview = 2131296732;

    public static final int cvSearch = 2131296733;

    public static final int dark = 2131296734;

    public static final int dataBinding = 2131296735;

    public static final int date = 2131296736;

    public static final int date_picker_actions = 2131296737;

    public static final int decelerate = 2131296738;

    public static final int decor_content_parent = 2131296739;

    public static final int default_activity_button = 2131296740;

    /**
     * Blank final set to 2131296741, after default_activity_button (2131296740).
     */
    public static final int default_view;

    public static final int delete = 2131296742;

    public static final int deleteConversation = 2131296743;

    public static final int delete_account = 2131296744;

    public static final int delete_channel_button = 2131296745;

    public static final int demote_common_words = 2131296746;

    public static final int demote_rfc822_hostnames = 2131296747;

    /**
     * Blank final set to 2131296748, after demote_rfc822_hostnames (2131296747) and before
     * design_bottom_sheet (2131296749).
     */
    public static final int description;

    public static final int design_bottom_sheet = 2131296749;

    public static final int design_menu_item_action_area = 2131296750;

    public static final int design_menu_item_action_area_stub = 2131296751;

    public static final int design_menu_item_text = 2131296752;

    public static final int design_navigation_view = 2131296753;

    public static final int dial = 2131296754;

    public static final int dialog_button = 2131296755;

    /**
     * Blank final set to 2131296756, after dialog_button (2131296755).
     */
    public static final int dialog_title;

    public static final int dimensions = 2131296757;

    public static final int direct = 2131296758;

    public static final int disableHome = 2131296759;

    public static final int displayName = 2131296760;

    public static final int displayNameLayout = 2131296761;

    public static final int displayName_edit_btn = 2131296762;

    public static final int display_always = 2131296763;

    /**
     * Blank final set to 2131296764, after display_always (2131296763) and before divider
     * (2131296765).
     */
    public static final int distance;

    public static final int divider = 2131296765;

    public static final int doc_icon = 2131296766;

    public static final int doneButtonTv = 2131296767;

    public static final int down = 2131296768;

    public static final int down_arrow = 2131296769;

    public static final int down_arrow_view = 2131296770;

    public static final int download_calcle_icon = 2131296771;

    public static final int download_doc_linear_layout = 2131296772;

    public static final int download_doc_relative_layout = 2131296773;

    public static final int download_image = 2131296774;

    /**
     * Blank final set to 2131296775, after download_image (2131296774).
     */
    public static final int drawer_layout;

    public static final int dropdown_menu = 2131296776;

    public static final int eTKeyword = 2131296777;

    public static final int edit = 2131296778;

    public static final int edit_channel_name = 2131296779;

    public static final int edit_query = 2131296780;

    public static final int edit_rating_menu_image_view = 2131296781;

    public static final int edit_text_avatar_location = 2131296782;

    /**
     * edit_text_caption, edit_text_comment and edit_text_content are set to 2131296783 to
     * 2131296785. The inline edit_text_e_mail at 2131296786 follows, because "e_" sorts below
     * "em".
     */
    public static final int edit_text_caption;

    public static final int edit_text_comment;

    public static final int edit_text_content;

    public static final int edit_text_e_mail = 2131296786;

    public static final int edit_text_email = 2131296787;

    /**
     * edit_text_giving_tuesday_url and edit_text_guidestar_profile_url are set to 2131296788 and
     * 2131296789. edit_text_linear_layout at 2131296790 is inline.
     */
    public static final int edit_text_giving_tuesday_url;

    public static final int edit_text_guidestar_profile_url;

    public static final int edit_text_linear_layout = 2131296790;

    public static final int edit_text_message = 2131296791;

    public static final int edit_text_message_dialog_fragment = 2131296792;

    /**
     * edit_text_otp, edit_text_post_location and edit_text_post_place_tag are set to 2131296793 to
     * 2131296795. They sit after edit_text_message_dialog_fragment (2131296792) and before
     * edit_text_review (2131296796).
     */
    public static final int edit_text_otp;

    public static final int edit_text_post_location;

    public static final int edit_text_post_place_tag;

    public static final int edit_text_review = 2131296796;

    public static final int edit_text_search = 2131296797;

    /**
     * edit_text_search_bar, edit_text_search_location and edit_text_user_name are set to
     * 2131296798 to 2131296800. They sit after edit_text_search (2131296797), the prefix of the
     * first two.
     */
    public static final int edit_text_search_bar;

    public static final int edit_text_search_location;

    public static final int edit_text_user_name;

    public static final int edit_text_website = 2131296801;

    public static final int elvFilter = 2131296802;

    public static final int email = 2131296803;

    public static final int emailIdEt = 2131296804;

    public static final int emojicons_frame_layout = 2131296805;

    public static final int emoticons_btn = 2131296806;

    public static final int emptyConversation = 2131296807;

    public static final int empty_view = 2131296808;

    public static final int empty_view_content = 2131296809;

    public static final int end = 2131296810;

    public static final int end_padder = 2131296811;

    public static final int enterAlways = 2131296812;

    public static final int enterAlwaysCollapsed = 2131296813;

    public static final int error_edit_text_view = 2131296814;

    public static final int error_message = 2131296815;

    public static final int etAvatar = 2131296816;

    public static final int etDescription = 2131296817;

    public static final int etName = 2131296818;

    public static final int etNumber = 2131296819;

    public static final int etPhone = 2131296820;

    public static final int etSearch = 2131296821;

    public static final int et_addressTitle = 2131296822;

    public static final int et_altPhone = 2131296823;

    public static final int et_description1 = 2131296824;

    public static final int et_description2 = 2131296825;

    public static final int et_emailID = 2131296826;

    public static final int et_website = 2131296827;

    public static final int event = 2131296828;

    /**
     * event_category_field_overlay and events_count are set to 2131296829 and 2131296830. "event_"
     * sorts before "events" because '_' is below 's'.
     */
    public static final int event_category_field_overlay;

    public static final int events_count;

    public static final int exitUntilCollapsed = 2131296831;

    public static final int exit_channel = 2131296832;

    public static final int expand_activities_button = 2131296833;

    public static final int expandableLayout = 2131296834;

    public static final int expandableLocationLayout = 2131296835;

    public static final int expandable_location = 2131296836;

    /**
     * Blank final set to 2131296837, between expandable_location (2131296836) and
     * expandable_timings (2131296838).
     */
    public static final int expandable_relative_layout_custom_view;

    public static final int expandable_timings = 2131296838;

    public static final int expanded_menu = 2131296839;

    public static final int explore_button = 2131296840;

    public static final int extended_sending_option_layout = 2131296841;

    public static final int eye_icon = 2131296842;

    public static final int fab_collection_centre = 2131296843;

    /**
     * fab_create_avatar and fab_create_event are set to 2131296844 and 2131296845. fab_done
     * (2131296846) is inline.
     */
    public static final int fab_create_avatar;

    public static final int fab_create_event;

    public static final int fab_done = 2131296846;

    /**
     * Blank final set to 2131296847, between fab_done and fab_label (2131296848).
     */
    public static final int fab_explore_circles;

    public static final int fab_label = 2131296848;

    public static final int fab_live_truck = 2131296849;

    public static final int fab_new_chat = 2131296850;

    /**
     * Blank final set to 2131296851, between fab_new_chat (2131296850) and fab_send_query
     * (2131296852). "broadcast" sorts before "query".
     */
    public static final int fab_send_broadcast;

    public static final int fab_send_query = 2131296852;

    public static final int fab_start_new = 2131296853;

    public static final int fab_story_post = 2131296854;

    public static final int fab_text_post = 2131296855;

    public static final int fab_view_iamhere_avatar = 2131296856;

    /**
     * Blank final set to 2131296857, after fab_view_iamhere_avatar (2131296856) and before fade
     * (2131296858).
     */
    public static final int facility_type_edit_text;

    public static final int fade = 2131296858;

    public static final int failureOtpImg = 2131296859;

    /**
     * Blank final set to 2131296860, between failureOtpImg (2131296859) and fastOutLinearIn
     * (2131296861).
     */
    public static final int fallback_stories_header_text;

    public static final int fastOutLinearIn = 2131296861;

    public static final int fastOutSlowIn = 2131296862;

    public static final int fav_multi_select_list = 2131296863;

    public static final int fbProfilePicAad = 2131296864;

    public static final int fb_profileSettingAad = 2131296865;

    public static final int feedback = 2131296866;

    public static final int feedback_dialog_description = 2131296867;

    public static final int feedback_dialog_title = 2131296868;

    public static final int feedback_field = 2131296869;

    public static final int field_title = 2131296870;

    public static final int fileIcon = 2131296871;

    public static final int fill = 2131296872;

    public static final int fill_horizontal = 2131296873;

    public static final int fill_vertical = 2131296874;

    public static final int filled = 2131296875;

    public static final int filterGroup = 2131296876;

    public static final int filterSeekBar = 2131296877;

    public static final int filter_chip = 2131296878;

    /**
     * Blank final set to 2131296879, after filter_chip (2131296878), which is its prefix.
     */
    public static final int filter_chip_group;

    public static final int filter_donate = 2131296880;

    public static final int filter_list_search_view = 2131296881;

    public static final int firstNameEt = 2131296882;

    public static final int first_dot = 2131296883;

    public static final int first_menu = 2131296884;

    /**
     * Blank final set to 2131296885, after first_menu (2131296884).
     */
    public static final int first_screen;

    public static final int fitCenter = 2131296886;

    public static final int fitToContents = 2131296887;

    public static final int fixed = 2131296888;

    /**
     * floating_menu (2131296889) and floating_menu_create_post (2131296891) come from the static
     * block. The inline floating_menu_actions at 2131296890 sits between them.
     */
    public static final int floating_menu;

    public static final int floating_menu_actions = 2131296890;

    public static final int floating_menu_create_post;

    public static final int footerAd = 2131296892;

    public static final int forever = 2131296893;

    public static final int formElementNegativeText = 2131296894;

    public static final int formElementPositiveText = 2131296895;

    public static final int formElementSwitch = 2131296896;

    public static final int formElementTitle = 2131296897;

    public static final int formElementValue = 2131296898;

    /**
     * form_data_recycler_view, form_field_name and form_field_value are set to 2131296899 to
     * 2131296901. form_list_view (2131296902) follows.
     */
    public static final int form_data_recycler_view;

    public static final int form_field_name;

    public static final int form_field_value;

    public static final int form_list_view = 2131296902;

    public static final int forward = 2131296903;

    public static final int fragment_container = 2131296904;

    public static final int fragment_container_view_tag = 2131296905;

    public static final int fragment_search_list = 2131296906;

    public static final int frameLayoutMapContainer = 2131296907;

    public static final int frame_container = 2131296908;

    public static final int frame_container_overlay = 2131296909;

    public static final int frame_layout_album = 2131296910;

    public static final int fscv_title = 2131296911;

    public static final int full_screen_image = 2131296912;

    public static final int full_screen_progress_bar = 2131296913;

    public static final int galleryImageView = 2131296914;

    public static final int gallery_header = 2131296915;

    public static final int gallery_image = 2131296916;

    public static final int gallery_view = 2131296917;

    public static final int ghost_view = 2131296918;

    public static final int ghost_view_holder = 2131296919;

    public static final int gif = 2131296920;

    public static final int glide_custom_view_target_tag = 2131296921;

    public static final int gone = 2131296922;

    public static final int grid = 2131296923;

    public static final int grid_view_story = 2131296924;

    public static final int groupParticipantsTexView = 2131296925;

    public static final int group_divider = 2131296926;

    public static final int groups = 2131296927;

    public static final int guideline = 2131296928;

    /**
     * guideline_30 is one above guideline (2131296928). A numeric suffix adds no gap, because only
     * the sorted names decide the ids.
     */
    public static final int guideline_30 = 2131296929;

    public static final int headerImage = 2131296930;

    public static final int headerText = 2131296931;

    public static final int header_barrier = 2131296932;

    /**
     * Blank final set to 2131296933, after header_barrier (2131296932).
     */
    public static final int header_text;

    public static final int help_screen_avatar_suggestion_delete_text_view = 2131296934;

    public static final int help_screen_avatar_text_view = 2131296935;

    public static final int help_screen_event_text_view = 2131296936;

    public static final int help_screen_list_searches_text_view = 2131296937;

    public static final int help_screen_ok = 2131296938;

    public static final int help_screen_searches_ok_text_view = 2131296939;

    public static final int hideable = 2131296940;

    public static final int hint = 2131296941;

    public static final int home = 2131296942;

    public static final int homeAsUp = 2131296943;

    public static final int home_avatars_bottom_panel = 2131296944;

    public static final int home_button = 2131296945;

    /**
     * home_icon, home_icon_text, home_root_layout and home_toolbar are four consecutive blank
     * finals, 2131296946 to 2131296949. horizontal (2131296950) follows inline.
     */
    public static final int home_icon;

    public static final int home_icon_text;

    public static final int home_root_layout;

    public static final int home_toolbar;

    public static final int horizontal = 2131296950;

    /**
     * Blank final set to 2131296951.
     */
    public static final int horizontal_recycler_view;

    public static final int hotelPriceTv = 2131296952;

    public static final int html = 2131296953;

    public static final int hybrid = 2131296954;

    public static final int ib_aInfo = 2131296955;

    public static final int ib_next = 2131296956;

    public static final int ib_phone = 2131296957;

    public static final int icon = 2131296958;

    public static final int icon_group = 2131296959;

    public static final int icon_only = 2131296960;

    public static final int icon_uri = 2131296961;

    /**
     * id1 is 2131296962. The name's digit does not relate to its value.
     */
    public static final int id1 = 2131296962;

    public static final int ifRoom = 2131296963;

    public static final int im_slider = 2131296964;

    public static final int image = 2131296965;

    public static final int imageCancel = 2131296966;

    public static final int imageProgressBar = 2131296967;

    public static final int imageViewForAttachmentType = 2131296968;

    public static final int imageViewForPhoto = 2131296969;

    public static final int imageViewRLayout = 2131296970;

    public static final int image_button_activate_live_location = 2131296971;

    public static final int image_check = 2131296972;

    /**
     * image_comment_profile, image_menu_options and image_profile are set to 2131296973 to
     * 2131296975. The inline image_request at 2131296976 follows, and then image_send and
     * image_story at 2131296977 and 2131296978.
     */
    public static final int image_comment_profile;

    public static final int image_menu_options;

    public static final int image_profile;

    public static final int image_request = 2131296976;

    /**
     * image_send and image_story come from the static block as 2131296977 and 2131296978.
     * image_story_icon is inline at 2131296979.
     */
    public static final int image_send;

    public static final int image_story;

    public static final int image_story_icon = 2131296979;

    public static final int image_view = 2131296980;

    /**
     * Blank final set to 2131296981, between image_view (2131296980) and image_view_add_photos
     * (2131296982).
     */
    public static final int image_view_add_event_layout;

    public static final int image_view_add_photos = 2131296982;

    public static final int image_view_additional_info_arrow = 2131296983;

    /**
     * image_view_advanced_settings and image_view_app_logo are set to 2131296984 and 2131296985.
     */
    public static final int image_view_advanced_settings;

    public static final int image_view_app_logo;

    public static final int image_view_app_update_dot = 2131296986;

    /**
     * Blank final set to 2131296987, between image_view_app_update_dot (2131296986) and
     * image_view_availability_status (2131296988).
     */
    public static final int image_view_arrow;

    public static final int image_view_availability_status = 2131296988;

    /**
     * image_view_avatar_1 to image_view_avatar_4 run 2131296989 to 2131296992, so each suffix k
     * maps to 2131296988 plus k.
     */
    public static final int image_view_avatar_1 = 2131296989;

    public static final int image_view_avatar_2 = 2131296990;

    public static final int image_view_avatar_3 = 2131296991;

    public static final int image_view_avatar_4 = 2131296992;

    public static final int image_view_avatar_help_pic = 2131296993;

    /**
     * image_view_avatar_pic, image_view_avatar_profile_pic and image_view_avatar_tick_mark are set
     * to 2131296994 to 2131296996. image_view_avatar_type follows at 2131296997.
     */
    public static final int image_view_avatar_pic;

    public static final int image_view_avatar_profile_pic;

    public static final int image_view_avatar_tick_mark;

    public static final int image_view_avatar_type = 2131296997;

    public static final int image_view_avatar_type_pic = 2131296998;

    public static final int image_view_back_arrow = 2131296999;

    /**
     * Blank final set to 2131297000, between image_view_back_arrow (2131296999) and
     * image_view_black_background (2131297001).
     */
    public static final int image_view_back_button;

    public static final int image_view_black_background = 2131297001;

    public static final int image_view_bottom_sheet_cross = 2131297002;

    public static final int image_view_broadcast_call = 2131297003;

    public static final int image_view_broadcast_distance = 2131297004;

    public static final int image_view_broadcast_message_icon = 2131297005;

    public static final int image_view_business_avatar = 2131297006;

    public static final int image_view_call = 2131297007;

    public static final int image_view_category = 2131297008;

    public static final int image_view_causes_avatar = 2131297009;

    /**
     * Blank final set to 2131297010, after image_view_causes_avatar (2131297009).
     */
    public static final int image_view_circle;

    public static final int image_view_close = 2131297011;

    /**
     * image_view_comment, image_view_community_pic and image_view_content are set to 2131297012 to
     * 2131297014.
     */
    public static final int image_view_comment;

    public static final int image_view_community_pic;

    public static final int image_view_content;

    public static final int image_view_create_avatar_button = 2131297015;

    public static final int image_view_cross = 2131297016;

    /**
     * Blank final set to 2131297017, between image_view_cross (2131297016) and image_view_delete
     * (2131297018).
     */
    public static final int image_view_default_profile_pic;

    public static final int image_view_delete = 2131297018;

    public static final int image_view_distance = 2131297019;

    public static final int image_view_donate = 2131297020;

    public static final int image_view_donate_logo = 2131297021;

    /**
     * image_view_donation, image_view_dot_separator, image_view_edit_event_layout and
     * image_view_edit_pic are set to 2131297022 to 2131297025. image_view_edit_profile_pic
     * (2131297026) is inline.
     */
    public static final int image_view_donation;

    public static final int image_view_dot_separator;

    public static final int image_view_edit_event_layout;

    public static final int image_view_edit_pic;

    public static final int image_view_edit_profile_pic = 2131297026;

    public static final int image_view_email = 2131297027;

    public static final int image_view_empty_contacts = 2131297028;

    public static final int image_view_end_date_calendar = 2131297029;

    public static final int image_view_event_logo = 2131297030;

    /**
     * image_view_event_pic and image_view_events are set to 2131297031 and 2131297032.
     */
    public static final int image_view_event_pic;

    public static final int image_view_events;

    public static final int image_view_events_avatar = 2131297033;

    public static final int image_view_favorite = 2131297034;

    public static final int image_view_filter = 2131297035;

    public static final int image_view_filter_expand = 2131297036;

    public static final int image_view_filter_tick = 2131297037;

    public static final int image_view_first_follower_pic = 2131297038;

    /**
     * Blank final set to 2131297039, between image_view_first_follower_pic (2131297038) and
     * image_view_flip_camera (2131297040).
     */
    public static final int image_view_flash;

    public static final int image_view_flip_camera = 2131297040;

    public static final int image_view_fourth_follower_pic = 2131297041;

    public static final int image_view_gallery = 2131297042;

    public static final int image_view_giving_tuesday_url = 2131297043;

    public static final int image_view_gradient = 2131297044;

    /**
     * image_view_grid_1 to image_view_grid_3 run 2131297045 to 2131297047.
     */
    public static final int image_view_grid_1 = 2131297045;

    public static final int image_view_grid_2 = 2131297046;

    public static final int image_view_grid_3 = 2131297047;

    public static final int image_view_grid_view_icon = 2131297048;

    /**
     * image_view_group and image_view_guide_star_certification are set to 2131297049 and
     * 2131297050.
     */
    public static final int image_view_group;

    public static final int image_view_guide_star_certification;

    public static final int image_view_guide_star_profile = 2131297051;

    public static final int image_view_guidestar_certified = 2131297052;

    public static final int image_view_has_donate_link = 2131297053;

    /**
     * Blank final set to 2131297054, before image_view_item (2131297055).
     */
    public static final int image_view_info;

    public static final int image_view_item = 2131297055;

    /**
     * image_view_like and image_view_likes are set to 2131297056 and 2131297057, because the
     * singular name is a prefix of the plural.
     */
    public static final int image_view_like;

    public static final int image_view_likes;

    public static final int image_view_list_view_icon = 2131297058;

    public static final int image_view_location_arrow = 2131297059;

    public static final int image_view_location_icon = 2131297060;

    public static final int image_view_logo = 2131297061;

    /**
     * Blank final set to 2131297062.
     */
    public static final int image_view_menu;

    public static final int image_view_message = 2131297063;

    public static final int image_view_message_type = 2131297064;

    /**
     * Blank final set to 2131297065, between image_view_message_type (2131297064) and
     * image_view_more (2131297066).
     */
    public static final int image_view_messages_unread_dot;

    public static final int image_view_more = 2131297066;

    public static final int image_view_msg = 2131297067;

    /**
     * Blank final set to 2131297068, before image_view_my_favorites (2131297069).
     */
    public static final int image_view_my_avatars;

    public static final int image_view_my_favorites = 2131297069;

    /**
     * image_view_navigation and image_view_navigation_drawer_user_pic are set to 2131297070 and
     * 2131297071.
     */
    public static final int image_view_navigation;

    public static final int image_view_navigation_drawer_user_pic;

    public static final int image_view_notification = 2131297072;

    /**
     * image_view_notification_app_update_dot and image_view_notification_unread_dot are set to
     * 2131297073 and 2131297075. The inline colored_dot at 2131297074 sits between them.
     */
    public static final int image_view_notification_app_update_dot;

    public static final int image_view_notification_colored_dot = 2131297074;

    public static final int image_view_notification_unread_dot;

    public static final int image_view_otp_background = 2131297076;

    public static final int image_view_people_avatar = 2131297077;

    /**
     * image_view_photo and image_view_pic are set to 2131297078 and 2131297079, followed by the
     * inline image_view_pic_background at 2131297080.
     */
    public static final int image_view_photo;

    public static final int image_view_pic;

    public static final int image_view_pic_background = 2131297080;

    /**
     * Blank final set to 2131297081.
     */
    public static final int image_view_pic_upload;

    public static final int image_view_play_story = 2131297082;

    public static final int image_view_powered_by_logo = 2131297083;

    /**
     * image_view_profile_pic and image_view_profile_pic_add are set to 2131297084 and 2131297085.
     */
    public static final int image_view_profile_pic;

    public static final int image_view_profile_pic_add;

    public static final int image_view_profile_setup_cover = 2131297086;

    /**
     * image_view_reload and image_view_search_icon are set to 2131297087 and 2131297088.
     */
    public static final int image_view_reload;

    public static final int image_view_search_icon;

    public static final int image_view_search_list_filter_tick = 2131297089;

    public static final int image_view_second_follower_pic = 2131297090;

    public static final int image_view_select = 2131297091;

    public static final int image_view_selection = 2131297092;

    /**
     * image_view_separator, image_view_shadow and image_view_share are set to 2131297093 to
     * 2131297095.
     */
    public static final int image_view_separator;

    public static final int image_view_shadow;

    public static final int image_view_share;

    public static final int image_view_start_date_calendar = 2131297096;

    /**
     * Blank final set to 2131297097, before image_view_story_item (2131297098).
     */
    public static final int image_view_story;

    public static final int image_view_story_item = 2131297098;

    public static final int image_view_story_post = 2131297099;

    public static final int image_view_suggestion_icon = 2131297100;

    public static final int image_view_third_follower_pic = 2131297101;

    public static final int image_view_timings_arrow = 2131297102;

    public static final int image_view_toolbar_menu_chat = 2131297103;

    public static final int image_view_toolbar_menu_notification = 2131297104;

    /**
     * Blank final set to 2131297105, before image_view_toolbar_menu_search_container (2131297106).
     */
    public static final int image_view_toolbar_menu_search;

    public static final int image_view_toolbar_menu_search_container = 2131297106;

    /**
     * Blank final set to 2131297107, before image_view_toolbar_profile_pic_background
     * (2131297108).
     */
    public static final int image_view_toolbar_profile_pic;

    public static final int image_view_toolbar_profile_pic_background = 2131297108;

    /**
     * Blank final set to 2131297109.
     */
    public static final int image_view_topic_tick_mark;

    public static final int image_view_update = 2131297110;

    public static final int image_view_user_name = 2131297111;

    public static final int image_view_user_number = 2131297112;

    public static final int image_view_user_phone = 2131297113;

    /**
     * image_view_user_profile_pic, image_view_user_profile_tick_mark and
     * image_view_user_topic_pic_background are set to 2131297114 to 2131297116.
     */
    public static final int image_view_user_profile_pic;

    public static final int image_view_user_profile_tick_mark;

    public static final int image_view_user_topic_pic_background;

    public static final int image_view_view_icon = 2131297117;

    public static final int image_view_website = 2131297118;

    public static final int imgIcon = 2131297119;

    public static final int index_entity_types = 2131297120;

    public static final int indicator = 2131297121;

    public static final int individual_message_send_layout = 2131297122;

    public static final int info = 2131297123;

    public static final int infoWindowContainer1 = 2131297124;

    public static final int infoWindowContainer2 = 2131297125;

    public static final int info_broadcast = 2131297126;

    public static final int info_icon = 2131297127;

    public static final int inline = 2131297128;

    public static final int instant_message = 2131297129;

    public static final int intent_action = 2131297130;

    public static final int intent_activity = 2131297131;

    public static final int intent_data = 2131297132;

    public static final int intent_data_id = 2131297133;

    public static final int intent_extra_data = 2131297134;

    public static final int intl_phone_edit__country = 2131297135;

    public static final int intl_phone_edit__country__item_dialcode = 2131297136;

    public static final int intl_phone_edit__country__item_image = 2131297137;

    public static final int intl_phone_edit__country__item_name = 2131297138;

    public static final int intl_phone_edit__phone = 2131297139;

    public static final int intl_phone_input_alt_number = 2131297140;

    public static final int invisible = 2131297141;

    public static final int invite = 2131297142;

    public static final int invite_contact = 2131297143;

    public static final int invite_friends = 2131297144;

    public static final int isTyping = 2131297145;

    public static final int italic = 2131297146;

    public static final int item_1 = 2131297147;

    public static final int item_2 = 2131297148;

    public static final int item_3 = 2131297149;

    public static final int item_icon = 2131297150;

    public static final int item_text = 2131297151;

    public static final int item_touch_helper_previous_elevation = 2131297152;

    public static final int item_trending = 2131297153;

    public static final int ivAddToFavMulticast = 2131297154;

    public static final int ivAvatarPic = 2131297155;

    public static final int ivAvatarSelect = 2131297156;

    public static final int ivAvatars = 2131297157;

    public static final int ivBcastMsg = 2131297158;

    public static final int ivBcastVoice = 2131297159;

    public static final int ivCategory = 2131297160;

    public static final int ivContactPic = 2131297161;

    public static final int ivContacts = 2131297162;

    public static final int ivDetailAvatarPic = 2131297163;

    public static final int ivFavorite = 2131297164;

    public static final int ivFilter = 2131297165;

    public static final int ivMultiFav = 2131297166;

    public static final int ivProfilePic = 2131297167;

    public static final int ivSlDistance = 2131297168;

    public static final int ivSlRatings = 2131297169;

    public static final int iv_animation = 2131297170;

    public static final int iv_avatarPicName = 2131297171;

    public static final int iv_cancel = 2131297172;

    public static final int iv_default_pic = 2131297173;

    /**
     * iv_endTime is 2131297174. Its seven day variants follow in alphabetical order, Friday
     * 2131297175 to Wednesday 2131297181. So iv_endTimeMonday is 2131297176, not a week position.
     */
    public static final int iv_endTime = 2131297174;

    public static final int iv_endTimeFriday = 2131297175;

    public static final int iv_endTimeMonday = 2131297176;

    public static final int iv_endTimeSaturday = 2131297177;

    public static final int iv_endTimeSunday = 2131297178;

    public static final int iv_endTimeThursday = 2131297179;

    public static final int iv_endTimeTuesday = 2131297180;

    public static final int iv_endTimeWednesday = 2131297181;

    public static final int iv_gradient = 2131297182;

    public static final int iv_review_pic = 2131297183;

    /**
     * The iv_startTime group repeats the same layout: the bare name is 2131297184, and the days
     * run Friday 2131297185 to Wednesday 2131297191.
     */
    public static final int iv_startTime = 2131297184;

    public static final int iv_startTimeFriday = 2131297185;

    public static final int iv_startTimeMonday = 2131297186;

    public static final int iv_startTimeSaturday = 2131297187;

    public static final int iv_startTimeSunday = 2131297188;

    public static final int iv_startTimeThursday = 2131297189;

    public static final int iv_startTimeTuesday = 2131297190;

    public static final int iv_startTimeWednesday = 2131297191;

    public static final int iv_three_dot_menu = 2131297192;

    /**
     * Blank final set to 2131297193, before join_recycler_view (2131297194).
     */
    public static final int join_button;

    public static final int join_recycler_view = 2131297194;

    /**
     * join_suggestion_root and join_suggestion_text are set to 2131297195 and 2131297196.
     */
    public static final int join_suggestion_root;

    public static final int join_suggestion_text;

    public static final int kmFlowLayout = 2131297197;

    public static final int labeled = 2131297198;

    public static final int large = 2131297199;

    public static final int largeLabel = 2131297200;

    public static final int large_icon_uri = 2131297201;

    public static final int lastNameEt = 2131297202;

    public static final int lastSeenAtTextView = 2131297203;

    /**
     * Blank final set to 2131297204, after lastSeenAtTextView (2131297203).
     */
    public static final int layout_about_fragment;

    public static final int layout_actions = 2131297205;

    public static final int layout_add_photos = 2131297206;

    public static final int layout_address = 2131297207;

    public static final int layout_address_dot = 2131297208;

    public static final int layout_advanced_settings = 2131297209;

    /**
     * Blank final set to 2131297210.
     */
    public static final int layout_avatar;

    public static final int layout_avatar_details = 2131297211;

    public static final int layout_avatar_details_review = 2131297212;

    public static final int layout_avatar_help = 2131297213;

    public static final int layout_avatar_help_foreground = 2131297214;

    public static final int layout_avatar_pic = 2131297215;

    public static final int layout_avatar_stall = 2131297216;

    /**
     * layout_avatar_type_business, _causes, _events and _people are set to 2131297217 to
     * 2131297220, which is alphabetical order.
     */
    public static final int layout_avatar_type_business;

    public static final int layout_avatar_type_causes;

    public static final int layout_avatar_type_events;

    public static final int layout_avatar_type_people;

    public static final int layout_avatars = 2131297221;

    /**
     * layout_background and layout_basic_info are set to 2131297222 and 2131297223.
     */
    public static final int layout_background;

    public static final int layout_basic_info;

    public static final int layout_business_avatar = 2131297224;

    public static final int layout_call = 2131297225;

    public static final int layout_camera_options = 2131297226;

    public static final int layout_cause_avatar = 2131297227;

    public static final int layout_chat_item = 2131297228;

    public static final int layout_child_activity = 2131297229;

    public static final int layout_comment = 2131297230;

    public static final int layout_community_stats = 2131297231;

    public static final int layout_counts = 2131297232;

    public static final int layout_create_avatar = 2131297233;

    public static final int layout_create_avatar_settings_availability = 2131297234;

    /**
     * Blank final set to 2131297235, between the inline _availability (2131297234) and
     * _permissions (2131297236) fields.
     */
    public static final int layout_create_avatar_settings_contact_details;

    public static final int layout_create_avatar_settings_permissions = 2131297236;

    public static final int layout_create_cause_form_inputs = 2131297237;

    public static final int layout_current_location = 2131297238;

    public static final int layout_custom_timings = 2131297239;

    public static final int layout_dialog = 2131297240;

    public static final int layout_distance = 2131297241;

    /**
     * Blank final set to 2131297242.
     */
    public static final int layout_donation_filter;

    public static final int layout_edit_profile = 2131297243;

    /**
     * layout_email and layout_empty_avatars are set to 2131297244 and 2131297245.
     */
    public static final int layout_email;

    public static final int layout_empty_avatars;

    public static final int layout_event_avatar = 2131297246;

    public static final int layout_favorite = 2131297247;

    /**
     * layout_giving_tuesday_url, layout_guide_star_profile and layout_home_stories are set to
     * 2131297248 to 2131297250.
     */
    public static final int layout_giving_tuesday_url;

    public static final int layout_guide_star_profile;

    public static final int layout_home_stories;

    public static final int layout_location = 2131297251;

    public static final int layout_main = 2131297252;

    /**
     * Blank final set to 2131297253.
     */
    public static final int layout_menu_app_update;

    public static final int layout_menu_items = 2131297254;

    public static final int layout_menu_secondary_items = 2131297255;

    public static final int layout_message = 2131297256;

    public static final int layout_message_view = 2131297257;

    public static final int layout_more_actions = 2131297258;

    public static final int layout_more_wall_action = 2131297259;

    public static final int layout_my_avatar = 2131297260;

    public static final int layout_my_avatars = 2131297261;

    /**
     * Blank final set to 2131297262.
     */
    public static final int layout_my_circles;

    public static final int layout_my_favorites = 2131297263;

    public static final int layout_my_pin_location_bubble = 2131297264;

    public static final int layout_my_profile_avatar = 2131297265;

    public static final int layout_my_visiting_card = 2131297266;

    public static final int layout_otp_confirmation = 2131297267;

    public static final int layout_otp_enterotp = 2131297268;

    public static final int layout_otp_otpsuccess = 2131297269;

    public static final int layout_people_avatar = 2131297270;

    /**
     * layout_phone_input and layout_photo_album are set to 2131297271 and 2131297272.
     */
    public static final int layout_phone_input;

    public static final int layout_photo_album;

    public static final int layout_post_content = 2131297273;

    public static final int layout_post_interactions = 2131297274;

    public static final int layout_ratings_and_review_count = 2131297275;

    public static final int layout_search_bar = 2131297276;

    /**
     * layout_spotlights_row and layout_suggested_avatars are set to 2131297277 and 2131297278.
     */
    public static final int layout_spotlights_row;

    public static final int layout_suggested_avatars;

    public static final int layout_terms_and_conditions = 2131297279;

    public static final int layout_toolbar = 2131297280;

    /**
     * layout_topic and layout_user_profile are set to 2131297281 and 2131297282.
     */
    public static final int layout_topic;

    public static final int layout_user_profile;

    public static final int layout_view_album = 2131297283;

    public static final int layout_view_camera = 2131297284;

    public static final int layout_view_profile = 2131297285;

    /**
     * layout_website and layout_write_comment are set to 2131297286 and 2131297287.
     */
    public static final int layout_website;

    public static final int layout_write_comment;

    public static final int leave = 2131297288;

    public static final int leave_community = 2131297289;

    public static final int left = 2131297290;

    public static final int left_padding = 2131297291;

    public static final int light = 2131297292;

    public static final int like_count = 2131297293;

    public static final int like_icon = 2131297294;

    public static final int line = 2131297295;

    public static final int line1 = 2131297296;

    /**
     * line3 is 2131297297, just one above line1. No line2 field exists here, and ids follow only
     * the names that are present.
     */
    public static final int line3 = 2131297297;

    public static final int linear = 2131297298;

    public static final int linearLayout = 2131297299;

    public static final int linearLayout2 = 2131297300;

    public static final int linearOutSlowIn = 2131297301;

    public static final int linear_available = 2131297302;

    public static final int linear_category_address = 2131297303;

    public static final int linear_expandable_timings = 2131297304;

    public static final int linear_horizontal = 2131297305;

    public static final int linear_layout_avatar_details_main_actions = 2131297306;

    public static final int linear_layout_avatar_numbers = 2131297307;

    public static final int linear_layout_description = 2131297308;

    public static final int linear_layout_post_control_holder = 2131297309;

    public static final int linear_my_review_details = 2131297310;

    public static final int linear_rating = 2131297311;

    public static final int linear_rating_review = 2131297312;

    /**
     * Blank final set to 2131297313.
     */
    public static final int linear_story_actions;

    public static final int linear_timings = 2131297314;

    public static final int linear_title = 2131297315;

    public static final int linear_vertical = 2131297316;

    public static final int listCardView = 2131297317;

    public static final int listItemHeaderText = 2131297318;

    public static final int listItemImage = 2131297319;

    public static final int listItemLayout = 2131297320;

    public static final int listItemText = 2131297321;

    public static final int listItems = 2131297322;

    public static final int listMode = 2131297323;

    public static final int list_item = 2131297324;

    public static final int llCall = 2131297325;

    public static final int llContactsStripe = 2131297326;

    public static final int llDetailRatings = 2131297327;

    public static final int llLocationDetails = 2131297328;

    public static final int llMessage = 2131297329;

    public static final int llMulticastStripe = 2131297330;

    public static final int llRatings = 2131297331;

    public static final int llSearchlistStripe = 2131297332;

    public static final int llSearchmapviewStripe = 2131297333;

    public static final int ll_additionalInfo1 = 2131297334;

    public static final int ll_additionalInfo2 = 2131297335;

    public static final int ll_days = 2131297336;

    public static final int load_more_progressbar = 2131297337;

    public static final int loader = 2131297338;

    /**
     * Blank final set to 2131297339, between loader (2131297338) and loadingProgress (2131297340).
     */
    public static final int loading;

    public static final int loadingProgress = 2131297340;

    public static final int locationIcon = 2131297341;

    public static final int location_bubble_down_arrow = 2131297342;

    public static final int location_change_button_container = 2131297343;

    /**
     * location_edit_text and location_fab are set to 2131297344 and 2131297345.
     */
    public static final int location_edit_text;

    public static final int location_fab;

    public static final int location_name = 2131297346;

    public static final int location_name_bubble_top_part = 2131297347;

    public static final int location_search_bar_cross_image_view = 2131297348;

    public static final int login = 2131297349;

    public static final int logout = 2131297350;

    /**
     * Blank final set to 2131297351, before lottie_layer_name (2131297352).
     */
    public static final int lottie_animation;

    public static final int lottie_layer_name = 2131297352;

    public static final int mainAdChildLayout = 2131297353;

    public static final int mainBrowserLayout = 2131297354;

    public static final int mainLinearLayout = 2131297355;

    public static final int mainList = 2131297356;

    public static final int mainTitleText = 2131297357;

    public static final int main_attachment_view = 2131297358;

    public static final int main_content = 2131297359;

    public static final int main_content_view = 2131297360;

    public static final int main_edit_text_linear_layout = 2131297361;

    public static final int make_address_private = 2131297362;

    public static final int make_admin = 2131297363;

    public static final int make_media_private = 2131297364;

    public static final int make_number_private = 2131297365;

    /**
     * manage_members_text and map are set to 2131297366 and 2131297367. mapFilterIcon then
     * follows, because 'F' (70) sorts below '_'.
     */
    public static final int manage_members_text;

    public static final int map;

    public static final int mapFilterIcon = 2131297368;

    public static final int mapFragment = 2131297369;

    public static final int mapStarFilter = 2131297370;

    public static final int mapView = 2131297371;

    public static final int mapView3 = 2131297372;

    public static final int mapViewContainer = 2131297373;

    public static final int map_container = 2131297374;

    public static final int map_view = 2131297375;

    /**
     * Blank final set to 2131297376.
     */
    public static final int map_view_overlay;

    public static final int marquee = 2131297377;

    public static final int masked = 2131297378;

    public static final int match_global_nicknames = 2131297379;

    /**
     * The five material_button_ fields from chat to next are blank finals set to 2131297380 to
     * 2131297384. material_button_ok is inline at 2131297385.
     */
    public static final int material_button_chat;

    public static final int material_button_create_avatar;

    public static final int material_button_fab;

    public static final int material_button_join;

    public static final int material_button_next;

    public static final int material_button_ok = 2131297385;

    public static final int maxDistanceValue = 2131297386;

    public static final int maxRatingValue = 2131297387;

    public static final int media_actions = 2131297388;

    public static final int media_container = 2131297389;

    public static final int media_download_progress_bar = 2131297390;

    public static final int media_thumbnail = 2131297391;

    public static final int media_upload_progress_bar = 2131297392;

    public static final int member_type_title = 2131297393;

    /**
     * Blank final set to 2131297394, before members_count_container (2131297395).
     */
    public static final int members_count;

    public static final int members_count_container = 2131297395;

    public static final int members_recycler_view = 2131297396;

    public static final int menu_search = 2131297397;

    public static final int message = 2131297398;

    public static final int messageLayout = 2131297399;

    public static final int messageList = 2131297400;

    public static final int messageTemplateTv = 2131297401;

    public static final int messageText = 2131297402;

    public static final int messageTextInsideLayout = 2131297403;

    public static final int messageTextLayout = 2131297404;

    public static final int messageTextView = 2131297405;

    public static final int messageUnread = 2131297406;

    public static final int message_drop_down = 2131297407;

    public static final int message_layout = 2131297408;

    public static final int message_text_view = 2131297409;

    public static final int message_unread_count_textView = 2131297410;

    /**
     * Blank final set to 2131297411.
     */
    public static final int message_view_container;

    public static final int messenger_send_button = 2131297412;

    public static final int middle = 2131297413;

    public static final int minDistanceValue = 2131297414;

    public static final int minRatingValue = 2131297415;

    public static final int mini = 2131297416;

    public static final int mini_logo = 2131297417;

    public static final int mobicomMessageTemplateView = 2131297418;

    public static final int mobicom_attachment_cancel_btn = 2131297419;

    public static final int mobicom_attachment_delete_btn = 2131297420;

    public static final int mobicom_attachment_edit_text = 2131297421;

    public static final int mobicom_attachment_file_name = 2131297422;

    public static final int mobicom_attachment_file_size = 2131297423;

    public static final int mobicom_attachment_grid_View = 2131297424;

    public static final int mobicom_attachment_image = 2131297425;

    public static final int mobicom_attachment_send_btn = 2131297426;

    public static final int mobicom_multimedia_icon = 2131297427;

    public static final int mobicom_multimedia_options = 2131297428;

    public static final int mobicom_multimedia_options1 = 2131297429;

    public static final int mobicom_multimedia_text = 2131297430;

    public static final int mobile_number = 2131297431;

    public static final int month_grid = 2131297432;

    public static final int month_navigation_bar = 2131297433;

    public static final int month_navigation_fragment_toggle = 2131297434;

    public static final int month_navigation_next = 2131297435;

    public static final int month_navigation_previous = 2131297436;

    public static final int month_title = 2131297437;

    public static final int more_button = 2131297438;

    /**
     * more_community_hint_view, more_icon and more_icon_text are set to 2131297439 to 2131297441.
     */
    public static final int more_community_hint_view;

    public static final int more_icon;

    public static final int more_icon_text;

    public static final int more_stories_image = 2131297442;

    public static final int mtrl_calendar_day_selector_frame = 2131297443;

    public static final int mtrl_calendar_days_of_week = 2131297444;

    public static final int mtrl_calendar_frame = 2131297445;

    public static final int mtrl_calendar_main_pane = 2131297446;

    public static final int mtrl_calendar_months = 2131297447;

    public static final int mtrl_calendar_selection_frame = 2131297448;

    public static final int mtrl_calendar_text_input_frame = 2131297449;

    public static final int mtrl_calendar_year_selector_frame = 2131297450;

    public static final int mtrl_card_checked_layer_id = 2131297451;

    public static final int mtrl_child_content_container = 2131297452;

    public static final int mtrl_internal_children_alpha_tag = 2131297453;

    public static final int mtrl_picker_fullscreen = 2131297454;

    public static final int mtrl_picker_header = 2131297455;

    public static final int mtrl_picker_header_selection_text = 2131297456;

    public static final int mtrl_picker_header_title_and_selection = 2131297457;

    public static final int mtrl_picker_header_toggle = 2131297458;

    public static final int mtrl_picker_text_input_date = 2131297459;

    public static final int mtrl_picker_text_input_range_end = 2131297460;

    public static final int mtrl_picker_text_input_range_start = 2131297461;

    public static final int mtrl_picker_title_text = 2131297462;

    public static final int multi_attachment_heading_layout = 2131297463;

    public static final int multiply = 2131297464;

    public static final int muteGroup = 2131297465;

    public static final int my_cardView = 2131297466;

    /**
     * my_circles_divider and my_circles_recycler_view are set to 2131297467 and 2131297468.
     */
    public static final int my_circles_divider;

    public static final int my_circles_recycler_view;

    public static final int my_imageView = 2131297469;

    /**
     * Blank final set to 2131297470.
     */
    public static final int my_sections_title_container;

    public static final int my_textView = 2131297471;

    public static final int my_toolbar = 2131297472;

    public static final int name = 2131297473;

    public static final int nameTextLayout = 2131297474;

    public static final int name_textView = 2131297475;

    public static final int name_time = 2131297476;

    /**
     * Blank final set to 2131297477.
     */
    public static final int nav_view;

    public static final int navigationDrawer = 2131297478;

    public static final int navigation_header_container = 2131297479;

    /**
     * neighbourhood_circle_card and its _image are set to 2131297480 and 2131297481.
     * _image_view_gradient_background is inline at 2131297482. _text at 2131297483 and the map
     * card fields at 2131297484 to 2131297486 follow.
     */
    public static final int neighbourhood_circle_card;

    public static final int neighbourhood_circle_card_image;

    public static final int neighbourhood_circle_card_image_view_gradient_background = 2131297482;

    public static final int neighbourhood_circle_card_text;

    public static final int neighbourhood_map_card;

    public static final int neighbourhood_map_card_image;

    public static final int neighbourhood_map_card_text;

    /**
     * neighbourhood_recycler_view and neighbourhood_toolbar are set to 2131297487 and 2131297488.
     */
    public static final int neighbourhood_recycler_view;

    public static final int neighbourhood_toolbar;

    public static final int nestedScrollView = 2131297489;

    public static final int never = 2131297490;

    public static final int never_display = 2131297491;

    public static final int newChannelName = 2131297492;

    public static final int ngo_chip = 2131297493;

    public static final int ngo_selection_text = 2131297494;

    /**
     * Blank final set to 2131297495.
     */
    public static final int ngo_switch;

    public static final int noConversations = 2131297496;

    public static final int noOfGuestsTv = 2131297497;

    public static final int noScroll = 2131297498;

    public static final int no_suggestions_container = 2131297499;

    public static final int none = 2131297500;

    public static final int normal = 2131297501;

    public static final int notification_background = 2131297502;

    public static final int notification_button = 2131297503;

    public static final int notification_icon = 2131297504;

    public static final int notification_icon_text = 2131297505;

    public static final int notification_main_column = 2131297506;

    public static final int notification_main_column_container = 2131297507;

    public static final int notification_row_relative_layout = 2131297508;

    public static final int notifications = 2131297509;

    public static final int off = 2131297510;

    public static final int ok_button = 2131297511;

    public static final int omnibox_title_section = 2131297512;

    public static final int omnibox_url_section = 2131297513;

    public static final int on = 2131297514;

    public static final int onAttachStateChangeListener = 2131297515;

    public static final int onDateChanged = 2131297516;

    public static final int onTouch = 2131297517;

    public static final int onboarding_description_text_view = 2131297518;

    public static final int onboarding_heading_text_view = 2131297519;

    public static final int onboarding_image_view = 2131297520;

    public static final int onlineTextView = 2131297521;

    public static final int open_graph = 2131297522;

    public static final int organization_name_edit_text = 2131297523;

    public static final int organization_name_title = 2131297524;

    public static final int original = 2131297525;

    public static final int originalLayout = 2131297526;

    public static final int outline = 2131297527;

    public static final int oval = 2131297528;

    public static final int overshoot = 2131297529;

    public static final int packed = 2131297530;

    /**
     * Blank final set to 2131297531.
     */
    public static final int padding_container;

    public static final int page = 2131297532;

    /**
     * Blank final set to 2131297533.
     */
    public static final int pager;

    public static final int panel1 = 2131297534;

    public static final int parallax = 2131297535;

    public static final int parent = 2131297536;

    public static final int parentPanel = 2131297537;

    public static final int parent_matrix = 2131297538;

    public static final int participantsCardView = 2131297539;

    public static final int password_toggle = 2131297540;

    public static final int paymentWebView = 2131297541;

    public static final int peekHeight = 2131297542;

    /**
     * Blank final set to 2131297543.
     */
    public static final int pending_message_view;

    public static final int people_chip = 2131297544;

    public static final int percent = 2131297545;

    public static final int phone = 2131297546;

    /**
     * phone_input, phone_input_layout_alternate_number and phone_input_layout_primary_number are
     * set to 2131297547 to 2131297549.
     */
    public static final int phone_input;

    public static final int phone_input_layout_alternate_number;

    public static final int phone_input_layout_primary_number;

    public static final int pin = 2131297550;

    /**
     * Blank final set to 2131297551.
     */
    public static final int pin_view_otp;

    public static final int plain = 2131297552;

    /**
     * post_as_container (2131297553) and post_caption (2131297555) are blank finals. The inline
     * post_avatar_details_container takes 2131297554 between them.
     */
    public static final int post_as_container;

    public static final int post_avatar_details_container = 2131297554;

    public static final int post_caption;

    public static final int post_content_container = 2131297556;

    /**
     * post_details_container and post_types_popup_container are set to 2131297557 and 2131297558.
     */
    public static final int post_details_container;

    public static final int post_types_popup_container;

    public static final int preview = 2131297559;

    public static final int price1Tv = 2131297560;

    public static final int price2Tv = 2131297561;

    public static final int priceTitleTextView = 2131297562;

    public static final int priceValueTextview = 2131297563;

    public static final int productDescription = 2131297564;

    public static final int productImage = 2131297565;

    public static final int productImageOverlay = 2131297566;

    public static final int productLocation = 2131297567;

    public static final int productName = 2131297568;

    public static final int productNameSingleLine = 2131297569;

    public static final int productNameSplitLayout = 2131297570;

    public static final int productPrice = 2131297571;

    public static final int productRating = 2131297572;

    public static final int profileImageBarrier = 2131297573;

    public static final int profile_image_relative_layout = 2131297574;

    /**
     * Blank final set to 2131297575.
     */
    public static final int profile_loading;

    public static final int progressBarCircle = 2131297576;

    /**
     * Blank final set to 2131297577, between progressBarCircle (2131297576) and
     * progress_bar_circle (2131297578).
     */
    public static final int progress_bar;

    public static final int progress_bar_circle = 2131297578;

    public static final int progress_bar_circle_background = 2131297579;

    /**
     * progress_bar_circular_loader and progress_bar_circular_loading are set to 2131297580 and
     * 2131297581.
     */
    public static final int progress_bar_circular_loader;

    public static final int progress_bar_circular_loading;

    public static final int progress_bar_circular_loading_avatar_detail_message = 2131297582;

    public static final int progress_bar_circular_loading_create_avatar = 2131297583;

    public static final int progress_bar_circular_loading_create_event = 2131297584;

    /**
     * Blank final set to 2131297585.
     */
    public static final int progress_bar_circular_loading_home_screen;

    public static final int progress_bar_circular_loading_map_fragment = 2131297586;

    public static final int progress_bar_circular_loading_message_search_map_fragment = 2131297587;

    /**
     * Blank final set to 2131297588.
     */
    public static final int progress_bar_circular_loading_post_story;

    public static final int progress_bar_contacts_refresh = 2131297589;

    /**
     * Blank final set to 2131297590.
     */
    public static final int progress_bar_get_started;

    public static final int progress_bar_loader = 2131297591;

    /**
     * progress_bar_loading and progress_bar_on_boarding are set to 2131297592 and 2131297593.
     */
    public static final int progress_bar_loading;

    public static final int progress_bar_on_boarding;

    public static final int progress_circular = 2131297594;

    public static final int progress_horizontal = 2131297595;

    public static final int progress_recycler_view = 2131297596;

    public static final int psts_tab_title = 2131297597;

    public static final int pull_down_view = 2131297598;

    public static final int pull_down_view_container_background = 2131297599;

    public static final int qtyTitleTextView = 2131297600;

    public static final int qtyValueTextView = 2131297601;

    public static final int questionText = 2131297602;

    public static final int question_icon = 2131297603;

    public static final int quick_conversation_fragment_pane = 2131297604;

    public static final int radio = 2131297605;

    /**
     * radio_button_avatar_creation_anyday and _custom are set to 2131297606 and 2131297607.
     */
    public static final int radio_button_avatar_creation_anyday;

    public static final int radio_button_avatar_creation_custom;

    public static final int radio_button_otp_call = 2131297608;

    public static final int radio_button_otp_sms = 2131297609;

    public static final int radio_group_avatar_creation_availability = 2131297610;

    public static final int radio_group_otp = 2131297611;

    public static final int rating_bar_avatar = 2131297612;

    public static final int rating_bar_avatar_review_detail = 2131297613;

    public static final int rating_delete = 2131297614;

    public static final int rating_edit = 2131297615;

    public static final int rating_title_text_view = 2131297616;

    /**
     * ratings1 to ratings5 run 2131297617 to 2131297621, so ratings1 plus (n minus 1) gives
     * ratingsN, for example ratings3 is 2131297619.
     */
    public static final int ratings1 = 2131297617;

    public static final int ratings2 = 2131297618;

    public static final int ratings3 = 2131297619;

    public static final int ratings4 = 2131297620;

    public static final int ratings5 = 2131297621;

    /**
     * rbFriday is 2131297622, but rbMonday is 2131297626, because rbGeoPhotos, rbLater and
     * rbLocation sort between them. Differences between rb day ids are not day counts.
     */
    public static final int rbFriday = 2131297622;

    public static final int rbGeoPhotos = 2131297623;

    public static final int rbLater = 2131297624;

    public static final int rbLocation = 2131297625;

    public static final int rbMonday = 2131297626;

    public static final int rbNow = 2131297627;

    public static final int rbPhotos = 2131297628;

    public static final int rbSaturday = 2131297629;

    public static final int rbSunday = 2131297630;

    public static final int rbThursday = 2131297631;

    public static final int rbTuesday = 2131297632;

    public static final int rbWednesday = 2131297633;

    public static final int record_button = 2131297634;

    public static final int recording_time_text_view = 2131297635;

    public static final int rectangle = 2131297636;

    /**
     * Blank final set to 2131297637.
     */
    public static final int recyclerView_comments;

    public static final int recyclerView_profile = 2131297638;

    /**
     * recyclerView_story (2131297639) and recycler_view (2131297640) are set by the static block.
     * "recyclerView" sorts before "recycler_view" because 'V' is below '_'.
     */
    public static final int recyclerView_story;

    public static final int recycler_view;

    public static final int recycler_view_additional_info = 2131297641;

    public static final int recycler_view_addresses = 2131297642;

    public static final int recycler_view_album = 2131297643;

    public static final int recycler_view_available_avatar = 2131297644;

    public static final int recycler_view_available_recent_categories = 2131297645;

    /**
     * Blank final set to 2131297646.
     */
    public static final int recycler_view_avatar;

    public static final int recycler_view_avatar_categories = 2131297647;

    public static final int recycler_view_avatar_details = 2131297648;

    public static final int recycler_view_avatar_details_reviews = 2131297649;

    public static final int recycler_view_avatar_tags = 2131297650;

    /**
     * recycler_view_avatars through recycler_view_cause_type are five blank finals, 2131297651 to
     * 2131297655.
     */
    public static final int recycler_view_avatars;

    public static final int recycler_view_avatars_list;

    public static final int recycler_view_bookmarks;

    public static final int recycler_view_categories;

    public static final int recycler_view_cause_type;

    public static final int recycler_view_chat = 2131297656;

    /**
     * Blank final set to 2131297657.
     */
    public static final int recycler_view_child_communities;

    public static final int recycler_view_contacts = 2131297658;

    /**
     * Blank final set to 2131297659.
     */
    public static final int recycler_view_dummy_avatars;

    public static final int recycler_view_event_stalls = 2131297660;

    /**
     * Blank final set to 2131297661.
     */
    public static final int recycler_view_events;

    public static final int recycler_view_filter = 2131297662;

    public static final int recycler_view_fragment_wall_actions = 2131297663;

    /**
     * recycler_view_join_requests and recycler_view_joins are set to 2131297664 and 2131297665.
     */
    public static final int recycler_view_join_requests;

    public static final int recycler_view_joins;

    public static final int recycler_view_list = 2131297666;

    /**
     * recycler_view_map_avatars, recycler_view_my_avatars and recycler_view_my_profile are set to
     * 2131297667 to 2131297669.
     */
    public static final int recycler_view_map_avatars;

    public static final int recycler_view_my_avatars;

    public static final int recycler_view_my_profile;

    public static final int recycler_view_notifications = 2131297670;

    /**
     * recycler_view_parent_communities and recycler_view_photo_album are set to 2131297671 and
     * 2131297672.
     */
    public static final int recycler_view_parent_communities;

    public static final int recycler_view_photo_album;

    public static final int recycler_view_popular_location = 2131297673;

    public static final int recycler_view_search_avatar = 2131297674;

    /**
     * Blank final set to 2131297675.
     */
    public static final int recycler_view_search_history;

    public static final int recycler_view_search_location = 2131297676;

    /**
     * recycler_view_story_wall and recycler_view_suggested_avatars are set to 2131297677 and
     * 2131297678.
     */
    public static final int recycler_view_story_wall;

    public static final int recycler_view_suggested_avatars;

    public static final int recycler_view_suggested_wall_actions = 2131297679;

    /**
     * Blank final set to 2131297680, before recyclerview (2131297681). 'v' sorts above '_', so
     * recyclerview comes last.
     */
    public static final int recycler_view_topic;

    public static final int recyclerview = 2131297681;

    /**
     * refresh and refresh_communities are set to 2131297682 and 2131297683. refresh_contacts is
     * inline at 2131297684.
     */
    public static final int refresh;

    public static final int refresh_communities;

    public static final int refresh_contacts = 2131297684;

    /**
     * refresh_members and refresh_wall are set to 2131297685 and 2131297686.
     */
    public static final int refresh_members;

    public static final int refresh_wall;

    public static final int reject = 2131297687;

    public static final int reject_button = 2131297688;

    public static final int rel = 2131297689;

    public static final int relativeLayout = 2131297690;

    public static final int relative_avatar_details = 2131297691;

    /**
     * Blank final set to 2131297692.
     */
    public static final int relative_details;

    public static final int relative_indicator = 2131297693;

    public static final int relative_item = 2131297694;

    public static final int relative_join_item = 2131297695;

    public static final int relative_layout_bottom_sheet_avatar_type = 2131297696;

    /**
     * relative_layout_cause_chip_item and relative_layout_event_advanced_settings are set to
     * 2131297697 and 2131297698.
     */
    public static final int relative_layout_cause_chip_item;

    public static final int relative_layout_event_advanced_settings;

    public static final int relative_layout_event_list_item = 2131297699;

    public static final int relative_layout_follower_pics = 2131297700;

    /**
     * Blank final set to 2131297701.
     */
    public static final int relative_layout_info;

    public static final int relative_layout_view_count = 2131297702;

    public static final int relative_layout_white_background = 2131297703;

    public static final int relative_layout_zero_follower = 2131297704;

    public static final int relative_layout_zero_views = 2131297705;

    public static final int relative_my_layout = 2131297706;

    public static final int relative_visiting_card = 2131297707;

    public static final int remove = 2131297708;

    public static final int removeRoomTv = 2131297709;

    public static final int removeText = 2131297710;

    public static final int remove_admin = 2131297711;

    /**
     * remove_profile_pic_button and remove_profile_pic_text are set to 2131297712 and 2131297713.
     */
    public static final int remove_profile_pic_button;

    public static final int remove_profile_pic_text;

    public static final int replyNameTextView = 2131297714;

    public static final int reply_message_layout = 2131297715;

    public static final int report = 2131297716;

    public static final int report_avatar = 2131297717;

    public static final int report_circle = 2131297718;

    public static final int report_event = 2131297719;

    public static final int report_profile = 2131297720;

    public static final int request_button = 2131297721;

    /**
     * request_new_category_suggestion and request_suggestion_view are set to 2131297722 and
     * 2131297723.
     */
    public static final int request_new_category_suggestion;

    public static final int request_suggestion_view;

    public static final int required_symbol = 2131297724;

    public static final int restart = 2131297725;

    public static final int result = 2131297726;

    public static final int retry_doc_relative_layout = 2131297727;

    public static final int reverse = 2131297728;

    /**
     * reviewRatings1 to reviewRatings5 run 2131297729 to 2131297733.
     */
    public static final int reviewRatings1 = 2131297729;

    public static final int reviewRatings2 = 2131297730;

    public static final int reviewRatings3 = 2131297731;

    public static final int reviewRatings4 = 2131297732;

    public static final int reviewRatings5 = 2131297733;

    public static final int reviewText = 2131297734;

    public static final int review_profile_pic = 2131297735;

    public static final int review_rating_relative_layout = 2131297736;

    public static final int review_title_relative_layout = 2131297737;

    public static final int rfc822 = 2131297738;

    public static final int rgDays = 2131297739;

    public static final int rgPhotos = 2131297740;

    public static final int rgTimings = 2131297741;

    public static final int right = 2131297742;

    public static final int right_icon = 2131297743;

    public static final int right_side = 2131297744;

    public static final int rlAddToFavMulticast = 2131297745;

    public static final int rlAvatarPic = 2131297746;

    public static final int rlAvatarSearchBar = 2131297747;

    public static final int rlAvatars = 2131297748;

    public static final int rlBcastMsg = 2131297749;

    public static final int rlBcastVoice = 2131297750;

    public static final int rlContacts = 2131297751;

    public static final int rlLocationSearchBar = 2131297752;

    public static final int rlSearch = 2131297753;

    public static final int rlSearchBar = 2131297754;

    public static final int rlSearchMapFilter = 2131297755;

    public static final int rlSearchlistFilter = 2131297756;

    public static final int rlSlDistance = 2131297757;

    public static final int rlSlRatings = 2131297758;

    public static final int roomRootLayout = 2131297759;

    public static final int roomTypeTv = 2131297760;

    public static final int root = 2131297761;

    public static final int rootLayout = 2131297762;

    public static final int rootSelectionLayout = 2131297763;

    /**
     * Blank final set to 2131297764, after rootSelectionLayout (2131297763).
     */
    public static final int root_layout;

    public static final int rounded = 2131297765;

    public static final int rvAvatarSettings = 2131297766;

    public static final int rvLocation = 2131297767;

    public static final int rvSuggestions = 2131297768;

    public static final int rv_album = 2131297769;

    public static final int satellite = 2131297770;

    public static final int save = 2131297771;

    public static final int save_non_transition_alpha = 2131297772;

    public static final int save_overlay_view = 2131297773;

    public static final int scale = 2131297774;

    public static final int scheduleOption = 2131297775;

    public static final int scheduleOptionFrame = 2131297776;

    public static final int schedule_header = 2131297777;

    public static final int scheduledDate = 2131297778;

    public static final int scheduledDateText = 2131297779;

    public static final int scheduledTime = 2131297780;

    public static final int scheduledTimeText = 2131297781;

    public static final int screen = 2131297782;

    public static final int scroll = 2131297783;

    public static final int scrollIndicatorDown = 2131297784;

    public static final int scrollIndicatorUp = 2131297785;

    public static final int scrollView = 2131297786;

    public static final int scrollViewDrawer = 2131297787;

    public static final int scroll_view_coordinator_layout_avatar_details = 2131297788;

    public static final int scroll_view_create_avatar_settings = 2131297789;

    public static final int scroll_view_create_event = 2131297790;

    /**
     * Blank final set to 2131297791.
     */
    public static final int scroll_view_social_login;

    public static final int scrollable = 2131297792;

    public static final int search = 2131297793;

    public static final int search_badge = 2131297794;

    /**
     * Blank final set to 2131297795, before search_bar_container (2131297796).
     */
    public static final int search_bar;

    public static final int search_bar_container = 2131297796;

    public static final int search_bar_relativelayout = 2131297797;

    public static final int search_button = 2131297798;

    public static final int search_close_btn = 2131297799;

    public static final int search_content_icon = 2131297800;

    public static final int search_dialog_popup = 2131297801;

    public static final int search_dialog_search_field = 2131297802;

    public static final int search_dialog_title = 2131297803;

    public static final int search_edit_frame = 2131297804;

    public static final int search_filed_container = 2131297805;

    public static final int search_filter = 2131297806;

    public static final int search_fragment = 2131297807;

    public static final int search_go_btn = 2131297808;

    public static final int search_icon = 2131297809;

    public static final int search_mag_icon = 2131297810;

    public static final int search_plate = 2131297811;

    public static final int search_src_text = 2131297812;

    public static final int search_suggestion_list = 2131297813;

    public static final int search_suggestions_autocomplete_list = 2131297814;

    /**
     * The five search_tab_ fields are blank finals set to 2131297815 to 2131297819, and
     * search_text follows at 2131297820.
     */
    public static final int search_tab_content_title;

    public static final int search_tab_feature_explanation_description;

    public static final int search_tab_feature_explanation_title;

    public static final int search_tab_features_grid;

    public static final int search_tab_placeholder_big_image;

    public static final int search_text = 2131297820;

    /**
     * search_title and search_view are set to 2131297821 and 2131297822.
     */
    public static final int search_title;

    public static final int search_view;

    public static final int search_view_stalls = 2131297823;

    public static final int search_voice_btn = 2131297824;

    public static final int second_menu = 2131297825;

    public static final int secondary_items = 2131297826;

    public static final int secondary_items_container = 2131297827;

    public static final int secretMessageSpinnerFrame = 2131297828;

    public static final int secret_message_spinner = 2131297829;

    public static final int section_label = 2131297830;

    public static final int seekDistanceFilter = 2131297831;

    public static final int seekRatingFilter = 2131297832;

    public static final int select_dialog_listview = 2131297833;

    public static final int select_icon = 2131297834;

    public static final int selected = 2131297835;

    public static final int selected_album = 2131297836;

    public static final int selected_items_chip_group = 2131297837;

    /**
     * Blank final set to 2131297838.
     */
    public static final int selected_items_group;

    public static final int selected_items_scroll_view = 2131297839;

    public static final int selectionRequest = 2131297840;

    public static final int selfDestruct = 2131297841;

    public static final int sendLocation = 2131297842;

    public static final int sendTextLogs = 2131297843;

    public static final int sendTypeFrame = 2131297844;

    public static final int sendTypeSpinner = 2131297845;

    public static final int send_notification = 2131297846;

    public static final int sentOrReceivedIcon = 2131297847;

    public static final int serviceDisconnectionLayout = 2131297848;

    public static final int share = 2131297849;

    public static final int shareOptions = 2131297850;

    public static final int share_profile = 2131297851;

    public static final int shortcut = 2131297852;

    public static final int showCustom = 2131297853;

    public static final int showHome = 2131297854;

    public static final int showTitle = 2131297855;

    public static final int singleTextItem = 2131297856;

    public static final int size = 2131297857;

    public static final int skip = 2131297858;

    public static final int skipCollapsed = 2131297859;

    public static final int slide = 2131297860;

    public static final int slide_LinearLayout = 2131297861;

    public static final int slide_button_view = 2131297862;

    public static final int slide_image_view = 2131297863;

    public static final int slide_to_cancel_text_view = 2131297864;

    public static final int sliding_pane_layout = 2131297865;

    public static final int smReceivers = 2131297866;

    public static final int smTime = 2131297867;

    public static final int small = 2131297868;

    public static final int smallLabel = 2131297869;

    public static final int snackbar_action = 2131297870;

    public static final int snackbar_text = 2131297871;

    public static final int snap = 2131297872;

    public static final int snapMargins = 2131297873;

    public static final int spacer = 2131297874;

    public static final int spinner_select_stall = 2131297875;

    public static final int spinner_show = 2131297876;

    public static final int split_action_bar = 2131297877;

    public static final int spread = 2131297878;

    public static final int spread_inside = 2131297879;

    public static final int src_atop = 2131297880;

    public static final int src_in = 2131297881;

    public static final int src_over = 2131297882;

    public static final int standard = 2131297883;

    public static final int start = 2131297884;

    public static final int start_new = 2131297885;

    public static final int static_mapview = 2131297886;

    public static final int status = 2131297887;

    public static final int status_bar_latest_event_content = 2131297888;

    public static final int status_edit_btn = 2131297889;

    public static final int status_image = 2131297890;

    public static final int status_message_layout = 2131297891;

    public static final int storiesStatus = 2131297892;

    /**
     * Blank final set to 2131297893.
     */
    public static final int stories_comments;

    public static final int story_view_count = 2131297894;

    public static final int stretch = 2131297895;

    public static final int subTitle = 2131297896;

    public static final int submenuarrow = 2131297897;

    public static final int submitDetails = 2131297898;

    public static final int submit_area = 2131297899;

    /**
     * Blank final set to 2131297900.
     */
    public static final int subsection_items_view;

    public static final int successOtpImg = 2131297901;

    /**
     * suggestion_close_button and suggestion_join_button are set to 2131297902 and 2131297903.
     */
    public static final int suggestion_close_button;

    public static final int suggestion_join_button;

    public static final int suggestion_list = 2131297904;

    public static final int sw_acceptBrdCstMsgs = 2131297905;

    public static final int sw_asDefault = 2131297906;

    public static final int sw_makeAlbumPrivate = 2131297907;

    public static final int sw_makeLocationPrivate = 2131297908;

    public static final int sw_makeNoPrivate = 2131297909;

    public static final int swipe_container = 2131297910;

    public static final int swipe_layout_container = 2131297911;

    public static final int swipe_refresh_layout_chat = 2131297912;

    public static final int switchButton = 2131297913;

    public static final int switch_activate = 2131297914;

    public static final int switch_create_avatar_make_address_private = 2131297915;

    public static final int switch_create_avatar_make_media_private = 2131297916;

    public static final int switch_create_avatar_make_number_private = 2131297917;

    public static final int switch_permission = 2131297918;

    /**
     * switch_private_event, switch_toggle and switch_visibility are set to 2131297919 to
     * 2131297921.
     */
    public static final int switch_private_event;

    public static final int switch_toggle;

    public static final int switch_visibility;

    public static final int tab = 2131297922;

    public static final int tabMode = 2131297923;

    public static final int tab_business = 2131297924;

    public static final int tab_causes = 2131297925;

    public static final int tab_events = 2131297926;

    public static final int tab_following = 2131297927;

    public static final int tab_layout = 2131297928;

    public static final int tab_layout_bottom_sheet_cause_create = 2131297929;

    public static final int tab_layout_dots = 2131297930;

    public static final int tab_layout_my_avatars = 2131297931;

    public static final int tab_my_avatars = 2131297932;

    public static final int tab_my_world = 2131297933;

    public static final int tab_people = 2131297934;

    /**
     * tabs and tabs_loader are set to 2131297935 and 2131297936.
     */
    public static final int tabs;

    public static final int tabs_loader;

    public static final int tag_accessibility_actions = 2131297937;

    public static final int tag_accessibility_clickable_spans = 2131297938;

    public static final int tag_accessibility_heading = 2131297939;

    public static final int tag_accessibility_pane_title = 2131297940;

    public static final int tag_screen_reader_focusable = 2131297941;

    public static final int tag_transition_group = 2131297942;

    public static final int tag_unhandled_key_event_manager = 2131297943;

    public static final int tag_unhandled_key_listeners = 2131297944;

    public static final int tags_container = 2131297945;

    public static final int tempForLayoutAdjustment = 2131297946;

    public static final int terrain = 2131297947;

    public static final int test_checkbox_android_button_tint = 2131297948;

    public static final int test_checkbox_app_button_tint = 2131297949;

    /**
     * text, text1, text2 and textEnd run 2131297950 to 2131297953. Digits sort below letters, so
     * the numbered names come before textEnd.
     */
    public static final int text = 2131297950;

    public static final int text1 = 2131297951;

    public static final int text2 = 2131297952;

    public static final int textEnd = 2131297953;

    public static final int textSpacerNoButtons = 2131297954;

    public static final int textSpacerNoTitle = 2131297955;

    public static final int textStart = 2131297956;

    public static final int textView = 2131297957;

    public static final int textWatcher = 2131297958;

    public static final int text_album = 2131297959;

    public static final int text_album_count = 2131297960;

    public static final int text_field = 2131297961;

    public static final int text_input_about = 2131297962;

    /**
     * Blank final set to 2131297963.
     */
    public static final int text_input_avatar_category;

    public static final int text_input_avatar_description = 2131297964;

    /**
     * Blank final set to 2131297965.
     */
    public static final int text_input_avatar_location;

    public static final int text_input_avatar_name = 2131297966;

    /**
     * text_input_avatar_type and text_input_e_mail are set to 2131297967 and 2131297968.
     */
    public static final int text_input_avatar_type;

    public static final int text_input_e_mail;

    public static final int text_input_edit_text_end_date = 2131297969;

    public static final int text_input_edit_text_event_description = 2131297970;

    public static final int text_input_edit_text_event_hash_tag = 2131297971;

    public static final int text_input_edit_text_event_location = 2131297972;

    public static final int text_input_edit_text_event_name = 2131297973;

    public static final int text_input_edit_text_first_url = 2131297974;

    public static final int text_input_edit_text_link_one_title = 2131297975;

    public static final int text_input_edit_text_link_two_title = 2131297976;

    public static final int text_input_edit_text_second_url = 2131297977;

    public static final int text_input_edit_text_start_date = 2131297978;

    public static final int text_input_email = 2131297979;

    public static final int text_input_end_icon = 2131297980;

    public static final int text_input_end_time = 2131297981;

    public static final int text_input_event_category = 2131297982;

    /**
     * Blank final set to 2131297983.
     */
    public static final int text_input_event_description;

    public static final int text_input_event_location = 2131297984;

    /**
     * Blank final set to 2131297985.
     */
    public static final int text_input_event_name;

    public static final int text_input_layout_category = 2131297986;

    public static final int text_input_layout_e_mail = 2131297987;

    /**
     * text_input_layout_giving_tuesday_url and text_input_layout_guidestar_profile_url are set to
     * 2131297988 and 2131297989.
     */
    public static final int text_input_layout_giving_tuesday_url;

    public static final int text_input_layout_guidestar_profile_url;

    public static final int text_input_layout_hash_tags = 2131297990;

    public static final int text_input_layout_notification_message = 2131297991;

    public static final int text_input_layout_otp_container = 2131297992;

    public static final int text_input_layout_website = 2131297993;

    public static final int text_input_organization_name = 2131297994;

    public static final int text_input_start_icon = 2131297995;

    public static final int text_input_start_time = 2131297996;

    /**
     * text_input_timing_info, text_input_user_name and text_input_website are set to 2131297997 to
     * 2131297999.
     */
    public static final int text_input_timing_info;

    public static final int text_input_user_name;

    public static final int text_input_website;

    public static final int text_permission = 2131298000;

    public static final int text_title = 2131298001;

    /**
     * Blank final set to 2131298002, between text_title (2131298001) and text_view_about
     * (2131298003).
     */
    public static final int text_view;

    public static final int text_view_about = 2131298003;

    public static final int text_view_action_text = 2131298004;

    public static final int text_view_actions_header = 2131298005;

    public static final int text_view_add = 2131298006;

    public static final int text_view_add_bio;

    public static final int text_view_add_event_layout;

    public static final int text_view_add_location_title = 2131298009;

    public static final int text_view_add_story;

    public static final int text_view_address;

    public static final int text_view_admin;

    public static final int text_view_advanced_settings;

    public static final int text_view_album = 2131298014;

    public static final int text_view_allow_contacts_permission = 2131298015;

    public static final int text_view_alternate_number = 2131298016;

    public static final int text_view_alternate_number_title = 2131298017;

    public static final int text_view_app_copyright = 2131298018;

    public static final int text_view_app_rights = 2131298019;

    public static final int text_view_app_update = 2131298020;

    public static final int text_view_app_version = 2131298021;

    public static final int text_view_area = 2131298022;

    public static final int text_view_availability = 2131298023;

    public static final int text_view_availability_status = 2131298024;

    public static final int text_view_avatar_address = 2131298025;

    public static final int text_view_avatar_category;

    public static final int text_view_avatar_count = 2131298027;

    public static final int text_view_avatar_details_additional_info = 2131298028;

    public static final int text_view_avatar_details_rating = 2131298029;

    public static final int text_view_avatar_help_category = 2131298030;

    public static final int text_view_avatar_help_name = 2131298031;

    public static final int text_view_avatar_name;

    public static final int text_view_avatar_number = 2131298033;

    public static final int text_view_avatar_phone_info;

    public static final int text_view_avatar_pic;

    public static final int text_view_avatar_searchable;

    public static final int text_view_avatar_stall_name = 2131298037;

    public static final int text_view_avatar_title = 2131298038;

    public static final int text_view_avatar_type_header;

    public static final int text_view_avatar_type_tag;

    public static final int text_view_avatar_type_text = 2131298041;

    public static final int text_view_avatars = 2131298042;

    public static final int text_view_avoid_header = 2131298043;

    public static final int text_view_avoid_message1 = 2131298044;

    public static final int text_view_avoid_message2 = 2131298045;

    public static final int text_view_avoid_message3 = 2131298046;

    public static final int text_view_back;

    public static final int text_view_background;

    public static final int text_view_body;

    public static final int text_view_bold_selection;

    public static final int text_view_booking;

    public static final int text_view_bookmarks = 2131298052;

    public static final int text_view_branding = 2131298053;

    public static final int text_view_broadcast_title = 2131298054;

    public static final int text_view_business = 2131298055;

    public static final int text_view_business_avatars;

    public static final int text_view_business_avatars_count;

    public static final int text_view_business_category = 2131298058;

    public static final int text_view_business_count;

    public static final int text_view_button;

    public static final int text_view_call = 2131298061;

    public static final int text_view_cancel = 2131298062;

    public static final int text_view_cancel_dialog_fragment;

    public static final int text_view_caption;

    public static final int text_view_category;

    public static final int text_view_category_title = 2131298066;

    public static final int text_view_cause_count;

    public static final int text_view_causes = 2131298068;

    public static final int text_view_causes_avatars;

    public static final int text_view_causes_category = 2131298070;

    public static final int text_view_change = 2131298071;

    public static final int text_view_change_location = 2131298072;

    public static final int text_view_character_count = 2131298073;

    public static final int text_view_chatting_as = 2131298074;

    public static final int text_view_chip = 2131298075;

    public static final int text_view_chip_item;

    public static final int text_view_choose_avatar_category;

    public static final int text_view_choose_avatar_location = 2131298078;

    public static final int text_view_choose_avatar_tags = 2131298079;

    public static final int text_view_choose_avatar_type = 2131298080;

    public static final int text_view_choose_avatar_type_sub_title = 2131298081;

    public static final int text_view_choose_topic;

    public static final int text_view_colon = 2131298083;

    public static final int text_view_comment;

    public static final int text_view_community_name = 2131298085;

    public static final int text_view_confirm = 2131298086;

    public static final int text_view_confirmation = 2131298087;

    public static final int text_view_confirmation_ok = 2131298088;

    public static final int text_view_contact_details = 2131298089;

    public static final int text_view_contact_us;

    public static final int text_view_contact_us_message = 2131298091;

    public static final int text_view_contacts_permission = 2131298092;

    public static final int text_view_content = 2131298093;

    public static final int text_view_continue;

    public static final int text_view_count = 2131298095;

    /**
     * text_view_count_box_1 to _4 are blank finals set to 2131298096 to 2131298099.
     */
    public static final int text_view_count_box_1;

    public static final int text_view_count_box_2;

    public static final int text_view_count_box_3;

    public static final int text_view_count_box_4;

    public static final int text_view_country_code = 2131298100;

    public static final int text_view_create_avatar;

    public static final int text_view_create_avatar_help = 2131298102;

    public static final int text_view_create_button;

    public static final int text_view_create_event;

    public static final int text_view_create_profile = 2131298105;

    public static final int text_view_current_availability = 2131298106;

    public static final int text_view_current_location = 2131298107;

    public static final int text_view_date_time = 2131298108;

    public static final int text_view_dates = 2131298109;

    public static final int text_view_delete = 2131298110;

    public static final int text_view_delete_user = 2131298111;

    public static final int text_view_description;

    public static final int text_view_description_overlay;

    public static final int text_view_description_text;

    public static final int text_view_details = 2131298115;

    public static final int text_view_details_left = 2131298116;

    public static final int text_view_details_right = 2131298117;

    public static final int text_view_discard_avatar_help = 2131298118;

    public static final int text_view_distance;

    public static final int text_view_dot_separator = 2131298120;

    public static final int text_view_edit;

    public static final int text_view_edit_avatar = 2131298122;

    public static final int text_view_edit_event_layout;

    public static final int text_view_email = 2131298124;

    public static final int text_view_email_title = 2131298125;

    public static final int text_view_empty_contacts = 2131298126;

    public static final int text_view_empty_events_message = 2131298127;

    public static final int text_view_empty_message = 2131298128;

    public static final int text_view_empty_my_circle_info;

    public static final int text_view_empty_suggestions = 2131298130;

    public static final int text_view_end_date = 2131298131;

    public static final int text_view_end_time_apply_all = 2131298132;

    /**
     * text_view_end_time_friday to _wednesday run 2131298133 to 2131298139 in alphabetical day
     * order, after text_view_end_time_apply_all at 2131298132.
     */
    public static final int text_view_end_time_friday = 2131298133;

    public static final int text_view_end_time_monday = 2131298134;

    public static final int text_view_end_time_saturday = 2131298135;

    public static final int text_view_end_time_sunday = 2131298136;

    public static final int text_view_end_time_thursday = 2131298137;

    public static final int text_view_end_time_tuesday = 2131298138;

    public static final int text_view_end_time_wednesday = 2131298139;

    public static final int text_view_enterotp_otpinfomessage_content = 2131298140;

    public static final int text_view_enterotp_resendotp = 2131298141;

    public static final int text_view_enterotp_title = 2131298142;

    public static final int text_view_enterotp_verify = 2131298143;

    public static final int text_view_error_message;

    public static final int text_view_event_avatars_count;

    public static final int text_view_event_count;

    public static final int text_view_event_layout = 2131298147;

    public static final int text_view_event_location = 2131298148;

    public static final int text_view_event_name = 2131298149;

    public static final int text_view_event_tag = 2131298150;

    public static final int text_view_event_tags = 2131298151;

    public static final int text_view_events = 2131298152;

    public static final int text_view_events_avatars;

    public static final int text_view_events_category = 2131298154;

    public static final int text_view_events_count;

    public static final int text_view_facebook_login = 2131298156;

    public static final int text_view_faq = 2131298157;

    public static final int text_view_favorite = 2131298158;

    public static final int text_view_fb_login_tooltip;

    public static final int text_view_filter = 2131298160;

    public static final int text_view_filter_text = 2131298161;

    public static final int text_view_filters;

    public static final int text_view_finish;

    public static final int text_view_follow = 2131298164;

    public static final int text_view_followers = 2131298165;

    public static final int text_view_followers_count = 2131298166;

    public static final int text_view_footer = 2131298167;

    public static final int text_view_footer_container;

    public static final int text_view_footer_text_even;

    public static final int text_view_footer_text_odd;

    public static final int text_view_fragment_header;

    public static final int text_view_get_started;

    public static final int text_view_giving_tuesday_url = 2131298173;

    public static final int text_view_google_login = 2131298174;

    public static final int text_view_google_login_tooltip;

    public static final int text_view_grid_1 = 2131298176;

    public static final int text_view_grid_2 = 2131298177;

    public static final int text_view_grid_3 = 2131298178;

    public static final int text_view_group;

    public static final int text_view_group_count;

    public static final int text_view_guide_star_profile = 2131298181;

    public static final int text_view_header;

    public static final int text_view_header_business;

    public static final int text_view_header_cause;

    public static final int text_view_header_event;

    public static final int text_view_header_people;

    public static final int text_view_header_text;

    public static final int text_view_heading;

    public static final int text_view_heading_dialog_fragment = 2131298189;

    public static final int text_view_hyphen = 2131298190;

    public static final int text_view_invite = 2131298191;

    public static final int text_view_invite_friend = 2131298192;

    public static final int text_view_join;

    public static final int text_view_join_circle;

    public static final int text_view_join_message;

    public static final int text_view_join_requests_count = 2131298196;

    public static final int text_view_joinee_name = 2131298197;

    public static final int text_view_later;

    public static final int text_view_like;

    public static final int text_view_likes;

    public static final int text_view_location;

    public static final int text_view_location_edit = 2131298202;

    public static final int text_view_location_tag;

    public static final int text_view_log_in;

    public static final int text_view_logout = 2131298205;

    public static final int text_view_message;

    public static final int text_view_mobile_login_tooltip;

    public static final int text_view_mobile_number_info = 2131298208;

    public static final int text_view_mobile_number_login;

    public static final int text_view_mobile_number_otp_info = 2131298210;

    public static final int text_view_more_info = 2131298211;

    public static final int text_view_my_avatars = 2131298212;

    public static final int text_view_my_favorites = 2131298213;

    public static final int text_view_my_stories;

    public static final int text_view_name;

    public static final int text_view_near_you = 2131298216;

    public static final int text_view_new_broadcast;

    public static final int text_view_new_event_available = 2131298218;

    public static final int text_view_new_notification_indicator = 2131298219;

    public static final int text_view_next;

    public static final int text_view_next_arrow = 2131298221;

    public static final int text_view_next_button;

    public static final int text_view_notification_day = 2131298223;

    public static final int text_view_notification_message = 2131298224;

    public static final int text_view_notification_time = 2131298225;

    public static final int text_view_number = 2131298226;

    public static final int text_view_ok = 2131298227;

    public static final int text_view_onboarding = 2131298228;

    public static final int text_view_otp_timer_info = 2131298229;

    public static final int text_view_otp_verification = 2131298230;

    public static final int text_view_otp_verification_title = 2131298231;

    public static final int text_view_people = 2131298232;

    public static final int text_view_people_avatars;

    public static final int text_view_people_avatars_count;

    public static final int text_view_people_category = 2131298235;

    public static final int text_view_people_count;

    public static final int text_view_phone = 2131298237;

    public static final int text_view_phone_number = 2131298238;

    public static final int text_view_phone_title = 2131298239;

    public static final int text_view_popular_avatar_title = 2131298240;

    public static final int text_view_popular_location_title = 2131298241;

    public static final int text_view_post_as = 2131298242;

    public static final int text_view_post_caption;

    public static final int text_view_post_header = 2131298244;

    public static final int text_view_post_location;

    public static final int text_view_post_message1 = 2131298246;

    public static final int text_view_post_message2 = 2131298247;

    public static final int text_view_post_message3 = 2131298248;

    public static final int text_view_post_story;

    public static final int text_view_posted_time;

    public static final int text_view_price = 2131298251;

    public static final int text_view_privacy = 2131298252;

    public static final int text_view_private_event = 2131298253;

    public static final int text_view_profile_name;

    public static final int text_view_profile_setup_body = 2131298255;

    public static final int text_view_profile_setup_title = 2131298256;

    public static final int text_view_rating;

    public static final int text_view_receiver_avatar = 2131298258;

    public static final int text_view_recent_avatar_title = 2131298259;

    public static final int text_view_recent_location_title = 2131298260;

    public static final int text_view_recent_message = 2131298261;

    public static final int text_view_recommended_avatars;

    public static final int text_view_resend_otp;

    public static final int text_view_resend_otp_message;

    public static final int text_view_review = 2131298265;

    public static final int text_view_review_body = 2131298266;

    public static final int text_view_review_cancel = 2131298267;

    public static final int text_view_review_count = 2131298268;

    public static final int text_view_review_heading = 2131298269;

    public static final int text_view_review_title = 2131298270;

    public static final int text_view_reviews_count = 2131298271;

    public static final int text_view_search_category = 2131298272;

    public static final int text_view_search_content = 2131298273;

    public static final int text_view_search_header = 2131298274;

    public static final int text_view_search_history = 2131298275;

    public static final int text_view_see_all_photos = 2131298276;

    public static final int text_view_select_all;

    public static final int text_view_selected_count;

    public static final int text_view_send = 2131298279;

    public static final int text_view_set_avatar_description_title;

    public static final int text_view_set_location_section_title;

    public static final int text_view_set_phone_no_section_title = 2131298282;

    public static final int text_view_share;

    public static final int text_view_show_more;

    public static final int text_view_sign_up;

    public static final int text_view_social_login_status;

    public static final int text_view_start_date = 2131298287;

    /**
     * text_view_start_time_apply_all is 2131298288, followed by the seven days at 2131298289 to
     * 2131298295, the same layout as the end-time group.
     */
    public static final int text_view_start_time_apply_all = 2131298288;

    public static final int text_view_start_time_friday = 2131298289;

    public static final int text_view_start_time_monday = 2131298290;

    public static final int text_view_start_time_saturday = 2131298291;

    public static final int text_view_start_time_sunday = 2131298292;

    public static final int text_view_start_time_thursday = 2131298293;

    public static final int text_view_start_time_tuesday = 2131298294;

    public static final int text_view_start_time_wednesday = 2131298295;

    public static final int text_view_step = 2131298296;

    public static final int text_view_stories_count;

    public static final int text_view_stories_header;

    public static final int text_view_story;

    public static final int text_view_story_title;

    public static final int text_view_sub_categories = 2131298301;

    public static final int text_view_sub_category;

    public static final int text_view_sub_heading = 2131298303;

    public static final int text_view_sub_title_text;

    public static final int text_view_submit = 2131298305;

    public static final int text_view_submit_dialog_fragment;

    public static final int text_view_submit_rating = 2131298307;

    public static final int text_view_success_confirmation = 2131298308;

    public static final int text_view_success_ok = 2131298309;

    public static final int text_view_suggestion = 2131298310;

    public static final int text_view_switch_state_off;

    public static final int text_view_switch_state_on;

    public static final int text_view_switch_title;

    public static final int text_view_take_in = 2131298314;

    public static final int text_view_take_me_in;

    public static final int text_view_terms_and_conditions = 2131298316;

    public static final int text_view_terms_and_conditions_part_1 = 2131298317;

    public static final int text_view_terms_and_conditions_part_2 = 2131298318;

    public static final int text_view_thumbnail = 2131298319;

    public static final int text_view_time_holder = 2131298320;

    public static final int text_view_time_holder_minutes;

    public static final int text_view_time_holder_seconds;

    public static final int text_view_time_stamp;

    public static final int text_view_timings = 2131298324;

    public static final int text_view_timings_title = 2131298325;

    public static final int text_view_title;

    public static final int text_view_title1 = 2131298327;

    public static final int text_view_title2 = 2131298328;

    public static final int text_view_title_text;

    /**
     * text_view_to_apply_all is 2131298330, followed by friday to wednesday at 2131298331 to
     * 2131298337.
     */
    public static final int text_view_to_apply_all = 2131298330;

    public static final int text_view_to_friday = 2131298331;

    public static final int text_view_to_monday = 2131298332;

    public static final int text_view_to_saturday = 2131298333;

    public static final int text_view_to_sunday = 2131298334;

    public static final int text_view_to_thursday = 2131298335;

    public static final int text_view_to_tuesday = 2131298336;

    public static final int text_view_to_wednesday = 2131298337;

    public static final int text_view_toolbar_location_text;

    public static final int text_view_topic;

    public static final int text_view_topic_name;

    public static final int text_view_update_now = 2131298341;

    public static final int text_view_user_name;

    public static final int text_view_user_phone_info = 2131298343;

    public static final int text_view_user_post_count = 2131298344;

    public static final int text_view_user_profile_title = 2131298345;

    public static final int text_view_view_all = 2131298346;

    public static final int text_view_view_all_reviews = 2131298347;

    public static final int text_view_view_avatars;

    public static final int text_view_view_map;

    public static final int text_view_wall_actions_header = 2131298350;

    public static final int text_view_website = 2131298351;

    public static final int text_view_website_title = 2131298352;

    public static final int text_view_write_to_us = 2131298353;

    public static final int textinput_counter = 2131298354;

    public static final int textinput_error = 2131298355;

    public static final int textinput_helper_text = 2131298356;

    public static final int thing_proto = 2131298357;

    public static final int third_menu = 2131298358;

    public static final int three_dot_menu = 2131298359;

    public static final int thumbnail_avatar_id = 2131298360;

    public static final int thumbnail_category = 2131298361;

    public static final int thumbnail_controls = 2131298362;

    public static final int thumbnail_distance = 2131298363;

    public static final int thumbnail_fragment_layout = 2131298364;

    public static final int thumbnail_image = 2131298365;

    public static final int thumbnail_info_layout = 2131298366;

    public static final int thumbnail_phone_number = 2131298367;

    public static final int thumbnail_rating = 2131298368;

    public static final int thumbnail_reviews = 2131298369;

    public static final int thumbnail_separator = 2131298370;

    public static final int thumbnail_title = 2131298371;

    public static final int time = 2131298372;

    public static final int timeContainer = 2131298373;

    public static final int timePicker = 2131298374;

    /**
     * Blank final set to 2131298375, before titleDividerNoCustom (2131298376).
     */
    public static final int title;

    public static final int titleDividerNoCustom = 2131298376;

    public static final int titleSpinner = 2131298377;

    public static final int title_container = 2131298378;

    public static final int title_group = 2131298379;

    /**
     * Blank final set to 2131298380.
     */
    public static final int title_hint;

    public static final int title_new_broadcast = 2131298381;

    public static final int title_selectall = 2131298382;

    public static final int title_template = 2131298383;

    /**
     * Blank final set to 2131298384, before toolbarProfileName (2131298385).
     */
    public static final int toolbar;

    public static final int toolbarProfileName = 2131298385;

    /**
     * Blank final set to 2131298386.
     */
    public static final int toolbar_avatar_details;

    public static final int toolbar_community_details = 2131298387;

    /**
     * Blank final set to 2131298388.
     */
    public static final int toolbar_container;

    public static final int toolbar_content_layout_container = 2131298389;

    /**
     * Blank final set to 2131298390.
     */
    public static final int toolbar_joins;

    public static final int toolbar_layout = 2131298391;

    public static final int toolbar_map_screen = 2131298392;

    /**
     * Blank final set to 2131298393.
     */
    public static final int toolbar_my_profile;

    public static final int toolbar_profile = 2131298394;

    public static final int toolbar_profileName = 2131298395;

    public static final int toolbar_progress_bar = 2131298396;

    /**
     * Blank final set to 2131298397.
     */
    public static final int toolbar_search_bar;

    public static final int toolbar_search_bar_layout = 2131298398;

    public static final int toolbar_subtitle = 2131298399;

    /**
     * Blank final set to 2131298400.
     */
    public static final int toolbar_title;

    public static final int top = 2131298401;

    public static final int topPanel = 2131298402;

    public static final int top_toolbar = 2131298403;

    public static final int totalPriceDistTv = 2131298404;

    public static final int totalPriceTv = 2131298405;

    /**
     * Blank final set to 2131298406.
     */
    public static final int total_avatars_count;

    public static final int touch_outside = 2131298407;

    public static final int transition_current_scene = 2131298408;

    public static final int transition_layout_save = 2131298409;

    public static final int transition_position = 2131298410;

    public static final int transition_scene_layoutid_cache = 2131298411;

    public static final int transition_transform = 2131298412;

    /**
     * Blank final set to 2131298413.
     */
    public static final int transparent_part;

    public static final int triangle = 2131298414;

    public static final int trimModeLength = 2131298415;

    public static final int trimModeLine = 2131298416;

    public static final int tvAvatarCount = 2131298417;

    public static final int tvAvatarDescription = 2131298418;

    public static final int tvAvatarName = 2131298419;

    public static final int tvCategory = 2131298420;

    public static final int tvDetailName = 2131298421;

    public static final int tvDetailReviews = 2131298422;

    public static final int tvDistance = 2131298423;

    public static final int tvDistanceSbValue = 2131298424;

    /**
     * tvFriday (2131298425) sorts far below tv_friday (2131298455), because 'F' (70) is below '_'
     * (95). The two day groups are thirty ids apart.
     */
    public static final int tvFriday = 2131298425;

    public static final int tvMain = 2131298426;

    public static final int tvMonday = 2131298427;

    public static final int tvMultiFav = 2131298428;

    public static final int tvName = 2131298429;

    public static final int tvRating = 2131298430;

    public static final int tvRatingSbValue = 2131298431;

    public static final int tvReviews = 2131298432;

    public static final int tvSaturday = 2131298433;

    public static final int tvSub = 2131298434;

    public static final int tvSunday = 2131298435;

    public static final int tvThursday = 2131298436;

    public static final int tvTuesday = 2131298437;

    public static final int tvWednesday = 2131298438;

    public static final int tv_addAvatarPic = 2131298439;

    public static final int tv_advancedASettings = 2131298440;

    public static final int tv_allow = 2131298441;

    public static final int tv_availability = 2131298442;

    public static final int tv_available_now = 2131298443;

    public static final int tv_avatar = 2131298444;

    public static final int tv_avatarLocation = 2131298445;

    public static final int tv_avatarPermission = 2131298446;

    public static final int tv_endTime = 2131298447;

    public static final int tv_endTimeFriday = 2131298448;

    public static final int tv_endTimeMonday = 2131298449;

    public static final int tv_endTimeSaturday = 2131298450;

    public static final int tv_endTimeSunday = 2131298451;

    public static final int tv_endTimeThursday = 2131298452;

    public static final int tv_endTimeTuesday = 2131298453;

    public static final int tv_endTimeWednesday = 2131298454;

    public static final int tv_friday = 2131298455;

    public static final int tv_location_access = 2131298456;

    public static final int tv_monday = 2131298457;

    public static final int tv_myreview = 2131298458;

    public static final int tv_name = 2131298459;

    public static final int tv_phone = 2131298460;

    public static final int tv_profile = 2131298461;

    public static final int tv_review_date = 2131298462;

    public static final int tv_reviewer_name = 2131298463;

    /**
     * Blank final set to 2131298464.
     */
    public static final int tv_reviews;

    public static final int tv_saturday = 2131298465;

    public static final int tv_startTime = 2131298466;

    public static final int tv_startTimeFriday = 2131298467;

    public static final int tv_startTimeMonday = 2131298468;

    public static final int tv_startTimeSaturday = 2131298469;

    public static final int tv_startTimeSunday = 2131298470;

    public static final int tv_startTimeThursday = 2131298471;

    public static final int tv_startTimeTuesday = 2131298472;

    public static final int tv_startTimeWednesday = 2131298473;

    /**
     * Blank final set to 2131298474.
     */
    public static final int tv_stories;

    public static final int tv_sunday = 2131298475;

    public static final int tv_thursday = 2131298476;

    public static final int tv_to = 2131298477;

    public static final int tv_toFriday = 2131298478;

    public static final int tv_toMonday = 2131298479;

    public static final int tv_toSaturday = 2131298480;

    public static final int tv_toSunday = 2131298481;

    public static final int tv_toThursday = 2131298482;

    public static final int tv_toTuesday = 2131298483;

    public static final int tv_toWednesday = 2131298484;

    public static final int tv_tuesday = 2131298485;

    public static final int tv_wednesday = 2131298486;

    public static final int txtName = 2131298487;

    public static final int txtPoweredByApplozic = 2131298488;

    public static final int txtTitle = 2131298489;

    public static final int txtcount = 2131298490;

    public static final int unblock = 2131298491;

    public static final int unchecked = 2131298492;

    public static final int underline = 2131298493;

    public static final int uniform = 2131298494;

    public static final int unknown = 2131298495;

    public static final int unlabeled = 2131298496;

    public static final int unmuteGroup = 2131298497;

    public static final int unreadSmsCount = 2131298498;

    public static final int up = 2131298499;

    public static final int update_app = 2131298500;

    public static final int upload_camera_layout = 2131298501;

    public static final int upload_gallery_layout = 2131298502;

    public static final int upload_remove_image_layout = 2131298503;

    public static final int url = 2131298504;

    public static final int useLogo = 2131298505;

    public static final int userBlock = 2131298506;

    public static final int userName = 2131298507;

    public static final int userUnBlock = 2131298508;

    public static final int user_not_able_to_chat_layout = 2131298509;

    public static final int user_not_able_to_chat_textView = 2131298510;

    /**
     * v_endTimeFriday follows user_not_able_to_chat_textView (2131298510) because 'u' sorts below
     * 'v'. The seven end days run 2131298511 to 2131298517, and the seven start days run
     * 2131298518 to 2131298524.
     */
    public static final int v_endTimeFriday = 2131298511;

    public static final int v_endTimeMonday = 2131298512;

    public static final int v_endTimeSaturday = 2131298513;

    public static final int v_endTimeSunday = 2131298514;

    public static final int v_endTimeThursday = 2131298515;

    public static final int v_endTimeTuesday = 2131298516;

    public static final int v_endTimeWednesday = 2131298517;

    public static final int v_startTimeFriday = 2131298518;

    public static final int v_startTimeMonday = 2131298519;

    public static final int v_startTimeSaturday = 2131298520;

    public static final int v_startTimeSunday = 2131298521;

    public static final int v_startTimeThursday = 2131298522;

    public static final int v_startTimeTuesday = 2131298523;

    public static final int v_startTimeWednesday = 2131298524;

    public static final int value_field = 2131298525;

    public static final int vertical = 2131298526;

    public static final int vertical_guideline = 2131298527;

    public static final int videoIcon = 2131298528;

    public static final int video_call = 2131298529;

    public static final int video_duration = 2131298530;

    public static final int video_icon = 2131298531;

    public static final int video_play_button = 2131298532;

    public static final int view2 = 2131298533;

    public static final int viewAction1 = 2131298534;

    public static final int viewAction2 = 2131298535;

    public static final int viewAction3 = 2131298536;

    public static final int viewPager = 2131298537;

    public static final int view_above_chip = 2131298538;

    public static final int view_above_notification_dot = 2131298539;

    public static final int view_background_gradient = 2131298540;

    public static final int view_below_notification_dot = 2131298541;

    /**
     * view_bottom_padding and view_bottom_spacing are set to 2131298542 and 2131298543.
     */
    public static final int view_bottom_padding;

    public static final int view_bottom_spacing;

    public static final int view_divider_line_below_event_name = 2131298544;

    public static final int view_edit_notification = 2131298545;

    public static final int view_end_time7 = 2131298546;

    public static final int view_gradient = 2131298547;

    public static final int view_gradient_background = 2131298548;

    public static final int view_group_contacts_permission = 2131298549;

    public static final int view_group_contacts_refresh = 2131298550;

    public static final int view_horizontal_bottom_line = 2131298551;

    /**
     * Blank final set to 2131298552.
     */
    public static final int view_horizontal_separator;

    public static final int view_line_above_permission = 2131298553;

    /**
     * view_log_in_tab_highlight and view_my_wall are set to 2131298554 and 2131298555.
     */
    public static final int view_log_in_tab_highlight;

    public static final int view_my_wall;

    public static final int view_notification_row_partition = 2131298556;

    public static final int view_offset_helper = 2131298557;

    public static final int view_onboarding = 2131298558;

    /**
     * Blank final set to 2131298559.
     */
    public static final int view_pager;

    public static final int view_pager_bottom_sheet = 2131298560;

    public static final int view_pager_image_slider = 2131298561;

    /**
     * Blank final set to 2131298562.
     */
    public static final int view_pager_onboarding;

    public static final int view_pager_onboarding_pages = 2131298563;

    public static final int view_secondary_items_seperator = 2131298564;

    public static final int view_send_notification = 2131298565;

    public static final int view_separator = 2131298566;

    public static final int view_seperator = 2131298567;

    /**
     * Blank final set to 2131298568.
     */
    public static final int view_sign_up_tab_highlight;

    public static final int view_space_below_row = 2131298569;

    public static final int view_sub_heading_line = 2131298570;

    /**
     * view_switch_background and view_toolbar_gray_bottom are set to 2131298571 and 2131298572.
     */
    public static final int view_switch_background;

    public static final int view_toolbar_gray_bottom;

    public static final int view_user_name_horizontal_line = 2131298573;

    public static final int view_vertical_bottom_line = 2131298574;

    public static final int view_white_background = 2131298575;

    public static final int visible = 2131298576;

    public static final int visible_removing_fragment_view_tag = 2131298577;

    /**
     * Blank final set to 2131298578.
     */
    public static final int visible_view_child_advanced_settings;

    public static final int wall = 2131298579;

    /**
     * Blank final set to 2131298580, between wall (2131298579) and webview (2131298581).
     */
    public static final int wall_pills_selection_container;

    public static final int webview = 2131298581;

    public static final int wide = 2131298582;

    public static final int window = 2131298583;

    public static final int withText = 2131298584;

    public static final int wrap = 2131298585;

    /**
     * This is the highest id, 2330 above ALT. It stays 16185061 below Integer.MAX_VALUE, so the
     * values do not overflow int.
     */
    public static final int wrap_content = 2131298586;

    static {
        // Gives each of the 449 blank finals its single value, in the same order they are
        // declared, so the numbers climb down the block as well. Java requires every static blank
        // final to be definitely assigned exactly once here. Dropping a line or assigning a field
        // twice stops compilation. Until this block runs, the fields read as 0.
        action_buttons_container = 2131296330;
        action_text = 2131296341;
        actions_menu = 2131296343;
        app_bar_layout = 2131296385;
        app_bar_layout_event = 2131296387;
        approve_button = 2131296455;
        auto_complete_community_search_bar = 2131296479;
        auto_complete_description = 2131296480;
        auto_complete_edit_text_view_category = 2131296481;
        auto_complete_organization_name = 2131296483;
        auto_complete_search_view = 2131296484;
        avatar_category_edit_text = 2131296490;
        avatar_description_edit_text = 2131296492;
        avatar_name_edittext = 2131296493;
        avatar_name_exp_text = 2131296494;
        avatar_settings_advanced_availability = 2131296498;
        avatar_type_chip_group = 2131296499;
        banner_content_card = 2131296502;
        banner_item_root = 2131296503;
        bottom_navigation = 2131296517;
        bottom_sheet_home = 2131296519;
        bottom_sheet_item = 2131296520;
        bottom_sheet_map = 2131296521;
        button_finish = 2131296559;
        button_list = 2131296565;
        button_menu = 2131296566;
        button_refresh_markers = 2131296570;
        button_save = 2131296572;
        camera_preview = 2131296577;
        caption = 2131296580;
        card_view_pic = 2131296592;
        card_view_profile_pic = 2131296594;
        cause_mandatory_fields_container = 2131296596;
        chat_icon = 2131296616;
        chat_icon_text = 2131296617;
        check_box_terms_and_conditions = 2131296621;
        choose_circle_field = 2131296632;
        choose_circle_field_title = 2131296634;
        choose_community_field = 2131296635;
        choose_community_field_title = 2131296637;
        circle = 2131296640;
        circles_loader = 2131296650;
        circular_loading_indicator = 2131296651;
        comment_bottom_sheet = 2131296669;
        comments_view_count_container = 2131296672;
        community_address_text = 2131296674;
        community_description = 2131296675;
        community_name = 2131296677;
        community_search_bar = 2131296678;
        community_tab_layout = 2131296679;
        constraint_group_contact_us = 2131296683;
        constraint_layout_toolbar = 2131296684;
        content_description = 2131296700;
        create_new_category_button = 2131296713;
        current_location_name = 2131296725;
        default_view = 2131296741;
        description = 2131296748;
        dialog_title = 2131296756;
        distance = 2131296764;
        drawer_layout = 2131296775;
        edit_text_caption = 2131296783;
        edit_text_comment = 2131296784;
        edit_text_content = 2131296785;
        edit_text_giving_tuesday_url = 2131296788;
        edit_text_guidestar_profile_url = 2131296789;
        edit_text_otp = 2131296793;
        edit_text_post_location = 2131296794;
        edit_text_post_place_tag = 2131296795;
        edit_text_search_bar = 2131296798;
        edit_text_search_location = 2131296799;
        edit_text_user_name = 2131296800;
        event_category_field_overlay = 2131296829;
        events_count = 2131296830;
        expandable_relative_layout_custom_view = 2131296837;
        fab_create_avatar = 2131296844;
        fab_create_event = 2131296845;
        fab_explore_circles = 2131296847;
        fab_send_broadcast = 2131296851;
        facility_type_edit_text = 2131296857;
        fallback_stories_header_text = 2131296860;
        filter_chip_group = 2131296879;
        first_screen = 2131296885;
        floating_menu = 2131296889;
        floating_menu_create_post = 2131296891;
        form_data_recycler_view = 2131296899;
        form_field_name = 2131296900;
        form_field_value = 2131296901;
        header_text = 2131296933;
        home_icon = 2131296946;
        home_icon_text = 2131296947;
        home_root_layout = 2131296948;
        home_toolbar = 2131296949;
        horizontal_recycler_view = 2131296951;
        image_comment_profile = 2131296973;
        image_menu_options = 2131296974;
        image_profile = 2131296975;
        image_send = 2131296977;
        image_story = 2131296978;
        image_view_add_event_layout = 2131296981;
        image_view_advanced_settings = 2131296984;
        image_view_app_logo = 2131296985;
        image_view_arrow = 2131296987;
        // The image_view_ assignments from here take the numbers left between the inline
        // image_view_ fields. For example, image_view_avatar_pic 2131296994 sits right after
        // image_view_avatar_help_pic (2131296993).
        image_view_avatar_pic = 2131296994;
        image_view_avatar_profile_pic = 2131296995;
        image_view_avatar_tick_mark = 2131296996;
        image_view_back_button = 2131297000;
        image_view_circle = 2131297010;
        image_view_comment = 2131297012;
        image_view_community_pic = 2131297013;
        image_view_content = 2131297014;
        image_view_default_profile_pic = 2131297017;
        image_view_donation = 2131297022;
        image_view_dot_separator = 2131297023;
        image_view_edit_event_layout = 2131297024;
        image_view_edit_pic = 2131297025;
        image_view_event_pic = 2131297031;
        image_view_events = 2131297032;
        image_view_flash = 2131297039;
        image_view_group = 2131297049;
        image_view_guide_star_certification = 2131297050;
        image_view_info = 2131297054;
        image_view_like = 2131297056;
        image_view_likes = 2131297057;
        image_view_menu = 2131297062;
        image_view_messages_unread_dot = 2131297065;
        image_view_my_avatars = 2131297068;
        image_view_navigation = 2131297070;
        image_view_navigation_drawer_user_pic = 2131297071;
        image_view_notification_app_update_dot = 2131297073;
        image_view_notification_unread_dot = 2131297075;
        image_view_photo = 2131297078;
        image_view_pic = 2131297079;
        image_view_pic_upload = 2131297081;
        image_view_profile_pic = 2131297084;
        image_view_profile_pic_add = 2131297085;
        image_view_reload = 2131297087;
        image_view_search_icon = 2131297088;
        image_view_separator = 2131297093;
        image_view_shadow = 2131297094;
        image_view_share = 2131297095;
        image_view_story = 2131297097;
        image_view_toolbar_menu_search = 2131297105;
        image_view_toolbar_profile_pic = 2131297107;
        image_view_topic_tick_mark = 2131297109;
        image_view_user_profile_pic = 2131297114;
        image_view_user_profile_tick_mark = 2131297115;
        image_view_user_topic_pic_background = 2131297116;
        join_button = 2131297193;
        join_suggestion_root = 2131297195;
        join_suggestion_text = 2131297196;
        layout_about_fragment = 2131297204;
        layout_avatar = 2131297210;
        layout_avatar_type_business = 2131297217;
        layout_avatar_type_causes = 2131297218;
        layout_avatar_type_events = 2131297219;
        layout_avatar_type_people = 2131297220;
        layout_background = 2131297222;
        layout_basic_info = 2131297223;
        layout_create_avatar_settings_contact_details = 2131297235;
        layout_donation_filter = 2131297242;
        layout_email = 2131297244;
        layout_empty_avatars = 2131297245;
        layout_giving_tuesday_url = 2131297248;
        layout_guide_star_profile = 2131297249;
        layout_home_stories = 2131297250;
        layout_menu_app_update = 2131297253;
        layout_my_circles = 2131297262;
        layout_phone_input = 2131297271;
        layout_photo_album = 2131297272;
        layout_spotlights_row = 2131297277;
        layout_suggested_avatars = 2131297278;
        layout_topic = 2131297281;
        layout_user_profile = 2131297282;
        layout_website = 2131297286;
        layout_write_comment = 2131297287;
        linear_story_actions = 2131297313;
        // loading takes 2131297339, the one step between the inline loader (2131297338) and
        // loadingProgress (2131297340).
        loading = 2131297339;
        location_edit_text = 2131297344;
        location_fab = 2131297345;
        lottie_animation = 2131297351;
        manage_members_text = 2131297366;
        map = 2131297367;
        map_view_overlay = 2131297376;
        material_button_chat = 2131297380;
        material_button_create_avatar = 2131297381;
        material_button_fab = 2131297382;
        material_button_join = 2131297383;
        material_button_next = 2131297384;
        members_count = 2131297394;
        message_view_container = 2131297411;
        more_community_hint_view = 2131297439;
        more_icon = 2131297440;
        more_icon_text = 2131297441;
        my_circles_divider = 2131297467;
        my_circles_recycler_view = 2131297468;
        my_sections_title_container = 2131297470;
        nav_view = 2131297477;
        neighbourhood_circle_card = 2131297480;
        neighbourhood_circle_card_image = 2131297481;
        neighbourhood_circle_card_text = 2131297483;
        neighbourhood_map_card = 2131297484;
        neighbourhood_map_card_image = 2131297485;
        neighbourhood_map_card_text = 2131297486;
        neighbourhood_recycler_view = 2131297487;
        neighbourhood_toolbar = 2131297488;
        ngo_switch = 2131297495;
        padding_container = 2131297531;
        pager = 2131297533;
        pending_message_view = 2131297543;
        phone_input = 2131297547;
        phone_input_layout_alternate_number = 2131297548;
        phone_input_layout_primary_number = 2131297549;
        pin_view_otp = 2131297551;
        post_as_container = 2131297553;
        post_caption = 2131297555;
        post_details_container = 2131297557;
        post_types_popup_container = 2131297558;
        profile_loading = 2131297575;
        progress_bar = 2131297577;
        progress_bar_circular_loader = 2131297580;
        progress_bar_circular_loading = 2131297581;
        progress_bar_circular_loading_home_screen = 2131297585;
        progress_bar_circular_loading_post_story = 2131297588;
        progress_bar_get_started = 2131297590;
        progress_bar_loading = 2131297592;
        progress_bar_on_boarding = 2131297593;
        radio_button_avatar_creation_anyday = 2131297606;
        radio_button_avatar_creation_custom = 2131297607;
        recyclerView_comments = 2131297637;
        recyclerView_story = 2131297639;
        // recycler_view takes 2131297640, so the bare prefix comes before every recycler_view_
        // name below it.
        recycler_view = 2131297640;
        recycler_view_avatar = 2131297646;
        recycler_view_avatars = 2131297651;
        recycler_view_avatars_list = 2131297652;
        recycler_view_bookmarks = 2131297653;
        recycler_view_categories = 2131297654;
        recycler_view_cause_type = 2131297655;
        recycler_view_child_communities = 2131297657;
        recycler_view_dummy_avatars = 2131297659;
        recycler_view_events = 2131297661;
        recycler_view_join_requests = 2131297664;
        recycler_view_joins = 2131297665;
        recycler_view_map_avatars = 2131297667;
        recycler_view_my_avatars = 2131297668;
        recycler_view_my_profile = 2131297669;
        recycler_view_parent_communities = 2131297671;
        recycler_view_photo_album = 2131297672;
        recycler_view_search_history = 2131297675;
        recycler_view_story_wall = 2131297677;
        recycler_view_suggested_avatars = 2131297678;
        recycler_view_topic = 2131297680;
        refresh = 2131297682;
        refresh_communities = 2131297683;
        refresh_members = 2131297685;
        refresh_wall = 2131297686;
        relative_details = 2131297692;
        relative_layout_cause_chip_item = 2131297697;
        relative_layout_event_advanced_settings = 2131297698;
        relative_layout_info = 2131297701;
        remove_profile_pic_button = 2131297712;
        remove_profile_pic_text = 2131297713;
        request_new_category_suggestion = 2131297722;
        request_suggestion_view = 2131297723;
        root_layout = 2131297764;
        scroll_view_social_login = 2131297791;
        search_bar = 2131297795;
        search_tab_content_title = 2131297815;
        search_tab_feature_explanation_description = 2131297816;
        search_tab_feature_explanation_title = 2131297817;
        search_tab_features_grid = 2131297818;
        search_tab_placeholder_big_image = 2131297819;
        search_title = 2131297821;
        search_view = 2131297822;
        selected_items_group = 2131297838;
        stories_comments = 2131297893;
        subsection_items_view = 2131297900;
        suggestion_close_button = 2131297902;
        suggestion_join_button = 2131297903;
        switch_private_event = 2131297919;
        switch_toggle = 2131297920;
        switch_visibility = 2131297921;
        tabs = 2131297935;
        tabs_loader = 2131297936;
        text_input_avatar_category = 2131297963;
        text_input_avatar_location = 2131297965;
        text_input_avatar_type = 2131297967;
        text_input_e_mail = 2131297968;
        text_input_event_description = 2131297983;
        text_input_event_name = 2131297985;
        text_input_layout_giving_tuesday_url = 2131297988;
        text_input_layout_guidestar_profile_url = 2131297989;
        text_input_timing_info = 2131297997;
        text_input_user_name = 2131297998;
        text_input_website = 2131297999;
        // text_view takes 2131298002. All text_view_ assignments after it are higher, up to
        // text_view_view_map at 2131298349.
        text_view = 2131298002;
        text_view_add_bio = 2131298007;
        text_view_add_event_layout = 2131298008;
        text_view_add_story = 2131298010;
        text_view_address = 2131298011;
        text_view_admin = 2131298012;
        text_view_advanced_settings = 2131298013;
        text_view_avatar_category = 2131298026;
        text_view_avatar_name = 2131298032;
        text_view_avatar_phone_info = 2131298034;
        text_view_avatar_pic = 2131298035;
        text_view_avatar_searchable = 2131298036;
        text_view_avatar_type_header = 2131298039;
        text_view_avatar_type_tag = 2131298040;
        text_view_back = 2131298047;
        text_view_background = 2131298048;
        text_view_body = 2131298049;
        text_view_bold_selection = 2131298050;
        text_view_booking = 2131298051;
        text_view_business_avatars = 2131298056;
        text_view_business_avatars_count = 2131298057;
        text_view_business_count = 2131298059;
        text_view_button = 2131298060;
        text_view_cancel_dialog_fragment = 2131298063;
        text_view_caption = 2131298064;
        text_view_category = 2131298065;
        text_view_cause_count = 2131298067;
        text_view_causes_avatars = 2131298069;
        text_view_chip_item = 2131298076;
        text_view_choose_avatar_category = 2131298077;
        text_view_choose_topic = 2131298082;
        text_view_comment = 2131298084;
        text_view_contact_us = 2131298090;
        text_view_continue = 2131298094;
        text_view_count_box_1 = 2131298096;
        text_view_count_box_2 = 2131298097;
        text_view_count_box_3 = 2131298098;
        text_view_count_box_4 = 2131298099;
        text_view_create_avatar = 2131298101;
        text_view_create_button = 2131298103;
        text_view_create_event = 2131298104;
        text_view_description = 2131298112;
        text_view_description_overlay = 2131298113;
        text_view_description_text = 2131298114;
        text_view_distance = 2131298119;
        text_view_edit = 2131298121;
        text_view_edit_event_layout = 2131298123;
        text_view_empty_my_circle_info = 2131298129;
        text_view_error_message = 2131298144;
        text_view_event_avatars_count = 2131298145;
        text_view_event_count = 2131298146;
        text_view_events_avatars = 2131298153;
        text_view_events_count = 2131298155;
        text_view_fb_login_tooltip = 2131298159;
        text_view_filters = 2131298162;
        text_view_finish = 2131298163;
        text_view_footer_container = 2131298168;
        text_view_footer_text_even = 2131298169;
        text_view_footer_text_odd = 2131298170;
        text_view_fragment_header = 2131298171;
        text_view_get_started = 2131298172;
        text_view_google_login_tooltip = 2131298175;
        text_view_group = 2131298179;
        text_view_group_count = 2131298180;
        text_view_header = 2131298182;
        text_view_header_business = 2131298183;
        text_view_header_cause = 2131298184;
        text_view_header_event = 2131298185;
        text_view_header_people = 2131298186;
        text_view_header_text = 2131298187;
        text_view_heading = 2131298188;
        text_view_join = 2131298193;
        text_view_join_circle = 2131298194;
        text_view_join_message = 2131298195;
        text_view_later = 2131298198;
        text_view_like = 2131298199;
        text_view_likes = 2131298200;
        text_view_location = 2131298201;
        text_view_location_tag = 2131298203;
        text_view_log_in = 2131298204;
        text_view_message = 2131298206;
        text_view_mobile_login_tooltip = 2131298207;
        text_view_mobile_number_login = 2131298209;
        text_view_my_stories = 2131298214;
        text_view_name = 2131298215;
        text_view_new_broadcast = 2131298217;
        text_view_next = 2131298220;
        text_view_next_button = 2131298222;
        text_view_people_avatars = 2131298233;
        text_view_people_avatars_count = 2131298234;
        text_view_people_count = 2131298236;
        text_view_post_caption = 2131298243;
        text_view_post_location = 2131298245;
        text_view_post_story = 2131298249;
        text_view_posted_time = 2131298250;
        text_view_profile_name = 2131298254;
        text_view_rating = 2131298257;
        text_view_recommended_avatars = 2131298262;
        text_view_resend_otp = 2131298263;
        text_view_resend_otp_message = 2131298264;
        text_view_select_all = 2131298277;
        text_view_selected_count = 2131298278;
        text_view_set_avatar_description_title = 2131298280;
        text_view_set_location_section_title = 2131298281;
        text_view_share = 2131298283;
        text_view_show_more = 2131298284;
        text_view_sign_up = 2131298285;
        text_view_social_login_status = 2131298286;
        text_view_stories_count = 2131298297;
        text_view_stories_header = 2131298298;
        text_view_story = 2131298299;
        text_view_story_title = 2131298300;
        text_view_sub_category = 2131298302;
        text_view_sub_title_text = 2131298304;
        text_view_submit_dialog_fragment = 2131298306;
        text_view_switch_state_off = 2131298311;
        text_view_switch_state_on = 2131298312;
        text_view_switch_title = 2131298313;
        text_view_take_me_in = 2131298315;
        text_view_time_holder_minutes = 2131298321;
        text_view_time_holder_seconds = 2131298322;
        text_view_time_stamp = 2131298323;
        text_view_title = 2131298326;
        text_view_title_text = 2131298329;
        text_view_toolbar_location_text = 2131298338;
        text_view_topic = 2131298339;
        text_view_topic_name = 2131298340;
        text_view_user_name = 2131298342;
        text_view_view_avatars = 2131298348;
        text_view_view_map = 2131298349;
        // title takes 2131298375 and toolbar takes 2131298384. Both are read at run time rather
        // than inlined into other classes.
        title = 2131298375;
        title_hint = 2131298380;
        toolbar = 2131298384;
        toolbar_avatar_details = 2131298386;
        toolbar_container = 2131298388;
        toolbar_joins = 2131298390;
        toolbar_my_profile = 2131298393;
        toolbar_search_bar = 2131298397;
        toolbar_title = 2131298400;
        total_avatars_count = 2131298406;
        transparent_part = 2131298413;
        tv_reviews = 2131298464;
        tv_stories = 2131298474;
        view_bottom_padding = 2131298542;
        view_bottom_spacing = 2131298543;
        view_horizontal_separator = 2131298552;
        view_log_in_tab_highlight = 2131298554;
        view_my_wall = 2131298555;
        view_pager = 2131298559;
        view_pager_onboarding = 2131298562;
        view_sign_up_tab_highlight = 2131298568;
        view_switch_background = 2131298571;
        view_toolbar_gray_bottom = 2131298572;
        visible_view_child_advanced_settings = 2131298578;
        // This is the last assignment and the highest blank-final value, 2131298580. Only the
        // inline withText, wrap and wrap_content lie above it, up to 2131298586.
        wall_pills_selection_container = 2131298580;
    }
}
