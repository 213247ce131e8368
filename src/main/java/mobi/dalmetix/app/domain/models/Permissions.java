/*
 * An avatar's permission flags. Each starts with a default value: notifications on, and location,
 * camera, contacts and microphone off. The camera field also carries the avatar's private flag. So
 * setCamera, setAvatarPrivate and setVisible all change one value, and after setCamera(true),
 * isVisible returns false.
 */
package mobi.dalmetix.app.domain.models;

public class Permissions {

    public Boolean location;
    public Boolean notifications;
    public Boolean camera;
    public Boolean contacts;
    public Boolean microphone;

    public Permissions() {

        this.location = false;
        this.notifications = true;
        this.camera = false;
        this.contacts = false;
        this.microphone = false;
    }

    /**
     * Builds a new object and copies each flag into it, rather than relying on Object.clone.
     * Boolean values cannot change, so sharing them is enough.
     */
    @Override
    public Object clone() {
        Permissions p = new Permissions();
        p.location = this.location;
        p.notifications = this.notifications;
        p.camera = this.camera;
        p.contacts = this.contacts;
        p.microphone = this.microphone;

        return p;
    }

    public Boolean getLocation() { return location; }

    public void setLocation(Boolean location) { this.location = location; }

    public Boolean getNotifications() { return notifications; }

    public void setNotifications(Boolean notifications) { this.notifications = notifications; }

    public Boolean getCamera() { return camera; }

    public void setCamera(Boolean camera) { this.camera = camera; }

    public Boolean getContacts() { return contacts; }

    public void setContacts(Boolean contacts) { this.contacts = contacts; }

    public Boolean getMicrophone() { return microphone; }

    public void setMicrophone(Boolean microphone) { this.microphone = microphone; }

    // The avatar's own visibility: camera holds "avatar private" (see AvatarRetrofitToAvatarMapper).
    public boolean getAvatarPrivate() { return camera != null && camera; }

    public void setAvatarPrivate(boolean avatarPrivate) { this.camera = avatarPrivate; }

    public boolean isVisible() { return !getAvatarPrivate(); }

    /**
     * Stores the opposite of the argument: setVisible(true) sets camera to false.
     */
    public void setVisible(boolean visible) { this.camera = !visible; }
}
