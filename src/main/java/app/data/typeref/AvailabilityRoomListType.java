/*
 * Lets Jackson deserialize JSON into a List of AvailabilityRoom, keeping the element type.
 */
package app.data.typeref;

import app.data.entity.common.AvailabilityRoom;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

public final class AvailabilityRoomListType extends TypeReference<List<AvailabilityRoom>> {
}
