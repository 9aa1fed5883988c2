/*
 * Wraps one header string as an immutable value. Equality and hash follow the content alone,
 * component1 returns it for destructuring, and copy or copy$default give new instances.
 */
package app.cleaner;

import kotlin.jvm.internal.Intrinsics;
import app.cleaner.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoDetailHeader {
    @NotNull
    public final String content;
    
    public VideoDetailHeader(@NotNull String content) {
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
    public final VideoDetailHeader copy(@NotNull String content) {
        // Rejects a null content with an exception before building the copy.
        Intrinsics.checkNotNullParameter(content, "content");
        return new VideoDetailHeader(content);
    }
    
    // Keeps the current content when bit 1 of the mask is set.
    public static VideoDetailHeader copy$default(VideoDetailHeader source, String content, int mask, Object marker) {
        if ((mask & 1) != 0) {
            content = source.content;
        }
        
        return source.copy(content);
    }
    
    @Override
    @NotNull
    public String toString() {
        return "WxCleanVideoDetailHeaderModel(content=" + this.content + ")";
    }
    
    @Override
    public int hashCode() {
        // Equal to the content string's own hash, so headers with equal text share a hash; a null
        // content makes this call throw.
        return this.content.hashCode();
    }
    
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof VideoDetailHeader) {
                VideoDetailHeader header = (VideoDetailHeader)other;
                // Two headers are equal when their text is equal, whichever instances hold it.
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
