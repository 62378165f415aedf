/*
 * Maps product group ids to color resource ids through one static SparseIntArray, filled once in
 * the static initializer. Both getColor overloads read the same table, one taking the id straight
 * and the other from a ProductGroup.
 */
package ua.fendelia.model.contact;

import android.util.Log;
import android.util.SparseIntArray;

import androidx.annotation.ColorRes;

import ua.fendelia.R;
import ua.fendelia.model.ProductGroup;

public class ProductGroupColorContract {
    private static final String TAG = "ColorContract";
    private static SparseIntArray colorsGroup;
    static {
        colorsGroup = new SparseIntArray();
        // Both -1 and 0 map to grayDark, so a missing or unset group id still gets a color.
        colorsGroup.put(-1, R.color.grayDark);
        colorsGroup.put(0, R.color.grayDark);
        colorsGroup.put(1, R.color.colorGroupRed);
        colorsGroup.put(2, R.color.colorGroupGreen);
        colorsGroup.put(4, R.color.colorGroupBlue);
        colorsGroup.put(10, R.color.colorGroupOrange);

        colorsGroup.put(33, R.color.colorGroupPurple);
        colorsGroup.put(35, R.color.colorGroupBlueDark);
        colorsGroup.put(36, R.color.colorGroupPink);
    }

    @ColorRes
    public static int getColor(ProductGroup productGroup){
        // productGroup must not be null, since toString is called on it before the lookup.
        Log.d(TAG, "getColor: group - " + productGroup.toString());
        // A group id with no entry yields 0 instead of a color resource id, so callers get 0 for
        // ids such as 3 or 34.
        return colorsGroup.get(productGroup.getId());
    }

    @ColorRes
    public static int getColor(int groupId){
        return colorsGroup.get(groupId);
    }

}
