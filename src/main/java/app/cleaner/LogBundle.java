/*
 * Pairs one log string with a Size whose height decides whether the line is sent now (0) or
 * cached.
 */
package app.cleaner;

public class LogBundle {
    public String content;
    public Size channel;

    public LogBundle(String content, Size channel) {
        this.content = content;
        this.channel = channel;
    }

    public String getContent() {
        return content;
    }

    public Size getChannel() {
        return channel;
    }
}
