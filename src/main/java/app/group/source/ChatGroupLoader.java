package app.group.source;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.ChatGroup;

import app.core.usecase.RxObservableUseCase;

/**
 * Passes the executor to RxObservableUseCase; buildUseCase() asks the source anew on each call, with no caching.
 */
public class ChatGroupLoader extends RxObservableUseCase<List<ChatGroup>> {

    public final ChatGroupSource source;

    public ChatGroupLoader(
            @NonNull ThreadPoolExecutor executor,
            @NonNull ChatGroupSource source
    ) {
        super(executor);

        this.source = source;
    }

    @Override public Observable<List<ChatGroup>> buildUseCase() {
        return source.fetchChatGroups();
    }
}
