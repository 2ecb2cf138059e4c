// Stand-in for Koin's instance factory as the copied app.mapping.MappingRegistry registers it:
// a definition with the coordinates it is found under.
package entry;

import model.MappingCoordinates;

public class Mapping {
    public final MappingCoordinates coordinates;

    public Mapping(MappingCoordinates coordinates) {
        this.coordinates = coordinates;
    }
}
