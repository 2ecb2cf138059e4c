// Stand-in for the AdColony SDK's ad view under the name app/bridge/DispatchTask gives it: its
// container, density and the overlay it adds.
package app.bridge;

public class WhiteTemplateListType {
    public AdContainer container;
    public float density = AdDisplay.getDensity();
    public TemplateOverlay overlay;
}
