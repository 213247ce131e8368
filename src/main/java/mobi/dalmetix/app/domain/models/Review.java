package mobi.dalmetix.app.domain.models;

/**
 * Place review. As the review API's mappers fill it: userId is the reviewer's user, userName the
 * reviewer's card, placeId the reviewer's picture, createdAt the reviewer's name and updatedAt the
 * reviewer's category.
 */
public class Review {

    public String id;

    public String placeId;

    public String userId;

    public String userName;

    public String comment;

    public double rating;

    public String createdAt;

    public String updatedAt;

}
