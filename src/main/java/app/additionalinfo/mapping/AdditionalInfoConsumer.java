/*
 * Callback that casts each received value to AdditionalInfo and passes it to the repository's
 * additionalInfoSubject through b.
 */
package app.additionalinfo.mapping;

import g0.e0.b;

import mobi.dalmetix.app.domain.models.AdditionalInfo;

public final class AdditionalInfoConsumer<T> implements b {

    public final AdditionalInfoDataRepository repository;

    @Override
    public void a(Object o) {
        // A value of any other type fails here with ClassCastException.
        AdditionalInfo s = (AdditionalInfo) o;
        repository.additionalInfoSubject.b(s);
    }

    public AdditionalInfoConsumer(AdditionalInfoDataRepository repository) {
        this.repository = repository;
    }
}
