// Stand-in for the configuration of the service app/libinfo/DeferredAction's kind 27 assembles.
package app.service;

public interface ServiceConfig {
}
