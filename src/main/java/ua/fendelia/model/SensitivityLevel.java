/*
 * Turns a VerminGroup into a sensitivity level and a display name. Group ids 1, 2 and 3 keep their
 * value, and any other id, such as 5, gives 0, the NO_SENSITIVITY value.
 */
package ua.fendelia.model;

public class SensitivityLevel {
    private int sensitivity;
    private String name;

    public static final int NO_SENSITIVITY = 0;

    public SensitivityLevel(VerminGroup group) {
        if (group.getId() == 1) this.sensitivity = 1;
        else if (group.getId() == 2) this.sensitivity = 2;
        else if (group.getId() == 3) this.sensitivity = 3;
        else this.sensitivity = 0;
        this.name = group.getName();
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public String getName() {
        return name;
    }
}
