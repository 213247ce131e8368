/*
 * Builds an AvatarRetrofit request model from a domain Avatar, reversing
 * AvatarRetrofitToAvatarMapper for the profile fields it covers. Phones go through the injected
 * PhoneToRetrofitMapper, contact info and location are copied, permissions are negated back into
 * visibility flags, and the availability list is rebuilt entry by entry. Unlike the forward
 * direction, absent domain parts stay null in the output rather than becoming empty objects, and
 * the location mode is the only part that gets a default.
 */
package avatar.retrofit.mapper;

import java.util.ArrayList;
import java.util.List;

import app.mapping.Mapper;
import app.phone.mapper.PhoneToRetrofitMapper;
import mobi.dalmetix.app.domain.models.Availability;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.ContactInfo;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Permissions;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvailabilityRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.AvatarRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.ContactInfoRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.LocationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.VisibilitySettingsRetrofit;

public class AvatarToAvatarRetrofitMapper extends Mapper<Avatar, AvatarRetrofit> {
    public PhoneToRetrofitMapper phoneMapper;

    public AvatarToAvatarRetrofitMapper(PhoneToRetrofitMapper phoneRetrofitMapper) {
        phoneMapper = phoneRetrofitMapper;
    }

    @Override
    public AvatarRetrofit map(Avatar avatar) {
        AvatarRetrofit avatarCloudSurf = new AvatarRetrofit();

        avatarCloudSurf.setName(avatar.getNickname());
        avatarCloudSurf.setCategory(avatar.getGender());
        if (avatar.getAvatarType() != null) {
            // The type is written only when set, so a null avatar type leaves the request's field
            // untouched.
            avatarCloudSurf.setAvatarType(avatar.getAvatarType().value);
        }
        // Gender fills both category and keyword, and email goes to keywordType, matching the
        // fields the forward mapper reads them from.
        avatarCloudSurf.setKeyword(avatar.getGender());
        avatarCloudSurf.setDescription(avatar.getBio());
        avatarCloudSurf.setKeywordType(avatar.getEmail());
        List<Phone> phones = avatar.getPhones();

        ContactInfo avCtInfo = avatar.getContactInfo();
        ContactInfoRetrofit ctInfoRetro;

        // Contact info is null only when both phones and contact details are absent; phones
        // without a ContactInfo give a ContactInfoRetrofit holding just the phone list.
        if (phones != null || avCtInfo != null){
            ctInfoRetro = new ContactInfoRetrofit();
            if (phones != null) {
                ctInfoRetro.setPhone(phoneMapper.map(phones));
            }
            if (avCtInfo != null) {
                ctInfoRetro.setEmailId(avCtInfo.getEmailId());
                ctInfoRetro.setAddress1(avCtInfo.getAddress1());
                ctInfoRetro.setAddress2(avCtInfo.getAddress2());
                ctInfoRetro.setCity(avCtInfo.getCity());
                ctInfoRetro.setZip(avCtInfo.getZip());
                ctInfoRetro.setUrl(avCtInfo.getUrl());
            }
        } else{
            ctInfoRetro = null;
        }
        avatarCloudSurf.setContactInfo(ctInfoRetro);

        // Falls back to the static mode code when there is no location or no mode, so the request
        // always carries some mode code.
        int v = (avatar.getLocation() == null || avatar.getLocation().getMode() == null)?
                Location.LocationMode.LOCATION_MODE_STATIC.getCode():
                avatar.getLocation().getMode().getCode();

        avatarCloudSurf.setLocationMode(v);


        LocationRetrofit retroLocation;
        if (avatar.getLocation()!=null) {
            retroLocation = new LocationRetrofit();
            retroLocation.setType(avatar.getLocation().getGeoType());
            // Geo type and coordinates are passed through as the domain Location returns them,
            // with no reordering of latitude and longitude here.
            retroLocation.setCoordinates(avatar.getLocation().getCoordinates());
        }
        else{
            retroLocation = null;
        }

        avatarCloudSurf.setLocation(retroLocation);

        VisibilitySettingsRetrofit retroVis;
        Permissions domPer = avatar.getPermissions();

        if (domPer != null) {
            retroVis = new VisibilitySettingsRetrofit();

            // Each permission is negated back into a visibility flag, except notifications, which
            // maps straight to broadcastReceive; camera=true gives avatar visibility false.
            retroVis.setAvatar(!domPer.getCamera());
            retroVis.setBroadcastReceive(domPer.getNotifications());
            retroVis.setLocation(!domPer.getLocation());
            retroVis.setPhone(!domPer.getContacts());
            retroVis.setMedia(!domPer.getMicrophone());
        }
        else {
            retroVis = null;
        }
        avatarCloudSurf.setVisibilitySettings(retroVis);

        List<AvailabilityRetrofit> retroAva;
        List<Availability> domAva = avatar.getAvailabilities();
        // A null availability list is sent as null, not as an empty list.
        if (domAva == null) {
            retroAva = null;
        } else {
            retroAva = new ArrayList<>();
            for (Availability ava : domAva){
                AvailabilityRetrofit rava;
                if (ava != null)  {
                    rava = new AvailabilityRetrofit();
                    rava.setDay(ava.getDay());
                    rava.setStartTime(ava.getOpenTime());
                    rava.setEndTime(ava.getCloseTime());
                    rava.setEnable(ava.isEnabled());
                }
                else {
                    // Null entries stay null in the output list, keeping its length and positions
                    // equal to the domain list.
                    rava = null;
                }
                retroAva.add(rava);
            }
        }
        avatarCloudSurf.setAvailabilityTime(retroAva);
        // Community is copied as is, and the built request object is returned.
        avatarCloudSurf.setCommunity(avatar.getCommunity());
        return avatarCloudSurf;
    }
}
