/*
 * Category data. Equality and hashing go only by the name, ignoring case, so two categories named
 * "Food" and "food" are equal and land in the same hash bucket.
 */
package mobi.dalmetix.app.domain.models;

public class Category {

    public int categoryId;
    public String name;
    public int sortOrder;
    public AvatarType avatarType;
    public String description;

    public String iconUrl;

    public Category(){}

    public Category(String name){
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Category)){
            return false;
        }

        Category category = (Category)obj;

        // Two categories with null names are equal. A null name never equals a non-null one.
        if (this.name == null && category.name == null) {
            return true;
        }

        if (this.name != null && category.name != null) {
            return (this.name.toLowerCase().equals(category.name.toLowerCase()));
        }

        return false;
    }

    @Override
    public int hashCode() {
        if (name != null){
            // Lowercasing here as in equals keeps equal objects at equal hash codes. A null name
            // hashes to 0.
            return name.toLowerCase().hashCode();
        }
        else {
            return 0;
        }
    }
}
