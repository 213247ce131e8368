/*
 * Use case that exposes the store's contact stream: the executor goes to the UseCase base, and
 * buildUseCase hands back the store's watchContacts observable unchanged.
 */
package app.contacts.sync;

import androidx.annotation.NonNull;

import core.usecase.UseCase;

import rx.Observable;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Contact;

public class ContactsLiveTask extends UseCase<List<Contact>> {

    public final ContactStore dataSource;

    public ContactsLiveTask(@NonNull ThreadPoolExecutor executor,
                            @NonNull ContactStore dataSource) {
        super(executor);
        this.dataSource = dataSource;
    }

    @Override
    public Observable<List<Contact>> buildUseCase() {
        return this.dataSource.watchContacts();
    }
}
