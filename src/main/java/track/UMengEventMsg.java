/*
 * Carries an UMENG_EVENT's eventID and params; when the JSON has no params, getParams returns
 * null.
 */
package track;

import java.util.Map;

public class UMengEventMsg {
    private String eventID;
    private Map<String, Object> params;

    public String getEventID() {
        return eventID;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
