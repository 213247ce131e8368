/*
 * Gives Jackson the full List<Double> type so parsed elements become Double values.
 */
package app.client.core.platform.preferences;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

public class DoubleListTypeReference extends TypeReference<List<Double>> {
    public DoubleListTypeReference(PreferencesStore preferencesStore) {

    }
}
