/*
 * Carries the full detail of one exhibition as read-only data: text for cover, name, times,
 * address and enrolment counts, a coordinate pair, one CouponBean, and lists of enrolled people,
 * comments, recommendations and tickets. ExhDetail and all five nested types implement
 * Serializable, so the whole graph can be written with Java serialization. That works only if each
 * List instance held at run time is itself serializable; otherwise writing throws
 * NotSerializableException. No getter copies anything, and nothing here assigns a field.
 */
package com.solvaro.taoyibao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and streams written before the change then fail to read
 * with InvalidClassException.
 */
public class ExhDetail implements Serializable {
    private String is_enrol;
    private String cover;
    private String name;
    private String release_time;
    private String pageview;
    private String address;
    private String date;
    private String time;
    /**
     * Counts are kept as text, so a caller comparing enrol_num with max_enrol_num must parse both,
     * and Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String enrol_num;
    private String max_enrol_num;
    private List<Enrols> enrols;
    private String introduction;
    private List<ExhComment> comment;
    private List<ExhRecommend> recommend;
    /**
     * Latitude and longitude are the only primitive fields, so when unset they read as 0.0 rather
     * than null, and a caller cannot tell an absent coordinate from a real zero.
     */
    private double lat;
    private double lng;
    private String has_coupon;
    private String has_enrol;
    private String id;
    private CouponBean coupon;
    private String get_coupon;
    private List<Ticket> ticket;

    public String getIs_enrol() {
        return is_enrol;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getRelease_time() {
        return release_time;
    }

    public String getPageview() {
        return pageview;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getEnrol_num() {
        return enrol_num;
    }

    public String getMax_enrol_num() {
        return max_enrol_num;
    }

    public List<Enrols> getEnrols() {
        return enrols;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<ExhComment> getComment() {
        return comment;
    }

    public List<ExhRecommend> getRecommend() {
        return recommend;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getHas_coupon() {
        return has_coupon;
    }

    public String getHas_enrol() {
        return has_enrol;
    }

    public String getId() {
        return id;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public String getGet_coupon() {
        return get_coupon;
    }

    public List<Ticket> getTicket() {
        return ticket;
    }

    /**
     * Each nested type sits inside ExhDetail's serializable graph, so it must stay Serializable
     * too, or writing any ExhDetail that holds one fails.
     */
    public static class Enrols implements Serializable {
        private String avatar;
        private String name;
        private String add_time;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getAdd_time() {
            return add_time;
        }
    }

    public static class Ticket implements Serializable {
        private String price;
        private String id;
        private String title;

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ExhComment implements Serializable {
        private String avatar;
        private String nickname;
        private String add_time;
        private String words;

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
    }

    public static class ExhRecommend implements Serializable {
        private String recom_pic;
        private String name;
        private String id;

        public String getRecom_pic() {
            return recom_pic;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    public static class CouponBean implements Serializable {
        private String cost;
        private String start_time;
        private String end_time;
        private String worth;

        public String getCost() {
            return cost;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getWorth() {
            return worth;
        }
    }
}
