/*
 * Builds the network availability record from the domain Availability, turning open and close
 * times into start and end times; a null input gives null.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common

import app.mapping.Mapper
import mobi.dalmetix.app.domain.models.Availability

class AvailabilityToAvailabilityRetrofitMapper : Mapper<Availability?, AvailabilityRetrofit?>() {
    override fun map(availability: Availability?): AvailabilityRetrofit? {
        return if (availability == null) {
            null
        } else AvailabilityRetrofit().apply {
            setDay(availability.day)
            setStartTime(availability.openTime)
            setEndTime(availability.closeTime)
            setEnable(availability.isEnabled)
        }
    }
}
