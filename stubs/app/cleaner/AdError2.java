// Stand-in for the mediation ad SDK: the error a unit reports when it cannot be shown.
package app.cleaner;

public class AdError2 extends Exception {

    public AdError2(String message) {
        super(message);
    }
}
