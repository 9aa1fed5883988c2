package app.cleaner;

/**
 * Thrown when requested permissions are not registered in the manifest file.
 *
 */
public final class PermissionNotRegisteredException extends RuntimeException {

    /**
     * Creates a {@code PermissionNotRegisteredException} with the default error message.
     */
    public PermissionNotRegisteredException() {
        // Used when no particular permission is named in the message.
        super("No permissions are registered in the manifest file");
    }

    /**
     * Creates a {@link PermissionNotRegisteredException}.
     *
     * @param message Error message to be output.
     */
    public PermissionNotRegisteredException(String message) {
        // The suffix is appended to the given text, e.g. "CAMERA" becomes "CAMERA: Permissions are
        // not registered in the manifest file".
        super(message + ": Permissions are not registered in the manifest file");
    }

}
