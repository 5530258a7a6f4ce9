/*
 * Gson target for a type-2 GDT tracking message. GDTLogHandler reads its fields and passes them to
 * GDT.reportPurchase in the order they are declared.
 */
package track;

public class GDTLogPurchaseMsg{
        private String type;
        private String name;
        private String contentID;
        /**
         * Passed as the count argument and defaults to 0 when the JSON leaves it out.
         */
        private int contentNumber;
        private String paymentChannel;
        private String realCurrency;
        /**
         * Whole-number amount, passed as the SDK's currency amount argument.
         */
        private int currencyAmount;
        /**
         * Gson fills fields by name, so the JSON key must be isSuccess; the setter's name plays no
         * part in parsing.
         */
        private boolean isSuccess;

        public String getType() {
                return type;
        }

        public void setType(String type) {
                this.type = type;
        }

        public String getName() {
                return name;
        }

        public void setName(String name) {
                this.name = name;
        }

        public String getContentID() {
                return contentID;
        }

        public void setContentID(String contentID) {
                this.contentID = contentID;
        }

        public int getContentNumber() {
                return contentNumber;
        }

        public void setContentNumber(int contentNumber) {
                this.contentNumber = contentNumber;
        }

        public String getPaymentChannel() {
                return paymentChannel;
        }

        public void setPaymentChannel(String paymentChannel) {
                this.paymentChannel = paymentChannel;
        }

        public String getRealCurrency() {
                return realCurrency;
        }

        public void setRealCurrency(String realCurrency) {
                this.realCurrency = realCurrency;
        }

        public int getCurrencyAmount() {
                return currencyAmount;
        }

        public void setCurrencyAmount(int currencyAmount) {
                this.currencyAmount = currencyAmount;
        }

        public boolean isSuccess() {
                return isSuccess;
        }

        /**
         * Named setSuccess but writes the isSuccess field, which isSuccess() returns.
         */
        public void setSuccess(boolean success) {
                isSuccess = success;
        }
}
