/*
 * Holds a list of news items, each with a title, text, creation date and link, all as read-only
 * values.
 */
package com.garritec.bean;

import java.util.List;

/**
 * News and promotions of a navigation item, newest first. Its view model only keeps what the
 * server sends.
 */
public class NewsAndPromotion {

    /**
     * Has no setter and starts null, so callers must check for null before iterating.
     */
    private List<News> newsList;

    public List<News> getNewsList() {
        return newsList;
    }

    /**
     * One item: its title, text, date ("MM/dd/yyyy hh:mm:ss a") and an optional link.
     */
    public static class News {

        private String title;
        private String text;
        private String dateCreated;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getDateCreated() {
            return dateCreated;
        }

        public String getUrl() {
            return url;
        }
    }
}
