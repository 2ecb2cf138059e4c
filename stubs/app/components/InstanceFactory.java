// Stand-in for Firebase's ComponentFactory (app/libinfo/PlatformInfoComponent implements it).
package app.components;

import androidx.appcompat.widget.g4_2;

public interface InstanceFactory {
    Object resolve(g4_2 container);
}
