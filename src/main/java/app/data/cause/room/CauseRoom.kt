/*
 * Defines the Room row for a cause: a single table keyed by cause id. List-valued fields are
 * stored through the converters named in FragmentInjector. Three nullable groups are flattened
 * into extra columns of the same row, and AdditionalInfoRoom is one of them.
 */
package app.data.cause.room

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.data.entity.common.AvailabilityRoom
import app.data.entity.common.ContactInfoRoom
import app.data.entity.common.LocationRoom
import app.data.converter.FragmentInjector
import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom

@Entity(tableName = "cause")
@TypeConverters(FragmentInjector::class)
data class CauseRoom(
        @ColumnInfo(name = "cause_id") @PrimaryKey @JvmField val id: String,
        @ColumnInfo(name = "user_id") @JvmField val userId: String,
        @ColumnInfo(name = "category") @JvmField val category: String,
        @ColumnInfo(name = "secondary_categories") @JvmField val secondaryCategories: List<String>,
        @ColumnInfo(name = "sub_categories") @JvmField val subCategories: List<String>,
        @ColumnInfo(name = "name") @JvmField val name: String,
        @ColumnInfo(name = "description") @JvmField val description: String?,
        @ColumnInfo(name = "legal_name") @JvmField val legalName: String,
        @ColumnInfo(name = "default_pic") @JvmField val defaultPic: String?,
        @ColumnInfo(name = "phones") @JvmField val phones: List<PhoneRoom>,
        @Embedded @JvmField val contactInfo: ContactInfoRoom?,
        @Embedded @JvmField val location: LocationRoom?,
        @Embedded @JvmField val additionalInfo: AdditionalInfoRoom?,
        @ColumnInfo(name = "availabilities") @JvmField val availabilities: List<AvailabilityRoom>,
        @ColumnInfo(name = "hidden") @JvmField val hidden: Boolean,
        @ColumnInfo(name = "location_mode") @JvmField val locationMode: Int,
        @ColumnInfo(name = "unique_id") @JvmField val uniqueId: String?
) {
        data class AdditionalInfoRoom (
                @ColumnInfo(name = "landmark") @JvmField val landmark: String?,
                @ColumnInfo(name = "donation_link") @JvmField val donationLink: String?,
                @ColumnInfo(name = "guidestar_url") @JvmField val guidestarUrl: String?,
                @ColumnInfo(name = "giving_tuesday_url") @JvmField val givingTuesdayUrl: String?
        )
}
