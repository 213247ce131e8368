/*
 * A named feature with an icon and a link. setIcon stores the icon into iconUrl.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;

public class Feature implements Serializable {

    public String name;
    public String iconUrl;
    public String url;

    public void setName(String name) { this.name = name; }

    public void setUrl(String url) { this.url = url; }

    public void setIcon(String iconUrl) { this.iconUrl = iconUrl; }
}
