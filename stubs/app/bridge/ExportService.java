// Stand-in for the AdColony SDK's reward-registry role under the name app/bridge/DispatchTask gives
// it (app.mediation.RewardRegistry is one).
package app.bridge;

public interface ExportService {
}
