package com.garritec.bean;

/**
 * News and promotions of a navigation item. Its view model only keeps what the server sends.
 */
public class NewsAndPromotion {
}
