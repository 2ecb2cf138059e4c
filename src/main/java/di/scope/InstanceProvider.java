/*
 * Provider that returns the object given at construction from every get call.
 */
package di.scope;

public final class InstanceProvider implements Provider {
  public final Object instance;

  public InstanceProvider(Object instance) {
    this.instance = instance;
  }

  @Override
  public Object get() {
    return instance;
  }
}
