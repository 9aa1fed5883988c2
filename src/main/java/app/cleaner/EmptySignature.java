package app.cleaner;

import java.security.MessageDigest;

/**
 * A Key equality object that doesn't do anything.
 */
public final class EmptySignature implements CacheKey {

  /**
   * One shared instance; the class has no state.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  @NonNull
  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  /**
   * Adds nothing to the digest, so a key using it hashes as if it had no signature.
   */
  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
