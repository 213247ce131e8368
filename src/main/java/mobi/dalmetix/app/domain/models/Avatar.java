/*
 * Profile model for a person, business, event or cause. The phone list and the attribute map are
 * created on first use, so callers can add to them without null checks. Several setters write two
 * fields at once: setFirstName with setUserId, setDefaultPicture with slug, setAvgRating with
 * distance. Other pairs of accessors share one field: name with nickname, category with gender,
 * description with bio, profile picture with media. One constructor can fill in default
 * permissions, an empty phone list and a week of sample opening hours.
 */
package mobi.dalmetix.app.domain.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Avatar {

    public String avatarId;
    public AvatarType avatarType;
    public String slug;
    public String nickname;
    public String firstName;
    public String lastName;
    public String gender;
    public String status;
    public String tagline;
    public String bio;
    public String photoUrl;
    public String email;
    public boolean verified;

    public List<Phone> phones;
    public ContactInfo contactInfo;

    public List<String> tags;
    public Map<String, Object> attributes;
    public List<CommunityMembership> memberships;

    public Media media;
    /**
     * Boxed so that "no rating" is null. getNoOfReviews turns null into 0.
     */
    public Integer rating;
    public String website;
    public Permissions permissions;
    public int viewCount;
    public List<Availability> availabilities;
    public Location location;

    /**
     * Also overwritten by setAvgRating, so after that call getDistance returns the average rating
     * value.
     */
    public Double distance;

    // The owner of the avatar and the share id of its community page.
    public String userId;
    public String communityShareId;
    public String communicationId;
    public String shareId;
    public String community;
    public String defaultThumbnail;
    public List<String> subCategories;
    public double avgRating;
    public int mediaCount;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getGender() {
        return gender;
    }

    public AvatarType getAvatarType() {
        return avatarType;
    }

    /**
     * Goes through getPhones, so a null list becomes an empty one here instead of throwing.
     * Matching is exact and case-sensitive, and phones with a null type are skipped. The result is
     * a new list, empty when nothing matches.
     */
    public List<Phone> getPhonesByType(String phoneType) {
        List<Phone> result = new ArrayList<>();
        for(Phone p : getPhones()){
            if (p.getType() != null && p.getType().equals(phoneType)){
                result.add(p);
            }
        }
        return result;
    }


    public Avatar() {

    }

    /**
     * With fillZeros, permissions get the Permissions defaults (notifications on, the rest off)
     * and phones starts empty. With setAllAvailable, seven entries from Monday to Sunday are added
     * in that order. Monday to Friday are enabled, Saturday and Sunday are disabled. Wednesday
     * closes at 10:30 pm, the other weekdays at 06:30 pm.
     */
    public Avatar(boolean fillZeros, boolean setAllAvailable) {
       if (fillZeros) {
            this.permissions = new Permissions();
            this.phones = new ArrayList<>();
            }

        if (setAllAvailable) {
            this.availabilities = new ArrayList<>();
            Availability Day1 = new Availability();
            Day1.day = "Monday";
            Day1.openTime = "10:00 am";
            Day1.closeTime = "06:30 pm";
            Day1.enabled = true;
            this.availabilities.add(Day1);
            Availability Day2 = new Availability();
            Day2.day = "Tuesday";
            Day2.openTime = "10:00 am";
            Day2.closeTime = "06:30 pm";
            Day2.enabled = true;
            this.availabilities.add(Day2);
            Availability Day3 = new Availability();
            Day3.day = "Wednesday";
            Day3.openTime = "10:00 am";
            Day3.closeTime = "10:30 pm";
            Day3.enabled = true;
            this.availabilities.add(Day3);
            Availability Day4 = new Availability();
            Day4.day = "Thursday";
            Day4.openTime = "10:00 am";
            Day4.closeTime = "06:30 pm";
            Day4.enabled = true;
            this.availabilities.add(Day4);
            Availability Day5 = new Availability();
            Day5.day = "Friday";
            Day5.openTime = "10:00 am";
            Day5.closeTime = "06:30 pm";
            Day5.enabled = true;
            this.availabilities.add(Day5);
            Availability Day6 = new Availability();
            Day6.day = "Saturday";
            Day6.openTime = "08:00 am";
            Day6.closeTime = "08:00 pm";
            Day6.enabled = false;
            this.availabilities.add(Day6);
            Availability Day7 = new Availability();
            Day7.day = "Sunday";
            Day7.openTime = "10:00 am";
            Day7.closeTime = "01:30 pm";
            Day7.enabled = false;
            this.availabilities.add(Day7);
        }
    }

    /**
     * Creates contactInfo on first use and stores the text as address1, leaving any other contact
     * fields as they were.
     */
    public void setAddress(String formattedAddress) {
        if (contactInfo == null) {
            contactInfo = new ContactInfo();
        }
        contactInfo.setAddress1(formattedAddress);
    }

    public void addPhone(String type, String countryCode, long number, String extension){
        // Appends through getPhones, so it works even when phones was null.
        getPhones().add(new Phone(type, countryCode, number, extension));
    }
    public void addPhone(Phone phone){
        // A null phone is dropped, so the list never gets a null entry through this method.
        if(phone != null) {
            getPhones().add(phone);
        }
    }
    public void setRating(int rating) {
        this.rating = Integer.valueOf(rating);
    }


    /**
     * Final so subclasses cannot skip the lazy creation. Callers get the live list, so adding to
     * it changes the avatar. After setPhones(null), the next call creates a new empty list.
     */
    public final List<Phone> getPhones() {
        if(phones == null){
            phones = new ArrayList<>();
        }
        return phones;
    }

    /**
     * The map is created on first use. Putting an existing name replaces its value.
     */
    public void putAttribute(String name, Object value){
        if(attributes == null){
            attributes = new HashMap<>();
        }

        attributes.put(name, value);
    }

    /**
     * Reads only the first phone. With phones of types "home" then "work", the home phone's code
     * is returned. With no phones the result is null.
     */
    public String getCountryCode2() {

        List<Phone> phones = getPhones();

        if (phones.size() > 0) {
            return phones.get(0).getCountryCode();
        }

        return null;
    }

    /**
     * Like getCountryCode2, this reads only the first phone and returns null for an empty list.
     */
    public Long getPhoneNumber() {

        List<Phone> phones = getPhones();

        if (phones.size() > 0) {
            return phones.get(0).getNumber();
        }

        return null;
    }

    public String getAvatarId() { return avatarId; }

    public void setAvatarId(String avatarId) { this.avatarId = avatarId; }

    public String getNickname() { return nickname; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getBio() { return bio; }

    public void setBio(String bio) { this.bio = bio; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    /**
     * Null until setAddress or setContactInfo runs, unless the field was filled directly.
     */
    public ContactInfo getContactInfo() { return contactInfo; }

    public void setContactInfo(ContactInfo contactInfo) { this.contactInfo = contactInfo; }

    /**
     * Null unless the constructor ran with fillZeros or a value was set.
     */
    public Permissions getPermissions() { return permissions; }

    public void setPermissions(Permissions permissions) { this.permissions = permissions; }

    /**
     * Null unless the constructor ran with setAllAvailable or a list was set.
     */
    public List<Availability> getAvailabilities() { return availabilities; }

    public void setAvailabilities(List<Availability> availabilities) { this.availabilities = availabilities; }

    public String getCommunity() { return community; }

    public void setCommunity(String community) { this.community = community; }

    /** The owner's user id, which the code reads as firstName too. */
    public void setUserId(String userId) { this.userId = userId; this.firstName = userId; }

    public void setCommunicationId(String communicationId) { this.communicationId = communicationId; }

    /**
     * Writes the same field that setCategory writes, so gender and category always read the same
     * value.
     */
    public void setGender(String gender) { this.gender = gender; }

    public void setAvatarType(AvatarType avatarType) { this.avatarType = avatarType; }

    public void setPhones(List<Phone> phones) { this.phones = phones; }

    public void setCommunityShareId(String communityShareId) { this.communityShareId = communityShareId; }

    public void setShareId(String shareId) { this.shareId = shareId; }

    public void setDefaultThumbnail(String defaultThumbnail) { this.defaultThumbnail = defaultThumbnail; }

    public void setSubCategories(List<String> subCategories) { this.subCategories = subCategories; }

    /** The total of the ratings, which the code reads as distance (the average is distance / rating). */
    public void setAvgRating(double avgRating) { this.avgRating = avgRating; this.distance = avgRating; }

    public void setMediaCount(int mediaCount) { this.mediaCount = mediaCount; }

    public void setCommunityMemberships(List<CommunityMembership> memberships) { this.memberships = memberships; }

    /** The picture as the server sends it (default_pic), which the code reads as slug too. */
    public void setDefaultPicture(String photoUrl) { this.photoUrl = photoUrl; this.slug = photoUrl; }

    /**
     * setDefaultMedia, setMedia and setProfilePic all write the one media field, so the last call
     * wins.
     */
    public void setDefaultMedia(Media media) { this.media = media; }

    public String getFirstName() { return firstName; }

    /**
     * Keeps userId equal to firstName. Writing either field directly breaks that pairing.
     */
    public void setFirstName(String firstName) { this.firstName = firstName; this.userId = firstName; }

    public String getSlug() { return slug; }

    public void setSlug(String slug) { this.slug = slug; }

    public String getTagline() { return tagline; }

    public void setTagline(String tagline) { this.tagline = tagline; }

    public Double getDistance() { return distance; }

    public void setDistance(Double distance) { this.distance = distance; }

    public boolean getVerified() { return verified; }

    public void setVerified(boolean verified) { this.verified = verified; }

    public Integer getRating() { return rating; }

    public void setMedia(Media media) { this.media = media; }

    public void setViewCount(int viewCount) { this.viewCount = viewCount; }

    // The names the screens read: the server's name, category and review count are kept in
    // nickname, gender and rating (see AvatarRetrofitToAvatarMapper), the profile picture in media.
    public String getName() { return nickname; }

    /**
     * Shares nickname with setNickname, so getName and getNickname return the same value.
     */
    public void setName(String name) { this.nickname = name; }

    public String getCategory() { return gender; }

    public void setCategory(String category) { this.gender = category; }

    /**
     * Unboxes rating. When rating is null, the result is 0.
     */
    public int getNoOfReviews() { return rating != null ? rating : 0; }

    public String getDescription() { return bio; }

    /**
     * Shares bio with setBio.
     */
    public void setDescription(String description) { this.bio = description; }

    public Media getProfilePic() { return media; }

    public void setProfilePic(Media profilePic) { this.media = profilePic; }
}
