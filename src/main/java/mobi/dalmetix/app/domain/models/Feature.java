package mobi.dalmetix.app.domain.models;

import java.io.Serializable;

/**
 * A named entry with an icon and a target url.
 */
public class Feature implements Serializable {

    public String name;
    public String iconUrl;
    public String url;
}
