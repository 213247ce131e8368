/*
 * Loads addresses for the first stored user through a mapper built from the cloud address source
 * and that user, then writes each emitted address list to the disk store.
 */
package app.avatar.repository

import app.avatar.usecase.AddressUseCase
import app.data.dao.EntityDao
import rx.functions.Func1
import rx.Observable
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.User

class AddressRepository(
        private val addressCloudDao: app.data.cloud.AddressRepository,
        private val userDiskDao: EntityDao<User>,
        private val addressDiskDao: EntityDao<Address>) : AddressUseCase {

    override fun getAddresses(): Observable<List<Address>> {

        return userDiskDao.all.flatMap(Func1<List<User>, Observable<List<Address>>> {
            // A null or empty user list fails the stream: the exception thrown inside the flatMap
            // function reaches subscribers as onError, not as an empty list.
            if (it == null || it.size <= 0) {
                throw RuntimeException("Cannot add address without user!!")
            }

            val user = it[0]

            userDiskDao.all.flatMap(
                    UserAddressesMapper(addressCloudDao, user))

        }).doOnNext(rx.functions.Action1<List<Address>> {
            // This runs as a side effect on each emitted list, so it is written to disk before
            // subscribers receive it.
            addressDiskDao.insertAll(it)
        })
    }

}
