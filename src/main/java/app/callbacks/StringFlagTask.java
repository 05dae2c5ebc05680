/*
 * Defers a call with a fixed client, text, flag and config: kind 0 calls h2.a and any other kind
 * h2.b, both taking the four values in constructor order.
 */
package app.callbacks;

import com.inmobi.media.e5_2;
import com.inmobi.media.h2;
import com.inmobi.media.w1_2;

public final class StringFlagTask implements Runnable {
    public final int kind;
    public final e5_2 client;
    public final String text;
    public final boolean flag;
    public final w1_2 config;

    public StringFlagTask(e5_2 client, String text, boolean flag, w1_2 config, int kind) {
        this.kind = kind;
        this.client = client;
        this.text = text;
        this.flag = flag;
        this.config = config;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                h2.a(client, text, flag, config);
                break;
            default:
                h2.b(client, text, flag, config);
        }
    }
}
