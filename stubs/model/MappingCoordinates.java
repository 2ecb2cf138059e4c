// Stand-in for Koin's bean definition as the copied app.mapping.MappingRegistry reads it: the
// type (x), its qualifier (y) and the scope qualifier (z).
package model;

public final class MappingCoordinates {
    public final Object x;
    public final Object y;
    public final Object z;

    public MappingCoordinates(Object x, Object y, Object z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
