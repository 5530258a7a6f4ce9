/*
 * Reads only logType from a message so GDTLogHandler can choose which full type to parse.
 */
package track;

public class GDTLogBaseMsg{
    private int logType;
    public int getLogType() {
        return logType;
    }
    public void setLogType(int logType) {
        this.logType = logType;
    }
}
