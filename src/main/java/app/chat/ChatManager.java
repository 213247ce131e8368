/*
 * Opens and feeds two-person chat channels on the Applozic chat library for the app's users and
 * avatars. A single shared instance, built from the application's dependency component, logs the
 * user in and registers push. It turns domain objects (causes, events, posts, avatars, users,
 * CynoDex entries) into a pair of ChatAvatarInfo values and hands them to a ChannelCreationTask.
 * That task builds a group-of-two channel in the background, keyed by the sorted pair of avatar
 * ids, and then on the main thread either opens the conversation screen or sends its groupId text
 * into the channel. A local avatar-change broadcast creates the channel for the new pair and asks
 * the community gateway to delete the old group when that group held messages.
 */
package app.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.applozic.mobicomkit.Applozic;
import com.applozic.mobicomkit.ApplozicClient;
import com.applozic.mobicomkit.api.account.register.RegistrationResponse;
import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.applozic.mobicomkit.api.account.user.PushNotificationTask;
import com.applozic.mobicomkit.api.account.user.UserLoginTask;
import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.MobiComConversationService;
import com.applozic.mobicomkit.api.conversation.database.MessageDatabaseService;
import com.applozic.mobicomkit.api.people.ChannelInfo;
import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicomkit.uiwidgets.ApplozicSetting;
import com.applozic.mobicomkit.uiwidgets.conversation.activity.ConversationActivity;

import app.analytics.AnalyticsTracker;
import app.data.dao.EntityDao;
import app.community.gateway.CommunityGateway;
import app.injection.component.AppComponent;
import app.log.Logger;
import app.util.AppUtils;

import reactive.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.IamHereApplication;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.domain.models.CynoDex;

import com.applozic.mobicommons.people.channel.Channel;
import com.applozic.mobicommons.people.channel.ChannelMetadata;

public class ChatManager implements ChatNotifier {
    /**
     * Shared instance created by getInstance; the Context given on the first call is the one the
     * manager keeps for its whole life.
     */
    public static ChatManager instance = null;
    /**
     * Store of local users; several paths take the first loaded user as the local user and need
     * the store to be non-empty.
     */
    public EntityDao<User> userDao;
    public final MobiComConversationService conversationService;
    public final MessageDatabaseService messageDatabase;
    public Context context;
    /**
     * Used only by AvatarChangeReceiver, to delete the group an avatar change replaces.
     */
    public CommunityGateway groupDeleter;
    public AnalyticsTracker analyticsTracker;
    /**
     * Registered in the constructor for the avatar-change broadcast, so it stays active as long as
     * this manager does.
     */
    public AvatarChangeReceiver avatarReceiver = new AvatarChangeReceiver();
    public String lastPeerName = null;


