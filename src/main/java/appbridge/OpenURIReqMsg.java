/*
 * Carries the uri that an OPEN_URI message asks the app to open.
 */
package appbridge;

public class OpenURIReqMsg {
    private String uri;

    public String getUri() {
        return uri;
    }
}
