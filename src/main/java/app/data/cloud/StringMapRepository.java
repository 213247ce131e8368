/*
 * Applies the CrudRepository contract to maps with string keys and String values and adds no
 * methods.
 */
package app.data.cloud;

import java.util.Map;

public abstract class StringMapRepository implements CrudRepository<Map<String, ? extends String>> {

}
