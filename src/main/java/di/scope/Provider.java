/*
 * Marker interface that marks a Factory as a provider and adds no members.
 */
package di.scope;

import inject.Factory;

public interface Provider extends Factory {
}
