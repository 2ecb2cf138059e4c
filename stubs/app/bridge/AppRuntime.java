// Stand-in for the AdColony SDK's runtime (app/bridge/EventQueue): the API key it was configured
// with and whether it is ready. AdColony is never configured here.
package app.bridge;

public class AppRuntime {
    public static String apiKey = "";

    public final State state = new State();

    public static class State {
        public boolean ready;
    }
}
