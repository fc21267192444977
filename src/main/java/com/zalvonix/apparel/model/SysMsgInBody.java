/*
 * Answer body for system messages: msgs holds the parsed messages, each one a SysMsg with id,
 * title, content and time.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.InBody;

import java.util.List;

/**
 * <p>系统消息 - 应答数据：lastId 之后的一页消息，按 id 升序</p>
 */
public class SysMsgInBody extends InBody {

    private List<SysMsg> msgs;

    public List<SysMsg> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<SysMsg> msgs) {
        this.msgs = msgs;
    }

    /**
     * Element type of msgs; being a static nested class lets the JSON parser create it without an
     * outer instance.
     */
    public static class SysMsg {
        private String id;
        private String title;
        private String content;
        /**
         * A missing time key leaves 0.
         */
        private long time;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
