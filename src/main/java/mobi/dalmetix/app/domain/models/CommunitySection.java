/*
 * Describes one section of the communities home as a mutable bean, and lets sections nest through
 * the subsections list. Equality ignores order, visibility, layout and communities. Changing type,
 * id or title after a section is stored in a hash set or map hides it from lookups. getSectionType
 * returns type, and getSortOrder and setSortOrder use order. getSubsections, getSubSections and
 * getChildren all return the same subsections list.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A section of the communities home (my circles, nearby, featured ...): its type, texts, order and sub-sections. Sections are map keys: they compare by type, id and title.
 */
public class CommunitySection implements Serializable {

    /**
     * Defaults to 0, which equals SectionType.MY_CIRCLES.typeId, so a section whose type was never
     * set has that number.
     */
    public int type;
    public String id;
    public String sectionId;
    public String code;
    public String title;
    public String subtitle;
    public String description;
    public String imageUrl;
    /**
     * priority, layoutType and order are Integer, so each is null until set, and any sort on
     * getSortOrder must handle null.
     */
    public Integer priority;
    public Integer layoutType;
    public Integer order;
    public int groupId;
    public int groupType;
    public boolean visible;
    public List<CommunitySection> subsections;
    /** The communities found for this section, when they are kept with it. */
    public List<Community> communities;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getSectionId() { return sectionId; }
    public void setSectionId(String sectionId) { this.sectionId = sectionId; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public Integer getPriority() { return priority; }
    public void setPriority(Integer priority) { this.priority = priority; }
    public Integer getLayoutType() { return layoutType; }
    public void setLayoutType(Integer layoutType) { this.layoutType = layoutType; }
    public Integer getOrder() { return order; }
    public void setOrder(Integer order) { this.order = order; }
    public int getGroupId() { return groupId; }
    public void setGroupId(int groupId) { this.groupId = groupId; }
    public int getGroupType() { return groupType; }
    public void setGroupType(int groupType) { this.groupType = groupType; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public List<CommunitySection> getSubsections() { return subsections; }
    public List<Community> getCommunities() { return communities; }
    public void setCommunities(List<Community> communities) { this.communities = communities; }
    public void setSubsections(List<CommunitySection> subsections) { this.subsections = subsections; }

    /** The section types the app asks for by number ("My Circles" are 0, the neighbourhood's circles 2, as the home's searches ask). */
    public enum SectionType {
        MY_CIRCLES(0),
        FEATURED(1),
        NEARBY(2);

        /**
         * Both fields come from the one constructor argument, so they always hold the same number;
         * NEARBY, for example, has 2 in each.
         */
        public final int typeId;
        public final int value;

        SectionType(int typeId) {
            this.typeId = typeId;
            this.value = typeId;
        }
    }

    public CommunitySection() {
    }

    /**
     * Sets only type, leaving id and title null. Objects.equals treats two nulls as equal, so two
     * sections built this way with the same type are equal.
     */
    public CommunitySection(int type) {
        this.type = type;
    }

    public int getSectionType() {
        return type;
    }

    public Integer getSortOrder() {
        return order;
    }

    public void setSortOrder(Integer order) {
        this.order = order;
    }

    public List<CommunitySection> getSubSections() {
        return subsections;
    }

    public List<CommunitySection> getChildren() {
        return subsections;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommunitySection)) return false;
        CommunitySection other = (CommunitySection) o;
        // For example, (2, "a", null) equals (2, "a", null), but (2, "a", "X") does not equal (2,
        // "a", "Y").
        return type == other.type && Objects.equals(id, other.id) && Objects.equals(title, other.title);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal sections give equal hash codes,
        // as HashMap needs.
        return Objects.hash(type, id, title);
    }
}
