/*
 * Holds one store product as four strings (id, title, price and currency), each with a getter and
 * setter. The price is kept as text, so nothing here parses, compares or formats amounts.
 */
package com.symenia.games.wordfinddeluxe.go;

/**
 * A product the store offers, as the store popup lists it.
 */
public class StoreItem {
    /**
     * Matches the product to its entry on the store side; the other fields are only shown.
     */
    private String id;
    private String title;
    private String price;
    private String currency;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
