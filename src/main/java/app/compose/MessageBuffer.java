/*
 * Keeps a newest-first history of text field values as a chain of DataHolder nodes. head is the
 * newest node, each node's payload is a value, and its store is the next-older node. totalLength
 * adds up the text length of every pushed entry, and once it passes maxLength the oldest node is
 * unlinked. flushIfDue lets at most one enqueue through per 5000 ms unless the forced flag is set,
 * and enqueue clears that flag.
 */
package app.compose;

import app.debug.ui.ComposeScreensKt;

import app.nav.TextFieldValueHolder;

public final class MessageBuffer {
    public int totalLength;
    public final int maxLength = 100000;
    public DataHolder head;


    public boolean forced;
    public DataHolder pending;
    public Long lastSentTime;

    public static void flushIfDue(MessageBuffer mc, TextFieldValueHolder text) {
        long now = System.currentTimeMillis();
        boolean forced;
        if (!mc.forced) {
            Long lastTime = mc.lastSentTime;
            // True here means too soon, within 5000 ms of the last send, and a null time counts as
            // 0. For example, with the last send at 10000, now 14000 gives 14000 <= 15000, so
            // nothing is queued; at 15001 the value is queued.
            forced = now <= (lastTime != null ? lastTime.longValue() : 0L) + 5000;
        } else {
            forced = false;
        }
        if (!forced) {
            mc.lastSentTime = now;

            mc.enqueue(text);
        }
    }

    public final void enqueue(TextFieldValueHolder text) {
        this.forced = false;

        DataHolder head = this.head;
        // A value equal to the newest entry is ignored.
        if (ComposeScreensKt.equalsNullSafe(text, head != null ? (TextFieldValueHolder) head.payload : null)) {
            return;
        }

        String str = text.annotatedString.text;
        String str2 = null;

        DataHolder dequeueNode = this.head;
        TextFieldValueHolder value = dequeueNode != null ? (TextFieldValueHolder) dequeueNode.payload : null;

        if (value != null) {
            str2 = value.annotatedString.text;
        }

        // The same text with other changes, such as a new selection, replaces the newest entry in
        // place instead of adding a node or length.
        if (ComposeScreensKt.equalsNullSafe(str, str2)) {
            DataHolder dequeueNode2 = this.head;
            if (dequeueNode2 != null) {
                dequeueNode2.payload = text;
            }
        } else {
            this.head = new DataHolder(0, this.head, text);

            this.pending = null;
            this.totalLength += str.length();


            // At most one oldest node is dropped per push, and a single-node chain is never
            // trimmed. For example, a total of 99990 plus a 20-character text gives 100010, which
            // is above 100000, so the tail node is cut off.
            if (this.totalLength > this.maxLength) {
                DataHolder queueNode5 = this.head;

                DataHolder storeNode1 = queueNode5 != null ? (DataHolder) queueNode5.store : null;
                if (storeNode1 != null) {
                    // 遍历到倒数第二个节点
                    while (true) {
                        DataHolder storeNode2 = queueNode5 != null ? (DataHolder) queueNode5.store : null;
                        DataHolder storeNode3 = storeNode2 != null ? (DataHolder) storeNode2.store : null;
                        if (storeNode3 == null) break;
                        queueNode5 = (DataHolder) queueNode5.store;
                    }

                    if (queueNode5 != null) {
                        queueNode5.store = null;
                    }
                }
            }
        }
    }
}
