/*
 * Flattens an Avatar model into an AvatarEntity row for storage, the reverse of
 * AvatarFromEntityMapper. Scalar fields are copied into their paired columns. The contact,
 * location and privacy parts each become their embedded entity, or stay null when the model has
 * none. Phones, availabilities and media are not written here.
 */
package app.avatar.mapper;

import app.avatar.entity.AvatarEntity;
import app.avatar.entity.AvatarLocation;
import app.avatar.entity.AvatarPrivacy;
import app.avatar.entity.ContactInfoEntity;
import app.data.mapper.user.PhoneToPhoneEntityMapper;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Permissions;

public class AvatarToEntityMapper extends ModelMapper<Avatar, AvatarEntity> {

    public AvatarToEntityMapper(PhoneToPhoneEntityMapper phoneToPhoneEntityMapper) {

    }

    @Override
    public AvatarEntity map(Avatar model) {
        AvatarEntity entity = new AvatarEntity();
        entity.setAvatarId(model.getAvatarId());
        entity.setUserId(model.getFirstName());
        entity.setName(model.getNickname());
        entity.setCategory(model.getGender());
        // A null avatarType leaves the column as a new AvatarEntity holds it, instead of calling
        // getValue on null.
        if (model.getAvatarType() != null) {
            entity.setAvatarType(model.getAvatarType().getValue());
        }
        entity.setDescription(model.getBio());
        entity.setKeyword(model.getEmail());

        // Unlike the reading side, a null contact stays null here; AvatarFromEntityMapper rebuilds
        // it as an empty contact on load.
        ContactInfoEntity contactInfoEntity = null;
        if (model.getContactInfo() != null) {
            ContactInfo contactInfo = model.getContactInfo();
            contactInfoEntity = new ContactInfoEntity();
            contactInfoEntity.setEmailId(contactInfo.getEmailId());
            contactInfoEntity.setAddress1(contactInfo.getAddress1());
            contactInfoEntity.setAddress2(contactInfo.getAddress2());
            contactInfoEntity.setCity(contactInfo.getCity());
            contactInfoEntity.setZip(contactInfo.getZip());
            contactInfoEntity.setUrl(contactInfo.getUrl());
        }
        entity.setContact(contactInfoEntity);

        AvatarLocation avatarLocation = null;
        if (model.getLocation() != null) {
            avatarLocation = new AvatarLocation();
            Location location = model.getLocation();
            avatarLocation.setType(location.getGeoType());
            avatarLocation.setLatitude(location.getLatitude());
            avatarLocation.setLongitude(location.getLongitude());

            // A null mode is skipped so getCode is never called on null, and the stored mode keeps
            // the new entity's default.
            if (location.getMode() != null) {
                avatarLocation.setMode(location.getMode().getCode());
            }
        }
        entity.setLocation(avatarLocation);

        AvatarPrivacy avatarPrivacy = null;
        if (model.getPermissions() != null) {
            Permissions permissions = model.getPermissions();
            avatarPrivacy = new AvatarPrivacy();
            avatarPrivacy.setAvatarPrivate(permissions.getLocation());
            avatarPrivacy.setBroadcastReceive(permissions.getNotifications());
            avatarPrivacy.setLocationPrivate(permissions.getMicrophone());
            avatarPrivacy.setNumberPrivate(permissions.getContacts());
            avatarPrivacy.setMediaPrivate(permissions.getCamera());
        }
        entity.setPrivacy(avatarPrivacy);

        entity.setDefaultPic(model.getSlug());
        entity.setDefaultThumb(model.getTagline());
        // The model's rating is saved as the entity's reviewCount, the pair that
        // AvatarFromEntityMapper reads back.
        entity.setReviewCount(model.getRating());
        // intValue truncates distance toward zero, so 4.7 is stored as 4 and -0.5 as 0. A null
        // distance is stored as 0, and the fraction is lost on a round trip.
        entity.setRating(model.getDistance() != null ? model.getDistance().intValue() : 0);
        entity.setProfileAvatar(model.getVerified());

        return entity;
    }
}
