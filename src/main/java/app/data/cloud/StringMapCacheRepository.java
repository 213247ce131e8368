/*
 * Applies the CrudRepository contract to maps with string keys and String values, each handled as
 * one value.
 */
package app.data.cloud;

import java.util.Map;

public abstract class StringMapCacheRepository implements CrudRepository<Map<String, ? extends String>> {

}
