package app.links

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads the backend's timestamps (ISO 8601 in UTC with milliseconds, e.g. "2020-05-01T10:15:30.000Z").
 */
object DateParser {
    private const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    @JvmStatic
    fun parse(timestamp: String?): Date {
        val format = SimpleDateFormat(SERVER_FORMAT, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(timestamp ?: throw IllegalArgumentException("no timestamp"))
            ?: throw IllegalArgumentException("unreadable timestamp $timestamp")
    }

    /** The timestamp as milliseconds since the epoch. */
    @JvmStatic
    fun toMillis(timestamp: String?): Long = parse(timestamp).time

    /** The day of a timestamp in the device's zone, e.g. "01 May 2020". */
    @JvmStatic
    fun formatDate(timestamp: String?): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(parse(timestamp))

    /** The time of day of a timestamp in the device's zone, e.g. "03:45 PM". */
    @JvmStatic
    fun formatTime(timestamp: String?): String = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(parse(timestamp))

    /** The day of a timestamp as the event form's date pickers write it ("1/5/2027", device zone); "" when there is none. */
    @JvmStatic
    fun formatDay(timestamp: String?): String =
        try { SimpleDateFormat("d/M/yyyy", Locale.ENGLISH).format(parse(timestamp)) } catch (e: Exception) { "" }

    /** A day as the v2 create-event form shows it ("01/05/2027", device zone); the epoch when it does not parse. */
    @JvmStatic
    fun parseDate(day: String?): Date = read("dd/MM/yyyy", day)

    /** A time as the v2 create-event form shows it ("07:30 PM", on 1 Jan 1970); the epoch when it does not parse. */
    @JvmStatic
    fun parseDateTime(time: String?): Date = read("hh:mm a", time)

    /** A day and a time of that form as the backend's timestamp, e.g. "01/05/2027", "07:30 PM" in UTC+1 give "2027-05-01T18:30:00.000Z". */
    @JvmStatic
    fun toTimestamp(day: String?, time: String?): String {
        val format = SimpleDateFormat(SERVER_FORMAT, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(read("dd/MM/yyyy hh:mm a", "$day $time"))
    }

    private fun read(pattern: String, text: String?): Date =
        try { SimpleDateFormat(pattern, Locale.ENGLISH).parse(text ?: "") ?: Date(0) } catch (e: ParseException) { Date(0) }
}
