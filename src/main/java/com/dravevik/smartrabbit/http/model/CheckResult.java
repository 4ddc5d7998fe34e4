/*
 * One page of invoice check results as parsed from a reply: page number, total and a list of
 * beans. Each bean gives an invoice's id, code, number, date, amount, seller, buyer, and check
 * state with its description. Every field is read through getters only.
 */
package com.dravevik.smartrabbit.http.model;

import java.util.List;

public class CheckResult {
    private int page;
    private int total;
    private List<CheckBean> checks;

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public List<CheckBean> getChecks() {
        return checks;
    }

    /**
     * A different type from CheckInvoiceInfo.CheckBean despite the same simple name, so code using
     * both must qualify one.
     */
    public static class CheckBean {
        private String id;
        private String invoiceCode;
        private String invoiceNo;
        private String invoiceDate;
        private String amount;
        private String sellerName;
        private String buyerName;
        /**
         * Both state fields are plain strings; nothing here maps one to the other.
         */
        private String checkState;
        private String checkStateDesc;

        public String getId() {
            return id;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public String getAmount() {
            return amount;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getCheckState() {
            return checkState;
        }

        public String getCheckStateDesc() {
            return checkStateDesc;
        }
    }
}
