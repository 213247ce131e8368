package mobi.dalmetix.app.domain.models;

/**
 * Place review; createdAt and updatedAt are kept as unparsed strings.
 */
public class Review {

    public String id;

    public String placeId;

    public String userId;

    public String userName;

    // Who wrote the review, as the review API sends it, and its text.
    public String reviewerUserId;
    public String reviewerAvatarId;
    public String reviewerImageUrl;
    public String reviewerPictureUrl;
    public String text;

    public String comment;

    public double rating;

    public String createdAt;

    public String updatedAt;

}
