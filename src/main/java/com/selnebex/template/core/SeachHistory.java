/*
 * Holds one saved search term as an id and its text; with the no-argument constructor both start
 * null and change only through the setters.
 */
package com.selnebex.template.core;

/**
 * One search term the user entered (table SEACH_HISTORY).
 */
public class SeachHistory {
    private Long id;
    private String content;

    public SeachHistory(Long id, String content) {
        this.id = id;
        this.content = content;
    }

    public SeachHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
