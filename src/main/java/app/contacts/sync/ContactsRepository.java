/*
 * Supplies contact pages by timestamp and offset, plus the newest timestamp; page contacts are
 * keyed by the prefixed number ContactSyncer looks up.
 */
package app.contacts.sync;

import java.util.HashMap;

import mobi.dalmetix.app.domain.models.Contact;

public interface ContactsRepository {

	Page fetchPage(long latestLastUpdatedTs, int offset, int size);

	long getLatestTimestamp();

	class Page {
		public HashMap<String, Contact> contacts = new HashMap<>();

		public Page(long latestLastUpdatedTs, int offset, int size) {}
	}

}
