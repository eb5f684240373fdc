/*
 * Pairs an event string with a label code.
 */
package com.mw.airlabel.bean;

public class EventLabel {
    /**
     * Starts as an empty string when the no-argument constructor is used, so getEvent returns
     * non-null until a setter or the two-argument constructor passes null; lableCode has no
     * default and starts as null.
     */
    private String event = "";
    private String lableCode;

    public EventLabel() {
    }

    public EventLabel(String event, String lableCode) {
        this.event = event;
        this.lableCode = lableCode;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getLableCode() {
        return lableCode;
    }

    public void setLableCode(String lableCode) {
        this.lableCode = lableCode;
    }

    @Override
    public String toString() {
        return "EventLabel{" +
                "event='" + event + '\'' +
                ", lableCode='" + lableCode + '\'' +
                '}';
    }
}
