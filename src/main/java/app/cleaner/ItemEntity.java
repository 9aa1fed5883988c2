/*
 * A database row that maps an app's id to its display name and package name.
 */
package app.cleaner;

/** Row of table aic: an app the rules know, by package name. */
@Entity(tableName = "aic")
public class ItemEntity {
    /**
     * The id is the primary key, so a second row with the same id collides with the first.
     */
    @PrimaryKey
    @Column(name = "id")
    public long id;
    @Column(name = "app_name")
    public String appName;
    @Column(name = "package_name")
    public String packageName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
