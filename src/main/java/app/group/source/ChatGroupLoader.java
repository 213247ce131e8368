package app.group.source;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.ChatGroup;

import t.b.a.a.a.e;

/**
 * Passes the executor to e; a() asks the source anew on each call, with no caching.
 */
public class ChatGroupLoader extends e<List<ChatGroup>> {

    public final ChatGroupSource source;

    public ChatGroupLoader(
            @NonNull ThreadPoolExecutor executor,
            @NonNull ChatGroupSource source
    ) {
        super(executor);

        this.source = source;
    }

    @Override public Observable<List<ChatGroup>> a() {
        return source.fetchChatGroups();
    }
}
