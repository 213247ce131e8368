/*
 * Lets Jackson deserialize JSON into a List of String, keeping the generic type.
 */
package app.data.typeref;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

public final class StringListType extends TypeReference<List<String>> {
}
