package com.solvaro.taoyibao.V2FromMall.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RexTest {
    public static final String REGEX_PASSWORD = "^[a-zA-Z0-9]{8,16}$";
    public static final String REGEX_NAME = "^[a-zA-Z0-9_\u4e00-\u9fa5]+$";

    /**
     * Pattern.matches compiles the pattern on every call, so "abc12345" passes and "abc1234" (7
     * chars) fails.
     */
    public static boolean isPassword(String pwd) {
        return Pattern.matches(REGEX_PASSWORD, pwd);
    }

    public static boolean isName(String name) {
        Pattern pattern = Pattern.compile(REGEX_NAME);
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    public static boolean letter(String str) {

        // With matches() this pattern accepts exactly one character, so "a" gives true and "ab"
        // gives false.
        String regex = "[a-zA-Z]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean Hanzi(String str) {
        String regex = "[\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }
}
