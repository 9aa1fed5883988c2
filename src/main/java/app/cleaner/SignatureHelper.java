/*
 * Reads a package's signing certificates through PackageManager and turns each into an MD5 hex
 * string. getPackageSignatures collects them in a set, so equal certificates collapse into one
 * entry.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;

/**
 * MD5 hashes of APK signing certificates, as lower-case hex.
 */
public class SignatureHelper {

    public static String hashSignature(byte[] signature) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signature)) {
                // Masking with 0xff prints a byte as two unsigned hex digits, so -1 becomes ff,
                // and the 16-byte digest gives 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is rethrown as an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The hashes of every signature of the installed package; throws NameNotFoundException when it
     * is not installed.
     */
    public static HashSet<String> getPackageSignatures(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        HashSet<String> hashes = new HashSet<>();
        // A package without signature data gives an empty set.
        if (info.signatures != null) {
            for (Signature signature : info.signatures) {
                hashes.add(hashSignature(signature.toByteArray()));
            }
        }
        return hashes;
    }
}
