/*
 * Maps a fixed set of ARGB color ints to small integer codes. The table is built once per instance
 * in the constructor and read through a SparseIntArray.
 */
package ua.fendelia.model.contact;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.annotation.ColorInt;

public class MapColorContract {
    private static final String TAG = "MapColorContract";
    private SparseIntArray contract;
    private Context context;

    public MapColorContract(Context context) {
        this.context = context;
        contract = new SparseIntArray();

        contract.put(0xFF159D63,1);
        contract.put(0xFFE24C4A,2);
        contract.put(0xFF1392C6,3);
        contract.put(0xFFB22180,4);
        contract.put(0xFFEFA839,5);
        contract.put(0x00000000,0);
    }

    public int getColor(@ColorInt int color){
        // SparseIntArray.get returns 0 for a key it does not hold, so any color not in the table
        // gives the same 0 as the entry for 0x00000000.
        int result = contract.get(color);
        return result;
    }
}