    /**
     * The application context must be an IamHereApplication, because its component is cast and
     * read here; each dependency is fetched once and kept in a field.
     */
    public ChatManager(Context context) {
        AppComponent appComponent =
                (AppComponent) ((IamHereApplication) context.getApplicationContext()).appComponent;
        userDao = appComponent.getUserDiskDao();
        this.groupDeleter = appComponent.groupDeleterProvider.get();
        this.analyticsTracker = appComponent.analyticsTrackerProvider.get();
        this.context = context;
        conversationService = new MobiComConversationService(context);
        messageDatabase = new MessageDatabaseService(context);
        // Each constructed manager registers its own receiver, so creating managers only through
        // getInstance keeps an avatar-change broadcast from being handled twice.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(avatarReceiver, new
                IntentFilter("ACTION_CHAT_AVATAR_CHANGE"));
    }

    /**
     * Double-checked lazy creation: the unlocked test skips the lock once the instance exists, and
     * the locked test stops two threads that both saw null from each building a manager.
     */
    public static ChatManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Logs in or registers the chat user in the background and chains push registration onto login
     * success; the image link is sent as an empty string.
     */
    public void loginAndRegister(String id, String name) {
        UserLoginTask.TaskListener listener = new UserLoginTask.TaskListener() {
            @Override
            public void onSuccess(RegistrationResponse registrationResponse, Context context) {
                Logger.log("Registrartion succesful", Log.INFO);
                ApplozicSetting.getInstance(context).showStartNewButton();
                PushNotificationTask.TaskListener pushListener = new PushNotificationTask
                        .TaskListener() {

                    @Override
                    public void onSuccess(RegistrationResponse registrationResponse) {
                        Logger.log(AppUtils.newBuilder("Push Registrartion succesful ")
                                .append(registrationResponse.getUserKey()).toString(), Log.INFO);
                        Logger.log("Device key " + registrationResponse.getDeviceKey(), Log
                                .INFO);
                        // The device key goes into the app's private preferences under
                        // applozic_device_key; commit writes it synchronously before the chat list
                        // is set to hide on notification.
                        SharedPreferences app = context.getSharedPreferences("mobi.dalmetix.app" +
                                ".prefs", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = app.edit();
                        editor.putString("applozic_device_key", registrationResponse
                                .getDeviceKey());
                        editor.commit();
                        ApplozicClient.getInstance(context).hideChatListOnNotification();

                    }

                    @Override
                    public void onFailure(RegistrationResponse registrationResponse, Exception
                            e) {

                    }

                };
                Logger.log(AppUtils.newBuilder("Updating Push notification id ")
                        .append(Applozic.getInstance(context).getDeviceRegistrationId()).toString(), Log
                        .ERROR);
                // Push registration starts only from the login success callback, and it uses the
                // device registration id the library already holds.
                new PushNotificationTask(Applozic.getInstance(context).getDeviceRegistrationId(),
                        pushListener, context)
                        .execute((Void) null);

            }

            @Override
            public void onFailure(RegistrationResponse registrationResponse, Exception e) {
                Logger.log("Registrartion failed", Log.ERROR);
                if (e!= null) {
                    e.printStackTrace();
                }
            }
        };
        com.applozic.mobicomkit.api.account.user.User user =
                new com.applozic.mobicomkit.api.account.user.User();
        Logger.log("Lggged in avatar " + id, Log.INFO);
        user.setUserId(id);
        user.setDisplayName(name);
        user.setImageLink("");
        new UserLoginTask(user, listener, context).execute((Void) null);
    }

    @Override
    public int getUnreadCount() {
        // Counts unread messages in channels only, read from the library's local message database.
        return messageDatabase.getUnreadMessagesCountInChannels();
    }

    @Override
    public void notifyCause(Cause cause) {
        // A cause chat uses the cause's communication id as the peer user id and its causeId as
        // the avatar id.
        launchChat(cause.getCommunicationId(), cause.causeId, cause.name, cause.category, AvatarType
                .AVATAR_TYPE_CAUSE.value);

    }

    @Override
    public void notifyCynoDex(CynoDex cynoDex) {
        // The CynoDex description is passed as the peer user id, and its tab type as the avatar
        // type.
        launchChat(cynoDex.description, cynoDex.getCynoDexId(), cynoDex.name,
                cynoDex.category, cynoDex.tab.type);

    }

    @Override
    public void notifyUser(User iamHereUser) {
        // The user's language field is passed as the avatar id, the same field the task reads for
        // the local user's avatar id when no own info is given; the category is empty.
        launchChat(iamHereUser.userId, iamHereUser.language, iamHereUser.firstName, "",
                AvatarType.AVATAR_TYPE_PEOPLE.value);

    }

    @Override
    public void notifyEvent(Event event) {
        // An event chat passes the event title as the peer user id and the event type as the
        // avatar id.
        launchChat(event.title, event.type, event.name, event.category, AvatarType
                .AVATAR_TYPE_EVENT.value);

    }

    @Override
    public void notifyAvatar(Avatar avatar) {
        // The avatar's lastName is passed as the peer user id and its gender as the category.
        launchChat(avatar.lastName, avatar.avatarId, avatar.nickname, avatar.gender, avatar
                .avatarType.value);

    }

    @Override
    public void notifyPost(Post post) {
        // People is the default, and only EVENT and CAUSE entities change it, so a post on any
        // other entity opens a people-avatar chat.
        AvatarType postAvatarType = AvatarType.AVATAR_TYPE_PEOPLE;
        if (post.getEntity() == Post.Entity.EVENT) {
            postAvatarType = AvatarType.AVATAR_TYPE_EVENT;
        } else if (post.getEntity() == Post.Entity.CAUSE) {
            postAvatarType = AvatarType.AVATAR_TYPE_CAUSE;
        }
        launchChat(post.getCreatorUserId(), post.getEntityId(), post.getCreatorName(), post
                .getCreatorCategory(), postAvatarType.value);
    }

    @Override
    public void launchChat(String userid, String avatarId, String name, String gender, String
            avatarType) {
        Logger.log("Launching Chat " + userid + " Avatar Id " + avatarId + " name " + name +
                " AvatarType " + avatarType, Log.INFO);
        // A null name is tracked as an empty string, while the chat itself still receives the raw
        // name.
        analyticsTracker.trackSelectContent("Chat", avatarId, name != null ? name : "");
        // onPostExecute reads the peer name held by its own task, so a second launch does not
        // change the name shown.
        lastPeerName = name;
        String userId = userid;
        // Passing null as own info makes the task take the local user's avatar from the first
        // stored user.
        this.startChannelTask(new ChatAvatarInfo(userId, avatarId, name, gender, avatarType),
                null);

    }


    /**
     * Uses a null groupId, which makes onPostExecute open the conversation screen instead of
     * sending a message.
     */
    public void startChannelTask(@NonNull ChatAvatarInfo peerInfo, @Nullable ChatAvatarInfo myInfo) {
        new
                ChannelCreationTask(null).execute(peerInfo, myInfo);

    }

    @Override
    public void sendLannoBex(String peerId, List<CynoDex> myVcardList, final
    String groupId) {

        // Each CynoDex in the list gets its own channel task, and an empty list starts none. Each
        // task sends the groupId text into its channel instead of opening the screen.
        for (CynoDex vcard : myVcardList) {
            ChatAvatarInfo peerInfo = new ChatAvatarInfo(vcard.description, vcard.getCynoDexId(),
                    vcard.getName(), vcard.getCategory(), AvatarType.fromValue(vcard.tab.type
                    ).value);

            new ChannelCreationTask(groupId).execute(peerInfo, null);

        }


    }

    @Override
    public void sendGroupMessage(String groupId, String userId, String avatarId, String
            avatarName, String
                                         category, String avatarType) {
        // The arguments are read in this order: text to send, peer user id, peer avatar id, peer
        // name, category and avatar type.
        ChatAvatarInfo peerInfo = new ChatAvatarInfo(userId, avatarId, avatarName, category,
                avatarType);
        // the sender is read now: a message sent just before the account is deleted (help's
        // feedback) still goes out when the user table is emptied before the task runs
        User me = userDao.loadAll().get(0);
        // Own info is built from the first stored user here, so the task does no store reads of
        // its own; the groupId text is sent once the channel exists.
        new ChannelCreationTask(groupId).execute(peerInfo, new ChatAvatarInfo(me.userId, me.language, me.firstName,
                "", AvatarType.AVATAR_TYPE_PEOPLE.value));
    }

    /**
     * Raw AsyncTask that takes the pair peerInfo, myInfo. doInBackground creates the channel off
     * the main thread, and onPostExecute uses the result on the main thread. A null or empty
     * groupId means open the chat; any other value is sent as message text.
     */
    public class ChannelCreationTask extends AsyncTask {
        public final String groupId;
        /**
         * Set in doInBackground from the peer info and read in onPostExecute, so each task shows
         * the name it was started with.
         */
        private String peerName;

        public ChannelCreationTask(String groupId) {
            this.groupId = groupId;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Templates with placeholders such as :adminName, :userName and :groupName, used for
            // the system messages of the channel.
            final ChannelMetadata metadata = new ChannelMetadata();
            metadata.createGroupMessage = ":adminName created :groupName";
            metadata.addMemberMessage = ":adminName added :userName";
            metadata.removeMemberMessage = ":adminName removed :userName";
            metadata.groupNameChangeMessage = ":userName changed group name :groupName";
            metadata.JoinMemberMessage = ":userName joined";
            metadata.groupLeftMessage = ":userName left group :groupName";
            metadata.groupIconChangeMessage = ":userName changed icon";
            metadata.deletedGroupMessage = ":adminName deleted group :groupName";
            // The second argument may be null; makeSortedPeerList and createMetaDataMap then fall
            // back to the first stored user.
            ChatAvatarInfo peerInfo = (ChatAvatarInfo) objects[0];
            ChatAvatarInfo myInfo = (ChatAvatarInfo) objects[1];
            peerName = peerInfo.avatarName;
            Logger.log(AppUtils.newBuilder("IsLogged in ").append(MobiComUserPreference
                    .getInstance(context)
                    .isLoggedIn()).toString(), Log.ERROR);
            List<String> sortedPeer = makeSortedPeerList(myInfo, peerInfo);
            // Logs the pair before sorting, own avatar id first.
            Logger.log(sortedPeer.get(0) + " " + sortedPeer.get(1), Log.ERROR);
            // Sorting makes the id the same whichever side starts the chat: own avatar b7 and peer
            // a3 give [b7, a3], sorted to [a3, b7], so the client group id is a3_b7.
            Collections.sort(sortedPeer);
            String clientGroupId = sortedPeer.get(0) + "_" + sortedPeer.get(1);
            List<String> ids = new ArrayList<>();
            // Only the peer's user id is listed as a member.
            ids.add(peerInfo.userId);
            final ChannelInfo channelInfo = new ChannelInfo(peerInfo.avatarName, ids);
            channelInfo.setType(Channel.GroupType.GROUPOFTWO.getValue());
            Map<String, String> metadataMap = createMetaDataMap(peerInfo, myInfo);
            channelInfo.setChannelMetadata(metadata);
            channelInfo.setMetadata(metadataMap);
            channelInfo.setClientGroupId(clientGroupId);
            Channel channel = null;
            channel = ChannelService.getInstance(context).createGroupOfTwo(channelInfo);
            Logger.log("Created channel " + channel + " id " + clientGroupId + " channelInfo " +
                    channelInfo, Log
                    .ERROR);
            return channel;
        }

        /**
         * Builds the channel's string metadata: version 1, three entries per avatar and the
         * receiver user id. For peer avatar a3 with user u1, name Ann, category X and type T, it
         * adds a3 -> u1_Ann, category_a3 -> X and avatarType_a3 -> T. If both avatars share an id,
         * the second put overwrites the peer's entries.
         */
        private Map<String, String> createMetaDataMap(ChatAvatarInfo peerInfo, ChatAvatarInfo
                myInfo) {
            Map<String, String> metadataMap = new HashMap<>();
            metadataMap.put("version", String.valueOf(1));
            //avatarId -> userId_avatarName
            putAvatarInfo(metadataMap, peerInfo);

            // Without own info, the local user comes from the first stored user, reloaded for each
            // field; an empty store makes get(0) throw.
            if (myInfo == null) {
                String myId = userDao.loadAll().get(0).userId;
                String myPeopleAvatarId = userDao.loadAll().get(0).language;
                String myAvatarName = userDao.loadAll().get(0).firstName;
                String avatarType = AvatarType.AVATAR_TYPE_PEOPLE.value;
                putAvatarInfo(metadataMap, new ChatAvatarInfo(myId, myPeopleAvatarId, myAvatarName,
                "", avatarType));
                } else {
                putAvatarInfo(metadataMap, myInfo);
            }

            // receiver holds the peer's user id, not an avatar id.
            metadataMap.put("receiver", peerInfo.userId);
            return metadataMap;
        }

        @Override
        public void onPostExecute(Object o) {
            Channel channel = (Channel) o;
            super.onPostExecute(channel);
            // A null channel skips both branches, so nothing is shown or sent.
            if (channel != null) {
                // A null or empty groupId opens the conversation screen for the channel; any other
                // value is sent as text.
                if (TextUtils.isEmpty(groupId)) {
                    Logger.log(AppUtils.newBuilder("Launching chat activity ").append(peerName)
                            .append(" with G2 channel GroupId ").append(channel.clientGroupId)
                            .toString(), Log.ERROR);
                    Intent chatIntent = new Intent(context, ConversationActivity.class);
                    chatIntent.putExtra("displayName", peerName);
                    chatIntent.putExtra("takeOrder", true);
                    chatIntent.putExtra("clientGroupId", channel.clientGroupId);
                    // The manager may hold a non-Activity context, and starting an activity from
                    // one needs FLAG_ACTIVITY_NEW_TASK.
                    chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chatIntent);

                } else {
                    // The channel's key addresses the message, along with its client group id when
                    // that is set; the task's groupId text becomes the message body.
                    Message message = new Message();
                    String clientGroupId = channel.clientGroupId;
                    if (clientGroupId != null) {
                        message.setClientGroupId(clientGroupId);
                    }

                    message.setGroupId(channel.key);
                    message.setMessage(groupId);
                    conversationService.sendMessage(message);
                }
            }
        }
    }

    /**
     * Handles a local broadcast that replaces an avatar in a chat. It reads five values for each
     * side from the my_ and peer_ extras, creates the channel for the new pair, and deletes the
     * current group only if that group already holds messages.
     */
    public class AvatarChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_CHAT_AVATAR_CHANGE")) {
                ChatAvatarInfo myInfo = new ChatAvatarInfo(intent
                        .getStringExtra("my_user_id"), intent
                        .getStringExtra("my_avatar_id"),
                        intent.getStringExtra("my_avatar_name"),
                        intent.getStringExtra("my_category"),
                        intent.getStringExtra("my_avatar_type"));
                ChatAvatarInfo peerInfo = new ChatAvatarInfo(intent
                        .getStringExtra("peer_user_id"), intent
                        .getStringExtra("peer_avatar_id"),
                        intent.getStringExtra("peer_avatar_name"),
                        intent.getStringExtra("peer_category"),
                        intent.getStringExtra("peer_avatar_type"));
                startChannelTask(peerInfo, myInfo);
                String clientGroupId = intent.getStringExtra("current_client_group_id");
                // A missing count reads as 0, which skips the delete.
                int messageCount = intent.getIntExtra("current_group_message_count", 0);
                AppUtils.logValue("messageCount ", messageCount, Log.INFO);
                if (messageCount > 0) {
                    // The delete is requested right after the new channel task starts and does not
                    // wait for it; both outcomes are only logged.
                    groupDeleter.deleteGroup(clientGroupId, new ResultCallback() {
                        @Override
                        public void onSuccess(Object value) {
                            Logger.log("Group deleted succesfully " + (String) value, Log.INFO);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
                }

            }
        }
    }

    /**
     * Returns two ids, own avatar id first and the peer's second, without sorting them; the caller
     * does the sort. When myInfo is null, the own id falls back to the first stored user's
     * language field.
     */
    private List<String> makeSortedPeerList(ChatAvatarInfo myInfo, ChatAvatarInfo peerInfo) {
        ArrayList<String> pairs = new ArrayList<>();

        if (myInfo == null) {
            pairs.add(userDao.loadAll().get(0).language);
        } else {
            pairs.add(myInfo.avatarId);
        }
        pairs.add(peerInfo.avatarId);
        return pairs;
    }

    /**
     * Adds three entries keyed by the avatar id; the leading empty string makes the value text, so
     * a null userId gives null_Ann.
     */
    public final void putAvatarInfo(Map<String, String> metadataMap, ChatAvatarInfo avatarInfo) {
        metadataMap.put(avatarInfo.avatarId, "" + avatarInfo.userId + "_" +
                avatarInfo.avatarName);
        metadataMap.put("category_" + avatarInfo.avatarId, avatarInfo.category);
        metadataMap.put("avatarType_" + avatarInfo.avatarId, avatarInfo.avatarType);
    }

    /**
     * Five strings describing one side of a chat; as an inner class, each instance holds a
     * reference to its ChatManager.
     */
    public class ChatAvatarInfo {
        public String userId;
        public String avatarId;
        public String avatarName;
        public String category;
        public String avatarType;

        public ChatAvatarInfo(@NonNull String userId, @NonNull String avatarId, @NonNull String
                avatarName, @NonNull String category, @NonNull String avatarType) {
            this.userId = userId;
            this.avatarId = avatarId;
            this.avatarName = avatarName;
            this.category = category;
            this.avatarType = avatarType;
        }
    }


}
