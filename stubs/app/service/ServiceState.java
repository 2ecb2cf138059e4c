// Stand-in for the state of the service app/libinfo/DeferredAction's kind 27 assembles.
package app.service;

public interface ServiceState {
}
