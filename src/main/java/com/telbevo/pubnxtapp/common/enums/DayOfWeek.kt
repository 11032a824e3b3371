/*
 * Days of the week linked to java.util.Calendar day constants, plus NOW as a fallback for anything
 * unknown. Strings from the API go through fromApiResponse, which falls back to MON. Free-form
 * text goes through findByDate(String), which tries constant names, then a fixed list of date
 * formats, then passes the parsed date's Calendar day to findByDate(Int). TODAY also goes through
 * findByDate(Int).
 */
package com.telbevo.pubnxtapp.common.enums

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Day of week
 */
enum class DayOfWeek(var dayOfWeek: Int?, var printableName: String?) {
    MON(java.util.Calendar.MONDAY, "Monday"),
    TUE(java.util.Calendar.TUESDAY, "Tuesday"),
    WED(java.util.Calendar.WEDNESDAY, "Wednesday"),
    THU(java.util.Calendar.THURSDAY, "Thursday"),
    FRI(java.util.Calendar.FRIDAY, "Friday"),
    SAT(java.util.Calendar.SATURDAY, "Saturday"),
    SUN(java.util.Calendar.SUNDAY, "Sunday"),
    /**
     * 8 lies outside Calendar's 1–7 day range, so no Calendar day number maps here directly;
     * findByDate(Int) returns NOW from its else branch.
     */
    NOW(8, "Not specify"),
    ;

    constructor(dayOfWeek: Int) : this(dayOfWeek, null)

    companion object {
        // Counts every constant, NOW included, so it is 8, not 7.
        val numberOfDays: Int
            get() {
                return DayOfWeek.values().size
            }

        // Read again on every access from a new Calendar in the default time zone and locale, so
        // the value can change across midnight.
        val TODAY: DayOfWeek
            get() {
                val calendar = java.util.Calendar.getInstance()
                return findByDate(calendar.get(java.util.Calendar.DAY_OF_WEEK))
            }

        // Exact, case-sensitive match on the seven three-letter names; anything else, including
        // "NOW" or lowercase input, gives MON, not NOW.
        fun fromApiResponse(dayStr: String): DayOfWeek {
            return when (dayStr) {
                "MON" -> MON
                "TUE" -> TUE
                "WED" -> WED
                "THU" -> THU
                "FRI" -> FRI
                "SAT" -> SAT
                "SUN" -> SUN
                else -> MON
            }
        }

        // A constant name such as "SUN" or "NOW" wins before any date parsing is tried.
        @Throws(ParseException::class)
        fun findByDate(dayString: String): DayOfWeek {
            // DayOfWeekのnameでdayStringが一致した返す
            DayOfWeek.values().forEach() {
                if (it.name == dayString) {
                    return it
                }
            }
            // DateFormatを全て試して一致したらfindByDate(day: Int)から返す

            val dateFormatArray = arrayOf(
                "yyyy/MM/dd kk:mm:ss",
                "yyyy/MM/dd HH:mm:ss:SSS",
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSS",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd",
                "yyyy/MM/dd",
            )

            val calendar = java.util.Calendar.getInstance()

            // Formats are tried in order and the first one that parses wins. Because parse(String)
            // may leave trailing text unread, a longer string can match a shorter pattern, so the
            // order matters.
            for (i in 0..dateFormatArray.lastIndex) {
                // The string is parsed twice: first by a strict formatter inside isDate, then by a
                // new default formatter whose Date is used. The day comes from the default time
                // zone of the Calendar.
                if (isDate(SimpleDateFormat(dateFormatArray[i], Locale.JAPAN), dayString)){
                    val date = SimpleDateFormat(dateFormatArray[i], Locale.JAPAN).parse(dayString) as Date
                    calendar.time = date
                    return findByDate(calendar.get(java.util.Calendar.DAY_OF_WEEK))
                }
            }

            // 一致するものがない場合はNOWを返す
            return NOW
        }

        // With leniency off, fields out of range, such as month 13, raise an exception and give
        // false instead of rolling over.
        private fun isDate(format: SimpleDateFormat, dateString: String): Boolean {
            return try {
                format.isLenient = false
                format.parse(dateString)
                true
            } catch (e: Exception) {
                false
            }
        }

        // Maps Calendar day numbers 1–7; any other number gives NOW.
        fun findByDate(day: Int): DayOfWeek {
            return when (day) {
                java.util.Calendar.SUNDAY-> SUN
                java.util.Calendar.MONDAY-> MON
                java.util.Calendar.TUESDAY-> TUE
                java.util.Calendar.WEDNESDAY-> WED
                java.util.Calendar.THURSDAY-> THU
                java.util.Calendar.FRIDAY -> FRI
                java.util.Calendar.SATURDAY -> SAT
                else -> NOW
            }
        }
    }
}
