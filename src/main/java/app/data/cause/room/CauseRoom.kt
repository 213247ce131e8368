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

/**
 * Each list is stored in a single column through the listed type converters. Renaming a column or
 * field needs a database migration.
 */
@Entity(tableName = "cause")
@TypeConverters(FragmentInjector::class)
data class CauseRoom(
        @ColumnInfo(name = "cause_id") @PrimaryKey val id: String,
        @ColumnInfo(name = "user_id") val userId: String,
        @ColumnInfo(name = "category") val category: String,
        @ColumnInfo(name = "secondary_categories") val secondaryCategories: List<String>,
        @ColumnInfo(name = "sub_categories") val subCategories: List<String>,
        @ColumnInfo(name = "name") val name: String,
        @ColumnInfo(name = "description") val description: String?,
        @ColumnInfo(name = "legal_name") val legalName: String,
        @ColumnInfo(name = "default_pic") val defaultPic: String?,
        @ColumnInfo(name = "phones") val phones: List<PhoneRoom>,
        @Embedded val contactInfo: ContactInfoRoom,
        @Embedded val location: LocationRoom,
        @Embedded val additionalInfo: AdditionalInfoRoom?,
        @ColumnInfo(name = "availabilities") val availabilities: List<AvailabilityRoom>,
        @ColumnInfo(name = "hidden") val hidden: Boolean,
        @ColumnInfo(name = "location_mode") val locationMode: Int,
        @ColumnInfo(name = "unique_id") val uniqueId: String?
) {
        data class AdditionalInfoRoom (
                @ColumnInfo(name = "landmark") val landmark: String?,
                @ColumnInfo(name = "donation_link") val donationLink: String?,
                @ColumnInfo(name = "guidestar_url") val guidestarUrl: String?,
                @ColumnInfo(name = "giving_tuesday_url") val givingTuesdayUrl: String?
        )
}
