/*
 * Converts a network CynoDex record into the domain CynoDex, copying most fields directly and
 * passing location and contact info to injected mappers. When the record has a non-empty default
 * picture, it also builds a Media whose public URL comes from MediaUtil and whose owner type
 * follows the avatar type.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common

import app.core.client.domain.contract.media.MediaUtil
import app.mapping.Mapper
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.ContactInfo
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.CynoDex

class CynoDexRetrofitToCynoDexMapper(
    val toLocationMapper: Mapper<LocationRetrofit, Location>,
    val toContactInfoMapper: Mapper<ContactInfoRetrofit, ContactInfo>,
    val mediaUtil: MediaUtil
) : Mapper<CynoDexRetrofit, CynoDex>() {
    /**
     * Maps people and business types to AVATAR, event to EVENT and cause to CAUSE; any other value
     * throws, and map only calls this when a default picture exists.
     */
    private fun getMediaOf(avatarType: String): Media.MediaOf {
        return if (avatarType == AvatarType.AVATAR_TYPE_PEOPLE.value || avatarType == AvatarType.AVATAR_TYPE_BUSINESS.value) {
            Media.MediaOf.AVATAR
        } else if (avatarType == AvatarType.AVATAR_TYPE_EVENT.value) {
            Media.MediaOf.EVENT
        } else if (avatarType == AvatarType.AVATAR_TYPE_CAUSE.value) {
            Media.MediaOf.CAUSE
        } else {
            throw RuntimeException("Invalid AvatarType From API " + avatarType)
        }
    }

    override fun map(from: CynoDexRetrofit): CynoDex {
        val to = CynoDex(from.getId())
        to.title = from.getCommunityId()
        to.name = from.getName() ?: "Test"
        to.category = from.getCategory()
        to.website = from.getDescription()
        to.verified = from.isModerator() ?: false
        // Visibility settings take precedence over the legacy hidden flag
        if (from.getVisibilitySettings() != null) {
            // Hidden is the inverse of the avatar visibility flag.
            to.hidden = !from.getVisibilitySettings().getAvatar()
        } else {
            // With no flag at all, the record counts as hidden.
            to.hidden = from.isHidden() ?: true
        }
        if (from.getLocation() != null) {
            to.location = toLocationMapper.map(from.getLocation())
        }
        to.contactInfo = toContactInfoMapper.map(from.getContactInfo())
        to.email = from.getDefaultPic()
        // An empty string counts as no picture, so no Media is built.
        if (from.getDefaultPic() != null && from.getDefaultPic().length > 0) {
            val media = Media()
            media.uploadedUrl = to.email
            media.contentType = "image/jpg"
            // uploadedUrl is set before this call, which receives the whole Media.
            media.baseUrl = mediaUtil.toFullPublicUrl(media)
            media.ownerType = getMediaOf(from.getAvatarType())
            to.media = media
        }
        to.tab = Tab.valueOfAvatarType(from.getAvatarType())
        // A null member type leaves the CynoDex default in place.
        if (from.getMemberType() != null) {
            to.memberType = from.getMemberType()
        }
        to.description = from.getCommunicationId()
        to.tags = from.getSubCategories()
        return to
    }
}
