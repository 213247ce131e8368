package app.shared.core.features.utils

import mobi.dalmetix.app.domain.models.ContactInfo

/**
 * One-line postal address of a contact, e.g. "12 Main St, Suite 4, Downtown, Springfield 12345";
 * empty parts are left out.
 */
object ContactFormatter {
    @JvmStatic
    fun formatAddress(contactInfo: ContactInfo): String {
        val cityZip = listOf(contactInfo.city, contactInfo.zip).filter { !it.isNullOrBlank() }.joinToString(" ")
        return listOf(contactInfo.address1, contactInfo.address2, contactInfo.locality, cityZip)
            .filter { !it.isNullOrBlank() }.joinToString(", ")
    }
}
