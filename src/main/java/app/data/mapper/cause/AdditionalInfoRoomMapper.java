/*
 * Converts domain additional info into its Room form, keeping only the landmark, donation link,
 * guideStarUrl and givingTuesdayUrl; a null input yields null.
 */
package app.data.mapper.cause;

import app.data.cause.room.CauseRoom;
import app.mapping.ModelMapper;

import mobi.dalmetix.app.domain.models.Cause;

public final class AdditionalInfoRoomMapper extends ModelMapper<Cause.AdditionalInfo,CauseRoom.AdditionalInfoRoom> {
    public AdditionalInfoRoomMapper() {
        super();
    }

    @Override
    public CauseRoom.AdditionalInfoRoom map(Cause.AdditionalInfo model) {
        return model != null ? new CauseRoom.AdditionalInfoRoom(model.getLandmark(), model.getDonationLink(),
                model.getGuideStarUrl(), model.getGivingTuesdayUrl())
                : null;
    }
}
