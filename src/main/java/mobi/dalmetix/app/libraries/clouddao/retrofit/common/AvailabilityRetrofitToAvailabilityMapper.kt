/*
 * Converts a network availability record into the domain Availability, carrying start and end
 * times over as open and close times; a null input gives null.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common

import app.mapping.Mapper
import mobi.dalmetix.app.domain.models.Availability

class AvailabilityRetrofitToAvailabilityMapper : Mapper<AvailabilityRetrofit?, Availability?>() {
    override fun map(availabilityRetrofit: AvailabilityRetrofit?): Availability? {
        return if (availabilityRetrofit == null) {
            null
        } else Availability().apply {
            day = availabilityRetrofit.getDay()
            openTime = availabilityRetrofit.getStartTime()
            closeTime = availabilityRetrofit.getEndTime()
            isEnabled = availabilityRetrofit.isEnable()
        }
    }
}
