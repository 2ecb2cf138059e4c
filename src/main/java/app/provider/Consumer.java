/*
 * Callback contract that receives one untyped value through accept.
 */
package app.provider;

public interface Consumer {
    void accept(Object data);
}
