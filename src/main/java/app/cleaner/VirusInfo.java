/*
 * Serializable holder for one entry's title, content text, drawable id and ProtectionType. Fields
 * are public and also have plain getters and setters, so both routes read and write the same
 * values. Unset fields stay null, and drawableId stays 0.
 */
package app.cleaner;

import java.io.Serializable;

public class VirusInfo implements Serializable {

    public String title;

    public String content;

    public int drawableId;

    public ProtectionType virusTypeEnum;

    public String getContent() {
        return content;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getTitle() {
        return title;
    }

    public ProtectionType getVirusTypeEnum() {
        return virusTypeEnum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVirusTypeEnum(ProtectionType virusTypeEnum) {
        this.virusTypeEnum = virusTypeEnum;
    }
}
