package app.versions;

/**
 * Looks up strings by index.
 */
public interface StringTable {

    /**
     * Returns the string with the given index from the table.
     */
    public String getString(int index);
    /**
     * Checks the entry with the given index.
     */
    public boolean hasFlag(int index);
    /**
     * Returns the name with the given index from the table.
     */
    public String getName(int index);
}
