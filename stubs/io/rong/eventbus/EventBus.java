// Stand-in for RongCloud IMKit 2.x (not served by any registry): only the members this app calls.
package io.rong.eventbus;

import android.util.Log;

/** IMKit 自带的事件总线。应用只往里 post，没有订阅者注册，所以事件无人接收。 */
public class EventBus {
    private static final EventBus defaultInstance = new EventBus();

    public static EventBus getDefault() {
        return defaultInstance;
    }

    public void post(Object event) {
        Log.d("RongEventBus", "no subscriber for " + event);
    }
}
