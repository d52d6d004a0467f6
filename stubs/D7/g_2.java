// Stand-in for an in-app purchase offer of the premium/ads helper SDK (R8 name D7.g_2; the code
// names no readable class for it). No registry serves that SDK. Written from its callers: field a
// is the offer's product id (sku). This stand-in never makes an offer, so no caller ever gets one.
package D7;

public final class g_2 {
    /** The offer's product id (sku). */
    public final String a;

    public g_2(String sku) {
        this.a = sku;
    }
}
