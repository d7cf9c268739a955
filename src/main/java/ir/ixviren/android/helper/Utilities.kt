package ir.ixviren.android.helper

import android.content.Context
import java.util.Calendar

class Utilities {
    companion object {
        fun pxFromDp(dp: Int, context: Context): Int {
            return (dp * context.resources.displayMetrics.density).toInt()
        }

        /**
         * The current solar (Persian) year, counted from Nowruz, taken here as 21 March.
         */
        fun getYear(): String {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val afterNowruz = month > Calendar.MARCH || (month == Calendar.MARCH && day >= 21)
            return (if (afterNowruz) year - 621 else year - 622).toString()
        }

        /**
         * Arabic-Indic and Persian digits become 0-9; every other character is kept.
         */
        fun arabicToDecimal(number: String): String {
            val chars = number.toCharArray()
            for (i in chars.indices) {
                val ch = chars[i]
                if (ch in '\u0660'..'\u0669') {
                    chars[i] = '0' + (ch - '\u0660')
                } else if (ch in '\u06F0'..'\u06F9') {
                    chars[i] = '0' + (ch - '\u06F0')
                }
            }
            return String(chars)
        }

        /**
         * Each part as a number, null where a part is no number.
         */
        fun ConvertToArray(list: List<String>): ArrayList<Int?> {
            val arrayList = ArrayList<Int?>()
            for (item in list) {
                arrayList.add(item.trim().toIntOrNull())
            }
            return arrayList
        }
    }
}
