/*
 * Implements CauseRepository over a Retrofit-backed cloud API and a local Room database of causes
 * and their media. Cloud methods cast the injected stores to their concrete classes, build the
 * request, and map responses to Cause. Create, update and delete then copy the server result into
 * the local cache. Local reads either build an InvalidationTracker LiveData that re-runs a query
 * when the listed tables change, or query synchronously through a cursor; both paths pass rows
 * through readCausesWithMedia and then through the disk store's toCauseMapper.
 */
package app.cause.repository

import android.util.Log

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.cause.CauseRepository
import app.cause.dao.CauseListLoader as AllCausesCallable
import app.cause.dao.CauseDaoImpl
import app.cause.dao.CauseListLoader as CommunityCausesCallable
import app.cause.dao.CauseListLoader as LiveCausesCallable
import app.causes.room.repository.CauseRepository as CauseDiskDaoImpl
import app.client.core.cloud.dao.retrofit.cause.CauseRepository as CauseCloudDaoImpl
import app.data.converter.FragmentInjector
import app.data.cause.room.CauseRoom
import app.data.cause.room.CauseWithMedia
import app.data.cloud.CauseRepository as CloudCauseRepository
import app.data.dao.CauseStore
import app.data.dao.CommunityMembershipStore
import app.data.entity.common.ContactInfoRoom
import app.data.entity.common.LocationRoom
import app.log.Logger
import app.media.dao.MediaDaoImpl
import app.media.entity.MediaEntity
import com.google.common.base.Strings
import rx.Completable
import rx.functions.Action0
import rx.functions.Action1
import rx.functions.Func1
import rx.Observable
import rx.Single
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.CauseSearchResult
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseRetrofit
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseSearchResponseBody
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseSearchRetrofit

/**
 * The constructor stores are typed by interface, but most methods cast causeCloudDao and
 * causeDiskDao to the classes imported under the CauseCloudDaoImpl and CauseDiskDaoImpl aliases.
 * Any other implementation makes those methods throw ClassCastException.
 */
