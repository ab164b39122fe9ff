/*
 * Nests flag and msg over a ResponseBean, which holds a ContentBean, which holds is_check, a list
 * of Integer values.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class initUIBean {
    private String flag;
    private ResponseBean response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public static class ResponseBean {
        private ContentBean content;

        public ContentBean getContent() {
            return content;
        }

        public static class ContentBean {
            /**
             * is_check holds boxed Integer values, so an element may be null, and unboxing it to
             * int would throw NullPointerException.
             */
            private List<Integer> is_check;

            public List<Integer> getIs_check() {
                return is_check;
            }
        }
    }
}
