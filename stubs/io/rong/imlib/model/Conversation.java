// Stand-in for RongCloud IMKit 2.x (not served by any registry): only the members this app calls.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private"), GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** 会话 Uri 里用的类型名，如 "private" */
        public String getName() {
            return name;
        }
    }
}
