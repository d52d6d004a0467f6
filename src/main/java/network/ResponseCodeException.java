/*
 * An exception carrying a numeric response code and the response headers; its message is built
 * from the code, and 2004 goes to the superclass as its error code.
 */
package network;

import java.util.List;
import java.util.Map;

public final class ResponseCodeException extends DataSourceException {
    public final Map<String, List<String>> headers;
    public final int responseCode;

    public ResponseCodeException(int responseCode, RequestSpec dataSpec, Map map) {
        super(com.yandex.mobile.ads.exo.drm.z_2.c(responseCode, "Response code: "), dataSpec, 2004);
        this.responseCode = responseCode;
        this.headers = map;
    }
}
