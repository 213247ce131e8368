/*
 * Handles a tap on a banner. It first reports the banner to the host's listener, then decodes the
 * banner's numeric activity and action codes and its string parameter map to decide where to go.
 * Action code 0 opens an in-app screen chosen by the activity, 1 opens the URL parameter, and 2
 * opens the upgrade link; any other or missing code does nothing further. The owner's host
 * supplies the context, the listener and every parameter key name, so the banner data and the
 * host's key names must agree.
 */
package app.ui.banner;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.client.core.platform.preferences.PreferencesStore;
import app.base.core.ui.banner.BannerHost;
import app.base.core.ui.banner.BannerHost.BannerAction;
import app.base.core.ui.banner.BannerHost.BannerOpenType;
import app.base.core.ui.banner.BannerHost.BannerOwner;
import app.core.shared.util.links.AppLauncher;
import app.links.IntentHelpersKt;
import app.core.base.common.links.Links;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.BannerItem;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity;
import mobi.dalmetix.app.features_v2.helper.AvatarHelper;
import mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity;
import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity;
import mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity;
import mobi.dalmetix.app.features_v3.communitymembers.presenter.CommunityMembersActivity;
import mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity;
import mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerItem banner;
    /**
     * The owner's host provides the context, the click listener and the names of every data key
     * read below.
     */
    public final BannerOwner owner;

    public BannerClickListener(BannerOwner owner, BannerItem banner) {
        this.owner = owner;
        this.banner = banner;
    }

    @Override
    public final void onClick(View view) {
        // The listener hears about every click before any decoding, so it is notified even when
        // the banner's data later throws or leads nowhere.
        this.owner.host.listener.onBannerClick(this.banner);
        Integer activity = this.banner.activity;
        BannerAction activityEnum;
        if (activity == null) {
            activityEnum = BannerAction.NO_ACTION;
        } else {
            // map the banner's numeric activity code to its action
            int value = activity.intValue();
            BannerAction[] values = BannerAction.values();
            int length = values.length;
            // Defaults to UNKNOWN, so a code that matches no constant ends in the switch's default
            // branch and does nothing; when several constants share a code, the first one in
            // declaration order wins.
            activityEnum = BannerAction.UNKNOWN;
            for (int i = 0; i < length; i++) {
                BannerAction candidate = values[i];
                if (candidate.code == value) {
                    activityEnum = candidate;
                    break;
                }
            }
        }
        // A missing data map becomes an empty one, so optional lookups return null instead of
        // failing, while every key wrapped in requireNonNull then throws NullPointerException.
        // Values are cast to String, so a value of any other type fails with ClassCastException.
        Map params = this.banner.data;
        if (params == null) {
            params = new HashMap();
        }
        BannerHost bannerHost = this.owner.host;
        Context context = bannerHost.context;
        Integer type = this.banner.action;
        // Only code 0 dispatches on the activity; a null code skips this branch and, matching
        // neither 1 nor 2 below, does nothing.
        if (type != null && type.intValue() == 0) {
            // Actions with no case, such as UNKNOWN and NO_ACTION, do nothing.
            switch (activityEnum) {
                case USER_DETAILS:
                    // Profile id, user id and extra may be absent here; only the id key is
                    // required.
                    AvatarHelper.launchUserOrAvatarDetails(context, (String) params.get(bannerHost.keyProfileId), (String) params.get(bannerHost.keyUserId), (String) Objects.requireNonNull(params.get(bannerHost.keyId)), null, null, (String) params.get(bannerHost.keyExtra));
                    return;
                case AVATAR_DETAILS:
                    AvatarHelper.Companion.openAvatarDetails(context, (String) Objects.requireNonNull(params.get(bannerHost.keyUserId)), (String) Objects.requireNonNull(params.get(bannerHost.keyId)), null);
                    return;
                case EVENT_DETAILS:
                    EventDetailsActivity.startWithCommunity(context, (String) Objects.requireNonNull(params.get(bannerHost.keyEventId)), (String) Objects.requireNonNull(params.get(bannerHost.keyId)), -1);
                    return;
                case AVATAR_EDIT:
                    EditAvatarActivity.start3(context, AvatarType.fromValue((String) params.get(bannerHost.keyAvatarType)), (String) Objects.requireNonNull(params.get(bannerHost.keyUserId)), (String) Objects.requireNonNull(params.get(bannerHost.keyId)));
                    return;
                case POST:
                    StoriesViewActivity.start(context, (String) Objects.requireNonNull(params.get(bannerHost.keyStoryId)), (String) Objects.requireNonNull(params.get(bannerHost.keyId)));
                    return;
                case FEEDBACK:
                    AppLauncher.launch(context);
                    return;
                case SEARCH:
                    // SEARCH needs the id key: a null id throws, and an empty id shows an
                    // obsolete-notification message instead of navigating.
                    String id = (String) params.get(bannerHost.keyId);
                    if (id == null) {
                        throw new NullPointerException();
                    } else if (!(id.length() == 0)) {
                        // Radius is optional; when present, its text must parse as a double or
                        // NumberFormatException is thrown, so "2.5" gives 2.5.
                        Double radius = params.get(bannerHost.keyRadius) != null ? Double.valueOf(Double.parseDouble((String) params.get(bannerHost.keyRadius))) : null;
                        AvatarSearchSuggestion avatarSearchSuggestion = new AvatarSearchSuggestion((String) Objects.requireNonNull(params.get(bannerHost.keyAvatarName)), (String) Objects.requireNonNull(params.get(bannerHost.keyCategory)), (String) Objects.requireNonNull(params.get(bannerHost.keyAvatarType)), radius);
                        String latText = (String) params.get(bannerHost.keyLatText);
                        String lngText = (String) params.get(bannerHost.keyLngText);
                        // fall back to the last stored location when the banner carries none
                        if ((latText == null || latText.equals("0") || latText.equals("0.0")) && (lngText == null || lngText.equals("0") || lngText.equals("0.0"))) {
                            PreferencesStore preferencesStore = new PreferencesStore(context.getSharedPreferences("mobi.dalmetix.app.prefs", Context.MODE_PRIVATE));
                            List doubleList = preferencesStore.getDoubleList("pref_16");
                            // The stored list is used only with exactly two entries: longitude at
                            // index 0, latitude at index 1. For example [13.4, 52.5] gives "52.5"
                            // and "13.4".
                            if (doubleList != null && doubleList.size() == 2) {
                                latText = String.valueOf(((Number) doubleList.get(1)).doubleValue());
                                lngText = String.valueOf(((Number) doubleList.get(0)).doubleValue());
                            }
                        }
                        // Location takes longitude first, then latitude, and stays null if either
                        // text is still missing. That happens when only one coordinate was absent,
                        // because the fallback needs both missing or zero, or when the stored list
                        // did not hold exactly two entries.
                        Location location = (latText == null || lngText == null) ? null : new Location(Double.valueOf(Double.parseDouble(lngText)), Double.valueOf(Double.parseDouble(latText)));
                        CommunityPageActivity.Companion.startWithSuggestion(context, id, avatarSearchSuggestion, Integer.valueOf(0), location, null);
                        return;
                    } else {
                        Toast.makeText(context, R.string.err_msg_obsolete_notification, Toast.LENGTH_SHORT).show();
                        return;
                    }
                case COMMUNITY_JOIN_REQUEST:
                    CommunityMembersActivity.Companion.launch(context, (String) Objects.requireNonNull(params.get(bannerHost.keyExtra)), true);
                    return;
                case JOIN_REQUEST_STATUS:
                    NewHomePageActivity.start(context, (String) Objects.requireNonNull(params.get(bannerHost.keyExtra)));
                    return;
                case AGGREGATED_COMMUNITY:
                    // Unlike the other cases, this takes its location from the host listener
                    // rather than from the banner data.
                    AggregatedCommunityDetailsActivity.start(context, (String) Objects.requireNonNull(params.get(bannerHost.keyId)), this.owner.host.listener.getLocation(), Integer.valueOf(1));
                    return;
                default:
                    return;
            }
        } else {
            BannerOpenType openActivity = BannerOpenType.OPEN_ACTIVITY;
            if (type != null && type.intValue() == 1) {
                BannerOpenType openBrowser = BannerOpenType.OPEN_BROWSER;
                // A browser banner without the URL key throws NullPointerException rather than
                // doing nothing.
                String url = (String) params.get(bannerHost.keyUrl);
                if (url != null) {
                    IntentHelpersKt.openUrl(context, url);
                } else {
                    throw new NullPointerException();
                }
            } else {
                BannerOpenType upgrade = BannerOpenType.UPGRADE;
                if (type != null && type.intValue() == 2) {
                    // Unlike the browser branch, this passes the upgrade URL on without checking
                    // it for null.
                    Links.Companion.open(context, (String) params.get(bannerHost.keyUpgradeUrl));
                }
            }
        }
    }
}
