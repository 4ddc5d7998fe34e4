/*
 * A serializable list of invoice beans. Each bean gives seller, buyer, date, item info, amount,
 * PDF link, invoice code, number and check code as strings with getters only.
 */
package com.dravevik.smartrabbit.http.model;

import java.io.Serializable;
import java.util.List;

/**
 * The invoices held in the WeChat cards sent to getInvoiceInfo.
 */
public class WechatInvoiceDetail implements Serializable {

    private List<InvoicesBean> invoices;

    public List<InvoicesBean> getInvoices() {
        return invoices;
    }

    /**
     * Serializable as well, because serializing the outer object writes every bean in its list; a
     * bean that was not serializable would make that throw NotSerializableException.
     */
    public static class InvoicesBean implements Serializable {

        private String sellerName;
        private String buyerName;
        private String invoiceDate;
        private String itemInfo;
        private String amount;
        private String pdfUrl;
        /**
         * Code, number, date and check code share names with the fields of
         * CheckInvoiceInfo.CheckBean.
         */
        private String invoiceCode;
        private String invoiceNo;
        private String checkCode;

        public String getSellerName() {
            return sellerName;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public String getItemInfo() {
            return itemInfo;
        }

        public String getAmount() {
            return amount;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public String getInvoiceNo() {
            return invoiceNo;
        }

        public String getCheckCode() {
            return checkCode;
        }
    }
}
