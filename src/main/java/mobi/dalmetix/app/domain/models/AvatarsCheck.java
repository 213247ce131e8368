/*
 * Holds a single flag telling whether an avatar check found availability.
 */
package mobi.dalmetix.app.domain.models;

public class AvatarsCheck {
    public boolean available;

    public void setAvailable(boolean available) { this.available = available; }
}
