/*
 * Orders strings case-insensitively, but treats a null on either side as equal to anything by
 * returning 0.
 */
package mobi.dalmetix.app.features_v3.communitypage.presentation.map

import java.util.Comparator

object CaseInsensitiveComparator : Comparator<String?> {
            override fun compare(o1: String?, o2: String?): Int {
                return if(o1 == null || o2 == null){
                    0
                } else java.lang.String.CASE_INSENSITIVE_ORDER.compare(o1, o2)
            }
        }
