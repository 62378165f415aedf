/*
 * Sorts string lists in place using a Collator for the "ua"/"UA" locale rather than raw character
 * order.
 */
package ua.fendelia.utils;

import java.text.Collator;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SorterLanguageIntensive {
    public static void sort(List<String> strings){
        Collections.sort(strings,getCollator());
    }

    public static Collator getCollator() {
        return Collator.getInstance(new Locale("ua","UA"));
    }
}
