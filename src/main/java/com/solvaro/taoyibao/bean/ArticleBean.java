/*
 * Holds a flag and one ResponseBean with three sections: art exhibitions, news and subjects. Each
 * section has a title, a more string and a content list, but each uses its own entry class with
 * different fields. Exhibition entries carry an int is_collect, news entries an int hit_status and
 * a list of picture strings, and subject entries a count and a share string. No class here has
 * setters, so values stay null or 0 unless filled reflectively.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class ArticleBean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        /**
         * Any of the three sections can be null when unfilled, so check each before reading its
         * content.
         */
        private ArtExhibitionBean art_exhibition;
        private NewsBean news;
        private SubjectBean subject;

        public ArtExhibitionBean getArt_exhibition() {
            return art_exhibition;
        }

        public NewsBean getNews() {
            return news;
        }

        public SubjectBean getSubject() {
            return subject;
        }

        public static class ArtExhibitionBean {
            /**
             * The three sections use ContentBeanX, ContentBeanXX and ContentBean, keeping the
             * entry shapes apart even where field names repeat.
             */
            private List<ContentBeanX> content;
            private String title;
            private String more;

            public List<ContentBeanX> getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public String getMore() {
                return more;
            }

            public static class ContentBeanX {
                private String image;
                private String title;
                private String address;
                private String type;
                private String date;
                private String comment;
                private String page_view;
                /**
                 * An int, so an unfilled entry reads 0 while the string fields read null.
                 */
                private int is_collect;
                private String id;

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getAddress() {
                    return address;
                }

                public String getType() {
                    return type;
                }

                public String getDate() {
                    return date;
                }

                public String getComment() {
                    return comment;
                }

                public String getPage_view() {
                    return page_view;
                }

                public int getIs_collect() {
                    return is_collect;
                }

                public String getId() {
                    return id;
                }
            }
        }

        public static class NewsBean {
            private List<ContentBeanXX> content;
            private String title;
            private String more;

            public List<ContentBeanXX> getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public String getMore() {
                return more;
            }

            public static class ContentBeanXX {
                /**
                 * A list, unlike the single image string of the other two entry types; it may be
                 * null or empty.
                 */
                private List<String> pic_new;
                private String title;
                private String describe;
                private String add_time;
                /**
                 * comment_num, pageview and hitnum are counts held as strings; parse them before
                 * any arithmetic.
                 */
                private String comment_num;
                private String pageview;
                private String hitnum;
                /**
                 * An int kept beside the string hitnum; this class stores both without relating
                 * them.
                 */
                private int hit_status;
                private String id;
                /**
                 * detail_link and share also appear in subject entries.
                 */
                private String detail_link;
                private String share;

                public List<String> getPic_new() {
                    return pic_new;
                }

                public String getTitle() {
                    return title;
                }

                public String getDescribe() {
                    return describe;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public String getComment_num() {
                    return comment_num;
                }

                public String getPageview() {
                    return pageview;
                }

                public String getHitnum() {
                    return hitnum;
                }

                public int getHit_status() {
                    return hit_status;
                }

                public String getId() {
                    return id;
                }

                public String getDetail_link() {
                    return detail_link;
                }

                public String getShare() {
                    return share;
                }
            }
        }

        public static class SubjectBean {
            /**
             * This ContentBean is a separate type from the ContentBean nested in AllTxpBean,
             * despite the shared simple name.
             */
            private List<ContentBean> content;
            private String title;
            private String more;

            public List<ContentBean> getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public String getMore() {
                return more;
            }

            public static class ContentBean {
                private String image;
                /**
                 * A string, not an int, unlike the int fields in the other two entry types.
                 */
                private String count;
                private String detail_link;
                private String title;
                private String describe;
                private String share;

                public String getImage() {
                    return image;
                }

                public String getCount() {
                    return count;
                }

                public String getDetail_link() {
                    return detail_link;
                }

                public String getTitle() {
                    return title;
                }

                public String getDescribe() {
                    return describe;
                }

                public String getShare() {
                    return share;
                }
            }
        }
    }
}
