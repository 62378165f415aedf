/*
 * Translates between two fixed id sets, a pole id and a culture id, and flags culture ids kept in
 * an invisible list. The two switch methods are inverses for the twelve pairs they map, so
 * changing one pair means changing it in both. Any id without a pair gives -1.
 */
package ua.fendelia.utils;

public class PoleCulturesIdContract {
    /**
     * Culture ids matched by containsInInvisibleCultures; the array is static and shared by every
     * caller.
     */
    public static int[] invisibleCultures = {59, 37, 55, 39, 53};

    /**
     * Linear scan of the five ids, returning true on the first match.
     */
    public static boolean containsInInvisibleCultures(int id){
        for (int i = 0; i < invisibleCultures.length; i++) {
            if(invisibleCultures[i] == id)
                return true;
        }
        return false;
    }

    /**
     * Maps a pole id to its culture id, for example 29 gives 57 and 37 gives 3. Any unlisted pole
     * id returns -1.
     */
    public static int getCultureId(int poleId){
            switch (poleId){
                case 29:
                    return 57;
                case 47:
                    return 55;
                case 11:
                    return 18;
                case 49:
                    return 58;
                case 33:
                    return 8;
                case 43:
                    return 40;
                case 42:
                    return 9;
                case 36:
                    return 7;
                case 38:
                    return 6;
                case 37:
                    return 3;
                case 35:
                    return 53;
                case 27:
                    return 56;
            }
            return -1;
        }

    /**
     * Reverse of getCultureId, for example 57 gives 29 and 3 gives 37. Most listed cases return
     * -1, the same result as falling past the switch, so only twelve culture ids have a pole id.
     */
    public static int getPoleCulturesId(int cultureId){
        switch (cultureId) {
            case (1):
                return -1;
            case (3):
                return 37;
            case (4):
                return -1;
            case (5):
                return -1;
            case (6):
                return 38;
            case (7):
                return 36;
            case (8):
                return 33;
            case (9):
                return 42;
            case (10):
                return -1;
            case (11):
                return -1;
            case (12):
                return -1;
            case (13):
                return -1;
            case (14):
                return -1;
            case (15):
                return -1;
            case (16):
                return -1;
            case (17):
                return -1;
            case (18):
                return 11;
            case (19):
                return -1;
            case (20):
                return -1;
            case (21):
                return -1;
            case (22):
                return -1;
            case (23):
                return -1;
            case (24):
                return -1;
            case (25):
                return -1;
            case (26):
                return -1;
            case (27):
                return -1;
            case (28):
                return -1;
            case (29):
                return -1;
            case (30):
                return -1;
            case (31):
                return -1;
            case (32):
                return -1;
            case (33):
                return -1;
            case (34):
                return -1;
            case (35):
                return -1;
            case (36):
                return -1;
            case (37):
                return -1;
            case (38):
                return -1;
            case (39):
                return -1;
            case (40):
                return 43;
            case (41):
                return -1;
            case (42):
                return -1;
            case (43):
                return -1;
            case (44):
                return -1;
            case (45):
                return -1;
            case (46):
                return -1;
            case (47):
                return -1;
            case (48):
                return -1;
            case (49):
                return -1;
            case (50):
                return -1;
            case (51):
                return -1;
            case (52):
                return -1;
            case (53):
                return 35;
            case (54):
                return -1;
            case (55):
                return 47;
            case (56):
                return 27;
            case (57):
                return 29;
            case (58):
                return 49;
            case (59):
                return -1;
        }
        return -1;
    }

}
