/*
 * Converts lists to and from JSON text for database columns using one Jackson mapper. Every public
 * method ends in the private write or read helper, and the many same-typed aliases only delegate
 * to a serialize or parse method, so each list type keeps one behaviour. For example, joinStrings
 * and splitStrings work on PhoneRoom lists. Availability lists are first read as JsonNode trees
 * and then built one field at a time.
 */
package app.data.converter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.data.entity.common.AvailabilityRoom;
import app.event.cache.entity.UrlEntity;
import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;

/**
 * The Room type converters of the list columns: string, phone, availability and url lists are kept
 * as JSON text in one column. Null or blank text reads back as null; text that is not valid JSON
 * reads back as an empty list. Writing null gives null.
 */
public final class FragmentInjector {

    /**
     * One mapper is shared by all calls. Jackson's ObjectMapper is thread-safe for reading and
     * writing as long as it is not reconfigured, and nothing here reconfigures it.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * The private constructor leaves only the static methods in use.
     */
    private FragmentInjector() {
    }

    private static String write(Object value) {
        if (value == null) {
            return null;
        }
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            // A failed write is printed and stored as empty text. When that text is read back,
            // read trims it to nothing and returns null, not the original list.
            return "";
        }
    }

    private static <T> List<T> read(String json, TypeReference<List<T>> type) {
        // The trim also makes whitespace-only text such as "  " read back as null.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (IOException e) {
            e.printStackTrace();
            // Each failure gets a fresh mutable ArrayList, so callers may add to it.
            return new ArrayList<>();
        }
    }

    public static String serializeStrings(List<String> values) {
        return write(values);
    }

    public static List<String> parseStrings(String json) {
        return read(json, new TypeReference<List<String>>() { });
    }

    public static List<String> toStringList(String json) {
        return parseStrings(json);
    }

    public static List<String> parseStringList(String json) {
        return parseStrings(json);
    }

    public static String serializePhones(List<PhoneRoom> phones) {
        return write(phones);
    }

    public static String joinStrings(List<PhoneRoom> phones) {
        return serializePhones(phones);
    }

    public static List<PhoneRoom> parsePhones(String json) {
        // The anonymous TypeReference keeps the element type at runtime. Without it the type would
        // be erased and Jackson would return maps instead of PhoneRoom objects.
        return read(json, new TypeReference<List<PhoneRoom>>() { });
    }

    public static List<PhoneRoom> splitStrings(String json) {
        return parsePhones(json);
    }

    public static List<PhoneRoom> splitPhones(String json) {
        return parsePhones(json);
    }

    public static List<PhoneRoom> toPhoneList(String json) {
        return parsePhones(json);
    }

    public static List<PhoneRoom> toPhoneRoomList(String json) {
        return parsePhones(json);
    }

    /** AvailabilityRoom has no empty constructor, so each entry is built from its JSON fields. */
    public static List<AvailabilityRoom> parseAvailabilities(String json) {
        // The JSON is read as generic trees first. Null or blank text still comes back as null
        // here.
        List<JsonNode> nodes = read(json, new TypeReference<List<JsonNode>>() { });
        if (nodes == null) {
            return null;
        }
        List<AvailabilityRoom> result = new ArrayList<>();
        for (JsonNode node : nodes) {
            // A missing or JSON-null field becomes a null string. enable is false when that field
            // is absent.
            result.add(new AvailabilityRoom(text(node, "day"), text(node, "startTime"), text(node, "endTime"),
                    node.path("enable").asBoolean(false)));
        }
        return result;
    }

    private static String text(JsonNode node, String field) {
        JsonNode value = node.get(field);
        // asText on a JSON null gives the text "null", so null nodes are checked first. Numbers
        // come back as their text, so 9 becomes "9".
        return value == null || value.isNull() ? null : value.asText();
    }

    public static List<AvailabilityRoom> toAvailabilityList(String json) {
        return parseAvailabilities(json);
    }

    public static List<AvailabilityRoom> toAvailabilityRoomList(String json) {
        return parseAvailabilities(json);
    }

    public static List<UrlEntity> parseUrls(String json) {
        return read(json, new TypeReference<List<UrlEntity>>() { });
    }
}
