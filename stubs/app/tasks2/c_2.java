package app.tasks2;

/**
 * Stand-in for OkHttp's TaskQueue (minified c_2), the type of the queue a copied Task2 belongs to;
 * nothing is called on it from the files in the build.
 */
public final class c_2 {
}
