/*
 * A source that accepts a Subscriber to deliver items to.
 */
package reactive;

public interface Publisher {
    public void subscribe(Subscriber subscriber);
}
