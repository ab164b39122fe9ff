/*
 * Holds one artist's detail payload: a response with an info block, an artist_intro string and a
 * list of exhibitions. Unlike Artist it has no flag field, so a null response is the only sign
 * that nothing was bound. ArtistInfo groups profile fields such as video_url and video_cover, and
 * each Exhibitions entry has name, picture, address and a start and end time.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class ArtistDetailsBean {
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        private ArtistInfo info;
        /**
         * artist_intro sits beside info rather than inside it, so the intro text and the profile
         * fields are read from different objects.
         */
        private String artist_intro;
        private List<Exhibitions> exhibitions;

        public ArtistInfo getInfo() {
            return info;
        }

        public String getArtist_intro() {
            return artist_intro;
        }

        public List<Exhibitions> getExhibitions() {
            return exhibitions;
        }

        public static class Exhibitions {
            private String picture;
            private String name;
            /**
             * start_time and end_time are kept as raw text with no parsing here; any date
             * comparison must parse them first, and null means the key was absent.
             */
            private String start_time;
            private String end_time;
            private String address;

            public String getPicture() {
                return picture;
            }

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class ArtistInfo {
            /**
             * video_url and video_cover are independent; neither is checked against the other, so
             * one may be present without the other.
             */
            private String video_url;
            private String video_cover;
            private String picture;
            private String name;
            private String city;
            private String sex;
            private String roots;
            private String description;

            public String getVideo_url() {
                return video_url;
            }

            public String getVideo_cover() {
                return video_cover;
            }

            public String getPicture() {
                return picture;
            }

            public String getName() {
                return name;
            }

            public String getCity() {
                return city;
            }

            public String getSex() {
                return sex;
            }

            public String getRoots() {
                return roots;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
