/*
 * A public list of history records, each giving a file name, terminal number, copy count and a
 * time held as a long, read through getters only.
 */
package com.dravevik.smartrabbit.http.model;

import java.util.List;

public class HistoryResult {

    public List<RecordsBean> records;

    public static class RecordsBean {
        private String fileName;
        private String terminalNo;
        private int copies;
        private long time;

        public String getFileName() {
            return fileName;
        }

        public String getTerminalNo() {
            return terminalNo;
        }

        public int getCopies() {
            return copies;
        }

        public long getTime() {
            return time;
        }
    }
}
