/*
 * Loads the newest message of each chat from the Applozic sync service and turns each one into a
 * ChatSnippet. loadChatSnippets builds a lazy Observable. On subscription it fetches the messages,
 * dedupeLatestMessages keeps one message per group or contact, the injected mapper converts the
 * messages to snippets, and ChatSyncMapper passes them to resolveChatSnippets for channel and
 * contact lookups. The services are obtained once in the constructor from the given Context and
 * are shared by every load.
 */
package app.chat.sync;

import app.log.AppLog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applozic.mobicomkit.api.account.user.MobiComUserPreference;
import com.applozic.mobicomkit.api.conversation.Message;
import com.applozic.mobicomkit.api.conversation.MobiComConversationService;
import com.applozic.mobicomkit.api.conversation.SyncCallService;
import com.applozic.mobicomkit.channel.database.ChannelDatabaseService;
import com.applozic.mobicomkit.channel.service.ChannelService;
import com.applozic.mobicomkit.contact.AppContactService;
import com.applozic.mobicommons.people.channel.Channel;

import app.chat.data.ChatSnippetRepository;

import d.a.a.f.mapper.Mapper;

import rx.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.ChatSnippet;

import com.applozic.mobicommons.people.contact.Contact;

public class ChatSnippetSource implements ChatSnippetRepository {

    public final ChannelDatabaseService channelDatabase;
    public final SyncCallService syncService;
    public final AppContactService contactService;
    public final Mapper<Message, ChatSnippet> messageToSnippet;
    public final Context context;

    public ChatSnippetSource(@NonNull Context c,
                             @NonNull Mapper<Message, ChatSnippet> mapper){

        context = c;
        new MobiComConversationService(context);
        syncService = SyncCallService.getInstance(context);
        channelDatabase = ChannelDatabaseService.getInstance(context);
        contactService = new AppContactService(context);

        messageToSnippet = mapper;
    }

    @Override
    public Observable<List<ChatSnippet>> loadChatSnippets() {
        // fromCallable defers the fetch until subscription, and an exception thrown in any step
        // reaches the subscriber's onError.
        return Observable.fromCallable(syncService::getLatestMessagesGroupByPeople)
                .map(this::dedupeLatestMessages)
                .map(this.messageToSnippet::mapAll)
                .map(new ChatSyncMapper(this));
    }

    public final List<Message> dedupeLatestMessages(List<Message> messages) {
        List<Message> resolved = new ArrayList<>();
        Map<Object,Message> dedupe = new HashMap<>();
        for(Message message : messages){
            // Messages sent to many recipients are skipped and never reach the result.
            if (message.isSentToMany()) continue;
            // A group message is keyed by "group-" plus its group id, any other message by its
            // contact-ids value, so all non-group messages with null contact ids share the null
            // key.
            Message lastOne =
                    message.getGroupId() != null ? dedupe.get("group-" + message.getGroupId()) :
                            dedupe.get(message.getContactIds());
            if(lastOne != null){
                // On equal creation times, the message later in the input wins. The replaced
                // message is removed and the newer one appended, so A(contact x, t=5), B(group 7,
                // t=3), C(contact x, t=9) yields [B, C].
                if(message.getCreatedAtTime() >= lastOne.getCreatedAtTime()){
                    if (message.getGroupId() != null) {
                        dedupe.put("group-" + message.getGroupId(), message);
                    } else {
                        dedupe.put(message.getContactIds(), message);
                    }
                    resolved.remove(lastOne);
                    resolved.add(message);
                    Log.e("CHAT", "Adding message " + message.getMessage());
                }
            } else {
                if (message.getGroupId() != null) {
                    dedupe.put("group-" + message.getGroupId(), message);
                } else {
                    dedupe.put(message.getContactIds(), message);
                }
                resolved.add(message);
                Log.e("CHAT", "Adding message2 " + message.getMessage() + " To " + message.getTo());
            }
        }
        return resolved;
    }

    /**
     * Walks the list and returns the same list object, looking up the channel or contacts behind
     * each snippet.
     */
    public final List<ChatSnippet> resolveChatSnippets(List<ChatSnippet> snippets) {
        for (ChatSnippet snippet : snippets) {
            // Null entries are skipped.
            if (snippet == null)
                continue;
            // unreadCount holds the group id and is used here as the channel key, even when it is
            // null.
            Channel channel = channelDatabase.getChannelByChannelKey(snippet.unreadCount);
            AppLog.log("Chat To " + snippet.lastMessage + " Message " + snippet.senderName + " Group " + snippet.unreadCount, Log.ERROR);

            // A snippet is handled as a group chat only when its group id is set and the channel
            // exists in the local database. Otherwise it is treated as a direct chat with the
            // recipients in lastMessage.
            if (channel != null && snippet.unreadCount != null) {

                // For a two-person group, the other member is looked up. If the channel metadata's
                // "receiver" entry equals that member's user id, the contact's fullName is set to
                // the channel name.
                if (Channel.GroupType.GROUPOFTWO.getValue()
                        .equals(channel.type)) {
                    String userId = ChannelService.getInstance(context).getGroupOfTwoReceiverUserId(channel.key);
                    Contact person = contactService.getContactById(userId);
                    Log.i("CHAT", "Receiver User Id " + person.getDisplayName());
                    if (channel.metadata != null) {
                        String receiverCheck = channel.metadata.get("receiver");
                        Log.i("CHAT", "Receiver " + receiverCheck);
                        if (receiverCheck != null && receiverCheck.equals(person.userId)) {
                            String fullname = channel.name;
                            person.fullName = fullname;
                        }

                    }
                    person.getDisplayName();
                } else {
                    // Other group types compute a title from the channel and the current user id.
                    com.applozic.mobicommons.people.channel.ChannelUtils.getChannelTitleName(channel,
                            MobiComUserPreference.getInstance(context).getUserId());
                }

            } else {
                // lastMessage holds the recipients and timestamp the contact ids. Both are split
                // on commas with surrounding whitespace, so "a , b" gives [a, b], and a null or
                // empty timestamp gives null names.
                List<String> senders = Arrays.asList(snippet.lastMessage.split("\\s*,\\s*"));
                List<String> names = TextUtils.isEmpty(snippet.timestamp) ? null : Arrays.asList(snippet.timestamp.split("\\s*,\\s*"));
                Contact firstPerson = contactService.getContactReceiver(senders, names);
                if (firstPerson != null) {
                    Log.i("CHAT", "Contact receiver " + firstPerson.getDisplayName());
                    String lastName = firstPerson.getDisplayName();
                    // With several recipients, the first contact's first name replaces its display
                    // name only when that first name is set and the second contact has none.
                    if (senders.size() > 1) {
                        Contact secondPerson = contactService.getContactById(senders.get(1));
                        if (!TextUtils.isEmpty(firstPerson.firstName) && TextUtils.isEmpty(secondPerson.firstName)) {
                            lastName = firstPerson.firstName;
                        }
                    }
                    // For example, lastName "Ann" with second sender "b" gives "Ann,b,", and a
                    // single sender gives "Ann,".
                    String name1 = senders.size() > 1 ? lastName + "," + senders.get(1) + "," :
                            lastName + ",";
                }
            }
        }
        return snippets;
    }
}
