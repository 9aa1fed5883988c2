/*
 * Wraps a single header string as an immutable value. Equality and hashing follow the content
 * only, component1 returns it for destructuring, and copy or copy$default create new instances.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VoiceDetailHeader {
    @NotNull
    public final String content;
    
    public VoiceDetailHeader(@NotNull String content) {
        this.content = content;
    }
    
    @NotNull
    public final String getContent() {
        return this.content;
    }
    
    @NotNull
    public final String component1() {
        return this.content;
    }
    
    @NotNull
    public final VoiceDetailHeader copy(@NotNull String content) {
        // A null content is rejected with an exception before a new header is built.
        Intrinsics.checkNotNullParameter(content, "content");
        return new VoiceDetailHeader(content);
    }
    
    // Keeps the current content when bit 1 of the mask is set.
    public static VoiceDetailHeader copy$default(VoiceDetailHeader source, String content, int mask, Object marker) {
        if ((mask & 1) != 0) {
            content = source.content;
        }
        
        return source.copy(content);
    }
    
    @Override
    @NotNull
    public String toString() {
        return "WxCleanVoiceDetailHeaderModel(content=" + this.content + ")";
    }
    
    @Override
    public int hashCode() {
        // Returns the content string's own hash, so equal text gives equal hashes; this throws if
        // content is null.
        return this.content.hashCode();
    }
    
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof VoiceDetailHeader) {
                VoiceDetailHeader header = (VoiceDetailHeader)other;
                // Equality depends only on the text, not on which instance holds it.
                if (Intrinsics.areEqual((Object)this.content, (Object)header.content)) {
                    return true;
                }
            }
            
            return false;
        } else {
            return true;
        }
    }
}
