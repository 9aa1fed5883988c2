/*
 * Lists three protection options, each pairing a numeric type from 0 to 2 with its display text.
 * Both values are set by the constructor, read through getType and getText, and kept in public
 * non-final fields.
 */
package app.cleaner;

import java.io.Serializable;

public enum ProtectionType implements Serializable {
    /**
     * 开启实时防护
     */
    PROTECT(0, "开启实时防护"),

    /**
     * 清空并加固剪贴板，防止手机号、地址等隐私泄露
     */
    PASTE(1, "清空并加固剪贴板，防止手机号、地址等隐私泄露"),

    /**
     * 优化通讯录存储结构
     */
    ADDRESS(2, "优化通讯录存储结构");

    public int type;
    /**
     * 文案
     */
    public String text;

    ProtectionType(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
