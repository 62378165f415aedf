/*
 * Caches two calculator inputs, an area and a norm, as floats in a private preferences file and
 * reads them back as strings, with null meaning nothing usable is stored.
 */
package ua.fendelia.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Для отримання кешованих значень. Площа для розрахунку 1 і Витрати препарату для розрахунку 1.
 */
public class CalcSharedPreferences {
    private final String SP_NAME = "CalcSharedPreferences";
    private final String SP_CALC_1_AREA = "SP_CALC_1_AREA";
    private final String SP_CALC_1_NORMA = "SP_CALC_1_NORMA";

    private SharedPreferences sharedPreferences;

    public CalcSharedPreferences(Context context) {
        this.sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void writeArea(double area) {
        // Preferences hold no doubles, so the value is narrowed to float through its decimal text;
        // writeNorm does the same.
        float value = Float.parseFloat(Double.toString(area));
        sharedPreferences.edit().putFloat(SP_CALC_1_AREA, value).apply();
    }

    public void writeNorm(double norm) {
        float value = Float.parseFloat(Double.toString(norm));
        sharedPreferences.edit().putFloat(SP_CALC_1_NORMA, value).apply();
    }

    public String getAreaAsString() {
        // -1 is the default when nothing was written; any text containing a minus sign yields
        // null, so a stored negative value reads back as null too.
        String value = Float.toString(sharedPreferences.getFloat(SP_CALC_1_AREA, -1));
        if (value.contains("-")) return null;
        else return value;
    }

    public String getNormAsString() {
        String value = Float.toString(sharedPreferences.getFloat(SP_CALC_1_NORMA, -1));
        if (value.contains("-")) return null;
        else return value;
    }
}
