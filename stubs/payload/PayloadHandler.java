// Stand-in for an ad SDK's minified class PayloadHandler (mediation partner of Google Mobile Ads),
// which isn't used here: the entry points the copied ad-SDK callbacks call do nothing; no ad fills.
package payload;

public class PayloadHandler {
    public static void handle(PayloadHandler t, java.io.Serializable p) {}
}
