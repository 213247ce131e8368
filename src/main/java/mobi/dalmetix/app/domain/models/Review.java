package mobi.dalmetix.app.domain.models;

/**
 * Place review; createdAt and updatedAt are kept as unparsed strings.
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
