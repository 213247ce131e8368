/*
 * Holds the details of one available app update. Equality and hashing use only versionCode, so two
 * updates with the same code count as equal whatever their name, URL, size, mandatory flag or
 * expiry.
 */
package mobi.dalmetix.app.domain.models

data class AppUpdate(
    var versionCode: Int
) {
    var versionName: String? = null
    var downLoadUrl: String? = null
    var fileSize: Long = 0
    var mandatory: Boolean = false
    var expiresAt: Long = Long.MAX_VALUE

    constructor() : this(0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppUpdate) return false
        return versionCode == other.versionCode
    }

    override fun hashCode(): Int {
        return versionCode
    }
}
