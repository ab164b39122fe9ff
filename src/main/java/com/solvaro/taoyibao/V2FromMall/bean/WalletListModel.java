/*
 * Page of wallet entries, with sum and page as ints and a nested entry type.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class WalletListModel {
    public int sum;
    public int page;
    public List<walletModel> content;

    /**
     * Each entry has an int id and type, money as a String, a long add_time and a title.
     */
    public static class walletModel {
        public int id;
        public int type;
        public String money;
        public long add_time;
        public String title;
    }
}
