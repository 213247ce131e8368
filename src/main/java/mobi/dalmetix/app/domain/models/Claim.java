/*
 * A claim's id and its status as text.
 */
package mobi.dalmetix.app.domain.models;

public class Claim {

    public String claimId;
    public String claimStatus;
}
