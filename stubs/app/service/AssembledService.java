// Stand-in for the service app/libinfo/DeferredAction's kind 27 assembles from four providers, a
// configuration, a state and a dependency: it keeps them.
package app.service;

import app.common.Dependency;
import app.inject.InstanceSource;

public class AssembledService {
    public final InstanceSource first;
    public final InstanceSource second;
    public final InstanceSource third;
    public final InstanceSource fourth;
    public final ServiceConfig config;
    public final ServiceState state;
    public final Dependency dependency;

    public AssembledService(InstanceSource first, InstanceSource second, InstanceSource third,
            InstanceSource fourth, ServiceConfig config, ServiceState state, Dependency dependency) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.config = config;
        this.state = state;
        this.dependency = dependency;
    }
}
