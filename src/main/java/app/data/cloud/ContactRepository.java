/*
 * Applies the CrudRepository contract to Contact values and adds no methods.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.Contact;

public abstract class ContactRepository implements CrudRepository<Contact> {

}
