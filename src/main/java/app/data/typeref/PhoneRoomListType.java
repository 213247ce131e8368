/*
 * Lets Jackson deserialize JSON into a List of PhoneRoom, keeping the element type.
 */
package app.data.typeref;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import mobi.dalmetix.app.libraries.diskdao.room.common.PhoneRoom;

public final class PhoneRoomListType extends TypeReference<List<PhoneRoom>> {
}
