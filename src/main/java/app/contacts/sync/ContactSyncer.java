/*
 * Pages changed contacts from the repository in steps of 100, starting at a stored timestamp, and
 * copies each page's name and details into the list the store returns before saving it.
 * syncContacts starts at offset 0 with the saved timestamp. loadPage calls itself with the offset
 * raised until a page is null or empty. Only then does it write the repository's latest timestamp
 * to the store, so a run that stops early starts again from the old timestamp.
 */
package app.contacts.sync;

import android.util.Log;

import androidx.annotation.NonNull;

import app.log.Logger;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Contact;

public class ContactSyncer {
    public final ContactsRepository repository;
    public final ContactStore store;

    public ContactSyncer(@NonNull ContactsRepository repository, @NonNull ContactStore store) {
        this.repository = repository;
        this.store = store;
    }

    public void syncContacts() {
        long lastUpdated = this.store.getLastUpdated();
        // Read here only for the log line; the page walk uses the stored value.
        long latestTs = repository.getLatestTimestamp();
        Logger.log("delta load triggered with timestamps, saved = " + lastUpdated
                + " latest " + latestTs, Log.ERROR);
        loadPage(lastUpdated, 0);
    }

    public final void loadPage(long lastUpdatedTs, int offset) {
        AppUtils.logValue("Loading with offset ", offset, Log.ERROR);
        ContactsRepository.Page page =
                this.repository.fetchPage(lastUpdatedTs, offset, 100);
        Logger.log("Device Contacts Page Size " +
                (page.contacts == null ? 0 : page.contacts.size()), Log.ERROR);

        //Stop as soon as we get no updated contacts.
        if ((page.contacts == null ? 0 : page.contacts.size()) <= 0) {
            //Gets complete all timestamp
            long latestLastUpdatedTimeStamp = repository.getLatestTimestamp();
            Logger.log("Contacts loading completed, latestLastUpdatedTs = "
                    + latestLastUpdatedTimeStamp, Log.ERROR);
            this.store.setLastUpdated(latestLastUpdatedTimeStamp);
        } else {
            ArrayList<Contact> contactsFromApi = new ArrayList<>(page.contacts.values());

            List<Contact> existingContactNotInCache = this.store.fillContactDetails(contactsFromApi);

            //Fill details of filled contacts.
            for (Contact contact : existingContactNotInCache) {
                String countryCodePrefFetched = contact.countryCode;
                // A null country code falls back to a fixed prefix, and a code without a plus gets
                // one put in front.
                String countryCodePref = (countryCodePrefFetched == null ? "+91" : countryCodePrefFetched);
                if (!countryCodePref.contains("+")) {
                    countryCodePref = AppUtils.concat("+", countryCodePref);
                }
                // The key is the prefix plus the number; for example, code "1" and number
                // "5550100" give "+15550100". Only contacts whose key is in the page get the code,
                // name and details; the rest are saved unchanged.
                String normalizedNumber
                        = AppUtils.newBuilder(countryCodePref).append(contact.number).toString();
                Contact data = page.contacts.get(normalizedNumber);
                Logger.log("Key " + normalizedNumber + " Contact " + data, Log.ERROR);
                if (data != null) {
                    //Add API fetched details
                    contact.countryCode = countryCodePref;
                    contact.name = data.name;
                    contact.details = data.details;
                }
            }

            this.store.saveContacts(existingContactNotInCache);

            // TODO : Make it more reliable by submitting the jobs to an executor/handler
            loadPage(lastUpdatedTs, offset + 100);
        }
    }
}
