/*
 * Provides static checks keyed on numeric ids that flag special-case cultures, vermin and active
 * substances. getExceptionCaseForProductRedirect maps some culture ids onto ID_WHEAT or
 * INT_BARLEY. isSkipCulture returns true for exactly those two target ids, so any culture produced
 * by that redirect would itself be skipped. None of these methods check their argument for null.
 */
package ua.fendelia.exceptioncase;

import ua.fendelia.model.Culture;
import ua.fendelia.model.VerminForCulture;

public class ExceptionCases {

    public static final int ID_SUNFLOWER = 7;
    public static final int ID_WHEAT = 56;
    public static final int INT_BARLEY = 57;
    public static final int ID_VERMIN = 26;

    public static boolean isExceptionCaseForCulture(Culture culture) {
        return culture.getId() == ID_SUNFLOWER;
    }

    /**
     * @param culture culture to check
     * @return redirect culture id, or the culture's own id if no exception case is found
     */
    public static int getExceptionCaseForProductRedirect(Culture culture) {
        int id = culture.getId();
        // Traced: ids 1 and 52 return 56 (ID_WHEAT), ids 2 and 13 return 57 (INT_BARLEY), and any
        // other id, such as 7, comes back unchanged.
        switch (id) {
            case 1:
                return ID_WHEAT;
            case 52:
                return ID_WHEAT;
            case 2:
                return INT_BARLEY;
            case 13:
                return INT_BARLEY;
            default:
                return id;
        }
    }

    public static boolean isSkipCulture(Culture culture) {
        int id = culture.getId();
        return id == ID_WHEAT || id == INT_BARLEY;
    }

    public static boolean isExceptionCaseForVermin(VerminForCulture vermin) {
        return vermin.getId() == ID_VERMIN;
    }

    public static int getExceptionCaseForCulture(Culture culture) {
        return ID_VERMIN;
    }

    public static boolean isExceptionCaseForActiveSubstance(long id) {
        // The literal 41 is compared directly as a long, with no named constant.
        return id == 41L;
    }
}
