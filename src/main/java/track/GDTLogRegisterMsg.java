/*
 * Reads method and isSuccess from a GDT_LOG register message; a missing isSuccess reads as false.
 */
package track;

/**
 * Gson target for logType 1 register reports.
 */
public class GDTLogRegisterMsg {
        private String method;
        private boolean isSuccess;

        public String getMethod() {
                return method;
        }

        public boolean isSuccess() {
                return isSuccess;
        }
}
