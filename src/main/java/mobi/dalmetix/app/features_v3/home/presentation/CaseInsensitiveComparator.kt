/*
 * Compares two strings ignoring case; when either is null the pair counts as equal and 0 is
 * returned.
 */
package mobi.dalmetix.app.features_v3.home.presentation

object CaseInsensitiveComparator : Comparator<String?> {

    override fun compare(string1: String?, string2: String?): Int {
        if (string1 != null && string2 != null) {
            return string1.compareTo(string2, true)
        }
        return 0
    }

}
