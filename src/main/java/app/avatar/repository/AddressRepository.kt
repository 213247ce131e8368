package app.avatar.repository

import app.avatar.usecase.AddressUseCase
import app.data.dao.EntityDao
import g0.e0.n
import g0.o
import mobi.dalmetix.app.domain.models.Address
import mobi.dalmetix.app.domain.models.User

/**
 * Caches addresses on disk for the first stored user and needs at least one user saved beforehand.
 */
class AddressRepository(
        private val addressCloudDao: app.data.repository3.AddressRepository,
        private val userDiskDao: EntityDao<User>,
        private val addressDiskDao: EntityDao<Address>) : AddressUseCase {

    override fun getAddresses(): o<List<Address>> {

        return userDiskDao.all.b(n<List<User>, o<List<Address>>> {
            // A missing or empty user list fails the whole stream instead of returning no
            // addresses.
            if (it == null || it.size <= 0) {
                throw RuntimeException("Cannot add address without user!!")
            }

            val user = it[0]

            userDiskDao.all.b(
                    UserAddressesMapper(addressCloudDao, user))

        }).b(g0.e0.b<List<Address>> {
            addressDiskDao.insertAll(it)
        })
    }

}
