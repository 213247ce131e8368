/*
 * An empty module instance that each contacts factory keeps.
 */
package app.contacts.di;

public class ContactsModule {
}
