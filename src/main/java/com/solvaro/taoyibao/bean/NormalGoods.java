/*
 * Holds one page of a goods listing reply: a flag string plus a response that sorts goods into a
 * newest list, one lead item, a selected-works list and four price lists, with page counters. The
 * types expose getters only, so their values are set from outside, through the Gson mapping that
 * the annotation below targets, and this code never changes them. A key missing from the reply
 * leaves its list or object null and its int 0. Callers therefore null-check each group before
 * they iterate over it.
 */
package com.solvaro.taoyibao.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class NormalGoods {
    /**
     * Null when the reply has no response key; every group below is reached through it.
     */
    private ResponseBean response;
    private String flag;

    public ResponseBean getResponse() {
        return response;
    }

    public String getFlag() {
        return flag;
    }

    public static class ResponseBean {
        /**
         * page and allpage are ints, so a missing key reads as 0. For an empty reply a paging
         * check such as page < allpage gives 0 < 0, which is false, and paging stops.
         */
        private int page;
        /**
         * Maps the JSON key "new", which is a reserved word in Java and so cannot be a field name.
         * The field can be renamed safely only while this annotation stays on it.
         */
        @SerializedName("new")
        private List<NewBean> newX;
        /**
         * A single object rather than a list, unlike every other group here; null if the reply
         * leaves it out.
         */
        private FirstBean first;
        private List<WorkSelectedBean> worksSelected;
        /**
         * All four price groups share JiaZuoBean, so their rows have the same shape and differ
         * only in the JSON key they come from.
         */
        private List<JiaZuoBean> zhenBaoPrice;
        private List<JiaZuoBean> guiBaoPrice;
        private List<JiaZuoBean> jiaBaoPrice;
        private List<JiaZuoBean> zhiBaoPrice;
        private int allpage;

        public int getPage() {
            return page;
        }

        public List<NewBean> getNewX() {
            return newX;
        }

        public FirstBean getFirst() {
            return first;
        }

        public List<WorkSelectedBean> getWorksSelected() {
            return worksSelected;
        }

        public List<JiaZuoBean> getZhenBaoPrice() {
            return zhenBaoPrice;
        }

        public List<JiaZuoBean> getGuiBaoPrice() {
            return guiBaoPrice;
        }

        public List<JiaZuoBean> getJiaBaoPrice() {
            return jiaBaoPrice;
        }

        public List<JiaZuoBean> getZhiBaoPrice() {
            return zhiBaoPrice;
        }

        public int getAllpage() {
            return allpage;
        }

        public static class NewBean {
            private String picture;
            private String name;
            private String artist;
            private String size;
            /**
             * The discount flag and both prices stay strings, so any arithmetic or comparison must
             * parse them and cope with null.
             */
            private String is_discount;
            private String discount_price;
            private String price;
            private String id;

            public String getPicture() {
                return picture;
            }

            public String getName() {
                return name;
            }

            public String getArtist() {
                return artist;
            }

            public String getSize() {
                return size;
            }

            public String getIs_discount() {
                return is_discount;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public String getPrice() {
                return price;
            }

            public String getId() {
                return id;
            }
        }

        public static class WorkSelectedBean {
            private String picture;
            private String name;
            private String artist;
            private String is_discount;
            private String discount_price;
            private String price;
            private String pageview;
            private String collections;
            /**
             * An int, unlike the string flags next to it, so a missing key reads as 0.
             */
            private int is_collect;
            private String id;

            public String getPicture() {
                return picture;
            }

            public String getName() {
                return name;
            }

            public String getArtist() {
                return artist;
            }

            public String getIs_discount() {
                return is_discount;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public String getPrice() {
                return price;
            }

            public String getPageview() {
                return pageview;
            }

            public String getCollections() {
                return collections;
            }

            public int getIs_collect() {
                return is_collect;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * The lead item has no price or discount fields; only its picture, name, size, artist and
         * id arrive.
         */
        public static class FirstBean {
            private String picture;
            private String name;
            private String size;
            private String artist;
            private String id;

            public String getPicture() {
                return picture;
            }

            public String getName() {
                return name;
            }

            public String getSize() {
                return size;
            }

            public String getArtist() {
                return artist;
            }

            public String getId() {
                return id;
            }
        }

        public static class JiaZuoBean {
            private String picture;
            /**
             * head_picture appears only in this row type, next to the usual goods picture.
             */
            private String head_picture;
            private String artist;
            private String name;
            private String size;
            private String is_discount;
            private String discount_price;
            private String price;
            /**
             * id is an int here, while the other goods rows carry String ids; code that matches
             * rows across groups must convert one side.
             */
            private int id;

            public String getPicture() {
                return picture;
            }

            public String getHead_picture() {
                return head_picture;
            }

            public String getArtist() {
                return artist;
            }

            public String getName() {
                return name;
            }

            public String getSize() {
                return size;
            }

            public String getIs_discount() {
                return is_discount;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public String getPrice() {
                return price;
            }

            public int getId() {
                return id;
            }
        }
    }
}
