/*
 * Loads chat snippets from ChatSnippetRepository as a UseCase whose Observable emits lists of
 * ChatSnippet. No arguments are stored, so buildUseCase only delegates.
 */
package app.group.delete;

import android.util.Log;

import androidx.annotation.NonNull;

import app.chat.data.ChatSnippetRepository;
import app.log.Logger;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.ChatSnippet;

import core.usecase.UseCase;

public class LoadChatSnippetsTask extends UseCase<List<ChatSnippet>> {
  public final ChatSnippetRepository repository;

  public LoadChatSnippetsTask(@NonNull ThreadPoolExecutor executor,
                              @NonNull ChatSnippetRepository chatSnippetDao) {
    super(executor);
    this.repository = chatSnippetDao;
  }

  @Override
  public Observable<List<ChatSnippet>> buildUseCase() {
    // The message is logged at Log.ERROR level each time buildUseCase runs, before the repository
    // Observable is returned.
    Logger.log("Create Chat observable", Log.ERROR);
    return this.repository.loadChatSnippets();
  }
}
