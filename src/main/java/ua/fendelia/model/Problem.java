package ua.fendelia.model;

/**
 * A vermin, pest or disease name offered in the search's problem field.
 */
public class Problem {
    /**
     * Tells equal names from different lists apart, because toString shows only the name.
     */
    public enum Type {
        VERMIN, PEST, DISEASE
    }

    private String name;
    private Type type;

    public Problem(String name, Type type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    /**
     * The name alone: the drop-down filters on it and puts it into the field when one is chosen.
     */
    @Override
    public String toString() {
        return name;
    }
}
