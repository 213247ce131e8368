/*
 * Identifies a version by versionId alone; versionCode and versionName take no part in equality,
 * hashing or the string form.
 */
package mobi.dalmetix.app.domain.models

class Version(id: String) {
    @JvmField var versionCode: Int? = null
    @JvmField var versionName: String? = null
    var versionId: String? = id

    override fun equals(other: Any?): Boolean {
        return this === other || other is Version && versionId == other.versionId
    }

    override fun hashCode(): Int {
        return versionId.hashCode()
    }

    override fun toString(): String {
        return "Version(id=$versionId)"
    }
}
