/*
 * Contract for a source that returns its Data on request.
 */
package app.provider;

public interface Provider {

    Data getData();

}
