/*
 * Bundles the filters for an avatar search. The hand-written equals and hashCode cover all seven
 * fields, including query. The data class's generated versions would leave query out, because it
 * is declared outside the constructor.
 */
package mobi.dalmetix.app.domain.models

data class AvatarSearchParams(var text:String?=null,
                              var name:String?=null,
                              var category:String?=null,
                              var avatarType: AvatarType?=null,
                              var radius:Double?=null,
                              var exact: Boolean = true){
    /** Free text typed by the user; the search text prefers it over name and text. */
    var query: String? = null

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if (other !is AvatarSearchParams) return false
        return text == other.text && name == other.name &&
                category == other.category && avatarType == other.avatarType &&
                radius == other.radius && exact == other.exact && query == other.query
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0; this keeps equal params hashing alike.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (avatarType?.hashCode() ?: 0)
        result = 31 * result + (radius?.hashCode() ?: 0)
        // A Boolean adds 1 for true and 0 for false, so params that differ only in exact get
        // hashes that differ by 31.
        result = 31 * result + (if (exact) 1 else 0)
        result = 31 * result + (query?.hashCode() ?: 0)
        return result
    }
}
