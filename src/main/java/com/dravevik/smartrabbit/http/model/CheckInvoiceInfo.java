/*
 * Wraps one invoice's code, number, amount without tax, date and check code, all strings with a
 * getter and setter each. The outer class holds nothing itself.
 */
package com.dravevik.smartrabbit.http.model;

import java.io.Serializable;

public class CheckInvoiceInfo {

    /**
     * Serializable, so a filled bean can be put in an Intent or Bundle as an extra.
     */
    public static class CheckBean implements Serializable {
        private String invoiceCode;
        private String invoiceNo;
        /**
         * Held as a string rather than a number, so no floating-point rounding touches the amount
         * here.
         */
        private String feeWithoutTax;
        private String invoiceDate;
        private String checkCode;

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public void setInvoiceCode(String invoiceCode) {
            this.invoiceCode = invoiceCode;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public void setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
        }

        public String getFeeWithoutTax() {
            return feeWithoutTax;
        }

        public void setFeeWithoutTax(String feeWithoutTax) {
            this.feeWithoutTax = feeWithoutTax;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public void setInvoiceDate(String invoiceDate) {
            this.invoiceDate = invoiceDate;
        }

        public String getCheckCode() {
            return checkCode;
        }

        public void setCheckCode(String checkCode) {
            this.checkCode = checkCode;
        }
    }
}
