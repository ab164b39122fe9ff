/*
 * Matches a card number against a fixed table of six-digit prefixes, checked in table order, and
 * returns the label of the first match.
 */
package com.solvaro.taoyibao.aboutapp.mine;

/**
 * 根据银行卡号前6位（发卡行识别码）识别银行，返回“银行名·卡种”，识别不了返回 null。
 * 只收了常见借记卡的卡头。
 */
public class BankInfo {

    private static final String[][] BINS = {
            {"622202", "中国工商银行·借记卡"},
            {"955880", "中国工商银行·借记卡"},
            {"622848", "中国农业银行·借记卡"},
            {"621700", "中国建设银行·借记卡"},
            {"622700", "中国建设银行·借记卡"},
            {"436742", "中国建设银行·借记卡"},
            {"621661", "中国银行·借记卡"},
            {"601382", "中国银行·借记卡"},
            {"622262", "交通银行·借记卡"},
            {"622588", "招商银行·借记卡"},
            {"621483", "招商银行·借记卡"},
            {"621799", "中国邮政储蓄银行·借记卡"},
    };

    public static String getNameOfBank(String cardNumber) {
        if (cardNumber == null) {
            return null;
        }
        // Spaces are removed first, so a number typed in groups of four still matches. Other
        // separators are left in place and prevent a match.
        String card = cardNumber.replace(" ", "");
        for (String[] bin : BINS) {
            if (card.startsWith(bin[0])) {
                return bin[1];
            }
        }
        return null;
    }
}