class CauseRepositoryImpl(
    val causeCloudDao: CloudCauseRepository,
    val causeDiskDao: CauseStore,
    val communityMembershipDiskDao: CommunityMembershipStore
) : CauseRepository {
    /**
     * Categories travel as the request body and every other input as a query parameter. Optional
     * keys are left out rather than sent as false or empty.
     */
    override fun searchCauses(
        userId: String,
        categories: List<String>,
        location: Location,
        radiusMeters: Double,
        fields: String,
        maxSize: Int,
        zoom: Boolean,
        exact: Boolean,
        type: String?
    ): Single<CauseSearchResult> {
        val causeCloudDaoImpl = causeCloudDao as CauseCloudDaoImpl
        val categoryList = CauseSearchRetrofit().apply {
            setCategoryList(categories)
        }

        val queryMap = HashMap<String, String>()
        queryMap["user_id"] = userId
        queryMap["longitude"] = location.longitude.toString()
        queryMap["latitude"] = location.latitude.toString()
        // Numbers are sent via toString, so a radius of 1500.0 becomes the text 1500.0.
        queryMap["radius"] = radiusMeters.toString()

        // A maxSize of zero or below omits the size key entirely: 0 sends no size, while 25 sends
        // size=25.
        if (maxSize > 0) {
            queryMap["size"] = maxSize.toString()
        }
        // The results key is always sent as true, whatever the inputs.
        queryMap["results"] = "true"
        queryMap["fields"] = fields
        // The zoom and exact flags only appear when true; false sends no key at all.
        if (zoom) {
            queryMap["zoom"] = "true"
        }

        if (exact) {
            queryMap["exact"] = "true"
        }
        // Strings.isNullOrEmpty skips both null and empty types, so the non-null assertion below
        // only runs on a non-null value.
        if (!Strings.isNullOrEmpty(type)) {
            queryMap["type"] = type!!
        }

        Logger.log("Search causes... ", Log.ERROR)

        // The response body is converted by toSearchResult; request errors pass through the Single
        // unchanged, and nothing is cached.
        return causeCloudDaoImpl.api.searchCauses(queryMap, categoryList)
            .map(Func1<CauseSearchResponseBody, CauseSearchResult> { causeCloudDaoImpl.toSearchResult(it) })
    }

    /**
     * Passes null as the second getByUserId argument, where getCauses passes sync. The result is
     * returned without touching the local cache.
     */
    override fun fetchUserCauses(userId: String): Single<List<Cause>> {
        val causeCloudDaoImpl = causeCloudDao as CauseCloudDaoImpl
        return causeCloudDaoImpl.api.getByUserId(userId, null)
            .map(Func1<List<CauseRetrofit>, List<Cause>> { causeCloudDaoImpl.retrofitToCause.map(it) })
    }

    /**
     * The LiveData re-runs the loader whenever the media or cause table is invalidated, and false
     * means the loader is not wrapped in a transaction. AllCausesCallable, CommunityCausesCallable
     * and LiveCausesCallable are all aliases of the same CauseListLoader class.
     */
    override fun observeCauses(): LiveData<List<Cause>> {
        val causeDiskDaoImpl = causeDiskDao as CauseDiskDaoImpl
        val causeDao = causeDiskDaoImpl.causeRoomDao as CauseDaoImpl
        // The second acquire argument is the number of bind parameters, zero here because the
        // query has no placeholders.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cause", 0)
        return Transformations.map(
            causeDao.__db.invalidationTracker
                .createLiveData(arrayOf("media", "cause"), false, AllCausesCallable(causeDao, query))
        ) { causeDiskDaoImpl.toCauseMapper.mapAll(it as List<CauseWithMedia>) }
    }

    /**
     * Synchronous read of every cause row on the caller's thread, without a transaction.
     */
    override fun loadAllCauses(): List<Cause> {
        val causeDiskDaoImpl = causeDiskDao as CauseDiskDaoImpl
        val toCauseMapper = causeDiskDaoImpl.toCauseMapper
        val causeDao = causeDiskDaoImpl.causeRoomDao as CauseDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cause", 0)
        causeDao.__db.assertNotSuspendingTransaction()
        // Closing the cursor and releasing the pooled query in finally returns them even if a
        // column lookup in readCausesWithMedia throws.
        val cursor = DBUtil.query(causeDao.__db, query, true, null)
        val causesWithMedia = try {
            readCausesWithMedia(causeDao, cursor)
        } finally {
            cursor.close()
            query.release()
        }
        return toCauseMapper.mapAll(causesWithMedia)
    }

    /**
     * The local cache is only cleared after the server delete completes; if the request errors,
     * the doOnCompleted action never runs and the cached rows stay.
     */
    override fun deleteCause(causeId: String): Completable {
        val deleteRequest: Observable<Void> = (causeCloudDao as CauseCloudDaoImpl).api.deleteCause(causeId)
        return Completable.fromObservable(deleteRequest)
            .doOnCompleted(Action0 {
                // Delete cache also
                val causeDiskDaoImpl = causeDiskDao as CauseDiskDaoImpl
                val causeDao = causeDiskDaoImpl.causeRoomDao as CauseDaoImpl
                // A MediaDaoImpl is built over the same database so its attached-media delete can
                // run first. That delete runs outside the transaction used for the cause row.
                val mediaDao = MediaDaoImpl(causeDao.__db)
                val mediaStatement = mediaDao.__preparedStmtOfDeleteByAttached.acquire()
                mediaStatement.bindString(1, causeId)
                try {
                    mediaStatement.executeUpdateDelete()
                } finally {
                    mediaDao.__preparedStmtOfDeleteByAttached.release(mediaStatement)
                }
                causeDao.__db.assertNotSuspendingTransaction()
                val statement = causeDao.__preparedStmtOfDeleteCause.acquire()
                statement.bindString(1, causeId)
                // setTransactionSuccessful is only reached after executeUpdateDelete returns, so a
                // throw rolls the delete back. The statement is released in finally either way.
                causeDao.__db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    causeDao.__db.setTransactionSuccessful()
                } finally {
                    causeDao.__db.endTransaction()
                    causeDao.__preparedStmtOfDeleteCause.release(statement)
                }
            })
    }

    /**
     * Forwards the API call unchanged, with no mapping or caching.
     */
    override fun getLegalNames(): Single<List<String>> {
        return (causeCloudDao as CauseCloudDaoImpl).api.getLegalNames()
    }

    /**
     * The cache receives the mapped server response, not the caller's input, so server-assigned
     * fields are what get stored.
     */
    override fun createCause(cause: Cause): Single<Cause> {
        val causeCloudDaoImpl = causeCloudDao as CauseCloudDaoImpl
        return causeCloudDaoImpl.api.createCause(causeCloudDaoImpl.causeToRetrofit.map(cause))
            .map(Func1<CauseRetrofit, Cause> { causeCloudDaoImpl.retrofitToCause.map(it) })
            .doOnSuccess(Action1<Cause> { cause ->
                causeDiskDao.insert(cause)
            })
    }

    /**
     * Only causes joined to a membership row for the given community are returned. The id is bound
     * once, so every re-run uses the same community. Changes to community_membership also trigger
     * a re-query.
     */
    override fun observeUserCauses(communityId: String): LiveData<List<Cause>> {
        val causeDiskDaoImpl = causeDiskDao as CauseDiskDaoImpl
        val causeDao = causeDiskDaoImpl.causeRoomDao as CauseDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM cause INNER JOIN community_membership on community_id = ? AND cause_id = entity_id",
            1
        )
        query.bindString(1, communityId)
        return Transformations.map(
            causeDao.__db.invalidationTracker.createLiveData(
                arrayOf("media", "cause", "community_membership"), false,
                CommunityCausesCallable(causeDao, query)
            )
        ) { causeDiskDaoImpl.toCauseMapper.mapAll(it as List<CauseWithMedia>) }
    }

    /**
     * Emits live-location causes whose hidden flag is 0, the same filter as getCachedCauses.
     * Passing true runs the loader inside a transaction on each re-query.
     */
    override fun observeAllCauses(): LiveData<List<Cause>> {
        val mode = Location.LocationMode.LOCATION_MODE_LIVE.code
        val causeDiskDaoImpl = causeDiskDao as CauseDiskDaoImpl
        val causeDao = causeDiskDaoImpl.causeRoomDao as CauseDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cause WHERE location_mode = ?  AND hidden = ?", 2)
        query.bindLong(1, mode.toLong())
        query.bindLong(2, 0)
        return Transformations.map(
            causeDao.__db.invalidationTracker
                .createLiveData(arrayOf("media", "cause"), true, LiveCausesCallable(causeDao, query))
        ) { causeDiskDaoImpl.toCauseMapper.mapAll(it as List<CauseWithMedia>) }
    }

    /**
     * Before caching, the mapped response's causeId is overwritten with the id the update was sent
     * for. The stored row is therefore keyed by the requested id whatever the response held.
     */
    override fun updateCause(causeId: String, cause: Cause): Single<Cause> {
        val causeCloudDaoImpl = causeCloudDao as CauseCloudDaoImpl
        return causeCloudDaoImpl.api.updateCause(causeId, causeCloudDaoImpl.causeToRetrofit.map(cause))
            .map(Func1<CauseRetrofit, Cause> { causeCloudDaoImpl.retrofitToCause.map(it) })
            .doOnSuccess(Action1<Cause> { cause ->
                cause.causeId = causeId
                causeDiskDao.insert(cause)
            })
    }

    /**
     * Writes straight to the disk store without contacting the server.
     */
    override fun insertCause(cause: Cause) {
        causeDiskDao.insert(cause)
    }

    /**
     * Fetches with the sync argument and emits one list. Before that list reaches subscribers, the
     * side effects run in order: the cache is wiped with deleteAll, then CauseSyncCallback runs
     * with 0 and then with 1.
     */
    override fun getCauses(userId: String): Observable<List<Cause>> {
        Logger.log("SyncCauses ", Log.ERROR)

        val causeCloudDaoImpl = causeCloudDao as CauseCloudDaoImpl
        return causeCloudDaoImpl.api.getByUserId(userId, "sync")
            .map(Func1<List<CauseRetrofit>, List<Cause>> { causeCloudDaoImpl.retrofitToCause.map(it) })
            .toObservable()
            .doOnNext(Action1<List<Cause>> { causeDiskDao.deleteAll() })
            .doOnNext(CauseSyncCallback<List<Cause>>(0, this))
            .doOnNext(CauseSyncCallback<List<Cause>>(1, this))
    }

    /**
     * shareId picks the endpoint: true looks the cause up by share id and ignores userId, false
     * fetches by cause id with userId and the cause avatar type.
     */
    override fun fetchCause(id: String, userId: String?, shareId: Boolean): Single<Cause> {
        return if (shareId) {
            val causeCloudDaoImpl = causeCloudDao as CauseCloudDaoImpl
            causeCloudDaoImpl.api.getByShareId(id)
                .map(Func1<CauseRetrofit, Cause> { causeCloudDaoImpl.retrofitToCause.map(it) })
        } else {
            val causeCloudDaoImpl = causeCloudDao as CauseCloudDaoImpl
            causeCloudDaoImpl.api.getCause(id, userId, AvatarType.AVATAR_TYPE_CAUSE.value)
                .map(Func1<CauseRetrofit, Cause> { causeCloudDaoImpl.retrofitToCause.map(it) })
        }
    }

    /**
     * Synchronous version of observeAllCauses's filter: live location mode and not hidden.
     */
    override fun getCachedCauses(): List<Cause> {
        val mode = Location.LocationMode.LOCATION_MODE_LIVE.code
        val causeDiskDaoImpl = causeDiskDao as CauseDiskDaoImpl
        val toCauseMapper = causeDiskDaoImpl.toCauseMapper
        val causeDao = causeDiskDaoImpl.causeRoomDao as CauseDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM cause WHERE location_mode = ? AND hidden = ?", 2)
        query.bindLong(1, mode.toLong())
        query.bindLong(2, 0)
        causeDao.__db.assertNotSuspendingTransaction()
        // The read runs inside a transaction so the cause rows and the media attached in
        // readCausesWithMedia come from one consistent state. endTransaction sits in the outer
        // finally so it runs even if opening the cursor throws.
        causeDao.__db.beginTransaction()
        val causesWithMedia = try {
            val cursor = DBUtil.query(causeDao.__db, query, true, null)
            try {
                val rows = readCausesWithMedia(causeDao, cursor)
                // Marked successful only after every row is read; an exception ends the
                // transaction without it.
                causeDao.__db.setTransactionSuccessful()
                rows
            } finally {
                cursor.close()
                query.release()
            }
        } finally {
            causeDao.__db.endTransaction()
        }
        return toCauseMapper.mapAll(causesWithMedia)
    }

    /**
     * Causes are keyed by causeId, so a null id throws at the non-null assertion, and two causes
     * sharing an id leave only the later one in the map. An empty list sends an empty map.
     */
    override fun uploadCauses(causes: List<Cause>): Single<Map<String, Any>> {
        val causeCloudDaoImpl = causeCloudDao as CauseCloudDaoImpl
        val postParams = HashMap<String, CauseRetrofit>()
        for (cause in causes) {
            postParams[cause.causeId!!] = causeCloudDaoImpl.causeToRetrofit.map(cause)
        }

        return causeCloudDaoImpl.api.updateCauseLocation(postParams)
    }

    // Reads every cause row of the cursor and attaches the media loaded for its cause id.
    private fun readCausesWithMedia(causeDao: CauseDaoImpl, cursor: Cursor): ArrayList<CauseWithMedia> {
        // Each index is looked up once and throws if the column is missing. The community join
        // query still works because it selects every cause column.
        val causeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cause_id")
        val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id")
        val categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category")
        val secondaryCategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secondary_categories")
        val subCategoriesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sub_categories")
        val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
        val descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description")
        val legalNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "legal_name")
        val defaultPicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_pic")
        val phonesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phones")
        val availabilitiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "availabilities")
        val hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden")
        val locationModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_mode")
        val uniqueIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unique_id")
        val emailIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email_id")
        val urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url")
        val address1Index = CursorUtil.getColumnIndexOrThrow(cursor, "address_1")
        val address2Index = CursorUtil.getColumnIndexOrThrow(cursor, "address_2")
        val cityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city")
        val zipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zip")
        val locationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location_type")
        val latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude")
        val longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude")
        val landmarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "landmark")
        val donationLinkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "donation_link")
        val guidestarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "guidestar_url")
        val givingTuesdayUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "giving_tuesday_url")

        // First pass collects each distinct cause id with an empty media list. Rows with ids a, b,
        // a give two keys but three result entries later.
        val mediaByCauseId = ArrayMap<String, ArrayList<MediaEntity>>()
        while (cursor.moveToNext()) {
            val causeId = cursor.getString(causeIdIndex)
            if (mediaByCauseId[causeId] == null) {
                mediaByCauseId[causeId] = ArrayList()
            }
        }
        // Rewinds to before the first row so the second loop starts at row one again.
        cursor.moveToPosition(-1)
        // attachMedia receives the map keyed by every cause id, and the second pass reads each
        // row's list back from it.
        causeDao.attachMedia(mediaByCauseId)

        // The list is sized to the row count since each row yields exactly one CauseWithMedia,
        // including rows whose cause is null.
        val causesWithMedia = ArrayList<CauseWithMedia>(cursor.count)
        while (cursor.moveToNext()) {
            val causeRoom: CauseRoom?
            if (cursor.isNull(causeIdIndex) && cursor.isNull(userIdIndex)
                && cursor.isNull(categoryIndex) && cursor.isNull(secondaryCategoriesIndex)
                && cursor.isNull(subCategoriesIndex) && cursor.isNull(nameIndex)
                && cursor.isNull(descriptionIndex) && cursor.isNull(legalNameIndex)
                && cursor.isNull(defaultPicIndex) && cursor.isNull(phonesIndex)
                && cursor.isNull(availabilitiesIndex) && cursor.isNull(hiddenIndex)
                && cursor.isNull(locationModeIndex) && cursor.isNull(uniqueIdIndex)
                && cursor.isNull(emailIdIndex) && cursor.isNull(urlIndex)
                && cursor.isNull(address1Index) && cursor.isNull(address2Index)
                && cursor.isNull(cityIndex) && cursor.isNull(zipIndex)
                && cursor.isNull(locationTypeIndex) && cursor.isNull(latitudeIndex)
                && cursor.isNull(longitudeIndex) && cursor.isNull(landmarkIndex)
                && cursor.isNull(donationLinkIndex) && cursor.isNull(guidestarUrlIndex)
                && cursor.isNull(givingTuesdayUrlIndex)
            ) {
                // A row with all 27 cause columns null gets a null cause but still gets a media
                // entry below.
                causeRoom = null
            } else {
                val causeId = cursor.getString(causeIdIndex)
                val userId = cursor.getString(userIdIndex)
                val category = cursor.getString(categoryIndex)
                val secondaryCategories = FragmentInjector.toStringList(cursor.getString(secondaryCategoriesIndex))
                val subCategories = FragmentInjector.toStringList(cursor.getString(subCategoriesIndex))
                val name = cursor.getString(nameIndex)
                val description = cursor.getString(descriptionIndex)
                val legalName = cursor.getString(legalNameIndex)
                val defaultPic = cursor.getString(defaultPicIndex)
                val phones = FragmentInjector.toPhoneList(cursor.getString(phonesIndex))
                val availabilities = FragmentInjector.toAvailabilityList(cursor.getString(availabilitiesIndex))
                // Stored as an integer, so any non-zero value reads as hidden.
                val hidden = cursor.getInt(hiddenIndex) != 0
                val locationMode = cursor.getInt(locationModeIndex)
                val uniqueId = cursor.getString(uniqueIdIndex)

                val contactInfo: ContactInfoRoom? =
                    if (cursor.isNull(emailIdIndex) && cursor.isNull(urlIndex)
                        && cursor.isNull(address1Index) && cursor.isNull(address2Index)
                        && cursor.isNull(cityIndex) && cursor.isNull(zipIndex)
                    ) {
                        // Contact info is null only when all six of its columns are null; if any
                        // is set, the rest may still be null strings.
                        null
                    } else {
                        ContactInfoRoom().apply {
                            emailId = cursor.getString(emailIdIndex)
                            url = cursor.getString(urlIndex)
                            address1 = cursor.getString(address1Index)
                            address2 = cursor.getString(address2Index)
                            city = cursor.getString(cityIndex)
                            zip = cursor.getString(zipIndex)
                        }
                    }

                val causeLocation: LocationRoom? =
                    if (cursor.isNull(locationTypeIndex) && cursor.isNull(latitudeIndex)
                        && cursor.isNull(longitudeIndex)
                    ) {
                        null
                    } else {
                        LocationRoom().apply {
                            locationType = cursor.getString(locationTypeIndex)
                            // A null coordinate column stays null instead of becoming 0.0, because
                            // getDouble is only called after the isNull check.
                            latitude = if (cursor.isNull(latitudeIndex)) null else cursor.getDouble(latitudeIndex)
                            longitude = if (cursor.isNull(longitudeIndex)) null else cursor.getDouble(longitudeIndex)
                        }
                    }

                val links: CauseRoom.AdditionalInfoRoom? =
                    if (cursor.isNull(landmarkIndex) && cursor.isNull(donationLinkIndex)
                        && cursor.isNull(guidestarUrlIndex) && cursor.isNull(givingTuesdayUrlIndex)
                    ) {
                        // Links follow the same rule as contact info: null only when all four of
                        // their columns are null.
                        null
                    } else {
                        CauseRoom.AdditionalInfoRoom(
                            cursor.getString(landmarkIndex),
                            cursor.getString(donationLinkIndex),
                            cursor.getString(guidestarUrlIndex),
                            cursor.getString(givingTuesdayUrlIndex)
                        )
                    }

                causeRoom = CauseRoom(
                    causeId, userId, category, secondaryCategories, subCategories, name, description,
                    legalName, defaultPic, phones, contactInfo, causeLocation, links, availabilities,
                    hidden, locationMode, uniqueId
                )
            }
            // Rows sharing a cause id get the same list instance from the map. A missing entry
            // becomes an empty list, so media is never null.
            var media = mediaByCauseId[cursor.getString(causeIdIndex)]
            if (media == null) {
                media = ArrayList()
            }
            val causeWithMedia = CauseWithMedia()
            causeWithMedia.cause = causeRoom
            causeWithMedia.media = media
            causesWithMedia.add(causeWithMedia)
        }
        return causesWithMedia
    }
}
