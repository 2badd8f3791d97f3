/*
 * Immutable ID-and-name pair whose equals and hashCode both use the two fields, so equal pairs
 * hash alike.
 */
package ee.jallebex.navicup.senddataandimage.Custom;

public class SimpleClass {
    public SimpleClass(int classID, String name) {
        this.ID = classID;
        this.name = name;
    }

    private int ID;
    private String name;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SimpleClass)) return false;
        SimpleClass simpleClass = (SimpleClass) obj;
        return ID == simpleClass.getID() && name.equals(simpleClass.getName());
    }

    @Override
    public int hashCode() {
        // ID 2 with a name hash of 5 gives 31*2+5 = 67; a null name adds 0.
        return 31 * ID + (name == null ? 0 : name.hashCode());
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }
}
