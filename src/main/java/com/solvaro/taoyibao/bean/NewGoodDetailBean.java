/*
 * Holds a flag and a NewGoodDetail, a Serializable record with name, artist, size, prices,
 * markers, links, counters, pictures and advert text, plus three lists: pictures, service and
 * recommend. The element types of those lists, NewGoodDetailConvenient, Service and
 * RecommendGoods, also implement Serializable, so the whole detail graph can pass through Java
 * serialization as long as the list objects are serializable too. GoodComment and
 * GoodDetailArtistMaster are nested here as well but do not implement Serializable. Nearly every
 * value is a String, and end_time is the only int field of NewGoodDetail.
 */
package com.solvaro.taoyibao.bean;

import java.io.Serializable;
import java.util.List;

public class NewGoodDetailBean {
    private String flag;
    private NewGoodDetail response;

    public String getFlag() {
        return flag;
    }

    public NewGoodDetail getResponse() {
        return response;
    }

    /**
     * There is no declared serialVersionUID, so the runtime computes one from the class shape.
     * Changing the fields here or in a nested Serializable type makes copies written before the
     * change unreadable.
     */
    public static class NewGoodDetail implements Serializable {
        private List<NewGoodDetailConvenient> pictures;
        private String name;
        private String artist_name;
        private String size;
        /**
         * The prices are strings. For example, market_price "200" minus discount_price "150" gives
         * 50 only after both values are parsed to numbers.
         */
        private String price;
        /**
         * is_discount, is_collect and is_sell are strings, not booleans, so tests on them are
         * string comparisons and a null value must be handled before equals is called on it.
         */
        private String is_discount;
        private String discount_price;
        private String activity_id;
        private String id;
        private String type;
        private String detail_link;
        private String profit_link;
        private String is_collect;
        private String myrecommend;
        private List<Service> service;
        private String original_picture;
        private String market_price;
        /**
         * end_time is an int, unlike the string time fields in the other beans. It reads 0 when
         * never set and cannot exceed 2147483647.
         */
        private int end_time;
        private String ad_pic;
        private String ad_txt;
        private String rate;
        private String pageview;
        private String collections;
        private String appreciation;
        private String picture;
        private String artist_desc;
        private String is_sell;
        private List<RecommendGoods> recommend;
        private String artist_id;

        public List<NewGoodDetailConvenient> getPictures() {
            return pictures;
        }

        public String getName() {
            return name;
        }

        public String getArtist_name() {
            return artist_name;
        }

        public String getSize() {
            return size;
        }

        public String getPrice() {
            return price;
        }

        public String getIs_discount() {
            return is_discount;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getDetail_link() {
            return detail_link;
        }

        public String getProfit_link() {
            return profit_link;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getMyrecommend() {
            return myrecommend;
        }

        public List<Service> getService() {
            return service;
        }

        public String getOriginal_picture() {
            return original_picture;
        }

        public String getMarket_price() {
            return market_price;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getAd_pic() {
            return ad_pic;
        }

        public String getAd_txt() {
            return ad_txt;
        }

        public String getRate() {
            return rate;
        }

        public String getPageview() {
            return pageview;
        }

        public String getCollections() {
            return collections;
        }

        public String getAppreciation() {
            return appreciation;
        }

        public String getPicture() {
            return picture;
        }

        public String getArtist_desc() {
            return artist_desc;
        }

        public String getIs_sell() {
            return is_sell;
        }

        public List<RecommendGoods> getRecommend() {
            return recommend;
        }

        public String getArtist_id() {
            return artist_id;
        }

        /**
         * GoodComment keeps hit_status as an int, while NaviComment keeps it as a string, so code
         * handling both cannot use one comparison for it.
         */
        public static class GoodComment {
            private String avatar;
            private String nickname;
            private String add_time;
            private String words;
            /**
             * del and hit_status read 0 when never set, the same value as an explicit 0.
             */
            private int del;
            private String id;
            private String hitnum;
            private int hit_status;
            private String revert;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getWords() {
                return words;
            }

            public int getDel() {
                return del;
            }

            public String getId() {
                return id;
            }

            public String getHitnum() {
                return hitnum;
            }

            public int getHit_status() {
                return hit_status;
            }

            public String getRevert() {
                return revert;
            }
        }

        /**
         * Serializable like its parent, each entry holds pic_over_11, a name, enquiry, discount
         * and activity markers, prices, page views and an id. enquiring is its only int and reads
         * 0 when unset.
         */
        public static class RecommendGoods implements Serializable {
            private String pic_over_11;
            private String name;
            private String is_enquiry;
            private String is_discount;
            private String discount_price;
            private String price;
            private String pageview;
            private String id;
            private String is_activity;
            private int enquiring;

            public String getPic_over_11() {
                return pic_over_11;
            }

            public String getName() {
                return name;
            }

            public String getIs_enquiry() {
                return is_enquiry;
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

            public String getId() {
                return id;
            }

            public String getIs_activity() {
                return is_activity;
            }

            public int getEnquiring() {
                return enquiring;
            }
        }

        /**
         * month, mguarantee, lrate, hrate, descr and id are all strings. Rates must be parsed
         * before they are compared as numbers, because as text "10" sorts before "3".
         */
        public static class Service implements Serializable {
            private String month;
            private String mguarantee;
            private String lrate;
            private String hrate;
            private String descr;
            private String id;

            public String getMonth() {
                return month;
            }

            public String getMguarantee() {
                return mguarantee;
            }

            public String getLrate() {
                return lrate;
            }

            public String getHrate() {
                return hrate;
            }

            public String getDescr() {
                return descr;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Each pictures entry is an object holding one picture string, so a list of plain strings
         * is built by calling getPicture on every entry.
         */
        public static class NewGoodDetailConvenient implements Serializable {
            private String picture;

            public String getPicture() {
                return picture;
            }
        }

        /**
         * This type has the same single-field shape as NewGoodDetailConvenient, but the two are
         * unrelated and this one is not Serializable, so neither can stand in for the other.
         */
        public static class GoodDetailArtistMaster {
            private String picture;

            public String getPicture() {
                return picture;
            }
        }
    }
}
