package com.solvaro.taoyibao.bean;

import java.util.List;

public class WantShopBean {
    private String flag;
    private List<Response> response;

    public String getFlag() {
        return flag;
    }

    public List<Response> getResponse() {
        return response;
    }

    /** The same /Member/wantbuyList row that MyQiuGouActivity reads as MyQiuGou.ResponseBean. */
    public static class Response extends MyQiuGou.ResponseBean {
    }
}
