/*
 * Task that keeps a host string and returns, from call, the Boolean given by NetUtil.checkHost for
 * that host.
 */
package app.cleaner;

public class HostCheckTask extends AppContext2.Task<Boolean> {
    public final String host;

    public HostCheckTask(AppContext2.TaskCallback callback, String host) {
        super(callback);
        this.host = host;
    }

    @Override
    @UsesPermission("android.permission.INTERNET")
    public Boolean call() {
        return NetUtil.checkHost(this.host);
    }
}
