/*
 * Data for one banner section: its id, type, titles, items, item limit, position and two flags.
 * The Boolean and Integer fields may be null.
 */
package mobi.dalmetix.app.domain.models;

import java.util.List;

public class BannerSection {
    
    public String bannerId;
    public String type;
    public String title;
    public String subtitle;
    public List<BannerItem> items;
    public Integer maxItems;
    public Integer position;
    public Boolean enabled;
    public Boolean visible;

}
