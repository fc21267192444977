/*
 * Generic envelope that holds one head and one body. Its getters and setters expose them as the
 * bean properties head and body.
 */
package com.zalvonix.apparel.model.base;

/**
 * 报文：报头 head 与报体 body
 */
public class AbsEntity<HEAD, BODY> {

    private HEAD head;

    private BODY body;

    public HEAD getHead() {
        return head;
    }

    public void setHead(HEAD head) {
        this.head = head;
    }

    public BODY getBody() {
        return body;
    }

    public void setBody(BODY body) {
        this.body = body;
    }
}
