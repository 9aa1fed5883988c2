// Stand-in for a device-id SDK's advertising-id source (the id comes from the phone maker's or Google's ad-id
// service, which is not here): it finds no id, so the caller goes on to its next source.
package app.cleaner;

public class AdvertisingIdSource {
    public String getId() {
        return null;
    }
}
