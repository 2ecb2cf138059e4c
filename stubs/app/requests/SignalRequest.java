// Stand-in for the AdColony mediation adapter's signal request (app/bridge/DispatchTask): its holder.
package app.requests;

public class SignalRequest {
    public final Object holder;

    public SignalRequest(Object holder) {
        this.holder = holder;
    }
}
