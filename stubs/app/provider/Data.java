package app.provider;

/**
 * Stand-in for the data type that the copied app/provider/Provider hands out; nothing is called on it.
 */
public class Data {
}
