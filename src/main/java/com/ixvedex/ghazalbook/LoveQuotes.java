package com.ixvedex.ghazalbook;

/**
 * One message of a poet's collection.
 */
public class LoveQuotes {

    private String body;

    public void setBody(String body) {
        this.body = body;
    }
}
