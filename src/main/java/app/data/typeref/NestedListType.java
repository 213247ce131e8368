/*
 * Lets Jackson deserialize JSON into a List of UrlEntity, keeping the element type.
 */
package app.data.typeref;

import app.event.cache.entity.UrlEntity;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

public final class NestedListType extends TypeReference<List<UrlEntity>> {
}
