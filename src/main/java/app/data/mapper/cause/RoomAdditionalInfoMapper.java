/*
 * Rebuilds domain additional info from its Room form. Only the landmark, donation link and the two
 * stored URLs come back, and the seven other constructor slots are null.
 */
package app.data.mapper.cause;

import app.data.cause.room.CauseRoom;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Cause;

public final class RoomAdditionalInfoMapper extends ModelMapper<CauseRoom.AdditionalInfoRoom,Cause.AdditionalInfo> {
    @Override
    public Cause.AdditionalInfo map(CauseRoom.AdditionalInfoRoom addInfo) {
        return addInfo != null
                ? new Cause.AdditionalInfo(addInfo.landmark,addInfo.donationLink,
                null,null,null,null,
                addInfo.guidestarUrl,addInfo.givingTuesdayUrl,null,
                null,null)
                : null;
    }
}
