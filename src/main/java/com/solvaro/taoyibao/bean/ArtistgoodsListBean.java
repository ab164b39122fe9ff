/*
 * Holds a flag, a msg and a response with an int count plus an artistGoodsList of entries carrying
 * picture, name, size and thumb strings.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class ArtistgoodsListBean {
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
        private int count;
        /**
         * The nested type ArtistGoodsListBean differs from the outer ArtistgoodsListBean only in
         * the case of one letter, so imports and references must match the case exactly.
         */
        private List<ArtistGoodsListBean> artistGoodsList;

        public int getCount() {
            return count;
        }

        public List<ArtistGoodsListBean> getArtistGoodsList() {
            return artistGoodsList;
        }

        public static class ArtistGoodsListBean {
            private String picture;
            private String name;
            /**
             * size is free text, not a number, and is not parsed here.
             */
            private String size;
            private String thumb;

            public String getPicture() {
                return picture;
            }

            public String getName() {
                return name;
            }

            public String getSize() {
                return size;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
