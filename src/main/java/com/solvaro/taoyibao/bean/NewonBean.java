/*
 * Holds a flag and a ResponseBean with three sections, new_product, good_product and
 * search_product, each a separate class with a title string, a more string and a content list. The
 * list element types differ by section: ContentBean has image, title and id; ContentBeanXX adds
 * size, name and an int enquiring; ContentBeanX adds page_view, collection, author, price, size
 * and an int is_collect. The sections and their element types share no supertype, so any list
 * adapter or renderer has to be written per section.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class NewonBean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Each section getter returns null on its own when that section was never set, so a caller
     * showing all three must check each one.
     */
    public static class ResponseBean {
        private NewProductBean new_product;
        private GoodProductBean good_product;
        private SearchProductBean search_product;

        public NewProductBean getNew_product() {
            return new_product;
        }

        public GoodProductBean getGood_product() {
            return good_product;
        }

        public SearchProductBean getSearch_product() {
            return search_product;
        }

        public static class GoodProductBean {
            private String title;
            private String more;
            /**
             * This ContentBean is nested inside GoodProductBean, so outside code refers to it as
             * GoodProductBean.ContentBean, which keeps it distinct from the classes of the same
             * name in other beans.
             */
            private List<ContentBean> content;

            public String getTitle() {
                return title;
            }

            public String getMore() {
                return more;
            }

            public List<ContentBean> getContent() {
                return content;
            }

            public static class ContentBean {
                private String image;
                private String title;
                private String id;

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getId() {
                    return id;
                }
            }
        }

        public static class SearchProductBean {
            private String title;
            private String more;
            /**
             * ContentBeanXX and ContentBeanX are unrelated types. A list of one cannot be passed
             * where the other is expected, even though both hold image, title, size and id.
             */
            private List<ContentBeanXX> content;

            public String getTitle() {
                return title;
            }

            public String getMore() {
                return more;
            }

            public List<ContentBeanXX> getContent() {
                return content;
            }

            public static class ContentBeanXX {
                private String image;
                private String title;
                private String size;
                private String name;
                private String id;
                /**
                 * enquiring is an int, as in RecommendGoods, and reads 0 when never set.
                 */
                private int enquiring;

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getSize() {
                    return size;
                }

                public String getName() {
                    return name;
                }

                public String getId() {
                    return id;
                }

                public int getEnquiring() {
                    return enquiring;
                }
            }
        }

        public static class NewProductBean {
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
                /**
                 * page_view, collection and price are strings, so ordering by them needs parsing,
                 * since as text "9" sorts after "10".
                 */
                private String page_view;
                private String collection;
                private String author;
                private String price;
                private String size;
                /**
                 * is_collect is an int here and in NewExhibitionListBean but a string in
                 * NewGoodDetail, so a check shared between them must convert one of the two forms.
                 */
                private int is_collect;
                private String id;

                public String getImage() {
                    return image;
                }

                public String getTitle() {
                    return title;
                }

                public String getPage_view() {
                    return page_view;
                }

                public String getCollection() {
                    return collection;
                }

                public String getAuthor() {
                    return author;
                }

                public String getPrice() {
                    return price;
                }

                public String getSize() {
                    return size;
                }

                public int getIs_collect() {
                    return is_collect;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
