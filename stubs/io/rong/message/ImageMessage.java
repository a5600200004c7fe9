// Stand-in for RongCloud IMKit 2.x (not served by any registry): only the members this app calls.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
}
