/*
 * Rebuilds an Avatar domain model from a stored AvatarEntity. Scalar columns are copied across
 * under differing names, and the embedded contact, location and privacy parts are expanded into
 * their model types. Phones, availabilities and media are left to other code, such as
 * AvatarStoreImpl's attach methods and AvatarWithMediaMapper.
 */
package app.avatar.mapper;

import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarLocation;
import app.avatar.entity.AvatarPrivacy;
import app.avatar.entity.ContactInfoEntity;
import app.data.mapper.user.PhoneEntityToPhoneMapper;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Permissions;

public class AvatarFromEntityMapper extends ModelMapper<AvatarEntity, Avatar> {

    public AvatarFromEntityMapper(PhoneEntityToPhoneMapper phoneEntityToPhoneMapper) {

    }

    @Override
    public Avatar map(AvatarEntity entity) {
        Avatar model = new Avatar();
        // Fields pair up under different names: userId fills firstName, name fills nickname,
        // category fills gender, description fills bio and keyword fills email.
        // AvatarToEntityMapper writes the same pairs back, so a change to one pairing must be made
        // in both mappers.
        model.setAvatarId(entity.getAvatarId());
        model.setFirstName(entity.getUserId());
        model.setNickname(entity.getName());
        model.setGender(entity.getCategory());
        // The stored value is turned back into the enum through AvatarType.fromValue, the
        // counterpart of the getValue call used when saving.
        model.setAvatarType(AvatarType.fromValue(entity.getAvatarType()));
        model.setBio(entity.getDescription());
        model.setEmail(entity.getKeyword());

        // A card always has a contact (its phones are kept in their own table), but Room reads a
        // contact whose own columns are all NULL back as null, so it is rebuilt empty then.
        // Location and privacy stay null on the model whenever they are null on the entity.
        ContactInfo contactInfo = new ContactInfo();
        if (entity.getContact() != null) {
            ContactInfoEntity contactInfoEntity = entity.getContact();
            contactInfo.setEmailId(contactInfoEntity.getEmailId());
            contactInfo.setAddress1(contactInfoEntity.getAddress1());
            contactInfo.setAddress2(contactInfoEntity.getAddress2());
            contactInfo.setCity(contactInfoEntity.getCity());
            contactInfo.setZip(contactInfoEntity.getZip());
            contactInfo.setUrl(contactInfoEntity.getUrl());
        }
        model.setContactInfo(contactInfo);

        Location location = null;
        if (entity.getLocation() != null) {
            location = new Location();
            AvatarLocation avatarLocation = entity.getLocation();
            location.setLongitude(avatarLocation.getLongitude());
            location.setLatitude(avatarLocation.getLatitude());

            // Only longitude, latitude and mode are read back; the type that AvatarToEntityMapper
            // stores from geoType is not set on the model.
            location.setMode(Location.LocationMode.fromCode(avatarLocation.getMode()));
        }
        model.setLocation(location);

        Permissions permissions = null;
        if (entity.getPrivacy() != null) {
            AvatarPrivacy avatarPrivacy = entity.getPrivacy();
            permissions = new Permissions();
            // These five pairings mirror those in AvatarToEntityMapper, so a permission saved from
            // a model field comes back to the same field.
            permissions.setLocation(avatarPrivacy.getAvatarPrivate());
            permissions.setNotifications(avatarPrivacy.getBroadcastReceive());
            permissions.setMicrophone(avatarPrivacy.getLocationPrivate());
            permissions.setContacts(avatarPrivacy.getNumberPrivate());
            permissions.setCamera(avatarPrivacy.getMediaPrivate());
        }
        model.setPermissions(permissions);

        model.setSlug(entity.getDefaultPic());
        model.setTagline(entity.getDefaultThumb());
        // Nullable numeric columns fall back to zero instead of passing null on. A null
        // reviewCount gives rating 0, a null stored rating gives distance 0.0, and a stored rating
        // of 4 comes back as distance 4.0.
        model.setRating(entity.getReviewCount() != null ? entity.getReviewCount() : 0);
        model.setDistance(entity.getRating() != null ? entity.getRating() : 0.0);
        model.setVerified(entity.getProfileAvatar());
        return model;
    }
}
