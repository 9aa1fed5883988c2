/*
 * Plain mutable data holder for an app entry's title, summary, description, hint, url, icon and a
 * free-form tag. Each getter and setter reads or writes its public field directly with no checks,
 * so null values pass through unchanged.
 */
package app.cleaner;

import android.graphics.drawable.Drawable;

public class VirusAppInfo {

    public String title;
    public String summary;
    public String description;
    public String hint;
    /**
     * Typed as Object, so callers must cast it back to whatever type they stored.
     */
    public Object tag;
    public String url;
    public Drawable icon;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getHint() {
        return hint;
    }

    public Object getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
