/*
 * Saves the cause lists emitted during sync to the local stores. CauseRepositoryImpl.getCauses
 * clears the cause store, then chains an op-0 instance and then an op-1 instance, so causes are
 * written before their community memberships.
 */
package app.cause.repository

import rx.functions.Action1
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.CommunityMembership

class
CauseSyncCallback<T>(val op:Int,
                     val repository: CauseRepositoryImpl) : Action1<Any?> {
    // Op 0 saves all causes and op 1 saves non-empty membership lists. Any other op value does
    // nothing.
    override fun call(t: Any?) {
        when(op) {
            0-> {
                val causes = t as List<Cause>
                repository.causeDiskDao.insertAll(causes)
            }
            1 -> {
                val causes = t as List<Cause>

                for (cause in causes) {

                    val memberships : List<CommunityMembership>? = cause.communityMemberships
                    // A null membership list is skipped, and each cause's memberships go in their
                    // own insertAll call.
                    memberships?.let {
                        if (memberships.isNotEmpty())
                            repository.communityMembershipDiskDao.insertAll(memberships)
                    }
                }
            }
        }
    }
}
