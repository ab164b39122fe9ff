/*
 * Maps a reply listing search words, each a single content string; the list is null when the reply
 * lacks it.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class SearchWord {
    private String flag;
    private List<ResponseBean> response;

    public String getFlag() {
        return flag;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
